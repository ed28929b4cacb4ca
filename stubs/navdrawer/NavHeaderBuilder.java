// Stand-in for the maker's navigation drawer library (no served package): builds the drawer
// header, an image of the given background drawable.
package navdrawer;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class NavHeaderBuilder {
    private static final int HEADER_HEIGHT_DP = 168;

    private Activity activity;
    private int headerBackground;
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    public NavHeaderBuilder withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public NavHeaderBuilder withHeaderBackground(int drawableRes) {
        this.headerBackground = drawableRes;
        return this;
    }

    public NavHeaderBuilder withHeaderBackgroundScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /** This header shows no account selection list, so there is nothing to turn on or off. */
    public NavHeaderBuilder withSelectionListEnabled(boolean enabled) {
        return this;
    }

    public NavHeader build() {
        if (activity == null) {
            throw new IllegalStateException("NavHeaderBuilder needs withActivity");
        }
        ImageView image = new ImageView(activity);
        if (headerBackground != 0) {
            image.setImageResource(headerBackground);
        }
        image.setScaleType(scaleType);
        int height = Math.round(HEADER_HEIGHT_DP * activity.getResources().getDisplayMetrics().density);
        image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new NavHeader(image);
    }
}
