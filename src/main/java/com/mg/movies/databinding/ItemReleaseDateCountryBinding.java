package com.mg.movies.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mg.movies.BR;

/**
 * Binds item_release_date_country to one MovieReleaseDate: the country's flag and name, and the
 * certification and note of its first release entry. Bit 0x1 marks a new or changed release date
 * and 0x2 a full invalidation.
 */
public class ItemReleaseDateCountryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final android.widget.ImageView flagImage;
    @NonNull
    private final android.widget.TextView countryText;
    @NonNull
    private final android.widget.TextView certificationText;
    @NonNull
    private final android.widget.TextView noteText;

    @Nullable
    private com.mg.movies.api.models.MovieReleaseDate mReleaseDate;
    /**
     * Every bit is set at the start, so hasPendingBindings is true until the first bind.
     */
    private long mDirtyFlags = -1L;

    public ItemReleaseDateCountryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field. Slot 0 is the release date registered in setReleaseDate.
        super(bindingComponent, root, 1);
        // 5 view slots, and indexes 0 to 4 must match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.flagImage = (android.widget.ImageView) bindings[1];
        this.flagImage.setTag(null);
        this.countryText = (android.widget.TextView) bindings[2];
        this.countryText.setTag(null);
        this.certificationText = (android.widget.TextView) bindings[3];
        this.certificationText.setTag(null);
        this.noteText = (android.widget.TextView) bindings[4];
        this.noteText.setTag(null);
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
        if (BR.releaseDate == variableId) {
            setReleaseDate((com.mg.movies.api.models.MovieReleaseDate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReleaseDate(@Nullable com.mg.movies.api.models.MovieReleaseDate ReleaseDate) {
        // Observation moves to the new release date, so its whole-object changes reach
        // onChangeReleaseDate.
        updateRegistration(0, ReleaseDate);
        this.mReleaseDate = ReleaseDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.releaseDate);
        super.requestRebind();
    }
    @Nullable
    public com.mg.movies.api.models.MovieReleaseDate getReleaseDate() {
        return mReleaseDate;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReleaseDate((com.mg.movies.api.models.MovieReleaseDate) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReleaseDate(com.mg.movies.api.models.MovieReleaseDate ReleaseDate, int fieldId) {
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
        com.mg.movies.api.models.MovieReleaseDate releaseDate = mReleaseDate;
        // read releaseDate.country
        String ReleaseDateCountry = null;
        // read releaseDate.releaseDates
        java.util.List<com.mg.movies.api.models.ReleaseDate> ReleaseDateReleaseDates = null;
        // read releaseDate.releaseDates.get(0)
        com.mg.movies.api.models.ReleaseDate ReleaseDateReleaseDatesGet0 = null;
        // read releaseDate.releaseDates.get(0).certification
        String ReleaseDateReleaseDatesGet0Certification = null;
        // read releaseDate.releaseDates.get(0).note
        String ReleaseDateReleaseDatesGet0Note = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null release date, or one with no entries, the country stays null and the
            // certification and note are emptied.
            if (releaseDate != null) {
                // read releaseDate.country
                ReleaseDateCountry = releaseDate.country;
                // read releaseDate.releaseDates
                ReleaseDateReleaseDates = releaseDate.releaseDates;
            }
            // Only the first entry of the country is shown, and only when there is one.
            if (ReleaseDateReleaseDates != null && !ReleaseDateReleaseDates.isEmpty()) {
                // read releaseDate.releaseDates.get(0)
                ReleaseDateReleaseDatesGet0 = ReleaseDateReleaseDates.get(0);
            }
            if (ReleaseDateReleaseDatesGet0 != null) {
                // read releaseDate.releaseDates.get(0).certification
                ReleaseDateReleaseDatesGet0Certification = ReleaseDateReleaseDatesGet0.certification;
                // read releaseDate.releaseDates.get(0).note
                ReleaseDateReleaseDatesGet0Note = ReleaseDateReleaseDatesGet0.note;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Both "country" adapters take the ISO code: the image one shows the flag, the text
            // one the country's name.
            com.mg.movies.util.DataBindingAdapters.setCountryFlag(this.flagImage, ReleaseDateCountry);
            com.mg.movies.util.DataBindingAdapters.setCountry(this.countryText, ReleaseDateCountry);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.certificationText, ReleaseDateReleaseDatesGet0Certification);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, ReleaseDateReleaseDatesGet0Note);
        }
    }

    @NonNull
    public static ItemReleaseDateCountryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReleaseDateCountryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemReleaseDateCountryBinding)android.databinding.DataBindingUtil.<ItemReleaseDateCountryBinding>inflate(inflater, com.mg.movies.R.layout.item_release_date_country, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemReleaseDateCountryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReleaseDateCountryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.mg.movies.R.layout.item_release_date_country, null, false), bindingComponent);
    }
    @NonNull
    public static ItemReleaseDateCountryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemReleaseDateCountryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged exactly "layout/item_release_date_country_0" is accepted. A null tag
        // or any other tag throws.
        if (!"layout/item_release_date_country_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemReleaseDateCountryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): releaseDate
        flag 1 (0x2L): null
    flag mapping end*/
}
