package com.mg.surblime.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mg.surblime.BR;
import com.mg.surblime.ObservableViewModel;
import com.mg.surblime.R;

/**
 * Binds items_none: shows the message, or the library's own text when it is null, and a tap on it
 * calls the listener's onRefresh. Bit 0x1 marks a changed message, 0x2 a changed listener and 0x4
 * a full rebind.
 */
public class ItemsNoneBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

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
    private final android.widget.TextView mboundView0;
    // variables
    @Nullable
    private String mMessage;
    @Nullable
    private ObservableViewModel.OnRefreshListener mListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemsNoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed objects: both variables are plain values.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes every mask in executeBindings, so text and listener are set.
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
        boolean variableSet = true;
        // Other ids return false.
        if (BR.message == variableId) {
            setMessage((String) variable);
        }
        else if (BR.listener == variableId) {
            setListener((ObservableViewModel.OnRefreshListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMessage(@Nullable String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }
    @Nullable
    public String getMessage() {
        return mMessage;
    }

    public void setListener(@Nullable ObservableViewModel.OnRefreshListener Listener) {
        // The listener is read at click time, so no view needs updating here.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Nullable
    public ObservableViewModel.OnRefreshListener getListener() {
        return mListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear under the lock, so a change during binding schedules another pass instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String message = mMessage;
        boolean messageJavaLangObjectNull = false;
        java.lang.String messageJavaLangObjectNullDefaultMessage = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // read (message) == (null)
                messageJavaLangObjectNull = (message) == (null);
                // read (message) == (null) ? @string/surblime_items_none : (message)
                messageJavaLangObjectNullDefaultMessage = (messageJavaLangObjectNull) ? (mboundView0.getResources().getString(R.string.surblime_items_none)) : (message);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // The click listener does not depend on any variable, so it is attached only on a full
            // rebind.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, messageJavaLangObjectNullDefaultMessage);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        ObservableViewModel.OnRefreshListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // Clicks made while there is no listener are dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.onRefresh();
        }
    }

    @NonNull
    public static ItemsNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemsNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemsNoneBinding)DataBindingUtil.<ItemsNoneBinding>inflate(inflater, R.layout.items_none, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemsNoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemsNoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.items_none, null, false), bindingComponent);
    }
    @NonNull
    public static ItemsNoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemsNoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from items_none carries this tag; any other view throws.
        if (!"layout/items_none_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemsNoneBinding(bindingComponent, view);
    }
}
