package com.brimenia.certverification.helpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;

/**
 * Settings entry that asks before clearing the history. Its dialog is
 * {@link ClearHistoryPreferenceDialogFragment}, shown by the settings fragment.
 */
public class ClearHistoryDialogPreference extends DialogPreference {
    /**
     * The two-argument constructor lets the preference be declared in a preferences XML file.
     */
    public ClearHistoryDialogPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
