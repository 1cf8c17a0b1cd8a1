/*
 * Drives MainActivity under Robolectric against a PrivilegeServer stub for the app tests. The app
 * finds its server through the privilege.baseUrl system property. pointAt changes that property
 * and drops ApiClient's cached client so the next request uses it, and serverWithSeed starts a
 * second stub on its own data. launch resets the app's singletons and the stub, builds the
 * activity and idles the main looper. waitFor and settle then alternate fake-clock steps with real
 * sleeps, since answers arrive on OkHttp's threads.
 */
package com.jalmedor.merchant.wisdomprivilege;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.jalmedor.merchant.wisdomprivilege.view.ui.signin.splash.SplashScreenFragment;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.feature.api.ApiClient;
import stub.PrivilegeServer;

/**
 * Runs the app as it starts, against the stub server on 127.0.0.1, and waits for what it shows.
 */
final class AppRun {
    /**
     * Started when the class loads, so privilege.baseUrl is set before a test builds the app's
     * client.
     */
    static PrivilegeServer SERVER = startServer();
    static ActivityController<MainActivity> controller;

    private static PrivilegeServer startServer() {
        try {
            PrivilegeServer server = new PrivilegeServer(0).start();
            // A base URL given to the run from outside is kept, so the app talks to that server
            // instead.
            if (System.getProperty("privilege.baseUrl") == null) {
                System.setProperty("privilege.baseUrl", server.baseUrl());
            }
            return server;
        } catch (Exception e) {
            // A static initializer can't throw a checked exception, so it is wrapped.
            throw new IllegalStateException(e);
        }
    }

    // A new client for the next requests, at this base URL
    static void pointAt(String baseUrl) {
        System.setProperty("privilege.baseUrl", baseUrl);
        // Clearing the cached client and restoring its factory makes the next request build a
        // client from the new property.
        ApiClient.Companion.cachedValue = null;
        ApiClient.Companion.creator = app.feature.api.ApiClientFactory.INSTANCE;
    }

    // Another server on its own seed, which the app then talks to
    static PrivilegeServer serverWithSeed(String seed) throws Exception {
        // The seed goes to a temp file whose path is passed in stub.seed, which the new server
        // reads as it starts.
        java.io.File file = java.io.File.createTempFile("seed", ".json");
        java.nio.file.Files.write(file.toPath(), seed.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        System.setProperty("stub.seed", file.getPath());
        try {
            PrivilegeServer server = new PrivilegeServer(0).start();
            pointAt(server.baseUrl());
            return server;
        } finally {
            // Cleared even when start fails, so the servers that launch starts later begin without
            // this seed.
            System.clearProperty("stub.seed");
        }
    }

    // A session id from the stub server, as the login screen gets it
    static String login(String username, String password) throws Exception {
        return login(SERVER, username, password);
    }

    static String login(PrivilegeServer server, String username, String password) throws Exception {
        okhttp3.Response response = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.baseUrl() + "login")
                .post(okhttp3.RequestBody.create("{\"username\":\"" + username + "\",\"password\":\"" + password + "\"}",
                        okhttp3.MediaType.get("application/json"))).build()).execute();
        // The session id sits under data.sessionId in the login answer; a body without it throws.
        return new com.google.gson.Gson().fromJson(response.body().string(), com.google.gson.JsonObject.class)
                .getAsJsonObject("data").get("sessionId").getAsString();
    }

    static MainActivity launch() {
        // A device has an id; the session cipher and the headers are made from it
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5f2b9c1d7e3a4b60");
        // Each test has a new application: the app's singletons are made again for it
        app.feature.session.SessionStore.Companion.cachedValue = null;
        // The factory is put back as well, in case a test replaced it.
        app.feature.session.SessionStore.Companion.creator = app.feature.session.SessionStoreFactory.INSTANCE;
        // Each test has a server in its first state, unless it points the app elsewhere
        boolean onStub = SERVER.baseUrl().equals(System.getProperty("privilege.baseUrl"));
        // Stopped before the new one starts, so nothing an earlier test changed on the server
        // carries over.
        SERVER.stop();
        SERVER = startServer();
        // After serverWithSeed the property names the seeded server, so onStub is false and the
        // app stays on it; otherwise the app follows the new SERVER.
        pointAt(onStub ? SERVER.baseUrl() : System.getProperty("privilege.baseUrl"));
        // Dexter keeps an unanswered request of an earlier test (its activity never runs here)
        try {
            // The static field instance is set to null through reflection.
            java.lang.reflect.Field dexter = com.karumi.dexter.Dexter.class.getDeclaredField("instance");
            dexter.setAccessible(true);
            dexter.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // setup() takes the activity through create, start and resume, and idle then runs the
        // main-thread work that queued up.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    // An activity stays open after its test. Answers still on their way land in this test: in the
    // next one's start, before it has an app, they would find none.
    static void settle() {
        // While a thread whose name starts with "OkHttp http" exists, a call is still running.
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http"))
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    // The device check stays in force: the run goes on behind it, from the splash's own request
    static MainActivity launchPastSplash() {
        MainActivity activity = launch();
        ((SplashScreenFragment) current(activity)).fetchInitialData();
        return activity;
    }

    static Fragment current(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.hostFragment);
        // The primary navigation fragment of the host is the destination on screen.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Network answers come on OkHttp's threads, so the main looper is idled until they have landed
    static void waitFor(BooleanSupplier condition) {
        // Ten seconds of real time before giving up.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The app's own delays (the camera start, the scanner's hand-over) pass as time goes by
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                // A real sleep gives OkHttp's threads time to deliver.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
