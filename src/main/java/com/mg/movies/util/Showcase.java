/*
 * Maps each tutorial key to a pair of string resource ids, title first and text second, filled
 * once in a static block. Settings uses getShowCase to fill in a tutorial's texts and getAll to
 * reset every tutorial's shown flag. The same key strings also serve as preference keys.
 */
package com.mg.movies.util;

import android.util.Pair;

import com.mg.movies.R;

import java.util.HashMap;

public class Showcase {

    public static final String SHOWCASE_SEARCH = "search";
    public static final String SHOWCASE_BROWSE_MOVIES = "browse_movies";
    public static final String SHOWCASE_LONG_CLICK_MOVIE = "long_click_movie";
    public static final String SHOWCASE_ADD_TO_COLLECTION_MENU = "add_to_collection_menu";
    public static final String SHOWCASE_ADD_TO_COLLECTION_TOOLS = "add_to_collection_tools";

    /**
     * Both add-to-collection entries share one title resource but use different texts. A key that
     * is not registered makes getShowCase return null.
     */
    private static HashMap<String, Pair<Integer, Integer>> showcase = new HashMap<>();
    static {
        showcase.put(SHOWCASE_SEARCH, new Pair<>(R.string.show_case_title_search,
                R.string.show_case_content_search));
        showcase.put(SHOWCASE_BROWSE_MOVIES, new Pair<>(R.string.show_case_title_browse_movies,
                R.string.show_case_content_browse_movies));
        showcase.put(SHOWCASE_LONG_CLICK_MOVIE,
                new Pair<>(R.string.show_case_title_long_click_movie,
                        R.string.show_case_content_long_click_movie));
        showcase.put(SHOWCASE_ADD_TO_COLLECTION_MENU,
                new Pair<>(R.string.show_case_title_add_to_collection,
                        R.string.show_case_content_add_to_collection_menu));
        showcase.put(SHOWCASE_ADD_TO_COLLECTION_TOOLS,
                new Pair<>(R.string.show_case_title_add_to_collection,
                        R.string.show_case_content_add_to_collection));
    }

    public static Pair<Integer, Integer> getShowCase(String key) {

        return showcase.get(key);
    }

    /**
     * Copies the keys into a new array of exact size. HashMap gives no order, so callers must not
     * rely on the sequence.
     */
    public static String[] getAll() {

        String[] all = new String[showcase.size()];
        all = showcase.keySet().toArray(all);

        return all;
    }
}
