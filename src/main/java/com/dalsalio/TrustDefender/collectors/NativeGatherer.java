/*
 * Wraps a native helper behind a lazily created singleton. Each native call runs only after the
 * library has loaded, and any Throwable becomes a logged error plus a fallback value: null, an
 * empty string, 0 or -1. Callers first run initialize or initWithFileScan. The volatile
 * nativeLoaded flag, set under loadLock, then gates every other call, and release finalises the
 * helper and clears the flag. Several methods check the thread's interrupt status after the native
 * call and throw InterruptedException, so a long collection run can be abandoned between native
 * calls.
 */
package com.dalsalio.TrustDefender.collectors;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import javax.annotation.Nullable;

import annotations.NonNull;

/**
 * Gathers information using native code.
 */
public class NativeGatherer {
  private static final String LOG_TAG = Logger.tagFor(NativeGatherer.class);
  private static final String NATIVE_CODE_LABEL = "Native code:";
  private static final String INTERRUPT_MESSAGE = "Thread interrupt detected, throwing";

  /**
   * Serialises initialize and release on this instance, so the helper is never initialised twice
   * at once or finalised in the middle of a load. It is separate from INSTANCE_LOCK, which guards
   * only singleton creation.
   */
  private final Lock loadLock = new ReentrantLock();

  /**
   * Volatile so the double-checked locking in getInstance hands other threads a fully constructed
   * object.
   */
  private static volatile NativeGatherer instance = null;
  private static final Lock INSTANCE_LOCK = new ReentrantLock();

  /**
   * Native Library load status
   */
  public volatile boolean nativeLoaded = false;

  /**
   * Set to true only inside initWithFileScan when a failed load is followed by a matching file
   * listing. Nothing shown resets it, including release.
   */
  private boolean suspiciousFilesFound = false;

  private final NativeGathererHelper helper;

  private NativeGatherer() {
    helper = new NativeGathererHelper();
  }

  /**
   * Load the native libraries
   *
   * @return true if the load succeeded false otherwise
   */
  public boolean initialize(String name, String key1, boolean secret1, boolean enableLogs) {
    // Lock-free fast path. Because the flag is volatile, a true read here reflects a completed
    // successful load by any thread.
    if (nativeLoaded) {
      return true;
    }

    try {
      loadLock.lock();

      // Re-check after acquiring the lock: another thread may have finished loading while this one
      // waited, and calling helper.initialize again is avoided.
      if (nativeLoaded) {
        return true;
      }

      try {
        // The helper's own return value becomes the flag. A false result leaves the library
        // unloaded, so a later initialize call retries.
        nativeLoaded = helper.initialize(name, key1, secret1, enableLogs);
      } catch (UnsatisfiedLinkError xx) {
        // A missing library or symbol surfaces as UnsatisfiedLinkError and is logged. Any other
        // Throwable is swallowed without a log, and both leave the flag false.
        Logger.Errors.error(LOG_TAG, NATIVE_CODE_LABEL, xx);
        nativeLoaded = false;
      } catch (Throwable t) {
        nativeLoaded = false;
      }
    } finally {
      loadLock.unlock();
    }

    return nativeLoaded;
  }

  /**
   * Initialise the native library; if that fails, look for files named after the library in the
   * library directory
   *
   * @return true if the load succeeded false otherwise
   */
  public boolean initWithFileScan(
      @NonNull AppContextWrapper ctx, @NonNull String name, boolean secret1, boolean key1) {
    String homeDir = ctx.context.getFilesDir().getAbsolutePath();
    String simLibDir = (new BuildInfo.Sdk(ctx)).getLibraryDir();

    // Arguments shift position here: the files-directory path goes to initialize's name parameter,
    // this method's name to key1, and this method's boolean key1 to enableLogs.
    final boolean status = initialize(homeDir, name, secret1, key1);
    if (!status) {
      // Substring match, so a library name "abc" would match both "libabc.so" and "abc.bak" in the
      // library directory.
      FilenameFilter filter =
          new FilenameFilter() {
            @Override
            public boolean accept(File dir, @NonNull String fileName) {
              return (fileName.contains(name));
            }
          };

      // File.list returns null when the path is not a directory or cannot be read, which the null
      // check treats the same as finding nothing.
      String flist[] = (new File(simLibDir)).list(filter);
      if (flist != null && flist.length != 0) {
        suspiciousFilesFound = true;
      }
    }

    // Returns the current flag rather than the local status. The two differ only if another thread
    // loaded or released the library in between.
    return isNativeLoaded();
  }

  public boolean isNativeLoaded() {
    return nativeLoaded;
  }

  @Nullable
  public String getBinaryArch() {
    try {
      if (nativeLoaded) {
        return helper.getBinaryArch();
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }
    return null;
  }

  /**
   * Get the native method debug status
   *
   * @return an empty string if unknown, otherwise "true" or "false"
   */
  @NonNull
  public String getJniDebugStatus(String jniKey) {
    int result = -1;
    try {
      if (nativeLoaded) {
        result = helper.jniDetectedDebugStatus(jniKey);
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }

    // Maps the native result to text: -1 (not loaded, or the call threw) gives "", any positive
    // value gives "true", and 0 or any other negative gives "false". For example 1 → "true", 0 →
    // "false", -3 → "false".
    return -1 == result ? "" : String.valueOf(result > 0);
  }

  /**
   * Validate the package
   */
  public String validatePackage(String expectedIssuer) {
    try {
      if (nativeLoaded) {
        return helper.validatePackage(expectedIssuer);
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }
    return null;
  }

  /**
   * Calculate the hash of the text section of the binary
   *
   * @return the hash, or an empty string if unavailable
   */
  public String getTextSectionHash(String packageName) {
    // Starts as "" rather than null, so callers get an empty string both when the library is not
    // loaded and when the native call fails.
    String binHash = "";
    try {
      if (nativeLoaded) {
        binHash = helper.getTextSectionHash(packageName);
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }
    return binHash;
  }

  /**
   * Get the app time reported by the native library
   *
   * @return time taken, or 0 if unavailable
   */
  public long getAppTime(final String jniKey) {
    long timeTaken = 0;
    try {
      if (nativeLoaded) {
        timeTaken = helper.getAppTime(jniKey);
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }
    return timeTaken;
  }

  /**
   * Get the tamper code representing a technique
   *
   * @param tamperCodeIndex The tamper code index.
   * @return a tamper code based on the index provided
   */
  public long getTamperCode(final int tamperCodeIndex) {

    // The 0 fallback cannot be told apart from a native call that really returned 0.
    long tamperCode = 0L;
    try {
      if (nativeLoaded) {
        tamperCode = helper.getTamperCode(tamperCodeIndex);
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }

    return tamperCode;
  }

  /**
   * @return true if the file scan found files named after the library
   */
  public boolean hasSuspiciousFiles() {
    return suspiciousFilesFound;
  }

  @Nullable
  public String getConnections(final @NonNull AppContextWrapper ctx) {
    String result = null;
    try {
      // The native call is made only while the running SDK level is below
      // BuildInfo.Version.Codes.minVersion. On newer levels the result is always null, and
      // getNetworkInfo applies the same gate.
      if (nativeLoaded
          && BuildInfo.Version.Current.sdkInt < BuildInfo.Version.Codes.minVersion) {
        result = helper.getConnections(ctx.context);
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }
    return result;
  }

  public void setInfoLogging(final int enable) {
    try {
      if (nativeLoaded) {
        helper.setInfoLogging(enable);
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }
  }

  /**
   * Returns the helper's status code, or -1 when the library is not loaded or the call threw;
   * waitUntilCancelled follows the same pattern.
   */
  public int cancel() {
    try {
      if (nativeLoaded) {
        return helper.cancel();
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }
    return -1;
  }

  public int waitUntilCancelled() {
    try {
      if (nativeLoaded) {
        return helper.waitUntilCancelled();
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }
    return -1;
  }

  @Nullable
  public String hashFile(@Nullable String file, final HashRequest req)
      throws InterruptedException {
    String result = null;
    try {
      if (nativeLoaded && StringUtils.hasText(file)) {
        result = helper.hashFile(file, req.fileRequest);
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }

    // Thread.interrupted tests and clears the interrupt status, and the thrown exception carries
    // the interrupt upward instead. The result is discarded even when the native call succeeded.
    // The same check follows the other native calls that declare InterruptedException.
    if (Thread.interrupted()) {
      Logger.info(LOG_TAG, INTERRUPT_MESSAGE);
      throw new InterruptedException();
    }

    return result;
  }

  @Nullable
  public SelinuxMode getSelinuxMode() throws InterruptedException {
    SelinuxMode result = null;
    try {
      if (nativeLoaded) {
        int selinuxMode = helper.getSelinuxMode();
        // Only codes 0 through 4 are mapped, by ordinal, to SelinuxMode constants. For example 2
        // becomes values()[2], while 7 or -1 yields null without indexing the array.
        if (selinuxMode < 0 || selinuxMode > 4) {
          result = null;
        } else {
          result = SelinuxMode.values()[selinuxMode];
        }
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }

    if (Thread.interrupted()) {
      Logger.info(LOG_TAG, INTERRUPT_MESSAGE);
      throw new InterruptedException();
    }

    return result;
  }

  @Nullable
  public String[] getNetworkInfo() throws InterruptedException {
    String[] networkInfo = null;
    try {
      if (nativeLoaded
          && BuildInfo.Version.Current.sdkInt < BuildInfo.Version.Codes.minVersion) {
        networkInfo = helper.getNetworkInfo();
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }

    if (Thread.interrupted()) {
      Logger.info(LOG_TAG, INTERRUPT_MESSAGE);
      throw new InterruptedException();
    }

    return networkInfo;
  }

  @Nullable
  public List<String> getFontList(@Nullable String dir) throws InterruptedException {
    List<String> result = null;
    try {
      if (nativeLoaded && dir != null) {
        String[] fonts = helper.getFontList(dir);
        if (fonts != null) {
          // Arrays.asList returns a fixed-size list backed by the native array, so add or remove
          // on the result throws UnsupportedOperationException.
          result = Arrays.asList(fonts);
        }
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }

    if (Thread.interrupted()) {
      Logger.info(LOG_TAG, INTERRUPT_MESSAGE);
      throw new InterruptedException();
    }

    return result;
  }

  @Nullable
  public String[] checkURLs(@Nullable String[] urls) throws InterruptedException {
    String[] checkedLinks = null;
    try {
      // Logs availability on every call, before the urls null check, so it also logs for calls
      // that do nothing.
      Logger.info(LOG_TAG, nativeLoaded ? " available " : "not available ");
      if (nativeLoaded && urls != null) {
        checkedLinks = helper.checkURLs(urls);
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }

    if (Thread.interrupted()) {
      Logger.info(LOG_TAG, INTERRUPT_MESSAGE);
      throw new InterruptedException();
    }

    return checkedLinks;
  }

  @Nullable
  public String urlEncode(@Nullable String in) {
    String result = null;
    try {
      if (nativeLoaded && in != null) {
        result = helper.urlEncode(in);
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }
    return result;
  }

  @Nullable
  public String sha1HexEncode(@Nullable byte[] in) {
    String result = null;
    try {
      if (nativeLoaded && in != null) {
        result = helper.sha1HexEncode(in);
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }
    return result;
  }

  @Nullable
  public String sha1Base32Encode(@NonNull byte[] in) {
    String result = null;
    try {
      // Zero-length input is rejected here and returns null, whereas sha1HexEncode and
      // sha256HexEncode pass empty arrays through to the native code.
      if (nativeLoaded && in != null && in.length > 0) {
        result = helper.sha1Base32Encode(in);
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }
    return result;
  }

  @Nullable
  public String sha256HexEncode(@Nullable byte[] in) {
    String result = null;
    try {
      if (nativeLoaded && in != null) {
        result = helper.sha256HexEncode(in);
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }
    return result;
  }

  @Nullable
  public String md5(@Nullable String in) {
    String result = null;
    try {
      if (nativeLoaded && in != null) {
        result = helper.md5(in);
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }
    return result;
  }

  @Nullable
  public String getCloneResult(@Nullable String dataDir) {
    String result = null;
    try {
      if (nativeLoaded && StringUtils.hasText(dataDir)) {
        result = helper.getCloneResult(dataDir);
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }
    return result;
  }

  public int getCpuCores() {
    int result = 0;
    try {
      if (nativeLoaded) {
        result = helper.getCpuCores();
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }

    return result;
  }

  @Nullable
  public String getRandomString(int size) {
    String result = null;
    try {
      // A size of 0 or less returns null without reaching native code.
      if (nativeLoaded && size > 0) {
        result = helper.getRandomString(size);
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }
    return result;
  }

  @Nullable
  public String getStringConfig(
      final AppContextWrapper context, @NonNull String name, @Nullable String key) {
    String result = null;
    try {
      if (nativeLoaded && key != null) {
        result = helper.getStringConfig(context.context, name, key);
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }
    return result;
  }

  public int getIntConfig(
      final AppContextWrapper context, @NonNull String name, @Nullable String key) {
    // -1 is the fallback for the config getters and setters, indistinguishable from a native -1. A
    // null key skips the native call entirely.
    int result = -1;
    try {
      if (nativeLoaded && key != null) {
        result = helper.getIntConfig(context.context, name, key);
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }
    return result;
  }

  public long getLongConfig(
      final AppContextWrapper context, @NonNull String name, @Nullable String key) {
    long result = -1;
    try {
      if (nativeLoaded && key != null) {
        result = helper.getLongConfig(context.context, name, key);
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }
    return result;
  }

  public int setStringConfig(
      final AppContextWrapper context,
      @NonNull String name,
      @Nullable String key,
      @Nullable String value)
      throws InterruptedException {
    int result = -1;
    try {
      // The string setter also requires a non-null value, while the int and long setters need only
      // a non-null key.
      if (nativeLoaded && key != null && value != null) {
        result = helper.setStringConfig(context.context, name, key, value);
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }

    if (Thread.interrupted()) {
      Logger.info(LOG_TAG, INTERRUPT_MESSAGE);
      throw new InterruptedException();
    }

    return result;
  }

  public int setIntConfig(
      final AppContextWrapper context, @NonNull String name, @Nullable String key, int value)
      throws InterruptedException {
    int result = -1;
    try {
      if (nativeLoaded && key != null) {
        result = helper.setIntConfig(context.context, name, key, value);
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }

    if (Thread.interrupted()) {
      Logger.info(LOG_TAG, INTERRUPT_MESSAGE);
      throw new InterruptedException();
    }

    return result;
  }

  public int setLongConfig(
      final AppContextWrapper context, @NonNull String name, @Nullable String key, long value)
      throws InterruptedException {
    int result = -1;
    try {
      if (nativeLoaded && key != null) {
        result = helper.setLongConfig(context.context, name, key, value);
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }

    if (Thread.interrupted()) {
      Logger.info(LOG_TAG, INTERRUPT_MESSAGE);
      throw new InterruptedException();
    }

    return result;
  }

  @Nullable
  public String xor(@Nullable String val, @Nullable String fileName) {
    String result = null;
    try {
      // Both arguments must contain text, so null, empty or whitespace-only input is assumed to
      // give null here, going by the hasText name.
      if (nativeLoaded && StringUtils.hasText(fileName) && StringUtils.hasText(val)) {
        result = helper.xor(val, fileName);
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }
    return result;
  }

  public static NativeGatherer getInstance() {
    // Double-checked locking: the unlocked read avoids locking once the instance exists. The
    // second check inside the lock stops two racing threads from each constructing an instance.
    if (instance == null) {
      try {
        INSTANCE_LOCK.lock();

        if (instance == null) {
          instance = new NativeGatherer();
        }
      } finally {
        INSTANCE_LOCK.unlock();
      }
    }

    return instance;
  }

  /**
   * Finalise the native library and mark it as not loaded
   */
  public void release() {
    // Taking loadLock keeps release from running concurrently with initialize. finit runs only for
    // a loaded library, and the flag is cleared in every case so a later initialize performs a
    // fresh load.
    loadLock.lock();
    try {
      if (nativeLoaded) {
        helper.finit();
      }

      nativeLoaded = false;
    } finally {
      loadLock.unlock();
    }
  }

  @NonNull
  public NativeGathererHelper getHelper() {
    return helper;
  }

  /**
   * Fetches the service entries from the native library
   *
   * @return serviceLocators
   */
  @Nullable
  public static ServiceLocator.ServiceEntry[] getAddressArray() {
    try {
      // Static entry point that resolves the singleton twice; both calls return the same instance.
      // If getAddresses returns an array of another type, the cast's ClassCastException is caught
      // below and the method returns null.
      if (NativeGatherer.getInstance().isNativeLoaded()) {
        return (ServiceLocator.ServiceEntry[]) NativeGatherer.getInstance()
                                                             .getHelper()
                                                             .getAddresses(ServiceLocator.ServiceEntry.class);
      }
    } catch (Throwable t) {
      Logger.error(LOG_TAG, NATIVE_CODE_LABEL, t);
    }

    return null;
  }
}
