package com.mg.surblime;

import android.content.res.Configuration;
import android.support.annotation.LayoutRes;
import android.view.View;

import java.util.List;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.LayoutManagers;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * An {@link ObservableViewModel} holding a list of {@code T}, shown in a RecyclerView with one
 * {@link #getItemLayoutResource()} per item.
 */
public abstract class ObservableRecyclerViewModel<T extends BaseModel> extends ObservableViewModel<T> {

    private transient OnItemClickListener<T> onItemClickListener;
    private transient BindingRecyclerViewAdapter<T> adapter;
    @LayoutRes
    private transient int emptyLayout;

    /**
     * Binds each item under {@link #getVariableId()}, and the click listener under
     * {@link #getItemListenerId()} unless that id is 0.
     */
    public final transient ItemBinding<T> itemBinding = ItemBinding.of(new OnItemBind<T>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int position, T item) {
            itemBinding.set(getVariableId(), getItemLayoutResource());
            if (getItemListenerId() != 0) {
                itemBinding.bindExtra(getItemListenerId(), onItemClickListener);
            }
        }
    });

    public ObservableRecyclerViewModel() {
        super();
    }

    public ObservableRecyclerViewModel(int viewId) {
        super(viewId);
    }

    public abstract List<T> getItems();

    public abstract void setItems(List<T> items);

    public abstract void addItems(List<T> items);

    public abstract void addItem(T item);

    public abstract void updateItem(T item, int position);

    @LayoutRes
    public abstract int getItemLayoutResource();

    public abstract int getVariableId();

    public abstract int getItemListenerId();

    public abstract LayoutManagers.LayoutManagerFactory getLayoutManagerFactory(int orientation);

    public LayoutManagers.LayoutManagerFactory getLayoutManagerFactory() {
        return getLayoutManagerFactory(Configuration.ORIENTATION_UNDEFINED);
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public BindingRecyclerViewAdapter<T> getAdapter() {
        if (adapter == null) {
            adapter = new BindingRecyclerViewAdapter<>();
        }
        return adapter;
    }

    /**
     * A layout shown instead of the list while it is empty; 0 shows the empty message instead.
     */
    @LayoutRes
    public int getEmptyLayout() {
        return emptyLayout;
    }

    /**
     * Sets the layout that {@link #getEmptyLayout()} returns unless a subclass overrides it.
     */
    public void setEmptyLayout(@LayoutRes int emptyLayout) {
        this.emptyLayout = emptyLayout;
        notifyChange();
    }

    /**
     * The text shown while the list is empty and there is no empty layout; null keeps the
     * library's own text.
     */
    public String getEmptyMessage() {
        return null;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_resource_collection;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item);

        boolean onItemLongClick(View view, T item);
    }
}
