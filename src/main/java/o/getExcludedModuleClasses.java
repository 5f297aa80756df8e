/*
 * Extends RSAKeyProvider with three boolean state queries and getNetworkInfo.
 */
package o;

public interface getExcludedModuleClasses extends RSAKeyProvider {

    boolean isConnected();

    boolean isMetered();

    boolean available();

    RNAppsFlyerPackage getNetworkInfo();
}
