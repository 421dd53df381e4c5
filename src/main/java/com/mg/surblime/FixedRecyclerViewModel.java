/*
 * Keeps the items of an ObservableRecyclerViewModel in one in-memory list that getItems returns
 * directly; the add and update methods change that list in place and notify nothing themselves.
 */
package com.mg.surblime;

import java.util.ArrayList;
import java.util.List;

/**
 * An {@link ObservableRecyclerViewModel} whose items are filled in code through {@link #list}.
 */
public abstract class FixedRecyclerViewModel<T extends BaseModel> extends ObservableRecyclerViewModel<T> {

    public List<T> list = new ArrayList<>();

    @Override
    public List<T> getItems() {
        return list;
    }

    @Override
    public void setItems(List<T> items) {
        // Keeps the caller's list itself, so later adds change it; a null list makes the add
        // methods throw.
        this.list = items;
    }

    @Override
    public void addItems(List<T> items) {
        list.addAll(items);
    }

    @Override
    public void addItem(T item) {
        list.add(item);
    }

    @Override
    public void updateItem(T item, int position) {
        // Position must lie from 0 to size minus 1, or set throws IndexOutOfBoundsException.
        list.set(position, item);
    }
}
