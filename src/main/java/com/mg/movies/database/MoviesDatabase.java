/*
 * Opens the app's SQLite file through ORMLite and owns its schema. On first open it creates the
 * collection and search history tables. On upgrade it drops and recreates both tables, which
 * throws away all stored rows.
 */
package com.mg.movies.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.mg.movies.database.models.MyMovie;
import com.mg.movies.database.models.SearchItem;

import java.sql.SQLException;

public class MoviesDatabase extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "datastore.db";
    /**
     * Raising this number makes existing installs run onUpgrade, which wipes both tables.
     */
    private static final int DATABASE_VERSION = 1;
    public static final String TAG = "MoviesDatabase";

    public MoviesDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, MyMovie.class);
            TableUtils.createTable(connectionSource, SearchItem.class);
        } catch (SQLException e) {
            // Errors are only logged. Both creates share one try, so if the first table fails, the
            // second is never attempted.
            Log.e(TAG, "onCreate", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag ignores errors such as a missing table, so dropping works even if an
            // earlier onCreate failed partway.
            TableUtils.dropTable(connectionSource, MyMovie.class, true);
            TableUtils.dropTable(connectionSource, SearchItem.class, true);
            // Recreate the dropped tables with the current schema
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            Log.e(TAG, "onUpgrade", e);
        }
    }
}
