package app.base;

import androidx.lifecycle.LiveData;

import app.feature.api.UiResult;
import app.feature.api.UiState;

import java.util.List;

import l.o.r;

public final class AfterLoadRunnable implements Runnable {
    public final PagedDataSource dataSource;
    public final LiveData liveData;
    public final l.s.g_2.c callback;

    public AfterLoadRunnable(PagedDataSource dataSource, LiveData liveData, l.s.g_2.c callback) {
        this.dataSource = dataSource;
        this.liveData = liveData;
        this.callback = callback;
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
                        AfterLoadRunnable.this.dataSource.deliverResult(uiResult);
                    } else {
                        List convertItems = AfterLoadRunnable.this.dataSource.convertItems((BaseModel) uiResult.result);
                        l.s.g_2.c callbackLocal = AfterLoadRunnable.this.callback;
                        Integer nextPage = AfterLoadRunnable.this.dataSource.initialPage + 1;
                        l.s.g_2.d impl = (l.s.g_2.d) callbackLocal;
                        if (!impl.a.a()) {
                            l.s.g_2 source = impl.b;
                            synchronized (source.c) {
                                source.e = null;
                                source.d = nextPage;
                            }
                            impl.a.b(new l.s.h<>(convertItems, 0, 0, 0));
                        }
                    }
                    AfterLoadRunnable.this.liveData.j(this);
                }
            }
        });
    }
}
