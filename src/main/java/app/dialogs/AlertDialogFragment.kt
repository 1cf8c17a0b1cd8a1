/*
 * A bottom-sheet message dialog that shows a title, a description and one button, all taken from
 * properties the caller sets before the view is created. onCreateView and onActivityCreated make
 * the window and the sheet's container transparent so only the layout's own background shows, and
 * onViewCreated copies the strings into the layout and gives the button a listener built from this
 * fragment.
 */
package app.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalmedor.merchant.wisdomprivilege.R
import android.widget.TextView

class AlertDialogFragment : BottomSheetDialogFragment() {
    /**
     * These are read only once, in onViewCreated. They are plain properties, not fragment
     * arguments, so any change made after the view exists is not shown.
     */
    var title: String = ""
    var description: String = ""
    var buttonText: String = ""
    // Runs when OK is tapped, before the dialog closes
    var onPositiveClick: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The safe calls mean that if no dialog exists yet, the window background is left
        // unchanged.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.alert_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tvTitle).text = title
        view.findViewById<TextView>(R.id.tvDescription).text = description
        view.findViewById<TextView>(R.id.btnOk).text = buttonText
        view.findViewById<TextView>(R.id.btnOk).setOnClickListener(PositiveClickListener(this))
    }

    // Clear the container's background so only the dialog layout's own background shows
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val v = requireView()
        val parent = v.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
    }
}
