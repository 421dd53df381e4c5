/*
 * Starts MovieToolsActivity with a Movie under the movie extra, after starting the test server and
 * disabling tutorials. One test clicks the Info and Trailers entries and checks the Details
 * intent's tab label, media sub-page and movie, and that the tools screen finishes. The other
 * clicks the collection ribbon to add the movie, checks the stored tagline and the ribbon label,
 * then removes the movie through the confirmation dialog.
 */
package com.mg.movies.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.mg.movies.R;
import com.mg.movies.TestSupport;
import com.mg.movies.api.models.Movie;
import com.mg.movies.database.MoviesCollection;
import com.mg.movies.util.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The tools open Details on their tab; the ribbon adds, or removes after confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieToolsActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Movie movie = new Movie();

    /**
     * Each call resets the shared movie to id 1001 and builds a new activity; the key here is
     * movie, while Details receives movie_id.
     */
    private MovieToolsActivity start() throws Exception {
        TestSupport.startServer();
        Settings.setWillShowAllTutorials(context, false);
        movie.id = 1001;
        movie.title = "The Glass Orchard";
        Intent intent = new Intent(context, MovieToolsActivity.class).putExtra("movie", (Parcelable) movie);
        return Robolectric.buildActivity(MovieToolsActivity.class, intent).setup().get();
    }

    @Test
    public void entriesOpenDetailsOnTheirTabAndClose() throws Exception {
        MovieToolsActivity activity = start();
        activity.findViewById(R.id.movieInfo).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("Info", details.getStringExtra("current_item"));
        assertEquals(1001, ((Movie) details.getParcelableExtra("movie_id")).id);
        // Opening Details also finishes the tools screen.
        assertTrue(activity.isFinishing());
        // A fresh activity is needed for the second entry because the first is finishing.
        activity = start();
        activity.findViewById(R.id.movieTrailers).performClick();
        details = shadowOf(activity).getNextStartedActivity();
        assertEquals("Media", details.getStringExtra("current_item"));
        // Trailers maps to the Media tab at sub-page 1; 0 is what a missing extra would return, so
        // this checks that the extra was set.
        assertEquals(1, details.getIntExtra("current_media_item", 0));
    }

    @Test
    public void ribbonAddsTheFetchedMovieAndRemovesOnConfirmation() throws Exception {
        TextView ribbon = start().findViewById(R.id.movieCollection);
        MoviesCollection collection = new MoviesCollection(context);
        ribbon.performClick();
        // The add is awaited in the collection rather than assumed done by the click.
        TestSupport.waitUntil(() -> collection.inCollection(movie));
        // The test's movie has no tagline, so a stored tagline shows that the saved copy holds
        // fetched details, not just the object passed in.
        assertEquals("Every fruit remembers the hand that picked it.", collection.find(1001).tagLine);
        assertEquals("Remove from collection", ribbon.getText().toString());
        ribbon.performClick();
        // The second click only opens a confirmation, so the movie stays until the positive button
        // is pressed.
        assertTrue(collection.inCollection(movie));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> !collection.inCollection(movie));
        // Once removed, the ribbon's label goes back to adding.
        assertEquals("Add to collection", ribbon.getText().toString());
    }
}
