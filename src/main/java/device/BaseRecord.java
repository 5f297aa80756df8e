package device;

import org.json.JSONObject;

/**
 * A device record: its context and flag, and the JSON it is sent as.
 */
public abstract class BaseRecord {
    private final Context2 context;
    private final boolean flags;

    protected BaseRecord(Context2 context, boolean flags) {
        this.context = context;
        this.flags = flags;
    }

    public Context2 getContext() {
        return context;
    }

    public boolean getFlags() {
        return flags;
    }

    public abstract JSONObject toJson();
}
