package o;

import android.os.IBinder;

/**
 * A session whose token hands on the binder it was given ({@link BinderHelper}).
 */
public final class Session {
    private Session() {
    }

    public interface Token {
        IBinder getBinder();
    }
}
