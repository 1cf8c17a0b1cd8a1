/*
 * Routes taps on the coupon-entry screen's buttons to EnterCouponCodeFragment and picks the
 * behavior from the integer action code given at construction. Every branch casts the owner to
 * that fragment, so passing any other object throws ClassCastException on click. Code 0 validates
 * and submits the typed code. Codes 1 and 2 leave the screen, code 3 clears the field, and any
 * other code throws.
 */
package com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.coupon

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.scanqr.coupon.CouponCodeStateObserver
import com.jalmedor.merchant.wisdomprivilege.R

class CouponClickListener (private val action: Int, private val owner: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            EnterCouponCodeFragment.defaultFlag -> {
                with (owner as EnterCouponCodeFragment) {
                    hideKeyboard(view!!)
                    vm.code.value = requireView().findViewById<EditText>(R.id.edtCouponCode).text.toString()
                    // A code is valid only if it is non-empty and contains none of the listed
                    // punctuation characters. For example, "AB12" gives true, while "AB#12" and ""
                    // give false.
                    vm.codeValid.value = !"^(?=.*[_\$?&+,:;=?@#|'\"<>^*()%!/])(.+)$".toRegex().matches(vm.code.value!!) && vm.code.value!!.isNotEmpty()
                    if (vm.codeValid.value == true) {
                        //clear alert
                        requireView().findViewById<TextView>(R.id.tvAlert).visibility = View.GONE
                        //update border view
                        val cLayout = requireView().findViewById<ConstraintLayout>(R.id.clCouponCode)
                        cLayout.setBackgroundResource(R.drawable.layout_border)
                        //request
                        vm.requestResend(requireContext()).observe(this, CouponCodeStateObserver(this))
                    }
                }
            }
            1 -> {
                val clBack = (owner as EnterCouponCodeFragment).requireView().findViewById<ConstraintLayout>(R.id.clBack)
                clBack.isClickable = false
                owner.navigateViaDeepLink()
            }
            2 -> {
                (owner as EnterCouponCodeFragment).navigateViaDeepLink()
            }
            3 -> {
                val cLayout = (owner as EnterCouponCodeFragment).requireView().findViewById<ConstraintLayout>(R.id.clCouponCode)
                cLayout.setBackgroundResource(R.drawable.layout_border)
                owner.requireView().findViewById<TextView>(R.id.tvAlert).visibility = View.GONE
                owner.requireView().findViewById<EditText>(R.id.edtCouponCode).setText("")
            }
            else -> {
                throw NullPointerException()
            }
        }
    }
}
