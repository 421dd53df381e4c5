/*
 * Holds one cast entry that Gson fills from JSON, mapping the "character" key onto characterName.
 */
package com.mg.movies.api.models;

import com.google.gson.annotations.SerializedName;
import com.mg.surblime.BaseModel;

public class Cast extends BaseModel {
    @SerializedName("name")
    public String name;

    @SerializedName("character")
    public String characterName;

    /**
     * Null when the person has no picture.
     */
    @SerializedName("profile_path")
    public String profilePath;
}
