/*
 * Binds one Movie and an item click listener to a backdrop row: the image view gets the movie's
 * backdrop through DataBindingAdapters.setBackdrop, one TextView the title and another the vote
 * average as text. Setters record what changed as bits in mDirtyFlags and request a rebind, and
 * executeBindings later takes and clears those bits and writes only the affected views. Click and
 * long-click on the LinearLayout go through the two callback methods to the listener, together
 * with the current movie. Instances come from the static inflate and bind factories, and bind
 * rejects a view whose tag does not match this layout.
 */
package com.mg.movies.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLongClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mg.movies.BR;
import com.mg.movies.R;
import com.mg.movies.api.models.Movie;
import com.mg.surblime.ObservableRecyclerViewModel;

public class ItemMovieBackdropBinding extends ViewDataBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final AppCompatImageView imageView;
    @Nullable
    private ObservableRecyclerViewModel.OnItemClickListener mListener;
    @Nullable
    private Movie mMovie;
    /**
     * Bit 0x1 means the movie changed, 0x2 the listener changed, and 0x4 a full rebind; the
     * initial -1L (all bits) is replaced by 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback12;

    public ItemMovieBackdropBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, which setMovie registers as local field id 0.
        super(bindingComponent, root, 1);
        // Collects the 5 bound views indexed by binding position, matching the casts below; each
        // tag is then cleared once the view has been found.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageView = ((AppCompatImageView) bindings[2]);
        this.imageView.setTag(null);
        this.mboundView0 = ((FrameLayout) bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView1 = ((LinearLayout) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView3 = ((TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mCallback11 = new OnClickListener(this, 1);
        this.mCallback12 = new OnLongClickListener(this, 2);
        // Sets 0x4 so the first executeBindings writes every view, including the listeners and
        // drawable that are only set on a full rebind.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the 0x5 and 0x4 masks in executeBindings, so every view is
            // rewritten.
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
            if (BR.movie == variableId) {
                setMovie((Movie) variable);
            } else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setListener(@Nullable ObservableRecyclerViewModel.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            // No branch in executeBindings tests 0x2; the click callbacks read mListener when they
            // fire, so a new listener takes effect without any view writes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Nullable
    public ObservableRecyclerViewModel.OnItemClickListener getListener() {
        return mListener;
    }

    public void setMovie(@Nullable Movie Movie) {
        // Moves observation from the previous movie to this one under local id 0, so change
        // notifications from the Movie reach onFieldChange.
        updateRegistration(0, Movie);
        this.mMovie = Movie;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.movie);
        super.requestRebind();
    }

    @Nullable
    public Movie getMovie() {
        return mMovie;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeMovie((Movie) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMovie(Movie Movie, int fieldId) {
        // Only a whole-object notification (BR._all) marks the movie dirty; any specific property
        // id returns false and triggers no rebind.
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
            // Taking and clearing the flags under the lock means a setter running on another
            // thread during binding sets fresh bits for the next pass instead of having them
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String MovieBackdrop = null;
        com.mg.surblime.ObservableRecyclerViewModel.OnItemClickListener listener = mListener;
        double MovieVoteAverage = 0.0;
        com.mg.movies.api.models.Movie Movie = mMovie;
        java.lang.String MovieTitle = null;
        java.lang.String javaLangStringMovieVoteAverage = null;

        // 0x5 means movie changed or full rebind; e.g. after setMovie alone the flags are 0x1, so
        // 0x1 & 0x5 passes and the texts are rewritten, while 0x1 & 0x4 is 0 and the listeners are
        // left as they are.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null movie, backdrop and title stay null and the vote average stays 0.0,
                // so the rating text becomes "0.0".
                if (Movie != null) {
                    // read Movie.backdrop
                    MovieBackdrop = Movie.backdrop;
                    // read Movie.voteAverage
                    MovieVoteAverage = Movie.voteAverage;
                    // read Movie.title
                    MovieTitle = Movie.title;
                }


                    // read String.valueOf(Movie.voteAverage)
                    javaLangStringMovieVoteAverage = java.lang.String.valueOf(MovieVoteAverage);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.mg.movies.util.DataBindingAdapters.setBackdrop(this.imageView, MovieBackdrop);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, MovieTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringMovieVoteAverage);
        }
        // Click handlers and the rating drawable depend on no variable, so they are attached only
        // on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback11);
            this.mboundView1.setOnLongClickListener(mCallback12);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.mboundView4, getDrawableFromResource(this.mboundView4, R.drawable.rating_16dp));
        }
    }
    // Listener Callback
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Movie
        com.mg.movies.api.models.Movie Movie = mMovie;
        // listener
        com.mg.surblime.ObservableRecyclerViewModel.OnItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // Fields are copied to locals before use; without a listener the click is ignored.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listener.onItemClick(callbackArg_0, Movie);
        }
    }
    // Listener Callback 2
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Movie
        com.mg.movies.api.models.Movie Movie = mMovie;
        // listener
        com.mg.surblime.ObservableRecyclerViewModel.OnItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // result of listener.onItemLongClick, false when there is no listener
        boolean listenerOnItemLongClickRetBooleanBooleanFalseComMgMoviesApiModelsMovie = false;
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            listenerOnItemLongClickRetBooleanBooleanFalseComMgMoviesApiModelsMovie = listener.onItemLongClick(callbackArg_0, Movie);
        }
        // False when there is no listener, so the long press is not consumed.
        return listenerOnItemLongClickRetBooleanBooleanFalseComMgMoviesApiModelsMovie;
    }
    @NonNull
    public static ItemMovieBackdropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMovieBackdropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMovieBackdropBinding)DataBindingUtil.inflate(inflater, R.layout.item_movie_backdrop, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMovieBackdropBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMovieBackdropBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the view to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.item_movie_backdrop, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMovieBackdropBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMovieBackdropBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout carries a different root tag and causes a
        // RuntimeException here.
        if (!"layout/item_movie_backdrop_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMovieBackdropBinding(bindingComponent, view);
    }
}
