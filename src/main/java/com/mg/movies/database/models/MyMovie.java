/*
 * Saves a movie in the my_collection table as a flat copy of the API Movie, plus a watched flag
 * and the time it was added. It converts to and from Movie. As a bound list item, its click
 * handler opens a popup of movie options whose trailer entry launches the details screen.
 * Equality, hashing and ordering use only the movie id.
 */
package com.mg.movies.database.models;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.PopupMenu;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.mg.movies.R;
import com.mg.movies.activities.MovieDetailsActivity;
import com.mg.movies.api.models.Movie;
import com.mg.surblime.BaseModel;

import java.util.Date;

@DatabaseTable(tableName = "my_collection")
public class MyMovie extends BaseModel implements Comparable<MyMovie> {

    public static final String COLUMN_CREATED_AT = "created_at";
    /**
     * Queries elsewhere filter by these names, so they must match the column names the fields map
     * to.
     */
    public static final String COLUMN_WATCHED = "watched";

    @DatabaseField
    public boolean watched = false;

    /**
     * The movie id is the primary key, so each movie has at most one row.
     */
    @DatabaseField(id = true)
    public int id;

    @DatabaseField
    public String title;

    @DatabaseField
    public String backdrop;

    @DatabaseField
    public String overview;

    @DatabaseField
    public String poster;

    @DatabaseField
    public double voteAverage;

    /**
     * Held as epoch milliseconds so the column is a plain long.
     */
    @DatabaseField
    public long releaseDate;

    @DatabaseField
    public String tagLine;

    @DatabaseField(columnName = COLUMN_CREATED_AT)
    public long dateAdded;

    /**
     * ORMLite needs a no-argument constructor to build objects when it reads rows.
     */
    public MyMovie() {
    }

    public MyMovie(Movie movie) {
        this.id = movie.id;
        this.title = movie.title;
        this.backdrop = movie.backdrop;
        this.overview = movie.overview;
        this.poster = movie.poster;
        this.voteAverage = movie.voteAverage;
        // A missing release date falls back to the current time, so getMovie never gives a null
        // date, though that date may not be a real release date.
        this.releaseDate = movie.releaseDate == null ? System.currentTimeMillis(): movie.releaseDate.getTime();
        this.tagLine = movie.tagLine;

        // Set to now on every construction. MoviesCollection copies the stored value back before
        // updates, so this timestamp only lasts from the first insert.
        this.dateAdded = System.currentTimeMillis();
    }

    /**
     * Rebuilds a Movie from the stored fields only; no other Movie fields are set here.
     */
    public Movie getMovie() {
        Movie movie = new Movie();
        movie.id = id;
        movie.title = title;
        movie.backdrop = backdrop;
        movie.overview = overview;
        movie.poster = poster;
        movie.voteAverage = voteAverage;
        movie.releaseDate = new Date(releaseDate);
        movie.tagLine = tagLine;
        return movie;
    }

    @Override
    public void onClick(View v) {
        // Only the collectionItemMenu view is handled; clicks on any other view do nothing.
        switch (v.getId()) {
            case R.id.collectionItemMenu:
                PopupMenu popup = new PopupMenu(v.getContext(), v);
                popup.getMenuInflater().inflate(R.menu.menu_item_collection, popup.getMenu());
                MovieDetailsActivity.setUpMovieOptions(popup.getMenu(), v.getContext(), getMovie());

                // Set after setUpMovieOptions, so this listener replaces any listener that call
                // gave the trailer item.
                popup.getMenu().findItem(R.id.itemWatchTrailer).setOnMenuItemClickListener(item -> {
                    Bundle bundle = new Bundle();

                    Intent intent = new Intent(v.getContext(), MovieDetailsActivity.class);

                    bundle.putParcelable("movie_id", getMovie());
                    // Opens the details screen on the tab named by the first entry of the tabs
                    // array, with the current media item set to 1.
                    bundle.putString("current_item", v.getResources().getStringArray(R.array.movie_details_tabs)[0]);
                    bundle.putInt("current_media_item", 1);

                    intent.putExtras(bundle);
                    v.getContext().startActivity(intent);
                    return true;
                });
                popup.show();
                break;
        }
    }

    @Override
    public int compareTo(@NonNull MyMovie o) {
        // The arguments are swapped, so sorting puts higher ids first: ids 3 and 7 sort as 7, 3.
        return Integer.compare(o.id, id);
    }

    public void toggleWatched() {
        this.watched = !this.watched;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal ids mean equal movies, matching the primary key, and hashCode returns the id so
        // equal movies hash the same.
        return obj instanceof MyMovie && ((MyMovie) obj).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
