/*
 * Shows the coupon that a QR or code verification returned and lets the user confirm its use.
 * createArguments packs the QrCodeVerifyRequest and QrCodeVerifyResponse under REQUEST_KEY and
 * RESPONSE_KEY, and initObservers moves them into TransactionViewModel's repository and items.
 * Confirm sends the request's code to ReservationModule.useCode and hands the outcome to
 * CouponDetailStateObserver. The observers on canSubmit, stateA and stateB then show the loading
 * dialog, open the confirmation page or show the error.
 */
package com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.detail

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.response.QrCodeVerifyResponse
import app.base.BaseFragment
import app.feature.ReservationModule
import app.model.request.QrCodeVerifyRequest
import app.privilege.listdetails.CouponDetailStateObserver
import app.privilege.listdetails.ListDetailsAdapter
import app.ui.counter.TextViewExtensionsKt
import app.viewmodel.TransactionViewModel
import com.bumptech.glide.Glide
import com.jalmedor.merchant.wisdomprivilege.R
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.confirm.CodeUseConfirmationFragment

/**
 * The coupon that qrCode-verify or code-verify found; confirm uses it.
 */
class ScanQrCouponDetailFragment : BaseFragment<TransactionViewModel>() {

    private val adapter = ListDetailsAdapter()

    /**
     * An instance method, so a caller makes an instance to build the arguments; the keys are the
     * ones initObservers reads.
     */
    fun createArguments(request: QrCodeVerifyRequest, response: QrCodeVerifyResponse): Bundle {
        val bundle = Bundle()
        bundle.putParcelable(REQUEST_KEY, request)
        bundle.putParcelable(RESPONSE_KEY, response)
        return bundle
    }

    override fun getViewModelClass(): Class<TransactionViewModel> = TransactionViewModel::class.java

    override fun getLayoutId(): Int = R.layout.reservation_detail_fragment

    override fun initView() {
        viewModel.canSubmit.observe(this, Observer { if (it) showLoadingDialog() else dismissLoading() })
        viewModel.stateA.observe(this, Observer {
            val bundle = Bundle()
            // A new CodeUseConfirmationFragment is made only to read its key; stateA's value
            // becomes that page's argument.
            bundle.putParcelable(CodeUseConfirmationFragment().confirmationDataKey, it)
            navigateTo(R.id.codeUseConfirmationFragment, bundle, R.id.scanQrFragment)
        })
        viewModel.stateB.observe(this, Observer { showError(it) })
    }

    override fun initObservers() {
        arguments?.let {
            // Copied from the arguments each time, so a recreated fragment gets the same request
            // and coupon back.
            viewModel.repository.value = it.getParcelable(REQUEST_KEY)
            viewModel.items.value = it.getParcelable(RESPONSE_KEY)
        }
        adapter.setItems(listOf())
    }

    override fun initData() {
        requireView().findViewById<View>(R.id.clBack).setOnClickListener { popFragment() }
        requireView().findViewById<Button>(R.id.btnScanQr).setOnClickListener {
            // The code comes from the request held in repository; !! throws NullPointerException
            // if the arguments carried none.
            ReservationModule(requireContext()).useCode(viewModel.repository.value!!.code)
                .observe(this, CouponDetailStateObserver(this))
        }
    }

    override fun setupListeners() {
        requireView().findViewById<TextView>(R.id.tvHeader).text = getString(R.string.coupon_detail)
        // The reservation detail layout is reused, and its scan button becomes the confirm button.
        requireView().findViewById<Button>(R.id.btnScanQr).text = getString(R.string.confirm)
        requireView().findViewById<RecyclerView>(R.id.rvDetail).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ScanQrCouponDetailFragment.adapter
        }
    }

    override fun onViewReady() {
        // With no coupon held, the method returns before clContent is made visible below.
        val data = viewModel.items.value?.data ?: return
        Glide.with(requireContext()).load(data.campaignPic).into(requireView().findViewById<ImageView>(R.id.imvLogo))
        // setTextHtml draws the coupon's info and condition as HTML.
        TextViewExtensionsKt.setTextHtml(requireView().findViewById(R.id.tvDescDetail1), data.coupon.info)
        TextViewExtensionsKt.setTextHtml(requireView().findViewById(R.id.tvDescCondition1), data.coupon.condition)
        adapter.setItems(data.listDetails)
        // A used coupon is shown without the confirm button
        requireView().findViewById<Button>(R.id.btnScanQr).visibility = if (data.isUsed) View.GONE else View.VISIBLE
        requireView().findViewById<View>(R.id.tvUsed).visibility = if (data.isUsed) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id.clContent).visibility = View.VISIBLE
    }

    companion object {
        const val REQUEST_KEY = "QR_CODE_VERIFY_REQUEST"
        const val RESPONSE_KEY = "QR_CODE_VERIFY_RESPONSE"
    }
}
