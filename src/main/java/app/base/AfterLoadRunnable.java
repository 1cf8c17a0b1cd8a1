/*
 * Waits for the first settled result of a first-page request and hands it to the paging library.
 * run adds a permanent observer to the request's LiveData. Once a value's state has ordinal 1 or
 * 2, the observer reports once and removes itself, so each load is answered at most once.
 */
package app.base;

import androidx.lifecycle.LiveData;

import app.feature.api.UiResult;
import app.feature.api.UiState;

import java.util.List;

import androidx.lifecycle.Observer;
import androidx.paging.PageKeyedDataSource;

public final class AfterLoadRunnable implements Runnable {
    public final PagedDataSource dataSource;
    public final LiveData liveData;
    public final PageKeyedDataSource.LoadInitialCallback callback;

    public AfterLoadRunnable(PagedDataSource dataSource, LiveData liveData, PageKeyedDataSource.LoadInitialCallback callback) {
        this.dataSource = dataSource;
        this.liveData = liveData;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // observeForever must be called on the main thread; PagedDataSource.loadInitial posts this
        // work to its main-thread Handler.
        this.liveData.observeForever(new Observer() {
            @Override
            public void onChanged(Object o) {
                UiResult uiResult = (UiResult) o;
                UiState state = uiResult != null ? uiResult.state : null;
                if (state != null) {
                    int ordinal = state.ordinal();
                    // Null results, null states and ordinals other than 1 or 2 leave the observer
                    // in place to wait for a later value.
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            return;
                        }
                        AfterLoadRunnable.this.dataSource.deliverResult(uiResult);
                    } else {
                        List convertItems = AfterLoadRunnable.this.dataSource.convertItems((BaseModel) uiResult.result);
                        // The previous key is null, so nothing is loaded before this page; with
                        // initialPage 1 the next key is 2.
                        Integer nextPage = AfterLoadRunnable.this.dataSource.initialPage + 1;
                        AfterLoadRunnable.this.callback.onResult(convertItems, null, nextPage);
                    }
                    AfterLoadRunnable.this.liveData.removeObserver(this);
                }
            }
        });
    }
}
