package app.base;

import n.o.b.l_2;
import n.o.c.j_2;

public class LazyHolder<T, A> {
    public volatile T cachedValue;
    public l_2<? super A, ? extends T> creator;

    public LazyHolder(l_2<? super A, ? extends T> creator) {
        j_2.e(creator, "creator");
        this.creator = creator;
    }

    // Creates the value once, under a lock, and drops the creator afterwards
    public final T getInstance(A argument) {
        T instance = this.cachedValue;
        if (instance != null) {
            return instance;
        }
        T created;
        synchronized (this) {
            created = this.cachedValue;
            if (created == null) {
                l_2<? super A, ? extends T> creatorLocal = this.creator;
                j_2.c(creatorLocal);
                created = creatorLocal.e(argument);
                this.cachedValue = created;
                this.creator = null;
            }
        }
        return created;
    }
}
