/*
 * Inflates the About layout and fills the version line with the app's own version name and code,
 * taken from the package manager.
 */
package com.brimenia.certverification.fragments;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brimenia.certverification.R;

/**
 * About screen: the app name, its version name and code, and the contact e-mail.
 */
public class AboutFragment extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_about, container, false);

        TextView version = (TextView) rootView.findViewById(R.id.about_version);
        try
        {
            // Flag 0 asks only for basic package info, which is enough for the version fields.
            PackageInfo info = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            // The string resource is a format that takes the version name first and the version
            // code second.
            version.setText(getString(R.string.about_version, info.versionName, info.versionCode));
        }
        catch (PackageManager.NameNotFoundException e)
        {
            // If the package can't be looked up, the version line is hidden instead of showing a
            // blank or partial text.
            version.setVisibility(View.GONE);
        }

        return rootView;
    }
}
