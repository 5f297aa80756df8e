package o;

import android.util.Size;

/** The sizes that bound each size class of a camera's surfaces ({@link cancelPositionAnimator#chooseConfig}). */
public interface applyThumbTint {
    Size getVga();

    Size getPreview();

    Size getRecord();
}
