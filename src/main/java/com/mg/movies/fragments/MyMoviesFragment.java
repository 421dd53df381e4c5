/*
 * Shows the movies stored in the local MoviesCollection instead of fetching them from the network,
 * so usingCache has no effect. The shown list is kept in step with the store through
 * MyCollectionEvent messages on the default EventBus. onResume compares the store with the shown
 * list and posts one event per difference, and onCollectionChange applies each event to the list
 * and notifies the adapter. The fragment is registered from onStart until onDestroy, so it also
 * receives events while stopped. A tap or a long press opens MovieToolsActivity for the movie.
 */
package com.mg.movies.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.mg.movies.activities.MovieToolsActivity;
import com.mg.movies.api.viewmodels.MyCollectionViewModel;
import com.mg.movies.database.MoviesCollection;
import com.mg.movies.database.models.MyMovie;
import com.mg.movies.messages.MyCollectionEvent;
import com.mg.surblime.ui.ResourceCollectionFragment;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows a list of the users movies
 */
public class MyMoviesFragment extends ResourceCollectionFragment<MyCollectionViewModel, MyMovie> {

  /**
   * Created anew in both loadResource and onResume, each time with the current context.
   */
  private MoviesCollection moviesCollection;

  public MyMoviesFragment() {
    super(MyCollectionViewModel.class);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onItemClick(View view, MyMovie item, int position) {
    Bundle bundle = new Bundle();
    Intent intent = new Intent(this.getContext(), MovieToolsActivity.class);
    bundle.putParcelable("movie", item.getMovie());
    intent.putExtras(bundle);
    startActivity(intent);

  }


  @Override
  public void onItemLongClick(View view, MyMovie item, int position) {
    // A long press behaves exactly like a tap.
    onItemClick(view, item, position);
  }

  @Override
  public void loadResource(boolean usingCache) {
    try {
      moviesCollection = new MoviesCollection(getContext());
      // On any failure an empty collection is delivered instead, so onSuccess is still called once
      // per load.
      List<MyMovie> myMovies = moviesCollection.getAll();
      MyCollectionViewModel viewModel = new MyCollectionViewModel();
      viewModel.addItems(myMovies);
      onSuccess(viewModel);
    } catch (Exception e) {
      onSuccess(new MyCollectionViewModel());
      e.printStackTrace();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // onStart runs on every start but unregistering happens only in onDestroy, so this check keeps
    // the fragment from registering twice.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Runs on the main thread, so the list changes and adapter notifications happen on the UI
   * thread.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onCollectionChange(MyCollectionEvent collectionEvent) {
    MyMovie changedItem = collectionEvent.getMyMovie();
    List<MyMovie> myMovies = getResource().getItems();
    // The position is found through MyMovie's equals, so an event's movie matches a shown movie
    // that equals it.
    int itemPos = myMovies.indexOf(changedItem);
    // An added movie is not in the list yet
    if (itemPos != -1 || collectionEvent.getStatus() == MyCollectionEvent.ADDED) {
      switch (collectionEvent.getStatus()) {
        case MyCollectionEvent.DELETED:
          // Movie removed
          myMovies.remove(changedItem);
          // itemPos was taken before the removal, so it still names the row that was removed.
          notifyItemRemoved(itemPos);
          break;
        case MyCollectionEvent.ADDED:
          // Movie added
          myMovies.add(changedItem);
          // New movies go to the end; with 3 shown movies the new one is inserted at position 3,
          // which is size 4 minus 1.
          getAdapter().notifyItemInserted(myMovies.size() - 1);
          break;
        default:
          // If there was a change of the watched status, just toggle the info
          MyMovie item = myMovies.get(itemPos);
          item.toggleWatched();
          notifyItemChanged(itemPos);
          break;
      }
    }
  }

  @Override
  public void onResume() {
    moviesCollection = new MoviesCollection(getContext());
    try {
      List<MyMovie> myMovies = moviesCollection.getAll();
      List<MyMovie> changedCollection = getResource().getItems();
      // When nothing is shown yet, no differences are computed and no events are posted.
      if (!changedCollection.isEmpty()) {
        // Collect the differences between the stored collection and the shown list
        HashMap<MyMovie, Integer> difference = new HashMap<>();
        for (MyMovie movie : myMovies) {
          if (changedCollection.contains(movie)) {
            // Example: shown watched=false and stored watched=true give UPDATED, and
            // onCollectionChange then toggles the shown copy to true.
            if (changedCollection.get(changedCollection.indexOf(movie)).watched != movie.watched) {
              // It is just a change of the watched status, so notify
              difference.put(movie, MyCollectionEvent.UPDATED);
            }
          } else {
            // It is a new movie
            difference.put(movie, MyCollectionEvent.ADDED);
          }
        }

        for (MyMovie movie : changedCollection) {
          if (!myMovies.contains(movie)) {
            // It was a movie that was previously deleted
            difference.put(movie, MyCollectionEvent.DELETED);
          }
        }

        for (Map.Entry<MyMovie, Integer> myMovieIntegerEntry : difference.entrySet()) {
          EventBus.getDefault().post(new MyCollectionEvent(myMovieIntegerEntry.getValue(), myMovieIntegerEntry.getKey()));
        }
      }
    } catch (SQLException e) {
      e.printStackTrace();
    }
    // The base onResume runs only after the difference events have been posted.
    super.onResume();
  }

}
