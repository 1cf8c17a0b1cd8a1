package unnamed;

import n.o.b.l_2;
import n.o.c.j_2;
import n.o.c.k_2;

/**
 * Two shared instances that take a Throwable and return null. A non-Throwable argument fails the
 * cast, and other kinds throw.
 */
public final class ErrorCallback extends
        k_2 implements l_2 {
    public static final ErrorCallback PRIMARY = new ErrorCallback(0);
    public static final ErrorCallback SECONDARY = new ErrorCallback(1);

    public final int kind;

    public ErrorCallback(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object e(Object o) {
        switch (kind) {
            case 0:
                j_2.f((Throwable) o, "it");
                return null;
            case 1:
                j_2.f((Throwable) o, "it");
                return null;
            default:
                throw null;
        }
    }
}
