/*
 * Backs an observable recycler view model with one plain list that Gson fills from JSON. Every
 * accessor and mutator acts directly on that list.
 */
package com.mg.movies.api.viewmodels;

import com.google.gson.annotations.SerializedName;
import com.mg.surblime.BaseModel;
import com.mg.surblime.ObservableRecyclerViewModel;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerViewModel<T extends BaseModel> extends ObservableRecyclerViewModel<T> {

    /**
     * Gson fills this from whichever of these keys the response has, so one model can read result,
     * genre, cast, review or backdrop lists.
     */
    @SerializedName(value = "results", alternate = {"genres", "cast", "reviews", "backdrops"})
    public List<T> list = new ArrayList<>();

    public RecyclerViewModel() {
        super();
    }

    public RecyclerViewModel(int empty) {
        super(empty);
    }

    @Override
    public List<T> getItems() {
        return list;
    }

    @Override
    public void addItems(List<T> items) {
        this.list.addAll(items);
    }

    @Override
    public void setItems(List<T> items) {
        // Stores the caller's list reference without copying it, so later addItems calls append to
        // the caller's list.
        this.list = items;
    }

    @Override
    public void updateItem(T data, int index) {
        list.set(index, data);
    }

    @Override
    public void addItem(T data) {
        list.add(data);
    }
}
