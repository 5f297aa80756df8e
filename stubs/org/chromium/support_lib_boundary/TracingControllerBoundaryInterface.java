// Stand-in for the WebView support library's boundary interface of the same name (org.chromium.support_lib_boundary,
// shipped with androidx.webkit, which is not served): the calls o.TracingWrapper makes on a WebView's tracing controller.
package org.chromium.support_lib_boundary;

import java.io.OutputStream;
import java.util.Collection;
import java.util.concurrent.Executor;

public interface TracingControllerBoundaryInterface {
    boolean isTracing();

    void start(int predefinedCategories, Collection<String> customCategories, int mode);

    boolean stop(OutputStream outputStream, Executor executor);
}
