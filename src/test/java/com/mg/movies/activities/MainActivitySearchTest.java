/*
 * Drives Home's floating search with native graphics. openSearch builds MainActivity, selects the
 * search menu item and stores the FloatingSearchView in the shared searchView field. rows and
 * titles read that field: rows collects the suggestion list's children sorted by their top edge,
 * and titles maps each row to its body text, so both tests compare titles in screen order. The
 * first test types a query, checks that each icon bitmap is round, and checks that a click saves
 * the pick and starts Details. The second seeds twelve history items and expects the ten newest
 * back for an empty query.
 */
package com.mg.movies.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.arlib.floatingsearchview.FloatingSearchView;
import com.mg.movies.R;
import com.mg.movies.TestSupport;
import com.mg.movies.api.models.Movie;
import com.mg.movies.database.SearchHistory;
import com.mg.movies.database.models.SearchItem;
import com.mg.movies.util.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Home's search lists matching movies with round backdrop icons, an empty query the 10
 * latest picks; a pick is saved to the history and opens Details.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "h900dp")
public class MainActivitySearchTest {

    /**
     * Set by openSearch and read by rows, so every test must call openSearch before rows or
     * titles; until then it is null.
     */
    private FloatingSearchView searchView;

    @Test
    public void typingListsMatchesWithRoundIconsAndAPickIsSavedAndOpensDetails() throws Exception {
        MainActivity activity = openSearch();
        assertEquals(View.VISIBLE, searchView.getVisibility());

        searchView.setSearchText("orchard");

        // Equality rather than contains, so an extra row or a swapped order keeps the wait going.
        TestSupport.waitUntil(() -> titles().equals(Arrays.asList("The Glass Orchard", "Neon Orchard")));
        for (View row : rows()) {
            ImageView icon = row.findViewById(R.id.left_icon);
            // Each row's icon is awaited before its pixels are read, because the cast below needs
            // a BitmapDrawable.
            TestSupport.waitUntil(() -> icon.getDrawable() instanceof BitmapDrawable);
            Bitmap bitmap = ((BitmapDrawable) icon.getDrawable()).getBitmap();
            // Round: the corner is cut away, the centre shows the backdrop.
            assertEquals(0, Color.alpha(bitmap.getPixel(0, 0)));
            // For a 100 by 100 bitmap the sample is (50, 50); full alpha there, with zero alpha at
            // (0, 0), is what a circle-clipped image gives.
            assertEquals(255, Color.alpha(bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2)));
        }

        // After the sort in rows, index 0 is the topmost row, The Glass Orchard.
        rows().get(0).performClick();

        // No wait precedes this lookup, so the click must have stored the pick under id 1001 by
        // the time it returns.
        assertEquals("The Glass Orchard", new SearchHistory(activity).find(1001).title);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The extra is named movie_id but carries the whole Movie parcelable; only its id is
        // compared.
        assertEquals(1001, ((Movie) intent.getParcelableExtra("movie_id")).id);
    }

    @Test
    public void emptyQueryListsTheTenLatestPicksNewestFirst() throws Exception {
        SearchHistory history = new SearchHistory(RuntimeEnvironment.getApplication());
        List<String> newestFirst = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            Movie movie = new Movie();
            movie.id = 2000 + i;
            movie.title = "Pick " + i;
            SearchItem item = new SearchItem(movie);
            // createdAt grows with i, from 1000 to 12000, so Pick 12 is newest; inserting each
            // title at index 0 makes newestFirst run from Pick 12 down to Pick 1.
            item.createdAt = i * 1000L;
            history.create(item);
            newestFirst.add(0, movie.title);
        }
        openSearch();
        searchView.setSearchText("orchard");
        // The query's results are awaited before clearing, so the empty-query list is checked
        // after real results were showing.
        TestSupport.waitUntil(() -> titles().contains("Neon Orchard"));

        searchView.setSearchText("");

        // subList(0, 10) holds Pick 12 through Pick 3, so the two oldest picks, 1 and 2, must be
        // left out.
        TestSupport.waitUntil(() -> titles().equals(newestFirst.subList(0, 10)));
    }

    /**
     * Starts the test server, turns all tutorials off, builds Home through its full lifecycle,
     * then opens search through the action_search item and waits until the bar has focus.
     */
    private MainActivity openSearch() throws Exception {
        TestSupport.startServer();
        Settings.setWillShowAllTutorials(RuntimeEnvironment.getApplication(), false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        searchView = activity.findViewById(R.id.floatingSearchView);
        TestSupport.waitUntil(() -> searchView.isSearchBarFocused());
        return activity;
    }

    /** The suggestion rows as shown, top to bottom. */
    private List<View> rows() {
        // Only laid-out children are counted; the h900dp qualifier in @Config gives a tall screen
        // for ten rows.
        RecyclerView list = searchView.findViewById(R.id.suggestions_list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        // Child index order is not relied on; sorting by getTop yields screen order.
        rows.sort(Comparator.comparingInt(View::getTop));
        return rows;
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (View row : rows()) {
            // A row's title is the text of its body view.
            titles.add(((TextView) row.findViewById(R.id.body)).getText().toString());
        }
        return titles;
    }
}
