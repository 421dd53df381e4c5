/*
 * Binds a model that must be both an ObservableViewModel and an ObservableRecyclerViewModel to a
 * RecyclerView, an empty-layout frame, an included ItemsNoneBinding for an empty message, and a
 * ProgressBar. The same object is watched in two slots. Slot 1 is set by setViewModel, where bit
 * 0x2 means a full change and 0x8 a status change. Slot 0 is set inside executeBindings, where 0x1
 * means a full change and 0x4 an emptyMessage change; 0x10 marks a full invalidation.
 * executeBindings clears the bits under the lock, then updates the list and empty states, the
 * message, and the progress bar in separate groups chosen by masks. The included binding is
 * invalidated, checked for pending work, and executed together with this one.
 */
package com.mg.surblime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mg.surblime.BR;
import com.mg.surblime.ObservableRecyclerViewModel;
import com.mg.surblime.ObservableViewModel;

public class FragmentResourceCollectionBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares that the view at index 0 holds an items_none include whose binding goes into
        // bindings[4], in an array of five slots.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"items_none"},
            new int[] {4},
            new int[] {com.mg.surblime.R.layout.items_none});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView01;
    @NonNull
    private final android.widget.FrameLayout mboundView1;
    @Nullable
    private final com.mg.surblime.databinding.ItemsNoneBinding mboundView0;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    @Nullable
    private ObservableViewModel mViewModel;

    public FragmentResourceCollectionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots: 0 for the recycler-model view of the object and 1 for the plain
        // view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView01 = (android.widget.FrameLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView0 = (com.mg.surblime.databinding.ItemsNoneBinding) bindings[4];
        // Ties the included binding to this one as its container.
        setContainedBinding(this.mboundView0);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 passes every group mask in executeBindings (0x1f, 0x17, 0x1a), but not
                // 0x13 by itself.
                mDirtyFlags = 0x10L;
        }
        // The included binding is invalidated too, since its visibility, listener and message are
        // written from here.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included binding counts as pending for this one.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
        // Only slot 1 is registered here; slot 0 is registered with the same object on the next
        // executeBindings.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
                return onChangeObservableRecyclerViewModelViewModel((ObservableRecyclerViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((ObservableViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true requests a rebind: a change of all properties sets 0x1, which reloads the
     * list, adapter and layouts, and an emptyMessage change sets 0x4, which only rewrites the
     * message text.
     */
    private boolean onChangeObservableRecyclerViewModelViewModel(ObservableRecyclerViewModel ObservableRecyclerViewModelViewModel, int fieldId) {
        // 0 means any property changed, 4 is the emptyMessage property
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.emptyMessage) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change of all properties sets 0x2, which refreshes the list and the progress bar; a status
     * change sets 0x8, which affects only the progress bar.
     */
    private boolean onChangeViewModel(ObservableViewModel ViewModel, int fieldId) {
        // 0 means any property changed, 18 is the status property
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.status) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the bits atomically, so a change during this pass sets bits for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field declarations
        ObservableViewModel.OnRefreshListener viewModelOnRefreshListener = null;
        int observableRecyclerViewModelEmptyLayout = 0;
        me.tatarka.bindingcollectionadapter2.ItemBinding observableRecyclerViewModelItemBinding = null;
        com.mg.surblime.ObservableRecyclerViewModel observableRecyclerViewModel = null;
        boolean viewModelStatus4 = false;
        java.util.List observableRecyclerViewModelItems = null;
        me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter observableRecyclerViewModelAdapter = null;
        com.mg.surblime.ObservableViewModel viewModel = mViewModel;
        int viewModelStatus = 0;
        boolean observableRecyclerViewModelItemsIsEmpty = false;
        int recyclerViewVisibility = 0;
        int progressVisibility = 0;
        String observableRecyclerViewModelEmptyMessage = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x17 covers every source bit except the status-only 0x8.
            if ((dirtyFlags & 0x17L) != 0) {
                if (viewModel != null) {
                    // A model that is not an ObservableRecyclerViewModel fails this cast; a null
                    // model leaves the recycler model null.
                    observableRecyclerViewModel = (com.mg.surblime.ObservableRecyclerViewModel) viewModel;
                }
                // Registers the same object in slot 0 so its property notifications reach this
                // binding; null clears the slot.
                updateRegistration(0, observableRecyclerViewModel);
                // 0x13 excludes emptyMessage-only (0x4) and status-only (0x8) changes; an
                // emptyMessage notification alone refreshes just the empty message under 0x17.
                if ((dirtyFlags & 0x13L) != 0) {
                    if (observableRecyclerViewModel != null) {
                        // read observableRecyclerViewModel.emptyLayout
                        observableRecyclerViewModelEmptyLayout = observableRecyclerViewModel.getEmptyLayout();
                        // read observableRecyclerViewModel.items
                        observableRecyclerViewModelItems = observableRecyclerViewModel.getItems();
                        // read observableRecyclerViewModel.itemBinding
                        observableRecyclerViewModelItemBinding = observableRecyclerViewModel.itemBinding;
                        // read observableRecyclerViewModel.adapter
                        observableRecyclerViewModelAdapter = observableRecyclerViewModel.getAdapter();
                        // read observableRecyclerViewModel.onRefreshListener
                        viewModelOnRefreshListener = observableRecyclerViewModel.getOnRefreshListener();
                    }
                    // Null items count as size 0, so a null model yields an empty list and a GONE
                    // RecyclerView.
                    observableRecyclerViewModelItemsIsEmpty = (observableRecyclerViewModelItems != null ? observableRecyclerViewModelItems.size() : 0) == 0;
                    // Of these bits, only 0x100 and 0x1000 are read below, to decide between the
                    // empty layout and the empty message.
                    if(observableRecyclerViewModelItemsIsEmpty) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    recyclerViewVisibility = observableRecyclerViewModelItemsIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // The message is read on any 0x17 change, so an emptyMessage-only notification
                // still refreshes the text.
                if (observableRecyclerViewModel != null) {
                    // read observableRecyclerViewModel.emptyMessage
                    observableRecyclerViewModelEmptyMessage = observableRecyclerViewModel.getEmptyMessage();
                }
            }
            // 0x1a covers a full or status change of slot 1 and a full invalidation.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                }
                // read (viewModel.status) == (4)
                viewModelStatus4 = (viewModelStatus) == (4);
                if(viewModelStatus4) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // Example: status 4 makes the ProgressBar VISIBLE; status 1 leaves it GONE.
                progressVisibility = viewModelStatus4 ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // an empty list shows the empty layout if one is set, the empty message otherwise
        boolean showEmptyMessage = (dirtyFlags & 0x1000L) != 0 && observableRecyclerViewModelEmptyLayout == 0;
        boolean showEmptyLayout = (dirtyFlags & 0x100L) != 0 && observableRecyclerViewModelEmptyLayout != 0;
        int emptyMessageVisibility = 0;
        int emptyLayoutVisibility = 0;
        // Example: an empty list with emptyLayout 0 shows the message and hides the frame, a
        // nonzero emptyLayout does the reverse, and a non-empty list hides both.
        if ((dirtyFlags & 0x13L) != 0) {
            if (!observableRecyclerViewModelItemsIsEmpty) {
                showEmptyLayout = false;
                showEmptyMessage = false;
            }
            if(showEmptyLayout) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            if(showEmptyMessage) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            emptyLayoutVisibility = showEmptyLayout ? android.view.View.VISIBLE : android.view.View.GONE;
            emptyMessageVisibility = showEmptyMessage ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Same mask as the list read above, so these values are always freshly computed when
        // applied.
        if ((dirtyFlags & 0x13L) != 0) {
            this.mboundView0.getRoot().setVisibility(emptyMessageVisibility);
            // The included empty-message view gets the same refresh listener as the model.
            this.mboundView0.setListener(viewModelOnRefreshListener);
            com.mg.surblime.SurblimeBindingAdapters.setLayout(this.mboundView1, observableRecyclerViewModelEmptyLayout);
            this.mboundView1.setVisibility(emptyLayoutVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
            // Hands items, item binding and adapter to the binding-collection-adapter library,
            // with no item ids or view holder factory.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, observableRecyclerViewModelItemBinding, observableRecyclerViewModelItems, observableRecyclerViewModelAdapter, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds) null, (me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory) null);
        }
        if ((dirtyFlags & 0x17L) != 0) {
            this.mboundView0.setMessage(observableRecyclerViewModelEmptyMessage);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The progress bar changes only on status, full slot-1 changes or invalidation.
            this.mboundView3.setVisibility(progressVisibility);
        }
        // Runs the included binding's pending work after this pass has set its values.
        executeBindingsOn(mboundView0);
    }

    @NonNull
    public static FragmentResourceCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentResourceCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout resource comes from com.mg.movies.R, not the package's own R.
        return DataBindingUtil.inflate(inflater, com.mg.movies.R.layout.fragment_resource_collection, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentResourceCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentResourceCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through the tag check in bind.
        return bind(inflater.inflate(com.mg.movies.R.layout.fragment_resource_collection, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentResourceCollectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentResourceCollectionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from fragment_resource_collection carries this root tag; any other
        // view throws RuntimeException.
        if (!"layout/fragment_resource_collection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentResourceCollectionBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
