/*
 * Kotlin no-argument lambda that opens the system details screen for this app, where the user can
 * change its permissions. It builds a package: URI from the hosting activity's package name and
 * starts the settings activity from that same activity.
 */
package app.scanqr;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.jalmedor.merchant.wisdomprivilege.view.ui.mainpage.scanqr.ScanQrFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenAppSettingsAction extends Lambda<Unit> implements Function0<Unit> {

    public final ScanQrFragment fragment;

    public OpenAppSettingsAction(ScanQrFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        final Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        final Activity activity = fragment.getActivity();
        intent.setData(Uri.fromParts("package", activity != null ? activity.getPackageName() : null, null));

        // The activity is read again; if the fragment is detached, nothing is started and the
        // lambda returns null rather than Unit.
        final Activity current = fragment.getActivity();
        if (current != null) {
            current.startActivity(intent);
            return Unit.INSTANCE;
        }
        return null;
    }

}
