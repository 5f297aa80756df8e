// Stand-in for React Native's fabric ComponentFactory (new architecture): the registry of native components.
package com.facebook.react.fabric;

public class ComponentFactory {
}
