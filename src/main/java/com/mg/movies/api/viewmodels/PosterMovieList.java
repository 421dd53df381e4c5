/*
 * Shows a paged grid of movie posters. It gives the base paged view model the grid factory, the
 * item layout and the binding variable ids it needs to render each Movie.
 */
package com.mg.movies.api.viewmodels;

import android.content.res.Configuration;

import com.mg.movies.BR;
import com.mg.movies.R;
import com.mg.movies.api.models.Movie;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class PosterMovieList extends PagedRecyclerViewModel<Movie> {

    @Override
    public LayoutManagers.LayoutManagerFactory getLayoutManagerFactory(int orientation) {
        // Landscape gets five columns and any other orientation gets three, so portrait shows a
        // grid three posters wide.
        return LayoutManagers.grid(orientation == Configuration.ORIENTATION_LANDSCAPE ? 5:3);
    }

    @Override
    public int getItemLayoutResource() {
        return R.layout.item_movie_poster;
    }

    @Override
    public int getItemListenerId() {
        return BR.listener;
    }

    @Override
    public int getVariableId() {
        return BR.movie;
    }
}
