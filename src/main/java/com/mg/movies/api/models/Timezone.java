/*
 * Holds a country code and its zone names; zones has package access, so code outside this package
 * cannot read it directly.
 */
package com.mg.movies.api.models;

import com.google.gson.annotations.SerializedName;
import com.mg.surblime.BaseModel;

import java.util.List;

public class Timezone extends BaseModel {
    @SerializedName("iso_3166_1")
    public String iso;

    @SerializedName("zones")
    List<String> zones;
}
