// Stand-in for the FaceTec SDK, which no registry serves (a face-scan engine): the members the
// capture SDK calls. It keeps what is set on it, so callers and tests can read it back.
package com.facetec.sdk;

public class FaceTecVocalGuidanceCustomization {
    public enum VocalGuidanceMode { MINIMAL_VOCAL_GUIDANCE, FULL_VOCAL_GUIDANCE, NO_VOCAL_GUIDANCE }

    public VocalGuidanceMode mode = VocalGuidanceMode.MINIMAL_VOCAL_GUIDANCE;
}
