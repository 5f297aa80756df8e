/*
 * Holds a width, a height and a private Bounds copy, all set once in the constructor and read
 * through getters. getBoundsSize returns that copy's size.
 */
package o;

public class SizedElement extends BaseElement {
    private int height;

    private int width;

    public Bounds getBounds() {
        return bounds;
    }

    private Bounds bounds;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getBoundsSize() {
        return bounds.size();
    }

    public SizedElement(int width, int height, Bounds bounds) {
        super(false, null);

        this.width = width;
        this.height = height;
        // 保存一份副本，而不是直接引用传入的对象
        this.bounds = new Bounds(bounds);
    }
}
