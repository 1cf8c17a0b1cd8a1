/*
 * Shows the detail of one reservation that the caller passes as a ReservationList parcelable in
 * the fragment arguments. initObservers puts that argument into the view model's resultState.
 * onViewReady then either redraws a detail already held in pageState or copies the reservation id
 * into query and calls loadReservationDetail. That method sends the API request and maps each
 * UiResult onto canLoad (loading dialog), pageState (drawn by showReservationDetail) or nextState
 * (error view with a refresh action). Views are looked up through findCachedView, which stores
 * findViewById results in viewCache until the view is destroyed.
 */
package com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.home.reservation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.DismissCallback;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jalmedor.merchant.wisdomprivilege.R;

import api.response.ReservationDetailsResponse;
import app.booking.model.Coupon;
import app.booking.model.ReservationList;
import app.feature.DetailCallback;
import app.feature.DetailLoader;
import app.feature.api.UiResult;
import app.feature.api.UiState;
import app.base.BaseFragment;
import app.base.ItemAdapter;
import app.ui.counter.TextViewExtensionsKt;
import app.privilege.groups.PrivilegeGroupAdapter;
import app.privilege.groups.ReservationRefreshAction;
import app.viewmodel.ListViewModel;

import java.util.Collections;
import java.util.HashMap;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import kotlin.collections.CollectionsKt;


public final class ReservationDetailFragment extends BaseFragment<ListViewModel> {

    /**
     * Listener index for the back area; initData uses index 1 for the scan button.
     */
    public static final int defaultIndex = 0;
    /**
     * Bundle key that holds the ReservationList parcelable.
     */
    public final String argumentKey = "RESERVATION_LIST_MODEL";
    /**
     * Null until initObservers creates it; setupListeners and showReservationDetail both use it
     * without a null check.
     */
    public PrivilegeGroupAdapter adapter;
    /**
     * Maps view ids to View objects and is filled lazily by findCachedView.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        // The cached views belong to the destroyed hierarchy, so the map is emptied; otherwise a
        // recreated view would get stale objects back.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Empties the cache without calling super. The map is kept and refilled on the next lookup.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void initData() {
        ((ConstraintLayout) findCachedView(R.id.clBack)).setOnClickListener(new ReservationClickListener(defaultIndex, this));
        ((Button) findCachedView(R.id.btnScanQr)).setOnClickListener(new ReservationClickListener(1, this));
    }

    @Override
    public Class<ListViewModel> getViewModelClass() {
        return ListViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.reservation_detail_fragment;
    }

    @Override
    public void initObservers() {
        ListViewModel viewModel = (ListViewModel) getViewModel();
        Bundle arguments = this.getArguments();
        // With no arguments, resultState is set to null and onViewReady will not start a load.
        viewModel.resultState.setValue(arguments != null ? (ReservationList) arguments.getParcelable(this.argumentKey) : null);
        this.adapter = new PrivilegeGroupAdapter();
        PrivilegeGroupAdapter privilegeGroupAdapter = this.adapter;
        // The adapter starts empty and is filled only when a detail is drawn.
        privilegeGroupAdapter.setItems(Collections.emptyList());
    }

    @Override
    public void initView() {
        // canLoad drives the loading dialog: true shows it, false dismisses it through the shared
        // DismissCallback.
        getViewModel().canLoad.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Boolean loading = (Boolean) o;
                if (loading) {
                    ReservationDetailFragment.this.showLoadingDialog();
                } else {
                    ReservationDetailFragment.this.dismissLoading(DismissCallback.INSTANCE);
                }
            }
        });
        getViewModel().pageState.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ReservationDetailsResponse response = (ReservationDetailsResponse) o;
                // A null detail is ignored and leaves the current content as it is.
                if (response != null) {
                    ReservationDetailFragment.this.showReservationDetail(response);
                }
            }
        });
        getViewModel().nextState.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ReservationDetailsResponse response = (ReservationDetailsResponse) o;
                ViewGroup group = (ConstraintLayout) ReservationDetailFragment.this.findCachedView(R.id.clContent);
                // 8 is View.GONE, so the content is hidden while the error view offers a refresh
                // bound to this fragment.
                group.setVisibility(8);
                ReservationDetailFragment.this.showError(response, new ReservationRefreshAction(new RefreshListener(ReservationDetailFragment.this)), null);
            }
        });
    }

    @Override
    public void setupListeners() {
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rvDetail);
        // Orientation 1 is vertical, and the list is not reversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext(), 1, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rvDetail);
        PrivilegeGroupAdapter privilegeGroupAdapter = this.adapter;
        recyclerView2.setAdapter(privilegeGroupAdapter);
        TextView textView = (TextView) findCachedView(R.id.tvHeader);
        textView.setText(getString(R.string.header_reservation));
    }

    @Override
    public void onViewReady() {
        ReservationDetailsResponse reservationDetailsResponse;
        // A detail already held in pageState is drawn again without a new request.
        if (getViewModel().pageState.getValue() != null) {
            reservationDetailsResponse = getViewModel().pageState.getValue();
        } else if (getViewModel().resultState.getValue() != null) {
            ListViewModel viewModel = (ListViewModel) getViewModel();
            Object reservationList = getViewModel().resultState.getValue();
            // loadReservationDetail reads the id from query. When neither pageState nor
            // resultState holds a value, nothing is loaded or shown.
            viewModel.query = ((ReservationList) reservationList).reservationId;
            loadReservationDetail();
            return;
        } else {
            reservationDetailsResponse = null;
        }
        if (reservationDetailsResponse != null) {
            showReservationDetail(reservationDetailsResponse);
        }
    }

    @Override
    public void navigateViaDeepLink() {
        this.popFragment(this);
    }

    /**
     * Each call creates its own MutableLiveData for this request and observes it with the fragment
     * as lifecycle owner.
     */
    public final void loadReservationDetail() {
        ListViewModel listViewModel = (ListViewModel) getViewModel();
        Context context = requireContext();
        DetailLoader loader = new DetailLoader(context);
        String reservationId = listViewModel.query;
        MutableLiveData result = new MutableLiveData<>();
        Object defaultBody;
        try {
            // Parsing an empty JSON object gives a response with unset fields, used as the
            // placeholder body of the initial state.
            defaultBody = new Gson().fromJson("{}", ReservationDetailsResponse.class);
        } catch (Exception exception) {
            defaultBody = new Gson().fromJson("[]", ReservationDetailsResponse.class);
        }
        // postValue hands the value over asynchronously, and LiveData gives an observer added
        // afterwards the latest value, so the observer below still sees this state.
        result.postValue(new UiResult<>(UiState.LOADING, "", defaultBody));
        // DetailCallback receives the loader and this LiveData and publishes the request's outcome
        // into it.
        loader.appConfig.api.getReservationDetails(reservationId).enqueue(new DetailCallback(loader, result));
        result.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                UiResult uiResult = (UiResult) o;
                ListViewModel viewModel = (ListViewModel) ReservationDetailFragment.this.getViewModel();
                Boolean finished = Boolean.FALSE;
                // Route the result to the loading, success or error stream by its status
                int ordinal = uiResult.state.ordinal();
                MutableLiveData target;
                Object value;
                // Ordinal 0 only sets canLoad to true. Ordinals 1 and 2 first set canLoad to
                // false, then store the result in pageState or nextState. Any other ordinal
                // changes nothing.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            return;
                        }
                        viewModel.canLoad.setValue(finished);
                        target = viewModel.nextState;
                    } else {
                        viewModel.canLoad.setValue(finished);
                        target = viewModel.pageState;
                    }
                    value = uiResult.result;
                } else {
                    target = viewModel.canLoad;
                    value = Boolean.TRUE;
                }
                target.setValue(value);
            }
        });
    }

    /**
     * Expects data and its coupon to be non-null. The coupon's info and condition are shown as
     * HTML text.
     */
    public final void showReservationDetail(ReservationDetailsResponse reservationDetailsResponse) {
        Glide.with(requireContext()).load(reservationDetailsResponse.data.campaignPic).into((ImageView) findCachedView(R.id.imvLogo));
        Coupon coupon = reservationDetailsResponse.data.coupon;
        String str = coupon.info;
        String str2 = coupon.condition;
        TextView textView = (TextView) findCachedView(R.id.tvDescDetail1);
        TextViewExtensionsKt.setTextHtml(textView, str);
        TextView textView2 = (TextView) findCachedView(R.id.tvDescCondition1);
        TextViewExtensionsKt.setTextHtml(textView2, str2);
        ItemAdapter adapter2 = this.adapter;
        // The detail list is copied before the adapter gets it.
        adapter2.setItems(CollectionsKt.toList(reservationDetailsResponse.data.listDetails));
        // A used reservation hides the scan button (8 is GONE); otherwise it is shown (0 is
        // VISIBLE).
        if (reservationDetailsResponse.data.isUsed) {
            Button button = (Button) findCachedView(R.id.btnScanQr);
            button.setVisibility(8);
        } else {
            Button button2 = (Button) findCachedView(R.id.btnScanQr);
            button2.setVisibility(0);
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) findCachedView(R.id.clContent);
        // Shows the content again, since the error path may have hidden it.
        constraintLayout.setVisibility(0);
        ((ScrollView) findCachedView(R.id.scrollView)).post(new Runnable() {
            @Override
            public final void run() {
                ((ScrollView) ReservationDetailFragment.this.findCachedView(R.id.scrollView)).scrollTo(0, 0);
            }
        });
    }

    /**
     * Passed inside ReservationRefreshAction so the error view can reach this fragment.
     */
    public static final class RefreshListener {
        public final ReservationDetailFragment fragment;

        public RefreshListener(ReservationDetailFragment fragment) {
            this.fragment = fragment;
        }

        public ReservationDetailFragment getFragment() {
            return fragment;
        }
    }

    /**
     * Returns null when the root view does not exist and caches nothing in that case. For example,
     * the first call for clBack runs findViewById and stores the result, and later calls return it
     * from the map.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            View view2 = this.getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            // The int id is boxed into an Integer key. A null lookup result is stored too, but it
            // is looked up again on the next call.
            this.viewCache.put(i, view);
        }
        return view;
    }
}
