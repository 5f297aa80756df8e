/*
 * Supplies fixed colors to the SDK's onboarding screens through the theme interface; some getters
 * return a hex color string, and the rest return null instead of a color.
 */
package com.caldabex.modules.unico;

import com.privora.acessobio_android.onboarding.IAcessoBioTheme;

public class Theme implements IAcessoBioTheme {
  @Override
  public Object getColorBackground() {
    // Returns null rather than a color, as do the text color getters and the bottom-document
    // getters below.
    return null;
  }

  @Override
  public Object getColorBackgroundButtonPopupError() {
    // The popup error button and the take-picture button share this dark background.
    return "#292929";
  }

  @Override
  public Object getColorBackgroundPopupError() {
    return "#FFFFFF";
  }

  @Override
  public Object getColorBackgroundTakePictureButton() {
    return "#292929";
  }

  @Override
  public Object getColorBoxMessage() {
    return "#BFE3FF";
  }

  @Override
  public Object getColorIconTakePictureButton() {
    return "#FFFFFF";
  }

  @Override
  public Object getColorSilhouetteError() {
    return "#ED4D4D";
  }

  @Override
  public Object getColorSilhouetteNeutral() {
    // The neutral, error and success getters give the face silhouette one color for each capture
    // state.
    return "#F2A7C6";
  }

  @Override
  public Object getColorSilhouetteSuccess() {
    return "#42A396";
  }

  @Override
  public Object getColorTextBottomDocument() {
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
  public Object getColorBackgroundBottomDocument() {
    return null;
  }
}
