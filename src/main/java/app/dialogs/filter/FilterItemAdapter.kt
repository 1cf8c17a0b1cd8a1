/*
 * A list adapter that shows filter choices as rows, each with a name and a selection marker, and
 * builds every row as a ListViewHolder whatever the view type. Each bind rewires the row's click
 * target and stores a click handler that holds the row's position.
 */
package app.dialogs.filter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.BaseModel
import app.base.BaseViewHolder
import app.base.ItemAdapter
import app.booking.model.ListFilter
import com.jalmedor.merchant.wisdomprivilege.R

class FilterItemAdapter : ItemAdapter<BaseViewHolder<BaseModel>, BaseModel>() {
    var onItemClick: ((ListFilter, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<BaseModel> {
        return ListViewHolder(parent)
    }

    override fun onBindViewHolder(baseViewHolder: BaseViewHolder<BaseModel>, position: Int) {
        if (baseViewHolder is ListViewHolder) {
            val filter = getItem(position) as ListFilter
            baseViewHolder.rootLayout = baseViewHolder.itemView.findViewById(R.id.btnSelected)
            // The row is marked selected only when isCheck is exactly "Y". Any other value,
            // including null, clears the mark, which matters when holders are reused.
            baseViewHolder.itemView.findViewById<View>(R.id.line).isSelected = filter.isCheck == "Y"
            baseViewHolder.itemView.findViewById<TextView>(R.id.tvName).text = filter.title
            baseViewHolder.rootLayout.setOnClickListener(ItemClickListener(baseViewHolder, filter))
            baseViewHolder.onClick = ItemClickHandler(this, position)

        }
    }
}
