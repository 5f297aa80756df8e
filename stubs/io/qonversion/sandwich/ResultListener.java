// Stand-in for Qonversion's sandwich ResultListener: receives a call's result map or its error.
package io.qonversion.sandwich;

import java.util.Map;

public interface ResultListener {
    void onSuccess(Map<String, ?> result);

    void onError(SandwichError error);
}
