package o;

import android.os.Bundle;

/** Objects restored from a bundle ({@link initState#CREATOR}). */
public final class mirror {
    private mirror() {
    }

    /** Makes an object from the bundle that it saved itself to. */
    public interface Creator<T> {
        T fromBundle(Bundle bundle);
    }
}
