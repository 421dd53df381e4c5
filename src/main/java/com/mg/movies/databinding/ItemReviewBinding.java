/*
 * Wraps a view tree inflated from item_review so that a Review's author and content appear in its
 * two TextViews. A new review, or a whole-object change on the current one, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the lock and then
 * writes both texts together. Instances come from the static inflate and bind methods, and bind
 * checks the root's layout tag before it builds one.
 */
package com.mg.movies.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mg.movies.BR;

/**
 * Binds item_review to a Review, filling its author and its content. Bit 0x1 marks a new or
 * changed review and 0x2 a full invalidation.
 */
public class ItemReviewBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final android.widget.TextView authorText;
    @NonNull
    private final android.widget.TextView contentText;

    @Nullable
    private com.mg.movies.api.models.Review mReview;
    /**
     * Any nonzero value means a rebind is pending. The constructor's invalidateAll replaces this
     * initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemReviewBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field. Slot 0 is the review registered in setReview.
        super(bindingComponent, root, 1);
        // 3 view slots, and indexes 0 to 2 must match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.authorText = (android.widget.TextView) bindings[1];
        this.authorText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[2];
        this.contentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a full invalidation replaces any pending bits.
            // 0x2 alone still passes the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // After construction only 0x2 is set, and that already counts as pending even before
            // any review is set.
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
        if (BR.review == variableId) {
            setReview((com.mg.movies.api.models.Review) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReview(@Nullable com.mg.movies.api.models.Review Review) {
        // Observation moves to the new review, so its whole-object changes reach onChangeReview.
        updateRegistration(0, Review);
        this.mReview = Review;
        synchronized(this) {
            // The OR keeps a pending 0x2, so setting a review straight after construction leaves
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that its review variable changed. requestRebind then
        // schedules executeBindings.
        notifyPropertyChanged(BR.review);
        super.requestRebind();
    }
    @Nullable
    public com.mg.movies.api.models.Review getReview() {
        return mReview;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because setReview is the only place that registers slot 0, and it
                // always registers a Review.
                return onChangeReview((com.mg.movies.api.models.Review) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReview(com.mg.movies.api.models.Review Review, int fieldId) {
        switch (fieldId) {
            // Only BR._all, a whole-object change, causes a rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class that this change needs a rebind. Any other
                // field id returns false and leaves the views as they are.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setReview that arrives while
            // the views are being bound sets fresh bits for the next pass instead of being cleared
            // here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so both texts come from the same review.
        com.mg.movies.api.models.Review review = mReview;
        // read review.author
        String ReviewAuthor = null;
        // read review.content
        String ReviewContent = null;

        // Both checks use the same 0x3 mask, which covers a new review (0x1) and invalidateAll
        // (0x2). Each pass therefore sets both texts or neither.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null review both texts are set to null.
            if (review != null) {
                // read review.author
                ReviewAuthor = review.author;
                // read review.content
                ReviewContent = review.content;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, ReviewAuthor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, ReviewContent);
        }
    }

    @NonNull
    public static ItemReviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout by its id and returns the binding it builds for that
        // layout.
        return (ItemReviewBinding)android.databinding.DataBindingUtil.<ItemReviewBinding>inflate(inflater, com.mg.movies.R.layout.item_review, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemReviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with no parent and no attach means the caller must add the root view to a
        // parent itself.
        return bind(inflater.inflate(com.mg.movies.R.layout.item_review, null, false), bindingComponent);
    }
    @NonNull
    public static ItemReviewBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReviewBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged exactly "layout/item_review_0" is accepted. A null tag or any other
        // tag throws.
        if (!"layout/item_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // bindingComponent may be null here; it is passed on unchanged to the constructor.
        return new ItemReviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): review
        flag 1 (0x2L): null
    flag mapping end*/
}
