/*
 * Paged list of popular movies, fetched from TheMovieDB one page at a time, using the no-cache
 * client when the load must bypass the cache.
 */
package com.mg.movies.fragments;

import com.mg.movies.api.TheMovieDB;

/**
 * Display a list of Popular movies
 */
public class PopularMoviesFragment extends PosterMovieListFragment {

  @Override
  public void loadResource(boolean usingCache, int pageNumber) {
    TheMovieDB theMovieDB;
    if (usingCache) {
      theMovieDB = new TheMovieDB(getContext());
    } else {
      theMovieDB = TheMovieDB.noCache(getContext());
    }
    theMovieDB.getPopular(pageNumber, this);
  }
}
