package com.mg.movies.api.models;

import com.google.gson.annotations.SerializedName;
import com.mg.surblime.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class SearchResults extends BaseModel {
    /**
     * Read from "results"; empty rather than null when constructed directly.
     */
    @SerializedName("results")
    public List<Movie> movies = new ArrayList<>();
}
