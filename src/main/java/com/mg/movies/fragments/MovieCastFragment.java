/*
 * Lists the cast of the movie carried in the host activity's "movie_id" extra. The base collection
 * fragment calls loadResource, which fetches the cast through TheMovieDB with this fragment as the
 * callback. Taps on cast entries do nothing.
 */
package com.mg.movies.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.mg.movies.api.TheMovieDB;
import com.mg.movies.api.models.Cast;
import com.mg.movies.api.models.Movie;
import com.mg.movies.api.viewmodels.CastViewModel;
import com.mg.surblime.ui.ResourceCollectionFragment;

/**
 * Display a list of cast for a given movie
 */
public class MovieCastFragment extends ResourceCollectionFragment<CastViewModel, Cast> {

  private Movie movie;

  public MovieCastFragment() {
    super(CastViewModel.class);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read in onCreate, before loadResource dereferences movie.id.
    movie = getActivity().getIntent().getParcelableExtra("movie_id");
  }

  @Override
  public void loadResource(boolean usingCache) {
    TheMovieDB theMovieDB;
    // The cached client is used for normal loads and the no-cache client for refreshes that bypass
    // the cache.
    if (usingCache) {
      theMovieDB = new TheMovieDB(getContext());
    } else {
      theMovieDB = TheMovieDB.noCache(getContext());
    }
    theMovieDB.getMovieCast(movie.id, this);
  }

  /**
   * Tapping a cast entry has no action.
   */
  @Override
  public void onItemClick(View view, Cast item, int position) {
  }
}
