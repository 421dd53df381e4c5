/*
 * Opens MovieDetailsActivity on its Media tab for a fixed movie, taps the third item, and starts
 * ImageViewActivity with the intent that tap produced. Each test then works on the pager's current
 * page fragment and the toolbar menu. Files saved by earlier runs are deleted first, so saved file
 * numbers start at 1.
 */
package com.mg.movies.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.ViewGroup;

import com.mg.movies.R;
import com.mg.movies.TestSupport;
import com.mg.movies.api.models.Movie;
import com.mg.movies.fragments.ImagePreviewFragment;
import com.mg.movies.util.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The image viewer opened from the Images tab: pager, full screen, save, set as.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private ImageViewActivity activity;
    private ViewPager pager;
    private ImagePreviewFragment page;
    private Menu menu;

    @Before
    public void setUp() throws Exception {
        // listFiles returns null when the folder does not exist yet, which the loop condition
        // allows for.
        File[] saved = new File(Settings.IMAGES_SAVE_DIRECTORY).listFiles();
        for (int i = 0; saved != null && i < saved.length; i++) {
            saved[i].delete();
        }
        TestSupport.startServer();
        // Tutorials are turned off so no tutorial overlay takes the taps.
        Settings.setWillShowAllTutorials(context, false);
        Movie movie = new Movie();
        movie.id = 1001;
        movie.title = "The Glass Orchard";
        // The Parcelable cast picks the putExtra overload that stores the movie as a parcelable.
        Intent intent = new Intent(context, MovieDetailsActivity.class).putExtra("movie_id", (Parcelable) movie);
        MovieDetailsActivity details = Robolectric.buildActivity(MovieDetailsActivity.class,
                intent.putExtra("current_item", "Media")).setup().get();
        RecyclerView list = details.findViewById(R.id.recyclerView);
        TestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(2) != null);
        ((ViewGroup) list.findViewHolderForAdapterPosition(2).itemView).getChildAt(0).performClick();
        intent = shadowOf(details).getNextStartedActivity();
        activity = Robolectric.buildActivity(ImageViewActivity.class, intent).setup().get();
        pager = activity.findViewById(R.id.viewPager);
        // instantiateItem returns the fragment the adapter already made for the current page.
        page = (ImagePreviewFragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        menu = activity.getToolbar().getMenu();
        // The menu items are added after setup, so the test waits for the save item to exist.
        TestSupport.waitUntil(() -> menu.findItem(R.id.itemSave) != null);
    }

    @Test
    public void opensAtTheTappedImageTogglesFullScreenAndSetsAs() throws Exception {
        // The viewer opens at index 2, matching the tapped row.
        assertEquals(2, pager.getCurrentItem());
        // Right after setup the save item is visible exactly when the image has a drawable.
        assertEquals(page.getImageView().getDrawable() != null, menu.findItem(R.id.itemSave).isVisible());
        TestSupport.waitUntil(() -> menu.findItem(R.id.itemSave).isVisible());
        page.getImageView().performClick();
        assertFalse(activity.getSupportActionBar().isShowing());
        page.getImageView().performClick();
        assertTrue(activity.getSupportActionBar().isShowing());
        menu.performIdentifierAction(R.id.itemSetAsPoster, 0);
        // Setting as poster stores a value that ends with the shown image's path.
        assertTrue(Settings.getPoster(context).endsWith(page.getImage().path));
        menu.performIdentifierAction(R.id.itemSetPictureAs, 0);
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // The set-as action goes through a chooser that wraps an ACTION_ATTACH_DATA intent.
        Intent setAs = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
    }

    @Test
    public void saveWritesNumberedFilesIntoPicturesMovies() throws Exception {
        TestSupport.waitUntil(() -> menu.findItem(R.id.itemSave).isVisible());
        String name = Settings.IMAGES_SAVE_DIRECTORY + "The Glass Orchard"
                + (page.getImage().isPoster() ? "_poster_" : "_backdrop_");
        for (int number = 1; number <= 2; number++) {
            // Example: the second pass expects the toast to name the file with number 2, since
            // each save takes the next free number.
            String saved = "Image saved to " + name + number + ".jpg";
            menu.performIdentifierAction(R.id.itemSave, 0);
            TestSupport.waitUntil(() -> saved.equals(ShadowToast.getTextOfLatestToast()));
            // The file must exist with content, not just be named in the toast.
            assertTrue(new File(name + number + ".jpg").length() > 0);
        }
    }
}
