package o;

/** A request for a capture session: the platform's session configuration it wraps ({@link DeviceSessionCreator}). */
public interface SessionRequest {
    Object getSessionConfiguration();
}
