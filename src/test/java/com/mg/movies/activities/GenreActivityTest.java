/*
 * Runs the browse and genre screens against the local movie-database server, driving the main
 * looper until list rows are bound. The first test checks the Genres list's size, its first
 * titles, one bound icon, and the extras of the intent that opens GenreActivity. The second test
 * checks a genre's movie titles and the slider's real page count. It then fires the
 * pull-to-refresh listener through reflection and checks the slider again once the fragment holds
 * a new resource.
 */
package com.mg.movies.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.slider.library.Tricks.InfinitePagerAdapter;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.mg.movies.R;
import com.mg.movies.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * Browse's Genres tab lists the genres with icons and opens GenreActivity, which lists the
 * genre's movies and shows a slider of their posters, also after a refresh.
 */
@RunWith(RobolectricTestRunner.class)
public class GenreActivityTest {

    @Before
    public void setUp() throws Exception {
        // Also sets the API and image URL system properties, so it must run before any activity is
        // built.
        TestSupport.startServer();
    }

    @Test
    public void genresTabListsGenresWithIconsAndOpensTheTappedGenre() throws Exception {
        BrowseMoviesActivity activity = Robolectric.buildActivity(BrowseMoviesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Waits for position 3 because the first four rows are checked, and the fourth, Comedy, is
        // tapped.
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(3) != null);

        // Nineteen genres in the adapter; only the bound rows are read as texts below.
        assertEquals(19, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Action", "Adventure", "Animation", "Comedy"),
                TestSupport.texts(list).subList(0, 4));
        View comedy = list.findViewHolderForAdapterPosition(3).itemView;
        assertNotNull(((ImageView) comedy.findViewById(R.id.imageView)).getDrawable());

        comedy.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GenreActivity.class.getName(), intent.getComponent().getClassName());
        // Comedy's id is 35, the same extras the second test passes to GenreActivity.
        assertEquals(35, intent.getIntExtra("id", 0));
        assertEquals("Comedy", intent.getStringExtra("name"));
    }

    @Test
    public void genreScreenListsItsMoviesAndFillsThePosterSlider() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GenreActivity.class)
                .putExtra("id", 35).putExtra("name", "Comedy");
        GenreActivity activity = Robolectric.buildActivity(GenreActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ViewPagerEx slides = activity.findViewById(R.id.daimajia_slider_viewpager);

        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(3) != null);
        assertEquals(Arrays.asList("Paper Moons", "The Velvet Heist", "The Weekend Detective",
                "Little Giants of the Garden"), TestSupport.texts(list));
        // getRealCount gives the number of posters, not the adapter's looping count.
        assertEquals(4, ((InfinitePagerAdapter) slides.getAdapter()).getRealCount());

        // Pull to refresh, at the pull's end (Robolectric never runs the animation that calls it).
        GenreActivity.MovieListFragment movies = (GenreActivity.MovieListFragment) activity
                .getSupportFragmentManager().findFragmentById(R.id.movieListFragment);
        // Kept by reference, so the wait below ends when the fragment holds a different object
        // after the refresh.
        Object shown = movies.getResource();
        // SwipeRefreshLayout keeps its listener in this private field and offers no getter, hence
        // the reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(movies.getView())).onRefresh();
        TestSupport.waitUntil(() -> movies.getResource() != shown);
        // Still four after the refresh, so the slider is refilled rather than extended.
        assertEquals(4, ((InfinitePagerAdapter) slides.getAdapter()).getRealCount());
    }
}
