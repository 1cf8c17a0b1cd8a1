/*
 * Checks that MockInterceptor answers OkHttp requests from a collection of stored replies and lets
 * unmatched requests through to the network. withCollection packs the collection into a temporary
 * archive as an app asset and gives the interceptor a context whose assets come from it. call runs
 * one request synchronously. A MockWebServer stands behind the client, and its request count shows
 * which calls reached the network.
 */
package com.jalmedor.merchant.wisdomprivilege;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.feature.api.interceptor.MockInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class MockRepliesTest {

    // The collection (test data) reaches MockInterceptor as the asset a mock build ships
    private static Context withCollection() throws Exception {
        // The collection is packed under assets/ in a zip named .apk, the layout from which an
        // AssetManager reads assets.
        File apk = File.createTempFile("mocks", ".apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
             InputStream collection = MockRepliesTest.class.getResourceAsStream("/postman_collection.json")) {
            zip.putNextEntry(new ZipEntry("assets/postman_collection.json"));
            zip.write(collection.readAllBytes());
        }
        // AssetManager's constructor and addAssetPath are not public API, so they are reached by
        // reflection.
        AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
        // Only getAssets is overridden; everything else comes from the Robolectric application.
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
    }

    private static String call(OkHttpClient client, Request.Builder request) throws Exception {
        // Executes synchronously on the test thread and returns the whole body as a string.
        return client.newCall(request.build()).execute().body().string();
    }

    @Test
    public void answersFromTheCollectionByPathMethodAndSessionToken() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new MockInterceptor(withCollection())).build();
        try (MockWebServer server = new MockWebServer()) {
            // Only one response is queued, for the one request expected to reach the network.
            server.enqueue(new MockResponse().setBody("from the network"));
            String home = server.url("/mc/home-details").toString();
            // The X-Session-Token header selects the stored reply for token B.
            assertEquals("{\"meta\":{\"responseCode\":600},\"data\":{\"userProfile\":{\"name\":\"Mock B\"}}}",
                    call(client, new Request.Builder().url(home).header("X-Session-Token", "B")));
            // A POST with an empty body to logout is also matched.
            assertEquals("{\"meta\":{\"responseCode\":600}}",
                    call(client, new Request.Builder().url(server.url("/mc/logout")).post(RequestBody.create(new byte[0]))));
            // No item for this path: the request goes on to the network
            assertEquals("from the network", call(client, new Request.Builder().url(server.url("/mc/history-filter"))));
            // A count of one means home-details and logout were answered by the interceptor and
            // never reached the server.
            assertEquals(1, server.getRequestCount());
        }
    }

    @Test
    public void storedBodiesOfAnyModeAndRequestBodiesWithNullsAreAnswered() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new MockInterceptor(withCollection())).build();
        try (MockWebServer server = new MockWebServer()) {
            // The stored request body is urlencoded, with no raw text
            assertEquals("{\"meta\":{\"responseCode\":600},\"data\":{\"verificationCode\":\"V1\"}}",
                    call(client, new Request.Builder().url(server.url("/mc/change-password-verify"))
                            .post(RequestBody.create("{\"password\":\"Old12345\"}".getBytes()))));
            // The request body holds a null value, the stored one is raw
            assertEquals("{\"meta\":{\"responseCode\":600}}",
                    call(client, new Request.Builder().url(server.url("/mc/change-password-confirm"))
                            .post(RequestBody.create("{\"password\":\"New12345\",\"verificationCode\":null}".getBytes()))));
            // No response was queued and none was counted, so both posts were answered from the
            // collection.
            assertEquals(0, server.getRequestCount());
        }
    }
}
