/*
 * Binds a mixed list of BaseModel items to either reservation rows or loading rows.
 * getItemViewType decides the row type from the class of each item, and onCreateViewHolder builds
 * the matching holder for that type.
 */
package app.reservation.home

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.base.BaseModel
import app.base.BaseViewHolder
import app.base.ItemAdapter
import app.booking.model.ReservationList
import app.ui.loading.LoadingViewHolder

class ReservationAdapter : ItemAdapter<BaseViewHolder<BaseModel>, BaseModel>() {
	lateinit var itemClickListener: (ReservationList, Int) -> Unit

	private val otherViewType = 1

	override fun onBindViewHolder(holder: BaseViewHolder<BaseModel>, position: Int) {
		holder as BaseViewHolder<BaseModel>
		if (holder is ReservationViewHolder) {
			(getItem(position) as ReservationList).let { item ->
				holder.bind(item)
				// The click action captures the position at bind time, and it is replaced each
				// time the holder is bound again.
				holder.clickListener = ReservationItemClickAction(this, position)
			}
		} else {
			holder.bind(getItem(position))
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseModel> {
		return if (viewType == otherViewType) {
			LoadingViewHolder(parent)
		} else {
			ReservationViewHolder(parent)
		}
	}

	/**
	 * ReservationList items map to type 0 and a ReservationViewHolder, and every other item maps
	 * to otherViewType and a LoadingViewHolder.
	 */
	override fun getItemViewType(position: Int): Int {
		return if (getItem(position) is ReservationList) {
			0
		} else {
			otherViewType
		}
	}
}
