/*
 * Supplies an IAcessoBioTheme in which each of the fourteen colour getters it overrides returns
 * null. They cover the error popup, the take-picture button, the message box and text, the
 * neutral, success and error silhouettes, the screen background and the bottom-document background
 * and text. It holds no state, so one instance can serve every caller.
 */
package io.unico.sdk.capture;

import com.privora.acessobio_android.onboarding.IAcessoBioTheme;

public final class EmptyAcessoBioTheme implements IAcessoBioTheme {
    @Override
    public Object getColorBackgroundButtonPopupError() {
        // Each return type is Object, so null is a legal value for every slot; no default colour
        // is set here.
        return null;
    }

    @Override
    public Object getColorBackgroundPopupError() {
        return null;
    }

    @Override
    public Object getColorBackgroundTakePictureButton() {
        return null;
    }

    @Override
    public Object getColorBoxMessage() {
        return null;
    }

    @Override
    public Object getColorIconTakePictureButton() {
        return null;
    }

    @Override
    public Object getColorSilhouetteError() {
        return null;
    }

    @Override
    public Object getColorSilhouetteNeutral() {
        return null;
    }

    @Override
    public Object getColorSilhouetteSuccess() {
        return null;
    }

    @Override
    public Object getColorTextButtonPopupError() {
        return null;
    }

    @Override
    public Object getColorTextMessage() {
        return null;
    }

    @Override
    public Object getColorTextPopupError() {
        return null;
    }

    @Override
    public Object getColorBackground() {
        return null;
    }

    @Override
    public Object getColorBackgroundBottomDocument() {
        return null;
    }

    @Override
    public Object getColorTextBottomDocument() {
        return null;
    }
}
