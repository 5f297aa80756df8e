/*
 * Adapts results from the sandwich ResultListener interface to React Native promises.
 * getResultListener wraps a promise so that a success map is converted to a WritableMap and
 * resolved, while errors go through rejectWithError. Rejections carry a message made of two error
 * fields joined by a newline.
 */
package com.reactlibrary;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.WritableMap;

import io.qonversion.sandwich.ResultListener;
import io.qonversion.sandwich.SandwichError;

import java.util.Map;

public class Utils {

    static ResultListener getResultListener(final Promise promise) {
        return new ResultListener() {
            @Override
            public void onSuccess(Map<String, ?> result) {
                WritableMap resultMap = EntitiesConverter.convertMapToWritableMap(result);
                promise.resolve(resultMap);
            }

            @Override
            public void onError(SandwichError error) {
                Utils.rejectWithError(error, promise);
            }
        };
    }

    static void rejectWithError(SandwichError error, final Promise promise) {
        rejectWithError(error, promise, null);
    }

    static void rejectWithError(SandwichError error, final Promise promise, String message) {
        String detailedMessage = error.DHINXF0HSSLSGNR() + "\n" + error.Z4K9SJMC9DD3EH5();

        // A caller-supplied message becomes the reject code; otherwise the error's own field is
        // used.
        if (message != null) {
            promise.reject(message, detailedMessage);
        } else {
            promise.reject(error.NEJ1SK1WXIGI7EY(), detailedMessage);
        }
    }

}
