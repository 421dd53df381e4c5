/*
 * Lists the release dates of the movie carried in the host activity's "movie_id" extra, grouped as
 * MovieReleaseDateCollection items and fetched by id through TheMovieDB. The base collection
 * fragment drives loading, and taps on entries have no action.
 */
package com.mg.movies.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.mg.movies.api.TheMovieDB;
import com.mg.movies.api.models.Movie;
import com.mg.movies.api.viewmodels.MovieReleaseDateCollection;
import com.mg.movies.api.viewmodels.MovieReleaseDatesViewModel;
import com.mg.surblime.ui.ResourceCollectionFragment;

/**
 * Display a list of Release dates for a given movie
 */
public class MovieReleaseDatesFragment extends ResourceCollectionFragment<MovieReleaseDatesViewModel, MovieReleaseDateCollection> {

  private Movie movie;

  public MovieReleaseDatesFragment() {
    super(MovieReleaseDatesViewModel.class);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The movie must be read here, before the base fragment calls loadResource, which reads
    // movie.id.
    movie = getActivity().getIntent().getParcelableExtra("movie_id");
  }

  @Override
  public void loadResource(boolean usingCache) {
    TheMovieDB theMovieDB;
    // Chooses between the cached client and the no-cache client depending on whether this load may
    // use the cache.
    if (usingCache) {
      theMovieDB = new TheMovieDB(getContext());
    } else {
      theMovieDB = TheMovieDB.noCache(getContext());
    }

    theMovieDB.getMovieReleaseDates(movie.id, this);
  }

  /**
   * Tapping a release-date group has no action.
   */
  @Override
  public void onItemClick(View view, MovieReleaseDateCollection item, int position) {

  }
}
