/*
 * Base class for paged movie lists that load BackdropMovieList pages; subclasses supply the
 * loading. This class handles item taps: a click opens MovieDetailsActivity and a long click opens
 * MovieToolsActivity. Each receives the tapped Movie as a parcelable extra.
 */
package com.mg.movies.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.mg.movies.activities.MovieDetailsActivity;
import com.mg.movies.activities.MovieToolsActivity;
import com.mg.movies.api.models.Movie;
import com.mg.movies.api.viewmodels.BackdropMovieList;
import com.mg.surblime.ui.PagedResourceCollectionFragment;

public abstract class BackdropMovieListFragment extends PagedResourceCollectionFragment<BackdropMovieList, Movie> {

    public BackdropMovieListFragment() {
        // Passes the page type to the paged collection base class.
        super(BackdropMovieList.class);
    }

    @Override
    public void onSuccess(BackdropMovieList response) {
        super.onSuccess(response);
    }

    @Override
    public void onItemClick(View view, Movie item, int position) {
        Intent i = new Intent(getContext(), MovieDetailsActivity.class);
        Bundle b = new Bundle();
        // The whole Movie is stored under the key "movie_id", not just its id, and the receiving
        // activity must read it under that key.
        b.putParcelable("movie_id", item);
        i.putExtras(b);
        startActivity(i);
    }

    @Override
    public void onItemLongClick(View view, Movie item, int position) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(getContext(), MovieToolsActivity.class);
        // This path uses the key "movie", unlike the click path.
        bundle.putParcelable("movie", item);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
