package com.mg.movies.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mg.movies.BR;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;

/**
 * Binds item_release_dates to one MovieReleaseDateCollection: the release date, and below it the
 * horizontal list of the countries that release on that date. Bit 0x1 marks a new or changed
 * collection and 0x2 a full invalidation.
 */
public class ItemReleaseDatesBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final android.widget.TextView dateText;
    @NonNull
    private final android.support.v7.widget.RecyclerView countryList;

    @Nullable
    private com.mg.movies.api.viewmodels.MovieReleaseDateCollection mMovieReleaseDate;
    /**
     * Every bit is set at the start, so hasPendingBindings is true until the first bind.
     */
    private long mDirtyFlags = -1L;

    public ItemReleaseDatesBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field. Slot 0 is the collection registered in setMovieReleaseDate.
        super(bindingComponent, root, 1);
        // 3 view slots, and indexes 0 to 2 must match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.dateText = (android.widget.TextView) bindings[1];
        this.dateText.setTag(null);
        this.countryList = (android.support.v7.widget.RecyclerView) bindings[2];
        this.countryList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false.
        if (BR.movieReleaseDate == variableId) {
            setMovieReleaseDate((com.mg.movies.api.viewmodels.MovieReleaseDateCollection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMovieReleaseDate(@Nullable com.mg.movies.api.viewmodels.MovieReleaseDateCollection MovieReleaseDate) {
        // Observation moves to the new collection, so its whole-object changes reach
        // onChangeMovieReleaseDate.
        updateRegistration(0, MovieReleaseDate);
        this.mMovieReleaseDate = MovieReleaseDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.movieReleaseDate);
        super.requestRebind();
    }
    @Nullable
    public com.mg.movies.api.viewmodels.MovieReleaseDateCollection getMovieReleaseDate() {
        return mMovieReleaseDate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMovieReleaseDate((com.mg.movies.api.viewmodels.MovieReleaseDateCollection) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMovieReleaseDate(com.mg.movies.api.viewmodels.MovieReleaseDateCollection MovieReleaseDate, int fieldId) {
        switch (fieldId) {
            // Only BR._all, a whole-object change, causes a rebind.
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
        // Copied and cleared under the lock, so changes made during the bind are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mg.movies.api.viewmodels.MovieReleaseDateCollection movieReleaseDate = mMovieReleaseDate;
        // read movieReleaseDate.releaseDate
        java.util.Date MovieReleaseDateReleaseDate = null;
        // read movieReleaseDate.getLayoutManagerFactory()
        LayoutManagers.LayoutManagerFactory MovieReleaseDateLayoutManagerFactory = null;
        // read movieReleaseDate.itemBinding
        me.tatarka.bindingcollectionadapter2.ItemBinding MovieReleaseDateItemBinding = null;
        // read movieReleaseDate.getItems()
        java.util.List MovieReleaseDateItems = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null collection every value stays null, so the date reads as the "no date"
            // text and the country list is emptied.
            if (movieReleaseDate != null) {
                // read movieReleaseDate.releaseDate
                MovieReleaseDateReleaseDate = movieReleaseDate.releaseDate;
                // read movieReleaseDate.getLayoutManagerFactory()
                MovieReleaseDateLayoutManagerFactory = movieReleaseDate.getLayoutManagerFactory();
                // read movieReleaseDate.itemBinding
                MovieReleaseDateItemBinding = movieReleaseDate.itemBinding;
                // read movieReleaseDate.getItems()
                MovieReleaseDateItems = movieReleaseDate.getItems();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.mg.movies.util.DataBindingAdapters.setDateText(this.dateText, MovieReleaseDateReleaseDate);
            // The nested list is horizontal: the factory comes from the collection itself.
            BindingRecyclerViewAdapters.setLayoutManager(this.countryList, MovieReleaseDateLayoutManagerFactory);
            BindingRecyclerViewAdapters.setAdapter(this.countryList, MovieReleaseDateItemBinding, MovieReleaseDateItems, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds)null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory)null);
        }
    }

    @NonNull
    public static ItemReleaseDatesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReleaseDatesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemReleaseDatesBinding)android.databinding.DataBindingUtil.<ItemReleaseDatesBinding>inflate(inflater, com.mg.movies.R.layout.item_release_dates, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemReleaseDatesBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReleaseDatesBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.mg.movies.R.layout.item_release_dates, null, false), bindingComponent);
    }
    @NonNull
    public static ItemReleaseDatesBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReleaseDatesBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged exactly "layout/item_release_dates_0" is accepted. A null tag or any
        // other tag throws.
        if (!"layout/item_release_dates_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReleaseDatesBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): movieReleaseDate
        flag 1 (0x2L): null
    flag mapping end*/
}
