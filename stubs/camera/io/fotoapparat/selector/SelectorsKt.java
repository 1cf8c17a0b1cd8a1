// Stand-in for Fotoapparat's SelectorsKt.
package io.fotoapparat.selector;

import kotlin.jvm.functions.Function1;

public final class SelectorsKt {
    @SafeVarargs
    public static <T> Function1<Iterable<? extends T>, T> firstAvailable(Function1<Iterable<? extends T>, T>... functions) {
        return Selectors.firstAvailable(functions);
    }
}
