/*
 * Pager adapter with two fixed pages that creates a new home or history fragment each time the
 * pager asks for one.
 */
package app.reservation.history;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.history.HistoryFragment;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.home.HomeFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * this class binding adapter pager
 */
public final class ReservationPagerAdapter extends FragmentPagerAdapter {

    public ReservationPagerAdapter(FragmentManager fm) {
        // With this behavior only the visible page reaches the resumed state; the other page stays
        // at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Throws if the fragment manager is null.
        Intrinsics.checkNotNullParameter(fm, "fm");
    }

    @Override
    public final int getCount() {
        return 2;
    }

    // Page 0 is home, page 1 history
    @Override
    public Fragment getItem(int position) {
        // Any position other than 0, including out-of-range ones, yields a history fragment.
        return position == 0 ? new HomeFragment() : new HistoryFragment();
    }
}
