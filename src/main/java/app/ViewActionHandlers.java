/*
 * Builds a fresh list of workarounds, adding each of two only when its static isRequired check
 * passes.
 */
package app;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the workarounds whose checks pass.
 */
public class ViewActionHandlers {
    private ViewActionHandlers() {
    }

    /**
     * Returns an empty list when neither check passes.
     */
    static List<Workaround> create() {
        List<Workaround> handlers = new ArrayList<>();
        if (CoreWorkaround.isRequired()) {
            handlers.add(new CoreWorkaround());
        }
        if (AdditionalWorkaround.isRequired()) {
            handlers.add(new AdditionalWorkaround());
        }
        return handlers;
    }
}
