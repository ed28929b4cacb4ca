/*
 * Runs the home screen where a user enters or scans a certificate number to look it up. A typed
 * number goes through submitCertField from either the submit button or the keyboard's Go action.
 * Numbers of 7 to 9 characters are looked up through Helpers.showCertIntent; other lengths get an
 * error dialog. The layout and sample image depend on the screen's smallest side in dp. The
 * scanner button is hidden on devices without a rear camera. The NFC button is hidden once the NFC
 * check runs. A custom-tab helper is primed in onCreate and connected between onStart and onStop.
 */
package com.brimenia.certverification.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brimenia.certverification.BaseApplication;
import com.brimenia.certverification.R;
import com.brimenia.certverification.helpers.Helpers;
import com.brimenia.certverification.interfaces.OnCertDataListener;
import com.brimenia.certverification.models.CertDetails;

import cache.CacheManager;

import utils.CertNumberUtils;
import utils.CustomTabActivityHelper;
import analytics.AnalyticsLogger;

public class HomeFragment extends Fragment
{
    private CacheManager cacheManager;

    /**
     * Initialized in onCreate, connected in onStart, disconnected in onStop; the connect and
     * disconnect calls rely on that order.
     */
    private CustomTabActivityHelper mCustomTabActivityHelper;
    private AlertDialog warning = null;
    /**
     * Holds the latest dialog from showDialog; dismissDialog and the dialog's own close button
     * both act on it.
     */
    private AlertDialog dialog;
    private EditText certInputText = null;
    private LinearLayout scannerButton = null;
    private LinearLayout nfcButton = null;
    private Button submit = null;
    private Button pcgsCurrencyButton;

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached.
     */
    private Context mContext;

    /**
     * Returns true on the first back-facing camera found; a device reporting zero cameras yields
     * false.
     */
    private boolean hasRearCamera()
    {
        for (int i = 0; i < Camera.getNumberOfCameras();i++)
        {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK)
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Uses the smaller side in dp, so rotation does not change the result; e.g. 1600x2560 px at
     * density 2.0 is 800x1280 dp, and 800 ≥ 700 makes it a tablet.
     */
    private boolean isTablet()
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // convert to dp
        float density = displayMetrics.density;
        float dpWidth = width / density;
        float dpHeight = height / density;

        boolean isTablet = false;
        if (Math.min(dpWidth, dpHeight) >= 700.0f)
        {
            isTablet = true;
        }
        return isTablet;
    }

    /**
     * Same test with a 500 dp threshold; e.g. 1080x1920 px at density 3.0 gives 360 dp, which is
     * not wide.
     */
    private boolean isWide()
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        boolean isWide = false;
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // convert to dp
        float density = displayMetrics.density;
        float dpWidth = width / density;
        float dpHeight = height / density;

        if (Math.min(dpWidth, dpHeight) >= 500.0f)
        {
            isWide = true;
        }
        return isWide;
    }

    private void setupCertInput()
    {
        if (certInputText != null)
        {
            // Returning false leaves the keyboard's default handling of the action in place after
            // the submit.
            certInputText.setOnEditorActionListener(new TextView.OnEditorActionListener()
            {
                @Override
                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent)
                {
                    if (actionId == EditorInfo.IME_ACTION_GO)
                    {
                        submitCertField();
                    }

                    return false;
                }
            });

            submit.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    submitCertField();
                }
            });
        }
    }

    /**
     * Runs the NFC check and hides the button whenever the layout contains one.
     */
    private void setupNFCButton()
    {
        if (nfcButton != null)
        {
            CertNumberUtils.checkNfc(getActivity());
            nfcButton.setVisibility(View.GONE);
        }
    }

    private void openNfcSettings(DialogInterface dialogInterface, int which)
    {
        // API 16 and later get the dedicated NFC settings screen; older versions fall back to
        // wireless settings.
        startActivity(Build.VERSION.SDK_INT >= 16 ? new Intent("android.settings.NFC_SETTINGS")
                : new Intent("android.settings.WIRELESS_SETTINGS"));
    }

    private void onNfcButtonClicked(View view)
    {
        // With NFC on, only a scanning notice with a close button is shown; with NFC off, the
        // dialog also offers a Settings button.
        if (CertNumberUtils.isNfcEnabled(getActivity()))
        {
            showDialog("", getString(R.string.scanning_text), "", null);
        }
        else
        {
            showDialog("", getString(R.string.nfc_disabled), getString(R.string.action_settings), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialogInterface, int which)
                {
                    openNfcSettings(dialogInterface, which);
                }
            });
        }
    }

    private void setupScannerButton()
    {
        if (scannerButton != null)
        {
            scannerButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // Clears the field so an old number is not left behind when the scan result
                    // arrives.
                    certInputText.setText("");
                    Helpers.launchScanner(getActivity());
                }
            });
        }
    }

    /**
     * The positive button is added only when a listener is given. The dialog is not shown if the
     * activity is finishing, which avoids showing a window for a closing activity.
     */
    private void showDialog(String title, String text, String positiveText, DialogInterface.OnClickListener onPositiveClicked)
    {
        dialog = new AlertDialog.Builder(getActivity(), 5).create();
        dialog.setTitle(title);
        dialog.setMessage(text);
        if (onPositiveClicked != null)
        {
            dialog.setButton(AlertDialog.BUTTON_POSITIVE, positiveText, onPositiveClicked);
        }
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.close), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Dismisses through the field, which at this point refers to the dialog that owns
                // this button unless a newer one replaced it.
                HomeFragment.this.dialog.dismiss();
            }
        });
        if (!getActivity().isFinishing())
        {
            dialog.show();
        }
    }

    private void showPCGSCurrencyDialog()
    {
        AnalyticsLogger.logEvent(getActivity(), "pcgs_currency_dialog");
        Helpers.showDialog(getContext(), getString(R.string.pcgs_currency_dialog_title), getString(R.string.pcgs_currency_dialog_message), "", false, null);
    }

    private void submitCertField()
    {
        // The bounds are inclusive: 6 characters gives the error dialog, 7 through 9 go on to the
        // lookup.
        if (certInputText.getText().length() < 7 || certInputText.getText().length() > 9)
        {
            Helpers.showDialog(getContext(), getString(R.string.error_title), getString(R.string.cert_length_error), "", false, null);
        }
        else
        {
            AnalyticsLogger.logEvent(getActivity(), "cert_submit");
            Helpers.showCertIntent(getContext(), certInputText.getText().toString(), "", "", null, new OnCertDataListener()
            {
                @Override
                public void onCertDataReceived(CertDetails certDetails)
                {
                    // The input is cleared only after a lookup returns a value; a failed lookup
                    // leaves the number in the field for editing.
                    if (certDetails != null && certDetails.getCertInfo().hasValue())
                    {
                        certInputText.setText("");
                    }
                }
                @Override
                public void onCertDataFailed()
                {

                }
                @Override
                public void onDialogDismissed()
                {

                }
            });
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        cacheManager = BaseApplication.getCacheManager();
        mCustomTabActivityHelper = new CustomTabActivityHelper();
        // Prepares the grading-standards URL in advance so the custom tab can open it quickly
        // later.
        mCustomTabActivityHelper.initialize(Uri.parse(getString(R.string.grading_standards_url)), null, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView;

        boolean isTablet = isTablet();

        if (isTablet)
        {
            rootView = inflater.inflate(R.layout.fragment_home_tablet, container, false);

            ImageView imageView = (ImageView) rootView.findViewById(R.id.cert_example);
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.cert_sample_tablet));
        }
        else
        {
            rootView = inflater.inflate(R.layout.fragment_home_phone, container, false);

            ImageView imageView = (ImageView) rootView.findViewById(R.id.cert_example);
            // Phones whose smaller side is at least 500 dp but under 700 dp keep the phone layout
            // but show the larger sample image.
            if (isWide())
            {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.cert_sample_tablet));
            }
            else
            {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.cert_sample_phone));
            }
        }

        certInputText = (EditText) rootView.findViewById(R.id.certNumberInput);
        submit = (Button) rootView.findViewById(R.id.submit);
        scannerButton = (LinearLayout) rootView.findViewById(R.id.scannerButton);
        nfcButton = (LinearLayout) rootView.findViewById(R.id.nfcButton);
        pcgsCurrencyButton = (Button) rootView.findViewById(R.id.pcgs_currency_button);

        pcgsCurrencyButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showPCGSCurrencyDialog();
            }
        });

        // Called after all views are looked up; each setup method checks its view for null, so a
        // layout may leave some of them out.
        setupCertInput();
        setupScannerButton();
        setupNFCButton();

        // Devices without a back camera cannot scan, so the scanner entry point is removed.
        if (!hasRearCamera())
        {
            scannerButton.setVisibility(View.GONE);
        }

        return rootView;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        this.mContext = null;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        mCustomTabActivityHelper.connect(getActivity());
    }

    @Override
    public void onStop()
    {
        super.onStop();
        mCustomTabActivityHelper.disconnect(getActivity());
    }

    /**
     * Lets other code close the latest dialog; nothing happens if no dialog has been shown yet.
     */
    public void dismissDialog()
    {
        if (dialog != null)
        {
            dialog.dismiss();
        }
    }
}
