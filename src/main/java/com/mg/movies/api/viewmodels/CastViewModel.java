/*
 * Shows paged cast members in a vertical linear list, each bound to item_cast through BR.cast.
 */
package com.mg.movies.api.viewmodels;

import com.mg.movies.BR;
import com.mg.movies.R;
import com.mg.movies.api.models.Cast;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class CastViewModel extends PagedRecyclerViewModel<Cast> {
    @Override
    public LayoutManagers.LayoutManagerFactory getLayoutManagerFactory(int orientation) {
        return LayoutManagers.linear();
    }

    @Override
    public int getItemLayoutResource() {
        return R.layout.item_cast;
    }

    @Override
    public int getVariableId() {
        return BR.cast;
    }

    @Override
    public int getItemListenerId() {
        // Returns 0 instead of a binding id, so unlike the movie lists, no listener variable is
        // named for cast rows.
        return 0;
    }
}
