package app.base;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.feature.api.UiResult;

import java.util.List;
import java.util.concurrent.Executor;

import n.o.c.j_2;

public abstract class PagedDataSource<T extends BaseModel, A extends BaseModel> extends l.s.g_2<Integer, A> {
    public final l.s.i.b config;
    public int initialPage;
    public final Handler mainHandler;

    public abstract PagedDataSource<T, A> createDataSource();

    public abstract void deliverResult(UiResult<T> uiResult);

    public abstract List<A> convertItems(T t);

    public abstract LiveData<UiResult<T>> fetchInitial(l.s.g_2.f<Integer> params);

    public abstract LiveData<UiResult<T>> fetchAfter(l.s.g_2.e_2<Integer> params);

    public PagedDataSource(l.s.i.b config) {
        j_2.e(config, "config");
        this.config = config;
        this.initialPage = 1;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public final LiveData<l.s.i<A>> asLiveData() {
        Executor mainExecutor = l.c.a.a.a.e;
        l.s.e_2.a factory = new l.s.e_2.a<Integer, A>() {
            @Override // l.s.e_2.a
            public l.s.e_2<Integer, A> a() {
                return PagedDataSource.this.createDataSource();
            }
        };
        l.s.i.b config = this.config;
        if (config == null) {
            throw new IllegalArgumentException("PagedList.Config must be provided");
        }
        Integer initialKey = this.initialPage;
        Executor ioExecutor = l.c.a.a.a.d;
        LiveData liveData = new l.s.f(mainExecutor, initialKey, factory, config, ioExecutor, mainExecutor).b;
        j_2.d(liveData, "LivePagedListBuilder<Int…\n                .build()");
        return liveData;
    }
}
