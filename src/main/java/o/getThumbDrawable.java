package o;

/** The Exif metadata that an image packet ({@link setCollapsible}) carries; only handed on. */
public interface getThumbDrawable {
}
