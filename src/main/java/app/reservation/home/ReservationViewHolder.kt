/*
 * Holds one reservation row. On each bind it looks up the time, code and name views by id, fills
 * them from a ReservationList item, and sends clicks on the root layout to clickListener together
 * with that item.
 */
package app.reservation.home

import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.base.BaseModel
import app.base.BaseViewHolder
import app.booking.model.ReservationList

import com.jalmedor.merchant.wisdomprivilege.R

class ReservationViewHolder(itemViewGroup: ViewGroup) :
	BaseViewHolder<BaseModel>(itemViewGroup, R.layout.reservation_viewholder) {

	/**
	 * ReservationAdapter assigns this right after bind, and it must be set before the row is first
	 * clicked.
	 */
	lateinit var clickListener: (ReservationList) -> Unit

	lateinit var timeView: TextView
	lateinit var codeView: TextView
	lateinit var nameView: TextView
	lateinit var rootLayout : ConstraintLayout

	override fun bind(item: BaseModel?) {
		// Any item that is not a ReservationList makes this cast throw, which is why the adapter
		// creates this holder only for view type 0.
		item as ReservationList

		timeView = itemView.findViewById(R.id.tvTime)
		codeView = itemView.findViewById(R.id.tvCode)
		nameView = itemView.findViewById(R.id.tvName)
		rootLayout = itemView.findViewById(R.id.clRoot)

		timeView.text = item.time
		codeView.text = item.code
		nameView.text = item.campaignNameDisplay

		// The lambda reads clickListener only when a click happens, so it uses the action that the
		// adapter assigned after bind.
		rootLayout.setOnClickListener {
			clickListener.invoke(item)
		}
	}
}
