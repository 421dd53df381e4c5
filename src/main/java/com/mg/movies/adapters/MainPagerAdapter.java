/*
 * Backs two kinds of pager with the same five slots. In icon mode each page shows one drawable
 * from the icons array; otherwise each position builds one movie list fragment. The page count is
 * always the length of icons, so both modes have five pages, and a titles array, when given, must
 * cover positions 0 to 4.
 */
package com.mg.movies.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.mg.movies.R;
import com.mg.movies.fragments.IconFragment;
import com.mg.movies.fragments.MoviesNowPlayingFragment;
import com.mg.movies.fragments.MyMoviesFragment;
import com.mg.movies.fragments.RecommendedMoviesFragment;
import com.mg.movies.fragments.TopRatedMoviesFragment;
import com.mg.movies.fragments.UpcomingMoviesFragment;

public class MainPagerAdapter extends FragmentStatePagerAdapter {

    public String[] pages;
    boolean iconViewPager = false;

    public MainPagerAdapter(FragmentManager fm, boolean iconViewPager) {
        super(fm);
        this.iconViewPager = iconViewPager;
    }

    /**
     * Titles come only from this constructor, and it always selects the fragment mode rather than
     * icon mode.
     */
    public MainPagerAdapter(String[] pages, FragmentManager fm) {
        this(fm, false);
        this.pages = pages;
    }

    public static final int[] icons = new int[]{R.drawable.movie, R.drawable.upcoming, R.drawable.top_rated, R.drawable.recommendations, R.drawable.now_playing};

    @Override
    public Fragment getItem(int position) {
        // Icon mode skips the switch below and indexes icons directly, e.g. position 2 shows
        // top_rated.
        if (iconViewPager)
            return IconFragment.newInstance(icons[position]);
        switch (position) {
            case 0:
                return new MyMoviesFragment();
            case 1:
                return new UpcomingMoviesFragment();
            case 2:
                return new TopRatedMoviesFragment();
            case 3:
                return new RecommendedMoviesFragment();
            case 4:
                return new MoviesNowPlayingFragment();
            default:
                return new Fragment();
        }
    }

    @Override
    public int getCount() {
        return icons.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages[position];
    }
}
