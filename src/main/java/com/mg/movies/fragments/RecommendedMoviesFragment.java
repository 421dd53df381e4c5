/*
 * Paged list of recommended movies fetched from TheMovieDB, showing a recommendation-specific
 * empty layout when nothing comes back.
 */
package com.mg.movies.fragments;

import com.mg.movies.R;
import com.mg.movies.api.TheMovieDB;
import com.mg.movies.api.viewmodels.PosterMovieList;

/**
 * Display a list of recommended {@link com.mg.movies.api.models.Movie}
 */
public class RecommendedMoviesFragment extends PosterMovieListFragment {



  @Override
  public void loadResource(boolean usingCache, int pageNumber) {
    TheMovieDB theMovieDB;
    if (usingCache) {
      theMovieDB = new TheMovieDB(getContext());
    } else {
      theMovieDB = TheMovieDB.noCache(getContext());
    }

    theMovieDB.getRecommended(pageNumber, this);
  }

  @Override
  public void onSuccess(PosterMovieList resource) {
    super.onSuccess(resource);
    // The empty layout is set after each load, so it is in place whenever the returned list turns
    // out to be empty.
    setEmptyLayout(R.layout.empty_recommended);
  }
}
