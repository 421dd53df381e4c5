/*
 * Lists upcoming movies page by page in the poster list. After a successful load it installs a
 * dedicated empty layout whose button switches the region setting to automatic and reloads. When
 * the tab becomes visible it shows a long-click tutorial anchored on the first row.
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

public class UpcomingMoviesFragment extends PosterMovieListFragment {

    @Override
    public void loadResource(boolean useCache, int page) {
        TheMovieDB theMovieDB = useCache ? new TheMovieDB(getContext()) : TheMovieDB.noCache(getContext());
        theMovieDB.getUpcoming(page, this);
    }

    @Override
    public void onSuccess(PosterMovieList result) {
        super.onSuccess(result);

        setEmptyLayout(R.layout.empty_upcoming);
        Button button = (Button) findViewById(R.id.changeToAuto);
        // findViewById gives null when the current view holds no such button, so the listener is
        // wired only when the empty layout is actually shown.
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The reload runs after the region change so the new request uses the new
                    // region.
                    Settings.changeRegionToAuto(getContext());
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
            // Position 0 has no holder until the adapter has bound a first row, for example while
            // the list is empty or still loading.
            RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(0);
            if (viewHolder != null) {
                Settings.showTutorial(getContext(), "long_click_movie",
                        new ShowcaseView.Builder(getActivity()), viewHolder.itemView);
            }
        }
    }

}
