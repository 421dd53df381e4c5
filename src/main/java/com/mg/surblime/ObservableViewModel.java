package com.mg.surblime;

import android.databinding.Bindable;
import android.support.annotation.LayoutRes;

/**
 * A {@link BaseViewModel} that tells its bound views how far its loading has come through
 * {@link #getStatus()}, and how to reload it through its {@link OnRefreshListener}.
 */
public abstract class ObservableViewModel<T extends BaseModel> extends BaseViewModel<T> {

    public static final int STATUS_CONTENT = 1;
    public static final int STATUS_ERROR = 2;
    public static final int STATUS_LOADING = 3;
    public static final int STATUS_CONTENT_AND_LOADING = 4;

    /**
     * Transient, so neither Gson nor Java serialization treat the loading state as data.
     */
    private transient int status = STATUS_LOADING;
    private transient OnRefreshListener onRefreshListener;

    public ObservableViewModel() {
    }

    /**
     * Kept for the subclasses' constructors; the library does not read the id.
     */
    public ObservableViewModel(int viewId) {
        this();
    }

    @Bindable
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        notifyPropertyChanged(BR.status);
    }

    public OnRefreshListener getOnRefreshListener() {
        return onRefreshListener;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
        notifyChange();
    }

    /**
     * Shown while the status is {@link #STATUS_ERROR}; a tap on it calls the refresh listener.
     */
    @LayoutRes
    public int getErrorLayout() {
        return R.layout.surblime_error;
    }

    /**
     * Shown while the status is {@link #STATUS_LOADING}.
     */
    @LayoutRes
    public int getLoadingLayout() {
        return R.layout.surblime_loading;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
