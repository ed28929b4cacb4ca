// Stand-in for the maker's network helper library (no served package): success callback of
// RequestHelper.fetch / fetchWithHeaders and ApiRequest.send, called on the main thread.
package network;

public interface ResponseListener<T> {
    void onResponse(T response);
}
