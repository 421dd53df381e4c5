package com.mg.movies.fragments;

import android.support.v7.widget.RecyclerView;

import com.github.amlcurran.showcaseview.ShowcaseView;
import com.mg.movies.api.TheMovieDB;
import com.mg.movies.util.Settings;

public class TopRatedMoviesFragment extends PosterMovieListFragment {

    @Override
    public void loadResource(boolean useCache, int page) {
        TheMovieDB theMovieDB = useCache ? new TheMovieDB(getContext()) : TheMovieDB.noCache(getContext());
        theMovieDB.getTopRated(page, this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The pager calls this before the view exists when a distant tab is tapped; there is no
        // list to anchor the tutorial on yet.
        if (isVisibleToUser && recyclerView != null) {
            // Position 0 has no holder until the list is laid out. On null the tutorial is skipped
            // until the tab becomes visible again.
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(0);
            if (viewHolder != null) {
                Settings.showTutorial(getContext(), "long_click_movie",
                        new ShowcaseView.Builder(getActivity()), viewHolder.itemView);
            }
        }
    }

}
