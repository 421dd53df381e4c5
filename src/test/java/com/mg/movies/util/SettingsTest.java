/*
 * Exercises the static helpers of Settings against the application's default SharedPreferences.
 * Values are written directly by key and read back through Settings. The image checks need the
 * system property tmdb.image.url at a fixed base, so setUp sets it and tearDown restores the value
 * captured when the test instance was built.
 */
package com.mg.movies.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.mg.movies.api.models.Image;
import com.mg.movies.api.models.Movie;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.GregorianCalendar;
import java.util.stream.Collectors;
import java.util.stream.LongStream;

/** Settings' rules: image addresses by quality, number and date strings, saved image names, and the stored preferences. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    /**
     * This is captured at construction, before setUp replaces it. An unset property is restored as
     * an empty string.
     */
    private final String imageUrl = System.getProperty("tmdb.image.url", "");

    @Before
    public void setUp() {
        System.setProperty("tmdb.image.url", "http://img/t/p/");
    }

    @After
    public void tearDown() {
        System.setProperty("tmdb.image.url", imageUrl);
    }

    @Test
    public void imageAddressesFollowTheQualities() {
        String[] expected = {"~w780/p ~w1280/b ~w342/p ~w300/b", "~w500/p ~w780/b ~w500/p ~w780/b",
            "~w342/p ~w300/b ~original/p ~original/b"};
        // For q=1, display quality 1 gives poster w780 and backdrop w1280, and save quality 3
        // gives w342 and w300. For q=3, save quality 1 gives original for both images. Display
        // quality 3 and save quality 3 use the same sizes, as do both qualities 2.
        for (int q = 1; q <= 3; q++) {
            // saving follows the saved image quality, not the display one
            prefs.edit().putString("key_display_image_quality", "" + q)
                .putString("key_save_image_quality", "" + (4 - q)).apply();
            // The base address is replaced by ~ so that each expected string shows only size and
            // path. The boolean of getSaveImage picks poster sizes for true and backdrop sizes for
            // false.
            assertEquals(expected[q - 1], (Settings.getPosterUrl(context, "/p") + " " + Settings.getBackdropUrl(context, "/b")
                + " " + Settings.getSaveImage(context, "/p", true) + " " + Settings.getSaveImage(context, "/b", false))
                .replace("http://img/t/p/", "~"));
        }
    }

    @Test
    public void numbersAndDatesAreShortened() {
        // Values below 1000 stay whole. Larger ones are cut down, not rounded, so 1999 gives 1K
        // and 2500000 gives 2M. The negative -5000 is kept as it is.
        assertEquals("999 1K 1K 2M 1B -5000", LongStream.of(999, 1000, 1999, 2500000, 1000000000L, -5000)
            .mapToObj(Settings::getNumberString).collect(Collectors.joining(" ")));
        // A null date gives the placeholder instead of failing.
        assertEquals("---", Settings.getDate(null, context));
        // GregorianCalendar months count from zero, so 2 is March.
        assertEquals("Thursday 5 March 2020", Settings.getDate(new GregorianCalendar(2020, 2, 5).getTime(), context));
    }

    @Test
    public void savedImageNamesCountOnPerTitleAndKind() throws Exception {
        Movie movie = new Movie();
        movie.title = "A.B+(C)";
        // With no matching files yet, the counter starts at 1. The dot, plus sign and brackets of
        // the title are kept as they are.
        assertEquals("A.B+(C)_poster_1.jpg", Settings.createImageName(image("poster"), movie));
        File dir = new File(Settings.IMAGES_SAVE_DIRECTORY);
        // The next number is one above the highest number with the same title and kind: 3+1=4 for
        // posters and 7+1=8 for backdrops. AxBC_poster_9 would match the title read as a regular
        // expression, so it checks that the title is taken literally.
        for (String name : new String[]{"A.B+(C)_poster_1.jpg", "A.B+(C)_poster_3.jpg",
            "AxBC_poster_9.jpg", "A.B+(C)_backdrop_7.jpg"}) {
            new File(dir, name).createNewFile();
        }
        assertEquals("A.B+(C)_poster_4.jpg", Settings.createImageName(image("poster"), movie));
        assertEquals("A.B+(C)_backdrop_8.jpg", Settings.createImageName(image("backdrop"), movie));
    }

    @Test
    public void preferencesKeepTheirDefaultsAndChoices() {
        // Language and region both default to empty strings, so the joined value is only the
        // slash.
        assertEquals("/", Settings.getLanguage(context) + "/" + Settings.getRegion(context));
        prefs.edit().putString("key_language", "fr").putString("key_region", "JP").apply();
        assertEquals("fr/JP", Settings.getLanguage(context) + "/" + Settings.getRegion(context));
        // The automatic region is stored as an empty string.
        Settings.changeRegionToAuto(context);
        assertEquals("", Settings.getRegion(context));

        // With no poster saved, the result is an empty string.
        assertEquals("", Settings.getPoster(context));
        Settings.setPoster(context, image("poster"));
        // A poster is stored at w500 and a backdrop at w780, each under the image base set in
        // setUp.
        assertEquals("http://img/t/p/w500/x.jpg", Settings.getPoster(context));
        Settings.setPoster(context, image("backdrop"));
        assertEquals("http://img/t/p/w780/x.jpg", Settings.getPoster(context));

        assertFalse(Settings.isPremiumVersion(context));
        Settings.setPremiumVersion(context, true);
        assertTrue(Settings.isPremiumVersion(context));
        // setPremiumVersion writes true under this preference key, and loadAds then gives false.
        assertTrue(prefs.getBoolean("b686fdc150d27c6db443774bbbff03c1", false));
        assertFalse(Settings.loadAds(context));

        assertTrue(Settings.isFirstOpen(context));
        Settings.setNotFirstOpen(context);
        assertFalse(Settings.isFirstOpen(context));
        // -1 means no check has been recorded. After setLastUpdateCheck, the stored time must be
        // within a minute of now.
        assertEquals(-1, Settings.getLastUpdateCheck(context));
        Settings.setLastUpdateCheck(context);
        assertTrue(Math.abs(System.currentTimeMillis() - Settings.getLastUpdateCheck(context)) < 60000);
        // Auto play defaults to 1, and the stored string preference is read back as an int.
        assertEquals(1, Settings.getAutoPlayPreference(context));
        prefs.edit().putString("key_auto_play_videos", "3").apply();
        assertEquals(3, Settings.getAutoPlayPreference(context));

        // The default of true in getBoolean shows any key returned by Showcase.getAll that was not
        // written as false.
        Settings.setWillShowAllTutorials(context, false);
        for (String key : Showcase.getAll()) {
            assertFalse(prefs.getBoolean(key, true));
        }
    }

    /**
     * Gson's fromJson reads leniently, so the unquoted key and single quotes parse. /x.jpg gives
     * the x.jpg in the expected addresses. imageType is set by hand because poster and backdrop
     * pick different sizes.
     */
    private static Image image(String type) {
        Image image = new Gson().fromJson("{file_path: '/x.jpg'}", Image.class);
        image.imageType = type;
        return image;
    }
}
