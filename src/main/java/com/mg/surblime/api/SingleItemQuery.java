package com.mg.surblime.api;

import com.mg.surblime.BaseModel;
import com.mg.surblime.SingleViewModel;

/**
 * A query whose result is one model {@code M}. A new instance of the view model class set through
 * {@link #viewModelClass(Class)} receives it through setModel, and that view model goes to the
 * {@link ViewModelDataListener}.
 */
public class SingleItemQuery<VM extends SingleViewModel<M>, M extends BaseModel> extends SurblimeAPIQuery<SingleItemQuery<VM, M>, VM> {
    private ViewModelDataListener<VM, M> listener;
    private Class<VM> viewModelClass;

    public SingleItemQuery<VM, M> callback(ViewModelDataListener<VM, M> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The view model class; it needs a public constructor without arguments.
     */
    public SingleItemQuery<VM, M> viewModelClass(Class<VM> viewModelClass) {
        this.viewModelClass = viewModelClass;
        return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected VM convert(Object result) throws Exception {
        VM viewModel = viewModelClass.newInstance();
        viewModel.setModel((M) result);
        return viewModel;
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
