/*
 * Checks Home's drawer, tabs and purchase flow. setUp starts the test server and turns tutorials
 * off before each test builds its activity. The first test opens the drawer, reads its labels, the
 * tabs and the icon pager, starts Browse and Settings from menu items, then flips the dark-theme
 * switch and waits for Home's views to be rebuilt. The second uses BillingMainActivity, which
 * records the code passed to onPurchasesUpdated. It walks the Premium dialog through a cancelled
 * purchase and then a successful one, ending with a restart to Welcome and a new Home without the
 * Premium item.
 */
package com.mg.movies.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.Menu;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.mg.movies.R;
import com.mg.movies.TestSupport;
import com.mg.movies.dialogs.PremiumVersionDialog;
import com.mg.movies.util.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Home's drawer, tabs and dark-theme switch; the drawer's Premium dialog, the
 * billing flow, and a premium purchase that offers a restart and hides Premium from then on.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Runs before each test, so every activity built below starts with the server up and tutorials
     * disabled.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        Settings.setWillShowAllTutorials(RuntimeEnvironment.getApplication(), false);
    }

    @Test
    public void homeShowsDrawerAndTabsSwitchesThemeAndNavigates() throws Exception {
        ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // containsAll, not equals, because other drawer views may also carry text.
        TestSupport.waitUntil(() -> TestSupport.texts(navigation).containsAll(Arrays.asList(
                "Browse", "Settings", "Share", "Rate on Play Store", "Premium version",
                "Dark theme")));
        assertEquals(Arrays.asList("My movies", "Upcoming", "Top rated", "Recommended",
                "Now playing"), TestSupport.texts(activity.findViewById(R.id.tabLayout)));
        ViewPager icons = activity.findViewById(R.id.iconsViewPager);
        // Page 2 of the icon pager must carry top_rated as its resource_id, matching the third
        // tab, Top rated.
        assertEquals(R.drawable.top_rated, ((Fragment) icons.getAdapter().instantiateItem(icons, 2))
                .getArguments().getInt("resource_id"));

        Menu menu = navigation.getMenu();
        // performIdentifierAction runs the item's handler directly; each start is taken off with
        // getNextStartedActivity, so the following assertion sees only the next start.
        menu.performIdentifierAction(R.id.nav_browse, 0);
        assertStarted(BrowseMoviesActivity.class, shadowOf(activity).getNextStartedActivity());
        menu.performIdentifierAction(R.id.nav_settings, 0);
        assertStarted(SettingsActivity.class, shadowOf(activity).getNextStartedActivity());

        ((SwitchCompat) menu.findItem(R.id.nav_dark_theme).getActionView()).performClick();
        // The stored setting is checked at once, before the rebuilt screen is awaited.
        assertTrue(Settings.isDarkTheme(activity));
        // The wait ends when the controller's activity yields a different nav_view from the one
        // held, meaning Home's views were built again.
        TestSupport.waitUntil(() -> controller.get().findViewById(R.id.nav_view) != navigation);
        menu = ((NavigationView) controller.get().findViewById(R.id.nav_view)).getMenu();
        // The switch in the rebuilt menu must show the stored dark theme as on.
        assertTrue(((SwitchCompat) menu.findItem(R.id.nav_dark_theme).getActionView()).isChecked());
    }

    @Test
    public void premiumDialogRunsBillingAndPurchaseMakesThePremiumVersion() throws Exception {
        // The subclass is what lets the test see the billing response code.
        BillingMainActivity activity =
                Robolectric.buildActivity(BillingMainActivity.class).setup().get();
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        menu.performIdentifierAction(R.id.nav_premium, 0);
        // The Premium dialog is found under the empty tag.
        TestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("") != null);
        Fragment dialog = activity.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(dialog instanceof PremiumVersionDialog);
        dialog.getView().findViewById(R.id.buyButton).performClick();
        TestSupport.waitUntil(() -> activity.billingAnswer != null);
        // The first answer must be USER_CANCELED, and that must leave the premium flag off and the
        // Premium item visible.
        assertEquals(BillingClient.BillingResponse.USER_CANCELED, (int) activity.billingAnswer);
        assertFalse(Settings.isPremiumVersion(activity));
        assertTrue(menu.findItem(R.id.nav_premium).isVisible());

        // A successful purchase of premium_version is fed in directly instead of through the
        // billing client.
        activity.onPurchasesUpdated(BillingClient.BillingResponse.OK,
                Collections.singletonList(new Purchase("premium_version")));
        assertTrue(Settings.isPremiumVersion(activity));
        AlertDialog restart = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Premium version", shadowOf(restart).getTitle().toString());
        // Confirming the restart dialog must lead to WelcomeActivity.
        restart.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertStarted(WelcomeActivity.class, shadowOf(activity).getNextStartedActivity());

        // A Home built after the purchase must still hide Premium, so the change outlives the
        // activity that made the purchase.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(((NavigationView) next.findViewById(R.id.nav_view)).getMenu()
                .findItem(R.id.nav_premium).isVisible());
    }

    /**
     * Compares only the class name of the started component.
     */
    private static void assertStarted(Class<?> expected, Intent intent) {
        assertEquals(expected.getName(), intent.getComponent().getClassName());
    }

    /** Home, noting the billing answer. */
    public static class BillingMainActivity extends MainActivity {
        /**
         * Null until the first onPurchasesUpdated; the test waits on it becoming non-null.
         */
        Integer billingAnswer;

        @Override
        public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
            // The code is recorded before super runs, so it is set even if the parent's handling
            // throws.
            billingAnswer = responseCode;
            super.onPurchasesUpdated(responseCode, purchases);
        }
    }
}
