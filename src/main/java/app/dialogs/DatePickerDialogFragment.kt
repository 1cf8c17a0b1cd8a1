/*
 * A bottom-sheet date picker that switches the process-wide default locale to Thai while its view
 * exists and restores it in onDestroy. The caller sets year, month, day and title before the view
 * is created. onViewCreated fills the date from today when year is 0, caps the picker's maximum
 * date, and initialises the picker with a change listener and the submit button with a confirm
 * listener, both built from this fragment.
 */
package app.dialogs

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.jalmedor.merchant.wisdomprivilege.R
import android.widget.DatePicker
import android.widget.TextView
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class DatePickerDialogFragment : BottomSheetDialogFragment() {
    /**
     * month is 1-based here, while Calendar and DatePicker count months from 0. A year of 0 means
     * no date was given.
     */
    var year: Int = 0
    var month: Int = 0
    var day: Int = 1

    var title: String = ""
    var onDateSetListener: ((JsonObject) -> Unit)? = null

    var events = ArrayList<JsonObject>()

    var savedLocale: Locale = Locale.getDefault()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Show the picker in Thai; the previous locale is restored in onDestroy
        savedLocale = Locale.getDefault()
        val thailanguage = Locale("th")
        Locale.setDefault(thailanguage)
        return inflater.inflate(R.layout.common_date_picker_dialog, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        Locale.setDefault(savedLocale)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tvTitleToolbar).text = title

        if (year == 0) {
            val now = Calendar.getInstance()
            year = now.get(Calendar.YEAR)
            // For example, in March Calendar.MONTH is 2, so month becomes 3, and the init call
            // below passes 2 again.
            month = now.get(Calendar.MONTH) + 1
            day = now.get(Calendar.DAY_OF_MONTH)
        }

        val c = Calendar.getInstance()
        // Only the year is replaced; the month, day and time of c stay at the current moment.
        c.set(Calendar.YEAR,2600)
        view.findViewById<DatePicker>(R.id.datePicker).maxDate = c.timeInMillis

        view.findViewById<DatePicker>(R.id.datePicker).init(year, month - 1, day, DateChangeListener(this))

        view.findViewById<View>(R.id.btnSubmit).setOnClickListener(DateConfirmClickListener(this))

        isCancelable = true
    }

    /**
     * Pads the number to two characters: 7 gives "07" and 12 stays "12".
     */
    fun formatTwoDigits(num: Int) = if(num > 9) num.toString() else "0"+num

    // Clear the container's background so only the dialog layout's own background shows
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val v = requireView()
        val parent = v.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onDetach() {
        super.onDetach()
    }

    companion object {
        val TAG: String = DatePickerDialogFragment::class.java.simpleName

        fun newInstance() = DatePickerDialogFragment().apply {
            arguments = Bundle()
        }
    }
}
