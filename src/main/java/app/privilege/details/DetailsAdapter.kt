/*
 * Binds rows backed by Details items, each showing a title and a value, and tints the value text
 * when the item carries a color string. This adapter is nested inside the section rows of the
 * group and list-details adapters.
 */
package app.privilege.details

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import app.base.BaseModel
import app.base.BaseViewHolder
import app.base.ItemAdapter
import app.booking.model.Details
import com.jalmedor.merchant.wisdomprivilege.R

class DetailsAdapter : ItemAdapter<BaseViewHolder<BaseModel>, BaseModel>() {

    /**
     * Reported by getItemViewType for Details items; any other item reports 0.
     */
    private val viewTypeDetail = 1

    override fun onBindViewHolder(holder: BaseViewHolder<BaseModel>, position: Int) {
        val h = holder
        when (h) {
            is ReservationDetailViewHolder -> {
                val d = getItem(position) as Details

                h.itemView.findViewById<TextView>(R.id.tvTitleName).text = d.title
                h.itemView.findViewById<TextView>(R.id.tvName).text = d.value
                d.color.apply {
                    // Color.parseColor throws IllegalArgumentException on text it cannot parse,
                    // such as "#GG0000", so a non-empty color must be a format it accepts, for
                    // example "#FF0000".
                    if(this.isNotEmpty()){
                        h.itemView.findViewById<TextView>(R.id.tvName)
                            .setTextColor(Color.parseColor(this))
                    }
                }
            }
            else -> {
                h.bind(getItem(position))
            }
        }
    }

    /**
     * viewType is ignored, so every row is a ReservationDetailViewHolder and binds through the
     * first branch of onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseModel> {
        return ReservationDetailViewHolder(parent)
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is Details -> viewTypeDetail
            else -> 0
        }
    }
}
