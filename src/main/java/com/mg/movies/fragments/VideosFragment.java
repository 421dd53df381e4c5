/*
 * Base for per-movie video lists. It reads the movie from the activity intent, loads its videos
 * from TheMovieDB by the type name a subclass returns, and opens a player activity for a tapped
 * video.
 */
package com.mg.movies.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.mg.movies.activities.VideoPlayActivity;
import com.mg.movies.api.TheMovieDB;
import com.mg.movies.api.models.Movie;
import com.mg.movies.api.models.Video;
import com.mg.movies.api.viewmodels.StaggeredVideoList;
import com.mg.surblime.ui.ResourceCollectionFragment;

public abstract class VideosFragment extends ResourceCollectionFragment<StaggeredVideoList, Video> {

    private Movie movie;

    public VideosFragment() {
        super(StaggeredVideoList.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set before loadResource runs, since that method reads movie.id.
        this.movie = getActivity().getIntent().getParcelableExtra("movie_id");
    }

    @Override
    public void onItemClick(View view, Video item, int position) {
        Intent intent = new Intent(getContext(), VideoPlayActivity.class);
        Bundle b = new Bundle();
        // The tapped Video is passed as a parcelable under "video" for VideoPlayActivity to read.
        b.putParcelable("video", item);
        intent.putExtras(b);
        startActivity(intent);
    }

    @Override
    public void loadResource(boolean useCache) {
        TheMovieDB theMovieDB = useCache ? new TheMovieDB(getContext()) : TheMovieDB.noCache(getContext());
        // Only "Featurette" and "Trailer" start a request; any other type matches no case, so
        // nothing loads.
        switch (getType()) {
            case "Featurette":
                theMovieDB.getFeaturettes(movie.id, this);
                break;
            case "Trailer":
                theMovieDB.getTrailers(movie.id, this);
                break;
        }
    }

    public abstract String getType();
}
