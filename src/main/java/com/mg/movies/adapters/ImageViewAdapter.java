/*
 * Turns a list of images into swipeable preview pages, one ImagePreviewFragment per image, built
 * from the list entry at the same position.
 */
package com.mg.movies.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mg.movies.api.models.Image;
import com.mg.movies.fragments.ImagePreviewFragment;
import com.mg.surblime.ui.SurblimeFragmentStatePagerAdapter;

import java.util.ArrayList;

public class ImageViewAdapter extends SurblimeFragmentStatePagerAdapter<ImagePreviewFragment> {
    /**
     * Kept as the caller's own list; getItem and getCount both index into it.
     */
    private final ArrayList<Image> images;

    public ImageViewAdapter(FragmentManager fm, ArrayList<Image> images) {
        super(fm);
        this.images = images;
    }

    @Override
    public Fragment getItem(int position) {
        return ImagePreviewFragment.newInstance(images.get(position));
    }

    @Override
    public int getCount() {
        return images.size();
    }
}
