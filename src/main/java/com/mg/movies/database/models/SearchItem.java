/*
 * Saves a search history entry in the search_history table: a movie's id as the primary key, its
 * title and backdrop, and when the entry was recorded. Extending BaseDaoEnabled lets each row
 * carry its own DAO.
 */
package com.mg.movies.database.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.misc.BaseDaoEnabled;
import com.j256.ormlite.table.DatabaseTable;
import com.mg.movies.api.models.Movie;

@DatabaseTable(tableName = "search_history")
public class SearchItem extends BaseDaoEnabled<SearchItem, Integer> {

    public static final String COLUMN_CREATED_AT = "created_at";

    @DatabaseField(id = true)
    public int id;

    @DatabaseField
    public String title;

    @DatabaseField
    public String backdrop;

    @DatabaseField(columnName = COLUMN_CREATED_AT)
    public long createdAt;

    public SearchItem() {
    }

    public SearchItem(Movie movie) {
        this.id = movie.id;
        this.title = movie.title;
        this.backdrop = movie.backdrop;

        // Set when the object is built, so the recorded time is the moment of construction, not of
        // the database write.
        this.createdAt = System.currentTimeMillis();
    }
}
