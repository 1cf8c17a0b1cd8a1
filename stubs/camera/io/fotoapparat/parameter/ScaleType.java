// Stand-in for Fotoapparat's ScaleType.
package io.fotoapparat.parameter;

public enum ScaleType {
    CenterCrop, CenterInside
}
