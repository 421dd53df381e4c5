package com.mg.surblime.api;

/**
 * A query whose result, a plain model {@code T}, goes to a {@link ModelDataListener} as it is.
 */
public class SimpleQuery<T> extends SurblimeAPIQuery<SimpleQuery<T>, T> {
    private ModelDataListener<T> listener;

    public SimpleQuery<T> callback(ModelDataListener<T> listener) {
        this.listener = listener;
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected T convert(Object result) {
        return (T) result;
    }

    @Override
    protected void onSuccess(T result) {
        listener.onSuccess(result);
    }

    @Override
    protected void onFailure() {
        listener.onFailure();
    }
}
