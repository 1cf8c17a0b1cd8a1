/*
 * Checks the headers ApiClient puts on a request. Each test points the app at a MockWebServer,
 * makes one synchronous getHomeDetails call and reads back the recorded request. Each test puts
 * AppRun's base URL back in finally, because the pointAt change would otherwise carry into later
 * tests.
 */
package com.jalmedor.merchant.wisdomprivilege;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.feature.api.ApiClient;
import app.feature.session.SessionStore;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class SessionHeaderTest {

    @After
    public void letAnswersLand() {
        AppRun.settle();
    }

    /**
     * pointAt runs before the call so the request reaches this server. The queued empty JSON body
     * lets execute() return, and takeRequest then gives what the client sent.
     */
    private RecordedRequest send(MockWebServer server) throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        AppRun.pointAt(server.url("/mc/").toString());
        Context context = RuntimeEnvironment.getApplication();
        ApiClient.Companion.getInstance(context).api.getHomeDetails().execute();
        return server.takeRequest();
    }

    @Test
    public void savedSessionIsSentDecryptedWithTheOtherHeaders() throws Exception {
        AppRun.launch();
        Context context = RuntimeEnvironment.getApplication();
        // The session goes in through SessionStore. The header must carry the same plain string,
        // while the stored preference must hold something else.
        SessionStore.getInstance(context).saveString(SessionStore.sessionKey, "session-42");
        try (MockWebServer server = new MockWebServer()) {
            RecordedRequest request = send(server);
            assertEquals("session-42", request.getHeader("SessionId"));
            assertEquals("com.jalmedor.merchant.wisdomprivilege", request.getHeader("X-App-Bundle-ID"));
            assertEquals("5f2b9c1d7e3a4b60", request.getHeader("App-UDID"));
            assertEquals("android", request.getHeader("App-OS"));
            assertEquals("1.0", request.getHeader("App-Version"));
            // What is stored is not the plain id
            assertEquals(false, "session-42".equals(SessionStore.getInstance(context).preferences.getString(SessionStore.sessionKey, "")));
        } finally {
            AppRun.pointAt(AppRun.SERVER.baseUrl());
        }
    }

    @Test
    public void withoutSessionTheHeaderIsEmpty() throws Exception {
        AppRun.launch();
        try (MockWebServer server = new MockWebServer()) {
            // With no saved session the header is sent as an empty string; if it were left out,
            // getHeader would return null and the test would fail.
            assertEquals("", send(server).getHeader("SessionId"));
        } finally {
            AppRun.pointAt(AppRun.SERVER.baseUrl());
        }
    }
}
