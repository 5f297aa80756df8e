/*
 * Records once, at construction, whether the preferences provider supports the overflow-icon
 * feature and the UI provider supports the menu or overlay-mode feature, then closes a given list
 * of deferrable surfaces only if any of the three holds.
 */
package o;

import java.util.List;

public class DeferrableSurfaces {
    private final boolean menuSupported;
    private final boolean overflowIconSupported;
    private final boolean overlayModeSupported;

    public DeferrableSurfaces(CapabilityProvider uiComp, CapabilityProvider prefs) {
        this.overflowIconSupported = prefs.supports(OverflowIconFeature.class);
        this.menuSupported = uiComp.supports(MenuFeature.class);
        this.overlayModeSupported = uiComp.supports(OverlayModeFeature.class);
    }

    public boolean hasDeferrableSurfaces() {
        return this.overflowIconSupported || this.menuSupported || this.overlayModeSupported;
    }

    public void closeDeferrableSurfaces(List<DeferrableSurface> list) {
        // With no supported feature or a null list nothing is closed and nothing is logged, while
        // an empty list still writes the debug line.
        if (hasDeferrableSurfaces() && list != null) {
            for (DeferrableSurface deferrableSurface : list) {
                deferrableSurface.close();
            }
            Logger.debug("ForceCloseDeferrableSurface", "deferrableSurface closed");
        }
    }
}
