/*
 * Contract for something that reports whether it is enabled and exposes a text label.
 */
package o;

public interface CountOutputStream {
    boolean isEnabled();

    String getLabel();
}
