package br.com.renrevio.newarchitecture.modules;

import com.facebook.jni.HybridData;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactPackageTurboModuleManagerDelegate;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.soloader.SoLoader;

import java.util.List;

/**
 * Class responsible to load the TurboModules. This class has native methods and needs a
 * corresponding C++ implementation to work correctly.
 */
public class MainApplicationTurboModuleManagerDelegate
    extends ReactPackageTurboModuleManagerDelegate {

  /**
   * Static, so once the library is loaded, later delegate instances skip loading it again;
   * volatile so every thread sees the update.
   */
  private static volatile boolean sIsSoLibraryLoaded;

  protected MainApplicationTurboModuleManagerDelegate(
      ReactApplicationContext reactApplicationContext, List<ReactPackage> packages) {
    super(reactApplicationContext, packages);
  }

  @Override
  public native HybridData initHybrid();

  native boolean canCreateTurboModule(String moduleName);

  public static class DelegateBuilder extends ReactPackageTurboModuleManagerDelegate.Builder {
    @Override
    public ReactPackageTurboModuleManagerDelegate build(
        ReactApplicationContext reactApplicationContext, List packages) {
      // Goes through createDelegate so a subclass can override it to return its own delegate type.
      return createDelegate(reactApplicationContext, packages);
    }

    protected MainApplicationTurboModuleManagerDelegate createDelegate(
        ReactApplicationContext context, List<ReactPackage> packages) {
      return new MainApplicationTurboModuleManagerDelegate(context, packages);
    }
  }

  @Override
  public void maybeLoadOtherSoLibraries() {
    // If you have any other legacy native modules that require an .so library to be loaded, then
    // you have
    // to load them here.
    synchronized (this) {
      // The check and the load sit in one synchronized block, so this instance never loads the
      // library twice.
      if (!sIsSoLibraryLoaded) {
        SoLoader.loadLibrary("rndiffapp_appmodules");
        // Set only after loadLibrary returns, so a load that throws is tried again on the next
        // call.
        sIsSoLibraryLoaded = true;
      }
    }
  }
}
