/*
 * Records a View's edges and rotation when capture is called; width and height come from those
 * edges, for example left 10 and right 60 give a width of 50.
 */
package o;

import android.view.View;

public class ViewBounds
{
    public int left;
    public int top;
    public int right;
    public int bottom;
    public float rotation;

    public void capture(View view)
    {
        left = view.getLeft();
        top = view.getTop();
        right = view.getRight();
        bottom = view.getBottom();
        rotation = view.getRotation();
    }

    public int width()
    {
        return right - left;
    }

    public int height()
    {
        return bottom - top;
    }
}
