/*
 * One-argument callback used as a Throwable handler that only rejects null. Both shared instances
 * cast the argument to Throwable, check that it is non-null and return null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorCallback extends
        Lambda implements Function1 {
    public static final ErrorCallback PRIMARY = new ErrorCallback(0);
    public static final ErrorCallback SECONDARY = new ErrorCallback(1);

    public final int kind;

    public ErrorCallback(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                // A non-Throwable argument fails the cast with ClassCastException before the null
                // check is reached.
                Intrinsics.checkParameterIsNotNull((Throwable) o, "it");
                return null;
            case 1:
                Intrinsics.checkParameterIsNotNull((Throwable) o, "it");
                return null;
            default:
                throw null;
        }
    }
}
