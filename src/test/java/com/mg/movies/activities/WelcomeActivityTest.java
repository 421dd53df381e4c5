/*
 * Drives WelcomeActivity through Robolectric in three runs. The first is a first open whose Start
 * button goes through the permission dialog and the system request before the configuration loads
 * and Home starts. The second is a first open whose load fails against an unreachable API address
 * and then succeeds on the snackbar's Retry. The third is a later open that forwards to Splash and
 * finishes. Outcomes are read from the shadow's started intents, the Cache and the first-open flag
 * in Settings.
 */
package com.mg.movies.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mg.movies.R;
import com.mg.movies.TestSupport;
import com.mg.movies.api.models.Configuration;
import com.mg.movies.database.Cache;
import com.mg.movies.util.Settings;
import com.mg.surblime.widgets.dialog.PermissionDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The launcher's onboarding asks for storage permission, loads and caches the
 * configuration, then opens Home; a failed load offers Retry; later opens go to Splash.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * The read and write storage permissions in the order the request must carry them, since
     * assertArrayEquals also compares order.
     */
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void firstOpenShowsPagesThenStartLoadsConfigurationAndOpensHome() throws Exception {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Five indicator dots mean five onboarding pages in the pager.
        assertEquals(5, ((ViewGroup) activity.findViewById(R.id.circleIndicator)).getChildCount());
        // Pages fill in asynchronously, so the text is polled for rather than read at once.
        TestSupport.waitUntil(() -> TestSupport.texts(pager)
                .contains("Keep the movies you love in your own collection"));

        activity.findViewById(R.id.startButton).performClick();
        // The dialog appears after the click returns, so the fragment is awaited before it is
        // looked up.
        TestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("") != null);
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(dialog instanceof PermissionDialog);
        dialog.getView().findViewById(R.id.surblime_permission_continue).performClick();
        assertArrayEquals(STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Robolectric surfaces the request as a started activity with the request-permissions
        // action; getNextStartedActivity consumes it here, so the later check sees Home as the
        // next start.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(activity).getNextStartedActivity().getAction());
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        // Granting in the shadow application and then delivering a granted result with the
        // recorded request code reproduces the user accepting the system prompt.
        shadowOf(app).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(requestCode, STORAGE,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Success shows three ways: Home is started, the configuration sits in the file cache, and
        // the first-open flag is cleared.
        assertTrue(new Cache().with(app).has(Configuration.class));
        assertFalse(Settings.isFirstOpen(app));
    }

    @Test
    public void failedLoadShowsSnackbarWhoseRetryLoadsAgain() throws Exception {
        // Granting up front means the Start click goes straight to the configuration load, with no
        // permission dialog.
        shadowOf(app).grantPermissions(STORAGE);
        // The client takes its base URL from this property, as the failure below depends on;
        // nothing listens on port 1 of the loopback address, so the load fails.
        System.setProperty("tmdb.api.url", "http://127.0.0.1:1/3/");
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        activity.findViewById(R.id.startButton).performClick();

        TestSupport.waitUntil(() -> activity.findViewById(R.id.snackbar_action) != null);
        assertEquals(activity.getString(R.string.error_loading_configuration),
                ((TextView) activity.findViewById(R.id.snackbar_text)).getText().toString());
        TextView retry = activity.findViewById(R.id.snackbar_action);
        assertEquals("Retry", retry.getText().toString());
        // After a failure the first-open flag is still set and nothing is started, so the welcome
        // flow can run again.
        assertTrue(Settings.isFirstOpen(app));
        assertNull(shadowOf(activity).peekNextStartedActivity());

        // With the server started again, the retried load reaches it and ends on Home, like the
        // first test.
        TestSupport.startServer();
        retry.performClick();
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void laterOpenGoesStraightToSplash() {
        // With the first-open flag cleared, the activity forwards during setup, with no user
        // action, and finishes itself.
        Settings.setNotFirstOpen(app);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
