// Stand-in for the FaceTec SDK, which no registry serves (a face-scan engine): the members the
// capture SDK calls. It keeps what is set on it, so callers and tests can read it back.
package com.facetec.sdk;

public class FaceTecGuidanceCustomization {
    public int backgroundColors;
    public int foregroundColor;
    public int retryScreenHeaderTextColor;
    public int retryScreenSubtextTextColor;
    public int readyScreenHeaderTextColor;
    public int readyScreenSubtextTextColor;
    public int retryScreenImageBorderColor;
    public int buttonBorderColor;
    public int buttonBackgroundNormalColor;
    public int buttonBackgroundHighlightColor;
    public int buttonBackgroundDisabledColor;
    public int buttonTextNormalColor;
    public int buttonTextHighlightColor;
    public int buttonTextDisabledColor;
}
