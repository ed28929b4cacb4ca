/*
 * Starts the app the way the launcher does and checks the home screen as it first appears. It
 * checks the title, the home fragment, and that the input, submit, scanner and currency buttons
 * are shown. It also checks that the invalid-app dialog is up and that the drawer's rows carry the
 * expected labels in order. It then lays out the whole window at a fixed size and writes it as a
 * PNG. Native graphics mode is needed for that drawing to produce real pixels.
 */
package com.brimenia.certverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brimenia.certverification.fragments.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The README's start command: launches the app as the launcher does and saves the screen to target/screen-main.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launcherOpensHomeScreenWithDrawerInOrder() throws Exception {
        TestSupport.startBackend();
        Camera.CameraInfo rear = new Camera.CameraInfo();
        rear.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, rear);
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest's launcher entry, so this exercises the
        // same start path as a tap on the app icon.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertEquals(context.getString(R.string.app_name), activity.getSupportActionBar().getTitle().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof HomeFragment);
        for (int id : new int[]{R.id.certNumberInput, R.id.submit, R.id.scannerButton, R.id.pcgs_currency_button}) {
            // isShown is true only when the view and every ancestor are visible, so this also
            // proves that the home fragment is on screen.
            assertTrue(activity.findViewById(id).isShown());
        }
        // the app-signature check stays in force: a build not signed with the release key is told so
        List<String> dialogTitles = new ArrayList<>();
        // Only dialogs still showing count, so a dialog that was shown and dismissed at startup
        // would not satisfy the check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog) {
                dialogTitles.add(shadowOf((AlertDialog) dialog).getTitle().toString());
            }
        }
        assertTrue(dialogTitles.contains(context.getString(R.string.invalid_app_title)));

        ViewGroup rows = TestSupport.drawerRows(activity);
        List<String> names = new ArrayList<>();
        // Starting at 1 skips the drawer header.
        for (int i = 1; i < rows.getChildCount(); i++) {
            names.add(text(rows.getChildAt(i)));
        }
        // The divider row has no text and reads as "-" through text() below.
        assertEquals(Arrays.asList(context.getString(R.string.home), context.getString(R.string.history),
                context.getString(R.string.about), context.getString(R.string.grading_standards_button),
                context.getString(R.string.other_apps), context.getString(R.string.priceguidechina_name),
                context.getString(R.string.photogradechina_name), "-", context.getString(R.string.action_settings)), names);

        screen(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first search for the first text in the row; it returns "-" when no TextView is found,
     * which is how an empty divider row reads, and a TextView whose text is "-" is skipped the
     * same way.
     */
    private static String text(View row) {
        if (row instanceof TextView) {
            return ((TextView) row).getText().toString();
        }
        for (int i = 0; row instanceof ViewGroup && i < ((ViewGroup) row).getChildCount(); i++) {
            String text = text(((ViewGroup) row).getChildAt(i));
            if (!text.equals("-")) {
                return text;
            }
        }
        return "-";
    }

    private static void screen(View screen) throws Exception {
        // Measuring and laying out exactly 480 by 800 makes the drawn view match the bitmap's
        // size.
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs returns false when the directory
        // already exists, which is ignored here.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen-main.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
