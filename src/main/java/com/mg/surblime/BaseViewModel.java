package com.mg.surblime;

import android.support.annotation.LayoutRes;

import java.io.Serializable;

/**
 * Classes that need to be part of a Recycler View must implement {@link #getLayoutResource()}
 */
public abstract class BaseViewModel<T extends BaseModel> extends BaseModel implements Serializable {

    /**
     * Must return a valid layout resource; the annotation lets lint check overrides.
     */
    @LayoutRes
    public abstract int getLayoutResource();

}
