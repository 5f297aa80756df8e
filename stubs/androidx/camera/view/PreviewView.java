// Stand-in for CameraX's PreviewView (androidx.camera:camera-view, not served by Maven Central): the view
// that shows the camera preview. Without a camera it is an empty frame.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the frames of a bound preview; with no camera none arrive. */
    public Preview.SurfaceProvider getSurfaceProvider() {
        return request -> {
        };
    }
}
