/*
 * Adapts WebView tracing to either the platform TracingController or the support-library boundary
 * controller, chosen by what addChildNode.TRACING_CONTROLLER_BASIC_USAGE reports. Each method
 * repeats the same framework-first check and fetches the matching controller lazily through its
 * getter. isReady reports whether tracing is active, and applyOptions starts tracing from a
 * convertToLong config. writeTo stops tracing and streams the trace to an OutputStream on the
 * given executor. When neither backend is supported, each call throws.
 */
package o;

import android.webkit.TracingConfig;
import android.webkit.TracingController;

import java.io.OutputStream;
import java.util.concurrent.Executor;

import org.chromium.support_lib_boundary.TracingControllerBoundaryInterface;

public class TracingWrapper extends convertToDate {
    private TracingController frameworkController;
    private TracingControllerBoundaryInterface supportController;

    /**
     * The constructor fails at once when neither backend is supported, so an instance only exists
     * where one of them works.
     */
    public TracingWrapper() {
        if (addChildNode.TRACING_CONTROLLER_BASIC_USAGE.isSupportedByFramework()) {
            this.frameworkController = TracingController.getInstance();
            this.supportController = null;
        } else if (addChildNode.TRACING_CONTROLLER_BASIC_USAGE.isSupportedByWebView()) {
            this.frameworkController = null;
            this.supportController = fixupQualifiedNode.getFactory().getTracingController();
        } else {
            throw addChildNode.getUnsupportedOperationException();
        }
    }

    private TracingController getPlatformController() {
        TracingController tracingController = this.frameworkController;
        if (tracingController != null) {
            return tracingController;
        }
        TracingController tracingController2 = TracingController.getInstance();
        this.frameworkController = tracingController2;
        return tracingController2;
    }

    private TracingControllerBoundaryInterface getSupportController() {
        if (this.supportController == null) {
            this.supportController = fixupQualifiedNode.getFactory().getTracingController();
        }
        return this.supportController;
    }

    @Override // o.convertToDate
    public boolean isReady() {
        if (addChildNode.TRACING_CONTROLLER_BASIC_USAGE.isSupportedByFramework()) {
            return getPlatformController().isTracing();
        }
        if (addChildNode.TRACING_CONTROLLER_BASIC_USAGE.isSupportedByWebView()) {
            return getSupportController().isTracing();
        }
        throw addChildNode.getUnsupportedOperationException();
    }

    @Override // o.convertToDate
    public void applyOptions(convertToLong optionsBoundaryInterface) {
        // The null check runs before backend selection, so a null config throws
        // IllegalArgumentException even where tracing is unsupported.
        if (optionsBoundaryInterface == null) {
            throw new IllegalArgumentException("Tracing config must be non null");
        } else if (addChildNode.TRACING_CONTROLLER_BASIC_USAGE.isSupportedByFramework()) {
            // getType and getNames are both added as category sets and getLevel becomes the
            // tracing mode, matching the argument order of the boundary start call.
            getPlatformController().start(new TracingConfig.Builder().addCategories(optionsBoundaryInterface.getType()).addCategories(optionsBoundaryInterface.getNames()).setTracingMode(optionsBoundaryInterface.getLevel()).build());
        } else if (addChildNode.TRACING_CONTROLLER_BASIC_USAGE.isSupportedByWebView()) {
            getSupportController().start(optionsBoundaryInterface.getType(), optionsBoundaryInterface.getNames(), optionsBoundaryInterface.getLevel());
        } else {
            throw addChildNode.getUnsupportedOperationException();
        }
    }

    @Override // o.convertToDate
    public boolean writeTo(OutputStream outputStream, Executor executor) {
        if (addChildNode.TRACING_CONTROLLER_BASIC_USAGE.isSupportedByFramework()) {
            return getPlatformController().stop(outputStream, executor);
        }
        if (addChildNode.TRACING_CONTROLLER_BASIC_USAGE.isSupportedByWebView()) {
            return getSupportController().stop(outputStream, executor);
        }
        throw addChildNode.getUnsupportedOperationException();
    }
}
