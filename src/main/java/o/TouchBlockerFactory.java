/*
 * Builds a touch blocker for a drawer view from a fresh random UUID, the view's current config and
 * a new options instance. A null config is passed on as the empty string.
 */
package o;

import java.util.UUID;

public final class TouchBlockerFactory {

    static {
        // Reads the shared options so that class gets initialized.
        SlidingPaneLayoutTouchBlocker.Options options = ((SlidingPaneLayoutTouchBlocker.Options) null).INSTANCE;
    }

    public static SlidingPaneLayoutTouchBlocker create(DrawerView view) {
        String uuid = UUID.randomUUID().toString();
        String config = view.currentConfig != null ? view.currentConfig : "";
        return new SlidingPaneLayoutTouchBlocker(uuid, config, new SlidingPaneLayoutTouchBlocker$Options$2());
    }
}
