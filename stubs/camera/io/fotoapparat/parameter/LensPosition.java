// Stand-in for Fotoapparat's LensPosition values.
package io.fotoapparat.parameter;

/**
 * Fotoapparat also has an External lens position.
 */
public enum LensPosition {
    Back, Front
}
