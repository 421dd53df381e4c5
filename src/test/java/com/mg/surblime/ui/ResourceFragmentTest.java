/*
 * Builds BrowseMoviesActivity with the API address pointing at a port that was just closed, then
 * waits for its GenresFragment to show the error layout. The test server is then started again and
 * the error view is tapped. The reload must fill the list with 19 items and hide the error.
 */
package com.mg.surblime.ui;

import static org.junit.Assert.assertFalse;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import com.mg.movies.R;
import com.mg.movies.TestSupport;
import com.mg.movies.activities.BrowseMoviesActivity;
import com.mg.movies.fragments.GenresFragment;
import com.mg.movies.util.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

/**
 * The library's list fragments: a failed load shows the error layout, and a tap on it loads
 * again.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceFragmentTest {

    @Before
    public void setUp() throws Exception {
        // The test later replaces the API address that this server setup leaves in place.
        TestSupport.startServer();
        Settings.setWillShowAllTutorials(RuntimeEnvironment.getApplication(), false);
    }

    @Test
    public void failedLoadShowsTheErrorLayoutWhoseTapReloads() throws Exception {
        pointAtClosedPort();
        BrowseMoviesActivity activity = Robolectric.buildActivity(BrowseMoviesActivity.class).setup().get();
        Fragment genres = find(activity.getSupportFragmentManager(), GenresFragment.class);
        TestSupport.waitUntil(() -> genres.getView().findViewById(R.id.surblime_error).isShown());
        RecyclerView list = genres.getView().findViewById(R.id.recyclerView);
        assertFalse(list.isShown());

        // The reload triggered by the tap must reach the server, so the server is started again
        // before the tap.
        TestSupport.startServer();
        genres.getView().findViewById(R.id.surblime_error).performClick();

        // Both conditions must hold at once, so a list that is shown but still filling keeps the
        // wait going.
        TestSupport.waitUntil(() -> list.isShown() && list.getAdapter().getItemCount() == 19);
        assertFalse(genres.getView().findViewById(R.id.surblime_error).isShown());
    }

    private static void pointAtClosedPort() throws Exception {
        // Port 0 makes the system pick a free port. The socket closes when the try ends, so the
        // address points at a port that was free and now has nothing listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("tmdb.api.url", "http://127.0.0.1:" + socket.getLocalPort() + "/3/");
        }
    }

    /**
     * Returns the first added fragment of that type, or null if there is none. The caller uses the
     * result without a null check, so a missing fragment fails the test with an exception.
     */
    private static Fragment find(FragmentManager manager, Class<?> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }
}
