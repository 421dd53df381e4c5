/*
 * Holds one release entry: certification, language code, note, date and an integer type. How the
 * date text becomes a Date depends on the Gson instance that parses it.
 */
package com.mg.movies.api.models;

import com.google.gson.annotations.SerializedName;
import com.mg.surblime.BaseModel;

import java.util.Date;

public class ReleaseDate extends BaseModel {
    @SerializedName("certification")
    public String certification;

    @SerializedName("iso_639_1")
    public String language;

    @SerializedName("note")
    public String note;

    @SerializedName("release_date")
    public Date releaseDate;

    @SerializedName("type")
    public int type;
}
