// Stand-in for the maker's network helper library (no served package): error callback of
// RequestHelper.fetch / fetchWithHeaders and ApiRequest.send, called on the main thread.
package network;

public interface ErrorListener {
    void onError(Exception error);
}
