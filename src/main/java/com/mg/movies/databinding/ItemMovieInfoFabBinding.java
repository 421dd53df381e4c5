/*
 * Binds a FABMovieInfo to a five-view item (a root LinearLayout, a floating action button, a
 * rating label, a text view and a title view) and passes FAB clicks on to the bound object.
 * Setters record what changed as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes those bits under the lock, reads the object's fields once and pushes them to the views.
 * The object is observed in registration slot 0, so a whole-object change notification marks it
 * dirty again. Instances come from the static inflate and bind methods, which check the root
 * view's layout tag first.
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
import com.mg.movies.api.models.FABMovieInfo;

public class ItemMovieInfoFabBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings gets no included layouts and no extra id map, and collects
     * only the tagged views 0 to 4.
     */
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
    private final android.support.design.widget.FloatingActionButton mboundView1;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView2;
    @NonNull
    private final android.support.v7.widget.AppCompatTextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    // variables
    @Nullable
    private FABMovieInfo mMovieFabInfo;
    /**
     * Built once in the constructor and attached to the FAB only on a full refresh; its id 1 comes
     * back as sourceId, which the click handler does not check.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The 1 passed to super reserves the single observable slot that setMovieFabInfo uses as slot
     * 0; the casts rely on mapBindings returning the views in tag order.
     */
    public ItemMovieInfoFabBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.design.widget.FloatingActionButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.support.v7.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Ending with a full invalidation makes the first pass bind data, listener and rating
        // background together.
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a changed movieFabInfo and 0x2 a full refresh. Assigning instead of OR-ing
     * drops a pending 0x1 without loss, because the 0x3 mask in executeBindings also matches 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * The field starts at all ones and only executeBindings resets it to zero.
     */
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
        boolean variableSet = true;
        // Any other id is refused with false.
        if (BR.movieFabInfo == variableId) {
            setMovieFabInfo((FABMovieInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the slot-0 registration to the new object so its change notifications reach
     * onFieldChange, then sets bit 0x1 and schedules a pass. Null is accepted and leaves the views
     * at their defaults on that pass.
     */
    public void setMovieFabInfo(@Nullable FABMovieInfo MovieFabInfo) {
        updateRegistration(0, MovieFabInfo);
        this.mMovieFabInfo = MovieFabInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.movieFabInfo);
        super.requestRebind();
    }
    @Nullable
    public FABMovieInfo getMovieFabInfo() {
        return mMovieFabInfo;
    }

    /**
     * Only slot 0 is ever registered, so any other localFieldId returns false and causes no
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMovieFabInfo((FABMovieInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMovieFabInfo(FABMovieInfo MovieFabInfo, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole object changed. Other field ids return false and trigger
            // no rebind.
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
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int movieFabInfoTextVisibility = 0;
        java.lang.String movieFabInfoText = null;
        int movieFabInfoTitleId = 0;
        int movieFabInfoBackgroundColor = 0;
        int movieFabInfoFabVisibility = 0;
        java.lang.String movieFabInfoTitle = null;
        int movieFabInfoIconId = 0;
        boolean movieFabInfoRating = false;
        com.mg.movies.api.models.FABMovieInfo movieFabInfo = mMovieFabInfo;

        // With a null movieFabInfo the locals keep their defaults: text and title null, ids and
        // color 0, rating false.
        if ((dirtyFlags & 0x3L) != 0) {

                if (movieFabInfo != null) {
                    // read movieFabInfo.text
                    movieFabInfoText = movieFabInfo.text;
                    // read movieFabInfo.titleId
                    movieFabInfoTitleId = movieFabInfo.titleId;
                    // read movieFabInfo.backgroundColor
                    movieFabInfoBackgroundColor = movieFabInfo.backgroundColor;
                    // read movieFabInfo.title
                    movieFabInfoTitle = movieFabInfo.title;
                    // read movieFabInfo.iconId
                    movieFabInfoIconId = movieFabInfo.iconId;
                    // read movieFabInfo.rating
                    movieFabInfoRating = movieFabInfo.rating;
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(movieFabInfoRating) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                    }
            }

                // read movieFabInfo.rating ? View.VISIBLE : View.GONE
                movieFabInfoTextVisibility = movieFabInfoRating ? View.VISIBLE : View.GONE;
                // read movieFabInfo.rating ? View.INVISIBLE : View.VISIBLE
                movieFabInfoFabVisibility = movieFabInfoRating ? View.INVISIBLE : View.VISIBLE;
        }
        // Example: rating true makes the label VISIBLE and the FAB INVISIBLE, so the FAB keeps its
        // space; rating false makes the label GONE and the FAB VISIBLE. Label and FAB share one
        // background tint.
        if ((dirtyFlags & 0x3L) != 0) {

            com.mg.movies.util.DataBindingAdapters.setImageDrawable(this.mboundView1, movieFabInfoIconId);
            this.mboundView1.setVisibility(movieFabInfoFabVisibility);
            com.mg.movies.util.DataBindingAdapters.setBackgroundTint(this.mboundView1, movieFabInfoBackgroundColor);
            com.mg.movies.util.DataBindingAdapters.setBackgroundTint(this.mboundView2, movieFabInfoBackgroundColor);
            this.mboundView2.setVisibility(movieFabInfoTextVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, movieFabInfoText);
            com.mg.movies.util.DataBindingAdapters.setText(this.mboundView4, movieFabInfoTitle, movieFabInfoTitleId);
        }
        // Done only on a full refresh, since the callback object and the rating drawable do not
        // change after construction.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback3);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, getDrawableFromResource(mboundView2, R.drawable.rating));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // movieFabInfo
        FABMovieInfo movieFabInfo = mMovieFabInfo;
        // movieFabInfo != null
        boolean movieFabInfoJavaLangObjectNull = false;

        // mMovieFabInfo is read when the click happens, so a newly set object gets the click even
        // before the next pass; with none set, the click is dropped.
        movieFabInfoJavaLangObjectNull = (movieFabInfo) != (null);
        if (movieFabInfoJavaLangObjectNull) {

            movieFabInfo.onClick(callbackArg_0);
        }
    }
    @NonNull
    public static ItemMovieInfoFabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMovieInfoFabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMovieInfoFabBinding)DataBindingUtil.<ItemMovieInfoFabBinding>inflate(inflater, R.layout.item_movie_info_fab, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMovieInfoFabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMovieInfoFabBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.item_movie_info_fab, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMovieInfoFabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMovieInfoFabBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout before the constructor's casts could fail.
        if (!"layout/item_movie_info_fab_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMovieInfoFabBinding(bindingComponent, view);
    }
}
