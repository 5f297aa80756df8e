package io.unico.sdk.capture;

/**
 * A plain holder of public int and char fields, with no methods or checks. Any code holding a
 * reference can read and overwrite every field. Each field starts at zero or the null character.
 */
public class ResultCamera {
    public int frameCount;
    public char flag;
    public int captureCount;
    public char mode;
    public int index;
    public int retries;
    public int status;
    // the string decoders that use one of these as their loop state read and write these too
    public int position;
    public int start;
    public int first;
    public int second;
    public int firstRow;
    public int secondRow;
    public int firstColumn;
    public int secondColumn;
    public int row1;
    public int row2;
    public int rowA;
    public int rowB;
    public int col2;
    public int colA;
    public int colB;
    /**
     * These fields share names with listener and event names but are plain ints, and nothing in
     * the class ties them to callbacks.
     */
    public int AcessoBioListener;
    public int CameraXBaseActivity;
    public int onErrorAcessoBio;
    public int onSystemChangedTypeCameraTimeoutFaceInference;
    public int onSystemClosedCameraTimeoutSession;
    public int onUserClosedCameraManually;
    public char charA;
    public char charB;
    public char firstChar;
    public char secondChar;
}
