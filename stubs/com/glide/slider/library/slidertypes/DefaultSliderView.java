// Stand-in for the Glide slider library's DefaultSliderView: an image filling the slide, its caption
// in a strip along the bottom.
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class DefaultSliderView extends BaseSliderView {

    private View view;

    public DefaultSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        if (view == null) {
            FrameLayout frame = new FrameLayout(context);
            ImageView image = new ImageView(context);
            frame.addView(image, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView caption = new TextView(context);
            caption.setText(getDescription());
            caption.setTextColor(Color.WHITE);
            caption.setBackgroundColor(0x77000000);
            int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
            caption.setPadding(padding, padding, padding, padding);
            frame.addView(caption, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            bindImage(image);
            view = frame;
        }
        return view;
    }
}
