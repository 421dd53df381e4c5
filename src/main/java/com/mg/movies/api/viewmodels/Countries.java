/*
 * Gson wrapper for "production_countries"; the initializer leaves an empty list when the key is
 * absent.
 */
package com.mg.movies.api.viewmodels;

import com.google.gson.annotations.SerializedName;
import com.mg.movies.api.models.Country;

import java.util.ArrayList;
import java.util.List;

public class Countries {
    @SerializedName("production_countries")
    List<Country> countryList = new ArrayList<>();
}
