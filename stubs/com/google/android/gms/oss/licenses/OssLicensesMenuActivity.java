// Stand-in for Google Play Services OSS licenses (com.google.android.gms:play-services-oss-licenses,
// not served here): a screen listing the libraries this app uses with their licences.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class OssLicensesMenuActivity extends AppCompatActivity {
    /**
     * This stub always shows this fixed list of library names, and tapping a row does nothing; the
     * Play Services activity instead lists the licence data that the oss-licenses Gradle plugin
     * generates for the app's dependencies, and opens each entry's text when it is tapped.
     */
    private static final String[] LICENSES = {
            "AndroidX (AppCompat, Browser, Core, DrawerLayout, Fragment, Preference, RecyclerView, CardView, CoordinatorLayout) \u2014 Apache License 2.0",
            "Material Components for Android \u2014 Apache License 2.0",
            "Glide \u2014 BSD, part MIT and Apache License 2.0",
            "Apollo Android \u2014 MIT License",
            "OkHttp \u2014 Apache License 2.0",
            "Okio \u2014 Apache License 2.0",
            "Gson \u2014 Apache License 2.0",
            "RxJava \u2014 Apache License 2.0",
            "ZXing \u2014 Apache License 2.0",
            "Play In-App Review \u2014 Play Core Software Development Kit Terms of Service",
    };

    private static String activityTitle;

    /** Sets the title of the licences screen opened next. */
    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        if (getSupportActionBar() == null) {
            // The theme has no action bar: bring one as a toolbar.
            Toolbar toolbar = new Toolbar(this);
            layout.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setSupportActionBar(toolbar);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, LICENSES));
        layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(layout);
        if (activityTitle != null) {
            setTitle(activityTitle);
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
