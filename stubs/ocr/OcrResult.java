// Stand-in for ML Kit's text recognition result (com.google.mlkit.vision.text.Text): text blocks made of
// lines made of elements (words). Filled in by textrecognition.TextRecognitionProcessor.
package ocr;

import java.util.List;

/**
 * Unlike ML Kit's Text, no level here has a bounding box or corner points.
 */
public class OcrResult {

    private final List<TextBlock> textBlocks;

    public OcrResult(List<TextBlock> textBlocks) {
        this.textBlocks = textBlocks;
    }

    public List<TextBlock> getTextBlocks() {
        return textBlocks;
    }

    /** A paragraph of text. */
    public static class TextBlock {

        private final List<Line> lines;

        public TextBlock(List<Line> lines) {
            this.lines = lines;
        }

        public List<Line> getLines() {
            return lines;
        }
    }

    /** One line of a block. */
    public static class Line {

        private final List<Element> elements;

        public Line(List<Element> elements) {
            this.elements = elements;
        }

        public List<Element> getElements() {
            return elements;
        }
    }

    /** One word of a line. */
    public static class Element {

        private final String text;

        public Element(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
