/*
 * Stand-in for Google Mobile Ads (AdMob): callbacks about an ad. The stand-in never serves an ad,
 * so none of them is ever called by it.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
