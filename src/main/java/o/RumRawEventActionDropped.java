/*
 * Callback taking fatal and non-fatal flags when dropped; may throw IOException.
 */
package o;

import java.io.IOException;

public interface RumRawEventActionDropped {
    void onDropped(boolean hadFatal, boolean hadNonFatal) throws IOException;
}
