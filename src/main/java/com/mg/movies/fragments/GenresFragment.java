/*
 * Lists movie genres. loadResource asks TheMovieDB for genres, with or without cache, and this
 * fragment receives the result as the callback. A tap opens GenreActivity with the genre's name
 * and id and, on Lollipop or later, a shared-element transition from the row's text and image.
 */
package com.mg.movies.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;

import com.mg.movies.R;
import com.mg.movies.activities.GenreActivity;
import com.mg.movies.api.TheMovieDB;
import com.mg.movies.api.models.Genre;
import com.mg.movies.api.viewmodels.Genres;
import com.mg.surblime.ui.ResourceCollectionFragment;

public class GenresFragment extends ResourceCollectionFragment<Genres, Genre> {

    public GenresFragment() {
        super(Genres.class);
    }

    @Override
    public void loadResource(boolean usingCache) {
        if(usingCache){
            new TheMovieDB(getContext()).getGenres(this);
        } else{
            // When usingCache is false, the TheMovieDB.noCache client is used instead of a new
            // cached instance.
            TheMovieDB.noCache(getContext()).getGenres(this);
        }
    }

    @Override
    public void onItemClick(View view, Genre item, int position) {
        Intent intent = new Intent(getContext(), GenreActivity.class);
        intent.putExtra("name",item.name);
        intent.putExtra("id",item.id);
        Bundle bundle = new Bundle();
        View textView = view.findViewById(R.id.textView);
        View imageView = view.findViewById(R.id.imageView);
        // Scene transitions exist only from API 21. On older versions the bundle stays empty and
        // the activity starts without animation.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            // Each pair ties a view to its transition name, so the target activity can match the
            // views that carry the same names.
            bundle.putAll(ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),
                    new android.support.v4.util.Pair<View, String>(textView,ViewCompat.getTransitionName(textView)),
                    new android.support.v4.util.Pair<View, String>(imageView,ViewCompat.getTransitionName(imageView))
            ).toBundle());
        }
        startActivity(intent,bundle);
    }
}
