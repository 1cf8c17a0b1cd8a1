/*
 * Click listener that runs its callback when which is 0 or 1; any other value does nothing.
 */
package app.base

import android.content.DialogInterface

class ButtonClickListener(private val which: Int, private val callback: ()->Unit): DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        when(which) {
            0 -> callback()
            1 -> {
                callback()
            }
        }
    }
}
