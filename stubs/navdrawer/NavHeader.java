// Stand-in for the maker's navigation drawer library (no served package): the drawer's header
// (position 0), built by NavHeaderBuilder.
package navdrawer;

import android.view.View;

public class NavHeader {
    final View view;

    NavHeader(View view) {
        this.view = view;
    }
}
