package o;

/** The checked exception that {@link getIntakeEndpoint#write} declares. */
public class stopInstancedefault extends Exception {
    public stopInstancedefault(String message) {
        super(message);
    }
}
