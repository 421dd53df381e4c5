/*
 * Base for paged movie poster lists; each subclass supplies loadResource(usingCache, pageNumber)
 * to fetch its own list. A tap opens MovieDetailsActivity, and a long press opens
 * MovieToolsActivity, each with the tapped movie in the intent.
 */
package com.mg.movies.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mg.movies.activities.MovieDetailsActivity;
import com.mg.movies.activities.MovieToolsActivity;
import com.mg.movies.api.models.Movie;
import com.mg.movies.api.viewmodels.PosterMovieList;
import com.mg.surblime.ui.PagedResourceCollectionFragment;

/**
 * A fragment that shows a current selected list of the movies provided by the {@link PagedResourceCollectionFragment}
 */
public abstract class PosterMovieListFragment
    extends PagedResourceCollectionFragment<PosterMovieList, Movie> {
  public PosterMovieListFragment() {
    super(PosterMovieList.class);
  }

  @Override
  public void onItemClick(View view, Movie item, int position) {
    Bundle bundle = new Bundle();
    Intent intent = new Intent(getContext(), MovieDetailsActivity.class);
    // Stored under "movie_id", the key the movie detail fragments read from their host activity's
    // intent.
    bundle.putParcelable("movie_id", item);
    intent.putExtras(bundle);
    startActivity(intent);

  }

  @Override
  public void onItemLongClick(View view, Movie item, int position) {
    Bundle bundle = new Bundle();
    Intent intent = new Intent(getContext(), MovieToolsActivity.class);
    // The tools activity gets the movie under "movie", not "movie_id".
    bundle.putParcelable("movie", item);
    intent.putExtras(bundle);
    startActivity(intent);
  }
}
