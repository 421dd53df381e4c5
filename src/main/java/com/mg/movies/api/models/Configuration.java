/*
 * Gathers the configuration response: image settings, countries, languages, translations and
 * timezones, filled either by Gson or by the all-fields constructor. Its two lookups scan these
 * lists linearly by ISO code.
 */
package com.mg.movies.api.models;

import com.google.gson.annotations.SerializedName;
import com.mg.surblime.BaseModel;

import java.util.List;

public class Configuration extends BaseModel {
    @SerializedName("api_configuration")
    public APIConfiguration apiConfiguration;
    @SerializedName("countries")
    public List<Country> countries;
    @SerializedName("languages")
    public List<Language> languages;
    @SerializedName("primary_translations")
    public List<String> primaryTranslations;
    @SerializedName("timezones")
    public List<Timezone> timezones;

    public Configuration() {
    }

    public Configuration(APIConfiguration apiConfiguration, List<Country> countries, List<Language> languages, List<String> primaryTranslations, List<Timezone> timezones) {
        this.apiConfiguration = apiConfiguration;
        this.countries = countries;
        this.languages = languages;
        this.primaryTranslations = primaryTranslations;
        this.timezones = timezones;
    }

    /**
     * Compares ISO codes case-insensitively and returns the first match, so "EN" finds an entry
     * stored as "en". Returns null when nothing matches; languages must be non-null for the loop
     * to run.
     */
    public Language getLanguage(final String iso)
    {
        for (final Language l : languages){
            if(l.iso.equalsIgnoreCase(iso))
            {
                return l;
            }
        }
        return null;
    }

    public Country getCountry(final String iso) {
        // The code "xx" never reaches the list: each call builds a fresh Country named "Auto", so
        // callers cannot compare it by reference. iso must be non-null, since equals is called on
        // it.
        if(iso.equals("xx"))
        {
            Country c = new Country();
            c.iso = "xx";
            c.name = "Auto";
            return c;
        }

        for (final Country c : countries) {
            if(c.iso.equalsIgnoreCase(iso))
                return c;
        }
        return null;
    }
}
