/*
 * Page-keyed paging source whose pages come from LiveData requests supplied by subclasses.
 * asLiveData builds PagedLists that start at initialPage, take a fresh source from
 * createDataSource each time and run their loads on the main thread. loadInitial requests through
 * fetchAfter and AfterLoadRunnable, and loadAfter requests through fetchInitial and
 * InitialLoadRunnable. Both runnables turn a result with ordinal 1 into items through
 * convertItems, send ordinal 2 to deliverResult and advance the key by one.
 */
package app.base;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import app.feature.api.UiResult;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class PagedDataSource<T extends BaseModel, A extends BaseModel> extends PageKeyedDataSource<Integer, A> {
    public final PagedList.Config config;
    /**
     * Key of the first page, 1 unless a subclass changes it; AfterLoadRunnable reads it when the
     * result arrives to make the next key.
     */
    public int initialPage;
    public final Handler mainHandler;

    public abstract PagedDataSource<T, A> createDataSource();

    public abstract void deliverResult(UiResult<T> uiResult);

    public abstract List<A> convertItems(T t);

    public abstract LiveData<UiResult<T>> fetchInitial(PageKeyedDataSource.LoadParams<Integer> params);

    public abstract LiveData<UiResult<T>> fetchAfter(PageKeyedDataSource.LoadInitialParams<Integer> params);

    @Override
    public void loadInitial(PageKeyedDataSource.LoadInitialParams<Integer> params, PageKeyedDataSource.LoadInitialCallback<Integer, A> callback) {
        // The first page is asked for on the main thread once loadInitial has returned, so the new
        // PagedList is handed on before that page's result comes back
        mainHandler.post(() -> new AfterLoadRunnable(this, fetchAfter(params), callback).run());
    }

    @Override
    public void loadBefore(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, A> callback) {
    }

    @Override
    public void loadAfter(PageKeyedDataSource.LoadParams<Integer> params, PageKeyedDataSource.LoadCallback<Integer, A> callback) {
        // fetchInitial is called at once, so the request starts now; only the observation of its
        // LiveData is posted to the main thread.
        mainHandler.post(new InitialLoadRunnable(this, fetchInitial(params), callback, params));
    }

    public PagedDataSource(PagedList.Config config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
        this.initialPage = 1;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public final LiveData<PagedList<A>> asLiveData() {
        DataSource.Factory<Integer, A> factory = new DataSource.Factory<Integer, A>() {
            @Override
            public DataSource<Integer, A> create() {
                // Each invalidation asks the factory for a new source, because a DataSource cannot
                // be reused after it is invalidated.
                return PagedDataSource.this.createDataSource();
            }
        };
        if (config == null) {
            throw new IllegalArgumentException("PagedList.Config must be provided");
        }
        Integer initialKey = this.initialPage;
        // Lists are built on the main thread, so each reaches its observers before its first page answers
        LiveData liveData = new LivePagedListBuilder<>(factory, config).setInitialLoadKey(initialKey).setFetchExecutor(mainHandler::post).build();
        Intrinsics.checkNotNullExpressionValue(liveData, "LivePagedListBuilder<Int…\n                .build()");
        return liveData;
    }
}
