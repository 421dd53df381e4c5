/*
 * Holds a paged list of reviews shown in a linear list. A bindable show flag toggles the reviews
 * panel with an animated transition.
 */
package com.mg.movies.api.viewmodels;

import android.databinding.Bindable;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import com.mg.movies.BR;
import com.mg.movies.R;
import com.mg.movies.api.models.Review;

import me.tatarka.bindingcollectionadapter2.LayoutManagers;

public class Reviews extends PagedRecyclerViewModel<Review> {

    @Bindable
    public boolean show;

    public void showReviews(View v, boolean show) {
        // The delayed transition must start before the flag changes, so the framework can record
        // the old layout and animate to the new one after the property notification rebinds the
        // views.
        TransitionManager.beginDelayedTransition((ViewGroup) v.getRootView());
        this.show = show;
        notifyPropertyChanged(BR.show);
    }

    @Override
    public LayoutManagers.LayoutManagerFactory getLayoutManagerFactory(int orientation) {
        return LayoutManagers.linear();
    }

    @Override
    public int getItemLayoutResource() {
        return R.layout.item_review;
    }

    @Override
    public int getItemListenerId() {
        return 0;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_reviews;
    }

    @Override
    public int getVariableId() {
        return BR.review;
    }
}
