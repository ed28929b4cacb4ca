// Stand-in for a camera preview frame (the device camera is not available here): an image, plus the
// text that the stand-in text recogniser reads from it (there is no OCR engine).
package camera;

import android.graphics.Bitmap;

/**
 * One frame from the camera: the image, and the text shown in it (may be null).
 */
public final class Frame {

    private final Bitmap bitmap;
    private final String text;

    public Frame(Bitmap bitmap, String text) {
        this.bitmap = bitmap;
        this.text = text;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getText() {
        return text;
    }
}
