/*
 * Drives ScannerActivity by handing frames to the running camera through
 * CameraSource.getActive().submitFrame. Each frame is an image, a recognised text, or both, and
 * the cert it opens is looked up against the stub backend. setUp registers a rear camera and
 * starts the backend before any activity is built. Barcodes and QR codes are rendered with ZXing
 * in code(). scan() expects a CertActivity to start. assertOpensNothing() expects no new dialog
 * and no activity. The tests show that once a cert has been opened, further frames open nothing
 * until the activity is paused and resumed, and that an open not-found dialog holds lookups. With
 * the OCR switch on, the text path replaces barcode reading.
 */
package com.brimenia.certverification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.Switch;

import com.brimenia.certverification.helpers.Helpers;
import com.brimenia.certverification.models.CertDetails;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import barcode.Barcode;
import camera.CameraSource;

import java.util.Arrays;

/** Issue 11: the scanner reads a cert number from a barcode, a QR code or a label's text and opens the cert. */
@RunWith(RobolectricTestRunner.class)
public class ScannerTest {

    @Before
    public void setUp() {
        TestSupport.startBackend();
        Camera.CameraInfo rear = new Camera.CameraInfo();
        rear.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Without a back-facing camera info entry at index 0 the scanner would have no rear camera
        // to open.
        ShadowCamera.addCameraInfo(0, rear);
    }

    @Test
    public void scannerButtonAsksForCameraAndOpensScannerOnceGranted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.scannerButton).performClick();
        // Without the camera permission the first click only requests it and opens no scanner.
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records the permission request as a started activity; it is drained here so
        // that the null check below sees nothing else.
        shadowOf(main).getNextStartedActivity(); // the system's permission dialog
        assertNull(shadowOf(main).getNextStartedActivity());

        // Granting through the activity's own callback opens the scanner.
        main.onRequestPermissionsResult(Helpers.CAMERA_PERMISSION_REQUEST_CODE, new String[]{Manifest.permission.CAMERA},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(ScannerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // Once the permission is already granted, a click opens the scanner straight away, with no
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.scannerButton).performClick();
        assertEquals(ScannerActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void qrAndPlainBarcodeFramesOpenTheirCertOncePerDetection() throws Exception {
        ActivityController<ScannerActivity> scanner = Robolectric.buildActivity(ScannerActivity.class).setup();
        assertEquals("12345678", scan(code("https://www.certsite.example/cert/12345678.html", BarcodeFormat.QR_CODE), null));
        // After a cert has opened, this frame with a different cert opens nothing; only after the
        // pause and resume below does scanning open a cert again.
        assertOpensNothing(code("https://www.certsite.example/cert/23456789", BarcodeFormat.QR_CODE), null);

        scanner.pause().resume();
        assertEquals("23456789", scan(code("23456789", BarcodeFormat.CODE_128), null));

        // an unknown cert: the dialog holds further lookups until it is closed
        scanner.pause().resume();
        CameraSource.getActive().submitFrame(code("99999999", BarcodeFormat.CODE_128), null);
        // The progress dialog is the latest dialog at first, so the wait continues until an alert
        // that is not a progress dialog replaces it.
        TestSupport.waitFor("the not-found dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        AlertDialog notFound = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.invalid_cert_title), shadowOf(notFound).getTitle());
        // While the not-found dialog is open, even a valid cert's frame starts no lookup.
        assertOpensNothing(code("12345678", BarcodeFormat.CODE_128), null);
        notFound.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Closing the dialog alone, without pause and resume, lets the next frame open its cert.
        assertEquals("12345678", scan(code("12345678", BarcodeFormat.CODE_128), null));
    }

    @Test
    public void ocrLineOpensItsCertOncePerDetection() throws Exception {
        ActivityController<ScannerActivity> scanner = Robolectric.buildActivity(ScannerActivity.class).setup();
        ((Switch) scanner.get().findViewById(R.id.ocrSwitch)).setChecked(true);
        // With OCR on, a barcode image alone opens nothing.
        assertOpensNothing(code("23456789", BarcodeFormat.CODE_128), null);
        // The cert number is taken from the recognised label text, which here has a grade line
        // above and a prefix before the slash.
        assertEquals("12345678", scan(null, "PCGS MS65\n7296.65/12345678"));

        scanner.pause().resume();
        assertEquals("23456789", scan(null, "23456789"));
        // The same text again in the same detection opens nothing.
        assertOpensNothing(null, "23456789");
    }

    @Test
    public void framesWithNothingReadableOpenNothing() {
        ActivityController<ScannerActivity> scanner = Robolectric.buildActivity(ScannerActivity.class).setup();
        assertOpensNothing(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888), null);
        // Barcodes whose value is null, of either format, must be skipped without a lookup.
        scanner.get().onBarcodeFound(Arrays.asList(new Barcode(null, Barcode.FORMAT_QR_CODE), new Barcode(null, Barcode.FORMAT_CODE_128)));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        ((Switch) scanner.get().findViewById(R.id.ocrSwitch)).setChecked(true);
        // Text with no cert number in it opens nothing.
        assertOpensNothing(null, "GENUINE\nPCGS MS65 LIBERTY");
    }

    /** Feeds a frame (image, text read in it) to the running camera; returns the cert number of the CertActivity it opens. */
    private static String scan(Bitmap frame, String text) {
        // The camera must accept the frame before the activity that it leads to is awaited.
        assertTrue(CameraSource.getActive().submitFrame(frame, text));
        Intent cert = TestSupport.nextStartedActivity();
        assertEquals(CertActivity.class.getName(), cert.getComponent().getClassName());
        return ((CertDetails) cert.getSerializableExtra("certDetails")).getCertInfo().getCertNo();
    }

    /** A lookup shows its progress dialog at once, so no new dialog and no activity means nothing was looked up. */
    private static void assertOpensNothing(Bitmap frame, String text) {
        // Counted before the frame, so any lookup shows up as one more dialog.
        int dialogs = ShadowDialog.getShownDialogs().size();
        assertTrue(CameraSource.getActive().submitFrame(frame, text));
        // Idling runs whatever the frame posted to the main thread before the counts are compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static Bitmap code(String text, BarcodeFormat format) throws Exception {
        // QR codes are encoded square at 300 by 300 and linear codes at 300 by 100; the matrix's
        // own size is read back, since the encoder can return a larger one.
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, 300, format == BarcodeFormat.QR_CODE ? 300 : 100);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int i = 0; i < pixels.length; i++) {
            // Pixels are filled row by row: index i maps to x = i % width and y = i / width; with
            // width 300, i = 601 is (1, 2). Set modules are opaque black and the rest opaque
            // white.
            pixels[i] = matrix.get(i % width, i / width) ? 0xFF000000 : 0xFFFFFFFF;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
