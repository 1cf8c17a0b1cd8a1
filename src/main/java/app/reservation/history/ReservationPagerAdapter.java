package app.reservation.history;

import l.l.b.r;
import l.l.b.w;

import n.o.c.j_2;

/**
 * this class binding adapter pager
 */
public final class ReservationPagerAdapter extends w {

    /**
     * Page count below is fixed at 2 whatever fragment manager is passed.
     */
    public ReservationPagerAdapter(r fm) {
        super(fm);
        j_2.e(fm, "fm");
    }

    @Override
    public final int c() {
        // Constant page count of 2.
        return 2;
    }
}
