// Stand-in for React Native's ViewManager: a native view type that a ReactPackage offers to JS.
package com.facebook.react.uimanager;

public abstract class ViewManager {
    public abstract String getName();
}
