/*
 * Binds a Movie to a poster item: the poster and title go into imageView and textView, both views
 * get transition names, and clicks and long clicks on the inner LinearLayout go to an
 * OnItemClickListener along with the current movie. Setters set dirty bits and request a rebind;
 * executeBindings takes the bits under the lock and updates only the views those bits cover. The
 * movie is observed in registration slot 0, while the listener is only stored and read when a
 * click arrives. Instances come from inflate and bind, which check the root's layout tag.
 */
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
import com.mg.movies.api.models.Movie;
import com.mg.surblime.ObservableRecyclerViewModel;

public class ItemMoviePosterBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnLongClickListener.Listener {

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
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.support.v7.widget.AppCompatImageView imageView;
    @NonNull
    public final android.widget.TextView textView;
    // variables
    @Nullable
    private Movie mMovie;
    @Nullable
    private ObservableRecyclerViewModel.OnItemClickListener mListener;
    /**
     * Both callbacks are built once in the constructor; ids 1 and 2 are passed in, but neither
     * handler checks sourceId.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback22;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings returns the four tagged views by index: 0 the root frame, 1 the inner layout, 2
     * the image, 3 the text. The 1 given to super reserves the slot setMovie uses.
     */
    public ItemMoviePosterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.imageView = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.textView = (android.widget.TextView) bindings[3];
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback22 = new android.databinding.generated.callback.OnLongClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Bits are 0x1 movie changed, 0x2 listener changed, 0x4 full refresh; 0x4 alone suffices
     * because the movie views bind under mask 0x5.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setMovie((Movie) variable);
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * Unlike setMovie, this registers nothing, and bit 0x2 matches no mask in executeBindings.
     * Example: after only setListener, dirtyFlags is 0x2, both 0x2 & 0x5 and 0x2 & 0x4 are 0, and
     * the pass writes no view; clicks still reach the new listener because the handlers read
     * mListener.
     */
    public void setListener(@Nullable ObservableRecyclerViewModel.OnItemClickListener Listener) {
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
    /**
     * Registers the new movie in slot 0, so its whole-object change notifications set bit 0x1
     * again through onChangeMovie.
     */
    public void setMovie(@Nullable Movie Movie) {
        updateRegistration(0, Movie);
        this.mMovie = Movie;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.movie);
        super.requestRebind();
    }
    @Nullable
    public Movie getMovie() {
        return mMovie;
    }

    /**
     * Only slot 0 exists, so other localFieldId values return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMovie((Movie) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMovie(Movie Movie, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole Movie changed; other field ids are ignored.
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
        // Taking and clearing the flags under the lock leaves any change made during this pass for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String movieId = null;
        com.mg.movies.api.models.Movie movie = mMovie;
        ObservableRecyclerViewModel.OnItemClickListener listener = mListener;
        java.lang.String movieTitle = null;
        java.lang.String moviePoster = null;
        int javaLangStringValueOfMovieId = 0;

        // Example: id 550 makes the text's transition name "550", while the image's transition
        // name is the title. A null movie leaves the id at 0, giving "0", with title and poster
        // null.
        if ((dirtyFlags & 0x5L) != 0) {

                if (movie != null) {
                    // read movie.id
                    javaLangStringValueOfMovieId = movie.id;
                    // read movie.poster
                    moviePoster = movie.poster;
                    // read movie.title
                    movieTitle = movie.title;
                }

                // read String.valueOf(movie.id)
                movieId = java.lang.String.valueOf(javaLangStringValueOfMovieId);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.mg.movies.util.DataBindingAdapters.setTransitionName(this.imageView, movieTitle);
            com.mg.movies.util.DataBindingAdapters.setPoster(this.imageView, moviePoster);
            com.mg.movies.util.DataBindingAdapters.setTransitionName(this.textView, movieId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, movieTitle);
        }
        // Listeners go on the inner layout, not the root frame, and only on a full refresh, since
        // the callback objects never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback21);
            this.mboundView1.setOnLongClickListener(mCallback22);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // movie
        com.mg.movies.api.models.Movie movie = mMovie;
        // listener
        ObservableRecyclerViewModel.OnItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // Both movie and listener are read at click time; without a listener the click is dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onItemClick(callbackArg_0, movie);
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // movie
        com.mg.movies.api.models.Movie movie = mMovie;
        // listener
        ObservableRecyclerViewModel.OnItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null ? listener.onItemLongClick(v, movie) : false
        boolean listenerOnItemLongClickJavaLangObjectNullListenerOnItemLongClickVMovieFalse = false;

        // Returns the listener's answer about handling the long click, or false when no listener
        // is set, leaving the event unconsumed.
        listenerJavaLangObjectNull = (listener) != (null);
        listenerOnItemLongClickJavaLangObjectNullListenerOnItemLongClickVMovieFalse = (listenerJavaLangObjectNull) ? (listener.onItemLongClick(callbackArg_0, movie)) : (false);
        return listenerOnItemLongClickJavaLangObjectNullListenerOnItemLongClickVMovieFalse;
    }
    @NonNull
    public static ItemMoviePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMoviePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMoviePosterBinding)DataBindingUtil.<ItemMoviePosterBinding>inflate(inflater, R.layout.item_movie_poster, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMoviePosterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMoviePosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then calls bind, so the tag check still runs.
        return bind(inflater.inflate(R.layout.item_movie_poster, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMoviePosterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMoviePosterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout before the constructor casts its children.
        if (!"layout/item_movie_poster_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMoviePosterBinding(bindingComponent, view);
    }
}
