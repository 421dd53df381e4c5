/*
 * Makes one welcome page per entry of the splash_messages string array, each a WelcomeFragment
 * holding that message.
 */
package com.mg.movies.adapters;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mg.movies.R;
import com.mg.movies.fragments.WelcomeFragment;
import com.mg.surblime.ui.SurblimeFragmentStatePagerAdapter;

public class WelcomeViewpagerAdapter extends SurblimeFragmentStatePagerAdapter<WelcomeFragment> {

    private final String[] messages;
    private final Context context;

    public WelcomeViewpagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        // The messages are read once here, so the page count and page content stay fixed for the
        // adapter's life.
        messages = context.getResources().getStringArray(R.array.splash_messages);
    }

    @Override
    public Fragment getItem(int position) {
        return WelcomeFragment.getInstance(messages[position]);
    }

    @Override
    public int getCount() {
        return messages.length;
    }
}
