/*
 * Binds a Company to a production-company item: the name goes to a text view, and the logo decides
 * which of two image views is shown. When the logo is present, the URL from TheMovieDB.getImageUrl
 * at size "w185" goes into the first image view; when it is null or empty, that view is hidden and
 * the second one is shown. The company is observed in registration slot 0, so setCompany or a
 * whole-object change sets a dirty bit and requests a rebind. Instances come from inflate and
 * bind, which check the root's layout tag.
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
import com.mg.movies.api.models.Company;

public class ItemMovieProductionCompanyBinding extends ViewDataBinding {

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
    private final android.support.v7.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.support.v7.widget.AppCompatImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private Company mCompany;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Captures the four tagged views by index: the root layout, the two image views and the name
     * text. The 1 given to super reserves the company's slot.
     */
    public ItemMovieProductionCompanyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.v7.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.support.v7.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x1 marks a changed company and 0x2 a full refresh; every view block uses mask 0x3, so
     * either bit rebinds all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (BR.company == variableId) {
            setCompany((Company) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted; the next pass then treats the logo as missing and passes a null name to
     * the text view.
     */
    public void setCompany(@Nullable Company Company) {
        updateRegistration(0, Company);
        this.mCompany = Company;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.company);
        super.requestRebind();
    }
    @Nullable
    public Company getCompany() {
        return mCompany;
    }

    /**
     * Only slot 0 is registered, so other ids give false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCompany((Company) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCompany(Company Company, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole Company changed; other field ids are ignored.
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
        // Taking and clearing the flags under the lock keeps a change made during this pass for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String companyName = null;
        java.lang.String companyLogo = null;
        com.mg.movies.api.models.Company company = mCompany;
        java.lang.String companyLogoName = null;
        boolean companyLogoEmpty = false;
        boolean companyLogoNull = false;
        boolean companyLogoNullOrEmpty = false;
        int companyLogoJavaLangObjectNullViewGONEViewVISIBLE = 0;
        int companyLogoJavaLangObjectNullViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null company leaves name and logo null, which the steps below treat as a
                // missing logo.
                if (company != null) {
                    // read company.name
                    companyName = company.name;
                    // read company.logo
                    companyLogo = company.logo;
                }

                // read (company.logo) == (null)
                companyLogoNull = (companyLogo) == (null);
                // read com.mg.movies.api.TheMovieDB.getImageUrl("w185", company.logo)
                companyLogoName = com.mg.movies.api.TheMovieDB.getImageUrl("w185", companyLogo);
            // Bits 0x4 and 0x8 live only in this local copy and record whether the logo was
            // non-null or null for the next step.
            if ((dirtyFlags & 0x3L) != 0) {
                if(companyLogoNull) {
                        dirtyFlags |= 0x8L;
                    }
                    else {
                        dirtyFlags |= 0x4L;
                    }
            }
        }
        // the empty check only runs when the logo is not null
        if ((dirtyFlags & 0x4L) != 0) {
                if (companyLogo != null) {
                    // read company.logo.isEmpty()
                    companyLogoEmpty = companyLogo.isEmpty();
                }
        }
        // Example: logo "" gives null false and empty true, so null-or-empty is true, making the
        // first image GONE and the second VISIBLE; logo "x.png" gives false, making the first
        // VISIBLE and the second GONE.
        if ((dirtyFlags & 0x3L) != 0) {

                // read ((company.logo) == (null)) ? (true) : (company.logo.isEmpty())
                companyLogoNullOrEmpty = (companyLogoNull) ? (true) : (companyLogoEmpty);
            if ((dirtyFlags & 0x3L) != 0) {
                if(companyLogoNullOrEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                    }
            }

                // read (logo null or empty) ? (View.GONE) : (View.VISIBLE)
                companyLogoJavaLangObjectNullViewGONEViewVISIBLE = (companyLogoNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                // read (logo null or empty) ? (View.VISIBLE) : (View.GONE)
                companyLogoJavaLangObjectNullViewVISIBLEViewGONE = (companyLogoNullOrEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // The URL is passed to setImageUri even when the first image view is being hidden.
        if ((dirtyFlags & 0x3L) != 0) {

            com.mg.movies.util.DataBindingAdapters.setImageUri(this.mboundView1, companyLogoName);
            this.mboundView1.setVisibility(companyLogoJavaLangObjectNullViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(companyLogoJavaLangObjectNullViewVISIBLEViewGONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, companyName);
        }
    }
    /**
     * Overloads without a component use DataBindingUtil's default component.
     */
    @NonNull
    public static ItemMovieProductionCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMovieProductionCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemMovieProductionCompanyBinding)DataBindingUtil.<ItemMovieProductionCompanyBinding>inflate(inflater, R.layout.item_movie_production_company, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemMovieProductionCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMovieProductionCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the tag.
        return bind(inflater.inflate(R.layout.item_movie_production_company, null, false), bindingComponent);
    }
    @NonNull
    public static ItemMovieProductionCompanyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemMovieProductionCompanyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from any other layout before the constructor casts its children.
        if (!"layout/item_movie_production_company_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMovieProductionCompanyBinding(bindingComponent, view);
    }
}
