/*
 * Shows the outcome of a coupon use. initData reads a CodeUseConfirmationResponse from the
 * arguments under confirmationDataKey into the view model's result. onViewReady copies its
 * campaign name, coupon code and reference code into three text views. The back image and the OK
 * button both lead to the main page. A system back press does nothing here.
 */
package com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.confirm;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmedor.merchant.wisdomprivilege.R;

import app.base.BaseFragment;
import api.response.CodeUseConfirmationResponse;
import app.viewmodel.ResultViewModel;

import java.util.HashMap;
import java.util.Objects;

public final class CodeUseConfirmationFragment extends BaseFragment<ResultViewModel> {

    public final String confirmationDataKey = "CONFIRMATION_DATA";
    public HashMap viewCache;

    @Override
    public Class<ResultViewModel> getViewModelClass() {
        return ResultViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.code_use_confirmation_fragment;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void initData() {
        ResultViewModel viewModel = getViewModel();

        Bundle arguments = this.getArguments();
        // Without arguments, or with nothing stored under the key, result is set to null and
        // onViewReady fills nothing.
        CodeUseConfirmationResponse confirmationData = arguments != null ? (CodeUseConfirmationResponse) arguments.getParcelable(confirmationDataKey) : null;
        viewModel.result.setValue(confirmationData);
    }

    @Override
    public void setupListeners() {
        ((ImageView) findViewCached(R.id.imvBack)).setOnClickListener(new CodeUseClickHandler(0, this));
        ((Button) findViewCached(R.id.btnOk)).setOnClickListener(new CodeUseClickHandler(1, this));
    }

    @Override
    public void onViewReady() {
        // Skips filling the views when no confirmation data was passed.
        if (getViewModel().result.getValue() != null) {
            CodeUseConfirmationResponse response = (CodeUseConfirmationResponse) Objects.requireNonNull(getViewModel().result.getValue());

            TextView tvMessage = (TextView) findViewCached(R.id.tvMessage);
            tvMessage.setText(response.data.campaignName);

            TextView tvCode = (TextView) findViewCached(R.id.tvCode);
            tvCode.setText(response.data.couponCode);

            TextView tvRef = (TextView) findViewCached(R.id.tvRef);
            tvRef.setText(response.data.refCode);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (viewCache != null) {
            // Emptying the map here means that, after the view is recreated, lookups search the
            // new view rather than returning views from the old one.
            viewCache.clear();
        }
    }

    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onBackPressed() {
    }

    /**
     * Works like the lookup in the scan screen: a miss searches the root view and stores the hit,
     * and with no root view it returns null.
     */
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = this.getView();

            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }
}
