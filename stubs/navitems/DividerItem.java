// Stand-in for the maker's navigation drawer library (no served package): a horizontal line in
// the drawer (not clickable).
package navitems;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class DividerItem extends DrawerItem {
    static final int LINE_COLOR = 0x1F000000;

    @Override
    public View createView(Context context) {
        View line = new View(context);
        line.setBackgroundColor(LINE_COLOR);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        params.topMargin = dp(context, 8);
        params.bottomMargin = dp(context, 8);
        line.setLayoutParams(params);
        return line;
    }
}
