/*
 * Shows a staggered list of images for the movie carried in the host activity's "movie_id" extra,
 * fetched from TheMovieDB. Tapping an image opens ImageViewActivity with the whole list, the
 * tapped position and the movie, using a shared-element transition from the tapped view. When the
 * list is empty, a layout is shown whose button switches the image language setting to auto and
 * reloads.
 */
package com.mg.movies.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.mg.movies.R;
import com.mg.movies.activities.ImageViewActivity;
import com.mg.movies.api.TheMovieDB;
import com.mg.movies.api.models.Image;
import com.mg.movies.api.models.Movie;
import com.mg.movies.api.viewmodels.StaggeredImageList;
import com.mg.movies.util.Settings;
import com.mg.surblime.ui.ResourceCollectionFragment;

import java.util.ArrayList;

/**
 * Display the list of images for a given movie
 */
public class ImagesFragment extends ResourceCollectionFragment<StaggeredImageList, Image> {
  private Movie movie;

  public ImagesFragment() {
    super(StaggeredImageList.class);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read in onCreate so movie.id is available when the base class calls loadResource.
    movie = getActivity().getIntent().getParcelableExtra("movie_id");

  }

  @Override
  public void onItemClick(View view, Image item, int position) {
    ImageView imageShot = (ImageView) view;
    Intent intent = new Intent(getContext(), ImageViewActivity.class);
    Bundle bundle = new Bundle();
    // The tapped view's transition name is passed along so the opened activity can match it as the
    // shared element.
    bundle.putString("transition_name", ViewCompat.getTransitionName(imageShot));
    bundle.putInt("current_item", position);
    bundle.putParcelable("movie", movie);
    intent.putExtras(bundle);
    // The full list plus "current_item" lets the viewer start on the tapped image, for example
    // position 4 of 20. The raw cast is needed because the extra must be an ArrayList.
    intent.putParcelableArrayListExtra("images", (ArrayList) getResource().getItems());
    ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), imageShot, ViewCompat.getTransitionName(imageShot));
    startActivity(intent, optionsCompat.toBundle());
  }


  @Override
  public void loadResource(boolean usingCache) {
    TheMovieDB theMovieDB;
    // A refresh that bypasses the cache passes false, which switches to the no-cache client.
    if (usingCache) {
      theMovieDB = new TheMovieDB(getContext());
    } else {
      theMovieDB = TheMovieDB.noCache(getContext());
    }
    theMovieDB.getMovieImages(movie.id, this);
  }

  @Override
  public void onSuccess(StaggeredImageList resource) {
    super.onSuccess(resource);
    // The empty layout is set after each load, and the button lookup can return null, so the
    // listener is attached only when the button is found.
    setEmptyLayout(R.layout.empty_images);
    Button changeToAutoLanguageButton = (Button) findViewById(R.id.changeToAuto);
    if(changeToAutoLanguageButton != null) {
      changeToAutoLanguageButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Settings.changeImageLanguageToAuto(getContext());
          // After the language setting changes, onRefresh reloads the images with it.
          onRefresh();
        }
      });
    }
  }
}
