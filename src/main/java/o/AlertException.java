package o;

import java.io.IOException;

/** A fatal TLS alert: the alert description (e.g. 50, decode_error) ends the exchange. */
public class AlertException extends IOException {
    private final short alertDescription;

    public AlertException(short alertDescription) {
        super("fatal alert " + alertDescription);
        this.alertDescription = alertDescription;
    }

    public short getAlertDescription() {
        return alertDescription;
    }
}
