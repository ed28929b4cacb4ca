/*
 * Exercises MainActivity's navigation drawer through the rows returned by TestSupport.drawerRows.
 * Row 0 is the header; the items follow in drawer order, with Home at 1, History at 2, About at 3,
 * the grading-standards link at 4, the two apps at 6 and 7, and Settings at 9. The tests click
 * rows and check, in turn, the screen title and row selection, the intents for outside pages and
 * apps, and the update flow. The update flow goes from the dialog through the storage-permission
 * result to a DownloadManager request. start() must run first in each test; it starts the backend
 * and sets the activity field that the helpers read.
 */
package com.brimenia.certverification;

import static com.brimenia.certverification.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.ArrayList;
import java.util.List;

import utils.CertNumberUtils;

/** Issue 6: the drawer's screens, titles and back; its links out of the app; the version check. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * The Robolectric application, used for strings and the package manager; the activity field is
     * set by start().
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private MainActivity activity;

    @Test
    public void drawerSwitchesScreensAndBackReturnsToTheLast() {
        ViewGroup rows = start();
        rows.getChildAt(2).performClick();
        rows.getChildAt(3).performClick();
        // Idling runs the pending fragment transactions from the two clicks before the screen is
        // checked.
        shadowOf(activity.getMainLooper()).idle();
        assertScreen(R.string.about, 3, rows);
        List<String> about = texts(activity.findViewById(R.id.content_frame), new ArrayList<>());
        // The About screen must show the app name, the version line formatted from "2.1.11-china"
        // and 69, and the contact email; the assertion message prints every text found on the
        // screen.
        assertTrue(about.toString(), about.contains(context.getString(R.string.app_name))
                && about.contains(context.getString(R.string.about_version, "2.1.11-china", 69))
                && about.contains(context.getString(R.string.contact_email)));

        // Each back press pops one screen, restoring both its title and its selected row; back on
        // Home, a further press finishes the activity.
        activity.onBackPressed();
        assertScreen(R.string.history, 2, rows);
        activity.onBackPressed();
        assertScreen(R.string.app_name, 1, rows);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerLinksOpenPageOtherAppsAndSettings() {
        // Registering both a launcher activity and a MAIN/LAUNCHER filter makes the package
        // manager report the price-guide app as installed, so its row launches it directly.
        String installed = context.getString(R.string.priceguidechina_package);
        ComponentName launcher = new ComponentName(installed, installed + ".Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(launcher);
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(launcher, main);
        ViewGroup rows = start();

        rows.getChildAt(4).performClick();
        // Row 4 opens the grading-standards page as an ACTION_VIEW of the URL string.
        assertView(R.string.grading_standards_url, TestSupport.nextStartedActivity());
        rows.getChildAt(6).performClick();
        assertEquals(launcher, TestSupport.nextStartedActivity().getComponent());
        rows.getChildAt(7).performClick(); // photograde: not installed -> the store address
        assertView(R.string.other_apps_china, TestSupport.nextStartedActivity());
        // Row 8 is the divider, so Settings sits at row 9.
        rows.getChildAt(9).performClick();
        assertEquals(SettingsActivity.class.getName(), TestSupport.nextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerBuildOffersDownloadSameBuildSaysNothing() {
        start();
        // At launch the app's version check sees a newer build on the backend and shows exactly
        // one update dialog.
        TestSupport.waitFor("the update dialog", () -> updateDialogs().size() == 1);
        updateDialogs().get(0).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(activity.getMainLooper()).idle();
        // Accepting the download first asks for write access to external storage.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The grant is delivered by hand with the request code the activity expects; the download
        // is queued only after it.
        activity.onRequestPermissionsResult(2, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowDownloadManager downloads = shadowOf((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // One DownloadManager request is made, aimed at the stub backend's download address.
        assertEquals("http://localhost:8089/download/app.apk", shadowOf(downloads.getRequest(0)).getUri().toString());

        // build 70 is the backend's: no dialog (checked once a later check at 69 has answered)
        CertNumberUtils.checkAppVersion(activity, "com.brimenia.certverification.china", 70, CertNumberUtils.CertType.CERT_VERIFICATION);
        CertNumberUtils.checkAppVersion(activity, "com.brimenia.certverification.china", 69, CertNumberUtils.CertType.CERT_VERIFICATION);
        TestSupport.waitFor("the second check at 69", () -> updateDialogs().size() >= 2);
        // The pause and extra idle give any late answer from the check at 70 time to post a
        // dialog, so the count of exactly two proves that it posted none.
        SystemClock.sleep(200);
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(2, updateDialogs().size());
    }

    private ViewGroup start() {
        // The backend must be up before the activity is built, because the version check starts at
        // launch.
        TestSupport.startBackend();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return TestSupport.drawerRows(activity);
    }

    private void assertScreen(int title, int position, ViewGroup rows) {
        assertEquals(context.getString(title), activity.getSupportActionBar().getTitle().toString());
        // Starting at 1 skips the header; every other row, the divider included, must be selected
        // only if it is the expected position.
        for (int i = 1; i < rows.getChildCount(); i++) {
            assertEquals("row " + i, i == position, rows.getChildAt(i).isSelected());
        }
    }

    private void assertView(int url, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(context.getString(url), intent.getDataString());
    }

    /**
     * getShownDialogs also keeps dismissed dialogs, so this counts every update dialog shown so
     * far, matched by its title.
     */
    private List<AlertDialog> updateDialogs() {
        List<AlertDialog> found = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && context.getString(R.string.update_title)
                    .equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
                found.add((AlertDialog) dialog);
            }
        }
        return found;
    }
}
