/*
 * Streams camera frames to either a barcode processor or a text-recognition processor, chosen by a
 * switch, and turns the first cert number either one reports into a lookup through
 * Helpers.showCertIntent while a progress bar shows. Both detector callbacks share the certFound
 * flag: the first hit sets it and later frames are ignored until onResume, the switch or the
 * dismissed cert dialog clears it. onCreate and onResume set the processor and onResume starts the
 * preview. onPause only stops the preview and onDestroy releases the camera source.
 */
package com.brimenia.certverification;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import camera.CameraSource;

import barcodescanning.BarcodeListener;
import barcodescanning.BarcodeProcessor;

import ocr.OcrResult;

import com.collectors.shared.scanning.CameraSourcePreview;
import com.brimenia.certverification.helpers.Helpers;
import com.brimenia.certverification.interfaces.OnCertDataListener;
import com.brimenia.certverification.models.CertDetails;

import textrecognition.OcrListener;
import textrecognition.TextRecognitionProcessor;

import cache.CacheManager;

import barcode.Barcode;

import utils.CertNumberUtils;

import analytics.AnalyticsLogger;

import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Activity responsible for scanning coins
 */
public class ScannerActivity extends AppCompatActivity implements BarcodeListener, OcrListener {
    private static final String TAG = "ScannerActivity";
    private static int CAMERA_PERMISSION_REQUEST_CODE = 1;

    private CacheManager cacheManager;

    private CameraSource cameraSource = null;
    private CameraSourcePreview preview;
    /**
     * These three strings are the keys createCameraSource switches on, so a new mode needs a
     * matching case there.
     */
    private static final String TEXT_RECOGNITION = "Text Recognition";

    private static final String OBJECT_DETECTION_CUSTOM = "Custom Object Detection)";
    private static final String BARCODE_SCANNING = "Barcode Scanning";

    private ProgressBar progressBar;

    private Switch ocrSwitch;
    /**
     * Only the switch listener changes this, and only to barcode scanning or text recognition;
     * onResume rebuilds the processor from it.
     */
    private String selectedModel = BARCODE_SCANNING;
    /**
     * Receiving or failing the cert data leaves this true, so scanning stays paused until the
     * dialog is dismissed, the switch flips or the activity resumes.
     */
    protected boolean certFound = false;

    /**
     * Activity onCreate - setup views
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);

        preview = findViewById(R.id.barcode_scanner);

        progressBar = findViewById(R.id.progressBar);
        ocrSwitch = findViewById(R.id.ocrSwitch);

        cacheManager = BaseApplication.getCacheManager();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(this.getString(R.string.title_activity_scanner));

        new ScannerActivityHelper(this);

        // Only the processor is chosen here; the preview starts in onResume, which Android calls
        // after onCreate.
        createCameraSource(selectedModel);

        ocrSwitch.setOnCheckedChangeListener((compoundButton, isOcr) -> {

            if (isOcr) {
                AnalyticsLogger.logEvent(this, "ocr_toggle");
                selectedModel = TEXT_RECOGNITION;
            } else {
                AnalyticsLogger.logEvent(this, "barcode_toggle");
                selectedModel = BARCODE_SCANNING;
            }

            // The same CameraSource instance is kept and only its processor is replaced, then the
            // preview is restarted so frames reach the new processor.
            createCameraSource(selectedModel);
            startCameraSource();

            // Cleared after the swap so that a result from the newly chosen processor can trigger
            // a lookup.
            certFound = false;
        });

    }

    @Override
    public void onResume() {
        super.onResume();

        Log.d(TAG, "onResume");
        // Cleared so that returning from the cert screen lets the next detected cert start a new
        // lookup.
        certFound = false;
        createCameraSource(selectedModel);
        startCameraSource();
    }

    /**
     * Creates the camera source with the proper image processor
     * @param model
     */
    private void createCameraSource(String model) {
        // If there's no existing cameraSource, create one.
        if (cameraSource == null) {
            // Created once and reused across toggles and resumes; it becomes null again only when
            // starting the preview fails.
            cameraSource = new CameraSource(this);
        }

        try {
            // For example, with selectedModel set to TEXT_RECOGNITION, the source gets a
            // TextRecognitionProcessor whose listener is this activity, so results arrive in
            // onOcrFound.
            switch (model) {
                // No processor is set for this key, so the source keeps whatever processor it
                // already had.
                case OBJECT_DETECTION_CUSTOM:
                    break;
                case TEXT_RECOGNITION:
                    Log.i(TAG, "Using on-device Text recognition Processor");
                    cameraSource.setProcessor(new TextRecognitionProcessor(this, this));
                    break;
                case BARCODE_SCANNING:
                    Log.i(TAG, "Using Barcode Detector Processor");
                    cameraSource.setProcessor(new BarcodeProcessor(this, this));
                    break;
                default:
                    Log.e(TAG, "Unknown model: " + model);
                    break;
            }
        } catch (Exception e) {
            // A failing processor constructor is logged and shown in a toast; the camera source
            // keeps its previous processor.
            Log.e(TAG, "Can not create image processor: " + model, e);
            Toast.makeText(
                            getApplicationContext(),
                            "Can not create image processor: " + e.getMessage(),
                            Toast.LENGTH_LONG)
                    .show();
        }

    }

    /**
     * Calls {@link ScannerActivity#showCert(String)} on the UI thread
     * @param certNumber the cert number to lookup
     */
    private void showCertOnUiThread(String certNumber) {
        // Lets a caller on a non-main thread hand off to showCert, which touches views.
        runOnUiThread(() -> showCert(certNumber));
    }

    /**
     * Shows the progress bar and looks up the cert with {@link Helpers#showCertIntent}
     * @param certNumber the cert number to lookup
     */
    private void showCert(String certNumber) {
        // Stays visible until one of the three listener callbacks below hides it.
        progressBar.setVisibility(View.VISIBLE);
        Helpers.showCertIntent(this, certNumber, "", "", null, new OnCertDataListener() {
            @Override
            public void onCertDataReceived(CertDetails result) {

                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onDialogDismissed() {

                // Of the three callbacks, only this one re-enables scanning.
                certFound = false;
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onCertDataFailed() {

                progressBar.setVisibility(View.GONE);
            }
        });

    }

    // region -- Calls from BarcodeProcessor --

    @Override
    public void onBarcodeFound(List<Barcode> barcodes) {

        // 1. We have found a barcode ?
        if (!certFound) {
            // The barcodes in one frame are examined until the first one with data triggers a
            // lookup.
            for (int i = 0; i < barcodes.size(); i++) {
                // The flag is set before the lookup, so a second usable barcode in the same frame
                // or later frames starts no second lookup.
                Barcode barcode = barcodes.get(i);

                Log.d(TAG, String.valueOf(barcode.getRawValue()));

                String certNumber = null;

                if (barcode.getFormat() == Barcode.FORMAT_QR_CODE && barcode.getRawValue() != null) {

                    certFound = true;
                    AnalyticsLogger.logEvent(this, "cert_qr");

                    // For a QR code the raw value is read as a URI and its last path segment is
                    // used, e.g. "a/b/12345678" gives "12345678" to extractCertNumber.
                    Uri uri = Uri.parse(barcode.getRawValue());
                    certNumber = CertNumberUtils.extractCertNumber(uri.getLastPathSegment());
                } else {

                    // 2. If we have data, show the certificate
                    if (barcode.getRawValue() != null) {

                        certFound = true;
                        Log.d(TAG, barcode.getRawValue());
                        AnalyticsLogger.logEvent(this, "cert_barcode");
                        // Any other format with data is passed whole to extractCertNumber.
                        certNumber = CertNumberUtils.extractCertNumber(barcode.getRawValue());
                    } else {

                        // No data in this barcode, dont show anything.
                        continue;
                    }
                }

                // 3. Show the certificate
                showCert(certNumber);
                // Stops at the first barcode that led to a lookup.
                break;
            }
        }
    }

    // endregion

    // region -- Calls from TextRecognitionProcessor --

    @Override
    public void onOcrFound(OcrResult result) {
        // Blocks, lines and elements are walked in order, and certFound is checked again for each
        // element so a frame triggers at most one lookup.
        if (!certFound) {
            for (OcrResult.TextBlock block : result.getTextBlocks()) {
                for (OcrResult.Line line : block.getLines()) {
                    for (OcrResult.Element element : line.getElements()) {
                        // First rule: the element starts with a digit, holds a "/", and the text
                        // from the first "/" on is at least 7 characters, i.e. the slash plus six
                        // more. Example: "12/3456789" gives "/3456789", length 8, so it matches.
                        if (!certFound && element.getText().contains("/") &&
                                element.getText().substring(element.getText().indexOf("/")).length() >= 7 &&
                                Character.isDigit(element.getText().charAt(0))) {

                            certFound = true;

                            AnalyticsLogger.logEvent(this, "cert_ocr");
                            // Takes everything after the first "/" and drops whitespace; e.g.
                            // "5/123456789" gives "123456789", which the length check below cuts
                            // to "12345678".
                            String certNumber = element.getText().substring(element.getText().indexOf("/") + 1);
                            certNumber = certNumber.replaceAll("\\s+", "");

                            // Trim cert length
                            if (certNumber.length() > 8) {
                                certNumber = certNumber.substring(0, 8);
                            }

                            showCert(certNumber);
                        } else if (!certFound && (element.getText().length() == 7 ||
                                element.getText().length() == 8) && Pattern.matches("^[0-9]*$", element.getText())) {

                            certFound = true;
                            AnalyticsLogger.logEvent(this, "cert_ocr");
                            showCert(element.getText());
                        }
                    }
                }
            }
        }
    }


    // endregion

    private void startCameraSource() {
        // A null source, left by an earlier start failure, means nothing starts here; the
        // createCameraSource call before this builds a new one.
        if (cameraSource != null) {
            try {
                if (preview == null) {
                    Log.d(TAG, "resume: Preview is null");
                }
                preview.start(cameraSource);
            } catch (IOException e) {
                Log.e(TAG, "Unable to start camera source.", e);
                // Released and nulled so that the next createCameraSource builds a fresh source
                // instead of reusing a failed one.
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only the preview stops; the camera source is kept for onResume to reuse.
        preview.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the camera and its processor for good.
        if (cameraSource != null) {
            cameraSource.release();
        }
    }

}
