/*
 * Wraps the "results" array of a release dates response, one MovieReleaseDate per country.
 */
package com.mg.movies.api.models;

import com.google.gson.annotations.SerializedName;
import com.mg.surblime.BaseModel;

import java.util.List;

public class MovieReleaseDates extends BaseModel {
    @SerializedName("results")
    public List<MovieReleaseDate> releaseDateList;
}
