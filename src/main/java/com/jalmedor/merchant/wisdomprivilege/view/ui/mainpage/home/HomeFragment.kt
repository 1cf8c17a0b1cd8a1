/*
 * Draws the home page from loadHome and keeps the response in SavedStateViewModel, so a recreated
 * view redraws from it without a new request. fetchHomeDetails observes a fresh DetailLoader
 * LiveData and copies its state into three view-model fields: loading, itemsState on SUCCESS and
 * resultState on ERROR. Observers attached in initView turn those fields into the spinner, the
 * page and the error alert. The buttons and list taps navigate, and pull to refresh fetches again.
 */
package com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.home

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import api.response.HomeDetailsResponse
import app.base.BaseFragment
import app.base.BaseModel
import app.feature.DetailLoader
import app.feature.api.UiState
import app.reservation.home.BookingScrollChecker
import app.reservation.home.HomeRefreshAction
import app.reservation.home.ReservationAdapter
import app.viewmodel.SavedStateViewModel
import com.jalmedor.merchant.wisdomprivilege.R
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.home.reservation.ReservationDetailFragment

/**
 * Page 0 of the main page: profile, shop, today's customers and reservations, and the ways to
 * all reservations and settings.
 */
class HomeFragment : BaseFragment<SavedStateViewModel>() {

    private val adapter = ReservationAdapter()

    override fun getViewModelClass(): Class<SavedStateViewModel> = SavedStateViewModel::class.java

    override fun getLayoutId(): Int = R.layout.home_fragment

    override fun initView() {
        viewModel.loading.observe(this, Observer { if (it) showLoading() else hideLoading() })
        viewModel.itemsState.observe(this, Observer { showHomeDetails(it) })
        // The alert's retry reaches this fragment through RefreshListener.
        viewModel.resultState.observe(this, Observer { showError(it, HomeRefreshAction(RefreshListener(this))) })
    }

    override fun initObservers() {
        adapter.setItems(listOf())
        // The tapped reservation is stored under the argumentKey of a new
        // ReservationDetailFragment, which is made only to read that key.
        adapter.itemClickListener = { reservation, _ ->
            val bundle = Bundle()
            bundle.putParcelable(ReservationDetailFragment().argumentKey, reservation)
            navigateTo(R.id.reservationDetailFragment, bundle, -1, R.id.hostFragment)
        }
    }

    override fun initData() {
        requireView().findViewById<View>(R.id.btnAllReservation).setOnClickListener {
            navigateTo(R.id.allReservationFragment, null, -1, R.id.hostFragment)
        }
        requireView().findViewById<View>(R.id.btnSetting).setOnClickListener {
            navigateTo(R.id.settingFragment, null, -1, R.id.hostFragment)
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh).setOnRefreshListener { refreshHome() }
    }

    override fun setupListeners() {
        requireView().findViewById<RecyclerView>(R.id.rvBookingList).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@HomeFragment.adapter
        }
    }

    override fun onViewReady() {
        // A held response is redrawn without a request, as when the view comes back from the
        // detail page; the first view has none and fetches.
        viewModel.itemsState.value?.let { showHomeDetails(it) } ?: fetchHomeDetails()
    }

    fun refreshHome() {
        fetchHomeDetails()
    }

    fun fetchHomeDetails() {
        DetailLoader(requireContext()).loadHome().observe(this, Observer {
            // The LiveData was created holding LOADING, so observing it delivers that at once and
            // the spinner shows before the answer; any later state turns it off.
            viewModel.loading.value = it.state == UiState.LOADING
            when (it.state) {
                // Setting itemsState draws the page through the observer made in initView.
                UiState.SUCCESS -> viewModel.itemsState.value = it.result
                // DetailCallback requires its type to extend BaseModel, so a HomeDetailsResponse
                // result casts.
                UiState.ERROR -> viewModel.resultState.value = it.result as BaseModel
                else -> {}
            }
        })
    }

    private fun showHomeDetails(response: HomeDetailsResponse) {
        val data = response.data
        // Ends the pull-to-refresh spinner, whether this draw came from a refresh or not.
        requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh).isRefreshing = false
        requireView().findViewById<TextView>(R.id.tvName).text = data.userProfile.name
        requireView().findViewById<TextView>(R.id.tvShop).text = "${data.userProfile.shop.name} ${data.userProfile.shop.branch}"
        requireView().findViewById<TextView>(R.id.tvCustomer).text = "${data.customer.count}"
        requireView().findViewById<TextView>(R.id.tvReservation).text = "${data.reservation.count}"
        adapter.setItems(data.reservation.list)
        // View.post queues the check on the main thread, so it runs after this method has
        // returned.
        requireView().post(BookingScrollChecker(this))
    }

    class RefreshListener(val fragment: HomeFragment)
}
