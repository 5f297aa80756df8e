package o;

import java.io.IOException;

/** A read that failed with a fatal alert ({@link FailingParts}: 80, internal error). */
public class ReadFailure extends IOException {
    public ReadFailure(short alertDescription) {
        super("fatal alert " + alertDescription);
    }
}
