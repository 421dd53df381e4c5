/*
 * Exercises MoviesCollection and SearchHistory against the Robolectric application's storage. The
 * first test takes one movie through add, lookup, the seen flag, the watched list and removal
 * while a second movie stays collected. A fresh MoviesCollection is used to show that state lives
 * in storage rather than in the instance. The second test fills the history with twelve items of
 * increasing creation time, then reads them back sorted, limited and after a removal.
 */
package com.mg.movies.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mg.movies.api.models.Movie;
import com.mg.movies.database.models.SearchItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.stream.Collectors;

/** The collection and search history tables: add, find, seen flags, watched list, removal, and the latest picks. */
@RunWith(RobolectricTestRunner.class)
public class MoviesCollectionTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void collectionKeepsMoviesAndTheirSeenFlag() throws Exception {
        MoviesCollection collection = new MoviesCollection(context);
        Movie movie = movie(1005, "The Last Lighthouse Keeper");
        // A movie not in the collection reports not seen instead of failing.
        assertFalse(collection.isSeen(movie));
        collection.addToCollection(movie);
        collection.addToCollection(movie(1006, "Quantum Harvest"));
        // A second instance sees the movie, so additions are persisted rather than held per
        // instance.
        assertTrue(new MoviesCollection(context).inCollection(movie));
        // find returns the stored entry, whose movie keeps the title given when it was added.
        assertEquals("The Last Lighthouse Keeper", collection.find(1005).getMovie().title);
        assertFalse(collection.isSeen(movie));

        collection.setAsSeen(movie);
        assertTrue(collection.isSeen(movie));
        // Only seen movies count as watched: 1006 is collected but never marked, so the list holds
        // 1005 alone.
        assertEquals("[1005]", collection.getWatched().stream().map(m -> m.id).collect(Collectors.toList()).toString());
        collection.setAsNotSeen(movie);
        assertFalse(collection.isSeen(movie));
        assertTrue(collection.getWatched().isEmpty());

        collection.removeFromCollection(movie);
        assertFalse(collection.inCollection(movie));
        assertNull(collection.find(1005));
        // Removal drops only 1005; 1006 is still collected.
        assertEquals(1, collection.getAll().size());
    }

    @Test
    public void searchHistoryListsTheLatestPicksFirst() throws Exception {
        SearchHistory history = new SearchHistory(context);
        for (int i = 1; i <= 12; i++) {
            SearchItem item = new SearchItem(movie(1000 + i, "Movie " + i));
            // Times are set by hand to 1000 through 12000, so the order below does not depend on
            // the clock.
            item.createdAt = i * 1000L;
            history.create(item);
        }
        // Newest first with a limit of ten gives 1012 down to 1003, leaving out the two oldest.
        assertEquals("[1012, 1011, 1010, 1009, 1008, 1007, 1006, 1005, 1004, 1003]", ids(history.getAll("created_at", false, 10)));
        // Oldest first with a limit of three gives the first three created.
        assertEquals("[1001, 1002, 1003]", ids(history.getAll("created_at", true, 3)));

        history.removeFromHistory(movie(1012, "Movie 12"));
        // After 1012 is removed, the newest two are 1011 and 1010.
        assertEquals("[1011, 1010]", ids(history.getAll("created_at", false, 2)));
    }

    private static String ids(List<SearchItem> items) {
        return items.stream().map(i -> i.id).collect(Collectors.toList()).toString();
    }

    private static Movie movie(int id, String title) {
        Movie movie = new Movie();
        movie.id = id;
        movie.title = title;
        return movie;
    }
}
