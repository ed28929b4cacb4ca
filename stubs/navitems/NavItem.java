// Stand-in for the maker's navigation drawer library (no served package): a clickable drawer
// entry with a name and an icon. Its row is a TextView showing the name, the icon at its start.
package navitems;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class NavItem extends DrawerItem {
    private static final int SELECTED_BACKGROUND = 0x1F000000;

    private String name;
    private int nameRes;
    private int icon;
    private boolean selectable = true;

    public NavItem withName(String name) {
        this.name = name;
        return this;
    }

    public NavItem withNameRes(int nameRes) {
        this.nameRes = nameRes;
        return this;
    }

    public NavItem withIcon(int drawableRes) {
        this.icon = drawableRes;
        return this;
    }

    public NavItem withSelectable(boolean selectable) {
        this.selectable = selectable;
        return this;
    }

    @Override
    public boolean isSelectable() {
        return selectable;
    }

    @Override
    public View createView(Context context) {
        TextView row = new TextView(context);
        row.setText(name != null ? name : nameRes != 0 ? context.getString(nameRes) : "");
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        row.setTextColor(Color.argb(0xDE, 0, 0, 0));
        row.setSingleLine(true);
        row.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        row.setPadding(dp(context, 16), 0, dp(context, 16), 0);
        row.setMinHeight(dp(context, 48));
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));
        if (icon != 0) {
            Drawable drawable = ContextCompat.getDrawable(context, icon);
            if (drawable != null) {
                drawable.setBounds(0, 0, dp(context, 24), dp(context, 24));
                row.setCompoundDrawablesRelative(drawable, null, null, null);
                row.setCompoundDrawablePadding(dp(context, 32));
            }
        }
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(SELECTED_BACKGROUND));
        background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(SELECTED_BACKGROUND));
        background.addState(new int[0], new ColorDrawable(Color.TRANSPARENT));
        row.setBackground(background);
        row.setClickable(true);
        row.setFocusable(true);
        return row;
    }
}
