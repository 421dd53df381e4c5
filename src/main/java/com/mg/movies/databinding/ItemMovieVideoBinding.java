package com.mg.movies.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mg.movies.BR;
import com.mg.movies.R;
import com.mg.movies.api.models.Video;
import com.mg.surblime.ObservableRecyclerViewModel;

/**
 * Binds a video and an item listener to the video tile: its YouTube thumbnail and its name.
 * Tapping the tile reports the video to the listener. Bit 0x1 marks a changed Video, 0x2 a new
 * listener and 0x4 a full rebind.
 */
public class ItemMovieVideoBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private Video mVideo;
    @Nullable
    private ObservableRecyclerViewModel.OnItemClickListener mListener;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemMovieVideoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed object: slot 0 is the Video, and the listener is not observed.
        super(bindingComponent, root, 1);
        // Entries 0 to 2 are the tagged views; imageView, the thumbnail, is entry 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both checks in executeBindings, so plain assignment also covers
                // pending video or listener bits.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Other ids return false.
        if (BR.listener == variableId) {
            setListener((ObservableRecyclerViewModel.OnItemClickListener) variable);
        }
        else if (BR.video == variableId) {
            setVideo((Video) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public void setVideo(@Nullable Video Video) {
        // Moves the change observer from the old Video to the new one.
        updateRegistration(0, Video);
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.video);
        super.requestRebind();
    }
    @Nullable
    public Video getVideo() {
        return mVideo;
    }

    public void setListener(@Nullable ObservableRecyclerViewModel.OnItemClickListener Listener) {
        // The click callback reads mListener when the click happens, so this bit triggers no view
        // update.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Nullable
    public ObservableRecyclerViewModel.OnItemClickListener getListener() {
        return mListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((Video) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideo(Video Video, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole Video changed; other field ids are ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock, so a change during binding schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mg.movies.api.models.Video video = mVideo;
        ObservableRecyclerViewModel.OnItemClickListener listener = mListener;
        java.lang.String videoName = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // Without a Video the name stays null.
                if (video != null) {
                    // read video.name
                    videoName = video.name;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The whole video goes to the android:src adapter, which sizes the image inside its
            // FrameLayout parent and loads the thumbnail.
            com.mg.movies.util.DataBindingAdapters.setYoutubeThumbnail(this.imageView, video);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, videoName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener goes on the root, so a tap on the thumbnail or the name reports the
            // video.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // video
        com.mg.movies.api.models.Video video = mVideo;
        // listener
        ObservableRecyclerViewModel.OnItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onItemClick(callbackArg_0, video);
        }
    }
    @NonNull
    public static ItemMovieVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMovieVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMovieVideoBinding)DataBindingUtil.<ItemMovieVideoBinding>inflate(inflater, R.layout.item_movie_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMovieVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMovieVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_movie_video, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMovieVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMovieVideoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from item_movie_video carries this tag; any other view throws.
        if (!"layout/item_movie_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMovieVideoBinding(bindingComponent, view);
    }
}
