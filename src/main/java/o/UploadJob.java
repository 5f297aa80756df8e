package o;

/** A value that {@link UploadHandler} takes or gives; nothing here reads into it. */
public interface UploadJob {
}
