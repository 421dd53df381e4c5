/*
 * Stand-in for Google Mobile Ads (AdMob): a full-screen ad. No ad network is reached, so no ad
 * ever loads and its listener is never called.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;
    private boolean loading;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Serves no ad: the request is never answered, neither loaded nor failed.
     */
    public void loadAd(AdRequest adRequest) {
        loading = true;
    }

    /**
     * True once an ad was asked for, since the request is never answered.
     */
    public boolean isLoading() {
        return loading;
    }

    /**
     * Always false, since no ad is ever served.
     */
    public boolean isLoaded() {
        return false;
    }

    /**
     * Shows nothing, as no ad is ever loaded.
     */
    public void show() {
    }
}
