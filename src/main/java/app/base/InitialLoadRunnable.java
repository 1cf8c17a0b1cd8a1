/*
 * Waits for the result of a following-page request and passes it to the paging library's
 * LoadCallback. run adds a permanent observer to the request's LiveData. A value whose state has
 * ordinal 1 becomes items plus the next key, and ordinal 2 goes to the data source's
 * deliverResult. Either case ends the observation.
 */
package app.base;

import androidx.lifecycle.LiveData;

import app.feature.api.UiResult;
import app.feature.api.UiState;

import java.util.List;

import androidx.lifecycle.Observer;
import androidx.paging.PageKeyedDataSource;

public final class InitialLoadRunnable implements Runnable {
    public final PagedDataSource dataSource;
    public final LiveData liveData;
    public final PageKeyedDataSource.LoadCallback callback;
    public final PageKeyedDataSource.LoadParams params;

    public InitialLoadRunnable(PagedDataSource dataSource, LiveData liveData, PageKeyedDataSource.LoadCallback callback, PageKeyedDataSource.LoadParams params) {
        this.dataSource = dataSource;
        this.liveData = liveData;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void run() {
        this.liveData.observeForever(new Observer() {
            @Override
            public void onChanged(Object o) {
                UiResult uiResult = (UiResult) o;
                UiState state = uiResult != null ? uiResult.state : null;
                if (state != null) {
                    int ordinal = state.ordinal();
                    // Null values, null states and any other ordinal keep the observer waiting.
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            return;
                        }
                        InitialLoadRunnable.this.dataSource.deliverResult(uiResult);
                    } else {
                        List convertItems = InitialLoadRunnable.this.dataSource.convertItems((BaseModel) uiResult.result);
                        // The next key is the requested key plus one, so loading key 3 asks for
                        // key 4 next; the unboxing assumes params.key is non-null.
                        Integer nextPage = ((Number) InitialLoadRunnable.this.params.key).intValue() + 1;
                        InitialLoadRunnable.this.callback.onResult(convertItems, nextPage);
                    }
                    // Removing the observer here stops a later value on the same LiveData from
                    // answering this callback a second time.
                    InitialLoadRunnable.this.liveData.removeObserver(this);
                }
            }
        });
    }
}
