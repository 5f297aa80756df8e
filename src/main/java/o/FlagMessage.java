/*
 * Protocol message carrying one boolean flag, fixed at construction.
 */
package o;

public class FlagMessage implements ProtocolMessage {
    boolean enabled;

    public boolean isEnabled() {
        return this.enabled;
    }

    public FlagMessage(boolean isEnabled) {
        this.enabled = isEnabled;
    }
}
