/*
 * Runs the QR scanning screen. Each resume either checks the camera permission through Dexter or,
 * on every third resume, shows a dialog that leads to the app settings. A non-empty scan stops the
 * camera, stores the text in the view model's otp, sends it for verification and watches the
 * result through ScanQrStateObserver. The codeState answer opens the coupon detail screen with the
 * request and response. The resendState answer stops the camera, turns the corners red and shows
 * an error alert. Views come from findViewCached, whose map is cleared when the view is destroyed.
 */
package com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.jalmedor.merchant.wisdomprivilege.R;
import com.jalmedor.merchant.wisdomprivilege.utils.widget.ScanQrCameraView;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.detail.ScanQrCouponDetailFragment;

import app.base.BaseFragment;
import app.base.BaseModel;
import app.base.OnClickAction;
import app.model.request.QrCodeVerifyRequest;
import api.response.QrCodeVerifyResponse;
import app.feature.BodyCallbackIAlt;
import app.feature.ReservationModule;
import app.feature.api.UiResult;
import app.feature.api.UiState;
import app.scanqr.DelayedCameraStartAction;
import app.scanqr.OpenAppSettingsAction;
import app.scanqr.ScanQrPermissionListener;
import app.scanqr.ScanQrStateObserver;
import app.viewmodel.OtpViewModel;


import java.util.HashMap;
import java.util.Objects;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScanQrFragment extends BaseFragment<OtpViewModel> {

    /**
     * Start value of denyCount, and the value it is reset to after the settings dialog.
     */
    public static final int DEFAULT_INT = 0;
    /**
     * Maps a view id to its view; it is created on the first findViewCached call and emptied when
     * the view is destroyed.
     */
    public HashMap viewCache;

    /**
     * Counts onResume calls since the last settings dialog, not only denials.
     */
    public int denyCount = DEFAULT_INT;
    /**
     * Both click handlers do nothing while this is false.
     */
    public boolean canProceed;

    public static OtpViewModel getViewModel(ScanQrFragment fragment) {
        return fragment.getViewModel();
    }

    // Switches the scan frame corners between white and red.
    public static final void setCornerColors(ScanQrFragment fragment, boolean isNormal) {
        // White drawables when isNormal is true, red ones otherwise; the bottom-right corner is
        // picked in each branch and set once after it.
        ImageView bottomRight;
        int bottomRightDrawable;
        if (isNormal) {
            ((ImageView) fragment.findViewCached(R.id.imvTopLeft))
                    .setImageResource(R.drawable.combined_left_top_white);
            ((ImageView) fragment.findViewCached(R.id.imvTopRight))
                    .setImageResource(R.drawable.combined_right_top_white);
            ((ImageView) fragment.findViewCached(R.id.imvBottomLeft))
                    .setImageResource(R.drawable.combined_left_bottom_white);
            bottomRight = (ImageView) fragment.findViewCached(R.id.imvBottomRight);
            bottomRightDrawable = R.drawable.combined_right_bottom_white;
        } else {
            ((ImageView) fragment.findViewCached(R.id.imvTopLeft))
                    .setImageResource(R.drawable.combined_left_top_red);
            ((ImageView) fragment.findViewCached(R.id.imvTopRight))
                    .setImageResource(R.drawable.combined_right_top_red);
            ((ImageView) fragment.findViewCached(R.id.imvBottomLeft))
                    .setImageResource(R.drawable.combined_left_bottom_red);
            bottomRight = (ImageView) fragment.findViewCached(R.id.imvBottomRight);
            bottomRightDrawable = R.drawable.combined_right_bottom_red;
        }
        bottomRight.setImageResource(bottomRightDrawable);
    }

    @Override
    public Class<OtpViewModel> getViewModelClass() {
        return OtpViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.scan_qr_fragment;
    }

    @Override
    public void initView() {
        observeAnswers();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initObservers() {
    }

    // The answers navigate or show a dialog, so they are observed once, from initView
    public void observeAnswers() {
        getViewModel().codeState.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                // requireNonNull throws if either the stored request or the response is still
                // empty, so this runs only after both are set.
                Bundle bundle = new ScanQrCouponDetailFragment().createArguments(
                        (QrCodeVerifyRequest) Objects.requireNonNull(getViewModel().verifyResult.getValue()),
                        (QrCodeVerifyResponse) Objects.requireNonNull(getViewModel().codeState.getValue())
                );

                ScanQrFragment.this.navigateTo(R.id.scanQrCouponDetailFragment, bundle, -1, -1, null, null);
            }
        });

        // The observer passed here is an anonymous subclass of CameraResumeCallback, which
        // supplies onChanged.
        getViewModel().resendState.observe(this, new CameraResumeCallback(this) {
            @Override
            public void onChanged(Object value) {
                BaseModel response = (BaseModel) value;
                ((ScanQrCameraView) findViewCached(R.id.cameraView)).stopScanning();
                setCornerColors(ScanQrFragment.this, false);
                // Clears the stored code so the failed one is not reused.
                getViewModel().otp = "";

                ScanQrFragment fragmentScope = ScanQrFragment.this;
                String textError = fragmentScope.getString(R.string.error_text);

                // Here this is the anonymous observer, not the fragment; its fragment field points
                // back to this screen.
                fragmentScope.showAlert(textError, response.meta.responseMessage, new DelayedCameraStartAction(this));
            }
        });
    }

    @Override
    public void setupListeners() {
        ((ScanQrCameraView) findViewCached(R.id.cameraView)).setOnScanQrCameraViewListener(
                new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String data) {
                        // An empty scan result is ignored, and the camera keeps running.
                        if (!(data.length() == 0)) {
                            ((ScanQrCameraView) findViewCached(R.id.cameraView)).stopScanning();
                            getViewModel().otp = data;

                            // Sends the scanned code for verification and observes the result.
                            OtpViewModel viewModel = getViewModel();
                            Context context = requireContext();
                            // The request stored in verifyResult is changed in place, so body,
                            // read again below, carries the same code.
                            QrCodeVerifyRequest request = (QrCodeVerifyRequest) Objects.requireNonNull(viewModel.verifyResult.getValue());
                            request.code = viewModel.otp;
                            ReservationModule reservationModule = new ReservationModule(context);
                            QrCodeVerifyRequest body = (QrCodeVerifyRequest) Objects.requireNonNull(viewModel.verifyResult.getValue());
                            MutableLiveData result = new MutableLiveData<>();
                            Object defaultBody;
                            // An empty response object is the body of the first LOADING result; if
                            // parsing "{}" throws, "[]" is tried instead.
                            try {
                                defaultBody = new Gson().fromJson("{}", QrCodeVerifyResponse.class);
                            } catch (Exception exception) {
                                defaultBody = new Gson().fromJson("[]", QrCodeVerifyResponse.class);
                            }
                            // postValue delivers later on the main thread; the observer attached
                            // below still receives it, because LiveData hands its latest value to
                            // a new active observer.
                            result.postValue(new UiResult<>(UiState.LOADING, "", defaultBody));
                            reservationModule.appConfig.api.verifyQrCode(body.code).enqueue(new BodyCallbackIAlt(reservationModule, result));
                            // Each scan makes a new LiveData and observer, both tied to this
                            // fragment's lifecycle.
                            result.observe(ScanQrFragment.this, new ScanQrStateObserver(ScanQrFragment.this));
                        }
                        return Unit.INSTANCE;
                    }
                }
        );

        ((ConstraintLayout) findViewCached(R.id.clBack)).setOnClickListener(new ScanQrClickHandler(0, this));
        ((TextView) findViewCached(R.id.tvCannotScan)).setOnClickListener(new ScanQrClickHandler(1, this));
    }

    @Override
    public void onViewReady() {
    }

    /**
     * Emptying the map here means that, after the view is recreated, findViewCached looks the
     * views up again in the new view rather than returning views from the old one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (viewCache != null) {
            viewCache.clear();
        }
    }

    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    /**
     * Pops directly, with no check of canProceed, unlike the back view's handler.
     */
    @Override
    public void onBackPressed() {
        this.popFragment(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // findViewCached returns null when there is no root view, hence the check.
        ScanQrCameraView cameraView = (ScanQrCameraView) findViewCached(R.id.cameraView);

        if (cameraView != null) {
            cameraView.stopScanning();
        }
    }

    /**
     * On a cache miss it searches the fragment's root view and stores the hit. For example, the
     * first call for cameraView finds and stores it, and later calls return the stored view. With
     * no root view it returns null and stores nothing. A miss stores null, so the next call
     * searches again.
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

    @Override
    public void onResume() {
        super.onResume();
        denyCount++;

        // After more than two checks, ask the user to grant the camera permission in the settings.
        if (denyCount > 2) {
            final ScanQrFragment scanQrFragment = ScanQrFragment.this;

            // The dialog's OK button runs this action through OnClickAction; the dialog cannot be
            // cancelled, so OK is the only way to close it.
            OpenAppSettingsAction callbackPositive = new OpenAppSettingsAction(scanQrFragment);

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(scanQrFragment.requireContext());

            dialogBuilder.setTitle("");
            dialogBuilder.setMessage("\u0e01\u0e23\u0e38\u0e13\u0e32\u0e40\u0e1b\u0e34\u0e14\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e01\u0e32\u0e23\u0e40\u0e02\u0e49\u0e32\u0e16\u0e36\u0e07\u0e01\u0e25\u0e49\u0e2d\u0e07\u0e16\u0e48\u0e32\u0e22\u0e23\u0e39\u0e1b\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e43\u0e2b\u0e49\u0e41\u0e2d\u0e1b\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e43\u0e0a\u0e49\u0e07\u0e32\u0e19\u0e44\u0e14\u0e49");

            String text = scanQrFragment.getString(R.string.ok);

            dialogBuilder.setPositiveButton(text, new OnClickAction(callbackPositive));

            dialogBuilder.setCancelable(false);

            dialogBuilder.create();
            dialogBuilder.show();

            // Reset so that two more resumes run the normal permission check before the dialog
            // shows again. For example, on resumes 1 and 2 Dexter runs, and on resume 3 the count
            // reaches 3, so the dialog shows and the count returns to 0.
            denyCount = DEFAULT_INT;
        } else {
            // ScanQrPermissionListener handles the outcome of the camera permission check.
            Dexter.withActivity(requireActivity())
                    .withPermission(Manifest.permission.CAMERA)
                    .withListener(new ScanQrPermissionListener(this))
                    .check();
        }
    }

    // A failed verify: the camera stops, the corners turn red, and OK restarts the camera
    public abstract static class CameraResumeCallback implements Observer<Object> {
        /**
         * Lets subclasses reach the fragment; the class declares no onChanged, so each subclass
         * must supply one.
         */
        public final ScanQrFragment fragment;

        public CameraResumeCallback(ScanQrFragment fragment) {
            this.fragment = fragment;
        }
    }
}
