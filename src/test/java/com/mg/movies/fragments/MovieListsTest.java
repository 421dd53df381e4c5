/*
 * Builds MainActivity or BrowseMoviesActivity with tutorials off, selects a tab through the
 * TabLayout and waits for that fragment's RecyclerView to show rows from the test server. tab
 * finds the shown fragment of the requested type, and list waits until three rows have titles.
 * titleAt reads a row's text, and changeToAuto waits for an empty layout, taps its button and
 * returns the reloaded count. Region preferences and collection rows are written before an
 * activity is built, so its first load already sees them.
 */
package com.mg.movies.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mg.movies.R;
import com.mg.movies.TestSupport;
import com.mg.movies.activities.BrowseMoviesActivity;
import com.mg.movies.activities.MainActivity;
import com.mg.movies.activities.MovieDetailsActivity;
import com.mg.movies.activities.MovieToolsActivity;
import com.mg.movies.api.models.Movie;
import com.mg.movies.database.MoviesCollection;
import com.mg.movies.util.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * The poster grids of Home (Upcoming, Top rated, Recommended, Now playing) and Browse
 * (Popular): order, tap, long press, next page, refresh, empty layouts, merged recommendations.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieListsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // Switched off before any activity is built, so no tutorial runs in these tests.
        Settings.setWillShowAllTutorials(RuntimeEnvironment.getApplication(), false);
    }

    @Test
    public void topRatedListsTheStandInOrderAndOpensDetailsOrTools() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 2 of Home is Top rated; the first three titles fix the order the server's answer
        // gives.
        RecyclerView list = list(tab(activity, 2, TopRatedMoviesFragment.class));
        assertEquals(Arrays.asList("The Last Lighthouse Keeper", "A Quiet Mutiny", "Quantum Harvest"),
                TestSupport.texts(list).subList(0, 3));

        // The poster is the first child of the row's view; a tap opens details with the movie
        // under movie_id, and a long press opens tools with it under movie.
        View poster = ((ViewGroup) list.findViewHolderForAdapterPosition(0).itemView).getChildAt(0);
        poster.performClick();
        assertStarted(activity, MovieDetailsActivity.class, "movie_id");
        poster.performLongClick();
        assertStarted(activity, MovieToolsActivity.class, "movie");
    }

    @Test
    public void popularLoadsPage2AtTheEndAndPullToRefreshStartsAgain() throws Exception {
        BrowseMoviesActivity activity = Robolectric.buildActivity(BrowseMoviesActivity.class).setup().get();
        Fragment popular = tab(activity, 1, PopularMoviesFragment.class);
        RecyclerView list = list(popular);
        // A page holds twenty movies.
        assertEquals(20, list.getAdapter().getItemCount());

        // Reaching the last row loads page 2, which adds two movies for 22.
        list.scrollToPosition(19);
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 22);

        list.scrollToPosition(0);
        // Back at the top, waiting for row 0's title ensures the first rows are bound again before
        // the refresh.
        TestSupport.waitUntil(() -> titleAt(list, 0) != null);
        // A pull's end (Robolectric never runs the spinner animation that calls the listener).
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // The listener field is private, so reflection opens it to run the refresh as a finished
        // pull would.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(popular.getView())).onRefresh();
        // A refresh starts over from page 1, so the count falls back to 20.
        TestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 20);
    }

    @Test
    public void emptyListsShowTheirLayoutWhoseChangeToAutoResetsTheRegionAndReloads() throws Exception {
        // AR is stored before building, so the first loads come back empty.
        setRegion("AR");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A distant tab straight away: the pager shows it before its view exists.
        assertEquals(6, changeToAuto(tab(activity, 4, MoviesNowPlayingFragment.class),
                "No movies are playing now in your region"));

        // changeToAuto reset the region, so AR is written again before the Upcoming tab is
        // checked.
        setRegion("AR");
        assertEquals(4, changeToAuto(tab(activity, 1, UpcomingMoviesFragment.class),
                "No upcoming movies in your region"));
    }

    @Test
    public void recommendedMergesTheRecommendationsOfEveryWatchedMovie() throws Exception {
        // Two seen movies and one only collected, all written before the activity loads.
        collect(1001, true);
        collect(1009, true);
        collect(1002, false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = list(tab(activity, 3, RecommendedMoviesFragment.class));

        // 7 for 1001 and 3 for 1009; the unwatched 1002 would add 5.
        assertEquals(10, list.getAdapter().getItemCount());
    }

    @Test
    public void recommendedWithNoneWatchedShowsItsEmptyLayout() throws Exception {
        // Collected but not seen, so there is nothing to base recommendations on.
        collect(1001, false);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = tab(activity, 3, RecommendedMoviesFragment.class).getView();

        String text = "Mark movies of your collection as seen to get recommendations";
        TestSupport.waitUntil(() -> TestSupport.texts(tab).contains(text));
    }

    /**
     * Adds a movie carrying only an id to the application's collection, and marks it seen when
     * asked, so the activity built afterwards finds it.
     */
    private static void collect(int id, boolean watched) throws Exception {
        Movie movie = new Movie();
        movie.id = id;
        MoviesCollection collection = new MoviesCollection(RuntimeEnvironment.getApplication());
        collection.addToCollection(movie);
        if (watched) {
            collection.setAsSeen(movie);
        }
    }

    private static int changeToAuto(Fragment fragment, String emptyText) throws Exception {
        // Waits for the empty text, then requires the list to be hidden while that text shows.
        TestSupport.waitUntil(() -> TestSupport.texts(fragment.getView()).contains(emptyText));
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        assertFalse(list.isShown());

        fragment.getView().findViewById(R.id.changeToAuto).performClick();

        // The click resets the stored region at once, before the reload completes.
        assertEquals("", Settings.getRegion(fragment.getContext()));
        // The reload counts as done only when the list is shown again with a titled first row.
        TestSupport.waitUntil(() -> list.isShown() && titleAt(list, 0) != null);
        assertFalse(TestSupport.texts(fragment.getView()).contains(emptyText));
        return list.getAdapter().getItemCount();
    }

    private static void setRegion(String region) {
        // commit returns after the write, unlike apply, so the value is stored before the next
        // step.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("key_region", region).commit();
    }

    private static Fragment tab(FragmentActivity activity, int tab, Class<?> type) throws Exception {
        ((TabLayout) activity.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // A one-element array lets the polling lambda hand its result out, since captured locals
        // must be effectively final.
        Fragment[] found = new Fragment[1];
        TestSupport.waitUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Only fragments of the type that already have a view count; a later match in the
                // manager's list replaces an earlier one, and a miss never clears a find.
                found[0] = type.isInstance(f) && f.getView() != null ? f : found[0];
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static RecyclerView list(Fragment fragment) throws Exception {
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // A title at row 2 shows at least three rows are bound, enough for the order checks.
        TestSupport.waitUntil(() -> list.isShown() && titleAt(list, 2) != null);
        return list;
    }

    private static String titleAt(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Off-screen rows have no holder, so null means not bound yet, which the waits poll on.
        return holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.textView)).getText().toString();
    }

    private static void assertStarted(FragmentActivity activity, Class<?> screen, String key) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Every caller pressed the first Top rated poster, so the extra must be that movie.
        assertEquals("The Last Lighthouse Keeper", ((Movie) intent.getParcelableExtra(key)).title);
    }
}
