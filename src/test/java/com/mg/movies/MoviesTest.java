/*
 * Tests the font setting by writing the preference and calling the application's onCreate again to
 * act as a restart. It then reads the global Calligraphy default and the typeface of
 * WelcomeActivity's start button. The Calligraphy default is process-wide, so it is captured when
 * the test instance is built and restored after the test and between its two cases.
 */
package com.mg.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.mg.movies.activities.WelcomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/**
 * After a restart, the application applies the chosen font app-wide through Calligraphy
 * ("2" Quicksand); "1" keeps the system font.
 */
@RunWith(RobolectricTestRunner.class)
public class MoviesTest {

    private static final String QUICKSAND = "fonts/Quicksand/Quicksand-Regular.ttf";

    private final Movies app = (Movies) RuntimeEnvironment.getApplication();
    /**
     * Taken when the instance is constructed, before any restart in this test changes the global
     * config.
     */
    private final CalligraphyConfig initial = CalligraphyConfig.get();

    @After
    public void tearDown() {
        CalligraphyConfig.initDefault(initial);
    }

    @Test
    public void fontTwoAppliesQuicksandAndFontOneKeepsSystemFont() {
        // Loaded from the same asset path, so it can be compared with the typeface the button
        // gets.
        Typeface quicksand = TypefaceUtils.load(app.getAssets(), QUICKSAND);

        restartWithFont("2");
        assertEquals(QUICKSAND, CalligraphyConfig.get().getFontPath());
        assertEquals(quicksand, startButtonTypeface());

        // Reset here so the "1" case starts from the initial config and not from the Quicksand one
        // set just above.
        CalligraphyConfig.initDefault(initial);
        restartWithFont("1");
        assertNull(CalligraphyConfig.get().getFontPath());
        assertNotEquals(quicksand, startButtonTypeface());
    }

    private void restartWithFont(String font) {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(app.getString(R.string.key_font), font).commit();
        app.onCreate();
    }

    private Typeface startButtonTypeface() {
        // setup() takes the activity through creation to resumed, so its views are inflated under
        // the current font config.
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        return ((TextView) activity.findViewById(R.id.startButton)).getTypeface();
    }
}
