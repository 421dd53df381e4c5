/*
 * Gson wrapper for "spoken_languages"; unlike its company and country siblings the list is public,
 * and an absent key leaves it empty.
 */
package com.mg.movies.api.viewmodels;

import com.google.gson.annotations.SerializedName;
import com.mg.movies.api.models.Language;

import java.util.ArrayList;
import java.util.List;

public class Languages {
    @SerializedName("spoken_languages")
    public List<Language> languageList = new ArrayList<>();
}
