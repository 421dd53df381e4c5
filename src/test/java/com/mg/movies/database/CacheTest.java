/*
 * Checks Cache's StaticCache on the application's files directory. A Configuration saved by one
 * instance is read back by a fresh one. Once it is cached, the DataBindingAdapters country and
 * language setters switch from showing the raw code to the names looked up in it. Saving a Movie
 * stores nothing, and a configuration file holding other text reads back as null.
 */
package com.mg.movies.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import com.google.gson.Gson;
import com.mg.movies.api.models.Configuration;
import com.mg.movies.api.models.Movie;
import com.mg.movies.util.DataBindingAdapters;
import com.mg.surblime.api.StaticCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The file cache that keeps the configuration for the labels and settings: registered classes only; unreadable files read as nothing. */
@RunWith(RobolectricTestRunner.class)
public class CacheTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void configurationRoundTripsAndLabelsTheCodes() {
        StaticCache cache = new Cache().with(context);
        TextView label = new TextView(context);
        assertFalse(cache.has(Configuration.class));
        assertNull(cache.get(Configuration.class));
        // With no cached configuration, the adapter shows the code as given.
        DataBindingAdapters.setCountry(label, "JP");
        assertEquals("JP", label.getText().toString());

        cache.save(new Gson().fromJson("{api_configuration: {images: {base_url: 'http://i/'}}, languages: [{iso_639_1: 'fr', english_name: 'French'}],"
            + " countries: [{iso_3166_1: 'JP', english_name: 'Japan'}], timezones: [{iso_3166_1: 'JP', zones: ['Asia/Tokyo']}]}",
            Configuration.class), Configuration.class);
        // Reading through a new Cache instance shows the saved value is reachable from any
        // instance, not only the one that saved it.
        Configuration read = new Cache().with(context).get(Configuration.class);
        assertTrue(cache.has(Configuration.class));
        assertEquals("http://i/", read.apiConfiguration.imageConfiguration.baseUrl);
        assertEquals("Japan", read.getCountry("JP").name);
        assertEquals("JP", read.timezones.get(0).iso);
        // Lower-case jp still finds Japan, matching getCountry's case-insensitive lookup.
        DataBindingAdapters.setCountry(label, "jp");
        assertEquals("Japan", label.getText().toString());
        DataBindingAdapters.setLanguage(label, "fr");
        assertEquals("French", label.getText().toString());

        // Movie is not a class this cache keeps, so saving one throws nothing and it still reads
        // back as absent.
        cache.save(new Movie(), Movie.class);
        assertFalse(cache.has(Movie.class));
        assertNull(cache.get(Movie.class));
    }

    @Test
    public void aCorruptFileReadsAsNothing() throws Exception {
        // Overwriting the file the cache reads for Configuration with plain text simulates a
        // damaged cache.
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "configuration.mg"))) {
            out.write("not a configuration".getBytes());
        }
        assertNull(new Cache().with(context).get(Configuration.class));
    }
}
