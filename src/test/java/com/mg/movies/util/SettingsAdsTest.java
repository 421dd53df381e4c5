/*
 * Builds each screen in SCREENS through a full Robolectric setup and checks the visibility of its
 * adView. It then reads Settings' private static interstitialAd field to see whether an
 * interstitial was created. setUp caches the configuration, turns tutorials off and clears that
 * static field, because the field outlives a single test.
 */
package com.mg.movies.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Application;
import android.support.design.widget.NavigationView;
import android.view.View;

import com.mg.movies.R;
import com.mg.movies.TestSupport;
import com.mg.movies.activities.AboutActivity;
import com.mg.movies.activities.BrowseMoviesActivity;
import com.mg.movies.activities.MainActivity;
import com.mg.movies.activities.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

/**
 * Screens with a banner request it for non-premium users (it stays visible, waiting)
 * and hide it for premium users, who get no interstitial either.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsAdsTest {

    /**
     * Every screen listed here must have a view with id adView. Otherwise findViewById returns
     * null and the test fails.
     */
    private static final List<Class<? extends Activity>> SCREENS = Arrays.asList(
            MainActivity.class, AboutActivity.class, SettingsActivity.class,
            BrowseMoviesActivity.class);

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TestSupport.cacheConfiguration(app);
        Settings.setWillShowAllTutorials(app, false);
        ReflectionHelpers.setStaticField(Settings.class, "interstitialAd", null);
    }

    @Test
    public void nonPremiumScreensRequestBannerAndInterstitial() {
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            // The banner's request is never answered, so nothing hides it and it stays VISIBLE.
            assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        }
        // After the loop the field is non-null, so at least one screen created the interstitial
        // during setup.
        assertNotNull(ReflectionHelpers.getStaticField(Settings.class, "interstitialAd"));
    }

    @Test
    public void premiumScreensHideBannerAndRequestNoInterstitial() {
        // This is set before any screen is built, because each screen reads the flag while it is
        // set up.
        Settings.setPremiumVersion(app, true);
        for (Class<? extends Activity> screen : SCREENS) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
            // On Home, the drawer's browse action is also triggered, so the null check below
            // covers that navigation as well.
            if (activity instanceof MainActivity) {
                ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu()
                        .performIdentifierAction(R.id.nav_browse, 0);
            }
        }
        // The field is still null: neither building the screens nor the browse action created an
        // interstitial.
        assertNull(ReflectionHelpers.getStaticField(Settings.class, "interstitialAd"));
    }
}
