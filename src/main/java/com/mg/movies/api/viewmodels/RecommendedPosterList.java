/*
 * Same poster grid as PosterMovieList, but with its own empty-state layout.
 */
package com.mg.movies.api.viewmodels;

import com.mg.movies.R;

public class RecommendedPosterList extends PosterMovieList {

    @Override
    public int getEmptyLayout() {
        return R.layout.empty_recommended;
    }
}
