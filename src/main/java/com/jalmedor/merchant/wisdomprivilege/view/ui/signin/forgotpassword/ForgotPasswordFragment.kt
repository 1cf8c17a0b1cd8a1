/*
 * Drives the forgot-password screen: the recovery button reads the typed email, stores its
 * validity and the username in the view model, and calls the forgot-password request only when
 * that validity is true. The request's states are written back into the view model's LiveData:
 * canSend toggles the loading dialog, requestState opens the success screen, and resultState shows
 * the error. Two small classes, each switched on an index, serve as the LiveData observers and
 * click listeners. initObservers must register the observers before a click, or request results go
 * unnoticed.
 */
package com.jalmedor.merchant.wisdomprivilege.view.ui.signin.forgotpassword

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.base.BaseFragment
import app.feature.PrivilegeModule
import app.feature.api.UiState
import app.model.AuthModel
import app.ui.counter.NumberFormatUtils
import app.viewmodel.ForgotPasswordViewModel
import com.jalmedor.merchant.wisdomprivilege.R

class ForgotPasswordFragment : BaseFragment<ForgotPasswordViewModel>() {
    /**
     * One observer class serves two LiveData streams: index 0 reacts to canSend and index 1 to
     * emailValid.
     */
    private class ForgotPasswordObserver(
            private val index: Int = initialState,
            private val fragment: ForgotPasswordFragment
    ) : Observer<Any?> {
        override fun onChanged(value: Any?) {
            when(index) {
                initialState -> {
                    // A null or non-Boolean value makes this cast throw, so canSend must only ever
                    // hold a Boolean.
                    val isLoading = value as Boolean
                    if (isLoading)
                        fragment.showLoadingDialog()
                    else fragment.dismissLoading()
                }

                // Index 1 recolours the email field's border and fills or hides the alert line to
                // match emailValid.
                1 -> {
                    val valid = value as Boolean
                    val clEmail = fragment.requireView().findViewById<ConstraintLayout>(R.id.clEmail)
                    clEmail.setBackgroundResource(
                            when (valid) {
                                true -> R.drawable.layout_border
                                false -> R.drawable.layout_border_red
                            }
                    )

                    val edtEmail = fragment.requireView().findViewById<EditText>(R.id.edtEmail)
                    // The alert text is chosen by whether the field is empty, not by validity. For
                    // example, valid false with "abc" typed shows the alert with invalid_email,
                    // and an empty field shows please_input_email. When valid is true the text is
                    // still set but stays hidden.
                    val txtAlert = when (valid) {
                        true -> {
                            fragment.requireView().findViewById<TextView>(R.id.tvAlert).visibility = View.GONE
                            edtEmail.text.toString().isEmpty()
                        }
                        false -> {
                            fragment.requireView()
                                    .findViewById<TextView>(R.id.tvAlert).visibility = View.VISIBLE
                            edtEmail.text.toString().isEmpty()
                        }
                    }.let {
                        fragment.getString(when (it) {
                            true -> R.string.please_input_email
                            false -> R.string.invalid_email
                        })
                    }

                    val tvAlert = fragment.requireView().findViewById<TextView>(R.id.tvAlert)
                    // Every alert message is prefixed with a bullet character.
                    tvAlert.text = "\u2022 $txtAlert"
                }
            }
        }
    }
    override fun initObservers() {
        // The index is left at its default of 0, so this observer runs the loading-dialog branch.
        viewModel.canSend.observe(this, ForgotPasswordObserver(fragment = this))

        viewModel.emailValid.observe(this, ForgotPasswordObserver(1, fragment = this))

        // A successful request leads here: an AuthModel is built for the success screen, whose
        // page field points back to the login fragment.
        viewModel.requestState.observe(this, Observer {
            val authModel = AuthModel().apply {
                page = R.id.loginFragment
                setResult(getString(R.string.title_success))
                message = getString(R.string.title_send_email)
                // requestResult must hold a value here, because the not-null assertion throws on
                // null.
                value = viewModel.requestResult.value!!.username
                buttonTitle = getString(R.string.success)
            }
            navigateTo(destinationId = R.id.resetPasswordSuccessFragment,
                    args = Bundle().apply {
                        // The bundle key is read from a throwaway ResetPasswordSuccessFragment
                        // instance, so it matches the key that fragment uses.
                        putParcelable(ResetPasswordSuccessFragment().authModelKey, authModel)
                    })
        })

        viewModel.resultState.observe(this, Observer {
            when(it.meta.responseCode) {
                // codes in this range go to the shared error handling
                in 800..899 -> {
                    showError(it)
                }

                else -> {
                    // Any code outside 800..899 has its server message shown directly in the alert
                    // line under the email field.
                    requireView().findViewById<TextView>(R.id.tvAlert).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tvAlert).text = it.meta.responseMessage
                }
            }
        })
    }

    override fun onBackPressed() {
        popFragment()
    }

    override fun getViewModelClass(): Class<ForgotPasswordViewModel> = ForgotPasswordViewModel::class.java

    override fun getLayoutId(): Int = R.layout.forgot_password_fragment

    override fun initView() {}

    override fun initData() {
        // clBack gets index 0 (back) and btnRecoveryPass gets index 1 (send request).
        requireView().findViewById<ConstraintLayout>(R.id.clBack).setOnClickListener(ClickHandler(fragment = this))

        requireView().findViewById<Button>(R.id.btnRecoveryPass).setOnClickListener(
                ClickHandler(1, fragment = this)
        )
    }

    override fun setupListeners() {
        requireView().findViewById<TextView>(R.id.tvHeader).text = getString(R.string.header_forgot_pass)
    }

    override fun onViewReady() {}

    /**
     * One click listener class covers both buttons, switched by index in the same way as
     * ForgotPasswordObserver.
     */
    private class ClickHandler (
            private val index: Int = initialState,
            private val fragment: ForgotPasswordFragment
    ): View.OnClickListener {
        override fun onClick(view: View) {
            when(index) {
                initialState -> {
                    // Disabling clBack before popping stops a second tap from popping the back
                    // stack again.
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.clBack).isClickable = false
                    hideKeyboard(fragment, view)
                    fragment.popFragment()
                }

                else -> {
                    hideKeyboard(fragment, view)

                    // Focus moves to the root layout so that the email field loses it once the
                    // keyboard is hidden.
                    fragment.requireView().findViewById<ConstraintLayout>(R.id.clRoot).requestFocus()

                    fragment.viewModel.run {
                        emailValid.value =
                                fragment.requireView()
                                        .findViewById<EditText>(R.id.edtEmail)
                                        .text.toString()
                                        .validateEmail()

                        // The typed email is copied into the existing request object as username,
                        // and the request object is later sent and shown on the success screen.
                        requestResult.value!!.run {
                            username = fragment.requireView()
                                    .findViewById<EditText>(R.id.edtEmail).text.toString()
                        }
                    }

                    // The request is skipped unless emailValid is exactly true, and a null or
                    // false value sends nothing.
                    if (fragment.viewModel.emailValid.value == true) {
                        PrivilegeModule(fragment.requireContext()).forgotPassword(fragment.viewModel.requestResult.value!!)
                                .observe(fragment, Observer { result ->
                                    when (result.state) {
                                        // LOADING shows the loading dialog through canSend. Both
                                        // end states clear canSend first, and then route the
                                        // result to either requestState or resultState.
                                        UiState.LOADING -> fragment.viewModel.canSend.value = true
                                        UiState.SUCCESS -> {
                                            fragment.viewModel.canSend.value = false
                                            fragment.viewModel.requestState.value = result.result
                                        }
                                        else -> {
                                            fragment.viewModel.canSend.value = false
                                            fragment.viewModel.resultState.value = result.result
                                        }
                                    }
                                })
                    }
                }
            }
        }

        companion object {
            /**
             * Removes every space from the text, passes the result to
             * NumberFormatUtils.stripFormat, and returns its result for storing in emailValid.
             */
            private fun String.validateEmail ()
                    = NumberFormatUtils.stripFormat(replace(" ", ""))
        }
    }

    companion object {
        @JvmStatic
        fun getViewModel(fragment: ForgotPasswordFragment): ForgotPasswordViewModel = fragment.viewModel

        private const val initialState = 0

        private fun hideKeyboard(fragment: ForgotPasswordFragment, view: View) {
            (view.context
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
                        hideSoftInputFromWindow(view.windowToken, 0)
                    }
        }
    }
}
