/*
 * Lists MovieReleaseDateCollection rows vertically, binding each to item_release_dates through
 * BR.movieReleaseDate; each row then lays out its own countries horizontally. Both constructors
 * only forward to RecyclerViewModel.
 */
package com.mg.movies.api.viewmodels;

import com.mg.movies.BR;
import com.mg.movies.R;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class MovieReleaseDatesViewModel extends RecyclerViewModel<MovieReleaseDateCollection> {

    public MovieReleaseDatesViewModel() {
        super();
    }

    public MovieReleaseDatesViewModel(int columnCount) {
        super(columnCount);
    }

    @Override
    public LayoutManagers.LayoutManagerFactory getLayoutManagerFactory(int orientation) {
        return LayoutManagers.linear();
    }

    @Override
    public int getItemLayoutResource() {
        return R.layout.item_release_dates;
    }

    @Override
    public int getVariableId() {
        return BR.movieReleaseDate;
    }

    @Override
    public int getItemListenerId() {
        return 0;
    }
}
