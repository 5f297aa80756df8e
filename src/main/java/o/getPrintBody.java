package o;

/** Something that is on or off ({@link getMethod}). */
public interface getPrintBody {
    boolean isEnabled();
}
