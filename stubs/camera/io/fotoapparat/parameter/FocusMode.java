// Stand-in for Fotoapparat's FocusMode values.
package io.fotoapparat.parameter;

/**
 * Fotoapparat has more focus modes than these three.
 */
public enum FocusMode {
    ContinuousFocusPicture, Auto, Fixed
}
