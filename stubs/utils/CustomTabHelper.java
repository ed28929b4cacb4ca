// Stand-in for the maker's custom tabs helper (no served package): delegates to
// customtabs.CustomTabActivityHelper.openCustomTab.
package utils;

import android.app.Activity;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

import customtabs.CustomTabActivityHelper;

public final class CustomTabHelper {
    private CustomTabHelper() {
    }

    public static void openCustomTab(Activity activity, CustomTabsIntent customTabsIntent, Uri uri,
                                     CustomTabActivityHelper.CustomTabFallback fallback) {
        CustomTabActivityHelper.openCustomTab(activity, customTabsIntent, uri, fallback);
    }
}
