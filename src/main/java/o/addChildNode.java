package o;

import android.os.Build;

import java.util.Arrays;

/**
 * WebView features that the WebView wrappers in o check before they call the platform or the
 * installed WebView: a feature is supported by the framework from its API level on, and by the
 * WebView when the WebView's support-library glue lists its name.
 */
public final class addChildNode {
    public static final Feature TRACING_CONTROLLER_BASIC_USAGE =
            new Feature("TRACING_CONTROLLER_BASIC_USAGE", Build.VERSION_CODES.P);

    private addChildNode() {
    }

    public static UnsupportedOperationException getUnsupportedOperationException() {
        return new UnsupportedOperationException(
                "This method is not supported by the current version of the framework and the current WebView APK");
    }

    public static final class Feature {
        private final String name;
        private final int frameworkLevel;

        Feature(String name, int frameworkLevel) {
            this.name = name;
            this.frameworkLevel = frameworkLevel;
        }

        public boolean isSupportedByFramework() {
            return Build.VERSION.SDK_INT >= frameworkLevel;
        }

        public boolean isSupportedByWebView() {
            return Arrays.asList(fixupQualifiedNode.getFactory().getWebViewFeatures()).contains(name);
        }
    }
}
