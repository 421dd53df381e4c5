/*
 * Holds a language's ISO 639-1 code with its name and English name; Configuration.getLanguage
 * finds entries by iso.
 */
package com.mg.movies.api.models;

import com.google.gson.annotations.SerializedName;
import com.mg.surblime.BaseModel;

public class Language extends BaseModel {
    @SerializedName("iso_639_1")
    public String iso;

    @SerializedName("name")
    public String name;

    @SerializedName("english_name")
    public String englishName;
}
