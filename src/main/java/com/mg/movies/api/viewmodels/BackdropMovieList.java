/*
 * Shows paged movies as backdrop cards in a grid. Each movie is bound to item_movie_backdrop
 * through BR.movie, and its listener through BR.listener.
 */
package com.mg.movies.api.viewmodels;

import android.content.res.Configuration;

import com.mg.movies.BR;
import com.mg.movies.R;
import com.mg.movies.api.models.Movie;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class BackdropMovieList extends PagedRecyclerViewModel<Movie> {
    @Override
    public LayoutManagers.LayoutManagerFactory getLayoutManagerFactory(int orientation) {
        // Landscape gets 4 columns; portrait and any other orientation value get 2.
        return LayoutManagers.grid(((orientation == Configuration.ORIENTATION_LANDSCAPE) ? 4 : 2));
    }

    @Override
    public int getItemLayoutResource() {
        return R.layout.item_movie_backdrop;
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
