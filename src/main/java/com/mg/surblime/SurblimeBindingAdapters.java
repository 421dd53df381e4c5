/*
 * Binding adapters that fill a FrameLayout from a layout resource id, replacing its children with
 * one inflated view that fills the frame. One adapter also makes that whole view a tap target that
 * asks a refresh listener to reload.
 */
package com.mg.surblime;

import android.databinding.BindingAdapter;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class SurblimeBindingAdapters {

    @BindingAdapter({"layout", "refreshListener"})
    public static void setLayoutAndRefreshListener(final FrameLayout layout, @LayoutRes int layoutResource, final ObservableViewModel.OnRefreshListener onRefreshListener) {

        // A layout resource of 0 means no layout is set
        if (layoutResource != 0) {
            LayoutInflater inflater = LayoutInflater.from(layout.getContext());
            // Existing children are cleared so that rebinding swaps the content instead of
            // stacking views.
            layout.removeAllViews();

            // The view is inflated with no parent, so its root layout params are not applied,
            // which is why full-size FrameLayout params are set next.
            View inflatedView = inflater.inflate(layoutResource, null);
            inflatedView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            layout.addView(inflatedView);

            // A tap anywhere on the inflated view triggers a refresh, and the listener must be
            // non-null because it is called without a check.
            inflatedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefreshListener.onRefresh();
                }
            });
        }
    }

    @BindingAdapter("layout")
    public static void setLayout(FrameLayout layout, @LayoutRes int layoutResourceId) {
        // A layout resource of 0 means no layout is set
        if (layoutResourceId != 0) {
            // This clears and inflates as the adapter above does, but attaches no click handling.
            layout.removeAllViews();
            View inflatedView = LayoutInflater.from(layout.getContext()).inflate(layoutResourceId, null);
            inflatedView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            layout.addView(inflatedView);
        }
    }

}
