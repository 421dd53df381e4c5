/*
 * Binds the reviews layout to a Reviews view model. The model's item binding and items feed the
 * RecyclerView, and the item count together with the model's show field decides which of these are
 * visible: the list, the included empty-state layout, the hide button, and the overlay layout with
 * its blurred image and show button. The show and hide buttons share one click callback that calls
 * showReviews with true or false. A new view model or a whole-object change sets bit 0x1, a show
 * notification sets bit 0x2 and invalidateAll sets bit 0x4, and each requests a rebind.
 * executeBindings then takes and clears these bits under a lock, recomputes only the values they
 * cover, applies them and finally runs the included binding.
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
 * Implements the click Listener, so the show and hide buttons, whose callbacks carry source ids 2
 * and 1, both end in _internalCallbackOnClick.
 */
public class FragmentReviewsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included items_none layout sits inside the view at index 2, the frame layout, and
        // its binding takes index 8 of the 9-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2
            , new String[] {"items_none"}
            , new int[] {8}
            , new int[] {com.mg.movies.R.layout.items_none});
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.Button hideButton;
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    /**
     * Binding of the included empty-state layout; it shows the no_reviews message and receives the
     * view model's refresh listener, and it is invalidated, checked and executed together with
     * this binding.
     */
    @Nullable
    private final com.mg.surblime.databinding.ItemsNoneBinding itemsNoneBinding;
    @NonNull
    private final android.support.v7.widget.AppCompatImageView blurImage;
    @NonNull
    private final android.widget.LinearLayout overlayLayout;
    @NonNull
    private final android.widget.TextView warningText;
    @NonNull
    private final android.widget.Button showButton;
    @NonNull
    public final android.widget.LinearLayout parentLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @Nullable
    private final android.view.View.OnClickListener showReviewsListener;
    @Nullable
    private final android.view.View.OnClickListener hideReviewsListener;

    @Nullable
    private com.mg.movies.api.viewmodels.Reviews mViewModel;
    /**
     * Bits 0x1 and 0x2 mark a new view model and a changed show property, and 0x4 marks a full
     * invalidate; the constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FragmentReviewsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Fills the 9 slots with the tagged views and the included binding; the indices must agree
        // with sIncludes, which puts the include at 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.hideButton = (android.widget.Button) bindings[1];
        this.hideButton.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[2];
        this.frameLayout.setTag(null);
        this.itemsNoneBinding = (com.mg.surblime.databinding.ItemsNoneBinding) bindings[8];
        // Links the included binding to this one as a child instead of clearing a tag, since it is
        // a binding, not a view.
        setContainedBinding(this.itemsNoneBinding);
        this.blurImage = (android.support.v7.widget.AppCompatImageView) bindings[4];
        this.blurImage.setTag(null);
        this.overlayLayout = (android.widget.LinearLayout) bindings[5];
        this.overlayLayout.setTag(null);
        this.warningText = (android.widget.TextView) bindings[6];
        this.warningText.setTag(null);
        this.showButton = (android.widget.Button) bindings[7];
        this.showButton.setTag(null);
        this.parentLayout = (android.widget.LinearLayout) bindings[0];
        this.parentLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        showReviewsListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Source id 2 is the show button's callback and 1 is the hide button's;
        // _internalCallbackOnClick switches on these ids.
        hideReviewsListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so its own values are applied on the next pass.
        itemsNoneBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, since executeBindings ends by running
        // it.
        if (itemsNoneBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Other ids return false.
        if (BR.viewModel == variableId) {
            setViewModel((com.mg.movies.api.viewmodels.Reviews) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.mg.movies.api.viewmodels.Reviews ViewModel) {
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Nullable
    public com.mg.movies.api.viewmodels.Reviews getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the view model, is the only observed object; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.mg.movies.api.viewmodels.Reviews) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.mg.movies.api.viewmodels.Reviews ViewModel, int fieldId) {
        switch (fieldId) {
            // BR._all is a whole-object change and reloads everything that depends on the view
            // model.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // A show notification sets only bit 0x2, so the next pass recomputes visibilities
            // without touching the adapter or the empty-state listener.
            case BR.show: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mg.movies.api.viewmodels.Reviews viewModel = mViewModel;
        // read viewModel.getOnRefreshListener()
        com.mg.surblime.ObservableViewModel.OnRefreshListener ViewModelGetOnRefreshListener = null;
        // read viewModel.itemBinding
        ItemBinding ViewModelItemBinding = null;
        // read viewModel.items
        List ViewModelItems = null;
        // read viewModel.items.size()
        int ViewModelItemsSize = 0;
        // read (viewModel.items.size() == 0)
        boolean ViewModelItemsSize0 = false;
        // read viewModel.show
        boolean ViewModelShow = false;
        // read (viewModel.items.size() == 0) ? View.VISIBLE : View.GONE
        int itemsNoneVisibility = 0;
        // read (viewModel.items.size() == 0) ? View.GONE : View.VISIBLE
        int recyclerViewVisibility = 0;
        // read (!viewModel.show || viewModel.items.size() == 0) ? View.GONE : View.VISIBLE
        int hideButtonVisibility = 0;
        // read (viewModel.show || viewModel.items.size() == 0) ? View.GONE : View.VISIBLE
        int overlayVisibility = 0;

        // Bits 0x1, 0x2 and 0x4 drive this block. Bits above 0x4 are ORed only into the local copy
        // to record which side of each condition was taken; of those, only 0x80 and 0x800 are
        // tested later.
        if ((dirtyFlags & 0x7L) != 0) {
            // The list, its item binding and the refresh listener are read only for a new view
            // model or a full invalidate; a null view model or a null list counts as 0 items.
            if ((dirtyFlags & 0x5L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getOnRefreshListener()
                    ViewModelGetOnRefreshListener = viewModel.getOnRefreshListener();
                    // read viewModel.itemBinding
                    ViewModelItemBinding = viewModel.itemBinding;
                    // read viewModel.items
                    ViewModelItems = viewModel.getItems();
                }
                if (ViewModelItems != null) {
                    ViewModelItemsSize = ViewModelItems.size();
                }
                // Example: 3 reviews gives false, so the empty-state layout is GONE and the list
                // VISIBLE; 0 reviews, a null list or a null view model reverses both.
                ViewModelItemsSize0 = ViewModelItemsSize == 0;
                if ((dirtyFlags & 0x5L) != 0) {
                    if (ViewModelItemsSize0) {
                            dirtyFlags |= 0x10L | 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x8L | 0x2000L;
                    }
                }
                itemsNoneVisibility = ViewModelItemsSize0 ? View.VISIBLE : View.GONE;
                recyclerViewVisibility = ViewModelItemsSize0 ? View.GONE : View.VISIBLE;
            }
            // read viewModel.show
            ViewModelShow = (viewModel != null) ? viewModel.show : false;
            // One of 0x1000 and 0x800 and one of 0x100 and 0x80 is set here, so the 0x880 test
            // below passes on every pass that reaches this block.
            if ((dirtyFlags & 0x7L) != 0) {
                if (ViewModelShow) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (!ViewModelShow) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // the item list is read again when only viewModel.show has changed
        if ((dirtyFlags & 0x880L) != 0) {
            // Example: only show changed (flags 0x2) and there are 3 reviews. The earlier block is
            // skipped, so ViewModelItems is still null; this block reads the list, gets 3 and sets
            // ViewModelItemsSize0 to false for the visibility step below.
            if (viewModel != null) {
                ViewModelItems = viewModel.getItems();
            }
            // A null list falls back to ViewModelItemsSize, which is 0 unless set above, and so
            // counts as empty.
            ViewModelItemsSize0 = (ViewModelItems != null ? ViewModelItems.size() : ViewModelItemsSize) == 0;
            if ((dirtyFlags & 0x5L) != 0) {
                if (ViewModelItemsSize0) {
                        dirtyFlags |= 0x10L | 0x4000L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x2000L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The hide button shows only when reviews are shown and there is at least one. The
            // overlay and its blurred image show only when reviews are hidden and there is at
            // least one. With no reviews both are GONE and only the empty-state layout remains.
            boolean hideButtonGone = !ViewModelShow || ViewModelItemsSize0;
            boolean overlayGone = ViewModelShow || ViewModelItemsSize0;
            if (hideButtonGone) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            if (overlayGone) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            hideButtonVisibility = hideButtonGone ? View.GONE : View.VISIBLE;
            overlayVisibility = overlayGone ? View.GONE : View.VISIBLE;
        }
        // Values that do not depend on the view model: the button and warning drawables, both
        // click listeners, the no_reviews text and the blurred modal overlay image, applied only
        // after invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.hideButton, getDrawableFromResource(this.hideButton, com.mg.movies.R.drawable.hide));
            this.hideButton.setOnClickListener(hideReviewsListener);

            String itemsNoneBindingJavaLangObjectRStringNoReviews = null;

            itemsNoneBindingJavaLangObjectRStringNoReviews = this.getRoot().getResources().getString(com.mg.movies.R.string.no_reviews);
            this.itemsNoneBinding.setMessage(itemsNoneBindingJavaLangObjectRStringNoReviews);
            com.mg.movies.util.DataBindingAdapters.blurImage(this.blurImage, getDrawableFromResource(this.blurImage, com.mg.movies.R.drawable.translucent));
            com.mg.movies.util.DataBindingAdapters.setModal(this.blurImage, true);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.warningText, getDrawableFromResource(this.warningText, com.mg.movies.R.drawable.warning));
            android.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.showButton, getDrawableFromResource(this.showButton, com.mg.movies.R.drawable.show));
            this.showButton.setOnClickListener(showReviewsListener);
        }
        // blurImage and overlayLayout get the same visibility value, so the blurred image is shown
        // exactly when the warning overlay is.
        if ((dirtyFlags & 0x7L) != 0) {
            this.hideButton.setVisibility(hideButtonVisibility);
            this.blurImage.setVisibility(overlayVisibility);
            this.overlayLayout.setVisibility(overlayVisibility);
        }
        // These depend only on the view model and its list, so a show-only change (bit 0x2) leaves
        // the adapter, the empty-state listener and both list visibilities as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            this.itemsNoneBinding.setListener(ViewModelGetOnRefreshListener);
            this.itemsNoneBinding.getRoot().setVisibility(itemsNoneVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
            me.tatarka.bindingcollectionadapter2.ItemBinding androidDatabindingItemBindingItemBindingRecyclerViewBinditemBindingItemsNoneandroidIdNoneTextResourceRStringNoreviewsItemsParadigmlayoutNoneOnRefreshListenerViewModelGetOnRefreshListener = null;
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter me_tatarka_bindingcollectionadapter2_BindingRecyclerViewAdapters$Adapter0 = null;
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ItemIds me_tatarka_bindingcollectionadapter2_BindingRecyclerViewAdapters$ItemIds1 = null;
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter.ViewHolderFactory me_tatarka_bindingcollectionadapter2_BindingRecyclerViewAdapters$ViewHolderFactory2 = null;

            androidDatabindingItemBindingItemBindingRecyclerViewBinditemBindingItemsNoneandroidIdNoneTextResourceRStringNoreviewsItemsParadigmlayoutNoneOnRefreshListenerViewModelGetOnRefreshListener = ViewModelItemBinding;
            // The item binding and items go to the RecyclerView together; the three nulls leave
            // the adapter, the item ids and the view holder factory for
            // BindingRecyclerViewAdapters to choose.
            me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters.setAdapter(this.recyclerView, androidDatabindingItemBindingItemBindingRecyclerViewBinditemBindingItemsNoneandroidIdNoneTextResourceRStringNoreviewsItemsParadigmlayoutNoneOnRefreshListenerViewModelGetOnRefreshListener, ViewModelItems, me_tatarka_bindingcollectionadapter2_BindingRecyclerViewAdapters$Adapter0, me_tatarka_bindingcollectionadapter2_BindingRecyclerViewAdapters$ItemIds1, me_tatarka_bindingcollectionadapter2_BindingRecyclerViewAdapters$ViewHolderFactory2);
        }
        // Runs the included binding last, after its message and listener were set above, so it
        // applies them in this same pass.
        executeBindingsOn(itemsNoneBinding);
    }

    /**
     * Both buttons pass the clicked view to showReviews: source 2, the show button, passes true,
     * and source 1, the hide button, passes false; nothing happens while no view model is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.mg.movies.api.viewmodels.Reviews viewModel = mViewModel;
        // second argument of viewModel.showReviews((View) callbackArg_0, ...)
        boolean androidDatabindingViewViewTrue = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                androidDatabindingViewViewTrue = (true);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.showReviews((View) callbackArg_0, true)
                    viewModel.showReviews(callbackArg_0, androidDatabindingViewViewTrue);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                androidDatabindingViewViewTrue = (false);
                if (viewModelJavaLangObjectNull) {
                    // viewModel.showReviews((View) callbackArg_0, false)
                    viewModel.showReviews(callbackArg_0, androidDatabindingViewViewTrue);
                }
                break;
            }
        }
    }

    /**
     * Inflation overloads without a component use DataBindingUtil's default one; with a parent
     * they go through DataBindingUtil, otherwise they inflate without a parent and hand the root
     * to bind.
     */
    @NonNull
    public static FragmentReviewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReviewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentReviewsBinding)android.databinding.DataBindingUtil.<FragmentReviewsBinding>inflate(inflater, com.mg.movies.R.layout.fragment_reviews, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentReviewsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReviewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.mg.movies.R.layout.fragment_reviews, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentReviewsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentReviewsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag it found unless the root carries this layout's
        // key.
        if (!"layout/fragment_reviews_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentReviewsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.show
        flag 2 (0x4L): null
    flag mapping end*/
}
