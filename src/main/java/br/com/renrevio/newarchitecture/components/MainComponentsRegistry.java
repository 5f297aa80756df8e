/*
 * Loads the fabricjni native library once, when the class is first initialized. Each instance is
 * then built through create, which passes the given ComponentFactory to the native initHybrid and
 * keeps the HybridData it returns.
 */
package br.com.renrevio.newarchitecture.components;

import com.facebook.jni.HybridData;
import com.facebook.react.fabric.ComponentFactory;
import com.facebook.soloader.SoLoader;

/**
 * Acts as a registry for custom Fabric components in the app.
 */
public class MainComponentsRegistry {
  static {
    SoLoader.loadLibrary("fabricjni");
  }

  private final HybridData mHybridData;

  private native HybridData initHybrid(ComponentFactory componentFactory);

  private MainComponentsRegistry(ComponentFactory componentFactory) {
    mHybridData = initHybrid(componentFactory);
  }

  public static MainComponentsRegistry create(ComponentFactory componentFactory) {
    return new MainComponentsRegistry(componentFactory);
  }
}
