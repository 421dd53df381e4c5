/*
 * Stand-in for Google Mobile Ads (AdMob): there is no ad network here, so initializing does
 * nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationCode) {
    }
}
