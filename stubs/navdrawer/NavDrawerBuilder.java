// Stand-in for the maker's navigation drawer library (no served package): build() wraps the
// activity's content view in an androidx DrawerLayout whose start drawer lists the header and
// the items, with a hamburger toggle on the toolbar.
package navdrawer;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brimenia.certverification.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import navitems.DrawerItem;

public class NavDrawerBuilder {
    private Activity activity;
    private Toolbar toolbar;
    private NavHeader header;
    private final List<DrawerItem> items = new ArrayList<>();
    private NavDrawer.OnItemClickListener listener;

    public NavDrawerBuilder withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public NavDrawerBuilder withToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public NavDrawerBuilder withHeader(NavHeader header) {
        this.header = header;
        return this;
    }

    public NavDrawerBuilder addItems(DrawerItem... drawerItems) {
        items.addAll(Arrays.asList(drawerItems));
        return this;
    }

    public NavDrawerBuilder withOnItemClickListener(NavDrawer.OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Call after the activity's setContentView. */
    public NavDrawer build() {
        if (activity == null) {
            throw new IllegalStateException("NavDrawerBuilder needs withActivity");
        }
        float density = activity.getResources().getDisplayMetrics().density;

        // Move the activity's content into the drawer layout's content frame.
        ViewGroup root = activity.findViewById(android.R.id.content);
        FrameLayout content = new FrameLayout(activity);
        while (root.getChildCount() > 0) {
            View child = root.getChildAt(0);
            root.removeViewAt(0);
            content.addView(child);
        }
        DrawerLayout drawerLayout = new DrawerLayout(activity);
        drawerLayout.addView(content, new DrawerLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The drawer: header at position 0, then the items.
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        List<View> rows = new ArrayList<>();
        List<DrawerItem> positions = new ArrayList<>();
        View headerView = header != null ? header.view : new View(activity);
        list.addView(headerView);
        rows.add(headerView);
        positions.add(null);
        for (DrawerItem item : items) {
            View row = item.createView(activity);
            list.addView(row);
            rows.add(row);
            positions.add(item);
        }
        ScrollView panel = new ScrollView(activity);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        panel.setElevation(16 * density);
        panel.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int width = Math.min(activity.getResources().getDisplayMetrics().widthPixels - Math.round(56 * density),
                Math.round(320 * density));
        drawerLayout.addView(panel, new DrawerLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));

        root.addView(drawerLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, drawerLayout, toolbar,
                R.string.update_drawer_open, R.string.update_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        NavDrawer navDrawer = new NavDrawer(drawerLayout, panel, rows, positions, listener);
        // The first screen shown is the first selectable item's.
        for (int i = 1; i < positions.size(); i++) {
            if (positions.get(i).isSelectable()) {
                navDrawer.setSelection(i);
                break;
            }
        }
        return navDrawer;
    }
}
