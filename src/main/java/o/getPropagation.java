package o;

/**
 * A track that an extractor's output creates for each stream ({@link captureValues#createSource}); no member of it
 * is called by the files in the build.
 */
public interface getPropagation {
}
