/*
 * Shows the signed-in profile with change password and logout, on ResultListViewModel. The profile
 * is read from loadHome only when the view model holds none, and each view observes results to
 * fill in the name and shop. Logout asks for confirmation in LogoutDialogFragment, then sends
 * PrivilegeModule.logout to SettingStateObserver. The view model's loading, stateA and stateB
 * drive the dialog, the session clearing and the error alert.
 */
package com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.setting

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import app.base.BaseFragment
import app.dialogs.LogoutDialogFragment
import app.feature.DetailLoader
import app.feature.PrivilegeModule
import app.feature.api.UiState
import app.setting.SettingStateObserver
import app.viewmodel.ResultListViewModel
import com.jalmedor.merchant.wisdomprivilege.R
import unnamed.CacheClearAction

/**
 * Settings: the signed-in profile, change password and logout.
 */
class SettingFragment : BaseFragment<ResultListViewModel>() {

    override fun getViewModelClass(): Class<ResultListViewModel> = ResultListViewModel::class.java

    override fun getLayoutId(): Int = R.layout.setting_fragment

    override fun initView() {
        viewModel.loading.observe(this, Observer { if (it) showLoadingDialog() else dismissLoading() })
        // Logged out: the stored session goes and the app starts again at the splash
        viewModel.stateA.observe(this, Observer { CacheClearAction(0, this).invoke() })
        viewModel.stateB.observe(this, Observer { showError(it) })
    }

    // Each new view shows the profile held
    override fun initObservers() {
        // Tied to the view's lifecycle, so the observer goes with the view and each new view
        // registers one.
        viewModel.results.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.tvName).text = it.name
            requireView().findViewById<TextView>(R.id.tvShop).text = "${it.shop.name} ${it.shop.branch}"
        })
    }

    override fun initData() {
        requireView().findViewById<View>(R.id.clBack).setOnClickListener { popFragment() }
        requireView().findViewById<View>(R.id.btnChangePassword).setOnClickListener {
            navigateTo(R.id.changePasswordVerifyFragment)
        }
        requireView().findViewById<View>(R.id.btnLogout).setOnClickListener {
            val dialog = LogoutDialogFragment()
            // The dialog is closed before the logout request starts.
            dialog.onLogoutListener = {
                dialog.dismiss()
                PrivilegeModule(requireContext()).logout().observe(this, SettingStateObserver(this))
            }
            dialog.show(childFragmentManager, LogoutDialogFragment.TAG)
        }
    }

    override fun setupListeners() {
        requireView().findViewById<TextView>(R.id.tvHeader).text = getString(R.string.settings)
    }

    override fun onViewReady() {
        // isNullOrEmpty also covers no profile at all, so the first view fetches and later views
        // reuse the held profile.
        if (viewModel.results.value?.name.isNullOrEmpty()) {
            DetailLoader(requireContext()).loadHome().observe(this, Observer {
                // Only SUCCESS is used: loading and errors leave the fields as they are.
                if (it.state == UiState.SUCCESS) viewModel.results.value = it.result.data.userProfile
            })
        }
    }

    companion object {
        /**
         * Lets Java code reach the fragment's view model.
         */
        @JvmStatic
        fun getViewModel(fragment: SettingFragment): ResultListViewModel = fragment.viewModel
    }
}
