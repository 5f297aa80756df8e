package o;

/** A payload, batch or signature that an {@link UploadHandler} cannot encode or verify. */
public class UploadException extends Exception {
}
