/*
 * Lists movies similar to the one passed in the hosting activity's intent, requesting pages from
 * TheMovieDB into the backdrop list this fragment extends.
 */
package com.mg.movies.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.mg.movies.api.TheMovieDB;
import com.mg.movies.api.models.Movie;

public class SimilarMoviesFragment extends BackdropMovieListFragment {

    private Movie movie;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set once in onCreate; loadResource reads movie.id, so loads must come after creation.
        this.movie = getActivity().getIntent().getParcelableExtra("movie_id");
    }

    @Override
    public void loadResource(boolean useCache, int page) {
        TheMovieDB theMovieDB = useCache ? new TheMovieDB(getContext()) : TheMovieDB.noCache(getContext());
        theMovieDB.getSimilarMovies(movie.id, page, this);
    }

}
