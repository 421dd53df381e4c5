/*
 * Drives the Home screen of MainActivity under Robolectric and checks what its My movies fragment
 * shows by polling the texts of the fragment's view. The first test seeds rows through a
 * MoviesCollection and changes them while the activity is stopped. The second test changes the
 * list only through events posted on the default EventBus, so setUp clears that bus's singleton
 * first. start builds the activity after starting the test server and turning tutorials off.
 * waitForTexts then waits until the rendered texts match exactly.
 */
package com.mg.movies.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.mg.movies.R;
import com.mg.movies.TestSupport;
import com.mg.movies.activities.MainActivity;
import com.mg.movies.activities.MovieToolsActivity;
import com.mg.movies.api.models.Movie;
import com.mg.movies.database.MoviesCollection;
import com.mg.movies.database.models.MyMovie;
import com.mg.movies.messages.MyCollectionEvent;
import com.mg.movies.util.Settings;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.Arrays;

/**
 * Home's My movies tab lists the stored collection, opens Tools on a tap, re-syncs with
 * the database on resume and follows collection events.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMoviesFragmentTest {

    /**
     * This is built on the same application the activity runs in, because the tests rely on the
     * fragment reading back the rows written here.
     */
    private final MoviesCollection collection = new MoviesCollection(RuntimeEnvironment.getApplication());
    private ActivityController<MainActivity> controller;
    private Fragment fragment;

    @Before
    public void setUp() throws Exception {
        // A fresh bus: Home screens of earlier tests stay registered on the old one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Test
    public void listsTheCollectionOpensToolsAndResyncsOnReturn() throws Exception {
        Movie first = movie(1001, "The Glass Orchard");
        Movie second = movie(1002, "Midnight Cartographer");
        collection.addToCollection(first);
        collection.addToCollection(second);
        start();
        waitForTexts("The Glass Orchard", "Midnight Cartographer");

        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        // Position 0 is the first title listed, "The Glass Orchard", so the Tools intent must
        // carry movie 1001.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(MovieToolsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1001, ((Movie) intent.getParcelableExtra("movie")).id);

        // Changed elsewhere, without events, while Home is away.
        controller.pause().stop();
        // No event is posted for these three writes. The final texts can only come from the
        // fragment reading the database again when the activity is started and resumed.
        collection.removeFromCollection(first);
        collection.setAsSeen(second);
        collection.addToCollection(movie(1003, "Iron Tide"));
        controller.start().resume();

        // Movie 1001 is gone, 1002 now has a Seen label after its title, and the newly added 1003
        // comes last.
        waitForTexts("Midnight Cartographer", "Seen", "Iron Tide");
    }

    @Test
    public void followsAddedSeenAndRemovedEventsFromAnEmptyCollection() throws Exception {
        // This exact empty-state text must be the only text in the tab.
        String empty = "There are no movies in your collection";
        start();
        waitForTexts(empty);
        Movie movie = movie(1001, "The Glass Orchard");

        // As Details and Tools post them, each with a fresh copy.
        EventBus.getDefault().post(new MyCollectionEvent(MyCollectionEvent.ADDED, new MyMovie(movie)));
        // This test never writes the collection itself, so the row can appear only because the
        // fragment handled the ADDED event.
        waitForTexts("The Glass Orchard");
        EventBus.getDefault().post(new MyCollectionEvent(MyCollectionEvent.UPDATED, new MyMovie(movie)));
        // Two texts are expected, not three. UPDATED for the same id marks the existing row as
        // seen instead of adding a second one.
        waitForTexts("The Glass Orchard", "Seen");
        EventBus.getDefault().post(new MyCollectionEvent(MyCollectionEvent.DELETED, new MyMovie(movie)));
        // DELETED removes the row even though the posted object is a new copy, and the empty-state
        // text comes back.
        waitForTexts(empty);
    }

    private void start() throws Exception {
        TestSupport.startServer();
        Settings.setWillShowAllTutorials(RuntimeEnvironment.getApplication(), false);
        // setup runs create, start, postCreate and resume, and makes the activity visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The fragments may attach after setup returns, so this polls until a MyMoviesFragment
        // with a created view exists. The loop keeps the last such match and otherwise leaves the
        // previous value.
        TestSupport.waitUntil(() -> {
            for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
                fragment = f instanceof MyMoviesFragment && f.getView() != null ? f : fragment;
            }
            return fragment != null;
        });
    }

    /** Waits until the tab shows exactly these texts, in this order. */
    private void waitForTexts(String... texts) throws Exception {
        // The returned list must equal the expected one. Any extra, missing or reordered text
        // keeps the wait going.
        TestSupport.waitUntil(() -> TestSupport.texts(fragment.getView()).equals(Arrays.asList(texts)));
    }

    /**
     * Only id and title are set, which is all these tests read from a movie.
     */
    private static Movie movie(int id, String title) {
        Movie movie = new Movie();
        movie.id = id;
        movie.title = title;
        return movie;
    }
}
