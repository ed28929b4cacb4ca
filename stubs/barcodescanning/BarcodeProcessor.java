// Stand-in for the ML Kit barcode scanning processor: decodes each camera frame with ZXing
// (com.google.zxing:core) and reports what it found to its BarcodeListener on the main thread.
package barcodescanning;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import barcode.Barcode;
import camera.Frame;
import camera.FrameProcessor;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class BarcodeProcessor implements FrameProcessor {

    private final BarcodeListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private volatile boolean stopped;

    public BarcodeProcessor(Context context, BarcodeListener listener) {
        this.listener = listener;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
    }

    @Override
    public void process(Frame frame) {
        Bitmap bitmap = frame.getBitmap();
        if (stopped || bitmap == null) {
            return;
        }
        Result result = decode(bitmap);
        if (result == null) {
            return;
        }
        // ZXing's MultiFormatReader decodes at most one barcode per frame, so this list always
        // holds a single barcode, while ML Kit's barcode scanner can report several barcodes found
        // in one image.
        List<Barcode> barcodes = Collections.singletonList(
                new Barcode(result.getText(), toFormat(result.getBarcodeFormat())));
        mainHandler.post(() -> {
            if (!stopped) {
                listener.onBarcodeFound(barcodes);
            }
        });
    }

    @Override
    public void stop() {
        stopped = true;
    }

    private Result decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        synchronized (reader) {
            try {
                return reader.decodeWithState(image);
            } catch (ReaderException e) {
                return null;
            } finally {
                reader.reset();
            }
        }
    }

    private static int toFormat(BarcodeFormat format) {
        switch (format) {
            case CODE_128: return Barcode.FORMAT_CODE_128;
            case CODE_39: return Barcode.FORMAT_CODE_39;
            case CODE_93: return Barcode.FORMAT_CODE_93;
            case CODABAR: return Barcode.FORMAT_CODABAR;
            case DATA_MATRIX: return Barcode.FORMAT_DATA_MATRIX;
            case EAN_13: return Barcode.FORMAT_EAN_13;
            case EAN_8: return Barcode.FORMAT_EAN_8;
            case ITF: return Barcode.FORMAT_ITF;
            case QR_CODE: return Barcode.FORMAT_QR_CODE;
            case UPC_A: return Barcode.FORMAT_UPC_A;
            case UPC_E: return Barcode.FORMAT_UPC_E;
            case PDF_417: return Barcode.FORMAT_PDF417;
            case AZTEC: return Barcode.FORMAT_AZTEC;
            default: return Barcode.FORMAT_UNKNOWN;
        }
    }
}
