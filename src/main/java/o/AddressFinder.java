package o;

import android.webkit.WebView;

/** The postal address finder {@link LinkHelper} uses below API 28: the platform's, which every level has. */
final class AddressFinder {
    private AddressFinder() {
    }

    @SuppressWarnings("deprecation")
    static String findAddress(String input) {
        return WebView.findAddress(input);
    }
}
