/*
 * Slides a floating action button down off the screen in step with an app bar inside a
 * CoordinatorLayout. The offset is the button's height plus its bottom margin, scaled by how far
 * the app bar has moved relative to the theme's action bar size, which is read once at
 * construction.
 */
package com.brimenia.certverification.helpers;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.brimenia.certverification.R;

public class ScrollAwareFABBehavior extends CoordinatorLayout.Behavior<FloatingActionButton> {
    private int toolbarHeight;

    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.toolbarHeight = getToolbarHeight(context);
    }

    public static int getToolbarHeight(@NonNull Context context) {
        final TypedArray styledAttributes = context.getTheme().obtainStyledAttributes(
                new int[]{R.attr.actionBarSize});
        // This is the action bar size in pixels, or 0 when the theme gives no value.
        int toolbarHeight = (int) styledAttributes.getDimension(0, 0);
        styledAttributes.recycle();
        return toolbarHeight;
    }

    @Override
    public boolean layoutDependsOn(@NonNull final CoordinatorLayout parent, @NonNull final FloatingActionButton child, @NonNull final View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull final CoordinatorLayout parent, @NonNull final FloatingActionButton child, @NonNull final View dependency) {
        if (dependency instanceof AppBarLayout) {
            final int bottomMargin = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).bottomMargin;
            // For example, take a 56 px button, a 16 px margin and a 56 px toolbar. With the app
            // bar at y = -28, this gives -(72) × (-0.5) = 36 px downward; at y = -56 the full 72
            // px move hides the button.
            child.setTranslationY(-(child.getHeight() + bottomMargin) * (dependency.getY() / toolbarHeight));
        }
        return true;
    }
}
