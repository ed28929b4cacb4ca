// Stand-in for the maker's navigation drawer library (no served package): a side drawer on
// androidx DrawerLayout, built by NavDrawerBuilder. Positions: the header is 0, the items follow
// from 1 in the order given to addItems (sections and dividers take a position too).
package navdrawer;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.List;

import navitems.DrawerItem;

public class NavDrawer {
    /** Returns true when it handled the click itself; false lets the drawer close. */
    public interface OnItemClickListener {
        boolean onItemClick(View view, int position, DrawerItem drawerItem);
    }

    private final DrawerLayout drawerLayout;
    private final View panel;
    /** Row views and items by position; the header's item is null. */
    private final List<View> rows;
    private final List<DrawerItem> items;
    private final OnItemClickListener listener;
    private int selected = -1;

    NavDrawer(DrawerLayout drawerLayout, View panel, List<View> rows, List<DrawerItem> items, OnItemClickListener listener) {
        this.drawerLayout = drawerLayout;
        this.panel = panel;
        this.rows = rows;
        this.items = items;
        this.listener = listener;
        for (int i = 0; i < rows.size(); i++) {
            DrawerItem item = items.get(i);
            if (item != null && rows.get(i).isClickable()) {
                final int position = i;
                rows.get(i).setOnClickListener(view -> onClick(view, position));
            }
        }
    }

    private void onClick(View view, int position) {
        DrawerItem item = items.get(position);
        if (item.isSelectable()) {
            select(position);
        }
        boolean handled = listener != null && listener.onItemClick(view, position, item);
        if (!handled) {
            closeDrawer();
        }
    }

    public boolean isDrawerOpen() {
        return drawerLayout.isDrawerOpen(panel);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(panel);
    }

    /** Marks the item at {@code position} selected, without calling the click listener. */
    public void setSelection(int position) {
        if (position >= 0 && position < items.size() && items.get(position) != null && items.get(position).isSelectable()) {
            select(position);
        }
    }

    private void select(int position) {
        if (selected >= 0) {
            rows.get(selected).setSelected(false);
        }
        selected = position;
        rows.get(position).setSelected(true);
    }
}
