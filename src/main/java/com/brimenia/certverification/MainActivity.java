/*
 * Hosts the certificate-verification app's main screen: it builds the toolbar and navigation
 * drawer, swaps Home, History and About fragments in content_frame, and routes incoming intents.
 * Launch intents are checked in order: a notification web URL is opened in a browser, then NFC
 * deep links and certificate deep links go to Helpers. Drawer clicks go to updateFragmentChina,
 * which either changes fragments through the back stack or starts other activities, custom tabs or
 * packages. Back presses pop that stack and keep drawer selection and title in step with the
 * revealed fragment. Every onResume compares the SHA-256 of the first signing certificate with a
 * fixed value and shows a blocking dialog on mismatch.
 */
package com.brimenia.certverification;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.brimenia.certverification.fragments.AboutFragment;
import com.brimenia.certverification.fragments.HistoryFragment;
import com.brimenia.certverification.fragments.HomeFragment;
import com.brimenia.certverification.helpers.Helpers;
import com.brimenia.certverification.models.ChinaVersionModel;

import cache.CacheManager;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import analytics.AnalyticsLogger;
import androidx.browser.customtabs.CustomTabsIntent;
import navdrawer.NavDrawer;
import navdrawer.NavDrawerBuilder;
import navdrawer.NavHeader;
import navdrawer.NavHeaderBuilder;
import navitems.DividerItem;
import navitems.NavItem;
import navitems.SectionItem;
import utils.CertNumberUtils;
import utils.CustomTabHelper;

public class MainActivity extends AppCompatActivity {
    private static final String TAG = "MainActivity";

    private HomeFragment    homeFrag;
    private NavDrawer       navDrawer;
    private Activity        activity;

    private CacheManager        cacheManager;
    protected SharedPreferences prefs;

    private FirebaseAnalytics   mFirebaseAnalytics;

    private ChinaVersionModel chinaVersion;

    // -------  Add to back stack  -------
    private void addFragmentToBackstack(FragmentManager fragmentManager, Fragment frag) {
        String backStateName =  frag.getClass().getName();

        boolean fragmentPopped = fragmentManager.popBackStackImmediate(backStateName, 0);

        if (!fragmentPopped){ //fragment not in back stack, create it.
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.content_frame, frag);
            ft.addToBackStack(backStateName);
            ft.commit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Respond to notifications
        if(this.getIntent().hasExtra("notification_url")){
            // finish() does not return early, so the rest of onCreate still runs (layout, drawer,
            // home fragment) before the activity closes.
            String notificationUrl = this.getIntent().getStringExtra("notification_url");
            // Only http or https URLs are opened; any other extra value is ignored and the normal
            // screen loads.
            if (isWebUrl(notificationUrl)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(notificationUrl)));
                finish();
            }
        }

        setContentView(R.layout.activity_main);
        activity = this;

        prefs = this.getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        cacheManager = BaseApplication.getCacheManager();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Must follow setContentView, because setupNavigationDrawer looks up R.id.toolbar in the
        // inflated layout.
        navDrawer   = setupNavigationDrawer();

        loadHomeFragment();
        // Runs after loadHomeFragment so homeFrag is set before the NFC branch of handleIntent
        // calls homeFrag.dismissDialog().
        handleIntent(getIntent());

        CertNumberUtils.checkAppVersion(this,"com.brimenia.certverification.china", 69, CertNumberUtils.CertType.CERT_VERIFICATION);
        if (CertNumberUtils.isNfcAvailable(this)) {
            PreferenceManager.getDefaultSharedPreferences(this).getBoolean(getString(R.string.nfc_intro_key), false);
        }
    }

    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Makes links that arrive while the activity already exists follow the same routing as the
        // launch intent.
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        if (intent.getData() != null) {
            Uri uri = intent.getData();

            // Both tagID and tac must be present for the NFC path. A URI with only one of them
            // falls through to the cert-number branch and uses its last path segment.
            if (uri.getQueryParameter("tagID") != null && uri.getQueryParameter("tac") != null) {
                // Handle deep link from NFC intent opened via a browser link/URI
                AnalyticsLogger.logEvent(this, "cert_nfc_background");
                Log.d(TAG, "tagID = " + uri.getQueryParameter("tagID"));
                Log.d(TAG, "tac = " + uri.getQueryParameter("tac"));
                Helpers.fetchCertFromNFC(this, uri.getQueryParameter("tagID"), uri.getQueryParameter("tac"), null);
                homeFrag.dismissDialog();
            } else if (uri.getLastPathSegment() != null) {
                // Handle cert deep link
                AnalyticsLogger.logEvent(this, "cert_deeplink");
                // The last path segment is taken as the cert number with ".html" stripped, so
                // ".../12345678.html" gives "12345678". A URI with no path segments (so no
                // getLastPathSegment()) is ignored.
                String certNumber = uri.getLastPathSegment().replace(".html", "");
                Log.d(TAG, "Got Intent - cert: " + certNumber);
                Helpers.showCertIntent(this, certNumber,  "", "", null, null);
            }
        }
    }

    /**
     * getPackageInfo serves as an existence test: it throws NameNotFoundException when the package
     * is absent, which sends the user to the other_apps_china URL instead.
     */
    private void handlePackageLaunch(String packageName) {
        PackageManager manager = getPackageManager();
        try {
            manager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            // if you did not get exception, then package exist
            Intent i = getPackageManager().getLaunchIntentForPackage(packageName);
            // NEW_TASK starts the other app in its own task, and RESET_TASK_IF_NEEDED lets Android
            // reset that task if it is brought to the front from the background.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(i);

            AnalyticsLogger.logEvent(this, packageName + " pressed -- Installed on device");
        } catch (PackageManager.NameNotFoundException e) {
            // package not found
            AnalyticsLogger.logEvent(this, packageName + " pressed -- NOT Installed on device; directed to Play Store");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.other_apps_china))));
        }
    }

    /**
     * Builds an email prefilled with the contact address, a subject and device stats from Helpers.
     * A chooser is shown, and a Snackbar reports the error when no app can handle the intent.
     */
    private void launchEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(getString(R.string.email_type));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.contact_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));
        intent.putExtra(Intent.EXTRA_TEXT, Helpers.getDeviceStats(activity));
        try {
            startActivity(Intent.createChooser(intent, getString(R.string.email_chooser_message)));
        } catch (ActivityNotFoundException e) {
            Snackbar.make(activity.findViewById(android.R.id.content), getString(R.string.email_error), Snackbar.LENGTH_SHORT).show();
        }
    }

    /**
     * Like addFragmentToBackstack, but for Home, which is normally the first back stack entry. If
     * a Home entry exists the stack is popped down to it; otherwise a new HomeFragment replaces
     * the content and is pushed. invalidateOptionsMenu asks the activity to rebuild its options
     * menu for the new content.
     */
    private void loadHomeFragment() {
        FragmentManager fliManager = getSupportFragmentManager();
        homeFrag = new HomeFragment();

        String backStateName =  homeFrag.getClass().getName();

        boolean fragmentPopped = fliManager.popBackStackImmediate(backStateName, 0);

        if (!fragmentPopped){ //fragment not in back stack, create it.
            FragmentTransaction ft = fliManager.beginTransaction();
            ft.replace(R.id.content_frame, homeFrag);
            ft.addToBackStack(backStateName);
            ft.commit();
        }
        invalidateOptionsMenu();
    }

    private NavDrawer setupNavigationDrawer() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // No up arrow is shown; the toolbar passed to the drawer builder supplies the drawer
        // toggle instead.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        getSupportActionBar().setTitle(getString(R.string.app_name));

            NavItem home = new NavItem().withName(getString(R.string.home)).withIcon(R.drawable.ic_home_grey600_24dp);
            NavItem history = new NavItem().withName(getString(R.string.history)).withIcon(R.drawable.ic_history_grey600_24dp);
            NavItem grading_standards = new NavItem().withName(getString(R.string.grading_standards_button)).withIcon(R.drawable.ic_approval_grey600_24dp).withSelectable(false);
            NavItem about = new NavItem().withName(getString(R.string.about)).withIcon(R.drawable.ic_information_grey600_24dp);
            NavItem feedback = new NavItem().withName(getString(R.string.feedback)).withIcon(R.drawable.ic_email_grey600_24dp).withSelectable(false);
            NavItem collectors_club = new NavItem().withName(getString(R.string.collectors_club)).withIcon(R.drawable.ic_shield_grey600_24dp).withSelectable(false);
            NavItem settings = new NavItem().withName(getString(R.string.action_settings)).withIcon(R.drawable.ic_settings_grey600_24dp).withSelectable(false);
            NavItem rate_app = new NavItem().withName(getString(R.string.rate_app)).withIcon(R.drawable.ic_thumb_up_grey600_24dp).withSelectable(false);

            NavItem myaccount_china = new NavItem().withName(getString(R.string.myaccount_name)).withIcon(R.drawable.my_account_round).withSelectable(false);
            NavItem setregistry_china = new NavItem().withName(getString(R.string.setregistry_name)).withIcon(R.drawable.set_registry_round).withSelectable(false);


            NavItem coinfacts_china = new NavItem().withName(getString(R.string.coinfacts_name)).withIcon(R.drawable.coinfacts_round).withSelectable(false);
            NavItem priceguide_china = new NavItem().withName(getString(R.string.priceguidechina_name)).withIcon(R.drawable.priceguide_china_round).withSelectable(false);
            NavItem photograde_china = new NavItem().withName(getString(R.string.photogradechina_name)).withIcon(R.drawable.photograde_china_round).withSelectable(false);
            NavItem more_apps = new NavItem().withNameRes(R.string.more_apps).withIcon(R.drawable.ic_apps_grey600_24dp).withSelectable(false);

            NavHeader header = new NavHeaderBuilder()
                    .withActivity(this)
                    .withHeaderBackground(R.drawable.nav_header)
                    .withHeaderBackgroundScaleType(ImageView.ScaleType.FIT_END)
                    .withSelectionListEnabled(false)
                    .build();

            // The click positions handled in updateFragmentChina follow this addItems order,
            // counted from 1: home 1, history 2, about 3, grading standards 4, section 5, price
            // guide 6, photograde 7, divider 8, settings 9. Reordering these items means
            // renumbering the switch cases.
            return new NavDrawerBuilder()
                    .withActivity(this)
                    .withToolbar(toolbar)
                    .withHeader(header)
                    .addItems(
                            home,
                            history,
                            about,
                            grading_standards,
                            new SectionItem().withName(getString(R.string.other_apps)).withDivider(true),
                            priceguide_china,
                            photograde_china,
                            new DividerItem(),
                            settings
                    )
                    .withOnItemClickListener((view, i, iDrawerItem) -> {
                        updateFragmentChina(i);
                        return false;
                    })
                    .build();
        }

    private void updateFragment(int i) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment frag = supportFragmentManager.findFragmentById(R.id.content_frame);

        // i -- position
        switch (i) {
            case 1:
                if (frag instanceof HistoryFragment || frag instanceof AboutFragment) {
                    loadHomeFragment();
                    getSupportActionBar().setTitle(R.string.app_name);
                }
                break;
            case 2:
                if (frag instanceof HomeFragment || frag instanceof AboutFragment) {
                    addFragmentToBackstack(supportFragmentManager, new HistoryFragment());
                    getSupportActionBar().setTitle(R.string.history);
                }
                break;
            case 3:
                if (frag instanceof HomeFragment || frag instanceof HistoryFragment) {
                    addFragmentToBackstack(supportFragmentManager, new AboutFragment());
                    getSupportActionBar().setTitle(R.string.about);
                }
                break;
            case 4: {
                AnalyticsLogger.logEvent(this, "Grading standards pressed");

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark));
                builder.setShowTitle(true);
                builder.setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_left_white_24dp));
                CustomTabHelper.openCustomTab(activity, builder.build(), Uri.parse(getString(R.string.grading_standards_url)),
                        (fallbackActivity, uri) -> startActivity(new Intent(Intent.ACTION_VIEW, uri)));
                break;
            }
            case 5: {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark));
                builder.setShowTitle(true);
                CustomTabHelper.openCustomTab(activity, builder.build(), Uri.parse(getString(R.string.collectors_club_join_url)),
                        (fallbackActivity, uri) -> startActivity(new Intent(Intent.ACTION_VIEW, uri)));
                mFirebaseAnalytics.logEvent("click_join", new Bundle());
                break;
            }
            case 7:
                handlePackageLaunch(getString(R.string.coinfacts_package));
                break;
            case 8:
                handlePackageLaunch(getString(R.string.setregistry_package));
                break;
            case 9:
                handlePackageLaunch(getString(R.string.myaccount_package));
                break;
            case 10:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.google_play_dev_url))));
                break;
            case 12:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case 13:
                launchEmail();
                break;
            case 14:
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getString(R.string.certverification_package))));
                break;
        }
    }

    /**
     * Handles drawer clicks by position; unlisted positions, such as the section header at 5 and
     * the divider at 8, do nothing.
     */
    private void updateFragmentChina(int i) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Fragment frag = supportFragmentManager.findFragmentById(R.id.content_frame);

        // i -- position
        switch (i) {
            case 1:
                // Each fragment case acts only when one of the other two fragments is showing, so
                // tapping the entry already on screen is a no-op. When content_frame is empty,
                // frag is null and none of them act.
                if (frag instanceof HistoryFragment || frag instanceof AboutFragment) {
                    loadHomeFragment();
                    getSupportActionBar().setTitle(R.string.app_name);
                }
                break;
            case 2:
                if (frag instanceof HomeFragment || frag instanceof AboutFragment) {
                    addFragmentToBackstack(supportFragmentManager, new HistoryFragment());
                    getSupportActionBar().setTitle(R.string.history);
                }
                break;
            case 3:
                if (frag instanceof HomeFragment || frag instanceof HistoryFragment) {
                    addFragmentToBackstack(supportFragmentManager, new AboutFragment());
                    getSupportActionBar().setTitle(R.string.about);
                }
                break;
            case 4:
                AnalyticsLogger.logEvent(this, "Grading standards pressed");

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setToolbarColor(getResources().getColor(R.color.colorPrimaryDark));
                builder.setShowTitle(true);
                builder.setCloseButtonIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_arrow_left_white_24dp));
                // The lambda is the fallback passed to CustomTabHelper; it opens the same URL with
                // a plain ACTION_VIEW intent.
                CustomTabHelper.openCustomTab(activity, builder.build(), Uri.parse(getString(R.string.grading_standards_url)),
                        (fallbackActivity, uri) -> startActivity(new Intent(Intent.ACTION_VIEW, uri)));
                break;
            case 6:
                // Opens the named app if it is installed, otherwise the store page; see
                // handlePackageLaunch.
                handlePackageLaunch(getString(R.string.priceguidechina_package));
                break;

            case 7:
                handlePackageLaunch(getString(R.string.photogradechina_package));
                break;

            case 9:
                Intent intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first, so back closes the drawer without changing
        // fragments.
        if (navDrawer.isDrawerOpen()) {
            navDrawer.closeDrawer();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            supportFragmentManager.popBackStackImmediate();

            Fragment frag = supportFragmentManager.findFragmentById(R.id.content_frame);

            // After the pop, the drawer selection and title are set to match the fragment now
            // shown, using the same positions 1, 2 and 3 as the drawer clicks.
            if (frag instanceof HomeFragment) {
                navDrawer.setSelection(1);
                getSupportActionBar().setTitle(R.string.app_name);
            } else if (frag instanceof HistoryFragment) {
                navDrawer.setSelection(2);
                getSupportActionBar().setTitle(R.string.history);
            } else if (frag instanceof AboutFragment) {
                navDrawer.setSelection(3);
                getSupportActionBar().setTitle(R.string.about);
            }
        } else {
            finish();
        }
    }

    private void showInvalidAppDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.create();
        // Not cancelable, so back or an outside touch cannot dismiss it; only the two buttons can.
        dialog.setCancelable(false);
        dialog.setTitle(getString(R.string.invalid_app_title));
        dialog.setMessage(getString(R.string.invalid_app_message));

        dialog.setButton(android.content.DialogInterface.BUTTON_NEGATIVE, getString(R.string.invalid_app_close),
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Ends the whole app process, not just this activity.
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                });

        dialog.setButton(android.content.DialogInterface.BUTTON_POSITIVE, getString(R.string.invalid_app_download),
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        // Opens the other_apps_china URL, then dismisses the dialog while the app
                        // keeps running. onResume checks the signature again and shows the dialog
                        // anew when the user returns.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse(getString(R.string.other_apps_china))));

                        dialog.dismiss();
                    }
                });

        dialog.show();
    }

    private static final String CERTIFICATE_SHA256 = "F642E15AF722467E83B9CA3E29DE7844D5C243728DB02D07EDFB3C2A3B394357";
    /**
     * Returns false when no signatures are reported or when any exception is thrown, such as a
     * lookup or digest failure. Only the first signature is compared. Its SHA-256 hex text is
     * matched against CERTIFICATE_SHA256 without regard to case.
     */
    public static boolean validateAppSignature(Context context) {
        boolean valid = false;
        try {
            Signature[] signatures = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;

            if (signatures.length > 0 ) {
                String signatureSHA256 = calcSHA1(signatures[0].toByteArray());

                // Logs the computed and expected digests side by side, so a mismatch can be read
                // from the device log.
                Log.i("Cert", "Signature is " + signatureSHA256 + " (" + CERTIFICATE_SHA256 + ")");

                if (CERTIFICATE_SHA256.equalsIgnoreCase(signatureSHA256)) {
                    valid = true;
                } else {
                    valid = false;
                }
            }
        } catch (Exception e) {
            valid = false;
        }
        return valid;
    }

    /**
     * Returns the SHA-256 digest of bytes as uppercase hex via bytesToHex, 64 characters for the
     * 32-byte digest.
     */
    private static String calcSHA1(byte[] bytes) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(bytes);
        return bytesToHex(md.digest());
    }

    /**
     * Emits two uppercase hex characters per byte, high nibble first; an empty array gives an
     * empty string.
     */
    public static String bytesToHex(byte[] bytes) {
        final char[] hexArray = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F'};
        char[] hexChars = new char[bytes.length * 2];
        int v;
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking with 0xFF turns the signed byte into 0..255. Without it a byte such as 0xAF
            // (-81) would shift to a huge index and overflow hexArray. With it, 175 >>> 4 = 10
            // gives 'A' and 175 & 0x0F = 15 gives 'F', producing "AF".
            v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }

    @Override
    public void onResume() {
        super.onResume();

        // check application signature:
        if (!validateAppSignature(this.getApplicationContext())) {
            showInvalidAppDialog();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Empty arrays, as delivered when a permission request is interrupted, are skipped. The
        // arrays are otherwise read in parallel, with grantResults[i] belonging to permissions[i].
        if (permissions.length > 0 && grantResults.length > 0) {
            for (int i = 0; i < permissions.length; i++) {
                String permission = permissions[i];
                int result = grantResults[i];

                if (Manifest.permission.CAMERA.equals(permission)) {
                    if (result == PackageManager.PERMISSION_GRANTED) {
                        // A granted camera permission opens the scanner straight away; a denial
                        // does nothing here.
                        startActivity(new Intent(this, ScannerActivity.class));
                    }
                } else if ( Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                    if (result == PackageManager.PERMISSION_GRANTED ) {
                        // Resumes the storage action held in CertNumberUtils.pendingRequest once
                        // write access has been granted.
                        CertNumberUtils.onStoragePermissionGranted(this, CertNumberUtils.pendingRequest);
                    }
                }
            }
        }
    }
}
