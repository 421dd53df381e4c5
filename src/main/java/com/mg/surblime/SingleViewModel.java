package com.mg.surblime;

import android.databinding.Bindable;

/**
 * A {@link ObservableViewModel} designed to display a single {@code T} model instance.
 */
public abstract class SingleViewModel<T extends BaseModel> extends ObservableViewModel<T> {

    @Bindable
    public T model;

    public SingleViewModel() {
    }

    public SingleViewModel(int viewId) {
        super(viewId);
    }

    /**
     * Notifying BR.model makes bound views re-read the field. Assigning the public field directly
     * skips that update.
     */
    public void setModel(T model) {
        this.model = model;
        notifyPropertyChanged(BR.model);
    }

}
