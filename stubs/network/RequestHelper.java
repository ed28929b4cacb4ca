// Stand-in for the maker's network helper library (no served package): GET requests with OkHttp,
// the body parsed by Gson, results delivered on the main thread.
package network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class RequestHelper {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private RequestHelper() {
    }

    /** GET {@code url}; {@code token} (when not empty) is sent as the Authorization header. */
    public static <T> void fetch(Context context, String token, Object tag, String url, Class<T> type,
                                 ResponseListener<T> onSuccess, ErrorListener onError) {
        fetchWithHeaders(context, token, tag, url, type, Collections.emptyMap(), onSuccess, onError);
    }

    /**
     * As {@link #fetch}, with extra request headers. The body is parsed into {@code type} by Gson
     * ({@code String.class} gets the raw body); a non-2xx answer, a network failure or an
     * unparsable body goes to {@code onError}.
     */
    public static <T> void fetchWithHeaders(Context context, String token, Object tag, String url, Class<T> type,
                                            Map<String, String> headers, ResponseListener<T> onSuccess, ErrorListener onError) {
        Request request;
        try {
            Request.Builder builder = new Request.Builder().url(url).tag(tag);
            if (token != null && !token.isEmpty()) {
                builder.header("Authorization", token);
            }
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
            request = builder.build();
        } catch (RuntimeException e) {
            deliverError(onError, e);
            return;
        }

        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(onError, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                T result;
                try {
                    String body = response.body() != null ? response.body().string() : "";
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + call.request().url());
                    }
                    result = type == String.class ? type.cast(body) : GSON.fromJson(body, type);
                } catch (Exception e) {
                    deliverError(onError, e);
                    return;
                } finally {
                    response.close();
                }
                MAIN.post(() -> {
                    if (onSuccess != null) {
                        onSuccess.onResponse(result);
                    }
                });
            }
        });
    }

    private static void deliverError(ErrorListener onError, Exception e) {
        MAIN.post(() -> {
            if (onError != null) {
                onError.onError(e);
            }
        });
    }
}
