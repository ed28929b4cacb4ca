// Stand-in for the maker's cert utility library (no served package): cert number extraction from
// barcodes, the app version check with its download, and NFC availability checks.
package utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brimenia.certverification.R;
import com.brimenia.certverification.models.ChinaVersionModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import network.RequestHelper;

public final class CertNumberUtils {
    private static final String TAG = "CertNumberUtils";
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 2;
    private static final Pattern DIGITS = Pattern.compile("\\d+");

    /** The download URL waiting for the storage permission, handed to onStoragePermissionGranted. */
    public static String pendingRequest;

    public enum CertType {
        CERT_VERIFICATION
    }

    private CertNumberUtils() {
    }

    /**
     * Reduces a barcode's raw value to a cert number: a URL gives its last path segment without
     * ".html"; then the first run of 7 to 9 digits is the number (so a grade or other prefix is
     * dropped), a longer run is cut to its first 8 digits. Returns "" when there are no such digits.
     */
    public static String extractCertNumber(String rawValue) {
        if (rawValue == null) {
            return "";
        }
        String value = rawValue.trim();
        if (value.contains("://")) {
            String segment = Uri.parse(value).getLastPathSegment();
            value = segment == null ? "" : segment.replace(".html", "");
        }
        String longer = null;
        Matcher matcher = DIGITS.matcher(value);
        while (matcher.find()) {
            String digits = matcher.group();
            if (digits.length() >= 7 && digits.length() <= 9) {
                return digits;
            }
            if (digits.length() > 9 && longer == null) {
                longer = digits.substring(0, 8);
            }
        }
        return longer == null ? "" : longer;
    }

    /**
     * Asks the version service (R.string.app_version_url?package=packageName) for the latest build
     * of this app; when it is newer than {@code buildNumber}, offers to download it.
     * {@link CertType#CERT_VERIFICATION} reads the Cert* fields of the answer.
     */
    public static void checkAppVersion(Activity activity, String packageName, int buildNumber, CertType type) {
        String url = Uri.parse(activity.getString(R.string.app_version_url)).buildUpon()
                .appendQueryParameter("package", packageName)
                .build()
                .toString();
        RequestHelper.fetch(activity, "", TAG, url, ChinaVersionModel.class, version -> {
            if (version == null || version.getCertBuildNumber() == null || version.getCertDownloadUrl() == null) {
                return;
            }
            int latest;
            try {
                latest = Integer.parseInt(version.getCertBuildNumber().trim());
            } catch (NumberFormatException e) {
                Log.w(TAG, "Bad build number " + version.getCertBuildNumber());
                return;
            }
            if (latest > buildNumber && !activity.isFinishing() && !activity.isDestroyed()) {
                showUpdateDialog(activity, latest, version.getCertDownloadUrl());
            }
        }, error -> error.printStackTrace());
    }

    private static void showUpdateDialog(Activity activity, int latest, String downloadUrl) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.update_title)
                .setMessage(activity.getString(R.string.update_message, latest))
                .setPositiveButton(R.string.update_download, (dialog, which) -> {
                    // The download asks for the storage permission first; MainActivity resumes it
                    // through onStoragePermissionGranted(pendingRequest) once granted.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            != PackageManager.PERMISSION_GRANTED) {
                        pendingRequest = downloadUrl;
                        ActivityCompat.requestPermissions(activity,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST_CODE);
                    } else {
                        onStoragePermissionGranted(activity, downloadUrl);
                    }
                })
                .setNegativeButton(R.string.update_later, null)
                .show();
    }

    /** Starts the download of {@code downloadUrl} into the public Downloads folder. */
    public static void onStoragePermissionGranted(Context context, String downloadUrl) {
        if (downloadUrl == null) {
            return;
        }
        pendingRequest = null;
        Uri uri = Uri.parse(downloadUrl);
        String fileName = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "update.apk";
        DownloadManager.Request request = new DownloadManager.Request(uri)
                .setTitle(context.getString(R.string.update_download_title))
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }

    /** Tells the user when the device has NFC but it is turned off. */
    public static void checkNfc(Activity activity) {
        if (isNfcAvailable(activity) && !isNfcEnabled(activity)) {
            Toast.makeText(activity, R.string.update_nfc_off, Toast.LENGTH_LONG).show();
        }
    }

    public static boolean isNfcAvailable(Context context) {
        return nfcAdapter(context) != null;
    }

    public static boolean isNfcEnabled(Context context) {
        NfcAdapter adapter = nfcAdapter(context);
        return adapter != null && adapter.isEnabled();
    }

    private static NfcAdapter nfcAdapter(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return NfcAdapter.getDefaultAdapter(context);
        } catch (UnsupportedOperationException e) {
            return null;
        }
    }
}
