// Stand-in for the FaceTec SDK, which no registry serves (a face-scan engine): the members the
// capture SDK calls. It keeps what is set on it, so callers and tests can read it back.
package com.facetec.sdk;

public class FaceTecFrameCustomization {
    public int borderWidth = 1;
    public int borderColor;
    public int backgroundColor;
}
