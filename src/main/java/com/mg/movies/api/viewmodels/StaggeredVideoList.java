/*
 * Lays out videos in a vertical staggered grid whose column count follows the number of items,
 * using a dedicated adapter. The layout manager is only built when the RecyclerView asks the
 * factory for it. Its span therefore reflects the adapter's item count at that moment.
 */
package com.mg.movies.api.viewmodels;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.mg.movies.BR;
import com.mg.movies.R;
import com.mg.movies.adapters.VideosRecyclerViewAdapter;
import com.mg.movies.api.models.Video;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class StaggeredVideoList extends RecyclerViewModel<Video> {

    @Override
    public LayoutManagers.LayoutManagerFactory getLayoutManagerFactory(int orientation) {
        return new LayoutManagers.LayoutManagerFactory() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView recyclerView) {
                // The adapter must already be attached when create runs, because its item count
                // sets the span. With two videos the grid gets two columns.
                return new StaggeredGridLayoutManager(getSpan(recyclerView.getAdapter().getItemCount()), StaggeredGridLayoutManager.VERTICAL);
            }
        };
    }

    @Override
    public BindingRecyclerViewAdapter<Video> getAdapter() {
        return new VideosRecyclerViewAdapter();
    }

    /**
     * Caps the span at three. 1 gives 1 and 2 gives 2, while 0, negatives and anything from 3 up
     * give 3, so seven videos still get three columns.
     */
    public static int getSpan(int s) {
        switch (s) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 3;
        }
    }

    @Override
    public int getItemLayoutResource() {
        return R.layout.item_movie_video;
    }

    @Override
    public int getItemListenerId() {
        return BR.listener;
    }

    @Override
    public int getVariableId() {
        return BR.video;
    }
}
