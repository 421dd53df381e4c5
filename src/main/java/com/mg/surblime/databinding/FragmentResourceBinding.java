/*
 * Binds one ObservableViewModel to a layout whose root is a SwipeRefreshLayout, showing or hiding
 * three inner views according to the model's status number. Setting the model or a model property
 * change sets bits in mDirtyFlags and requests a rebind. Later, executeBindings takes and clears
 * those bits under the lock and pushes only the affected values to the views. Bit 0x1 means the
 * whole model changed, 0x2 only its status, and 0x4 a full invalidation. Only 0x1 and 0x4 reapply
 * the error layout, the loading layout and the refresh listener, while a status change alone only
 * changes visibility.
 */
package com.mg.surblime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mg.movies.R;
import com.mg.surblime.BR;
import com.mg.surblime.ObservableViewModel;

public class FragmentResourceBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the viewModelView id to slot 4, so mapBindings puts that view in bindings[4], where
        // the constructor reads it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mg.movies.R.id.viewModelView, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    public final android.view.View viewModelView;
    // variables
    @Nullable
    private ObservableViewModel mViewModel;

    public FragmentResourceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; only slot 0, holding the view model, is used.
        super(bindingComponent, root, 1);
        // Five binding slots, indexed 0 to 4, match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[0];
        this.swipeRefreshLayout.setTag(null);
        this.viewModelView = (android.view.View) bindings[4];
        setRootTag(root);
        // Sets bit 0x4, so the first executeBindings writes every view even before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone already passes both the 0x7 and 0x5
                // masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewModel; a matching id whose value is not an
        // ObservableViewModel fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ObservableViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ObservableViewModel ViewModel) {
        // Moves the property listener in slot 0 onto the new model, so its changes reach
        // onFieldChange with localFieldId 0; passing null leaves the slot empty.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public ObservableViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ObservableViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class a rebind is needed: a change of all properties sets 0x1,
     * which also refreshes layouts and listener, and a status change sets 0x2, which only touches
     * visibility.
     */
    private boolean onChangeViewModel(ObservableViewModel ViewModel, int fieldId) {
        // 0 means any property changed, 18 is the status property
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.status) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits in one locked step, so a change arriving while views are
        // being written sets fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        ObservableViewModel.OnRefreshListener viewModelOnRefreshListener = null;
        int viewModelLoadingLayout = 0;
        int viewModelErrorLayout = 0;
        ObservableViewModel viewModel = mViewModel;
        int viewModelStatus = 0;
        boolean viewModelStatus2 = false;
        boolean viewModelStatus3 = false;
        boolean IsLoading = false;
        boolean viewModelStatus4 = false;
        boolean IsLoadingOrStatus4 = false;
        int viewModelStatus2Visibility = 0;
        int viewModelStatus3Visibility = 0;
        int IsLoadingOrStatus4Visibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onRefreshListener
                    viewModelOnRefreshListener = viewModel.getOnRefreshListener();
                    // read viewModel.errorLayout
                    viewModelErrorLayout = viewModel.getErrorLayout();
                    // read viewModel.loadingLayout
                    viewModelLoadingLayout = viewModel.getLoadingLayout();
                }
            }

            // With a null model the status stays 0, so all three status-driven views end up GONE.
            if (viewModel != null) {
                // read viewModel.status
                viewModelStatus = viewModel.getStatus();
            }

                // read ((viewModel.status) == (2))
                viewModelStatus2 = (viewModelStatus) == (2);
                // read ((viewModel.status) == (3))
                viewModelStatus3 = (viewModelStatus) == (3);
                // read ((viewModel.status) == (1))
                IsLoading = (viewModelStatus) == (1);
                if ((dirtyFlags & 0x7L) != 0) {
                    if(viewModelStatus2) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
            }
                if ((dirtyFlags & 0x7L) != 0) {
                    if(viewModelStatus3) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }
                // Not loading sets 0x200, which alone allows the status-4 comparison below; while
                // loading, the later OR is already decided by IsLoading.
                if ((dirtyFlags & 0x7L) != 0) {
                    if(IsLoading) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
            }
            // Example: status 3 makes mboundView3 VISIBLE and mboundView2 GONE; status 2 does the
            // reverse.
            viewModelStatus3Visibility = viewModelStatus3 ? View.VISIBLE : View.GONE;
            viewModelStatus2Visibility = viewModelStatus2 ? View.VISIBLE : View.GONE;
        }
        // status 4 is only read when not loading
        if ((dirtyFlags & 0x200L) != 0) {
            viewModelStatus4 = (viewModelStatus) == (4);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: status 1 shows viewModelView through IsLoading, status 4 shows it through
            // the comparison above, and status 2 hides it.
            IsLoadingOrStatus4 = IsLoading ? true : viewModelStatus4;
            if(IsLoadingOrStatus4) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            IsLoadingOrStatus4Visibility = IsLoadingOrStatus4 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView2.setVisibility(viewModelStatus2Visibility);
            this.mboundView3.setVisibility(viewModelStatus3Visibility);
            this.viewModelView.setVisibility(IsLoadingOrStatus4Visibility);
        }
        // Runs only for a new model or a full invalidation; a null model passes layout 0 and a
        // null listener to the adapters.
        if ((dirtyFlags & 0x5L) != 0) {
            com.mg.surblime.SurblimeBindingAdapters.setLayoutAndRefreshListener(this.mboundView2, viewModelErrorLayout, viewModelOnRefreshListener);
            com.mg.surblime.SurblimeBindingAdapters.setLayout(this.mboundView3, viewModelLoadingLayout);
        }
    }

    @NonNull
    public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_resource, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.fragment_resource, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentResourceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentResourceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from fragment_resource carries this root tag; any other view throws
        // RuntimeException before construction.
        if (!"layout/fragment_resource_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentResourceBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
