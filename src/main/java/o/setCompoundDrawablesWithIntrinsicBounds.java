package o;

import android.graphics.PointF;

/** Turns a point on a view into a point on the camera sensor's frame ({@link Camera2ConfigDefaultProvider}). */
public abstract class setCompoundDrawablesWithIntrinsicBounds {
    public abstract PointF mapPoint(float x, float y);
}
