/*
 * Paged list of movies now playing, fetched page by page from TheMovieDB. When the list is empty,
 * a layout is shown whose button switches the region setting to auto and reloads. Each time the
 * tab becomes visible, a long-click tutorial can be shown anchored on the first movie in the list.
 */
package com.mg.movies.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.mg.movies.R;
import com.mg.movies.api.TheMovieDB;
import com.mg.movies.api.viewmodels.PosterMovieList;
import com.mg.movies.util.Settings;

/**
 * Display a list of movies playing now
 */
public class MoviesNowPlayingFragment extends PosterMovieListFragment {

  @Override
  public void loadResource(boolean usingCache, int pageNumber) {
    TheMovieDB theMovieDB;
    if (usingCache) {
      theMovieDB = new TheMovieDB(getContext());
    } else {
      theMovieDB = TheMovieDB.noCache(getContext());
    }
    // Each page request passes the page number from the paging base class along with this fragment
    // as callback.
    theMovieDB.getNowPlaying(pageNumber, this);
  }

  @Override
  public void onSuccess(PosterMovieList resource) {
    super.onSuccess(resource);
    setEmptyLayout(R.layout.empty_now_playing);
    // The button lookup can return null, so the listener is attached only when the button is
    // found.
    Button changeToAutoRegionButton = (Button) findViewById(R.id.changeToAuto);
    if (changeToAutoRegionButton != null) {
      changeToAutoRegionButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          Settings.changeRegionToAuto(getContext());
          // Reloads the list under the region setting that was just changed.
          onRefresh();
        }
      });
    }
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // The pager calls this before the view exists when a distant tab is tapped; there is no
    // list to anchor the tutorial on yet.
    if (isVisibleToUser && recyclerView != null) {
      // Anchors on adapter position 0, whose holder is null when that row is not laid out; in that
      // case no tutorial is shown.
      RecyclerView.ViewHolder currentView = recyclerView.findViewHolderForAdapterPosition(0);
      if (currentView != null) {
        showTutorial(currentView.itemView);
      }
    }
  }

  private void showTutorial(View currentView) {
    // "long_click_movie" is the key passed to Settings.showTutorial for this tutorial.
    Settings.showTutorial(getContext(), "long_click_movie", newBuilder(), currentView);
  }

  private ShowcaseView.Builder newBuilder() {
    // A fresh builder is made for each call, bound to the current activity.
    return new ShowcaseView.Builder(getActivity());
  }
}
