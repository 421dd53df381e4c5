/*
 * Builds the six movie detail tabs (media, info, release dates, cast, reviews and similar movies),
 * with titles and count taken from the array handed to the constructor. Its one piece of state,
 * currentItemForMediaFragment, is set by the owner and passed to the MediaFragment as its starting
 * item.
 */
package com.mg.movies.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mg.movies.fragments.MediaFragment;
import com.mg.movies.fragments.MovieCastFragment;
import com.mg.movies.fragments.MovieInfoFragment;
import com.mg.movies.fragments.MovieReleaseDatesFragment;
import com.mg.movies.fragments.ReviewsListFragment;
import com.mg.movies.fragments.SimilarMoviesFragment;

public class MovieDetailsViewpagerAdapter extends FragmentStatePagerAdapter {

    private final String[] pageTitles;
    private int currentItemForMediaFragment;

    public MovieDetailsViewpagerAdapter(String[] pages, FragmentManager fm) {
        super(fm);
        pageTitles = pages;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // The index travels in the fragment's arguments under current_item, so it is read
                // only when a new MediaFragment is created; one the pager already holds keeps its
                // old value.
                MediaFragment mediaFragment = new MediaFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("current_item", currentItemForMediaFragment);
                mediaFragment.setArguments(bundle);
                return mediaFragment;
            case 1:
                return new MovieInfoFragment();
            case 2:
                return new MovieReleaseDatesFragment();
            case 3:
                return new MovieCastFragment();
            case 4:
                return new ReviewsListFragment();
            case 5:
                return new SimilarMoviesFragment();
            default:
                return new Fragment();
        }
    }

    /**
     * Call this before position 0 is created for the value to take effect; until then it is 0.
     */
    public void setCurrentItemForMediaFragment(int currentItem) {
        this.currentItemForMediaFragment = currentItem;
    }

    @Override
    public int getCount() {
        return pageTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pageTitles[position];
    }
}
