/*
 * Shows a transaction history list with a date header, pull-to-refresh, a filter picker and a date
 * picker, all driven by one BirthDateViewModel. The init hooks build the adapter and dialogs, wire
 * the clicks and set up the list. onViewReady then either loads the filter list or, if filters are
 * already cached, confirms the earlier selection. A successful filter load is pushed into
 * dateState, whose observer picks a filter and calls refreshList. refreshList asks the view model
 * for pages and observes the current repository for data and error states. The list's scroll
 * position is kept in the view model when a detail opens and is restored after the activity is
 * created.
 */
package com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.history

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jalmedor.merchant.wisdomprivilege.R
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.history.details.HistoryDetailFragment
import app.base.BaseFragment
import app.base.BaseModel
import app.booking.model.ListFilter
import app.dialogs.DatePickerDialogFragment
import app.dialogs.filter.ListFragment
import app.feature.api.UiState
import app.reservation.history.item.HistoryAdapter
import app.reservation.history.item.HistoryDatePickedAction
import app.reservation.history.item.HistoryErrorAction
import app.reservation.history.item.HistoryPageChangeAction
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.MainPageFragment
import app.reservation.history.item.HistoryRefreshAction
import app.viewmodel.BirthDateViewModel
import api.response.HistoryFilterResponse
import kotlin.jvm.internal.Ref

class HistoryFragment : BaseFragment<BirthDateViewModel>() {

    override fun getViewModelClass(): Class<BirthDateViewModel>
            = BirthDateViewModel::class.java

    override fun getLayoutId(): Int
            = R.layout.history_fragment

    /**
     * Created in initObservers and given to the list in setupListeners; it is nullable, so the
     * click hook set in initData is skipped through ?. if it has not been built yet.
     */
    private var adapter: HistoryAdapter? = null
    private lateinit var datePickerDialog: DatePickerDialogFragment
    /**
     * One filter dialog is shared by the positive-click handler set in initData and by the filter
     * button's ClickListener, which fills its list before each show.
     */
    private lateinit var selectedDialog: ListFragment

    override fun initView() {
        // Every tab change of the main page reloads the filters
        (parentFragment as? MainPageFragment)?.tabListeners?.add(HistoryPageChangeAction(PageListener(this)))
        // canContinue is the loading flag: loadHistory sets it true on LOADING and false on ERROR,
        // and this observer turns it into the overlay.
        vm.canContinue.observe(this, Observer {
            if (it) showLoading()
            else hideLoading()
        })

        vm.dateState.observe(this, Observer { response ->
            if (response != null) {
                val filters = response.data.list
                if (filters.isNotEmpty()) {
                    // On the first load nothing is selected, so the first filter wins; later loads
                    // keep the earlier choice. Example: filters [A, B] with B already selected
                    // keeps B, while no selection picks A.
                    val filter = if (vm.selectedItems.value == null) filters[0]
                    else vm.selectedItems.value ?: ListFilter()
                    vm.setSelectedItem(filter)
                }
                // Runs even when the filter list is empty, so the history still loads with
                // whatever selection already exists.
                refreshList(true)
            }
        })

        // Receives the failure model from loadHistory's ERROR branch; the alert's action carries
        // this fragment.
        vm.dateResult.observe(this, Observer {
            showAlert(
                getString(R.string.error_text),
                it.meta.responseMessage,
                HistoryErrorAction(this)
            )
        })

        vm.selectedItems.observe(this, Observer {
            // Keeps position in step with the chosen filter; the filter button's ClickListener
            // compares it with each item's filterId to tick one row.
            vm.position = it.filterId
            requireView().findViewById<TextView>(R.id.tvFilterBy).text = it.title
        })
    }

    override fun initObservers() {
        // Builds the adapter and both dialogs that the click wiring and list setup later read.
        adapter = HistoryAdapter()
        datePickerDialog = DatePickerDialogFragment.newInstance()
        selectedDialog = ListFragment()

        requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh)
            .setColorSchemeResources(R.color.refresh_progress)
    }

    override fun initData() {
        // Both buttons share the ClickListener class, and the index picks the branch:
        // DEFAULT_INDEX for the date picker and 1 for the filter list.
        requireView().findViewById<ConstraintLayout>(R.id.btnDate)
            .setOnClickListener(ClickListener(DEFAULT_INDEX, this))
        requireView().findViewById<ConstraintLayout>(R.id.btnFilterBy)
            .setOnClickListener(ClickListener(1, this))

        // A chosen filter is stored through the view model and forces a full reload before the
        // dialog closes.
        selectedDialog.onPositiveClick = {
            vm.setSelectedItem(it)
            refreshList(true)
            selectedDialog.dismiss()
        }

        // Saves the list's scroll state in the view model before navigating, so onActivityCreated
        // can put it back when this screen is recreated on return.
        adapter?.itemClickListener = { listHistory, _ ->

            vm.savedState =
                requireView().findViewById<RecyclerView>(R.id.rvHistory)
                    .layoutManager
                    ?.onSaveInstanceState()

            HistoryDetailFragment().apply {
                // The detail fragment instance is created only to read its bundleKey; the
                // navigation itself goes by destination id with the bundle.
                val bundle = Bundle()
                bundle.putParcelable(this.bundleKey, listHistory)

                this@HistoryFragment.navigateTo(R.id.historyDetailFragment, bundle)
            }
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh)
            .setOnRefreshListener {
                // Passing true forces getList, so a pull always starts a new fetch rather than
                // reusing the paged items.
                refreshList(true)
            }

    }

    override fun setupListeners() {
        // INVISIBLE hides the back area but keeps its space in the layout.
        requireView().findViewById<ConstraintLayout>(R.id.clBack)
            .visibility = View.INVISIBLE

        requireView().findViewById<RecyclerView>(R.id.rvHistory).apply {
            layoutManager = LinearLayoutManager(requireContext(),
                LinearLayoutManager.VERTICAL, false)
        }

        requireView().findViewById<RecyclerView>(R.id.rvHistory).adapter = adapter

        requireView().findViewById<TextView>(R.id.tvHeader)
            .text = getString(R.string.header_history)
    }

    override fun onViewReady() {

        vm.apply {
            // A cached dateState means the filters arrived during an earlier view of this
            // fragment, so only the selection is confirmed instead of fetching again.
            if (dateState.value == null) loadHistory()
            else confirmSelection()
        }
    }

    fun loadHistory() {
        vm.requestDateList(requireContext())
            .observe(this, Observer {
                when (it.state) {
                    UiState.LOADING -> {
                        vm.canContinue.value = true
                    }
                    // dateState is cast to MutableLiveData so it can be written here, and setting
                    // it fires the dateState observer, which starts refreshList. The loading flag
                    // is not cleared on success; refreshList's observers hide the overlay when
                    // data or an error arrives.
                    UiState.SUCCESS -> {
                        (vm.dateState as MutableLiveData<HistoryFilterResponse>).value =
                            it.result as HistoryFilterResponse
                    }
                    UiState.ERROR  -> {
                        vm.canContinue.value = false
                        vm.dateResult.value = it.result as BaseModel
                    }
                }
            })
    }

    fun refreshList(
        default: Boolean
    ) {
        // When default is false and pages already exist, the existing pagedItems are reused and
        // only the observers are attached again.
        if (default || vm.pagedItems == null)
            vm.getList(requireContext())
        vm.pagedItems?.observe(this, Observer {
            vm.currentPage = it
        })

        // The repository captured now is compared with vm.repository on every emission below.
        val source = vm.repository
        vm.repository?.resultData
            ?.observe(this, Observer {
                // A source that a newer one has replaced no longer speaks for the list
                if (source !== vm.repository) return@Observer
                it?.let { historyList ->
                    vm.defaultItem = historyList
                    // enabled gates a one-time submit. The first result seen while enabled is
                    // false records the current page as pendingPage, keeps the selected filter as
                    // selectedDate and hands the page to the adapter. Later results skip this
                    // block.
                    if (!vm.enabled) { //not enabled keep pendingPage
                        vm.enabled = true
                        vm.pendingPage = vm.currentPage
                        vm.selectedDate = vm.selectedItems.value ?: vm.selectedDate
                        adapter?.submitList(vm.currentPage)
                    }
                    requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh).apply {
                        // hideLoading runs only when the swipe spinner was not active. The
                        // spinner is then stopped in either case.
                        if (!isRefreshing) hideLoading()
                    }
                    requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh)
                        .isRefreshing = false
                    requireView().findViewById<TextView>(R.id.tvDate).text = historyList.data.date
                    // The no-transaction message appears only when the response has no items, its
                    // count is 0 and no page is loaded. Every other case hides the overlay.
                    if (vm.defaultItem.data.list.isEmpty() &&
                        vm.defaultItem.data.count == 0) {
                        // Example: an empty list with count 0 while currentPage already holds rows
                        // leaves those rows visible and hides the overlay. The message shows only
                        // when no rows are loaded.
                        if (vm.currentPage == null || vm.currentPage!!.isEmpty()) {
                            // show the empty-state message in place of the list
                            val constraint = requireView().findViewById<ConstraintLayout>(R.id.clContainer)
                            val errorMessage = getString(R.string.no_transaction)
                            // The shared loading view is reused as the empty-state panel by
                            // swapping its icon and text.
                            val icon = loadingView.findViewById<View>(R.id.imvIcon) as ImageView
                            val alert = loadingView.findViewById<View>(R.id.tvAlert) as TextView
                            icon.setImageResource(R.drawable.error)
                            alert.text = errorMessage
                            // The view is moved only when clContainer does not already hold it. It
                            // is removed from its current parent, sized to fill, added, and raised
                            // to z 100 so it draws above the list.
                            if (constraint.indexOfChild(loadingView) == -1) {
                                loadingView.parent?.run {
                                    (this as ConstraintLayout).removeView(loadingView)
                                }
                                loadingView.layoutParams = ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                                constraint.addView(loadingView)
                                loadingView.z = 100f
                            }
                            loadingView.visibility = View.VISIBLE
                        } else {
                            loadingView.visibility = View.GONE
                        }
                    } else {
                        loadingView.visibility = View.GONE
                    }
                }
            })

        // stateData carries failures from the repository. The spinner and overlay are stopped as
        // they are for data, the selection is confirmed and the date is reset to savedDate before
        // the message is shown.
        vm.repository?.stateData?.observe(this, Observer { state ->
            state?.let {
                val responseCode = it.meta.responseCode
                val errorMessage = it.meta.responseMessage
                requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh).apply {
                    if (!isRefreshing) hideLoading()
                }
                requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh)
                    .isRefreshing = false
                vm.confirmSelection()
                vm.setDate(vm.savedDate)
                // These four codes get a plain alert; any other code goes to showError with a
                // refresh action that holds this fragment through RefreshListener.
                when (responseCode) {
                    1301,
                    1302,
                    1303,
                    1304 -> showAlert(getString(R.string.error_text), errorMessage)
                    else   -> showError(it, HistoryRefreshAction(RefreshListener(this)))
                }
            }
        })

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The restore is posted to the list, so it runs after this callback returns rather than
        // inside it; nothing happens when no state was saved.
        view?.findViewById<RecyclerView>(R.id.rvHistory)?.post {
            val savedState = vm.savedState
            if (savedState != null) {
                view?.findViewById<RecyclerView>(R.id.rvHistory)
                    ?.layoutManager
                    ?.onRestoreInstanceState(savedState)
            }
        }
    }

    override fun onBackPressed() {
        // Back on this screen asks whether to close the app, and only the positive button finishes
        // the activity.
        showAlertWithButtons(
            getString(R.string.title_close_app),
            getString(R.string.ok),
            getString(R.string.cancel),
            "",
            {
                requireActivity().finish()
            }
        )
    }

    class ClickListener(
        private val which: Int,
        private val parent: HistoryFragment
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            when (which) {
                DEFAULT_INDEX -> {
                    // The tag lookup stops a second tap from stacking another picker while one is
                    // already shown.
                    if (parent.parentFragmentManager.findFragmentByTag(DatePickerDialogFragment.TAG) != null) return

                    parent.apply {
                        val mContext = context
                        // strDate is a mutable holder passed to the picked-date action together
                        // with the dialog and the context.
                        val strDate = Ref.ObjectRef<String>()
                        strDate.element = ""
                        val dialog = DatePickerDialogFragment.newInstance()
                        // When a date was entered before, the picker opens on it. Year, month and
                        // day are parsed from strings here, so a non-numeric value throws
                        // NumberFormatException, and a null dateInput throws at the !! check.
                        if (vm.dateInput.value!!.isNotEmpty()) {
                            val year = vm.year.toInt()
                            val month = vm.month.toInt()
                            val day = vm.day.toInt()
                            dialog.apply {
                                this.year = year
                                this.month = month
                                this.day = day
                            }
                        }
                        dialog.title = mContext!!.getString(R.string.select_date)
                        dialog.onDateSetListener = HistoryDatePickedAction(dialog, this, mContext, strDate)
                        // Not cancelable, so the back key or a tap outside does not close the
                        // picker.
                        dialog.isCancelable = false
                        dialog.show(parentFragmentManager, DatePickerDialogFragment.TAG)
                    }
                }
                1 -> {
                    // The list opens only when position is non-zero and the dialog is not already
                    // on screen.
                    if (parent.vm.position != 0 && !parent.selectedDialog.isVisible) {
                        // toList copies the list but not its items, so the isCheck flags set below
                        // are written onto the same ListFilter objects that dateState holds.
                        parent.selectedDialog.list = parent.vm.dateState.value?.data?.list?.toList() ?: emptyList()
                        val selectedIndex = parent.vm.position
                        parent.selectedDialog.list.apply {
                            forEach {
                                // Example: position 3 with filterIds 1, 3 and 5 gives isCheck
                                // values N, Y and N.
                                it.isCheck = if (it.filterId == selectedIndex) "Y" else "N"
                            }
                        }.also {
                            parent.selectedDialog.show(parent.parentFragmentManager, ListFragment.TAG)
                        }
                    }
                }
            }
        }
    }

    /**
     * Holds the fragment for the refresh action passed to showError.
     */
    class RefreshListener(val fragment: HistoryFragment)

    /**
     * Holds the fragment for the tab-change action registered in initView.
     */
    class PageListener(val fragment: HistoryFragment)

    companion object {
        @JvmStatic
        fun getViewModel(fragment: HistoryFragment): BirthDateViewModel = fragment.viewModel

        /**
         * The index for the date button's ClickListener; the filter button uses 1.
         */
        const val DEFAULT_INDEX = 0
    }
}
