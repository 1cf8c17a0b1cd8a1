/*
 * Runnable that turns nested scrolling of the booking list on or off and lets the app bar be
 * dragged only when that scrolling is on. Each call to run rereads the current sizes and updates
 * the flag, so the outcome depends on when it is run.
 */
package app.reservation.home

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.jalmedor.merchant.wisdomprivilege.R
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.home.HomeFragment

class BookingScrollChecker(val fragment: HomeFragment) : Runnable {
	/**
	 * Worked example: with a scroll range of 1500, a list height of 1200 and an app bar height of
	 * 300, 1500 > 900, so scrolling and dragging are both enabled.
	 */
	override fun run() {
		// The list only scrolls when its content is taller than the space left beside the app bar
		fragment.requireView().findViewById<RecyclerView>(R.id.rvBookingList).isNestedScrollingEnabled =
			fragment.requireView().findViewById<RecyclerView>(R.id.rvBookingList).computeVerticalScrollRange() > fragment.requireView().findViewById<RecyclerView>(R.id.rvBookingList).height - fragment.requireView().findViewById<AppBarLayout>(R.id.ablContent).height
		// The cast throws if the app bar's parent layout params are not CoordinatorLayout params,
		// and requireView throws if the fragment has no view.
		val params =
			fragment.requireView().findViewById<AppBarLayout>(R.id.ablContent).layoutParams as CoordinatorLayout.LayoutParams
		var behavior = params.behavior as? AppBarLayout.Behavior
		if (behavior == null) behavior = AppBarLayout.Behavior()
		behavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
			// This reads the flag each time a drag starts, so it follows the latest value written
			// by run.
			override fun canDrag(appBarLayout: AppBarLayout): Boolean =
				fragment.requireView().findViewById<RecyclerView>(R.id.rvBookingList)
					.isNestedScrollingEnabled
		})
		// This assignment is what installs a behavior that was newly created because none was set.
		params.behavior = behavior
	}
}
