/*
 * Runs the sign-in screen. It sends the e-mail and password text to CredentialViewModel and
 * colours each field from the view model's validity values. errorMessages holds one error per
 * field and showError merges them into the tvAlert banner. isKeyboardShown, a global layout
 * listener and the focus listeners make sure each keyboard opening posts only one
 * LoginFocusRunnable. Login results arrive through the emailState and passwordState observers:
 * success saves the session id and navigates to the main page, and failure fills the banner.
 */
package com.jalmedor.merchant.wisdomprivilege.view.ui.signin.login

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseFragment
import app.ui.counter.NumberFormatUtils
import app.feature.session.SessionStore
import app.ui.login.observer.LoginFocusRunnable
import app.ui.login.observer.LoginObserver
import app.viewmodel.CredentialViewModel
import com.jalmedor.merchant.wisdomprivilege.R

/**
 * Login screen: validates the e-mail and password fields and signs the user in.
 */
class LoginFragment : BaseFragment<CredentialViewModel>() {

    /**
     * Set true once a field's focus listener has posted its runnable, so a second field getting
     * focus doesn't post another. Cleared by hideKeyboard, the login click and the layout
     * listener.
     */
    private var isKeyboardShown = false
    /**
     * Activity's android.R.id.content view, set in initView. It stays null until then, and the
     * safe calls in onResume, onPause and the listener skip their work in that case.
     */
    private var contentView: View? = null
    /**
     * -1 means no height has been measured yet. The first layout's gap becomes the baseline for a
     * closed keyboard.
     */
    private var keyboardBaseHeight = -1
    /**
     * Slot 0 holds the e-mail error and slot 1 the password error. An empty string means that
     * field has no error.
     */
    private var errorMessages = mutableListOf("", "")

    private val globalLayoutListener =
        ViewTreeObserver.OnGlobalLayoutListener {
            contentView?.let {
                // Gap between the root view and the content view. For example, a 2000 root over
                // 1900 content gives a baseline of 100. If the keyboard opens and content shrinks
                // to 1200, the gap is 800 and nothing happens. When content returns to 1900 the
                // gap is 100 again, so the flag resets.
                val hidenHeight = it.rootView.height - it.height
                if (keyboardBaseHeight == -1) {
                    keyboardBaseHeight = hidenHeight
                }
                // back at the base height means the keyboard has been closed
                if (hidenHeight <= keyboardBaseHeight) {
                    // Moving focus to the scroll view takes it off the field, so the next tap on a
                    // field counts as a new keyboard opening.
                    view?.findViewById<ScrollView>(R.id.scrollView)?.requestFocus()
                    isKeyboardShown = false
                }
            }
        }

    override fun initObservers() {
        // rememberMe drives password visibility. True shows plain text with the open-eye icon;
        // false masks the text. Either way the cursor is moved back to the end of the text.
        viewModel.rememberMe.observe(viewLifecycleOwner) { remember ->
            requireView().findViewById<ImageView>(R.id.imvShowPass).apply {
                if (remember) {
                    setImageResource(R.drawable.eye_open)
                    requireView().findViewById<EditText>(R.id.edtPassword).transformationMethod = null
                    requireView().findViewById<EditText>(R.id.edtPassword).setSelection(
                        NumberFormatUtils.getTextLength(requireView().findViewById<EditText>(R.id.edtPassword))
                    )
                } else {
                    setImageResource(R.drawable.eye_off)
                    requireView().findViewById<EditText>(R.id.edtPassword).transformationMethod =
                        PasswordTransformationMethod()
                    requireView().findViewById<EditText>(R.id.edtPassword).setSelection(
                        NumberFormatUtils.getTextLength(requireView().findViewById<EditText>(R.id.edtPassword))
                    )
                }
                // FLAG_SECURE is added while the password is shown in plain text and cleared while
                // it is masked, so screenshots are blocked only while the password is readable.
                setSecureWindow(remember)
            }
        }
        // True shows the loading dialog and false dismisses it.
        viewModel.canSubmit.observe(viewLifecycleOwner) {
            if (it!!) showLoadingDialog() else dismissLoading()
        }
        // Any change in either field's validity repaints both fields quietly. A field that has no
        // validity value yet gets no "please input" message.
        viewModel.emailValid.observe(viewLifecycleOwner) {
            validateFields(showError = false)
        }
        viewModel.passwordValid.observe(viewLifecycleOwner) {
            validateFields(showError = false)
        }
    }

    // The answers navigate or show a dialog, so they are observed once, from initView
    private fun observeAnswers() {
        // On success the session id from the response is stored under SessionStore.sessionKey
        // before navigating, so the main page can read it.
        viewModel.emailState.observe(this) { response->
            (SessionStore.getInstance(requireContext())
                .saveString(
                    SessionStore.sessionKey,
                    response.data!!.sessionId!!
                ))
            navigateTo(R.id.mainPageFragment)
        }
        viewModel.passwordState.observe(this) { error ->
            val errorCode = error!!.meta.responseCode
            // Codes 800–899 go to the showError overload that takes the error object. Any other
            // code, for example 500, shows the server's responseMessage in the banner. That call
            // uses index -1, which replaces both slots.
            if(errorCode in 800..899) showError(error)
            else {
                requireView().findViewById<TextView>(R.id.tvAlert).visibility = View.VISIBLE
                showError(error.meta.responseMessage!!)
            }
        }
    }

    fun initArguments() {}

    override fun getViewModelClass(): Class<CredentialViewModel> =
        CredentialViewModel::class.java

    override fun getLayoutId(): Int = R.layout.login_fragment

    override fun initData() {
        // keep the email field out of autofill
        requireView().findViewById<EditText>(R.id.edtEmail).apply {
            // Stops the autofill framework from offering or saving values for the e-mail field.
            importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
        }
    }

    override fun setupListeners() {
        requireView().findViewById<ConstraintLayout>(R.id.clShowPass).setOnClickListener {
            // A null value counts as false, so the first tap shows the password.
            viewModel.rememberMe.value = !(viewModel.rememberMe.value ?: false)
        }
        requireView().findViewById<ConstraintLayout>(R.id.llRoot).setOnClickListener {
            // Tapping the background moves focus to the root, hides the keyboard and repaints both
            // fields without "please input" messages.
            requireView().findViewById<View>(R.id.llRoot).requestFocus()
            hideKeyboard(it)
            validateFields(showError = false)
        }
        requireView().findViewById<EditText>(R.id.edtEmail).onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    if (!isKeyboardShown) {
                        v.apply {
                            // Runs LoginFocusRunnable after 300 ms (100 + 200).
                            postDelayed(
                                LoginFocusRunnable(this@LoginFragment, v),
                                100 + 200.toLong()
                            )
                        }
                        isKeyboardShown = true
                    }
                }
                else {
                    // On blur, the password text is re-sent only when passwordValid already holds
                    // a value, so a password field the user hasn't reached isn't pushed. The
                    // e-mail text is always sent.
                    if (viewModel.passwordValid.value != null) {
                        viewModel.setPassword(requireView().findViewById<EditText>(R.id.edtPassword).text.toString())
                    }
                    viewModel.setEmail(requireView().findViewById<EditText>(R.id.edtEmail).text.toString())
                }
            }
        requireView().findViewById<EditText>(R.id.edtPassword).onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    if (!isKeyboardShown){
                        v.apply {
                            postDelayed(
                                LoginFocusRunnable(this@LoginFragment, v),
                                100 + 200.toLong()
                            )
                        }
                        isKeyboardShown = true
                    }
                }
                else {
                    // Mirror of the e-mail listener. The e-mail text is re-sent only when
                    // emailValid already holds a value.
                    if (viewModel.emailValid.value != null) {
                        viewModel.setEmail(requireView().findViewById<EditText>(R.id.edtEmail).text.toString())
                    }
                    viewModel.setPassword(requireView().findViewById<EditText>(R.id.edtPassword).text.toString())
                }
            }
        requireView().findViewById<Button>(R.id.btnLogin).setOnClickListener {
            // Both fields are sent before validating, so validity reflects the current text even
            // if neither field lost focus.
            viewModel.setEmail(requireView().findViewById<EditText>(R.id.edtEmail).text.toString())
            viewModel.setPassword(requireView().findViewById<EditText>(R.id.edtPassword).text.toString())
            // With showError true, empty fields get a "please input" message. Login starts only
            // when both fields are valid, and its LiveData is observed by LoginObserver.
            if (validateFields(true)) {
                hideKeyboard(it)
                isKeyboardShown = false
                viewModel.login(requireContext())
                    .observe(this@LoginFragment, LoginObserver(this@LoginFragment))
            }
        }
        requireView().findViewById<TextView>(R.id.tvForgotPass).setOnClickListener {
            hideKeyboard(it)
            navigateTo(R.id.forgotPasswordFragment)
        }
    }

    override fun initView() {
        requireActivity().window.apply {
            // Caches the content view that the global layout listener measures.
            contentView = decorView.findViewById(android.R.id.content)
        }
        observeAnswers()
    }

    override fun onViewReady() {
        requireView().findViewById<ConstraintLayout>(R.id.clLogin).apply {
            // Puts initial focus on the container instead of a field.
            requestFocus()
        }
    }

    /**
     * Validate inputs for login ("ตรวจสอบ").
     * Returns true when BOTH email and password are valid.
     * If showError is true, displays error messages for invalid/empty fields.
     */
    internal fun validateFields(showError: Boolean): Boolean {
        // Only an explicit true counts, so a null value (field never sent) blocks submission.
        val isEmailValid = viewModel.emailValid.value == true
        val isPasswordValid = viewModel.passwordValid.value == true
        val canSubmit = isEmailValid && isPasswordValid

        // Email
        val edtEmail = requireView().findViewById<EditText>(R.id.edtEmail)
        // Both fields are repainted even when the result is already known, so their borders and
        // the banner match the current validity.
        updateFieldState(edtEmail, 0, viewModel.emailValid.value, showError)

        // Password
        val edtPassword = requireView().findViewById<ConstraintLayout>(R.id.clPassword)
        updateFieldState(edtPassword, 1, viewModel.passwordValid.value, showError)

        return canSubmit
    }

    private fun hideKeyboard(view: View) {
        isKeyboardShown = false
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flag 0 hides the keyboard with no extra conditions.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun setSecureWindow(enabled: Boolean) {
        val window = requireActivity().window
        if (enabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    /**
     * Index -1 clears both slots and puts msg in slot 0. Index 0 or 1 updates only that field's
     * slot.
     */
    private fun showError(msg: String, index: Int = -1) {
        // update array
        when (index) {
            -1 -> errorMessages = mutableListOf("", "").apply { this[0] = msg }
            else -> {
                if (errorMessages[index] != msg) {
                    errorMessages[index] = msg
                }
            }
        }
        // concat
        var fullMessage = ""
        for (error in errorMessages) {
            // A message already present in the text is skipped, so two identical messages show
            // once. For example, ["Invalid email", "Please input password"] becomes "• Invalid
            // email\n• Please input password".
            if (error.isNotEmpty() && !fullMessage.contains(error)) {
                fullMessage += if (fullMessage.isEmpty()) "• $error" else "\n• $error"
            }
        }
        // show or hide error
        if (fullMessage.isEmpty()) {
            requireView().findViewById<TextView>(R.id.tvAlert).apply {
                text = ""
                visibility = View.GONE
            }
        } else {
            requireView().findViewById<TextView>(R.id.tvAlert).apply {
                text = fullMessage
                visibility = View.VISIBLE
            }
        }
    }

    /** Update a field's border and error message from its validation state. */
    private fun updateFieldState(view: View, index: Int, isValid: Boolean?, showError: Boolean) {
        // Three states: true clears the error and uses the normal border. False always shows the
        // invalid message with a red border. Null shows "please input" with a red border only when
        // showError is set; otherwise it clears both.
        when (isValid) {
            true -> {
                showError(msg = "", index = index)
                view.setBackgroundResource(R.drawable.layout_border)
            }
            false -> {
                val errorMsg = if (index == 0) getString(R.string.invalid_email) else getString(R.string.invalid_password)
                showError(msg = errorMsg, index = index)
                view.setBackgroundResource(R.drawable.layout_border_red)
            }
            else -> {
                if (showError) {
                    val errorMsg = if (index == 0) getString(R.string.please_input_email) else getString(R.string.please_input_password)
                    showError(msg = errorMsg, index = index)
                    view.setBackgroundResource(R.drawable.layout_border_red)
                } else {
                    showError(msg = "", index = index)
                    view.setBackgroundResource(R.drawable.layout_border)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The listener is registered only while the fragment is resumed and is removed in onPause.
        // If contentView is still null, nothing is added.
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onPause() {
        super.onPause()
        contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
    }


    companion object {
        @JvmStatic
        fun getViewModel(fragment: LoginFragment): CredentialViewModel = fragment.viewModel
    }
}
