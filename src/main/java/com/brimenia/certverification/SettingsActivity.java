/*
 * Shows the app's preference screen under a toolbar. The nested fragment loads the preferences XML
 * and its defaults, formats the about entry, and opens the licenses screen on click. Clear-history
 * preferences get their own dialog fragment. While the fragment is resumed it listens for
 * preference changes, and when the history size setting drops below the stored history count, it
 * writes a trimmed cert history back to the cache. The activity captured in onAttach is the
 * context for every SharedPreferences lookup and is cleared in onDetach.
 */
package com.brimenia.certverification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.brimenia.certverification.helpers.ClearHistoryDialogPreference;
import com.brimenia.certverification.helpers.ClearHistoryPreferenceDialogFragment;
import com.brimenia.certverification.models.CertDetails;
import com.brimenia.certverification.models.LorviFenDetailsHistory;

import cache.CacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity to hold {@link SettingsFragment}
 */
public class SettingsActivity extends AppCompatActivity {
    private static final String TAG = "SettingsActivity";
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_toolbar);

        // Replace puts a new fragment into the container each time onCreate runs, so any fragment
        // already in it is removed.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_content, new SettingsFragment())
                .commit();
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Sets up shared preferences and license view logic
     */
    public static class SettingsFragment extends PreferenceFragmentCompat
            implements SharedPreferences.OnSharedPreferenceChangeListener {
        private CacheManager cacheManager;
        /**
         * Set in onAttach only when the context is an Activity, and null after onDetach; the
         * preference lookups below depend on it.
         */
        private Activity activity;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);

            if (context instanceof Activity){
                activity = (Activity) context;
            }
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            addPreferencesFromResource(R.xml.preferences);
            // With readAgain false, defaults are written only if the default-values flag has not
            // been set before, so values the user changed are kept.
            androidx.preference.PreferenceManager.setDefaultValues(activity, R.xml.preferences, false);
            SharedPreferences preferences = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity);
            // Registered here and unregistered in onPause; onResume registers it again.
            preferences.registerOnSharedPreferenceChangeListener(this);

            cacheManager = BaseApplication.getCacheManager();
            Preference preference = findPreference("about_preference");
            // Title and summary come from string resources formatted with the fixed arguments
            // shown.
            preference.setTitle(getString(R.string.about_title, "2.1.11-china"));
            preference.setSummary(getString(R.string.about_summary, 69));
            preference = findPreference("licenses_preference");
            // Returning false reports the click as not consumed, so the preference's default click
            // handling still runs after the licenses screen is started.
            preference.setOnPreferenceClickListener(preference1 -> {
                OssLicensesMenuActivity.setActivityTitle(getString(R.string.licenses_button));
                startActivity(new Intent(activity, OssLicensesMenuActivity.class));
                return false;
            });
        }

        @Override
        public void onDetach() {
            super.onDetach();
            activity = null;
        }

        @Override
        public void onResume() {
            super.onResume();
            androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity).registerOnSharedPreferenceChangeListener(this);
        }

        @Override
        public void onPause() {
            super.onPause();
            // Stops change callbacks while the fragment is paused, so history trimming only
            // happens while this screen is resumed.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            preferences.unregisterOnSharedPreferenceChangeListener(this);
        }

        /**
         * Sets up custom preferences, such as {@link ClearHistoryDialogPreference}
         * @param preference {@link Preference} item clicked
         */
        @Override
        public void onDisplayPreferenceDialog(Preference preference) {
            ClearHistoryPreferenceDialogFragment dialogFragment = null;
            // Only ClearHistoryDialogPreference gets the custom dialog, keyed by the preference's
            // key; every other type goes to the default handling.
            if (preference instanceof ClearHistoryDialogPreference) {
                dialogFragment = ClearHistoryPreferenceDialogFragment.newInstance(preference.getKey());
            }

            if (dialogFragment != null) {
                // The target fragment is how the dialog fragment reaches back to this preference
                // screen.
                dialogFragment.setTargetFragment(this, 0);
                dialogFragment.show(getFragmentManager(), "");
            } else {
                super.onDisplayPreferenceDialog(preference);
            }
        }

        /**
         * Sets the {@link LorviFenDetailsHistory} size to the new preference if it's smaller than the current size
         * @param sharedPreferences shared preferences
         * @param key key of the changed preference
         */
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            CacheManager mCacheManager = BaseApplication.getCacheManager();
            // The cached history is read fresh on every preference change, whatever the key.
            LorviFenDetailsHistory certHistory = (LorviFenDetailsHistory) mCacheManager.read((this.getString(R.string.cert_history_name)), LorviFenDetailsHistory.class).getValue();

            // Trims only for history_size_pref, an existing history, and a limit below the current
            // count; the stored value must parse as an integer, else parseInt throws. Example:
            // limit "50" with 80 entries removes indices 79 down to 50, leaving 50.
            if (key.equals("history_size_pref") && certHistory != null && Integer.parseInt(sharedPreferences.getString(key, "100")) <
                    certHistory.getHistory().size()) {
                // The removals happen on copies, one index at a time in both lists, so each cert
                // keeps its matching timestamp.
                List<CertDetails> listCopy = new ArrayList<>();
                List<String> timesCopy = new ArrayList<>();
                listCopy.addAll(certHistory.getHistory());
                timesCopy.addAll(certHistory.getTimestamps());

                // Walk backwards so removing an entry doesn't skip the next one
                for(int i = listCopy.size() - 1; i >= 0; i--) {
                    // A missing value reads as "100", the same default the size check above uses.
                    if(i >= Integer.parseInt(sharedPreferences.getString(key, "100"))) {
                        listCopy.remove(i);
                        timesCopy.remove(i);
                    }
                }

                // The trimmed lists are written back under the same cache name used to read the
                // history.
                mCacheManager.write(this.getString(R.string.cert_history_name), new LorviFenDetailsHistory(listCopy, timesCopy), LorviFenDetailsHistory.class);
            }
        }

    }
}
