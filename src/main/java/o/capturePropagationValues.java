/*
 * Declares a decoder that reads from a cancel input and returns int results, together with three
 * result constants, setListener, onProgress, flush and isDone, and a type-use marker annotation
 * that is not kept in class files.
 */
package o;

import java.io.IOException;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface capturePropagationValues {
    int RESULT_EOF = -1;
    int RESULT_NONE = 0;
    int RESULT_SUCCESS = 1;

    int decode(cancel input, getInterpolator decodeOptions) throws IOException;

    void flush();

    void onProgress(long position, long time);

    void setListener(captureValues listener);

    boolean isDone(cancel input) throws IOException;

    @Documented
    @Retention(RetentionPolicy.SOURCE)
    @java.lang.annotation.Target(ElementType.TYPE_USE)
    @interface TypeUseMarker {
    }
}
