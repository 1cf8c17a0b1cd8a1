/*
 * Shows the details of one reservation from the history list. The ListHistory passed in the
 * arguments is stored in the view model. Its reservationId drives a history-details request, and
 * the response fills the logo, the HTML description and conditions, and the privilege list. The
 * view model's canLogin toggles a loading dialog, loginState carries details to bind, and
 * accountState carries an error that is shown with a retry action. initObservers must run before
 * setupListeners or bindDetails, because it creates the adapter they use.
 */
package com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.history.details;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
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

import app.base.BaseFragment;
import app.booking.model.ListHistory;
import app.feature.RecordLoader;
import app.feature.ResultCallbackHistoryDetails;
import app.feature.api.UiResult;
import app.feature.api.UiState;
import app.privilege.groups.PrivilegeGroupAdapter;
import app.reservation.history.detail.HistoryDetailObserver;
import app.reservation.history.detail.HistoryDetailRetryAction;
import app.ui.counter.TextViewExtensionsKt;
import app.util.Utils;
import app.viewmodel.LoginViewModel;
import api.response.HistoryDetailsResponse;

import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryDetailFragment extends BaseFragment<LoginViewModel> {
   public static final int DEFAULT_INDEX = 0;
   public PrivilegeGroupAdapter adapter;
   /**
    * Argument key under which the caller stores the ListHistory parcelable.
    */
   public final String bundleKey;
   /**
    * Id-to-View cache for findChildView, cleared in onDestroyView and onResumed.
    */
   public HashMap viewCache;

   public HistoryDetailFragment() {
      super();
      this.bundleKey = "HISTORY_LIST_MODEL";
   }

   @Override
   public int getLayoutId() {
      return R.layout.reservation_detail_fragment;
   }

   @Override
   public void initData() {
      ((ConstraintLayout)this.findChildView(R.id.clBack)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            ConstraintLayout backLayout = (ConstraintLayout)HistoryDetailFragment.this.findChildView(R.id.clBack);
            Intrinsics.checkNotNullExpressionValue(backLayout, "clBack");
            // Disabling the back area first means a repeated tap cannot pop the fragment again
            // before it leaves.
            backLayout.setClickable(false);
            HistoryDetailFragment.this.navigateViaDeepLink();
         }
      });

   }

   @Override
   public void navigateViaDeepLink() {
      // Pops this fragment; the back area's click ends here.
      this.popFragment(this);
   }

   @Override
   public void initView() {
      this.getViewModel().canLogin.observe(this, new Observer() {
         @Override
         public void onChanged(Object value) {
            // A true value shows the loading dialog, and false dismisses it.
            Boolean loading = (Boolean)value;
            Intrinsics.checkNotNullExpressionValue(loading, "it");
            if (loading) {
               HistoryDetailFragment.this.showLoadingDialog();
            } else {
               HistoryDetailFragment fragment = HistoryDetailFragment.this;
               fragment.dismissLoading(DismissCallback.INSTANCE);
            }

         }
      });
      // Null values are ignored, so only a delivered response is bound.
      this.getViewModel().loginState.observe(this, new Observer() {
         @Override
         public void onChanged(Object value) {
            HistoryDetailsResponse details = (HistoryDetailsResponse)value;
            if (details != null) {
               HistoryDetailFragment.this.bindDetails(details);
            }

         }
      });
      this.getViewModel().accountState.observe(this, new Observer() {
         @Override
         public void onChanged(Object value) {
            HistoryDetailsResponse details = (HistoryDetailsResponse)value;
            // On error the content is hidden, and showError gets the response plus a retry action
            // that wraps this fragment in a RetryListener.
            ConstraintLayout content = (ConstraintLayout)HistoryDetailFragment.this.findChildView(R.id.clContent);
            Intrinsics.checkNotNullExpressionValue(content, "clContent");
            content.setVisibility(8);
            HistoryDetailFragment fragment = HistoryDetailFragment.this;
            Intrinsics.checkNotNullExpressionValue(details, "it");
            fragment.showError(details, new HistoryDetailRetryAction(new RetryListener(fragment)), null);
         }
      });
   }

   @Override
   public void initObservers() {
      LoginViewModel viewModel = (LoginViewModel)this.getViewModel();
      Bundle arguments = this.getArguments();
      ListHistory history;
      if (arguments != null) {
         // history stays null when there are no arguments, and onViewReady then starts no request.
         history = (ListHistory)arguments.getParcelable(this.bundleKey);
      } else {
         history = null;
      }

      // onViewReady checks the item stored in loginResult to decide whether to fetch.
      viewModel.loginResult.setValue(history);
      this.adapter = new PrivilegeGroupAdapter();
      PrivilegeGroupAdapter groupAdapter = this.adapter;
      // The list starts empty; bindDetails replaces the items once details arrive.
      groupAdapter.setItems(Collections.emptyList());
   }

   @Override
   public void setupListeners() {
      RecyclerView detailList = (RecyclerView)this.findChildView(R.id.rvDetail);
      Intrinsics.checkNotNullExpressionValue(detailList, "rvDetail");
      // 1 is RecyclerView.VERTICAL, and false keeps the normal top-to-bottom order.
      LinearLayoutManager layoutManager = new LinearLayoutManager(this.requireContext(), 1, false);
      detailList.setLayoutManager(layoutManager);
      detailList = (RecyclerView)this.findChildView(R.id.rvDetail);
      Intrinsics.checkNotNullExpressionValue(detailList, "rvDetail");
      PrivilegeGroupAdapter groupAdapter = this.adapter;
      // Throws if initObservers has not yet created the adapter.
      if (groupAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
         throw null;
      }

      detailList.setAdapter(groupAdapter);
      TextView header = (TextView)this.findChildView(R.id.tvHeader);
      Intrinsics.checkNotNullExpressionValue(header, "tvHeader");
      header.setText(this.getString(R.string.header_reservation));
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      HashMap cache = this.viewCache;
      // Emptied so lookups after the view is recreated hit the new hierarchy.
      if (cache != null) {
         cache.clear();
      }

   }

   public void onResumed() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public void onViewReady() {
      // Details that are already loaded are bound again directly, so returning to this view does
      // not repeat the request. Otherwise a stored history item triggers a fetch, and with neither
      // of them nothing happens.
      if (this.getViewModel().loginState.getValue() != null) {
         Object details = Utils.requireValue(this.getViewModel().loginState, "vm.loginState.value!!");
         this.bindDetails((HistoryDetailsResponse)details);
      } else if (this.getViewModel().loginResult.getValue() != null) {
         LoginViewModel viewModel = (LoginViewModel)this.getViewModel();
         Object history = this.getViewModel().loginResult.getValue();
         Intrinsics.checkNotNull(history);

         String reservationId = ((ListHistory)history).reservationId;
         Objects.requireNonNull(viewModel);
         // Throws if the history item has no reservationId.
         Intrinsics.checkNotNullParameter(reservationId, "<set-?>");
         // The reservation id is kept in the view model's username field, and the request below
         // reads it from there.
         viewModel.username = reservationId;
         viewModel = (LoginViewModel)this.getViewModel();
         Context context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
         Objects.requireNonNull(viewModel);
         Intrinsics.checkNotNullParameter(context, "context");
         RecordLoader loader = new RecordLoader(context);
         reservationId = viewModel.username;
         Intrinsics.checkNotNullParameter(reservationId, "reservationId");
         // A fresh LiveData for each fetch; it is handed to ResultCallbackHistoryDetails with the
         // request and observed by HistoryDetailObserver, tied to this fragment's lifecycle.
         MutableLiveData result = new MutableLiveData();

         Object defaultBody;
          try {
              // An empty JSON object gives a HistoryDetailsResponse with default fields to carry
              // alongside the LOADING state; if Gson throws, Utils.fromJson parses an empty array
              // instead.
              defaultBody = new Gson().fromJson("{}", HistoryDetailsResponse.class);
          } catch (Exception exception) {
              defaultBody = Utils.fromJson("[]", HistoryDetailsResponse.class);
          }
         Intrinsics.checkNotNullExpressionValue(defaultBody, "defaultBody");
         // Posting LOADING first means the observer attached below starts from a loading state
         // before any response arrives.
         result.postValue(new UiResult(UiState.LOADING, "", defaultBody));
         loader.appConfig.api.getHistoryDetails(reservationId).enqueue(new ResultCallbackHistoryDetails(loader, result));
         result.observe(this, new HistoryDetailObserver(this));
      }

   }

   /**
    * Same lazy cache as in the main page: returns null without caching when the root view is gone,
    * and caches a missing id as null so it is searched for again on the next call.
    */
   public View findChildView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      if (this.viewCache.get(id) == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         View child = root.findViewById(id);
         this.viewCache.put(id, child);
      }

      return (View)this.viewCache.get(id);
   }

   @Override
   public Class<LoginViewModel> getViewModelClass() {
      return LoginViewModel.class;
   }

   public final void bindDetails(HistoryDetailsResponse resp) {
      // Glide loads campaignPic asynchronously into imvLogo.
      Glide.with(this.requireContext()).load(resp.data.campaignPic).into((ImageView)this.findChildView(R.id.imvLogo));
      String desc = resp.data.coupon.info;
      String term = resp.data.coupon.condition;
      TextView descView = (TextView)this.findChildView(R.id.tvDescDetail1);
      Intrinsics.checkNotNullExpressionValue(descView, "tvDescDetail1");
      // Description and conditions are rendered as HTML rather than plain text.
      TextViewExtensionsKt.setTextHtml(descView, desc);
      descView = (TextView)this.findChildView(R.id.tvDescCondition1);
      Intrinsics.checkNotNullExpressionValue(descView, "tvDescCondition1");
      TextViewExtensionsKt.setTextHtml(descView, term);
      PrivilegeGroupAdapter groupAdapter = this.adapter;
      if (groupAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
         throw null;
      }

      // toList copies listDetails, so later changes to the response list do not reach the adapter.
      groupAdapter.setItems(CollectionsKt.toList(resp.data.listDetails));
      if (resp.data.isUsed) {
         Button scanButton = (Button)this.findChildView(R.id.btnScanQr);
         Intrinsics.checkNotNullExpressionValue(scanButton, "btnScanQr");
         scanButton.setVisibility(8);
      }

      ConstraintLayout content = (ConstraintLayout)this.findChildView(R.id.clContent);
      Intrinsics.checkNotNullExpressionValue(content, "clContent");
      // 0 is View.VISIBLE, which undoes the hide applied on the error path.
      content.setVisibility(0);
      Button scanQrButton = (Button)this.findChildView(R.id.btnScanQr);
      Intrinsics.checkNotNullExpressionValue(scanQrButton, "btnScanQr");
      scanQrButton.setVisibility(8);
      ((ScrollView)this.findChildView(R.id.scrollView)).post(new Runnable() {
         // Posted so the scroll to the top runs after the new content has been laid out.
         @Override
         public final void run() {
            ((ScrollView)HistoryDetailFragment.this.findChildView(R.id.scrollView)).scrollTo(0, 0);
         }
      });
   }

   /**
    * Holds the fragment for the HistoryDetailRetryAction that the error path passes to showError.
    */
   public static final class RetryListener {
      public final HistoryDetailFragment fragment;

      public RetryListener(HistoryDetailFragment fragment) {
         this.fragment = fragment;
      }

      public HistoryDetailFragment getFragment() {
         return fragment;
      }
   }
}
