package com.mg.movies.database;

import android.content.Context;

import com.mg.movies.api.models.Movie;
import com.mg.movies.database.models.SearchItem;
import com.mg.surblime.database.SurblimeTableUtils;

import java.sql.SQLException;

/**
 * Past search picks, keyed by movie id.
 */
public class SearchHistory extends SurblimeTableUtils<SearchItem, Integer, MoviesDatabase> {

    public SearchHistory(Context context) {
        super(context, MoviesDatabase.class, SearchItem.class);
    }

    public void addToHistory(Movie movie) throws SQLException {
        // The id is the primary key, so the same movie cannot have two rows.
        create(new SearchItem(movie));
    }

    public void removeFromHistory(Movie movie)  throws SQLException {
        delete(new SearchItem(movie));
    }
}
