/*
 * Runs the first step of changing a password: the user re-enters a password, which is checked
 * locally and then sent for verification before moving on to the confirm screen. Clicks go through
 * ClickListener, which writes to PasswordChangeViewModel LiveData fields (toggle, validFlag,
 * repository.password, token). ChangeObserver, SuccessObserver and ErrorObserver, registered in
 * initView, react to those fields by updating the view, showing errors or navigating. The entered
 * password is kept in the view model as token so that SuccessObserver can encrypt it after
 * verification succeeds.
 */
package com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.setting.changepassword

import android.content.Context
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.base.BaseFragment
import app.base.BaseModel
import app.input.TripleDesCipher
import app.ui.changepassword.observer.ChangePasswordVerifyObserver
import app.ui.counter.NumberFormatUtils
import app.viewmodel.PasswordChangeViewModel
import api.response.ChangePasswordVerifyResponse
import com.jalmedor.merchant.wisdomprivilege.R

class ChangePasswordVerifyFragment : BaseFragment<PasswordChangeViewModel>() {

    override fun getViewModelClass() = PasswordChangeViewModel::class.java

    override fun getLayoutId() = R.layout.change_password_verify_fragment

    /**
     * Despite its name, this method registers no observers: it excludes the whole activity window
     * and its descendants from autofill, so the password field is never offered to an autofill
     * service.
     */
    override fun initObservers() {
        requireActivity()
            .window
            .decorView
            .importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
    }


    override fun initData() {

        // The integer passed to each listener selects its branch in ClickListener.onClick: 0 for
        // back, 1 for continue and 2 for the visibility toggle.
        requireView().findViewById<ConstraintLayout>(R.id.clBack).setOnClickListener(ClickListener(0, this))

        requireView().findViewById<Button>(R.id.btnContinue).setOnClickListener(ClickListener(1, this))

        requireView().findViewById<ConstraintLayout>(R.id.clShowPass).setOnClickListener(ClickListener(2, this))
    }

    override fun setupListeners() {
        requireView().findViewById<TextView>(R.id.tvHeader).text = getString(R.string.change_password)
    }

    override fun onViewReady() {
        // Moving focus to the root container keeps the password field from holding focus when the
        // screen opens.
        requireView().findViewById<ConstraintLayout>(R.id.clRoot).requestFocus()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * A deep link closes this screen the same way the back button does, hiding the keyboard first.
     */
    override fun navigateViaDeepLink() {
        hideKeyboard(requireView())
        popFragment()
    }

    // region Listeners
    // kind: 0 = back, 1 = continue, 2 = show/hide password
    private class ClickListener(private val kind: Int, private val fg: ChangePasswordVerifyFragment) :
        View.OnClickListener {
        override fun onClick(view: View) {
            val helper: ChangePasswordVerifyFragment = this.fg
            val intent: Int = this.kind

            when (intent) {
                0 -> {
                    // Back becomes unclickable before popping, so a second tap during the
                    // transition cannot pop another fragment.
                    this@ClickListener.fg.requireView().findViewById<ConstraintLayout>(R.id.clBack).isClickable = false
                    helper.hideKeyboard(this@ClickListener.fg.requireView())
                    helper.popFragment()
                }

                1 -> {
                    helper.hideKeyboard(view)
                    helper.requireView().findViewById<ConstraintLayout>(R.id.clRoot).requestFocus()
                    val vm = helper.viewModel
                    val text = helper.requireView().findViewById<EditText>(R.id.edtPassword).text.toString()
                    // A password is valid only when isValidPassword accepts it and
                    // hasRepeatedChars, called with 5, returns false. Setting validFlag on the
                    // main thread runs ChangeObserver kind 2 right away, which updates the border
                    // and the alert text.
                    vm.validFlag.value =
                        NumberFormatUtils.isValidPassword(text) && !NumberFormatUtils.hasRepeatedChars(
                            text, 5
                        )
                    // The raw text is stored even when it is invalid. token keeps it for
                    // SuccessObserver, which encrypts it after the server accepts it.
                    vm.repository.password = text
                    vm.token = text
                    // This reads back the flag just written, so the request is sent only when the
                    // local check passed.
                    val value = helper.viewModel.validFlag.value
                    if (value == true) {
                        val context = helper.requireContext()
                        // A fresh observer is attached on every valid tap, and it lives for the
                        // fragment's lifecycle.
                        helper.viewModel.onPostChangePasswordVerify(context).observe(
                            helper,
                            ChangePasswordVerifyObserver(helper)
                        )
                    }
                }

                2 -> {
                    val isShowPass = helper.viewModel.toggle
                    // A null toggle counts as hidden, so the first tap shows the password. Each
                    // later tap flips the value.
                    isShowPass.value = isShowPass.value != true
                }

                else -> throw NullPointerException()
            }
        }
    }

    // kind: 0 = loading, 1 = password visibility, 2 = password validity
    private class ChangeObserver<T>(private val kind: Int, private val fg: ChangePasswordVerifyFragment) :
        Observer<T> {
        override fun onChanged(v: T) {
            val helper: ChangePasswordVerifyFragment = this.fg

            when (this.kind) {
                0 -> {
                    // The value is cast to Boolean, so this kind must only be attached to a
                    // Boolean LiveData (canProceed). The same holds for kinds 1 and 2.
                    if (v as Boolean) {
                        this.fg.showLoading()
                    } else {
                        this.fg.hideLoading()
                    }
                }

                1 -> {
                    val showPass = v as Boolean
                    if (showPass) {
                        helper.requireView().findViewById<ImageView>(R.id.imvShowPass).setImageResource(R.drawable.eye_open)
                        helper.requireView().findViewById<EditText>(R.id.edtPassword).transformationMethod = null
                        // Changing transformationMethod resets the cursor, so it is moved back to
                        // the end of the text.
                        helper.requireView().findViewById<EditText>(R.id.edtPassword).setSelection(
                            NumberFormatUtils.getTextLength(helper.requireView().findViewById<EditText>(R.id.edtPassword))
                        )
                    } else {
                        helper.requireView().findViewById<ImageView>(R.id.imvShowPass).setImageResource(R.drawable.eye_off)
                        helper.requireView().findViewById<EditText>(R.id.edtPassword).transformationMethod = PasswordTransformationMethod()
                        helper.requireView().findViewById<EditText>(R.id.edtPassword).setSelection(
                            NumberFormatUtils.getTextLength(helper.requireView().findViewById<EditText>(R.id.edtPassword))
                        )
                    }
                    // FLAG_SECURE is on only while the password is visible and is cleared when it
                    // is masked again.
                    setSecureFlag(helper, showPass)
                }

                2 -> {
                    val isValid = v as Boolean
                    // layout_border_red marks a failed local check. For example, an empty field
                    // gives isValid false, a red border and the please_input_password message.
                    val background = if (isValid) R.drawable.layout_border else R.drawable.layout_border_red
                    helper.requireView().findViewById<ConstraintLayout>(R.id.clPassword).setBackgroundResource(background)
                    val pass = helper.requireView().findViewById<EditText>(R.id.edtPassword).text.toString()
                    val message =
                        if (pass.isEmpty()) helper.getString(R.string.please_input_password) else helper.getString(R.string.invalid_password)
                    // 4 is View.INVISIBLE, which hides the alert but keeps its space.
                    // INITIAL_STATE (0) is View.VISIBLE. The text is still set when the alert is
                    // hidden.
                    val visible = if (isValid) 4 else INITIAL_STATE
                    helper.requireView().findViewById<TextView>(R.id.tvAlert).visibility = visible
                    helper.requireView().findViewById<TextView>(R.id.tvAlert).text = "• $message"
                }

                else -> throw NullPointerException()
            }
        }
    }

    class SuccessObserver(
        val fg: ChangePasswordVerifyFragment
    ) : Observer<ChangePasswordVerifyResponse> {
        /**
         * A null response is ignored, so navigation only happens once stateA holds a result.
         */
        override fun onChanged(value: ChangePasswordVerifyResponse?) {
            value?.let {
                fg.viewModel.apply {
                    // The cipher is static and shared: take it in turn with the requests' headers
                    val encrypt = synchronized(TripleDesCipher::class.java) { TripleDesCipher(fg.context, "").encrypt(token) }
                    // The encrypted token is written into the value held by items, and that holder
                    // is then passed on to the next screen.
                    items.value!!.value = encrypt
                    val nextFragment = ChangePasswordConfirmFragment()
                    val bundle = Bundle()
                    // The keys come from the new fragment instance, so the confirm screen reads
                    // its arguments under the same names. stateA and items must be non-null here,
                    // or the !! throws.
                    bundle.putParcelable(nextFragment.verifyKey, stateA.value!!)
                    bundle.putParcelable(nextFragment.authModelKey, items.value!!)
                    fg.navigateTo(R.id.changePasswordConfirmFragment, args = bundle)
                }
            }
        }

    }

    private class ErrorObserver(
        val fg: ChangePasswordVerifyFragment
    ) : Observer<BaseModel> {
        override fun onChanged(value: BaseModel) {
            val errorCode: Int = value.meta.responseCode
            // Response codes from 800 to 899 go to the base class showError. Any other code
            // appears inline in tvAlert with the server's message.
            if (errorCode in 800..899) {
                fg.showError(value)
            }
            else {
                fg.requireView().findViewById<TextView>(R.id.tvAlert).visibility = View.VISIBLE
                fg.requireView().findViewById<TextView>(R.id.tvAlert).text = value.meta.responseMessage
            }

        }

    }
    // endregion

    // region Observers
    override fun initView() {
        // Each LiveData is tied to this fragment's lifecycle. The kind number picks the handler: 0
        // for loading, 1 for visibility and 2 for validity.
        viewModel.canProceed.observe(
            this,
            ChangeObserver(0, this)
        )
        viewModel.toggle.observe(
            this,
            ChangeObserver(1, this)
        )
        viewModel.validFlag.observe(
            this,
            ChangeObserver(2, this)
        )
        viewModel.stateA.observe(
            this,
            SuccessObserver(this)
        )
        viewModel.stateB.observe(
            this,
            ErrorObserver(this)
        )
    }
    // endregion

    // region Helper
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The flag 0 requests no special hide behaviour. The window token of the passed view
        // identifies which window's keyboard to close.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    companion object {
        /**
         * It equals View.VISIBLE and is used in ChangeObserver to show the validation alert.
         */
        const val INITIAL_STATE = 0

        @JvmStatic
        fun getViewModel(fg: ChangePasswordVerifyFragment): PasswordChangeViewModel {
            return fg.viewModel
        }

        // Blocks screenshots while the password is shown in plain text
        fun setSecureFlag(fg: ChangePasswordVerifyFragment, enabled: Boolean) {
            val window = fg.requireActivity().window // Getting Window reference from the Activity which contains this Fragment
            // enabled is the current show-password state taken from ChangeObserver kind 1.
            if(enabled) {
                window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }
    // endregion
}
