/*
 * Gson wrapper for "production_companies"; the initializer leaves an empty list when the key is
 * absent.
 */
package com.mg.movies.api.viewmodels;

import com.google.gson.annotations.SerializedName;
import com.mg.movies.api.models.Company;

import java.util.ArrayList;
import java.util.List;

public class Companies {
    @SerializedName("production_companies")
    List<Company> companyList = new ArrayList<>();
}
