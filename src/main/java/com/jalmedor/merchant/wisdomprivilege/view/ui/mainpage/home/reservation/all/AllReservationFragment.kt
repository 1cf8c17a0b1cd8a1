/*
 * Lists one date's reservations through DateSelectionViewModel, which keeps the date and the paged
 * list across views. loadReservations asks the view model for a new list when told to, then feeds
 * pagedItems to the adapter and repository.stateData to the error alert. Pull to refresh and the
 * alert's retry run AllReservationRefreshAction, and a picked date runs AllReservationDateAction.
 * These actions reach the fragment through RefreshListener or directly, and getViewModel gives
 * them its view model.
 */
package com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.home.reservation.all

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseFragment
import app.dialogs.DatePickerDialogFragment
import app.privilege.reservation.AllReservationDateAction
import app.privilege.reservation.AllReservationRefreshAction
import app.privilege.reservation.ReservationAdapter
import app.viewmodel.DateSelectionViewModel
import com.jalmedor.merchant.wisdomprivilege.R
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.home.reservation.ReservationDetailFragment
import kotlin.jvm.internal.Ref

/**
 * Every reservation of one date, paged from reservation-list; the date picker changes the date.
 */
class AllReservationFragment : BaseFragment<DateSelectionViewModel>() {

    private val adapter = ReservationAdapter()

    override fun getViewModelClass(): Class<DateSelectionViewModel> = DateSelectionViewModel::class.java

    override fun getLayoutId(): Int = R.layout.all_reservation_fragment

    override fun initView() {}

    override fun initObservers() {
        adapter.itemClickListener = { reservation, _ ->
            val bundle = Bundle()
            bundle.putParcelable(ReservationDetailFragment().argumentKey, reservation)
            navigateTo(R.id.reservationDetailFragment, bundle)
        }
    }

    override fun initData() {
        requireView().findViewById<View>(R.id.clBack).setOnClickListener { popFragment() }
        requireView().findViewById<View>(R.id.btnDate).setOnClickListener { showDatePicker() }
        requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh)
            .setOnRefreshListener { AllReservationRefreshAction(RefreshListener(this)).invoke() }
    }

    override fun setupListeners() {
        requireView().findViewById<TextView>(R.id.tvHeader).text = getString(R.string.all_reservations)
        requireView().findViewById<RecyclerView>(R.id.rvHistory).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@AllReservationFragment.adapter
        }
    }

    override fun onViewReady() {
        // Only the first view asks for a list; a recreated view finds pagedItems held by the view
        // model and reuses it.
        loadReservations(viewModel.pagedItems == null)
    }

    fun loadReservations(reload: Boolean) {
        // getList runs before the observers below are attached, so they see pagedItems and
        // repository as they stand after it.
        if (reload) viewModel.getList(requireContext())
        requireView().findViewById<TextView>(R.id.tvDate).text = viewModel.dateText.value
        // The ?. skips observing when no list has been made.
        viewModel.pagedItems?.observe(this, Observer {
            requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh).isRefreshing = false
            adapter.submitList(it)
        })
        viewModel.repository?.stateData?.observe(this, Observer {
            requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh).isRefreshing = false
            // A failed date goes back to the one shown before
            viewModel.setDate(viewModel.savedDate)
            // The alert's retry runs the same refresh action as pull to refresh.
            showError(it, AllReservationRefreshAction(RefreshListener(this)))
        })
    }

    private fun showDatePicker() {
        val dialog = DatePickerDialogFragment.newInstance()
        dialog.year = viewModel.year.toInt()
        dialog.month = viewModel.month.toInt()
        dialog.day = viewModel.day.toInt()
        dialog.title = getString(R.string.select_date)
        // The action gets a new Kotlin Ref.ObjectRef, a mutable holder whose element starts null.
        dialog.onDateSetListener = AllReservationDateAction(dialog, this, requireContext(), Ref.ObjectRef<String>())
        dialog.show(parentFragmentManager, DatePickerDialogFragment.TAG)
    }

    class RefreshListener(@JvmField val fragment: AllReservationFragment)

    companion object {
        /**
         * Lets the Java actions reach the fragment's view model.
         */
        @JvmStatic
        fun getViewModel(fragment: AllReservationFragment): DateSelectionViewModel = fragment.viewModel
    }
}
