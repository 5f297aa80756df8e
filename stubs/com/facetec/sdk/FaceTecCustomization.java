// Stand-in for the FaceTec SDK, which no registry serves (a face-scan engine): the members the
// capture SDK calls. It keeps what is set on it, so callers and tests can read it back.
package com.facetec.sdk;

public class FaceTecCustomization {
    public FaceTecOverlayCustomization overlayCustomization = new FaceTecOverlayCustomization();
    public FaceTecResultScreenCustomization resultScreenCustomization = new FaceTecResultScreenCustomization();
    public FaceTecCancelButtonCustomization cancelButtonCustomization = new FaceTecCancelButtonCustomization();
    public FaceTecVocalGuidanceCustomization vocalGuidanceCustomization = new FaceTecVocalGuidanceCustomization();
    public FaceTecFrameCustomization frameCustomization = new FaceTecFrameCustomization();
    public FaceTecOvalCustomization ovalCustomization = new FaceTecOvalCustomization();
    public FaceTecGuidanceCustomization guidanceCustomization = new FaceTecGuidanceCustomization();
    public FaceTecFeedbackCustomization feedbackCustomization = new FaceTecFeedbackCustomization();
}
