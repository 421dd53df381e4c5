/*
 * Holds a country's ISO 3166-1 code and a name read from either "english_name" or "name". getFlag
 * builds a flag image address by inserting the code into a fixed path.
 */
package com.mg.movies.api.models;

import com.google.gson.annotations.SerializedName;
import com.mg.surblime.BaseModel;

public class Country extends BaseModel {
    @SerializedName("iso_3166_1")
    public String iso;

    @SerializedName(value = "english_name", alternate = {"name"})
    public String name;

    public String getFlag()
    {
        return "http://www.countryflags.io/" + iso + "/flat/64.png";
    }
}
