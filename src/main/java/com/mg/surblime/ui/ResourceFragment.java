package com.mg.surblime.ui;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mg.surblime.BR;
import com.mg.surblime.BaseModel;
import com.mg.surblime.ObservableViewModel;
import com.mg.surblime.api.ViewModelDataListener;
import com.mg.surblime.databinding.FragmentResourceBinding;

/**
 * A fragment showing one {@code VM}: its error, loading or content layout chosen by the view
 * model's status, inside a pull to refresh layout. Subclasses load the resource in
 * {@link #loadResource(boolean)} and hand the result to {@link #onSuccess} or {@link #onFailure()}.
 */
public abstract class ResourceFragment<VM extends ObservableViewModel<M>, M extends BaseModel> extends Fragment
        implements ViewModelDataListener<VM, M>, ObservableViewModel.OnRefreshListener {

    private VM resource;
    private boolean swipeToRefreshEnabled = true;

    /**
     * Both bindings exist from onCreateView until onDestroyView; a result arriving outside that
     * time only replaces the resource.
     */
    private FragmentResourceBinding binding;
    private ViewDataBinding viewModelBinding;

    /**
     * @param resourceClass Needs a public no-argument constructor; its instance is shown as loading
     *                      until the first result arrives.
     */
    public ResourceFragment(Class<VM> resourceClass) {
        try {
            resource = resourceClass.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + resourceClass.getName(), e);
        }
        resource.setStatus(ObservableViewModel.STATUS_LOADING);
    }

    /**
     * Loads the resource and reports it to {@link #onSuccess} or {@link #onFailure()}.
     *
     * @param usingCache True for the first load, false when the user asks for fresh data.
     */
    public abstract void loadResource(boolean usingCache);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentResourceBinding.inflate(inflater, container, false);
        binding.swipeRefreshLayout.setEnabled(swipeToRefreshEnabled);
        binding.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ResourceFragment.this.onRefresh();
            }
        });

        // The view model's own layout goes inside viewModelView, bound with its viewModel variable.
        viewModelBinding = DataBindingUtil.inflate(inflater, resource.getLayoutResource(), (ViewGroup) binding.viewModelView, true);

        setResource(resource);
        bindResource();
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the subclass's onCreate, so what loadResource reads is already set.
        loadResource(true);
    }

    /**
     * The bindings stop following the resource, which may outlive this view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
        viewModelBinding.unbind();
        binding = null;
        viewModelBinding = null;
    }

    /**
     * Replaces the resource with the loaded one and shows its content.
     */
    @Override
    public void onSuccess(VM resource) {
        setResource(resource);
        resource.setStatus(ObservableViewModel.STATUS_CONTENT);
        bindResource();
        stopRefreshing();
    }

    /**
     * Shows the error layout; a tap on it calls {@link #onRefresh()}.
     */
    @Override
    public void onFailure() {
        resource.setStatus(ObservableViewModel.STATUS_ERROR);
        executePendingBindings();
        stopRefreshing();
    }

    /**
     * Called by pull to refresh and by a tap on the error layout. An error gives way to the loading
     * layout while the resource loads again without the cache.
     */
    @Override
    public void onRefresh() {
        if (resource.getStatus() == ObservableViewModel.STATUS_ERROR) {
            resource.setStatus(ObservableViewModel.STATUS_LOADING);
            executePendingBindings();
        }
        loadResource(false);
    }

    public VM getResource() {
        return resource;
    }

    /**
     * @return The view with this id in the fragment's view, or null when there is none or the view
     * does not exist.
     */
    @Nullable
    public View findViewById(@IdRes int id) {
        View view = getView();
        return view != null ? view.findViewById(id) : null;
    }

    public void setSwipeToRefreshEnabled(boolean enabled) {
        swipeToRefreshEnabled = enabled;
        if (binding != null) {
            binding.swipeRefreshLayout.setEnabled(enabled);
        }
    }

    /**
     * Makes this fragment the resource's refresh listener. Subclasses in this package add their own
     * listeners.
     */
    void setResource(VM resource) {
        this.resource = resource;
        resource.setOnRefreshListener(this);
    }

    /**
     * @return The binding of the view model's own layout, or null while there is no view.
     */
    ViewDataBinding getViewModelBinding() {
        return viewModelBinding;
    }

    /**
     * Applies pending changes to both bindings at once, so the views are up to date when this
     * returns.
     */
    void executePendingBindings() {
        if (binding != null) {
            binding.executePendingBindings();
            viewModelBinding.executePendingBindings();
        }
    }

    private void bindResource() {
        if (binding != null) {
            binding.setViewModel(resource);
            viewModelBinding.setVariable(BR.viewModel, resource);
            executePendingBindings();
        }
    }

    private void stopRefreshing() {
        if (binding != null) {
            binding.swipeRefreshLayout.setRefreshing(false);
        }
    }
}
