package com.mg.surblime.api;

/**
 * Receives the outcome of a query that returns a view model {@code VM} of {@code M} items or of a
 * single {@code M}. Both methods are called on the main thread.
 */
public interface ViewModelDataListener<VM, M> {

    void onSuccess(VM model);

    void onFailure();
}
