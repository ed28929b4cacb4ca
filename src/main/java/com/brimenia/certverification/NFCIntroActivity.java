/*
 * Shows an NFC intro screen with an animated image loaded through Glide, plus two buttons.
 * Continue records the nfc_intro_key flag as true in the default SharedPreferences and closes the
 * screen. Learn more opens a press-release URL and leaves this screen open.
 */
package com.brimenia.certverification;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;

import com.bumptech.glide.Glide;

public class NFCIntroActivity extends AppCompatActivity {
    private Button continueButton;
    private Button nfcLearnMore;

    private ImageView nfcGif;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nfc_intro);

        nfcGif  = (ImageView) findViewById(R.id.nfc_gif);
        continueButton  = (Button) findViewById(R.id.continue_button);
        nfcLearnMore    = (Button) findViewById(R.id.nfc_learn_more);

        try {
            Glide.with(this)
                    .load(getResources().getDrawable(R.drawable.nfc_android))
                    .into(nfcGif);
        } catch (OutOfMemoryError e) {
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putBoolean(getString(R.string.nfc_intro_key), true)
                    .apply();
            finish();
        }

        // The flag is written with apply(), which saves asynchronously, before finish() closes the
        // screen.
        continueButton.setOnClickListener(view -> {
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putBoolean(getString(R.string.nfc_intro_key), true)
                    .apply();
            finish();
        });

        nfcLearnMore.setOnClickListener(view -> {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.nfc_press_release_url))));
        });
    }
}
