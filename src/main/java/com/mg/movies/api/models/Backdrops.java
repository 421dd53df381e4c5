/*
 * Holds the backdrop list for one id as decoded by Gson; the initializer leaves an empty list when
 * the "backdrops" key is absent.
 */
package com.mg.movies.api.models;

import com.google.gson.annotations.SerializedName;
import com.mg.surblime.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class Backdrops extends BaseModel {
    @SerializedName("id")
    public int id;

    @SerializedName("backdrops")
    public List<Image> backdrops = new ArrayList<>();
}
