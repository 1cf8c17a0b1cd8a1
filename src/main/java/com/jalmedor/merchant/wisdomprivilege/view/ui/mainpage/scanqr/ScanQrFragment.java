package com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertController;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.karumi.dexter.Dexter;
import com.jalmedor.merchant.wisdomprivilege.R;
import com.jalmedor.merchant.wisdomprivilege.utils.widget.ScanQrCameraView;
import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.detail.ScanQrCouponDetailFragment;

import app.base.BaseFragment;
import app.merchant.privilege.core.base.ui.BaseResponse;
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

import e.d.c.j_2;

import java.util.HashMap;
import java.util.Objects;

import l.b.c.d.a;
import l.o.q_2;
import l.o.r;

import n.k_2;
import n.o.b.l_2;

public final class ScanQrFragment extends BaseFragment<OtpViewModel> {

    public static final int DEFAULT_INT = 0;
    public HashMap viewCache;

    public int denyCount = DEFAULT_INT;
    public boolean canProceed;

    // Switches the scan frame corners between white and red.
    public static final void setCornerColors(ScanQrFragment fragment, boolean isNormal) {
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
    }

    @Override
    public void initData() {
    }

    @Override
    public void initObservers() {
        // Both the request and the response must be present when this fires, or requireNonNull
        // throws. They are bundled as the detail screen's arguments.
        getViewModel().onGetQrCodeVerifySuccess.e(this, new r() {
            @Override
            public void a(Object value) {
                Bundle bundle = new ScanQrCouponDetailFragment().createArguments(
                        (QrCodeVerifyRequest) Objects.requireNonNull(getViewModel().mQrCodeRequest.d()),
                        (QrCodeVerifyResponse) Objects.requireNonNull(getViewModel().onGetQrCodeVerifySuccess.d())
                );

                navigate$default(ScanQrFragment.this, R.id.scanQrCouponDetailFragment, bundle, 0, 0, null, null, 60, null);
            }
        });

        getViewModel().onGetQrCodeVerifyError.e(this, new r() {
            @Override
            public void a(Object value) {
                BaseResponse response = (BaseResponse) value;
                ((ScanQrCameraView) findViewCached(R.id.cameraView)).stopScanning();
                setCornerColors(ScanQrFragment.this, false);
                // The stored code is cleared so the next scan starts fresh. The corners stay red
                // until something sets them back.
                getViewModel().otp = "";

                ScanQrFragment fragmentScope = ScanQrFragment.this;
                String textError = fragmentScope.z(R.string.error_text);

                // The `this` passed here is the observer object, not the fragment.
                fragmentScope.showErrorDialog(textError, response.meta.message, new DelayedCameraStartAction(this));
            }
        });
    }

    @Override
    public void setupListeners() {
        ((ScanQrCameraView) findViewCached(R.id.cameraView)).setOnScanQrCameraViewListener(
                new l_2<String, k_2>() {
                    @Override
                    public k_2 e(String data) {
                        // An empty scan result is ignored and the camera keeps scanning; only a
                        // non-empty code stops it and starts verification.
                        if (!(data.length() == 0)) {
                            ((ScanQrCameraView) findViewCached(R.id.cameraView)).stopScanning();
                            getViewModel().otp = data;

                            // Sends the scanned code for verification and observes the result.
                            OtpViewModel viewModel = getViewModel();
                            Context context = m0();
                            // This throws NullPointerException if mQrCodeRequest holds no request.
                            // The scanned code held in otp is written into that request, and the
                            // same request is read again as body.
                            QrCodeVerifyRequest request = (QrCodeVerifyRequest) Objects.requireNonNull(viewModel.mQrCodeRequest.d());
                            request.code = viewModel.otp;
                            ReservationModule reservationModule = new ReservationModule(context);
                            QrCodeVerifyRequest body = (QrCodeVerifyRequest) Objects.requireNonNull(viewModel.mQrCodeRequest.d());
                            q_2 result = new q_2<>();
                            Object defaultBody;
                            try {
                                // If building the placeholder from "{}" throws, "[]" is tried
                                // instead. The result goes out as the LOADING payload before any
                                // answer arrives.
                                defaultBody = new j_2().b("{}", QrCodeVerifyResponse.class);
                            } catch (Exception exception) {
                                defaultBody = new j_2().b("[]", QrCodeVerifyResponse.class);
                            }
                            result.i(new UiResult<>(UiState.LOADING, "", defaultBody));
                            reservationModule.api.service.verifyQrCode(body.code).n(new BodyCallbackIAlt(reservationModule, result));
                            // The observer is attached after the call is queued. Whatever is in
                            // result when it attaches, LOADING at least, is delivered to it.
                            result.e(ScanQrFragment.this, new ScanQrStateObserver<>(ScanQrFragment.this));
                        }
                        return k_2.a;
                    }
                }
        );

        ((ConstraintLayout) findViewCached(R.id.clBack)).setOnClickListener(new ScanQrClickHandler(0, this));
        ((TextView) findViewCached(R.id.tvCannotScan)).setOnClickListener(new ScanQrClickHandler(1, this));
    }

    @Override
    public void onViewReady() {
    }

    @Override
    public void R() {
        super.R();

        // Emptying the cache makes later lookups query J again, so views from an earlier root are
        // not handed out.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void clearFindViewByIdCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onBackPressed() {
        BaseFragment.navigateBack$default(this, null, 1, null);
    }

    @Override
    public void Y() {
        H = true;
        ScanQrCameraView cameraView = (ScanQrCameraView) findViewCached(R.id.cameraView);

        // The camera view may not be found here, so it is checked before stopping.
        if (cameraView != null) {
            cameraView.stopScanning();
        }
    }

    /**
     * Looks a view up once per id and caches it. Returns null without caching when J is null, so
     * callers that can run then must check, as Y does. An id that findViewById cannot find is
     * stored as null and is looked up again on the next call.
     */
    public View findViewCached(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            View root = this.J;

            if (root == null) {
                return null;
            }

            view = root.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void c0() {
        H = true;
        // denyCount counts calls. Calls one and two run the Dexter camera-permission check, and
        // call three shows the settings dialog and resets the count to 0. The cycle then repeats
        // every three calls.
        denyCount++;

        // After more than two checks, ask the user to grant the camera permission in the settings.
        if (denyCount > 2) {
            final ScanQrFragment scanQrFragment = ScanQrFragment.this;

            OpenAppSettingsAction callbackPositive = new OpenAppSettingsAction(scanQrFragment);

            a itemFlexDialog = new a(scanQrFragment.m0());

            AlertController.b params = itemFlexDialog.a;

            params.d = "";
            params.f = "\u0e01\u0e23\u0e38\u0e13\u0e32\u0e40\u0e1b\u0e34\u0e14\u0e2a\u0e34\u0e17\u0e18\u0e34\u0e01\u0e32\u0e23\u0e40\u0e02\u0e49\u0e32\u0e16\u0e36\u0e07\u0e01\u0e25\u0e49\u0e2d\u0e07\u0e16\u0e48\u0e32\u0e22\u0e23\u0e39\u0e1b\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e43\u0e2b\u0e49\u0e41\u0e2d\u0e1b\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e43\u0e0a\u0e49\u0e07\u0e32\u0e19\u0e44\u0e14\u0e49";

            String text = scanQrFragment.z(R.string.ok);

            itemFlexDialog.b(text, new OnClickAction(callbackPositive));

            // The dialog cannot be dismissed by cancelling, so the only exit is the OK button.
            params.k = false;

            itemFlexDialog.a();
            itemFlexDialog.c();

            denyCount = DEFAULT_INT;
        } else {
            Dexter.withActivity(h())
                    .withPermission(Manifest.permission.CAMERA)
                    .withListener(new ScanQrPermissionListener(this))
                    .check();
        }
    }
}
