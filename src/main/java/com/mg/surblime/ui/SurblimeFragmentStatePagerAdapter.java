package com.mg.surblime.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * A {@link FragmentStatePagerAdapter} whose pages are {@code F} fragments.
 */
public abstract class SurblimeFragmentStatePagerAdapter<F extends Fragment> extends FragmentStatePagerAdapter {

    public SurblimeFragmentStatePagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
