/*
 * Registers the file name under which the base static cache stores the Configuration model.
 */
package com.mg.movies.database;

import com.mg.movies.api.models.Configuration;
import com.mg.surblime.api.StaticCache;

import java.util.HashMap;

public class Cache extends StaticCache {

    @Override
    public void inflateCache(HashMap<Class, String> fileTypes) {
        fileTypes.put(Configuration.class, "configuration.mg");
    }
}
