// Stand-in for Fotoapparat's CameraConfiguration and its builder (the members the app sets).
package io.fotoapparat.configuration;

import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.preview.FrameProcessor;
import kotlin.jvm.functions.Function1;

public final class CameraConfiguration {
    public final Function1<Iterable<? extends FocusMode>, FocusMode> focusMode;
    public final FrameProcessor frameProcessor;

    CameraConfiguration(Function1<Iterable<? extends FocusMode>, FocusMode> focusMode, FrameProcessor frameProcessor) {
        this.focusMode = focusMode;
        this.frameProcessor = frameProcessor;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Function1<Iterable<? extends FocusMode>, FocusMode> focusMode;
        private FrameProcessor frameProcessor;

        public Builder focusMode(Function1<Iterable<? extends FocusMode>, FocusMode> selector) {
            this.focusMode = selector;
            return this;
        }

        public Builder frameProcessor(FrameProcessor processor) {
            this.frameProcessor = processor;
            return this;
        }

        /**
         * Members that are never set stay null here, while Fotoapparat's configuration starts from
         * default selectors.
         */
        public CameraConfiguration build() {
            return new CameraConfiguration(focusMode, frameProcessor);
        }
    }
}
