/*
 * Runs once initial data is available. A non-empty storeURL in the response is opened through an
 * ACTION_VIEW intent and the host activity is finished. A missing or empty URL navigates to the
 * login destination instead.
 */
package app.ui.splash.action;

import android.content.Intent;
import android.net.Uri;

import app.base.BaseFragment;
import api.response.GetInitDataResponse;

import com.jalmedor.merchant.wisdomprivilege.R;
import com.jalmedor.merchant.wisdomprivilege.view.ui.signin.splash.SplashScreenFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashNavigateAction extends Lambda<Unit> implements Function0<Unit> {
    public final SplashScreenFragment fragment;
    public final GetInitDataResponse viewModel;

    public SplashNavigateAction(SplashScreenFragment splashScreenFragment, GetInitDataResponse getInitDataResponse) {
        super(0);
        this.fragment = splashScreenFragment;
        this.viewModel = getInitDataResponse;
    }

    @Override
    public Unit invoke() {
        String str = this.viewModel.data.storeURL;
        boolean z = true;
        // Null and "" both count as no URL and lead to the login screen. Any other text, even one
        // that is not a well-formed address, goes to Uri.parse.
        if (str == null || str.length() == 0) {
            z = false;
        }
        if (!z) {
            this.fragment.navigateTo(R.id.loginFragment, null, -1, -1, null, null);
        } else {
            Uri parse = Uri.parse(str);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(parse);
            this.fragment.startActivity(intent);
            // Finishing the activity after starting the intent removes the splash activity from
            // the back stack, so pressing back does not return to it.
            this.fragment.requireActivity().finish();
        }
        return Unit.INSTANCE;
    }
}
