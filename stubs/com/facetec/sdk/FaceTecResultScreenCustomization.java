// Stand-in for the FaceTec SDK, which no registry serves (a face-scan engine): the members the
// capture SDK calls. It keeps what is set on it, so callers and tests can read it back.
package com.facetec.sdk;

public class FaceTecResultScreenCustomization {
    public boolean showUploadProgressBar = true;
    public int backgroundColors;
    public int foregroundColor;
    public int activityIndicatorColor;
    public int resultAnimationForegroundColor;
}
