/*
 * Shows genres in a vertical linear list, binding each to item_genre through BR.genre and a
 * listener through BR.listener. The optional column count is only passed on to RecyclerViewModel;
 * the layout manager chosen here is linear either way.
 */
package com.mg.movies.api.viewmodels;

import com.mg.movies.BR;
import com.mg.movies.R;
import com.mg.movies.api.models.Genre;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class Genres extends RecyclerViewModel<Genre> {

    public Genres() {
        super();
    }

    public Genres(int columnCount) {
        super(columnCount);
    }

    @Override
    public LayoutManagers.LayoutManagerFactory getLayoutManagerFactory(int orientation) {
        return LayoutManagers.linear();
    }

    @Override
    public int getItemLayoutResource() {
        return R.layout.item_genre;
    }

    @Override
    public int getVariableId() {
        return BR.genre;
    }

    @Override
    public int getItemListenerId() {
        return BR.listener;
    }
}
