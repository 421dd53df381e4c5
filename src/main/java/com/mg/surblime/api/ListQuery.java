package com.mg.surblime.api;

/**
 * A query whose result is already a view model {@code VM} listing {@code M} items, as parsed from
 * the response. It goes to a {@link ViewModelDataListener} as it is.
 */
public class ListQuery<VM, M> extends SurblimeAPIQuery<ListQuery<VM, M>, VM> {
    private ViewModelDataListener<VM, M> listener;

    public ListQuery<VM, M> callback(ViewModelDataListener<VM, M> listener) {
        this.listener = listener;
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected VM convert(Object result) {
        return (VM) result;
    }

    @Override
    protected void onSuccess(VM result) {
        listener.onSuccess(result);
    }

    @Override
    protected void onFailure() {
        listener.onFailure();
    }
}
