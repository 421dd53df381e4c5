/*
 * A serializable observable base model whose click handler does nothing until a subclass overrides
 * it.
 */
package com.mg.surblime;

import android.databinding.BaseObservable;
import android.view.View;

import java.io.Serializable;

public class BaseModel extends BaseObservable implements Serializable {

    public void onClick(View view) {
        // Default is no op
    }

}
