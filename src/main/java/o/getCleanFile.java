/*
 * Combines two parent interfaces and adds a finish method returning notifyComplete.
 */
package o;

public interface getCleanFile extends getOptionsWithHardwareConfig, EngineLazyDiskCacheProvider {
  notifyComplete finish();
}
