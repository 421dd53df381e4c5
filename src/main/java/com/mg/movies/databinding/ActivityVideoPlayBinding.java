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
import com.mg.movies.activities.VideoPlayActivity;
import com.mg.movies.api.models.Video;

/**
 * Binds the video screen to its Video and to the listener that opens the video in YouTube: the
 * video's name, and a button that hands the video's address to the listener. Bit 0x1 marks a
 * changed Video, 0x2 a new listener and 0x4 a full rebind.
 */
public class ActivityVideoPlayBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // toolbar and adView have ids but no binding expression, so they are looked up by id at
        // slots 3 and 4 and never touched in executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.adView, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final com.google.android.gms.ads.AdView adView;
    // variables
    @Nullable
    private Video mVideo;
    @Nullable
    private VideoPlayActivity.PlayInYouTubeClickListener mListener;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityVideoPlayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed object: slot 0 is the Video, and the listener is not observed.
        super(bindingComponent, root, 1);
        // 5 slots: indices 0 to 2 for the bound views, 3 for toolbar and 4 for adView.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.adView = (com.google.android.gms.ads.AdView) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[3];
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
            setListener((VideoPlayActivity.PlayInYouTubeClickListener) variable);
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

    public void setListener(@Nullable VideoPlayActivity.PlayInYouTubeClickListener Listener) {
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
    public VideoPlayActivity.PlayInYouTubeClickListener getListener() {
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
        java.lang.String videoName = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // Without a Video the name stays null.
                if (video != null) {
                    // read video.name
                    videoName = video.name;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, videoName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView2.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        VideoPlayActivity.PlayInYouTubeClickListener listener = mListener;
        // video
        com.mg.movies.api.models.Video video = mVideo;
        // video.getYoutubeUrl()
        java.lang.String videoYoutubeUrl = null;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // video != null
        boolean videoJavaLangObjectNull = false;

        // The address is read at click time. Without a listener the click is ignored; without a
        // video the listener receives null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            videoJavaLangObjectNull = (video) != (null);
            if (videoJavaLangObjectNull) {

                videoYoutubeUrl = video.getYoutubeUrl();
            }
            listener.playInYoutube(videoYoutubeUrl);
        }
    }
    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityVideoPlayBinding)DataBindingUtil.<ActivityVideoPlayBinding>inflate(inflater, R.layout.activity_video_play, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_video_play, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityVideoPlayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoPlayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from activity_video_play carries this tag; any other view throws.
        if (!"layout/activity_video_play_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVideoPlayBinding(bindingComponent, view);
    }
}
