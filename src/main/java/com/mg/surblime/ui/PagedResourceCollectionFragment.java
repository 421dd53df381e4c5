package com.mg.surblime.ui;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mg.surblime.BaseModel;
import com.mg.surblime.ObservableViewModel;
import com.mg.surblime.PagedObservableRecyclerViewModel;

import java.util.List;

/**
 * A {@link ResourceCollectionFragment} loaded one page at a time: reaching the end of the list
 * loads the next page while the resource has more, and appends its items to the list.
 */
public abstract class PagedResourceCollectionFragment<VM extends PagedObservableRecyclerViewModel<M>, M extends BaseModel>
        extends ResourceCollectionFragment<VM, M> {

    /**
     * The page being loaded after the first one, 0 when none is.
     */
    private int nextPage;

    public PagedResourceCollectionFragment(Class<VM> resourceClass) {
        super(resourceClass);
    }

    /**
     * Loads one page and reports it to {@link #onSuccess} or {@link #onFailure()}.
     *
     * @param usingCache True for the first load and for next pages, false when the user asks for
     *                   fresh data.
     * @param page       The page to load, starting at 1.
     */
    public abstract void loadResource(boolean usingCache, int page);

    /**
     * Starts again at page 1; the result replaces the whole list.
     */
    @Override
    public void loadResource(boolean usingCache) {
        nextPage = 0;
        loadResource(usingCache, 1);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Also called after a layout whose visible items changed, so a first page that does not
        // fill the list is followed by the next one at once.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                boolean endReached = layoutManager.canScrollVertically()
                        ? !recyclerView.canScrollVertically(1)
                        : !recyclerView.canScrollHorizontally(1);
                if (endReached) {
                    loadNextPage();
                }
            }
        });
        return view;
    }

    /**
     * A first page or a refresh replaces the resource; a next page is appended to it.
     */
    @Override
    public void onSuccess(VM resource) {
        if (nextPage == 0) {
            super.onSuccess(resource);
            return;
        }
        VM current = getResource();
        List<M> items = resource.getItems();
        int positionStart = current.getItems().size();
        current.addItems(items);
        current.setPage(nextPage);
        nextPage = 0;
        current.setStatus(ObservableViewModel.STATUS_CONTENT);
        getAdapter().notifyItemRangeInserted(positionStart, items.size());
        executePendingBindings();
    }

    /**
     * A failed next page keeps the list as it is, and the end of the list asks for it again.
     */
    @Override
    public void onFailure() {
        if (nextPage == 0) {
            super.onFailure();
            return;
        }
        nextPage = 0;
        getResource().setStatus(ObservableViewModel.STATUS_CONTENT);
        executePendingBindings();
    }

    /**
     * Loads the page after the resource's one while the resource shows its content and has more
     * pages; the list stays visible with a progress bar (status 4) meanwhile.
     */
    private void loadNextPage() {
        VM resource = getResource();
        if (nextPage == 0 && resource.getStatus() == ObservableViewModel.STATUS_CONTENT
                && resource.getPage() < resource.getTotalPages()) {
            nextPage = resource.getPage() + 1;
            resource.setStatus(ObservableViewModel.STATUS_CONTENT_AND_LOADING);
            loadResource(true, nextPage);
        }
    }
}
