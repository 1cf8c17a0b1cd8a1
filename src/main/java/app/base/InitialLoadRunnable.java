package app.base;

import androidx.lifecycle.LiveData;

import app.feature.api.UiResult;
import app.feature.api.UiState;

import java.util.List;

import l.o.r;

public final class InitialLoadRunnable implements Runnable {
    public final PagedDataSource dataSource;
    public final LiveData liveData;
    public final l.s.g_2.a callback;
    public final l.s.g_2.f params;

    public InitialLoadRunnable(PagedDataSource dataSource, LiveData liveData, l.s.g_2.a callback, l.s.g_2.f params) {
        this.dataSource = dataSource;
        this.liveData = liveData;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public final void run() {
        this.liveData.f(new r() {
            @Override
            public void a(Object o) {
                UiResult uiResult = (UiResult) o;
                UiState state = uiResult != null ? uiResult.state : null;
                if (state != null) {
                    int ordinal = state.ordinal();
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            return;
                        }
                        InitialLoadRunnable.this.dataSource.deliverResult(uiResult);
                    } else {
                        List convertItems = InitialLoadRunnable.this.dataSource.convertItems((BaseModel) uiResult.result);
                        l.s.g_2.a callbackLocal = InitialLoadRunnable.this.callback;
                        Integer nextPage = ((Number) InitialLoadRunnable.this.params.a).intValue() + 1;
                        l.s.g_2.b impl = (l.s.g_2.b) callbackLocal;
                        if (!impl.a.a()) {
                            if (impl.a.a == 1) {
                                l.s.g_2 source = impl.b;
                                synchronized (source.c) {
                                    source.d = nextPage;
                                }
                            } else {
                                l.s.g_2 source2 = impl.b;
                                synchronized (source2.c) {
                                    source2.e = nextPage;
                                }
                            }
                            impl.a.b(new l.s.h<>(convertItems, 0, 0, 0));
                        }
                    }
                    InitialLoadRunnable.this.liveData.j(this);
                }
            }
        });
    }
}
