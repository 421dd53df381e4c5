/*
 * Binds an Image and an item click listener to a card whose image view uses the image path as its
 * transition name and shows the image through DataBindingAdapters.setPreviewImage. Setters mark
 * dirty bits and request a rebind, and executeBindings takes and clears the bits and writes only
 * what changed. A click on the image view goes through _internalCallbackOnClick to the listener
 * with the current image. Instances come from the inflate and bind factories, and bind checks the
 * view's layout tag first.
 */
package com.mg.movies.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mg.movies.BR;
import com.mg.movies.R;
import com.mg.movies.api.models.Image;
import com.mg.surblime.ObservableRecyclerViewModel;

public class ItemMovieImageBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @Nullable
    private ObservableRecyclerViewModel.OnItemClickListener mListener;
    @Nullable
    private Image mImage;
    /**
     * Bit 0x1 means the image changed, 0x2 the listener changed, and 0x4 a full rebind; the
     * constructor's invalidateAll leaves only 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final AppCompatImageView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ItemMovieImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Finds the card at index 0 and the image view at index 1, then clears their tags.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = ((CardView) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((AppCompatImageView) bindings[1]);
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mCallback2 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both masks in executeBindings, so the first pass writes everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((ObservableRecyclerViewModel.OnItemClickListener) variable);
        } else
            if (BR.image == variableId) {
                setImage((Image) variable);
            } else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setListener(@Nullable ObservableRecyclerViewModel.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // executeBindings never tests 0x2, because the click callback reads mListener when it
            // fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Nullable
    public ObservableRecyclerViewModel.OnItemClickListener getListener() {
        return mListener;
    }

    public void setImage(@Nullable Image Image) {
        // Switches observation to the new image under local id 0 before storing it, so its
        // notifications reach onFieldChange.
        updateRegistration(0, Image);
        this.mImage = Image;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }

    @Nullable
    public Image getImage() {
        return mImage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeImage((Image) object, fieldId);
        }
        return false;
    }

    private boolean onChangeImage(Image Image, int fieldId) {
        // Only BR._all marks the image dirty; other property ids return false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock so bits set by concurrent setters survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mg.surblime.ObservableRecyclerViewModel.OnItemClickListener listener = mListener;
        java.lang.String imagePathImagPath = null;
        com.mg.movies.api.models.Image image = mImage;
        // 0x5 is image changed or full rebind; flags 0x1 rewrite the path and preview, while 0x2
        // alone writes nothing.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null image leaves the transition name null, and setPreviewImage still receives
                // the null image itself.
                if (image != null) {
                    // read image.path
                    imagePathImagPath = image.path;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.mg.movies.util.DataBindingAdapters.setTransitionName(this.mboundView1, imagePathImagPath);
            com.mg.movies.util.DataBindingAdapters.setPreviewImage(this.mboundView1, image);
        }
        // The click listener does not depend on any variable, so it is attached only on a full
        // rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback2);
        }
    }
    // Listener Callback
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // image
        com.mg.movies.api.models.Image image = mImage;
        // listener
        com.mg.surblime.ObservableRecyclerViewModel.OnItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // Without a listener the click is ignored; otherwise the listener gets the clicked view
        // and the image held at that moment.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onItemClick(callbackArg_0, image);
        }
    }
    @NonNull
    public static ItemMovieImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMovieImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMovieImageBinding)DataBindingUtil.inflate(inflater, R.layout.item_movie_image, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMovieImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMovieImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_movie_image, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMovieImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMovieImageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout causes a
        // RuntimeException.
        if (!"layout/item_movie_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMovieImageBinding(bindingComponent, view);
    }
}
