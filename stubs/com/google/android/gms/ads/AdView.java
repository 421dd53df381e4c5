/*
 * Stand-in for Google Mobile Ads (AdMob): a banner view. No ad network is reached, so it stays
 * empty and its listener is never called.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * With no ad served there is nothing to show, so the banner takes no room.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(0, 0);
    }

    /**
     * Serves no ad: the request is never answered, neither loaded nor failed.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
