package com.mg.surblime.ui;

import android.databinding.OnRebindCallback;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mg.surblime.BaseModel;
import com.mg.surblime.ObservableRecyclerViewModel;
import com.mg.surblime.R;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * A {@link ResourceFragment} showing the items of an {@link ObservableRecyclerViewModel} in a
 * {@link RecyclerView}, with this fragment as the items' click listener.
 */
public abstract class ResourceCollectionFragment<VM extends ObservableRecyclerViewModel<M>, M extends BaseModel>
        extends ResourceFragment<VM, M> implements ObservableRecyclerViewModel.OnItemClickListener<M> {

    /**
     * The list with id recyclerView in the view model's layout; null while there is no view.
     */
    protected RecyclerView recyclerView;

    /**
     * Items added to or removed from the list through the adapter can empty or fill it; the
     * layout then shows the list or its empty views again.
     */
    private RecyclerView.Adapter observedAdapter;
    private final RecyclerView.AdapterDataObserver itemsObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            onItemsChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onItemsChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onItemsChanged();
        }
    };

    public ResourceCollectionFragment(Class<VM> resourceClass) {
        super(resourceClass);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ViewDataBinding viewModelBinding = getViewModelBinding();

        recyclerView = (RecyclerView) viewModelBinding.getRoot().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(getResource()
                .getLayoutManagerFactory(getResources().getConfiguration().orientation)
                .create(recyclerView));

        // Every rebind of the layout may set a new adapter, so it is looked at after each one.
        viewModelBinding.addOnRebindCallback(new OnRebindCallback<ViewDataBinding>() {
            @Override
            public void onBound(ViewDataBinding binding) {
                onViewModelBound();
            }
        });
        onViewModelBound();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (observedAdapter != null) {
            observedAdapter.unregisterAdapterDataObserver(itemsObserver);
            observedAdapter = null;
        }
        recyclerView = null;
    }

    @Override
    void setResource(VM resource) {
        super.setResource(resource);
        resource.setOnItemClickListener(this);
    }

    /**
     * @param position The index of the item in the resource's items.
     */
    public abstract void onItemClick(View view, M item, int position);

    /**
     * Does nothing unless overridden.
     *
     * @param position The index of the item in the resource's items.
     */
    public void onItemLongClick(View view, M item, int position) {
    }

    @Override
    public void onItemClick(View view, M item) {
        onItemClick(view, item, getResource().getItems().indexOf(item));
    }

    /**
     * Always consumes the long click, so it is never followed by a click.
     */
    @Override
    public boolean onItemLongClick(View view, M item) {
        onItemLongClick(view, item, getResource().getItems().indexOf(item));
        return true;
    }

    /**
     * Shows this layout instead of the list while the current resource's list is empty, at once.
     * A view model that overrides {@code getEmptyLayout()} keeps its own.
     */
    public void setEmptyLayout(@LayoutRes int emptyLayout) {
        getResource().setEmptyLayout(emptyLayout);
        executePendingBindings();
    }

    /**
     * @return The adapter shown by the list, or the resource's own while there is no list.
     */
    @SuppressWarnings("unchecked")
    public BindingRecyclerViewAdapter<M> getAdapter() {
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            return (BindingRecyclerViewAdapter<M>) recyclerView.getAdapter();
        }
        return getResource().getAdapter();
    }

    public void notifyItemRemoved(int position) {
        getAdapter().notifyItemRemoved(position);
    }

    public void notifyItemChanged(int position) {
        getAdapter().notifyItemChanged(position);
    }

    private void onViewModelBound() {
        // A rebind already scheduled can still run once the view is gone.
        if (recyclerView == null) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != observedAdapter) {
            if (observedAdapter != null) {
                observedAdapter.unregisterAdapterDataObserver(itemsObserver);
            }
            if (adapter != null) {
                adapter.registerAdapterDataObserver(itemsObserver);
            }
            observedAdapter = adapter;
        }
    }

    /**
     * The layout hides the list while it is empty; when the list no longer matches that, the whole
     * layout is bound again.
     */
    private void onItemsChanged() {
        List<M> items = getResource().getItems();
        boolean empty = items == null || items.isEmpty();
        if (recyclerView != null && empty == (recyclerView.getVisibility() == View.VISIBLE)) {
            getResource().notifyChange();
            executePendingBindings();
        }
    }
}
