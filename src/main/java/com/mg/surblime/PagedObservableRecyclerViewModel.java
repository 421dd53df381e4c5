package com.mg.surblime;

/**
 * An {@link ObservableRecyclerViewModel} loaded one page at a time.
 */
public abstract class PagedObservableRecyclerViewModel<T extends BaseModel> extends ObservableRecyclerViewModel<T> {

    public abstract int getPage();

    public abstract void setPage(int page);

    public abstract int getTotalPages();

    public abstract int getTotalResults();
}
