// Stand-in for Fotoapparat's FocusModeSelectorsKt.
package io.fotoapparat.selector;

import io.fotoapparat.parameter.FocusMode;
import kotlin.jvm.functions.Function1;

public final class FocusModeSelectorsKt {
    public static Function1<Iterable<? extends FocusMode>, FocusMode> continuousFocusPicture() {
        return Selectors.single(FocusMode.ContinuousFocusPicture);
    }

    public static Function1<Iterable<? extends FocusMode>, FocusMode> autoFocus() {
        return Selectors.single(FocusMode.Auto);
    }

    public static Function1<Iterable<? extends FocusMode>, FocusMode> fixed() {
        return Selectors.single(FocusMode.Fixed);
    }
}
