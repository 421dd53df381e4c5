package com.mg.surblime;

/**
 * A specialized type of {@link ObservableRecyclerViewModel}.
 */
public abstract class FixedObservableRecyclerViewModel<T extends BaseModel> extends ObservableRecyclerViewModel<T> {

}
