/*
 * Groups one movie's release dates for one country, keyed by the ISO 3166-1 code the response
 * gives.
 */
package com.mg.movies.api.models;

import com.google.gson.annotations.SerializedName;
import com.mg.surblime.BaseModel;

import java.util.List;

public class MovieReleaseDate extends BaseModel {
    @SerializedName("iso_3166_1")
    public String country;

    @SerializedName("release_dates")
    public List<ReleaseDate> releaseDates;
}
