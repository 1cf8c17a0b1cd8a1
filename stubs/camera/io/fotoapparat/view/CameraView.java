// Stand-in for Fotoapparat's CameraView (no camera device here): a plain view the camera draws into.
package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * No preview ever appears here, unlike in Fotoapparat.
 */
public class CameraView extends FrameLayout {
    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
