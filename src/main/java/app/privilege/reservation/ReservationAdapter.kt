/*
 * Pages ReservationList items into rows showing a code, a campaign name and a time, with a used
 * marker that appears only for used reservations. Each bind attaches a click listener, built from
 * the holder and the row's data, to the clRoot layout. It also gives the holder a click action
 * built from this adapter and the bound position. The companion's DiffUtil callback decides which
 * items changed when a new paged list arrives.
 */
package app.privilege.reservation

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import app.booking.model.ReservationList
import com.jalmedor.merchant.wisdomprivilege.R

class ReservationAdapter : PagedListAdapter<ReservationList, AllReservationViewHolder>(diffCallback) {

    var itemClickListener: ((ReservationList, Int) -> Unit)? = null
    override fun onBindViewHolder(holder: AllReservationViewHolder, position: Int) {
        val h = holder
        val data = getItem(position) as ReservationList

        // The root layout is stored on the holder before the click listener below is attached to
        // it.
        h.itemLayout = h.itemView.findViewById(R.id.clRoot)

        h.itemView.findViewById<TextView>(R.id.tvCode).text = data.codeDisplay
        h.itemView.findViewById<TextView>(R.id.tvName).text = data.campaignNameDisplay
        h.itemView.findViewById<TextView>(R.id.tvTime).text = data.time

        val clUsed = h.itemView.findViewById<ConstraintLayout>(R.id.clUsed)
        // Both branches set visibility because holders are recycled between reservations; GONE
        // also removes the marker's space from the layout.
        if(data.isUsed){
            clUsed.visibility = View.VISIBLE
        } else {
            clUsed.visibility = View.GONE
        }

        h.itemLayout.setOnClickListener(
            AllReservationItemClickListener(h,data)
        )

        // The position is captured at bind time, so the action carries the index this row had when
        // it was bound.
        h.onItemClickListener = AllReservationItemClickAction(this,position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AllReservationViewHolder {
        return AllReservationViewHolder(parent)
    }

    companion object {
        /**
         * A single callback object serves every adapter instance. DiffUtil calls areItemsTheSame
         * first and calls areContentsTheSame only for pairs that matched.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ReservationList>() {
            override fun areItemsTheSame(oldItem: ReservationList, newItem: ReservationList): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: ReservationList, newItem: ReservationList): Boolean {
                return oldItem.reservationId == newItem.reservationId
            }
        }
    }

}
