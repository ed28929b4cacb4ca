// Stand-in for the custom tabs activity helper (no served package; builds on the served
// androidx.browser library). The one implementation: utils.CustomTabActivityHelper and
// utils.CustomTabHelper delegate to it.
package customtabs;

import android.app.Activity;
import android.content.ComponentName;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import java.util.List;

public class CustomTabActivityHelper {
    /** Opens the Uri some other way when no browser on the device supports custom tabs. */
    public interface CustomTabFallback {
        void openUri(Activity activity, Uri uri);
    }

    private CustomTabsServiceConnection connection;
    /** A page to pre-load once the service is connected (set by utils.CustomTabActivityHelper). */
    protected Uri mayLaunchUri;
    protected Bundle mayLaunchExtras;
    protected List<Bundle> otherLikelyBundles;

    /**
     * Opens {@code uri} in a custom tab of a browser that supports them, or else hands it to
     * {@code fallback}.
     */
    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri, CustomTabFallback fallback) {
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            if (fallback != null) {
                fallback.openUri(activity, uri);
            }
        } else {
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(activity, uri);
        }
    }

    /** Binds the custom tabs service of the browser that supports them, if there is one. */
    public void bindCustomTabsService(Activity activity) {
        if (connection != null) {
            return;
        }
        String packageName = CustomTabsClient.getPackageName(activity, null);
        if (packageName == null) {
            return;
        }
        CustomTabsServiceConnection newConnection = new CustomTabsServiceConnection() {
            @Override
            public void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client) {
                client.warmup(0L);
                if (mayLaunchUri != null) {
                    CustomTabsSession session = client.newSession(null);
                    if (session != null) {
                        session.mayLaunchUrl(mayLaunchUri, mayLaunchExtras, otherLikelyBundles);
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        if (CustomTabsClient.bindCustomTabsService(activity, packageName, newConnection)) {
            connection = newConnection;
        }
    }

    public void unbindCustomTabsService(Activity activity) {
        if (connection == null) {
            return;
        }
        activity.unbindService(connection);
        connection = null;
    }
}
