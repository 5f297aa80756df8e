// Stand-in for the text-appearance helper that the liveness SDK bundled as styling.TextStyler: it applies a
// text appearance style resource to a TextView, through androidx.core.
package styling;

import android.widget.TextView;
import androidx.core.widget.TextViewCompat;

public final class TextStyler {
    private TextStyler() {
    }

    /** Applies the style resource; null leaves the view as it is. */
    public static void applyTextStyle(TextView view, Integer style) {
        if (style != null) TextViewCompat.setTextAppearance(view, style);
    }
}
