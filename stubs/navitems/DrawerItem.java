// Stand-in for the maker's navigation drawer library (no served package): the common base of
// the drawer's items; each builds its own row view.
package navitems;

import android.content.Context;
import android.view.View;

public abstract class DrawerItem {
    /** Builds the row shown in the drawer's list. */
    public abstract View createView(Context context);

    /** Whether a click marks this item as the selected one. */
    public boolean isSelectable() {
        return false;
    }

    static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
