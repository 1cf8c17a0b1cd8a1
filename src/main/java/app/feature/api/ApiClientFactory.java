/*
 * Supplies ApiClient.Companion's LazyHolder with the function that builds an ApiClient from a
 * Context, passing null for the DefaultConstructorMarker parameter.
 */
package app.feature.api;

import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class ApiClientFactory implements Function1<Context, ApiClient> {
    public static final ApiClientFactory INSTANCE = new ApiClientFactory();

    public ApiClientFactory() {
    }

    @Override
    public final ApiClient invoke(Context context) {
        return new ApiClient(context, null);
    }
}
