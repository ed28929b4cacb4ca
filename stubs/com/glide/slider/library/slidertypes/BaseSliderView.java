// Stand-in for the Glide slider library's BaseSliderView: one slide, an image (loaded with Glide from
// image(url)) and a caption (description(text)), a bundle of extras (bundle/getBundle), a centre-crop
// flag (centerCrop) and a click listener (setOnSlideClickListener) told when the image is tapped. Each
// setter returns the slide.
package com.glide.slider.library.slidertypes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public abstract class BaseSliderView {

    /** Told which slide was tapped. */
    public interface OnSlideClickListener {
        void onSlideClick(BaseSliderView slide);
    }

    protected final Context context;
    private String description;
    private String imageUrl;
    private Bundle bundle;
    private boolean centerCrop;
    private OnSlideClickListener listener;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    /** Sets the caption. */
    public BaseSliderView description(String description) {
        this.description = description;
        return this;
    }

    /** Sets the address of the image. */
    public BaseSliderView image(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }

    /** Sets the extras bundle. */
    public BaseSliderView bundle(Bundle bundle) {
        this.bundle = bundle;
        return this;
    }

    /** Whether the image is cropped to fill the slide (else it is fitted inside). */
    public BaseSliderView centerCrop(boolean centerCrop) {
        this.centerCrop = centerCrop;
        return this;
    }

    /** Sets the listener told when the image is tapped. */
    public BaseSliderView setOnSlideClickListener(OnSlideClickListener listener) {
        this.listener = listener;
        return this;
    }

    /** The extras bundle. */
    public Bundle getBundle() {
        return bundle;
    }

    protected String getDescription() {
        return description;
    }

    /** The slide's view, as shown by SliderLayout. */
    public abstract View getView();

    /** Loads the image into the given view and makes a tap on it call the click listener. */
    protected void bindImage(ImageView imageView) {
        imageView.setScaleType(centerCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSlideClick(this);
            }
        });
        Glide.with(context).load(imageUrl).into(imageView);
    }
}
