/*
 * A focus listener whose callback ignores every focus change.
 */
package com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.coupon

import android.view.View

object EmptyFocusListener : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {

    }
}
