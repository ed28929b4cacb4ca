// Stand-in for the Glide slider library's BaseTransformer: a ViewPager page transformer whose
// subclasses say how a page is drawn at a position (-1 left, 0 centre, 1 right).
package com.glide.slider.library.transformers;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class BaseTransformer implements ViewPager.PageTransformer {

    protected abstract void onTransform(View view, float position);

    @Override
    public void transformPage(View page, float position) {
        onTransform(page, position);
    }
}
