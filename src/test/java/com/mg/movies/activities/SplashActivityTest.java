/*
 * Feeds SplashActivity a published version by writing a JSON file and pointing the
 * firebase.database system property at it; tearDown clears the property so later tests do not read
 * it. One test publishes 2.0 and expects the update dialog, which must survive a pause and resume
 * and whose Exit finishes without starting anything. The other publishes 1.5 and expects Home and
 * a fresh last-check time. It then publishes 2.0 and expects Home again with no dialog, since no
 * check is made within a day.
 */
package com.mg.movies.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.mg.movies.TestSupport;
import com.mg.movies.util.Settings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Splash reads the published version at most once a day; a newer major version shows
 * the update dialog, anything else goes on to Home.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void tearDown() {
        System.clearProperty("firebase.database");
    }

    @Test
    public void newerMajorVersionShowsUpdateDialogWhoseExitFinishes() throws Exception {
        publish("version 2.0");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = controller.get();
        TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Pausing and resuming must not dismiss the dialog.
        controller.pause().resume();
        assertTrue(dialog.isShowing());
        assertEquals("Version 2.0 is available", shadowOf(dialog).getTitle().toString());
        assertEquals("Update", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Exit", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.waitUntil(activity::isFinishing);
        // Exit must start nothing, not even Home.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void sameMajorGoesHomeAndNoCheckIsMadeWithinADay() throws Exception {
        publish("version 1.5");
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestSupport.waitUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        assertHome(shadowOf(first).getNextStartedActivity());
        // The stored check time must fall within the last 60000 ms, so it was written by this run.
        assertTrue(Settings.getLastUpdateCheck(first) > System.currentTimeMillis() - 60000);

        // Within 24 h of that check, a newer version is not read.
        publish("version 2.0");
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertHome(shadowOf(second).getNextStartedActivity());
        // The condition is true at once; the call gives the wait helper a turn before the test
        // asserts that no dialog appeared.
        TestSupport.waitUntil(() -> true);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    private static void assertHome(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }

    /**
     * Writes to the same file on every call, so the second publish replaces 1.5 with 2.0; the text
     * becomes the movies_app_version field.
     */
    private static void publish(String version) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "firebase.json");
        Files.write(file.toPath(), ("{\"movies_app_version\": \"" + version + "\"}")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("firebase.database", file.getPath());
    }
}
