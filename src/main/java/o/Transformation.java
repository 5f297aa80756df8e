package o;

/** One step of image processing: takes a payload and gives the next ({@link JpegRegionTransformation}). */
public interface Transformation {
    Object apply(Object payload) throws DecodeException;
}
