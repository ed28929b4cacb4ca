// Stand-in for the maker's network helper library (no served package): ApiRequest.send is a
// GET with Gson parsing; it delegates to RequestHelper.fetch.
package network;

import android.content.Context;

public final class ApiRequest {
    private ApiRequest() {
    }

    public static <T> void send(Context context, String token, Object tag, String url, Class<T> type,
                                ResponseListener<T> onSuccess, ErrorListener onError) {
        RequestHelper.fetch(context, token, tag, url, type, onSuccess, onError);
    }
}
