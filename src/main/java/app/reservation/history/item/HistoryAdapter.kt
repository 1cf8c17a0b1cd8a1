/*
 * Shows reservation history entries from a paged list in a RecyclerView and styles each row as
 * used or not used. Paging supplies the items and compares them through the companion's diff
 * callback. On every bind, onBindViewHolder looks up each row view by id, fills in the text and
 * picks either the green or the red set of resources. It then wires the row's click to listener
 * objects built from the holder, the item, this adapter and the position.
 */
package app.reservation.history.item

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil

import app.booking.model.ListHistory

import com.jalmedor.merchant.wisdomprivilege.R

class HistoryAdapter : PagedListAdapter<ListHistory, HistoryViewHolder>(diffCallback) {

	/**
	 * Nothing in this class assigns it, and because it is lateinit, any read before the owner
	 * assigns it throws UninitializedPropertyAccessException.
	 */
	lateinit var itemClickListener: (ListHistory, Int) -> Unit

	override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
		val item = getItem(position) as ListHistory
		// The holder's itemLayout is looked up again on every bind, so it always points at the
		// clRoot view of the row being bound.
		holder.itemLayout = holder.itemView.findViewById(R.id.clRoot)

		holder.itemView.findViewById<TextView>(R.id.tvCode).text = item.codeDisplay
		holder.itemView.findViewById<TextView>(R.id.tvName).text = item.campaignNameDisplay
		holder.itemView.findViewById<TextView>(R.id.tvTime).text = item.time

		// Each branch sets the label, colour, border, angle and check images. A recycled row
		// therefore never keeps the styling of the entry it showed before.
		if(item.isUsed){
			holder.itemView.findViewById<TextView>(R.id.tvUsed).text = holder.itemView.context.getString(R.string.isUsed)
			holder.itemView.findViewById<TextView>(R.id.tvUsed).setTextColor(holder.itemView.context.getColor(R.color.green))

			holder.itemView.findViewById<ConstraintLayout>(R.id.clUsed).setBackgroundResource(R.drawable.layout_border_corner_green)
			holder.itemView.findViewById<ImageView>(R.id.imvAngle).setBackgroundResource(R.drawable.left_green)
			holder.itemView.findViewById<ImageView>(R.id.imvCheck).setBackgroundResource(R.drawable.check_material)
		} else {
			holder.itemView.findViewById<TextView>(R.id.tvUsed).text = holder.itemView.context.getString(R.string.isNotUsed)
			holder.itemView.findViewById<TextView>(R.id.tvUsed).setTextColor(holder.itemView.context.getColor(R.color.red))

			holder.itemView.findViewById<ConstraintLayout>(R.id.clUsed).setBackgroundResource(R.drawable.layout_border_corner_red)
			holder.itemView.findViewById<ImageView>(R.id.imvAngle).setBackgroundResource(R.drawable.left_red)
			holder.itemView.findViewById<ImageView>(R.id.imvCheck).setBackgroundResource(R.drawable.cancel_material)
		}

		// The click listener and the click action are both rebuilt on every bind, so they carry
		// the current item and position rather than the ones from an earlier bind of this holder.
		holder.itemLayout.setOnClickListener(HistoryItemClickListener(holder,item))
		holder.onItemClickListener = HistoryItemClickAction(this,position)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HistoryViewHolder(parent)

	companion object {
		private val diffCallback = object : DiffUtil.ItemCallback<ListHistory>() {
			override fun areItemsTheSame(oldItem: ListHistory, newItem: ListHistory) =
				oldItem == newItem

			override fun areContentsTheSame(oldItem: ListHistory, newItem: ListHistory) =
				oldItem.reservationId == newItem.reservationId
		}
	}
}
