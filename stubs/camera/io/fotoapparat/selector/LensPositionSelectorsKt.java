// Stand-in for Fotoapparat's LensPositionSelectorsKt.
package io.fotoapparat.selector;

import io.fotoapparat.parameter.LensPosition;
import kotlin.jvm.functions.Function1;

public final class LensPositionSelectorsKt {
    public static Function1<Iterable<? extends LensPosition>, LensPosition> back() {
        return Selectors.single(LensPosition.Back);
    }
}
