// Stand-in for React Native's DeviceEventManagerModule: its RCTDeviceEventEmitter sends events to JS.
// There is no JS here: ReactContext records each emitted event (see ReactContext.getEmittedEvents).
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
