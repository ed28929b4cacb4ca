// Stand-in for the maker's navigation drawer library (no served package): a section title in the
// drawer (not clickable), with an optional line above it.
package navitems;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SectionItem extends DrawerItem {
    private String name;
    private boolean divider;

    public SectionItem withName(String name) {
        this.name = name;
        return this;
    }

    public SectionItem withDivider(boolean divider) {
        this.divider = divider;
        return this;
    }

    @Override
    public View createView(Context context) {
        LinearLayout section = new LinearLayout(context);
        section.setOrientation(LinearLayout.VERTICAL);
        section.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (divider) {
            View line = new View(context);
            line.setBackgroundColor(DividerItem.LINE_COLOR);
            LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
            lineParams.topMargin = dp(context, 8);
            section.addView(line, lineParams);
        }
        TextView title = new TextView(context);
        title.setText(name);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        title.setTextColor(Color.argb(0x8A, 0, 0, 0));
        title.setSingleLine(true);
        title.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        title.setPadding(dp(context, 16), 0, dp(context, 16), 0);
        section.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 48)));
        return section;
    }
}
