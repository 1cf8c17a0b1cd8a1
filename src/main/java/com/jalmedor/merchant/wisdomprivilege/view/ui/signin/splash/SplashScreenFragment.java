/*
 * Shows a splash screen that first checks the device for root and, if it finds none, loads startup
 * data and routes from it. onViewReady either shows an alert whose action finishes the activity or
 * calls fetchInitialData. fetchInitialData enqueues the init-data request on a local LiveData and
 * forwards each result, by state, into the view model's loading, primaryItems or secondaryItems.
 * initView observes those three: loading counts tvLoading up to 100, primaryItems navigates by
 * session status, and secondaryItems shows an alert or an error with an optional retry. The root
 * check runs several detectors in sequence and stops at the first positive one.
 */
package com.jalmedor.merchant.wisdomprivilege.view.ui.signin.splash;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.jalmedor.merchant.wisdomprivilege.R;
import com.scottyab.rootbeer.RootBeer;
import com.scottyab.rootbeer.RootBeerNative;
import com.scottyab.rootbeer.util.QLog;

import app.base.BaseFragment;
import app.feature.PrivilegeModule;
import app.feature.ResultCallbackInitData;
import app.feature.api.UiResult;
import app.feature.api.UiState;
import app.ui.counter.CountingTextListener;
import app.ui.counter.NumberFormatUtils;
import app.ui.splash.action.SplashNavigateAction;
import app.ui.splash.action.SplashRetryAction;
import app.util.Utils;
import app.viewmodel.SelectionViewModel;
import api.response.GetInitDataResponse;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Scanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Splash screen fragment
 *
 */
public final class SplashScreenFragment extends BaseFragment<SelectionViewModel> {



    public static final int DEFAULT_FLAGS = 0;
    /**
     * Caches views found under getView(), keyed by view id. It is created on first use and emptied
     * in onDestroyView and onResumed.
     */
    public HashMap viewCache;

    @Override
    public Class<SelectionViewModel> getViewModelClass() {
        return SelectionViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.splash_screen_fragment;
    }

    @Override
    public void initView() {
        ((SelectionViewModel)getViewModel()).loading.observe(this, loading -> {
            // Only a true value starts the counter; false leaves the text as it is.
            if ((Boolean) loading) {
                if (this.viewCache == null) {
                    this.viewCache = new HashMap<>();
                }
                // On a cache miss the view is looked up under the root view and stored. With no
                // root view it stays null and is not cached.
                View loadingView = (View) this.viewCache.get(R.id.tvLoading);
                if (loadingView == null) {
                    View root = this.getView();
                    if (root == null) {
                        loadingView = null;
                    } else {
                        loadingView = root.findViewById(R.id.tvLoading);
                        this.viewCache.put(R.id.tvLoading, loadingView);
                    }
                }
                TextView tvLoading = (TextView) loadingView;
                // Throws NullPointerException if tvLoading could not be found, for example when
                // the fragment has no view yet.
                Intrinsics.checkNotNullExpressionValue(tvLoading, "tvLoading");
                // Count the loading text up from its current number to 100
                if (!NumberFormatUtils.isNumeric("100".replace(",", ""))) {
                    tvLoading.setText("100");
                } else {
                    String current = tvLoading.getText().toString().replace(",", "");
                    CharSequence text = tvLoading.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "this.text");
                    // The counter starts from the number already shown, with commas stripped, so a
                    // repeated loading signal resumes from there. Empty or non-numeric text starts
                    // it from 0.
                    String start = text.length() == 0 || !NumberFormatUtils.isNumeric(current) ? "0" : current;
                    // Parsing through double lets a decimal target such as "100.0" become 100.
                    int target = (int) Double.parseDouble("100".replace(",", ""));
                    ValueAnimator animator = ValueAnimator.ofInt((int) Double.parseDouble(start), target);
                    Intrinsics.checkNotNullExpressionValue(animator, "valueAnimator");
                    // Targets below 8 take 100 ms per unit (a target of 5 takes 500 ms); anything
                    // larger is capped at 800 ms, so 100 takes 800 ms.
                    animator.setDuration(target < 8 ? target * 100L : 800L);
                    // The listener receives the view, the target, a format with one placeholder
                    // and a literal percent sign, and the final text "100".
                    animator.addUpdateListener(new CountingTextListener(tvLoading, target, "LOADING %s %%", "100"));
                    animator.start();
                }
            }

            return;
        });
        getViewModel().primaryItems.observe(this, (result) -> {
            GetInitDataResponse response = (GetInitDataResponse) result;
            // A null response is ignored, so no navigation happens.
            if (response != null) {
                // A "active" session status leads to the main page. Any other status, including
                // null, leads to the login screen.
                if (Intrinsics.areEqual(response.data.sessionStatus, "active")) {
                    SplashScreenFragment.this.navigateTo(R.id.mainPageFragment, null, -1, -1, null, null);
                } else {
                    SplashScreenFragment.this.navigateTo(R.id.loginFragment, null, -1, -1, null, null);
                }

            }

            return;
        });
        getViewModel().secondaryItems.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                GetInitDataResponse result = (GetInitDataResponse) o;
                int code = result.meta.responseCode;
                // Codes 800 to 899 inclusive count as retryable, e.g. 850 is retryable but 700 or
                // 900 are not.
                boolean isRetryable = 800 <= code && 899 >= code;

                // Code 700 gets a plain alert whose action is built from the fragment and the
                // response. Every other code goes through showError.
                if (code == 700) {
                    SplashScreenFragment fragment = SplashScreenFragment.this;
                    Intrinsics.checkNotNullExpressionValue(result, "it");
                    String title = fragment.getString(R.string.error_text);
                    Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.error_text)");
                    fragment.showAlert(title, result.meta.responseMessage, new SplashNavigateAction(fragment, result));
                } else {
                    SplashScreenFragment fragment = SplashScreenFragment.this;
                    Intrinsics.checkNotNullExpressionValue(result, "it");
                    SplashRetryAction retryAction;
                    if (isRetryable) {
                        retryAction = new SplashRetryAction(new RetryHandler(fragment));
                    } else {
                        // With no retry action, showError is given nothing to retry for codes
                        // outside the 800 range.
                        retryAction = null;
                    }
                    // The retry is the positive action, so a connection error offers it.
                    fragment.showError(result, retryAction, null);
                }
            }
        });
    }

    /**
     * These hooks are left empty; the fragment's work starts in initView and onViewReady.
     */
    @Override
    public void initData() {
    }

    @Override
    public void initObservers() {
    }

    @Override
    public void navigateViaDeepLink() {
    }

    @Override
    public void setupListeners() {
    }

    @Override
    public void onDestroyView() {
        // Clearing the cache drops views of the destroyed hierarchy, so the next lookup searches
        // the new one instead of returning a stale view.
        super.onDestroyView();
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public void onResumed() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onViewReady() {
        // On a rooted device the data request is never sent; the only way forward is the alert,
        // which closes the activity.
        if (isDeviceRooted()) {
            String title = getString(R.string.error_text);
            Intrinsics.checkNotNullExpressionValue(title,
                    "getString(R.string.error_text)");
            String desc = getString(R.string.rooted_text);
            Intrinsics.checkNotNullExpressionValue(desc, "getString(R.string.rooted_text)");
            showAlert(title, desc, new FinishActivityAction());
        } else {
            fetchInitialData();
        }
    }

    /**
     * A zero-argument Kotlin function that serves as the rooted-device alert action and finishes
     * the hosting activity.
     */
    private final class FinishActivityAction extends Lambda<Unit> implements Function0<Unit> {
        @Override
        public Unit invoke() {
            SplashScreenFragment.this.requireActivity().finish();
            return Unit.INSTANCE;
        }

        public FinishActivityAction() {
            super(0);
        }
    }

    protected boolean isDeviceRooted() {
        Context context = getContext();
        RootBeer rootPackagesDetector = new RootBeer(context);

        // Detect known root management apps, then known dangerous apps
        if (rootPackagesDetector.detectRootManagementApps()) {
            return true;
        }

        return rootPackagesDetector.detectPotentiallyDangerousApps()
                || rootPackagesDetector.checkForBinary("su")
                || checkForDangerousProps()
                || checkForRWpaths()
                || checkTestKey()
                || checkSuExists()
                || checkDevice_Native()
                || rootPackagesDetector.checkForBinary("magisk");
    }

    private boolean checkTestKey() {
        String buildTags = Build.TAGS;
        // A build tagged with test-keys counts as rooted; missing tags count as not rooted.
        return buildTags != null && buildTags.contains("test-keys");
    }

    /**
     * Returns true only when the native library is loaded and its check reports a count above
     * zero. A missing library is logged and a link failure is caught, and both give false.
     */
    private boolean checkDevice_Native() {
        boolean isRooted = false;

        if (new RootBeerNative().wasNativeLibraryLoaded()) {
            String[] paths = SU_PATHS;
            int count = paths.length;

            String[] locations = new String[count];

            for (int index = 0; index < count; ++index) {
                // Appends "su" to each folder, e.g. "/system/xbin/" becomes "/system/xbin/su", so
                // the folders must end with a slash.
                locations[index] = new StringBuilder().append(paths[index]).append("su").toString();
            }

            RootBeerNative rootBeerNative = new RootBeerNative();
            try {
                rootBeerNative.setLogDebugMessages(true);
                int resultNative = rootBeerNative.checkForRoot(locations);
                isRooted = resultNative > 0;
            } catch (UnsatisfiedLinkError ex) {
                isRooted = false;
            }
        } else {
            QLog.e("We could not load the native library to test for root");
        }

        return isRooted;
    }

    /**
     * Reports true if any protected path is mounted with an rw option. If the mount command fails
     * or prints nothing, the result is false.
     */
    private boolean checkForRWpaths() {
        boolean foundPath = false;

        // Check the mount command output for rw in the options of system paths
        String[] lines = null;
        InputStream mountStream = null;
        try {
            Process exec = Runtime.getRuntime().exec("mount");
            mountStream = exec.getInputStream();

            if (mountStream != null) {
                // The "\A" delimiter makes Scanner return the whole output as one token. Empty
                // output throws NoSuchElementException, which is caught and leaves lines null.
                lines = new Scanner(mountStream).useDelimiter("\\A").next().split("\n");
            }
            exec.destroy();
        } catch (IOException | NoSuchElementException ex) {
            ex.printStackTrace();
        }

        if(lines != null) {
            for (String line : lines) {
                String[] args = line.split(" ");

                // Field 1 is taken as the mount point and field 3 as the options. For "rootfs
                // /system ext4 rw,seclabel 0 0", "/system" matches a protected path and "rw" is
                // found.
                if (args.length < 4) {
                    QLog.e("Error formatting mount line: " + line);
                    continue;
                }

                String mountPoint = args[1];
                String mountOptions = args[3];

                for (String pathName : PATHS_NOT_WRITABLE) {
                    if (mountPoint.equalsIgnoreCase(pathName)) {
                        for (String option : mountOptions.split(",")) {
                            if (option.equalsIgnoreCase("rw")) {
                                QLog.v(pathName + " path is mounted with rw permissions! " + line);
                                foundPath = true;
                                // This break only leaves the option loop; scanning goes on, but
                                // once the flag is set it stays true.
                                break;
                            }
                        }
                    }
                }
            }
        }
        return foundPath;
    }

    /**
     * Asks "which" to locate su on the search path. Any line of output means su was found, while
     * no output reads null and gives false. Any throwable destroys the process and returns false.
     */
    private boolean checkSuExists() {
        Process process = null;
        boolean result;

        try {
            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
            InputStream inputStream = process.getInputStream();
            result = new BufferedReader(new InputStreamReader(inputStream)).readLine() != null;
        } catch (Throwable ex) {
            if (process != null) {
                process.destroy();
            }
            return false;
        }
        process.destroy();
        return result;
    }

    private boolean checkForDangerousProps() {
        // Maps each property to the value that marks an insecure build. Values are wrapped in
        // brackets before matching, to fit getprop's "[key]: [value]" lines.
        final Map<String, String> dangerousProps = new HashMap<String, String>();
        dangerousProps.put("ro.debuggable", "1");
        dangerousProps.put("ro.secure", "0");

        String[] lines = null;
        InputStream dangerousPropsStream = null;
        try {
            Process exec = Runtime.getRuntime().exec("getprop");
            dangerousPropsStream = exec.getInputStream();
            if (dangerousPropsStream != null) {
                lines = new Scanner(dangerousPropsStream).useDelimiter("\\A").next()
                        .split("\n");
            }
            exec.destroy();
        } catch (IOException | NoSuchElementException ex) {
            ex.printStackTrace();

        }

        boolean result = false;
        if(lines != null){
            for (String line : lines) {
                for (String key : dangerousProps.keySet()) {
                    if (line.contains(key)) {
                        String badValue = dangerousProps.get(key);
                        badValue = "[" + badValue + "]";
                        // For "[ro.secure]: [0]", the line contains both "ro.secure" and "[0]", so
                        // it is flagged.
                        if (line.contains(badValue)) {
                            QLog.v(key + " = "+ badValue + " detected!");
                            result = true;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Each call creates a new PrivilegeModule, a new LiveData and a new observer. The observer is
     * bound to the fragment's lifecycle, so repeated calls stack observers.
     */
    public final void fetchInitialData() {
        SelectionViewModel viewModel = getViewModel();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Objects.requireNonNull(viewModel);
        PrivilegeModule module = new PrivilegeModule(context);
        MutableLiveData result = new MutableLiveData<>();

        Object defaultBody;
        try {
            // Parsing "{}" yields a response with default fields. If that throws, the body comes
            // from Utils.fromJson instead.
            defaultBody = (new Gson()).fromJson("{}", GetInitDataResponse.class);
        } catch (Exception ex) {
            defaultBody = Utils.fromJson("[]", GetInitDataResponse.class);
        }

        // LOADING is set before the request is enqueued and before observing. The observer
        // therefore receives it as the current value once the fragment is active, and the loading
        // counter starts.
        result.setValue(new UiResult<>(UiState.LOADING, "", defaultBody));
        // The request runs asynchronously. Its callback gets the module and this LiveData.
        module.appConfig.api.getInitData().enqueue(new ResultCallbackInitData(module, result));
        result.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                UiResult it = (UiResult)o;
                BaseFragment fragment = SplashScreenFragment.this;
                SelectionViewModel splashViewModel = (SelectionViewModel)fragment.getViewModel();
                Context context = SplashScreenFragment.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                Intrinsics.checkNotNullExpressionValue(it, "it");
                Objects.requireNonNull(splashViewModel);
                Boolean notLoading = Boolean.FALSE;

                // Forward the result to the live data matching its state
                int ordinal = it.state.ordinal();
                MutableLiveData target;
                Object value;
                // Ordinal 0 sets loading to true. Ordinals 1 and 2 post loading false and then
                // send the result to primaryItems or secondaryItems respectively. Any other state
                // is dropped.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            return;
                        }
                        splashViewModel.loading.postValue(notLoading);
                        target = splashViewModel.secondaryItems;
                    } else {
                        splashViewModel.loading.postValue(notLoading);
                        target = splashViewModel.primaryItems;
                    }
                    value = it.result;
                } else {
                    target = splashViewModel.loading;
                    value = Boolean.TRUE;
                }
                // postValue hands the value to the main thread, so initView's observers react
                // after this callback returns.
                target.postValue(value);
            }
        });
    }

    // Folders where an su binary is looked for
    private static final String[] SU_PATHS = {"/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/", "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/"};

    // System paths that are never mounted writable on an unrooted device
    private static final String[] PATHS_NOT_WRITABLE = {"/system", "/system/bin", "/system/sbin", "/system/xbin", "/vendor/bin", "/sbin", "/etc"};

    /**
     * Wraps the fragment for SplashRetryAction; in the code here it only holds that reference.
     */
    public static final class RetryHandler {
        public final SplashScreenFragment fragment;

        public RetryHandler(SplashScreenFragment fragment) {
            this.fragment = fragment;
        }
    }
}
