package o;

import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface;

/**
 * Hands out the factory of the installed WebView's support-library glue. That glue ships inside a
 * WebView APK, which this build does not have, so the factory lists no features and refuses the
 * objects it would make.
 */
public final class fixupQualifiedNode {
    private static final ProviderFactory FACTORY = new ProviderFactory() {
        @Override
        public String[] getWebViewFeatures() {
            return new String[0];
        }

        @Override
        public TracingControllerBoundaryInterface getTracingController() {
            throw addChildNode.getUnsupportedOperationException();
        }
    };

    private fixupQualifiedNode() {
    }

    public static ProviderFactory getFactory() {
        return FACTORY;
    }

    public interface ProviderFactory {
        String[] getWebViewFeatures();

        TracingControllerBoundaryInterface getTracingController();
    }
}
