/*
 * Click listener that runs its callback whichever button was pressed.
 */
package app.base

import android.content.DialogInterface

class DialogCallbackListener(private val callback: ()-> Unit): DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        callback()
    }
}
