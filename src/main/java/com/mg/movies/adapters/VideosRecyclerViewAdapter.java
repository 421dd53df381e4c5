/*
 * Binds video items into a recycler list through the binding collection library, then sizes and
 * fills each row's thumbnail after the normal binding has run. Row height depends on the width
 * reported by Tools.getWidth and on the column count StaggeredVideoList picks for the current item
 * count.
 */
package com.mg.movies.adapters;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mg.movies.R;
import com.mg.movies.api.models.Video;
import com.mg.movies.api.viewmodels.StaggeredVideoList;
import com.mg.movies.util.DataBindingAdapters;
import com.mg.surblime.util.Tools;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

public class VideosRecyclerViewAdapter extends BindingRecyclerViewAdapter<Video> {

    @Override
    public ViewDataBinding onCreateBinding(LayoutInflater inflater, int layoutId, ViewGroup viewGroup) {
        return super.onCreateBinding(inflater, layoutId, viewGroup);
    }

    @Override
    public void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes, int position, Video item) {
        super.onBindBinding(binding, bindingVariable, layoutRes, position, item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        // The cast requires the row to be inflated from an Activity context. For example, a width
        // of 1080 over 2 columns gives 540, and 540 * 360 / 480.0 = 405 pixels.
        ImageView imageView = holder.itemView.findViewById(R.id.imageView);
        // thumbnail height keeps the 480x360 aspect ratio of the column width
        int height = (int) (Tools.getWidth(((Activity) imageView.getContext())) /
                StaggeredVideoList.getSpan(getItemCount()) * 360 / 480.0);

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The new layout params replace any size set by the row layout, and CENTER_CROP fills that
        // box without distorting the thumbnail.
        imageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        DataBindingAdapters.setImageUri(imageView, getAdapterItem(position).getYoutubeThumbnail());
    }
}
