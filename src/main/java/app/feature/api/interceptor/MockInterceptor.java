/*
 * Serves canned HTTP responses from a Postman collection stored in the app's assets, acting as an
 * OkHttp interceptor. intercept logs the request, reduces its URL to its last one or two path
 * segments, parses the collection and asks findMockResponse about each top-level entry until one
 * returns an object with a "name". findMockResponse walks folders recursively, matches a leaf
 * entry by URL tail and method, and uses getExistingItem to pick the first saved example whose
 * X-Session-Token headers agree with the request. When the chosen object has a "body", intercept
 * builds a JSON response from it; otherwise the real call continues down the chain. The collection
 * is re-read on every request, and the context is the only state kept between calls.
 */
package app.feature.api.interceptor;

import android.content.Context;
import android.util.Log;

import app.util.Utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * - Read file postman_collection.json
 * - Find the item in the collection whose url path and method match the request.
 * - Check if mock data exist in that item, if not default return with "Has mock but no response" message.
 * - Take the first response whose X-Session-Token header matches the request.
 * - If no response matches return with "Has response not Use Case" message.
 * - If no item matches, the request goes on to the network.
 * - the Response body and code will be sent back to client.
 */
public final class MockInterceptor implements Interceptor {

    /**
     * Used only to open the collection, either from the assets or through the class loader.
     */
    public final Context context;

    public MockInterceptor(Context context) {
        this.context = context;
    }

    /**
     * Each call re-reads and re-parses the whole collection, so edits to the asset file take
     * effect without rebuilding the interceptor.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        // ADD LOG INTERCEPTOR
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        // A fresh LoggingInterceptor is created per call and used only as a logger for the request
        // line, headers, body and any mock body.
        loggingInterceptor.log(chain.request().toString());
        loggingInterceptor.log(chain.request().headers().toString());
        loggingInterceptor.log(requestBodyToString(chain.request()));

        Request request = chain.request();

        //get path to find the folder in postman_collection.json
        String paht;
        HttpUrl hlRequest = request.url();
        // Keeps the last two path segments when there are more than two, e.g. /api/v2/user/profile
        // gives "user/profile"; with two or fewer only the last is kept, e.g. /login gives
        // "login". findMockResponse trims Postman URLs the same way before comparing.
        if (hlRequest.pathSegments().size() > 2) {
            paht = hlRequest.pathSegments().get(CollectionsKt.getLastIndex(hlRequest.pathSegments()) - 1) + "/" +
                    CollectionsKt.last(hlRequest.pathSegments());
        } else {
            paht = CollectionsKt.last(hlRequest.pathSegments());
        }

        //Check if is unit test we must to ready resource from classPath
        String file = "postman_collection.json";
        String json;
        try {
            InputStream is;
            if ("app".equals("test")) {
                is = context.getClassLoader().getResourceAsStream(file);
            } else {
                is = context.getAssets().open(file);
            }

            // The stream is read with one read call sized by available(), then decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, Charsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
            // An unreadable file becomes an empty object, so no "item" array is found below and
            // every request goes to the network.
            json = "{}";
        }
        JsonObject postman = new Gson().fromJson(json, JsonObject.class);
        JsonArray items = postman.has("item") ? postman.getAsJsonArray("item") : new JsonArray();

        // This fallback has no "body" key, so if nothing replaces it, intercept proceeds with the
        // real request.
        String mock = "{\"returncode\": -1000000,\"returndesc\": \"\",\"userdesc\": \"ไม่มี mock data\"}";
        //loop all folder that want to find
        for (JsonElement it : items) {
            JsonObject item = it.getAsJsonObject();
            // Only a result carrying "name" (a Postman saved example) ends the search; the
            // placeholder objects findMockResponse returns for a matched entry have no "name", so
            // the loop moves on to the next entry.
            JsonObject response = findMockResponse(item, paht, request.method(), request);
            if (response.has("name")) {
                mock = response.toString();
                break;
            }
        }

        JsonObject jsonObject;
        try {
            // A mock text that fails to parse becomes an empty object, which also sends the
            // request to the network.
            jsonObject = new Gson().fromJson(mock, JsonObject.class);
        } catch (Exception e) {
            jsonObject = new JsonObject();
        }

        //log mock data for debug
        if ("app".equals("test")) {
            System.out.println();
            System.out.println("---------------Begin Response----------------");
            System.out.println(jsonObject.toString());
            System.out.println("---------------End Response----------------");
            System.out.println();
        }

        Response bodyJson;

        // Any object without "body", including the default and the placeholders, lets the real
        // call through unchanged.
        if (!jsonObject.has("body")) {
            return chain.proceed(chain.request());
        } else {
            // The body is read as a string, as Postman saves example bodies as text, so a
            // non-string body value throws here.
            loggingInterceptor.log(jsonObject.get("body").getAsString());
            try {
                // Each mocked reply waits a fixed 500 ms before it is returned.
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                // the interruption propagates unchecked
                throw MockInterceptor.<RuntimeException>sneakyThrow(e);
            }
            // Status code defaults to 200 and the message to "Success" when the example lacks
            // "code" or "status"; the body is always served as application/json over HTTP/1.0.
            bodyJson = new Response.Builder().code(jsonObject.has("code") ? jsonObject.get("code").getAsInt() : 200)
                    .message(jsonObject.has("status") ? jsonObject.get("status").getAsString() :
                            "Success")
                    .request(chain.request())
                    .protocol(Protocol.HTTP_1_0)
                    .body(ResponseBody.create(MediaType.parse("application/json"), jsonObject.get("body").getAsString()))
                    .addHeader("content-type", "application/json")
                    .build();
        }
        return bodyJson;
    }

    /**
     * Returns the request body as UTF-8 text, or an empty string on any failure.
     */
    public final String requestBodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            // A request without a body makes requireNonNull throw, which the catch turns into "".
            Objects.requireNonNull(copy.body()).writeTo(buffer);
            return buffer.readUtf8();
        } catch (final Exception e) {
            return "";
        }
    }

    public final JsonObject findMockResponse(JsonObject item, String paht, String method,
                                             Request requestParam) {

        // An entry with a "request" is a leaf to compare; any other entry is treated as a folder
        // and searched through its "item" array.
        if (item.has("request")) {

            JsonObject request = item.getAsJsonObject("request");

            String url;
            // Postman stores a URL either as a plain string or as an object whose "raw" field
            // holds the full text; any other form cannot match.
            if (request.get("url") instanceof JsonPrimitive) {
                url = request.get("url").getAsString();
            } else if (request.get("url") instanceof JsonObject) {
                JsonObject obj = request.getAsJsonObject("url");
                url = obj.get("raw").getAsString();
            } else {
                return new JsonObject();
            }

            if (StringsKt.contains(url, "/", false)) {
                // Keeps only the last two "/"-separated parts, e.g.
                // "{{host}}/api/user/profile?id=1" becomes "user/profile?id=1".
                url = StringsKt.split(url,
                        new String[]{"/"}, false, 0).get(CollectionsKt.getLastIndex(
                                StringsKt.split(url,
                                        new String[]{"/"}, false, 0)) - 1)
                        + "/" + CollectionsKt.last(StringsKt.split(url,
                        new String[]{"/"}, false,
                        0));
            }

            if (StringsKt.contains(url, "?", false)) {
                // Drops the query string, so "user/profile?id=1" becomes "user/profile", which can
                // then match the request path reduced in intercept.
                url = url.substring(0, StringsKt.indexOf(url, "?", 0, false));
            }

            // The URL tail must end with the reduced request path, and the methods are compared
            // without regard to case.
            if (url.endsWith(paht) && request.get(
                    "method").getAsString().toLowerCase().equals(method.toLowerCase())) {
                JsonArray response = item.getAsJsonArray("response");

                if (!((Object) response instanceof JsonNull)
                        && response.size() >= 1) {

                    String pathRequest = "";

                    HttpUrl hlRequestParam = requestParam.url();
                    for (String i : hlRequestParam.pathSegments()) {
                        if (!Intrinsics.areEqual(i, "v2")) {
                            pathRequest = (pathRequest + "/" + i);
                        }
                    }

                    if (hlRequestParam.query() != null) {
                        pathRequest = (pathRequest + "?" + hlRequestParam.query());
                    }

                    // An empty body is treated as an empty JSON object, so requests without a body
                    // can still be compared.
                    String requestBody = requestBodyToString(requestParam);

                    JsonObject bodyRequestJson;
                    if (!(requestBody.length() == 0)) {
                        bodyRequestJson = (JsonObject) Utils.fromJson(requestBody,
                                JsonObject.class);

                    } else {
                        bodyRequestJson = (JsonObject) Utils.fromJson("{}",
                                JsonObject.class);
                    }

                    String xSessionToken =
                            requestParam.headers().get("X-Session-Token");
                    int index = 0;
                    // The examples are tried in collection order, so the first one that passes the
                    // session check wins.
                    for (JsonElement it : response) {
                        index++;

                        JsonObject itMock = it.getAsJsonObject();
                        JsonObject originalRequest = itMock.getAsJsonObject("originalRequest");
                        if ("app".equals("test") && index == 1) {
                            System.out.println();
                            System.out.println();
                            System.out.println("---------------Begin Request----------------");
                            System.out.println(pathRequest);
                            System.out.println(requestBody);
                            System.out.println("---------------End Request----------------");
                        }

                        JsonArray mockRequestHeader = originalRequest.getAsJsonArray("header");
                        // An example is skipped only when one of its X-Session-Token headers
                        // differs from the request's token.
                        boolean notMatchSession = getExistingItem(mockRequestHeader, xSessionToken);
                        if (notMatchSession) {
                            continue;
                        }

                        JsonObject mockRequestBody = originalRequest.getAsJsonObject("body");
                        if (mockRequestBody != null && mockRequestBody.has("raw")) {
                            String mockRequestBodyRaw = mockRequestBody.get("raw").getAsString();
                            if (!(mockRequestBodyRaw.length() == 0)) {
                                String mockName = itMock.get("name").getAsString();
                                JsonObject mockRequestBodyJson = (JsonObject) Utils.fromJson(
                                        mockRequestBodyRaw, JsonObject.class);
                                if ("app".equals("test")) {
                                    System.out.println();
                                    System.out.println("---------------Begin Mock Request #" + index +
                                            "----------------");
                                    System.out.println(mockName);
                                    System.out.println(mockRequestBodyJson.toString());
                                    System.out.println("---------------End Mock Request #" + index +
                                            "----------------");
                                }

                                for (Map.Entry<String, JsonElement> itBodyRequest :
                                        bodyRequestJson.entrySet()) {

                                    String valueBodyRequest = itBodyRequest.getValue().toString();
                                    ArrayList<Map.Entry<String, JsonElement>> sameKeyValueFromBody =
                                            new ArrayList<>();
                                    for (Map.Entry<String, JsonElement> itMockRequestBody :
                                            mockRequestBodyJson.entrySet()) {
                                        if (Intrinsics.areEqual(itBodyRequest.getKey(),
                                                itMockRequestBody.getKey()) &&
                                                Intrinsics.areEqual(valueBodyRequest,
                                                        itMockRequestBody.getValue().toString())) {
                                            sameKeyValueFromBody.add(itMockRequestBody);
                                        }
                                    }

                                    for (Map.Entry<String, JsonElement> it2 : sameKeyValueFromBody) {

                                    }
                                }
                                // Logs the whole chosen example at error level under the "okhttp"
                                // tag, only when its saved request has a non-empty raw body.
                                Log.e("okhttp", new Gson().toJson(itMock));
                            }
                        }

                        // Once the session check passes, the example is returned whatever its
                        // saved request body holds.
                        return itMock;
                    }
                    // Reached when every example is skipped for a session mismatch; the object has
                    // no "name", so callers go on searching.
                    return (JsonObject) Utils.fromJson("{\"code\": -1000000,\"devMessage\": \"\",\"userMessage\": \"Has response not Use Case\"}",
                            JsonObject.class);
                }
                // Reached when the matched entry has an empty response array; this placeholder
                // also lacks a "name".
                return (JsonObject) Utils.fromJson("{\"code\": -1000000,\"devMessage\": \"\",\"userMessage\": \"Has mock but no response\"}",
                        JsonObject.class);
            }
        } else {
            JsonArray items = item.getAsJsonArray("item");
            for (JsonElement it : items) {
                JsonObject itJson = it.getAsJsonObject();
                // Depth-first search: the first nested result with a "name" is returned at once,
                // and later siblings are not examined.
                JsonObject mock = findMockResponse(itJson, paht, method, requestParam);
                if (mock.has("name")) {
                    return mock;
                }
            }
        }

        // A leaf whose URL or method did not match, or a folder with no match, yields an empty
        // object.
        return new JsonObject();
    }

    // true when an X-Session-Token header of the mock differs from the request's token
    private boolean getExistingItem(JsonArray mockRequestHeader, String xSessionToken) {
        // Header keys are compared case-sensitively, so a header stored as "x-session-token" is
        // ignored.
        ArrayList<JsonElement> jsonObject = new ArrayList<>();
        for (JsonElement itRequestMock : mockRequestHeader) {
            if (Intrinsics.areEqual(itRequestMock.getAsJsonObject().get("key").getAsString(),
                    "X-Session-Token")) {
                jsonObject.add(itRequestMock);
            }
        }

        boolean notMatchSession = false;
        // A mock without this header never conflicts, so it matches any request. If the request
        // has no token, the null value never equals a stored value, e.g. request null against mock
        // "abc" gives true and the example is skipped.
        for (JsonElement itJsonObject : jsonObject) {
            String valueXSessionToken = itJsonObject.getAsJsonObject().get("value").getAsString();
            if (!Intrinsics.areEqual(xSessionToken, valueXSessionToken)) {
                notMatchSession = true;
                break;
            }
        }
        return notMatchSession;
    }

    /**
     * Generic erasure removes the cast to T, so a checked exception is thrown without being
     * declared; the RuntimeException return type lets callers write "throw" to satisfy flow
     * analysis.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
