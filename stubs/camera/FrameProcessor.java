// Stand-in for the frame processor interface of the camera/vision samples: what a CameraSource hands
// each frame to.
package camera;

/**
 * Receives camera frames. process runs on the thread the frame was submitted from; results are
 * reported to listeners on the main thread.
 */
public interface FrameProcessor {

    void process(Frame frame);

    /** The processor is detached from its camera; it reports nothing more. */
    void stop();
}
