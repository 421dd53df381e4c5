/*
 * Paged list of reviews for the movie carried in the host activity's "movie_id" extra. The paging
 * base class asks for each page through loadResource, which requests it from TheMovieDB by movie
 * id. Taps on reviews have no action.
 */
package com.mg.movies.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.mg.movies.api.TheMovieDB;
import com.mg.movies.api.models.Movie;
import com.mg.movies.api.models.Review;
import com.mg.movies.api.viewmodels.Reviews;
import com.mg.surblime.ui.PagedResourceCollectionFragment;

/**
 * Shows a list of movie reviews for a given movie
 */
public class ReviewsListFragment extends PagedResourceCollectionFragment<Reviews, Review> {

  private Movie movie;

  public ReviewsListFragment() {
    super(Reviews.class);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read in onCreate so movie.id is available for every page request.
    movie = getActivity().getIntent().getParcelableExtra("movie_id");

  }

  @Override
  public void loadResource(boolean usingCache, int pageNumber) {
    TheMovieDB theMovieDB;
    if (usingCache) {
      theMovieDB = new TheMovieDB(getContext());
    } else {
      theMovieDB = TheMovieDB.noCache(getContext());
    }

    // Each page is requested for the same movie id and the page number supplied by the base class.
    theMovieDB.getMovieReviews(movie.id, pageNumber, this);
  }

  /**
   * Tapping a review has no action.
   */
  @Override
  public void onItemClick(View view, Review item, int position) {

  }
}
