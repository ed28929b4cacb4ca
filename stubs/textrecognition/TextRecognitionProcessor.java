// Stand-in for the ML Kit on-device text recognition processor. There is no OCR engine here: the
// recogniser "reads" the text submitted with the frame (camera.Frame.getText()). Blocks are split on
// blank lines, lines on '\n', elements (words) on whitespace. A result with at least one word is
// reported to the OcrListener on the main thread.
package textrecognition;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import camera.Frame;
import camera.FrameProcessor;

import ocr.OcrResult;

import java.util.ArrayList;
import java.util.List;

public class TextRecognitionProcessor implements FrameProcessor {

    private final OcrListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean stopped;

    public TextRecognitionProcessor(Context context, OcrListener listener) {
        this.listener = listener;
    }

    @Override
    public void process(Frame frame) {
        if (stopped || frame.getText() == null) {
            return;
        }
        OcrResult result = recognise(frame.getText());
        // A frame with no words is dropped here, while ML Kit's recognizer reports it as an empty
        // Text.
        if (result.getTextBlocks().isEmpty()) {
            return;
        }
        mainHandler.post(() -> {
            if (!stopped) {
                listener.onOcrFound(result);
            }
        });
    }

    @Override
    public void stop() {
        stopped = true;
    }

    private static OcrResult recognise(String text) {
        List<OcrResult.TextBlock> blocks = new ArrayList<>();
        for (String paragraph : text.split("\\r?\\n\\s*\\r?\\n")) {
            List<OcrResult.Line> lines = new ArrayList<>();
            for (String line : paragraph.split("\\r?\\n")) {
                List<OcrResult.Element> elements = new ArrayList<>();
                for (String word : line.trim().split("\\s+")) {
                    if (!word.isEmpty()) {
                        elements.add(new OcrResult.Element(word));
                    }
                }
                if (!elements.isEmpty()) {
                    lines.add(new OcrResult.Line(elements));
                }
            }
            if (!lines.isEmpty()) {
                blocks.add(new OcrResult.TextBlock(lines));
            }
        }
        return new OcrResult(blocks);
    }
}
