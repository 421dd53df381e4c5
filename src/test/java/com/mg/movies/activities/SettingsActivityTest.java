/*
 * Builds SettingsActivity after caching a configuration through TestSupport and seeding language
 * fr, region JP and auto-play 2 in the default preferences, then keeps the settings fragment for
 * the tests. list fetches a ListPreference by key. The tests check entries and summaries derived
 * from the configuration and the stored values, a font change with its restart dialog, the
 * tutorial reset, and the last entry leading to About.
 */
package com.mg.movies.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceScreen;

import com.mg.movies.R;
import com.mg.movies.TestSupport;
import com.mg.movies.util.Showcase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Choices from the cached configuration, summaries, font restart, tutorials.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
    /**
     * Set in setUp after the activity is built; every test reads preferences through it.
     */
    private PreferenceFragmentCompat settings;

    @Before
    public void setUp() throws Exception {
        TestSupport.cacheConfiguration(context);
        // Committed before the activity is built, so the summaries can reflect these values when
        // the screen is created.
        preferences.edit().putString("key_language", "fr").putString("key_region", "JP")
                .putString("key_auto_play_videos", "2").commit();
        settings = (PreferenceFragmentCompat) Robolectric.buildActivity(SettingsActivity.class).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.settingsFragment);
    }

    private ListPreference list(String key) {
        return (ListPreference) settings.findPreference(key);
    }

    @Test
    public void choicesComeFromTheConfigurationAndSummariesFollowThem() {
        ListPreference region = list("key_region");
        // 19 entries: Auto, with value xx, first, then 18 regions.
        assertEquals(19, region.getEntries().length);
        assertEquals("Auto", region.getEntries()[0]);
        assertEquals("xx", region.getEntryValues()[0]);
        // The stored code fr is summarised by its name, French.
        assertEquals("French", list("key_language").getSummary());
        List<CharSequence> languages = Arrays.asList(list("key_language").getEntries());
        assertEquals("No Language", languages.get(languages.size() - 1));
        List<CharSequence> named = languages.subList(0, languages.size() - 1);
        // No Language stays last, and the other names must already be in order, so a sorted copy
        // of them equals the original.
        assertEquals(named.stream().sorted().collect(Collectors.toList()), named);
        assertEquals("Japan", region.getSummary());
        assertEquals("Wi-Fi and mobile data", list("key_auto_play_videos").getSummary());
        // callChangeListener runs the listener as a user choice would and must accept SE; setValue
        // then stores it, and the summary must follow.
        assertTrue(region.callChangeListener("SE"));
        region.setValue("SE");
        assertEquals("Sweden", region.getSummary());
    }

    @Test
    public void fontChangeOffersARestartAndTutorialsCanShowAgain() throws Exception {
        ListPreference font = list("key_font");
        // Font value 3 must be summarised as Josefin Sans.
        assertTrue(font.callChangeListener("3"));
        font.setValue("3");
        assertEquals("Josefin Sans", font.getSummary());
        // Accepting the restart dialog must start SettingsActivity again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> shadowOf(settings.getActivity()).peekNextStartedActivity() != null);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(settings.getActivity()).getNextStartedActivity().getComponent().getClassName());
        settings.findPreference("key_tutorial_preference").performClick();
        // The tutorial entry must set every Showcase key to true.
        for (String tutorial : Showcase.getAll()) {
            assertTrue(tutorial, preferences.getBoolean(tutorial, false));
        }
        assertEquals("The tutorials will show again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutEntryStartsTheAboutScreen() {
        PreferenceScreen screen = settings.getPreferenceScreen();
        // About is the last entry on the screen.
        screen.getPreference(screen.getPreferenceCount() - 1).performClick();
        assertEquals(AboutActivity.class.getName(),
                shadowOf(settings.getActivity()).getNextStartedActivity().getComponent().getClassName());
    }
}
