package com.privora.acessobio_android.onboarding;

/**
 * Colours of the camera screens. Each value is a "#RRGGBB" string, a colour resource id or a
 * colour value; null keeps the SDK's default colour.
 */
public interface IAcessoBioTheme {
    Object getColorBackground();
    Object getColorBoxMessage();
    Object getColorTextMessage();
    Object getColorBackgroundPopupError();
    Object getColorTextPopupError();
    Object getColorBackgroundButtonPopupError();
    Object getColorTextButtonPopupError();
    Object getColorBackgroundTakePictureButton();
    Object getColorIconTakePictureButton();
    Object getColorBackgroundBottomDocument();
    Object getColorTextBottomDocument();
    Object getColorSilhouetteSuccess();
    Object getColorSilhouetteError();
    Object getColorSilhouetteNeutral();

    default Object getColorProgressBar() {
        return null;
    }
}
