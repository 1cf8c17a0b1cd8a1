/*
 * A bottom-sheet logout confirmation with a cancel button and a logout button, both wired in
 * onViewCreated to a listener bound to this fragment. onActivityCreated clears the sheet
 * container's background so only the layout's own background shows.
 */
package app.dialogs

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalmedor.merchant.wisdomprivilege.R
import unnamed.DialogButtonListener

class LogoutDialogFragment : BottomSheetDialogFragment() {
    var onLogoutListener: ((BaseModel) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.logout_dialog_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The integer tells the shared listener which button fired: 0 for cancel and 1 for logout.
        view.findViewById<View>(R.id.btnCancel).setOnClickListener(DialogButtonListener(0, this))
        view.findViewById<View>(R.id.btnLogout).setOnClickListener(DialogButtonListener(1, this))
    }

    // Clear the container's background so only the dialog layout's own background shows
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val v = requireView()
        // This cast throws if the view has no parent at this point, because it does not allow
        // null.
        val parent = v.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDetach() {
        super.onDetach()
    }

    companion object {
        val TAG: String = LogoutDialogFragment::class.java.simpleName
    }
}
