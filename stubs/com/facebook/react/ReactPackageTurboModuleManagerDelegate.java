// Stand-in for React Native's ReactPackageTurboModuleManagerDelegate (new architecture): the native
// delegate that makes TurboModules from the app's packages. Nothing here runs it.
package com.facebook.react;

import com.facebook.jni.HybridData;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public abstract class ReactPackageTurboModuleManagerDelegate {
    protected ReactPackageTurboModuleManagerDelegate(ReactApplicationContext reactApplicationContext, List<ReactPackage> packages) {
    }

    protected abstract HybridData initHybrid();

    protected void maybeLoadOtherSoLibraries() {
    }

    public abstract static class Builder {
        public abstract ReactPackageTurboModuleManagerDelegate build(ReactApplicationContext context, List<ReactPackage> packages);
    }
}
