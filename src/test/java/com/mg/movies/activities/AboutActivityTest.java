/*
 * Builds the About activity, taps buttons found by their shown text, and checks the intents they
 * start, unwrapping those sent through a chooser. The premium test uses a subclass that records
 * the billing response code before passing it on. It then calls onPurchasesUpdated directly with a
 * successful purchase. Finally it builds a fresh AboutActivity to show that the premium state
 * outlives the activity that recorded it.
 */
package com.mg.movies.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.mg.movies.R;
import com.mg.movies.TestSupport;
import com.mg.movies.util.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The About tab's entries; the Contact and credits tab's list and e-mail. From About,
 * the premium button runs the store's purchase flow; a purchase hides the button.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    private AboutActivity activity;

    /** 0: About, 1: Contact and credits. */
    private View tab(int page) {
        // Relies on the fragment manager listing the pager's fragments in page order.
        return activity.getSupportFragmentManager().getFragments().get(page).getView();
    }

    /** Taps a button; returns the intent started, out of its chooser. */
    private Intent tap(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // found.get(0) throws when no view carries the text, so a missing button fails the test
        // here.
        found.get(0).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap reads only what that
        // tap started.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // A null intent, meaning nothing was started, is returned as it is. A chooser is replaced
        // by the intent it wraps under EXTRA_INTENT.
        return intent == null || !Intent.ACTION_CHOOSER.equals(intent.getAction())
                ? intent : (Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void entriesOpenTheirPagesAndCreditsAreListed() throws Exception {
        activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        View about = tab(0);
        assertEquals("market://details?id=com.mg.movies", tap(about, "Rate the app").getDataString());
        assertTrue(tap(about, "Share the app").getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.mg.movies"));
        assertEquals("https://www.facebook.com/example.page", tap(about, "Like us on Facebook").getDataString());
        assertEquals("mailto:movies@example.com", tap(about, "Write us an e-mail").getDataString());
        assertEquals("https://privacy-policy.example/", tap(about, "Privacy policy").getDataString());
        View contact = tab(1);
        RecyclerView credits = contact.findViewById(R.id.recyclerView);
        // The credits list is filled after setup, so the count is read only once a row has been
        // laid out.
        TestSupport.waitUntil(() -> credits.getChildCount() > 0);
        // Seven credit entries are expected in the adapter, whether laid out or not.
        assertEquals(7, credits.getAdapter().getItemCount());
        assertEquals("mailto:movies@example.com", tap(contact, "Write us an e-mail").getDataString());
    }

    @Test
    public void premiumButtonRunsBillingAndPurchaseHidesIt() throws Exception {
        BillingAboutActivity activity =
                Robolectric.buildActivity(BillingAboutActivity.class).setup().get();
        // The premium entry does not show right after setup, so the test waits for it before
        // tapping.
        TestSupport.waitUntil(() -> find(activity, R.string.fragment_about_premium) != null);
        find(activity, R.string.fragment_about_premium).performClick();
        // Waits for the fragment that the premium button shows, which the activity adds under the
        // tag looked up here.
        TestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("") != null);
        activity.getSupportFragmentManager().findFragmentByTag("").getView()
                .findViewById(R.id.buyButton).performClick();
        TestSupport.waitUntil(() -> activity.billingAnswer != null);
        // In this environment the purchase flow answers USER_CANCELED, and premium must stay off
        // after that answer.
        assertEquals(BillingClient.BillingResponse.USER_CANCELED, (int) activity.billingAnswer);
        assertFalse(Settings.isPremiumVersion(activity));

        // Acts as a completed purchase by delivering OK with a purchase named premium_version
        // straight to the listener.
        activity.onPurchasesUpdated(BillingClient.BillingResponse.OK,
                Collections.singletonList(new Purchase("premium_version")));
        assertTrue(Settings.isPremiumVersion(activity));
        // A successful purchase should turn premium on at once and show a dialog with this title.
        assertEquals("Premium version",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // A new activity reads premium from Settings. Its e-mail entry shows that the content has
        // loaded, and the premium button must be gone.
        AboutActivity next = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TestSupport.waitUntil(() -> find(next, R.string.fragment_about_email) != null
                && find(next, R.string.fragment_about_premium) == null);
    }

    /** The shown view with the text, or null. */
    private static View find(Activity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text),
                View.FIND_VIEWS_WITH_TEXT);
        // Takes the first match when several views carry the text.
        return found.isEmpty() ? null : found.get(0);
    }

    /** About, noting the billing answer. */
    public static class BillingAboutActivity extends AboutActivity {
        /**
         * Boxed so that null means no answer yet, which is what waitUntil polls for.
         */
        Integer billingAnswer;

        @Override
        public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
            // Recorded before the superclass handles the answer.
            billingAnswer = responseCode;
            super.onPurchasesUpdated(responseCode, purchases);
        }
    }
}
