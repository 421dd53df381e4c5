/*
 * Builds a small Configuration from lenient JSON with Gson and checks that getLanguage and
 * getCountry find entries by code in any letter case, returning null for codes absent from the
 * lists.
 */
package com.mg.movies.api.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

/** The configuration's lookups behind the settings summaries and the language and country labels. */
public class ConfigurationTest {
    /**
     * Gson's fromJson accepts these unquoted keys and single quotes; only two countries and one
     * language are present.
     */
    private final Configuration configuration = new Gson().fromJson(
        "{countries: [{iso_3166_1: 'US', english_name: 'United States'}, {iso_3166_1: 'JP', english_name: 'Japan'}],"
            + " languages: [{iso_639_1: 'fr', english_name: 'French'}]}",
        Configuration.class);

    @Test
    public void languagesAreFoundIgnoringCase() {
        assertEquals("French", configuration.getLanguage("fr").englishName);
        assertEquals("French", configuration.getLanguage("FR").englishName);
        assertNull(configuration.getLanguage("de"));
    }

    @Test
    public void countriesAreFoundIgnoringCaseAndXxIsAuto() {
        // xx is absent from the country list yet still yields a country named Auto.
        assertEquals("Auto", configuration.getCountry("xx").name);
        assertEquals("Japan", configuration.getCountry("jp").name);
        assertEquals("United States", configuration.getCountry("US").name);
        // DE is not listed, so the lookup gives null rather than a placeholder.
        assertNull(configuration.getCountry("DE"));
    }
}
