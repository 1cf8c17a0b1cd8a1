// Stand-in for Fotoapparat's FrameProcessor.
package io.fotoapparat.preview;

public interface FrameProcessor {
    void process(Frame frame);
}
