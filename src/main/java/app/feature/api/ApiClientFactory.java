package app.feature.api;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference to the ApiClient constructor, given to the Companion's LazyHolder to build
 * the client from a Context.
 */
public final class ApiClientFactory extends FunctionReferenceImpl implements Function1<Context, ApiClient> {
    public static final ApiClientFactory INSTANCE = new ApiClientFactory();

    public ApiClientFactory() {
        super(1, ApiClient.class, "<init>", "<init>(Landroid/content/Context;)V", 0);
    }

    @Override
    public final ApiClient invoke(Context context) {
        // The marker argument is ignored, so null is passed.
        return new ApiClient(context, null);
    }
}
