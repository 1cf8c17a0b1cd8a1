// Stand-in for Fotoapparat's FocusView type.
package io.fotoapparat.view;

public interface FocusView {
}
