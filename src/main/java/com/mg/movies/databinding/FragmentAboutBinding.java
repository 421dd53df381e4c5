package com.mg.movies.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mg.movies.BR;

/**
 * Binds fragment_about to its AboutFragment, whose public methods handle the six buttons: rate,
 * share, Facebook page, e-mail, privacy policy and premium. The premium button shows only while
 * the app is not the premium version. Dirty bit 0x1 marks a new listener and 0x2 a full
 * invalidation. Clicks come back through _internalCallbackOnClick with the button's source id.
 */
public class FragmentAboutBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.Button rateButton;
    @NonNull
    private final android.widget.Button shareButton;
    @NonNull
    private final android.widget.Button facebookButton;
    @NonNull
    private final android.widget.Button emailButton;
    @NonNull
    private final android.widget.Button privacyPolicyButton;
    @NonNull
    private final android.widget.Button premiumButton;
    @Nullable
    private final android.view.View.OnClickListener rateClickListener;
    @Nullable
    private final android.view.View.OnClickListener shareClickListener;
    @Nullable
    private final android.view.View.OnClickListener facebookClickListener;
    @Nullable
    private final android.view.View.OnClickListener emailClickListener;
    @Nullable
    private final android.view.View.OnClickListener privacyPolicyClickListener;
    @Nullable
    private final android.view.View.OnClickListener premiumClickListener;

    @Nullable
    private com.mg.movies.fragments.AboutFragment mListener;
    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentAboutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observed fields: the listener is a fragment, not an Observable.
        super(bindingComponent, root, 0);
        // 7 view slots, and indexes 0 to 6 must match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rateButton = (android.widget.Button) bindings[1];
        this.rateButton.setTag(null);
        this.shareButton = (android.widget.Button) bindings[2];
        this.shareButton.setTag(null);
        this.facebookButton = (android.widget.Button) bindings[3];
        this.facebookButton.setTag(null);
        this.emailButton = (android.widget.Button) bindings[4];
        this.emailButton.setTag(null);
        this.privacyPolicyButton = (android.widget.Button) bindings[5];
        this.privacyPolicyButton.setTag(null);
        this.premiumButton = (android.widget.Button) bindings[6];
        this.premiumButton.setTag(null);
        setRootTag(root);
        // listeners
        rateClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        shareClickListener = new android.databinding.generated.callback.OnClickListener(this, 2);
        facebookClickListener = new android.databinding.generated.callback.OnClickListener(this, 3);
        emailClickListener = new android.databinding.generated.callback.OnClickListener(this, 4);
        privacyPolicyClickListener = new android.databinding.generated.callback.OnClickListener(this, 5);
        premiumClickListener = new android.databinding.generated.callback.OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes both checks in executeBindings.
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
        if (BR.listener == variableId) {
            setListener((com.mg.movies.fragments.AboutFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.mg.movies.fragments.AboutFragment Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        // This only schedules executeBindings, so the premium button is not yet updated when this
        // returns.
        super.requestRebind();
    }
    @Nullable
    public com.mg.movies.fragments.AboutFragment getListener() {
        return mListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change arriving during the bind sets
        // fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mg.movies.fragments.AboutFragment listener = mListener;
        // read listener.isPremiumVersion()
        boolean ListenerPremiumVersion = false;
        // read !listener.isPremiumVersion()
        boolean ListenerPremiumVersionNot = false;
        // read !listener.isPremiumVersion() ? View.VISIBLE : View.GONE
        int ListenerPremiumVersionNotViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // The premium state is read when the listener is bound, not on every click. With no
            // listener it reads false, so the button shows.
            if (listener != null) {
                // read listener.isPremiumVersion()
                ListenerPremiumVersion = listener.isPremiumVersion();
            }

            // read !listener.isPremiumVersion()
            ListenerPremiumVersionNot = !ListenerPremiumVersion;
            if ((dirtyFlags & 0x3L) != 0) {
                if(ListenerPremiumVersionNot) {
                        dirtyFlags |= 0x8L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                    }
            }

            // read !listener.isPremiumVersion() ? View.VISIBLE : View.GONE
            ListenerPremiumVersionNotViewVISIBLEViewGONE = (ListenerPremiumVersionNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The handlers read mListener when a click happens, so they are attached only on full
            // invalidation.
            this.rateButton.setOnClickListener(rateClickListener);
            this.shareButton.setOnClickListener(shareClickListener);
            this.facebookButton.setOnClickListener(facebookClickListener);
            this.emailButton.setOnClickListener(emailClickListener);
            this.privacyPolicyButton.setOnClickListener(privacyPolicyClickListener);
            this.premiumButton.setOnClickListener(premiumClickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.premiumButton.setVisibility(ListenerPremiumVersionNotViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.mg.movies.fragments.AboutFragment listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // Each source id is one button. Clicks made while there is no listener are dropped.
        switch(sourceId) {
            case 1: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // listener.rate()
                    listener.rate();
                }
                break;
            }
            case 2: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // listener.shareApp()
                    listener.shareApp();
                }
                break;
            }
            case 3: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // listener.likeFacebookPage()
                    listener.likeFacebookPage();
                }
                break;
            }
            case 4: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // listener.writeEmail()
                    listener.writeEmail();
                }
                break;
            }
            case 5: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // listener.showPrivacyPolicy()
                    listener.showPrivacyPolicy();
                }
                break;
            }
            case 6: {
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    // listener.premiumUser()
                    listener.premiumUser();
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentAboutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAboutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentAboutBinding)android.databinding.DataBindingUtil.<FragmentAboutBinding>inflate(inflater, com.mg.movies.R.layout.fragment_about, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAboutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAboutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.mg.movies.R.layout.fragment_about, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentAboutBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentAboutBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged exactly "layout/fragment_about_0" is accepted. A null tag or any
        // other tag throws.
        if (!"layout/fragment_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAboutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
