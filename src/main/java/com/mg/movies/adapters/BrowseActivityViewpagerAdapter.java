/*
 * Feeds a pager whose page count and titles come from the caller's array, with the genre list at
 * position 0.
 */
package com.mg.movies.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mg.movies.fragments.GenresFragment;
import com.mg.movies.fragments.PopularMoviesFragment;

public class BrowseActivityViewpagerAdapter extends FragmentStatePagerAdapter {
    public String[] pages;

    public BrowseActivityViewpagerAdapter(String[] pages, FragmentManager fm) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // Every position other than 0 builds a PopularMoviesFragment, so a longer pages array
        // repeats that page.
        if (position == 0)
            return new GenresFragment();
        return new PopularMoviesFragment();
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages[position];
    }
}
