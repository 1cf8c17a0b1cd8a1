// Stand-in for Fotoapparat's preview Frame: NV21 bytes of the given size.
package io.fotoapparat.preview;

import io.fotoapparat.parameter.Resolution;

public final class Frame {
    public final Resolution size;
    public final byte[] image;
    public final int rotation;

    public Frame(Resolution size, byte[] image, int rotation) {
        this.size = size;
        this.image = image;
        this.rotation = rotation;
    }

    public Resolution getSize() {
        return size;
    }

    public byte[] getImage() {
        return image;
    }
}
