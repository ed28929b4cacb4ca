// Stand-in for the text recognition sample's listener: told, on the main thread, what
// TextRecognitionProcessor read in a frame.
package textrecognition;

import ocr.OcrResult;

public interface OcrListener {

    void onOcrFound(OcrResult result);
}
