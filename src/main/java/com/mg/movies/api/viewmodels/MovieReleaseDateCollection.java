/*
 * Holds a fixed list of per-country release groups shown in one horizontal row, each bound to
 * item_release_date_country through BR.releaseDate. Each collection is itself one item of
 * MovieReleaseDatesViewModel, so it forms one row of that vertical list.
 */
package com.mg.movies.api.viewmodels;

import android.support.v7.widget.LinearLayoutManager;

import com.mg.movies.BR;
import com.mg.movies.R;
import com.mg.movies.api.models.MovieReleaseDate;
import com.mg.surblime.FixedRecyclerViewModel;

import java.util.Date;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class MovieReleaseDateCollection extends FixedRecyclerViewModel<MovieReleaseDate> {

    public Date releaseDate;

    @Override
    public LayoutManagers.LayoutManagerFactory getLayoutManagerFactory(int orientation) {
        return LayoutManagers.linear(LinearLayoutManager.HORIZONTAL, false);
    }

    @Override
    public int getItemLayoutResource() {
        return R.layout.item_release_date_country;
    }

    @Override
    public int getVariableId() {
        return BR.releaseDate;
    }

    @Override
    public int getItemListenerId() {
        return 0;
    }
}
