package o;

/** A camera capture callback: told of each completed capture, failed capture and cancelled request; each does nothing here. */
public abstract class getTab {
    public void apply(createVoiceAppSearchIntent result) {
    }

    public void select(setSelected failure) {
    }

    public void clear() {
    }
}
