/*
 * A bottom-sheet error dialog with a title, a description and an OK label set by the caller, plus
 * a cancel button. The strings are copied into the layout once, in onViewCreated, so they must be
 * set before the fragment is shown. Both buttons use one listener type bound to this fragment, and
 * the window and sheet container are made transparent.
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
import unnamed.DialogClickListener
import android.widget.TextView

class RetryDialogFragment : BottomSheetDialogFragment() {
    var title: String = ""
    var description: String = ""
    var buttonText: String = ""
    // Runs when OK is tapped, before the dialog closes
    var onPositiveClick: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This is skipped when no dialog exists yet.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.alert_retry_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tvTitle).text = title
        view.findViewById<TextView>(R.id.tvDescription).text = description
        view.findViewById<TextView>(R.id.btnOk).text = buttonText
        // Code 0 marks OK and code 1 marks cancel for the shared listener; onPositiveClick is not
        // called directly in this file.
        view.findViewById<TextView>(R.id.btnOk).setOnClickListener(DialogClickListener(0, this))
        view.findViewById<View>(R.id.btnCancel).setOnClickListener(DialogClickListener(1, this))
    }

    // Clear the container's background so only the dialog layout's own background shows
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val v = requireView()
        val parent = v.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
    }
}
