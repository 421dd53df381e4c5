package com.mg.surblime.api;

/**
 * Receives the outcome of a query that returns a plain model. Both methods are called on the main
 * thread.
 */
public interface ModelDataListener<T> {

    void onSuccess(T model);

    void onFailure();
}
