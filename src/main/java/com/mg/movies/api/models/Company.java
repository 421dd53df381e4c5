/*
 * Holds one production company decoded by Gson; logo_path lands in logo, which MovieViewModel
 * checks for null or empty when ordering companies.
 */
package com.mg.movies.api.models;

import com.google.gson.annotations.SerializedName;
import com.mg.surblime.BaseModel;

public class Company extends BaseModel {
    @SerializedName("name")
    public String name;
    @SerializedName("id")
    public int id;
    @SerializedName("logo_path")
    public String logo;
    @SerializedName("origin_country")
    public String originalCountry;
}
