// Stand-in for the FaceTec SDK, which no registry serves (a face-scan engine): the members the
// capture SDK calls. It keeps what is set on it, so callers and tests can read it back.
package com.facetec.sdk;

public class FaceTecCancelButtonCustomization {
    public enum ButtonLocation { TOP_LEFT, TOP_RIGHT, DISABLED }

    public int customImage;
    private ButtonLocation location = ButtonLocation.TOP_RIGHT;

    public void setLocation(ButtonLocation location) {
        this.location = location;
    }

    public ButtonLocation getLocation() {
        return location;
    }
}
