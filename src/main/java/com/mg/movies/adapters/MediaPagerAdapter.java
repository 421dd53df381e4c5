/*
 * Provides the media tabs for a movie: images, trailers and featurettes at positions 0, 1 and 2.
 * Titles and page count are read once from the media_tabs string array.
 */
package com.mg.movies.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mg.movies.R;
import com.mg.movies.fragments.FeaturettesFragment;
import com.mg.movies.fragments.ImagesFragment;
import com.mg.movies.fragments.TrailersFragment;

public class MediaPagerAdapter extends FragmentStatePagerAdapter {

    private final String[] pageTitles;

    public MediaPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        pageTitles = context.getResources().getStringArray(R.array.media_tabs);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions past 2 that media_tabs allows get an empty Fragment, so the array and this
        // switch must list the same tabs in the same order.
        switch (position) {
            case 0:
                return new ImagesFragment();
            case 1:
                return new TrailersFragment();
            case 2:
                return new FeaturettesFragment();
            default:
                return new Fragment();
        }
    }

    @Override
    public int getCount() {
        return pageTitles.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }
}
