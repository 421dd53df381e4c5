/*
 * Binds the contact-and-credits layout to a Credits view model. The model's itemBinding and
 * getItems() list drive the RecyclerView's adapter, and a click on the email button calls the
 * model's sendEmail with the clicked view. Setting the view model, or a whole-object change from
 * it, sets bit 0x1 in mDirtyFlags, while invalidateAll sets bit 0x2; each path then requests a
 * rebind. executeBindings later takes and clears the flags under a lock and applies only the parts
 * those bits cover.
 */
package com.mg.movies.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mg.movies.BR;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Acts as the Listener for the click callback built in the constructor, so a button click comes
 * back to _internalCallbackOnClick with the callback's source id.
 */
public class FragmentContactAndCreditsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, mapBindings finds the three views through
     * their binding tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.Button emailButton;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * Built once with source id 1, but attached to the button only on a pass where bit 0x2 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener emailClickListener;

    @Nullable
    private com.mg.movies.util.Credits mViewModel;
    /**
     * Bit 0x1 means the view model changed and bit 0x2 means a full invalidate; the constructor's
     * invalidateAll overwrites the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentContactAndCreditsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the count of observed objects; the only one is the view model, in
        // slot 0.
        super(bindingComponent, root, 1);
        // Returns the layout's 3 tagged views in an array; indices 0 to 2 are the root layout, the
        // email button and the list.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each tag is cleared once its view is found, so the tag no longer holds the binding
        // lookup key.
        this.rootLayout.setTag(null);
        this.emailButton = (android.widget.Button) bindings[1];
        this.emailButton.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        emailClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Called last, after every view field and the listener exist, because the rebind it
        // requests reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, yet the list is still refreshed: executeBindings tests 0x3
            // for the list, so a 0x2 pass also reads the current view model.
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
        // Any other id returns false and is not applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.mg.movies.util.Credits) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new object in slot 0 before storing it, so its later change notifications
     * reach onFieldChange; it then flags bit 0x1 and schedules a rebind.
     */
    public void setViewModel(@Nullable com.mg.movies.util.Credits ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.mg.movies.util.Credits getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; any slot other than 0 is ignored
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mg.movies.util.Credits) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mg.movies.util.Credits ViewModel, int fieldId) {
        switch (fieldId) {
            // BR._all is a whole-object change. Notifications for single properties return
            // false and cause no rebind.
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
        // Copying and clearing the flags in one locked step means a change that arrives during
        // this pass sets new bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mg.movies.util.Credits viewModel = mViewModel;
        // read viewModel.itemBinding
        ItemBinding ViewModelItemBinding = null;
        // read viewModel.getItems()
        List ViewModelItems = null;

        // Either bit refreshes the list; with a null view model the item binding and items both
        // stay null and are passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.itemBinding
                ViewModelItemBinding = viewModel.itemBinding;
                // read viewModel.getItems()
                ViewModelItems = viewModel.getItems();
            }
        }
        // The listener does not depend on the view model, so it is set only on a full invalidate;
        // the click handler reads mViewModel when the click happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.emailButton.setOnClickListener(emailClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            me.tatarka.bindingcollectionadapter2.ItemBinding androidDatabindingItemBindingItemBindingRecyclerViewBinditemBindingCreditslayoutRecyclerviewItemItemsParadigmlayoutFilteredRecyclerviewItemViewModelItems = null;
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter me_tatarka_bindingcollectionadapter2_BindingRecyclerViewAdapters$AdapterNullRecyclerview = null;
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds me_tatarka_bindingcollectionadapter2_BindingRecyclerViewAdapters$ItemIdsNullRecyclerview = null;
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory me_tatarka_bindingcollectionadapter2_BindingRecyclerViewAdapters$ViewHolderFactoryNullRecyclerview = null;

            androidDatabindingItemBindingItemBindingRecyclerViewBinditemBindingCreditslayoutRecyclerviewItemItemsParadigmlayoutFilteredRecyclerviewItemViewModelItems = ViewModelItemBinding;
            // The three null arguments leave the adapter, the item ids and the view holder factory
            // for BindingRecyclerViewAdapters to choose.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, androidDatabindingItemBindingItemBindingRecyclerViewBinditemBindingCreditslayoutRecyclerviewItemItemsParadigmlayoutFilteredRecyclerviewItemViewModelItems, ViewModelItems, me_tatarka_bindingcollectionadapter2_BindingRecyclerViewAdapters$AdapterNullRecyclerview, me_tatarka_bindingcollectionadapter2_BindingRecyclerViewAdapters$ItemIdsNullRecyclerview, me_tatarka_bindingcollectionadapter2_BindingRecyclerViewAdapters$ViewHolderFactoryNullRecyclerview);
        }
    }

    /**
     * sourceId is not checked because id 1 is the only callback here; while no view model is set,
     * a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.mg.movies.util.Credits viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.sendEmail(callbackArg_0);
        }
    }

    /**
     * Overloads without a component use DataBindingUtil's default component; the ones with a
     * parent go through DataBindingUtil, while the others inflate without a parent and pass the
     * root to bind.
     */
    @NonNull
    public static FragmentContactAndCreditsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentContactAndCreditsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentContactAndCreditsBinding)android.databinding.DataBindingUtil.<FragmentContactAndCreditsBinding>inflate(inflater, com.mg.movies.R.layout.fragment_contact_and_credits, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentContactAndCreditsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentContactAndCreditsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.mg.movies.R.layout.fragment_contact_and_credits, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentContactAndCreditsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentContactAndCreditsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's key; any other view throws a RuntimeException
        // that reports the tag it found.
        if (!"layout/fragment_contact_and_credits_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentContactAndCreditsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
