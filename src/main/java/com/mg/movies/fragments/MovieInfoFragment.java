/*
 * Shows the details of the movie carried in the host activity's "movie_id" extra, loaded by id
 * through TheMovieDB into a MovieViewModel, with an ad banner placed under the view's adView
 * element.
 */
package com.mg.movies.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.mg.movies.R;
import com.mg.movies.api.TheMovieDB;
import com.mg.movies.api.models.Movie;
import com.mg.movies.api.viewmodels.MovieViewModel;
import com.mg.movies.util.Settings;
import com.mg.surblime.ui.ResourceFragment;

/**
 * Shows a movie info
 */
public class MovieInfoFragment extends ResourceFragment<MovieViewModel, Movie> {

  private Movie movie;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Needed before loadResource runs, since the request uses movie.id.
    movie = getActivity().getIntent().getParcelableExtra("movie_id");
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The banner is set up once the inflated view exists, because it needs the adView element from
    // it.
    Settings.createBanner(view.findViewById(R.id.adView));
  }

  public MovieInfoFragment() {
    super(MovieViewModel.class);
  }

  @Override
  public void loadResource(boolean usingCache) {
    TheMovieDB theMovieDB;
    // false selects the no-cache client, so the details are fetched fresh.
    if (usingCache) {
      theMovieDB = new TheMovieDB(getContext());
    } else {
      theMovieDB = TheMovieDB.noCache(getContext());
    }
    theMovieDB.getMovieDetails(movie.id, this);
  }

}
