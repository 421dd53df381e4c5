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
import com.mg.movies.api.models.Genre;
import com.mg.surblime.ObservableRecyclerViewModel;

/**
 * Binds a genre and an item listener to the genre row: its icon and its name. Tapping the row
 * reports the genre to the listener. Bit 0x1 marks a changed Genre, 0x2 a new listener and 0x4 a
 * full rebind.
 */
public class ItemGenreBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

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
    public final android.widget.TextView textView;
    // variables
    @Nullable
    private Genre mGenre;
    @Nullable
    private ObservableRecyclerViewModel.OnItemClickListener mListener;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemGenreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed object: slot 0 is the Genre, and the listener is not observed.
        super(bindingComponent, root, 1);
        // Entries 0 to 2 are the tagged views; imageView is entry 1 and textView entry 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView = (android.widget.TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both checks in executeBindings, so plain assignment also covers
                // pending genre or listener bits.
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
        if (BR.genre == variableId) {
            setGenre((Genre) variable);
        }
        else if (BR.listener == variableId) {
            setListener((ObservableRecyclerViewModel.OnItemClickListener) variable);
        }
        else {
            return false;
        }
        return true;
    }

    public void setGenre(@Nullable Genre Genre) {
        // Moves the change observer from the old Genre to the new one.
        updateRegistration(0, Genre);
        this.mGenre = Genre;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.genre);
        super.requestRebind();
    }
    @Nullable
    public Genre getGenre() {
        return mGenre;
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
                return onChangeGenre((Genre) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGenre(Genre Genre, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole Genre changed; other field ids are ignored.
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
        com.mg.movies.api.models.Genre genre = mGenre;
        ObservableRecyclerViewModel.OnItemClickListener listener = mListener;
        java.lang.String genreName = null;
        int genreIcon = 0;

        if ((dirtyFlags & 0x5L) != 0) {

                // Without a Genre the name stays null and the icon id 0.
                if (genre != null) {
                    // read genre.name
                    genreName = genre.name;
                    // read genre.getIcon()
                    genreIcon = genre.getIcon();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.mg.movies.util.DataBindingAdapters.setImageResource(this.imageView, genreIcon);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, genreName);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The transition names are the ones GenreActivity gives its icon and toolbar, so the
            // tapped row's icon and name move into the opened screen.
            com.mg.movies.util.DataBindingAdapters.setTransitionName(this.imageView, com.mg.movies.activities.GenreActivity.GENRE_ICON);
            com.mg.movies.util.DataBindingAdapters.setTransitionName(this.textView, com.mg.movies.activities.GenreActivity.GENRE_NAME);
            // The listener goes on the root, so the clicked view contains both shared views.
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // genre
        com.mg.movies.api.models.Genre genre = mGenre;
        // listener
        ObservableRecyclerViewModel.OnItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onItemClick(callbackArg_0, genre);
        }
    }
    @NonNull
    public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemGenreBinding)DataBindingUtil.<ItemGenreBinding>inflate(inflater, R.layout.item_genre, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_genre, null, false), bindingComponent);
    }
    @NonNull
    public static ItemGenreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemGenreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from item_genre carries this tag; any other view throws.
        if (!"layout/item_genre_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGenreBinding(bindingComponent, view);
    }
}
