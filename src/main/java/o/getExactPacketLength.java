package o;

/**
 * An exception wrapper to notify of exception coming form Executor methods.
 */

public class getExactPacketLength extends RuntimeException {

    /**
     * The message is fixed; the exception passed in is kept as the cause.
     */
    public getExactPacketLength(Exception e) {
        super("An exception was thrown by an Executor", e);
    }
}
