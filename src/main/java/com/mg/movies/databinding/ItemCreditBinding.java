/*
 * Keeps the two text views of a credit row in step with one Credit object. The setter and the
 * change callback only set bits in mDirtyFlags under the object's lock and then ask for a rebind.
 * Later, executeBindings takes and clears those bits in one locked step and copies name and
 * githubLink into the views. The constructor must map the views and clear their tags before
 * invalidateAll schedules the first pass. The static inflate and bind methods are the entry points
 * that build an instance.
 */
package com.mg.movies.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mg.movies.BR;

/**
 * Binds item_credit to a Credit, filling its name and its link. Bit 0x1 marks a new or changed
 * credit and 0x2 a full invalidation.
 */
public class ItemCreditBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView linkText;

    @Nullable
    private com.mg.movies.util.Credit mCredit;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemCreditBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field. Slot 0 is the credit registered in setCredit.
        super(bindingComponent, root, 1);
        // 3 view slots, and indexes 0 to 2 must match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.nameText = (android.widget.TextView) bindings[1];
        this.nameText.setTag(null);
        this.linkText = (android.widget.TextView) bindings[2];
        this.linkText.setTag(null);
        // Stores this binding on the root view, so the binding can later be found again from that
        // view.
        setRootTag(root);
        // Schedules the first full pass so the views are written once, even while no credit has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here because 0x2 alone passes the 0x3 mask in
            // executeBindings, which covers any pending 0x1 bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings has not yet consumed a change.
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
        if (BR.credit == variableId) {
            setCredit((com.mg.movies.util.Credit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCredit(@Nullable com.mg.movies.util.Credit Credit) {
        // Observation moves to the new credit, so its whole-object changes reach onChangeCredit.
        updateRegistration(0, Credit);
        // The field is stored before the dirty bit is set, so the pass that the bit triggers reads
        // the new credit.
        this.mCredit = Credit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.credit);
        // The rebind is only requested here; the texts change when executeBindings runs.
        super.requestRebind();
    }
    @Nullable
    public com.mg.movies.util.Credit getCredit() {
        return mCredit;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, so any other id falls through to false and
                // causes no rebind.
                return onChangeCredit((com.mg.movies.util.Credit) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCredit(com.mg.movies.util.Credit Credit, int fieldId) {
        switch (fieldId) {
            // Only BR._all, a whole-object change, causes a rebind.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the base class that this change needs a rebind.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a bit set while the views are
            // being written stays pending for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mg.movies.util.Credit credit = mCredit;
        // read credit.name
        String CreditName = null;
        // read credit.githubLink
        String CreditGithubLink = null;

        // The 0x3 mask takes either bit. For example, after setCredit dirtyFlags is 0x1 and after
        // invalidateAll it is 0x2, and both values rewrite the two texts.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null credit both texts are set to null.
            if (credit != null) {
                // read credit.name
                CreditName = credit.name;
                // read credit.githubLink
                CreditGithubLink = credit.githubLink;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views are written together on every pass, and a null value is passed on
            // unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, CreditName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.linkText, CreditGithubLink);
        }
    }

    @NonNull
    public static ItemCreditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCreditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id fixes which layout is inflated, and the result is cast to this binding
        // type.
        return (ItemCreditBinding)android.databinding.DataBindingUtil.<ItemCreditBinding>inflate(inflater, com.mg.movies.R.layout.item_credit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCreditBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCreditBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then relies on bind to check the root tag.
        return bind(inflater.inflate(com.mg.movies.R.layout.item_credit, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCreditBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCreditBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged exactly "layout/item_credit_0" is accepted. A null tag or any other
        // tag throws.
        if (!"layout/item_credit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each successful call builds a new binding for the given view.
        return new ItemCreditBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): credit
        flag 1 (0x2L): null
    flag mapping end*/
}
