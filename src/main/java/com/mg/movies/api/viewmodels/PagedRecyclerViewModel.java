/*
 * Stores one result list plus its paging counters, filled by Gson from a paged response and grown
 * through addItems and addItem. Subclasses only choose the layout manager, item layout and binding
 * ids.
 */
package com.mg.movies.api.viewmodels;

import com.google.gson.annotations.SerializedName;
import com.mg.surblime.BaseModel;
import com.mg.surblime.PagedObservableRecyclerViewModel;

import java.util.ArrayList;
import java.util.List;

public abstract class PagedRecyclerViewModel<T extends BaseModel> extends PagedObservableRecyclerViewModel<T> {
    /**
     * The list is read from whichever of "results", "genres", "reviews" or "cast" the response
     * uses, so one base class serves several response shapes.
     */
    @SerializedName(value = "results", alternate = {"genres", "reviews", "cast"})
    public List<T> items = new ArrayList<>();

    /**
     * page, totalPages and totalResults start at 1 and keep that value when the response lacks the
     * key.
     */
    @SerializedName("page")
    public int page = 1;

    @SerializedName("total_pages")
    public int totalPages = 1;

    @SerializedName("total_results")
    public int totalResults = 1;


    @Override
    public List<T> getItems() {
        return items;
    }

    @Override
    public void addItems(List<T> items) {
        this.items.addAll(items);
    }

    @Override
    public void setItems(List<T> items) {
        // Stores the given list itself, not a copy, so later add calls also change the caller's
        // list.
        this.items = items;
    }

    @Override
    public void addItem(T item) {
        this.items.add(item);
    }

    @Override
    public void updateItem(T item, int position) {
        items.set(position, item);
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public int getTotalPages() {
        return totalPages;
    }

    @Override
    public int getTotalResults() {
        return totalResults;
    }
}
