/*
 * Runs the manual coupon-code entry screen. The user types a code, CouponClickListener writes it
 * and its validity into the view model's LiveData, and the observers here react. Observers on code
 * and codeValid toggle the delete button, the field border and the inline alert. The codeState
 * observer navigates to the coupon detail screen, and resendState shows an error dialog. Every
 * method finds its views through requireView, so each must run while the fragment's view exists.
 */
package com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.coupon

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.base.BaseFragment
import app.scanqr.coupon.CouponCodeFormatter
import app.viewmodel.VerifyViewModel
import api.response.QrCodeVerifyResponse
import com.jalmedor.merchant.wisdomprivilege.R
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.detail.ScanQrCouponDetailFragment

class EnterCouponCodeFragment : BaseFragment<VerifyViewModel>() {

    companion object {
        /**
         * Gives static access to the fragment's viewModel property, including from Java callers.
         */
        @JvmStatic
        fun getViewModel(fragment: EnterCouponCodeFragment): VerifyViewModel = fragment.viewModel

        /**
         * CouponClickListener treats this action code as "validate and submit".
         */
        const val defaultFlag = 0

        /**
         * Uses the normal border drawable when the code is valid and the red one otherwise.
         */
        private fun updateBorder(itemView: EnterCouponCodeFragment, view: View, validate: Boolean) {
            view.setBackgroundResource(if (validate) R.drawable.layout_border else R.drawable.layout_border_red)
        }

    }

    override fun initView() {
        vm.codeState.observe(this, Observer<Any> { e ->
            val response = e as QrCodeVerifyResponse
            val tvAlert = requireView().findViewById<TextView>(R.id.tvAlert)
            tvAlert.visibility = View.GONE
            // Passes the current verifyResult and codeState to the detail screen. verifyResult is
            // read with !!, so it must already be set when codeState emits.
            navigateTo(
                R.id.scanQrCouponDetailFragment,
                ScanQrCouponDetailFragment().createArguments(
                    vm.verifyResult.value!!,
                    vm.codeState.value!!
                )
            )
        })
        vm.resendState.observe(this, Observer {e ->
            val response = e as QrCodeVerifyResponse
            // Each resendState value must be a QrCodeVerifyResponse, and its meta response message
            // becomes the dialog body.
            showAlert(getString(R.string.error_text), response.meta.responseMessage)
        })
        vm.code.observe(this, Observer {
            val clDelete = requireView().findViewById<ConstraintLayout>(R.id.clDelete)
            // The delete button shows only while the code is non-empty. For example, it is hidden
            // for "" and visible for "A".
            if(it!!.isEmpty()){
                clDelete.visibility = View.GONE
            } else {
                clDelete.visibility = View.VISIBLE
            }
        })
        vm.codeValid.observe(this, Observer {
            updateBorder(this,
                requireView().findViewById(R.id.clCouponCode),
                it)
            // An invalid empty field asks the user to enter a coupon, while an invalid non-empty
            // field reports an invalid coupon.
            val msg = if (requireView().findViewById<EditText>(R.id.edtCouponCode).text.toString().isEmpty()) {
                getString(R.string.please_input_coupon)
            } else getString(R.string.invalid_coupon)
            // A valid code gives an empty error, which hides the alert below.
            val err = if (it) "" else msg
            val tvAlert = requireView().findViewById<TextView>(R.id.tvAlert)
            if(err.isEmpty()) {
                tvAlert.text = ""
                tvAlert.visibility = View.GONE
            } else {
                tvAlert.text = "\u2022 $err"
                tvAlert.visibility = View.VISIBLE
            }
        })


    }

    override fun initData() {
        requireView().findViewById<Button>(R.id.btnOk).setOnClickListener(CouponClickListener(defaultFlag, this))
        requireView().findViewById<EditText>(R.id.edtCouponCode).onFocusChangeListener = EmptyFocusListener
        // Clicks on the back area are disabled first, so further taps are ignored while the
        // fragment is being popped.
        requireView().findViewById<ConstraintLayout>(R.id.clBack).setOnClickListener {
            requireView().findViewById<ConstraintLayout>(R.id.clBack).isClickable = false
            navigateViaDeepLink()
        }
        requireView().findViewById<Button>(R.id.btnCancel).setOnClickListener(CouponClickListener(2, this))
        requireView().findViewById<ConstraintLayout>(R.id.clDelete).setOnClickListener(CouponClickListener(3, this))

        // keeps only the trailing word characters of the entered code
        val couponRegex = Regex("([\\w]*)$")
        requireView().findViewById<EditText>(R.id.edtCouponCode).addTextChangedListener(
            CouponCodeFormatter (
                this,
                requireView().findViewById<EditText>(R.id.edtCouponCode),
                couponRegex,
                requireView().findViewById<EditText>(R.id.edtCouponCode),
                couponRegex
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Closes the screen locally by hiding the keyboard through the root view's window token and
     * then popping this fragment.
     */
    override fun navigateViaDeepLink() {
        val rootView = requireView()
        hideKeyboard(rootView)
        popFragment()
    }

    //region BaseView implementation
    override fun getViewModelClass(): Class<VerifyViewModel> {
        return VerifyViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.enter_coupon_code_fragment
    }

    override fun initObservers() {}
    override fun setupListeners() {
        // Sets the header title and keeps the alert hidden until validation fails.
        requireView().findViewById<TextView>(R.id.tvHeader).text = getString(R.string.header_enter_coupon)
        val tvAlert = requireView().findViewById<TextView>(R.id.tvAlert)
        tvAlert.visibility = View.GONE
    }
    override fun onViewReady() {

    }
    //endregion
}
