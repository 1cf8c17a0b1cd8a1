/*
 * Runs the second step of a password change: the user types a new password twice, each field is
 * checked when it loses focus, and Continue submits it together with the verification code
 * received in the fragment's arguments. The listeners and observers are nested classes that each
 * hold the fragment and an index constant, and each one picks its action with a when on that
 * index. Field text goes from the focus listener into PasswordViewModel, whose validity LiveData
 * trigger validatePasswords. That method fills the two-slot errorMessages list through
 * applyFieldState and showErrors and sets each field's border. The submit result comes back
 * through confirmState, which opens the success screen, or verifyState, which shows errors.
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
import api.response.ChangePasswordVerifyResponse
import app.base.BaseFragment
import app.feature.HistoryModule
import app.model.AuthModel
import app.ui.changepassword.observer.ChangePasswordConfirmObserver
import app.ui.counter.NumberFormatUtils
import app.viewmodel.PasswordViewModel
import com.jalmedor.merchant.wisdomprivilege.R
import com.jalmedor.merchant.wisdomprivilege.view.ui.signin.forgotpassword.ResetPasswordSuccessFragment

class ChangePasswordConfirmFragment : BaseFragment<PasswordViewModel>() {

    /**
     * Bundle key under which the previous step passes its ChangePasswordVerifyResponse;
     * initObservers reads it into viewModel.form, and Continue later takes the verification code
     * from there.
     */
    val verifyKey = "CHANGE_PASS_VERIFY"
    val authModelKey = "AUTH_MODEL"
    /**
     * One message slot per field, indexed by SERIAL_FIRST (0) and SERIAL_CONFIRM (1). An empty
     * string means that field has no error, so showErrors can rebuild the alert text from both
     * slots each time one changes.
     */
    var errorMessages = mutableListOf("", "") // [first, confirm]

    override fun getLayoutId(): Int = R.layout.change_password_confirm_fragment
    override fun getViewModelClass(): Class<PasswordViewModel> = PasswordViewModel::class.java

    /**
     * Every clickable area and both password fields share one listener class each, told apart by
     * the SERIAL_* index passed in.
     */
    override fun initData() {
        requireView().findViewById<ConstraintLayout>(R.id.clShowPass)
            .setOnClickListener(PasswordClickListener(SERIAL_SHOW_PASS, this))
        requireView().findViewById<ConstraintLayout>(R.id.clShowPassCon)
            .setOnClickListener(PasswordClickListener(SERIAL_SHOW_PASS_CON, this))

        requireView().findViewById<ConstraintLayout>(R.id.clBack)
            .setOnClickListener(PasswordClickListener(SERIAL_CLBack, this))

        requireView().findViewById<ConstraintLayout>(R.id.clRoot)
            .setOnClickListener(PasswordClickListener(SERIAL_CLRoot, this))

        requireView().findViewById<Button>(R.id.btnContinue)
            .setOnClickListener(PasswordClickListener(SERIAL_BtnContinue, this))

        requireView().findViewById<EditText>(R.id.edtPassword)
            .onFocusChangeListener = PasswordFocusListener(SERIAL_FIRST, this)
        requireView().findViewById<EditText>(R.id.edtPasswordCon)
            .onFocusChangeListener = PasswordFocusListener(SERIAL_CONFIRM, this)
    }

    override fun initObservers() {
        // Continue dereferences form.value with !!, so opening this screen without this argument
        // makes submitting throw.
        viewModel.form.value = arguments?.getParcelable<ChangePasswordVerifyResponse>(verifyKey)
        viewModel.matchState.value = arguments?.getParcelable<AuthModel>(authModelKey)
    }

    /**
     * Observe ViewModel
     */
    override fun initView() {
        // One observer class serves three LiveData, and the index picks the reaction: IS_LOADING
        // shows or dismisses the loading dialog, IS_FIRST and IS_SECOND show or mask the matching
        // field.
        viewModel.canSubmit.observe(this, PasswordVisibilityObserver(IS_LOADING, this))
        viewModel.isMatchFirst.observe(this, PasswordVisibilityObserver(IS_FIRST, this))
        viewModel.isMatchSecond.observe(this, PasswordVisibilityObserver(IS_SECOND, this))

        // enable validation reset on changes
        viewModel.isPasswordValid.observe(this, ValidationResetObserver(SERIAL_FIRST, this))
        // Either validity value changing reruns validatePasswords without forced errors, so an
        // untouched field (null result) keeps a plain border while a checked one shows its result.
        viewModel.isConfirmValid.observe(this, ValidationResetObserver(SERIAL_CONFIRM, this))

        viewModel.confirmState.observe(this) {
            // Call on success
            val model = AuthModel()
            // The success screen receives this model; page gives the destination mainPageFragment,
            // and the strings supply its result title, message and button label.
            model.page = R.id.mainPageFragment
            model.setResult(getString(R.string.title_success))
            model.message = getString(R.string.change_password_success)
            model.buttonTitle = getString(R.string.back_to_main)

            // This instance is created only to read its authModelKey, so the bundle key matches
            // what the success screen reads; navigation goes through the destination id.
            val nextFragment = ResetPasswordSuccessFragment()

            val bundle = Bundle()
            bundle.putParcelable(nextFragment.authModelKey, model)

            navigateTo(
                R.id.resetPasswordSuccessFragment, bundle
            )
        }

        // Handle verification error states
        viewModel.verifyState.observe(this) { response ->
            when (response.meta.responseCode) {
                // For these two codes the server message is shown and both field borders turn red,
                // since it concerns the password pair rather than one field.
                1513, 1514 -> {
                    showErrors(response.meta.responseMessage)
                    requireView().findViewById<ConstraintLayout>(R.id.clPassword)
                        .setBackgroundResource(R.drawable.layout_border_red)
                    requireView().findViewById<ConstraintLayout>(R.id.clPasswordCon)
                        .setBackgroundResource(R.drawable.layout_border_red)
                }
                in 800..899 -> {
                    // Codes 800 to 899 are passed whole to showError; for example 850 lands here,
                    // while 1513 never reaches this range check because the first branch matches
                    // it first.
                    showError(response)
                }
                else -> {
                    // Any other code, 0 included, only shows the response message in the alert
                    // text, with no border change.
                    showErrors(response.meta.responseMessage)
                }
            }
        }
    }

    override fun onViewReady() {
        // Giving focus to the root layout keeps both password fields unfocused when the screen
        // first appears.
        requireView().findViewById<ConstraintLayout>(R.id.clRoot).requestFocus()
    }

    override fun setupListeners() {
        requireView().findViewById<TextView>(R.id.tvHeader).text = getString(R.string.change_password)
    }


    /**
     * Hides the keyboard before popping so it does not stay open over the previous screen.
     */
    override fun navigateViaDeepLink() {
        hideKeyboard(requireView())
        popFragment()
    }

    /**
     * Validates both password fields and shows their errors; returns true when both are valid.
     */
    private fun validatePasswords(needShowError: Boolean): Boolean {
        // Null, which means no check result yet, counts as invalid here, so bothValid is true only
        // when both LiveData hold true.
        val validPassword = viewModel.isPasswordValid.value == true
        val bothValid = validPassword && viewModel.isConfirmValid.value == true

        // Only a forced check (Continue) reports a mismatch. With needShowError false and two
        // valid but different passwords, the code goes on to applyFieldState, clears both messages
        // and returns true.
        if (bothValid && viewModel.password != viewModel.passwordConfirm && needShowError) {
            // Show mismatch error on both fields
            val mismatch = getString(R.string.password_not_match)
            // ALL_FIELDS wipes both slots and puts the mismatch text in slot 0, so it is shown
            // once and not repeated per field.
            showErrors(mismatch, ALL_FIELDS)

            requireView().findViewById<ConstraintLayout>(R.id.clPassword)
                .setBackgroundResource(R.drawable.layout_border_red)
            requireView().findViewById<ConstraintLayout>(R.id.clPasswordCon)
                .setBackgroundResource(R.drawable.layout_border_red)
            // Returns early so the per-field steps below cannot overwrite the mismatch message and
            // red borders.
            return false
        }

        // Per-field state
        applyFieldState(
            requireView().findViewById<ConstraintLayout>(R.id.clPassword),
            SERIAL_FIRST,
            viewModel.isPasswordValid.value,
            needShowError
        )
        // The confirm field's state is applied after the first field's, and each writes only its
        // own slot of errorMessages.
        applyFieldState(
            requireView().findViewById<ConstraintLayout>(R.id.clPasswordCon),
            SERIAL_CONFIRM,
            viewModel.isConfirmValid.value,
            needShowError
        )

        // Even when it returns false, the per-field messages and borders above have already been
        // updated for the user.
        return bothValid
    }

    /**
     * Consolidates password strength and error display for a field.
     */
    fun applyFieldState(
        target: View,
        index: Int,
        isValid: Boolean?,
        needShowError: Boolean
    ) {
        // The three cases are true, false and null. True clears the slot and sets the normal
        // border; false shows the rule text and a red border; null means not yet checked.
        when (isValid) {
            true -> {
                showErrors("", index)
                target.setBackgroundResource(R.drawable.layout_border)
            }
            false -> {
                val invalidMsg = getString(R.string.title_validate_password_condition)
                showErrors(invalidMsg, index)
                target.setBackgroundResource(R.drawable.layout_border_red)
            }
            else -> {
                // An unchecked field is flagged as empty only when the user presses Continue.
                // Focus and validity changes pass false, so a field the user has not filled yet is
                // not shown as an error.
                if (needShowError) {
                    // The field index picks the prompt text: SERIAL_FIRST asks for the password,
                    // and any other index asks for the confirmation.
                    val emptyMsg = getString(
                        if (index == SERIAL_FIRST) R.string.please_input_password
                        else R.string.please_input_password_con
                    )
                    showErrors(emptyMsg, index)
                    target.setBackgroundResource(R.drawable.layout_border_red)
                } else {
                    showErrors("", index)
                    target.setBackgroundResource(R.drawable.layout_border)
                }
            }
        }
    }

    /**
     * Collects and merges all error messages from a list and displays them in the tvAlertPassword view.
     */
    fun showErrors(message: String, index: Int = ALL_FIELDS) {
        // With a field index, only that slot is replaced. With ALL_FIELDS (-1), the list is
        // rebuilt and the message goes into slot 0, so an empty message clears all errors.
        if (index != ALL_FIELDS) {
            if (errorMessages[index] != message)
                errorMessages[index] = message
        } else {
            // A new list is assigned instead of clearing the old one, so a message left by the
            // other field cannot survive an ALL_FIELDS call.
            errorMessages = mutableListOf("", "")
            errorMessages[SERIAL_FIRST] = message
        }

        var mergedErrors = ""
        errorMessages.forEach { error ->
            if (error.isNotEmpty() && !mergedErrors.contains(error)) {
                mergedErrors += (if (mergedErrors.isEmpty()) "• " else "\n• ") + error
            }
        }
        requireView().findViewById<TextView>(R.id.tvAlertPassword).apply {
            // With no messages the alert view is hidden (GONE), not just emptied, so it takes no
            // space in the layout.
            if (mergedErrors.isEmpty()) {
                text = ""
                visibility = View.GONE
            } else {
                text = mergedErrors
                visibility = View.VISIBLE
            }
        }
    }

    fun hideKeyboard(view: View) {
        // The view is only used for its context and window token, so any view attached to this
        // window can be passed.
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Sets the FLAG_SECURE for the current activity window based on the visibility status.
     */
    private fun setScreenSecure(hide: Boolean) {
        val window = requireActivity().window
        if (hide) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * Observers for ViewModel
     */

    class ValidationResetObserver(val index: Int, val parentFragment: ChangePasswordConfirmFragment) : Observer<Boolean> {
        /**
         * Both index and newState are ignored: any change simply reruns the shared validation.
         */
        override fun onChanged(newState: Boolean?) {
            parentFragment.validatePasswords(false)
        }
    }

    class PasswordVisibilityObserver(val index: Int, val parentFragment: ChangePasswordConfirmFragment) : Observer<Boolean> {
        /**
         * newState is a non-null Boolean, so each LiveData observed with this class must hold a
         * non-null value when it emits.
         */
        override fun onChanged(newState: Boolean) {
            when (index) {
                IS_LOADING -> {
                    if (newState)
                        parentFragment.showLoadingDialog()
                    else parentFragment.dismissLoading()
                }
                IS_FIRST -> {
                    parentFragment.requireView().findViewById<ImageView>(R.id.imvShowPass)
                        .setImageResource(if (newState) R.drawable.eye_open else R.drawable.eye_off)
                    parentFragment.requireView().findViewById<EditText>(R.id.edtPassword)
                        .transformationMethod =
                        if (newState) null else PasswordTransformationMethod()
                    parentFragment.requireView().findViewById<EditText>(R.id.edtPassword)
                        .setSelection(NumberFormatUtils.getTextLength(parentFragment.requireView().findViewById<EditText>(R.id.edtPassword)))
                    parentFragment.setScreenSecure(newState)
                }
                IS_SECOND -> {
                    parentFragment.requireView().findViewById<ImageView>(R.id.imvShowPassCon)
                        .setImageResource(if (newState) R.drawable.eye_open else R.drawable.eye_off)
                    parentFragment.requireView().findViewById<EditText>(R.id.edtPasswordCon)
                        .transformationMethod =
                        if (newState) null else PasswordTransformationMethod()
                    parentFragment.requireView().findViewById<EditText>(R.id.edtPasswordCon)
                        .setSelection(NumberFormatUtils.getTextLength(parentFragment.requireView().findViewById<EditText>(R.id.edtPasswordCon)))
                    parentFragment.setScreenSecure(newState)
                }
            }
        }
    }

    /**
     * Click Listeners
     */
    class PasswordClickListener(val index: Int, private val parentFragment: ChangePasswordConfirmFragment) : View.OnClickListener {
        override fun onClick(v: View?) {
            when (index) {
                SERIAL_SHOW_PASS -> {
                    // A LiveData with no value yet counts as false, so the first tap sets it to
                    // true and the observer then shows the password.
                    parentFragment.viewModel.isMatchFirst.value = !(parentFragment.viewModel.isMatchFirst.value ?: false)
                }
                SERIAL_SHOW_PASS_CON -> {
                    parentFragment.viewModel.isMatchSecond.value = !(parentFragment.viewModel.isMatchSecond.value ?: false)
                }

                SERIAL_CLBack -> {
                    // Making clBack unclickable means a second tap before the pop finishes cannot
                    // pop the back stack again.
                    parentFragment.requireView().findViewById<ConstraintLayout>(R.id.clBack)
                        .isClickable = false
                    parentFragment.hideKeyboard(parentFragment.requireView())
                    parentFragment.popFragment()
                }

                SERIAL_CLRoot -> {
                    parentFragment.requireView().findViewById<ConstraintLayout>(R.id.clRoot)
                        .requestFocus()
                    // Tapping the background hides the keyboard and refreshes the field states
                    // without forcing errors on empty fields.
                    parentFragment.hideKeyboard(v as View)
                    parentFragment.validatePasswords(false)
                }
                SERIAL_BtnContinue -> {
                    // Remove focus
                    parentFragment.requireView().findViewById<ConstraintLayout>(R.id.clRoot)
                        .requestFocus()
                    parentFragment.hideKeyboard(v as View)

                    // Validation
                    val needShowValidation = true
                    // Passing true makes validation report mismatches and empty fields, and it
                    // returns true only when both fields are valid.
                    val validate = parentFragment.validatePasswords(needShowValidation)

                    // Submit the new password
                    if (validate) {
                        val viewModel = parentFragment.viewModel
                        val ctx = parentFragment.requireContext()

                        viewModel.rules.apply {
                            // The verification code comes from the response passed by the previous
                            // step (see initObservers), and the password comes from the view
                            // model, not from the EditText.
                            verificationCode = viewModel
                                .form
                                .value!!
                                .data
                                .verificationCode

                            password = viewModel.password
                        }.also { rules ->
                            HistoryModule(ctx).ChangePassword(
                                rules
                            ).observe(
                                parentFragment,
                                ChangePasswordConfirmObserver(parentFragment)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Password Focus Listener
     */
    class PasswordFocusListener(val index: Int, private val parentFragment: ChangePasswordConfirmFragment) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // Work is done only when focus is lost. The field being left is always submitted, and
            // the other field is submitted again only if it already has a check result, so an
            // untouched field is not flagged.
            if (index == SERIAL_FIRST) {
                if (!hasFocus) {
                    // Re-validate the other field only if it has been validated before
                    if (parentFragment.viewModel.isConfirmValid.value != null) {
                        // The other field is submitted before the one being left, so its result is
                        // refreshed against the latest text.
                        parentFragment.viewModel.setPasswordConfirm(
                            parentFragment.requireView().findViewById<EditText>(R.id.edtPasswordCon)
                                .text.toString()
                        )
                    }

                    parentFragment.viewModel.setPassword(
                        parentFragment.requireView().findViewById<EditText>(R.id.edtPassword).text.toString()
                    )
                    parentFragment.hideKeyboard(parentFragment.requireView())
                }
            } else {
                // Mirror of the branch above for the confirmation field: the password field is
                // submitted again only if it has been checked, then the confirmation text is
                // submitted.
                if (!hasFocus) {
                    // Re-validate the other field only if it has been validated before
                    if (parentFragment.viewModel.isPasswordValid.value != null) {
                        parentFragment.viewModel.setPassword(
                            parentFragment.requireView().findViewById<EditText>(R.id.edtPassword)
                                .text.toString()
                        )
                    }

                    parentFragment.viewModel.setPasswordConfirm(
                        parentFragment.requireView().findViewById<EditText>(R.id.edtPasswordCon).text.toString()
                    )
                    parentFragment.hideKeyboard(parentFragment.requireView())
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun getViewModel(fragment: ChangePasswordConfirmFragment): PasswordViewModel = fragment.viewModel

        const val DEFAULT_CODE = 0

        /**
         * Click indexes used only by PasswordClickListener. They share numbers with
         * SERIAL_FIRST/SERIAL_CONFIRM and IS_*, which is harmless because each listener class
         * checks only its own set.
         */
        const val SERIAL_SHOW_PASS = 0
        const val SERIAL_SHOW_PASS_CON = 1
        const val SERIAL_CLBack = 2
        const val SERIAL_CLRoot = 3
        const val SERIAL_BtnContinue = 4

        /**
         * These double as indexes into errorMessages, so they must stay 0 and 1.
         */
        const val SERIAL_FIRST = 0
        const val SERIAL_CONFIRM = 1

        // Index that resets all error messages and shows the given one alone
        const val ALL_FIELDS = -1

        /**
         * Indexes for PasswordVisibilityObserver: the loading dialog and the show/mask state of
         * the first and confirmation fields.
         */
        const val IS_LOADING = 0

        const val IS_FIRST = 1
        const val IS_SECOND = 2
    }
}
