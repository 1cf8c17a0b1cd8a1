/*
 * Builds the Retrofit client for the PrivilegeApi endpoints and exposes it as the api field. The
 * constructor sets up Gson without HTML escaping and an OkHttp client whose session-header
 * interceptor stamps every request. The client also gets a network logging interceptor and a
 * 30-second limit on connecting, reading and whole calls. Instances come through Companion, a
 * LazyHolder fed by ApiClientFactory.
 */
package app.feature.api;

import android.content.Context;

import app.feature.api.interceptor.MockInterceptor;
import app.feature.api.interceptor.SessionHeaderInterceptor;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.base.LazyHolder;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.DefaultConstructorMarker;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiClient {
    public static final Companion Companion = new Companion(null);
    public final PrivilegeApi api;
    public final Context context;
    public int timeoutMillis;

    public ApiClient(Context context, DefaultConstructorMarker marker) {
        this.context = context;
        // timeoutMillis is set before the builder reads it below, so 30000 ms becomes each of the
        // three timeouts; changing the field after construction does not touch the already built
        // client.
        this.timeoutMillis = 30000;
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .baseUrl(System.getProperty("privilege.baseUrl", "https://api.shop.example:8443/mc/"))
                .addConverterFactory(GsonConverterFactory.create(gson));
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Added as an application interceptor, so its headers go on every call made through api.
        builder.addInterceptor(new SessionHeaderInterceptor(this.context));
        if ("com.example.shopapp".endsWith("mock")) {
            builder.addInterceptor(new MockInterceptor(this.context));
        }
        if ("app".equals("test")) {
            builder.dispatcher(new Dispatcher(new DirectExecutorService()));
        }
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        builder.addNetworkInterceptor(loggingInterceptor);
        long timeout = (long) this.timeoutMillis;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        builder.connectTimeout(timeout, timeUnit);
        builder.readTimeout((long) this.timeoutMillis, timeUnit);
        builder.callTimeout((long) this.timeoutMillis, timeUnit);
        OkHttpClient client = builder.build();
        Retrofit retrofit = retrofitBuilder.client(client).build();
        this.api = retrofit.create(PrivilegeApi.class);
    }

    public static final class Companion extends LazyHolder<ApiClient, Context> {
        public Companion(DefaultConstructorMarker marker) {
            super(ApiClientFactory.INSTANCE);
        }
    }
}
