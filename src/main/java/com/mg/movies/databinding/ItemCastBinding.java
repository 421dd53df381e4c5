/*
 * Binds one cast-member row to a Cast model. The circular image loads a w185 image URL built from
 * the profile path, one text shows the name, and another shows "Role : " followed by the character
 * name. Setting a Cast, or a whole-object change from it, sets bit 0x1, and invalidateAll sets bit
 * 0x2. executeBindings takes and clears the flags under a lock and, for either bit, recomputes and
 * applies all three values at once.
 */
package com.mg.movies.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mg.movies.BR;

public class ItemCastBinding extends ViewDataBinding {

    /**
     * With no included layouts or id-only views, the four views are found by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final de.hdodenhof.circleimageview.CircleImageView profileImage;
    @NonNull
    private final android.widget.TextView nameText;
    @NonNull
    private final android.widget.TextView roleText;

    @Nullable
    private com.mg.movies.api.models.Cast mCast;
    /**
     * Bit 0x1 marks a new cast and 0x2 a full invalidate; the constructor's invalidateAll replaces
     * the initial -1 with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemCastBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Indices 0 to 3 of the returned array are the row layout, the profile image, the name
        // text and the role text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.profileImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[1];
        this.profileImage.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.roleText = (android.widget.TextView) bindings[3];
        this.roleText.setTag(null);
        setRootTag(root);
        // Called after every view field is assigned, because the rebind it requests reads them.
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
        if (BR.cast == variableId) {
            setCast((com.mg.movies.api.models.Cast) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new Cast in slot 0 before storing it, so its later whole-object notifications
     * reach onFieldChange and flag bit 0x1.
     */
    public void setCast(@Nullable com.mg.movies.api.models.Cast Cast) {
        updateRegistration(0, Cast);
        this.mCast = Cast;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cast);
        super.requestRebind();
    }
    @Nullable
    public com.mg.movies.api.models.Cast getCast() {
        return mCast;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the cast, is the only observed object; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCast((com.mg.movies.api.models.Cast) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCast(com.mg.movies.api.models.Cast Cast, int fieldId) {
        switch (fieldId) {
            // Only BR._all, a whole-object change, causes a rebind. Single-property
            // notifications return false.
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
        // Taking and clearing the flags together under the lock keeps changes that arrive mid-pass
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mg.movies.api.models.Cast cast = mCast;
        // read com.mg.movies.api.TheMovieDB.getImageUrl("w185", cast.profilePath)
        String CastProfilePathGetImageUrlW185 = null;
        // read "Role : " + cast.characterName
        String CastCharacterNameJavaLangObjectRoleCastCharacternameString = null;
        // read cast.profilePath
        String CastProfilePath = null;
        // read cast.name
        String CastName = null;
        // read cast.characterName
        String CastCharacterName = null;

        // Both bits lead to the same work, so a full invalidate and a new cast both refresh all
        // three views.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null cast the three strings stay null: getImageUrl is still called with a
            // null path, and the role text becomes "Role : null".
            if (cast != null) {
                // read cast.name
                CastName = cast.name;
                // read cast.profilePath
                CastProfilePath = cast.profilePath;
                // read cast.characterName
                CastCharacterName = cast.characterName;
            }


            // read com.mg.movies.api.TheMovieDB.getImageUrl("w185", cast.profilePath)
            CastProfilePathGetImageUrlW185 = com.mg.movies.api.TheMovieDB.getImageUrl("w185", CastProfilePath);


            // read "Role : " + cast.characterName
            CastCharacterNameJavaLangObjectRoleCastCharacternameString = "Role : " + CastCharacterName;
        }
        // All three views are set together from the one cast read at the start of this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            com.mg.movies.util.DataBindingAdapters.setImageUri(this.profileImage, CastProfilePathGetImageUrlW185);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, CastName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.roleText, CastCharacterNameJavaLangObjectRoleCastCharacternameString);
        }
    }

    /**
     * Overloads without a component use DataBindingUtil's default one; those with a parent go
     * through DataBindingUtil, and the rest inflate without a parent and pass the root to bind.
     */
    @NonNull
    public static ItemCastBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCastBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ItemCastBinding)android.databinding.DataBindingUtil.<ItemCastBinding>inflate(inflater, com.mg.movies.R.layout.item_cast, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCastBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCastBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.mg.movies.R.layout.item_cast, null, false), bindingComponent);
    }
    @NonNull
    public static ItemCastBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemCastBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag it found unless the root carries the item_cast
        // layout key.
        if (!"layout/item_cast_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCastBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): cast
        flag 1 (0x2L): null
    flag mapping end*/
}
