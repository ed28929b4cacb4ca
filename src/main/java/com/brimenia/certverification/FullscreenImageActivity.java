/*
 * Shows one image full screen under a toolbar whose title is the "certNo" extra, loading the "url"
 * extra with Glide; the toolbar's up arrow closes the screen.
 */
package com.brimenia.certverification;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;

/**
 * Shows one cert image full screen. Extras: "url" of the image and "certNo" for the title.
 */
public class FullscreenImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_image);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just been called, so getSupportActionBar returns this toolbar
        // and not null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getIntent().getStringExtra("certNo"));

        ImageView image = findViewById(R.id.fullscreen_image);
        Glide.with(this)
                .load(getIntent().getStringExtra("url"))
                .into(image);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Back
        if (item.getItemId() == android.R.id.home) {
            // Finishing returns to the screen that started this one.
            finish();
            return true;
        }
        // Other items go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
