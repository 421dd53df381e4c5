/*
 * Supplies the pages of a tabbed about screen: position 0 builds an AboutFragment and position 1 a
 * ContactAndCreditsFragment. Page count and tab titles both come from the about_tabs string array,
 * loaded once in the constructor.
 */
package com.mg.movies.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mg.movies.R;
import com.mg.movies.fragments.AboutFragment;
import com.mg.movies.fragments.ContactAndCreditsFragment;
import com.mg.surblime.ui.SurblimeFragmentStatePagerAdapter;

public class AboutViewpagerAdapter extends SurblimeFragmentStatePagerAdapter {

    private final String[] pageTitles;

    public AboutViewpagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        pageTitles = context.getResources().getStringArray(R.array.about_tabs);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position past 1 that the title array allows gets a plain empty Fragment, so adding a
        // title without a matching case here shows a blank page.
        switch (position) {
            case 0:
                return new AboutFragment();
            case 1:
                return new ContactAndCreditsFragment();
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
