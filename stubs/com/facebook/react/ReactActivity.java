// Stand-in for React Native's ReactActivity: an activity that hosts the main JS component through its
// ReactActivityDelegate.
package com.facebook.react;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public abstract class ReactActivity extends Activity {
    private final ReactActivityDelegate delegate;

    protected ReactActivity() {
        delegate = createReactActivityDelegate();
    }

    protected String getMainComponentName() {
        return null;
    }

    protected ReactActivityDelegate createReactActivityDelegate() {
        return new ReactActivityDelegate(this, getMainComponentName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        delegate.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        delegate.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        delegate.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        delegate.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        delegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        delegate.onNewIntent(intent);
    }

    protected final ReactNativeHost getReactNativeHost() {
        return delegate.getReactNativeHost();
    }

    protected final ReactInstanceManager getReactInstanceManager() {
        return delegate.getReactInstanceManager();
    }
}
