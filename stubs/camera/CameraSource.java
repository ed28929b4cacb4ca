// Stand-in for the camera source of the camera/vision samples (a camera is a device; there is none here).
//
// A CameraSource is started by CameraSourcePreview.start and stopped by CameraSourcePreview.stop.
// While started it delivers each frame it is given to its processor, on the submitting thread:
//
//     CameraSource.getActive().submitFrame(bitmap, null);            // a barcode in the image
//     CameraSource.getActive().submitFrame(bitmap, "1/2345678");     // text the recogniser reads
//
// getActive() is the source that was started last and is still running (null when no camera runs).
package camera;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.IOException;

public class CameraSource {

    private static volatile CameraSource active;

    private volatile FrameProcessor processor;
    private volatile boolean running;
    private volatile boolean released;

    /**
     * @param activity the activity the camera serves (the stand-in needs nothing from it)
     */
    public CameraSource(Activity activity) {
    }

    /**
     * The source that was started last and is still running, or null when no camera runs.
     */
    public static CameraSource getActive() {
        return active;
    }

    /**
     * Attaches the processor that receives the frames; the previous one is stopped.
     */
    public synchronized void setProcessor(FrameProcessor processor) {
        if (this.processor != null && this.processor != processor) {
            this.processor.stop();
        }
        this.processor = processor;
    }

    /**
     * Opens the camera. Throws IOException when this source was released.
     */
    public synchronized void start() throws IOException {
        if (released) {
            throw new IOException("Camera source was released");
        }
        running = true;
        active = this;
    }

    /**
     * Closes the camera; frames are no longer delivered until the next start.
     */
    public synchronized void stop() {
        running = false;
        if (active == this) {
            active = null;
        }
    }

    /**
     * Stops the camera and the processor for good.
     */
    public synchronized void release() {
        stop();
        released = true;
        if (processor != null) {
            processor.stop();
            processor = null;
        }
    }

    /**
     * Simulates the camera producing a frame: hands it to the processor on this thread.
     *
     * @param frame the image seen by the camera
     * @param text  the text shown in the image, read by the stand-in text recogniser (may be null)
     * @return false when the camera is not running or has no processor (the frame is dropped)
     */
    public boolean submitFrame(Bitmap frame, String text) {
        FrameProcessor current = processor;
        if (!running || current == null) {
            return false;
        }
        current.process(new Frame(frame, text));
        return true;
    }
}
