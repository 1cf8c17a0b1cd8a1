// Stand-in for Fotoapparat's selector functions: each picks one of the values a camera offers.
package io.fotoapparat.selector;

import java.util.Arrays;

import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.LensPosition;
import kotlin.jvm.functions.Function1;

final class Selectors {
    static <T> Function1<Iterable<? extends T>, T> single(T wanted) {
        return available -> {
            for (T value : available) {
                if (value == wanted) {
                    return value;
                }
            }
            return null;
        };
    }

    @SafeVarargs
    static <T> Function1<Iterable<? extends T>, T> firstAvailable(Function1<Iterable<? extends T>, T>... functions) {
        return available -> {
            for (Function1<Iterable<? extends T>, T> function : functions) {
                T value = function.invoke(available);
                if (value != null) {
                    return value;
                }
            }
            return null;
        };
    }

    static final Iterable<FocusMode> FOCUS_MODES = Arrays.asList(FocusMode.values());
    static final Iterable<LensPosition> LENS_POSITIONS = Arrays.asList(LensPosition.values());
}
