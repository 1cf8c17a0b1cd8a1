/*
 * Lists ListDetails sections as header rows, each holding a nested vertical list of that section's
 * Details entries. It works the same way as the group adapter but uses a
 * CouponDetailHeaderViewHolder, whose headerItem field holds the nested DetailsAdapter shared by
 * the RecyclerView and the later setItems call.
 */
package app.privilege.listdetails

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseModel
import app.base.BaseViewHolder
import app.base.ItemAdapter
import app.booking.model.ListDetails
import app.privilege.details.DetailsAdapter
import com.jalmedor.merchant.wisdomprivilege.R

class ListDetailsAdapter : ItemAdapter<BaseViewHolder<BaseModel>, BaseModel>() {

    private val viewTypeListDetails = 1

    override fun onBindViewHolder(holder: BaseViewHolder<BaseModel>, position: Int) {
        val h = holder
        when (h) {
            is CouponDetailHeaderViewHolder -> {
                val d = getItem(position) as ListDetails
                h.itemView.findViewById<TextView>(R.id.tvName).text = d.sectionName
                // A new DetailsAdapter per bind means a reused header never keeps entries from the
                // section it showed before.
                h.headerItem = DetailsAdapter().apply {
                    setItems(listOf())
                }
                h.itemView.findViewById<RecyclerView>(R.id.rvDetails).apply {
                    layoutManager = LinearLayoutManager(h.itemView.context)
                    adapter = h.headerItem
                }
                // toList turns the details collection into a List before it is handed to the
                // adapter already attached above.
                h.headerItem.setItems(d.details.toList())
            }
            else -> {
                h.bind(getItem(position))
            }
        }
    }

    /**
     * Every row is created as a CouponDetailHeaderViewHolder, whatever viewType getItemViewType
     * returned.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseModel> {
        return CouponDetailHeaderViewHolder(parent)
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ListDetails -> viewTypeListDetails
            else -> 0
        }
    }
}
