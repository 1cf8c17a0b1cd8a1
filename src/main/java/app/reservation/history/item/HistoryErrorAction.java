/*
 * A no-argument Kotlin function, written in Java on the Kotlin runtime's Lambda and Function0,
 * that reloads the history page through fragment.loadHistory().
 */
package app.reservation.history.item;

import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.history.HistoryFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * OK of the alert for a failed filter load: loads the filters again.
 */
public final class HistoryErrorAction extends Lambda<Unit> implements Function0<Unit> {

    public HistoryErrorAction(HistoryFragment fragment) {
        // Arity 0, matching Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        fragment.loadHistory();
        // Java returns Kotlin's Unit through its single instance.
        return Unit.INSTANCE;
    }

    public final HistoryFragment fragment;
}
