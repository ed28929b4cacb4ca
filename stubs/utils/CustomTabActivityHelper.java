// Stand-in for the maker's custom tabs helper (no served package): initialize/connect/disconnect
// over the one implementation, customtabs.CustomTabActivityHelper.
package utils;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

public class CustomTabActivityHelper extends customtabs.CustomTabActivityHelper {
    /** Names a page that the browser may pre-load once connected. */
    public void initialize(Uri uri, Bundle extras, List<Bundle> otherLikelyBundles) {
        mayLaunchUri = uri;
        mayLaunchExtras = extras;
        this.otherLikelyBundles = otherLikelyBundles;
    }

    public void connect(Activity activity) {
        bindCustomTabsService(activity);
    }

    public void disconnect(Activity activity) {
        unbindCustomTabsService(activity);
    }
}
