package o;

import java.io.IOException;

/** Input that a reader cannot parse ({@link captureEndValues#checkArgument}). */
public class setScrimColor extends IOException {
    private setScrimColor(String message, Throwable cause) {
        super(message, cause);
    }

    public static setScrimColor create(String message, Throwable cause) {
        return new setScrimColor(message, cause);
    }
}
