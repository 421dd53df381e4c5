/*
 * Holds the chips MovieViewModel builds, shown in one horizontal, non-reversed row, with each chip
 * bound to item_movie_info_fab through BR.movieFabInfo. FABMovieInfo overrides onClick itself, and
 * the listener id here is 0.
 */
package com.mg.movies.api.viewmodels;

import android.support.v7.widget.LinearLayoutManager;

import com.mg.movies.BR;
import com.mg.movies.R;
import com.mg.movies.api.models.FABMovieInfo;
import com.mg.surblime.FixedRecyclerViewModel;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class FABMovieInfoList extends FixedRecyclerViewModel<FABMovieInfo> {
    @Override
    public LayoutManagers.LayoutManagerFactory getLayoutManagerFactory(int orientation) {
        return LayoutManagers.linear(LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public int getItemLayoutResource() {
        return R.layout.item_movie_info_fab;
    }

    @Override
    public int getVariableId() {
        return BR.movieFabInfo;
    }

    @Override
    public int getItemListenerId() {
        return 0;
    }
}
