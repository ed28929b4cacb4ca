// Stand-in for the maker's network helper library (no served package): an OkHttp interceptor
// that sets the Authorization header to the given value.
package network;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {
    private final String headerValue;

    public TokenInterceptor(Context context, String headerValue) {
        this.headerValue = headerValue;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (headerValue == null || headerValue.isEmpty()) {
            return chain.proceed(chain.request());
        }
        return chain.proceed(chain.request().newBuilder().header("Authorization", headerValue).build());
    }
}
