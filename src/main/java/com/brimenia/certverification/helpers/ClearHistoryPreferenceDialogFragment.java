/*
 * Dialog for the clear-history setting: a confirmed close writes an empty history over the stored
 * one in the shared cache, and cancelling leaves the cache as it is.
 */
package com.brimenia.certverification.helpers;

import android.os.Bundle;

import androidx.preference.PreferenceDialogFragmentCompat;

import com.brimenia.certverification.BaseApplication;
import com.brimenia.certverification.R;
import com.brimenia.certverification.models.CertDetails;
import com.brimenia.certverification.models.LorviFenDetailsHistory;

import java.util.ArrayList;

/**
 * Dialog of {@link ClearHistoryDialogPreference}: the positive button clears the stored history.
 */
public class ClearHistoryPreferenceDialogFragment extends PreferenceDialogFragmentCompat {

    public static ClearHistoryPreferenceDialogFragment newInstance(String key) {
        ClearHistoryPreferenceDialogFragment fragment = new ClearHistoryPreferenceDialogFragment();
        Bundle bundle = new Bundle(1);
        // The base dialog class reads ARG_KEY to find the preference it belongs to, so the key
        // must be set before the fragment is shown.
        bundle.putString(ARG_KEY, key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            // An empty history replaces the stored one.
            LorviFenDetailsHistory emptyHistory = new LorviFenDetailsHistory(new ArrayList<CertDetails>(), new ArrayList<String>());
            // The cache entry name comes from a string resource, so it must match the name the
            // history screens read from.
            BaseApplication.getCacheManager().write(getString(R.string.cert_history_name), emptyHistory, LorviFenDetailsHistory.class);
        }
    }
}
