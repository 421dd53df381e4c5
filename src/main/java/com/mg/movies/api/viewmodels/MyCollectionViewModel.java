/*
 * Shows the stored MyMovie entries in a vertical list, bound to item_collection through BR.movie
 * with BR.listener for clicks. When there are no entries, it supplies fragment_movies as the empty
 * layout.
 */
package com.mg.movies.api.viewmodels;

import com.mg.movies.BR;
import com.mg.movies.R;
import com.mg.movies.database.models.MyMovie;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class MyCollectionViewModel extends RecyclerViewModel<MyMovie> {
    @Override
    public LayoutManagers.LayoutManagerFactory getLayoutManagerFactory(int orientation) {
        return LayoutManagers.linear();
    }

    @Override
    public int getEmptyLayout() {
        return R.layout.fragment_movies;
    }

    @Override
    public int getItemLayoutResource() {
        return R.layout.item_collection;
    }

    @Override
    public int getVariableId() {
        return BR.movie;
    }

    @Override
    public int getItemListenerId() {
        return BR.listener;
    }
}
