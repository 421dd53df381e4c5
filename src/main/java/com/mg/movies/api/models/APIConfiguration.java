/*
 * Maps the image settings and change keys of a configuration response onto public fields through
 * Gson's SerializedName keys, and offers fixed size tokens for posters, backdrops, logos and
 * profiles. The nested Images object holds the base addresses and the size lists the server
 * reports. The constants are plain strings and are not checked against those lists here.
 */
package com.mg.movies.api.models;

import com.google.gson.annotations.SerializedName;
import com.mg.surblime.BaseModel;

import java.io.Serializable;
import java.util.List;

public class APIConfiguration extends BaseModel {
    /**
     * Each image kind has its own set of constants, but the same values recur across kinds:
     * "original" appears in all four sets, and "w780" is both POSTER_HD and BACKDROP_MEDIUM.
     * Compare by value rather than by constant name.
     */
    public static final String POSTER_ORIGINAL  = "original";
    public static final String POSTER_HD        = "w780";
    public static final String POSTER_LARGE     = "w500";
    public static final String POSTER_MEDIUM    = "w342";
    public static final String POSTER_SMALL     = "w185";
    public static final String POSTER_TINY      = "w92";

    public static final String BACKDROP_ORIGINAL    = "original";
    public static final String BACKDROP_LARGE       = "w1280";
    public static final String BACKDROP_MEDIUM      = "w780";
    public static final String BACKDROP_SMALL       = "w300";

    public static final String LOGO_ORIGINAL    = "original";
    public static final String LOGO_HD          = "w500";
    public static final String LOGO_LARGE       = "w300";
    public static final String LOGO_MEDIUM      = "w185";
    public static final String LOGO_SMALL       = "w92";
    public static final String LOGO_TINY        = "w45";

    public static final String PROFILE_ORIGINAL = "original";
    public static final String PROFILE_LARGE    = "w632";
    public static final String PROFILE_MEDIUM   = "w185";
    public static final String PROFILE_SMALL    = "w45";

    @SerializedName("images")
    public Images imageConfiguration;

    @SerializedName("change_keys")
    public List<String> changeKeys;

    /**
     * Images is a non-static inner class, so each instance is tied to an enclosing
     * APIConfiguration.
     */
    public class Images implements Serializable
    {
        @SerializedName("base_url")
        public String     baseUrl;
        @SerializedName("secure_base_url")
        public String     secureBaseUrl;
        @SerializedName("backdrop_sizes")
        public List<String> backdropSizes;
        @SerializedName("logo_sizes")
        public List<String> logoSizes;
        @SerializedName("poster_sizes")
        public List<String> posterSizes;
        @SerializedName("profile_sizes")
        public List<String> profileSizes;
        @SerializedName("still_sizes")
        public List<String> stillSizes;
    }
}
