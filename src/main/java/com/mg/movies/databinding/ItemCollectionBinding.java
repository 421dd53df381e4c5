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
import com.mg.movies.database.models.MyMovie;
import com.mg.surblime.ObservableRecyclerViewModel;

/**
 * Binds a saved movie and an item listener to the collection row: poster, title and the seen
 * label. Tapping or long-pressing the row reports the movie to the listener, and the menu button
 * hands its clicks to MyMovie.onClick. Bit 0x1 marks a changed MyMovie, 0x2 a new listener and
 * 0x4 a full rebind.
 */
public class ItemCollectionBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnLongClickListener.Listener {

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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.ImageButton collectionItemMenu;
    // variables
    @Nullable
    private MyMovie mMovie;
    @Nullable
    private ObservableRecyclerViewModel.OnItemClickListener mListener;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCollectionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed object: slot 0 is the MyMovie, and the listener is not observed.
        super(bindingComponent, root, 1);
        // Entries 0 to 4 are the tagged views; the menu button is entry 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.collectionItemMenu = (android.widget.ImageButton) bindings[4];
        this.collectionItemMenu.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback2 = new android.databinding.generated.callback.OnLongClickListener(this, 2);
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both checks in executeBindings, so plain assignment also covers
                // pending movie or listener bits.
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
        else if (BR.movie == variableId) {
            setMovie((MyMovie) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public void setListener(@Nullable ObservableRecyclerViewModel.OnItemClickListener Listener) {
        // The callbacks read mListener when the click happens, so this bit triggers no view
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
    public void setMovie(@Nullable MyMovie Movie) {
        // Moves the change observer from the old MyMovie to the new one.
        updateRegistration(0, Movie);
        this.mMovie = Movie;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.movie);
        super.requestRebind();
    }
    @Nullable
    public MyMovie getMovie() {
        return mMovie;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMovie((MyMovie) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMovie(MyMovie Movie, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole MyMovie changed; other field ids are ignored.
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
        com.mg.movies.database.models.MyMovie movie = mMovie;
        ObservableRecyclerViewModel.OnItemClickListener listener = mListener;
        java.lang.String moviePoster = null;
        java.lang.String movieTitle = null;
        boolean movieWatched = false;
        int movieWatchedViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // Without a MyMovie the poster and title stay null and watched false, so the seen
                // label is gone.
                if (movie != null) {
                    // read movie.poster
                    moviePoster = movie.poster;
                    // read movie.title
                    movieTitle = movie.title;
                    // read movie.watched
                    movieWatched = movie.watched;
                }
            if ((dirtyFlags & 0x5L) != 0) {
                if(movieWatched) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
            }

                // read movie.watched ? View.VISIBLE : View.GONE
                movieWatchedViewVISIBLEViewGONE = (movieWatched) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.mg.movies.util.DataBindingAdapters.setPoster(this.mboundView1, moviePoster);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, movieTitle);
            this.mboundView3.setVisibility(movieWatchedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The row listeners go on the root; the menu button keeps its own click.
            this.collectionItemMenu.setOnClickListener(mCallback3);
            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView0.setOnLongClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // movie
                com.mg.movies.database.models.MyMovie movie = mMovie;
                // listener
                ObservableRecyclerViewModel.OnItemClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {

                    listener.onItemClick(callbackArg_0, movie);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // movie
                com.mg.movies.database.models.MyMovie movie = mMovie;
                // movie != null
                boolean movieJavaLangObjectNull = false;

                // The button itself is passed, so MyMovie.onClick sees the collectionItemMenu id
                // and anchors its popup on it.
                movieJavaLangObjectNull = (movie) != (null);
                if (movieJavaLangObjectNull) {

                    movie.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // movie
        com.mg.movies.database.models.MyMovie movie = mMovie;
        // listener
        ObservableRecyclerViewModel.OnItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null ? listener.onItemLongClick(v, movie) : false
        boolean listenerOnItemLongClickJavaLangObjectNullListenerOnItemLongClickVMovieFalse = false;

        listenerJavaLangObjectNull = (listener) != (null);
        // Without a listener the long click returns false and is not consumed.
        listenerOnItemLongClickJavaLangObjectNullListenerOnItemLongClickVMovieFalse = (listenerJavaLangObjectNull) ? (listener.onItemLongClick(callbackArg_0, movie)) : (false);
        return listenerOnItemLongClickJavaLangObjectNullListenerOnItemLongClickVMovieFalse;
    }
    @NonNull
    public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemCollectionBinding)DataBindingUtil.<ItemCollectionBinding>inflate(inflater, R.layout.item_collection, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_collection, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from item_collection carries this tag; any other view throws.
        if (!"layout/item_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCollectionBinding(bindingComponent, view);
    }
}
