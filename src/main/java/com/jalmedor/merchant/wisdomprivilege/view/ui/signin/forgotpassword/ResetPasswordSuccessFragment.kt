/*
 * Shows the outcome of a password reset or change from an AuthModel passed as a Parcelable under
 * authModelKey. The model is kept in StateViewModel's state, so a recreated view redraws it. The
 * texts come from the model's result, message, value and buttonTitle.
 */
package com.jalmedor.merchant.wisdomprivilege.view.ui.signin.forgotpassword

import android.widget.Button
import android.widget.TextView
import app.base.BaseFragment
import app.model.AuthModel
import app.viewmodel.StateViewModel
import com.jalmedor.merchant.wisdomprivilege.R

/**
 * Result page of forgot password and change password: shows the AuthModel it is given, and its
 * button goes to the AuthModel's page.
 */
class ResetPasswordSuccessFragment : BaseFragment<StateViewModel>() {

    val authModelKey = "AUTH_MODEL"

    override fun getViewModelClass(): Class<StateViewModel> = StateViewModel::class.java

    override fun getLayoutId(): Int = R.layout.reset_password_success_fragment

    override fun initView() {}

    override fun initObservers() {
        // Stored only when the arguments hold a model; otherwise the one already in state stays.
        arguments?.getParcelable<AuthModel>(authModelKey)?.let { viewModel.state.value = it }
    }

    override fun initData() {
        requireView().findViewById<Button>(R.id.btnOk).setOnClickListener {
            // Back to the page the model names, with this page and the ones under it popped
            navigateTo(viewModel.state.value!!.page, null, R.id.nav_graph)
        }
    }

    override fun setupListeners() {
        // !! needs a model in state, from the arguments or an earlier view.
        val model = viewModel.state.value!!
        requireView().findViewById<TextView>(R.id.tvHeader).text = model.result
        requireView().findViewById<TextView>(R.id.tvMessage).text = model.message
        requireView().findViewById<TextView>(R.id.tvCode).text = model.value
        requireView().findViewById<Button>(R.id.btnOk).text = model.buttonTitle
    }

    override fun onViewReady() {}

    override fun onBackPressed() {}
}
