/*
 * Holds one lazily created value built from an argument, using double-checked locking so that
 * concurrent first calls create it only once.
 */
package app.base;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public class LazyHolder<T, A> {
    /**
     * volatile lets the unlocked first read see a value that another thread has fully published.
     */
    public volatile T cachedValue;
    public Function1<? super A, ? extends T> creator;

    public LazyHolder(Function1<? super A, ? extends T> creator) {
        Intrinsics.checkNotNullParameter(creator, "creator");
        this.creator = creator;
    }

    // Creates the value once, under a lock, and drops the creator afterwards
    public final T getInstance(A argument) {
        // After the first creation, later arguments are ignored and the cached value is returned
        // as is.
        T instance = this.cachedValue;
        if (instance != null) {
            return instance;
        }
        T created;
        synchronized (this) {
            created = this.cachedValue;
            if (created == null) {
                created = this.creator.invoke(argument);
                this.cachedValue = created;
                this.creator = null;
            }
        }
        return created;
    }
}
