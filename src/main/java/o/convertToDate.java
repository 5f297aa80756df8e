package o;

import java.io.OutputStream;
import java.util.concurrent.Executor;

/** Records WebView traces: tells whether one runs, starts one with a config, stops it into a stream. */
public abstract class convertToDate {
    public abstract boolean isReady();

    public abstract void applyOptions(convertToLong config);

    public abstract boolean writeTo(OutputStream outputStream, Executor executor);
}
