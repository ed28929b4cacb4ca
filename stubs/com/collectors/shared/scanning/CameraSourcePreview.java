// Stand-in for the camera preview view of the scanning samples: a FrameLayout that starts and stops a
// stand-in camera.CameraSource (there is no camera surface to show).
package com.collectors.shared.scanning;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import camera.CameraSource;

import java.io.IOException;

public class CameraSourcePreview extends FrameLayout {

    private CameraSource cameraSource;

    public CameraSourcePreview(Context context) {
        this(context, null);
    }

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Starts the given camera source (a previously started different one is stopped). A null source
     * just stops the preview.
     *
     * @throws IOException when the camera cannot be opened
     */
    public void start(CameraSource cameraSource) throws IOException {
        if (cameraSource == null) {
            stop();
            return;
        }
        if (this.cameraSource != null && this.cameraSource != cameraSource) {
            this.cameraSource.stop();
        }
        this.cameraSource = cameraSource;
        cameraSource.start();
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }
}
