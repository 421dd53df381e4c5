/*
 * Keeps the user's movie collection in the MyMovie table. Each Movie is turned into a MyMovie row
 * keyed by its movie id. The watched status lives in the same row, and updates keep the time a
 * movie was first added.
 */
package com.mg.movies.database;

import android.content.Context;

import com.mg.movies.api.models.Movie;
import com.mg.movies.database.models.MyMovie;
import com.mg.surblime.database.SurblimeTableUtils;

import java.sql.SQLException;
import java.util.List;

public class MoviesCollection extends SurblimeTableUtils<MyMovie, Integer, MoviesDatabase> {

    public MoviesCollection(Context context) {
        super(context, MoviesDatabase.class, MyMovie.class);
    }

    public void addToCollection(Movie movie) throws SQLException {
        create(new MyMovie(movie));
    }

    public void removeFromCollection(Movie movie) throws SQLException {
        delete(new MyMovie(movie));
    }

    public boolean inCollection(Movie movie) throws SQLException {
        return exists(new MyMovie(movie));
    }

    public boolean isSeen(Movie movie) throws SQLException {
        // Checks membership first so find is only used when a row exists, then reads the stored
        // watched flag.
        return inCollection(movie) && find(movie.id).watched;
    }

    public void setAsSeen(Movie movie) throws SQLException {
        MyMovie myMovie = new MyMovie(movie);
        myMovie.watched = true;
        updateKeepingDateAdded(myMovie);
    }

    public void setAsNotSeen(Movie movie) throws SQLException {
        // A fresh MyMovie has watched set to false, so this update clears the flag while the
        // helper keeps the stored dateAdded.
        updateKeepingDateAdded(new MyMovie(movie));
    }

    /**
     * Update writes every field from the fresh copy, but the stored dateAdded is kept.
     */
    private void updateKeepingDateAdded(MyMovie myMovie) throws SQLException {
        // Without this lookup, the update would overwrite dateAdded with the current time set by
        // the MyMovie constructor.
        MyMovie stored = find(myMovie.id);
        if (stored != null) myMovie.dateAdded = stored.dateAdded;
        update(myMovie);
    }

    public List<MyMovie> getWatched() throws SQLException {
        // Filters by column name, so COLUMN_WATCHED must match the column ORMLite derives from the
        // watched field.
        return getQueryBuilder().where()
                .eq(MyMovie.COLUMN_WATCHED, true)
                .query();
    }
}
