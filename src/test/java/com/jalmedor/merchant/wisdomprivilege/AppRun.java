package com.jalmedor.merchant.wisdomprivilege;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.jalmedor.merchant.wisdomprivilege.view.ui.signin.splash.SplashScreenFragment;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import stub.PrivilegeServer;

/**
 * Runs the app as it starts, against the stub server on 127.0.0.1, and waits for what it shows.
 */
final class AppRun {
    static final PrivilegeServer SERVER = startServer();

    private static PrivilegeServer startServer() {
        try {
            PrivilegeServer server = new PrivilegeServer(0).start();
            System.setProperty("privilege.baseUrl", server.baseUrl());
            return server;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static MainActivity launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    // The device check stays in force: the run goes on behind it, from the splash's own request
    static MainActivity launchPastSplash() {
        MainActivity activity = launch();
        ((SplashScreenFragment) current(activity)).fetchInitialData();
        return activity;
    }

    static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hostFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Network answers come on OkHttp's threads, so the main looper is idled until they have landed
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
