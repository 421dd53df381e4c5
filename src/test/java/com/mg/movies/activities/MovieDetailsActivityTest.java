/*
 * Opens MovieDetailsActivity from an Intent built by start, which fills the shared movie's id,
 * title and release date, optionally adds a starting tab and media sub-page, and runs the full
 * lifecycle. page returns a tab fragment's view from the pager, and tab reads the current item of
 * the viewPager found under a given root. That root is the decor view for the main pager or the
 * Media page for its inner pager. Tests cover the tab labels and Info page, starting tabs, the
 * toolbar menu checked against a MoviesCollection, and the Reviews spoiler toggle.
 */
package com.mg.movies.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;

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
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

/**
 * Details of a movie sent under "movie_id": tabs, Info, Release dates, Reviews, menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailsActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Opened on the application context; the test reads what the menu actions stored through it.
     */
    private final MoviesCollection collection = new MoviesCollection(context);
    /**
     * Filled by start and shared across starts within a test, so each start overwrites its id,
     * title and date.
     */
    private final Movie movie = new Movie();

    /**
     * tab is a tab label such as Release dates, not an index; mediaItem is sent only together with
     * a tab, so a null tab leaves the activity's default.
     */
    private MovieDetailsActivity start(int id, String tab, int mediaItem) throws Exception {
        TestSupport.startServer();
        Settings.setWillShowAllTutorials(context, false);
        movie.id = id;
        movie.title = "The Glass Orchard";
        // Date(0) is the epoch, a fixed release date.
        movie.releaseDate = new Date(0);
        // The cast selects the Parcelable overload of putExtra; the key is movie_id even though a
        // whole Movie goes in.
        Intent intent = new Intent(context, MovieDetailsActivity.class).putExtra("movie_id", (Parcelable) movie);
        if (tab != null) {
            intent.putExtra("current_item", tab).putExtra("current_media_item", mediaItem);
        }
        return Robolectric.buildActivity(MovieDetailsActivity.class, intent).setup().get();
    }

    private static View page(MovieDetailsActivity activity, int tab) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // getView is read at once, so the fragment must already have its view when this is called.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView();
    }

    private static int tab(View root) {
        return ((ViewPager) root.findViewById(R.id.viewPager)).getCurrentItem();
    }

    @Test
    public void opensOnInfoWithOverviewTaglineAndChips() throws Exception {
        MovieDetailsActivity activity = start(1001, null, 0);
        assertEquals(Arrays.asList("Media", "Info", "Release dates", "Cast", "Reviews", "Similar"),
                TestSupport.texts(activity.findViewById(R.id.tabLayout)));
        // Index 1 is Info, the second label above.
        assertEquals(1, tab(activity.getWindow().getDecorView()));
        View info = page(activity, 1);
        // The tagline is not set by the test, so its appearance shows the Info page filled in the
        // movie's details.
        TestSupport.waitUntil(() -> TestSupport.texts(info).contains("Every fruit remembers the hand that picked it."));
        String texts = TestSupport.texts(info).toString();
        // The collected texts are the failure message, so a failure shows what the page held.
        assertTrue(texts, texts.contains("A botanist inherits a greenhouse") && texts.contains("1320 votes"));
    }

    @Test
    public void currentItemOpensReleaseDatesByDateOrAMediaSubPage() throws Exception {
        MovieDetailsActivity activity = start(1001, "Release dates", 0);
        // Release dates is at index 2.
        assertEquals(2, tab(activity.getWindow().getDecorView()));
        RecyclerView dates = page(activity, 2).findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> dates.getChildCount() > 0);
        // getItemCount counts every row, including rows not laid out, unlike getChildCount awaited
        // above.
        assertEquals(5, dates.getAdapter().getItemCount());
        // A second activity opens on Media with media sub-page 1.
        activity = start(1001, "Media", 1);
        assertEquals(0, tab(activity.getWindow().getDecorView()));
        // The inner pager on page 0 must sit at sub-page 1.
        assertEquals(1, tab(page(activity, 0)));
    }

    @Test
    public void menuAddsMarksSeenSharesAndRemovesOnConfirmation() throws Exception {
        MovieDetailsActivity activity = start(1001, null, 0);
        Menu menu = activity.getToolbar().getMenu();
        // The menu is awaited until the seen item exists before its visibility is read.
        TestSupport.waitUntil(() -> menu.findItem(R.id.itemSeen) != null);
        // Seen stays hidden until the movie is in the collection.
        assertFalse(menu.findItem(R.id.itemSeen).isVisible());
        menu.performIdentifierAction(R.id.itemAddToCollection, 0);
        assertTrue(collection.inCollection(movie));
        assertEquals("The Glass Orchard was added to your collection", ShadowToast.getTextOfLatestToast());
        assertTrue(menu.findItem(R.id.itemSeen).isVisible());
        menu.performIdentifierAction(R.id.itemSeen, 0);
        assertTrue(collection.isSeen(movie));
        // Seen toggles: the first press marks the movie seen, this second press unmarks it.
        menu.performIdentifierAction(R.id.itemSeen, 0);
        assertFalse(collection.isSeen(movie));
        // Share is retried inside the wait until the text holds the title and the IMDb title link;
        // each try takes off one started activity.
        TestSupport.waitUntil(() -> {
            menu.performIdentifierAction(R.id.itemShare, 0);
            // The started activity is a chooser, and EXTRA_INTENT holds the share intent inside
            // it.
            Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            return "The Glass Orchard\nhttp://www.imdb.com/title/tt9007007".equals(share.getStringExtra(Intent.EXTRA_TEXT));
        });
        // With the movie already in the collection, this item only asks, so the movie stays until
        // the dialog is confirmed.
        menu.performIdentifierAction(R.id.itemAddToCollection, 0);
        assertTrue(collection.inCollection(movie));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> !collection.inCollection(movie));
        // The home (up) item must finish the activity.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void spoilerOverlayHidesReviewsUntilShown() throws Exception {
        // Movie 1006 opened on Reviews, which is page index 4.
        View reviews = page(start(1006, "Reviews", 0), 4);
        TestSupport.waitUntil(() -> TestSupport.texts(reviews).contains("Show reviews"));
        // findViewsWithText appends to this list, so after the second search the Hide button is at
        // index 1.
        ArrayList<View> button = new ArrayList<>();
        reviews.findViewsWithText(button, "Show reviews", View.FIND_VIEWS_WITH_TEXT);
        button.get(0).performClick();
        TestSupport.waitUntil(() -> TestSupport.texts(reviews).contains("Hide reviews"));
        assertFalse(TestSupport.texts(reviews).contains("Show reviews"));
        reviews.findViewsWithText(button, "Hide reviews", View.FIND_VIEWS_WITH_TEXT);
        button.get(1).performClick();
        TestSupport.waitUntil(() -> TestSupport.texts(reviews).contains("Show reviews"));
        // For movie 1003 the Reviews page must show No reviews.
        View none = page(start(1003, "Reviews", 0), 4);
        TestSupport.waitUntil(() -> TestSupport.texts(none).contains("No reviews"));
    }
}
