/*
 * Abstract callback that receives a string and a Bundle for each event.
 */
package o;

import android.os.Bundle;

public abstract class createImageButton {
    public abstract void onEvent(String string, Bundle bundle);
}
