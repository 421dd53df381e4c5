/*
 * Shows a vertical staggered grid of images, three columns wide, binding each Image to the item
 * layout through the image variable.
 */
package com.mg.movies.api.viewmodels;

import android.support.v7.widget.StaggeredGridLayoutManager;

import com.google.gson.annotations.SerializedName;
import com.mg.movies.BR;
import com.mg.movies.R;
import com.mg.movies.api.models.Image;

import java.util.ArrayList;
import java.util.List;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class StaggeredImageList extends RecyclerViewModel<Image> {

    @SerializedName("posters")
    public List<Image> posters = new ArrayList<>();

    @Override
    public LayoutManagers.LayoutManagerFactory getLayoutManagerFactory(int orientation) {
        return LayoutManagers.staggeredGrid(3, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    public int getItemLayoutResource() {
        return R.layout.item_movie_image;
    }

    @Override
    public int getItemListenerId() {
        return BR.listener;
    }

    @Override
    public int getVariableId() {
        return BR.image;
    }
}
