package com.dalsalio.TrustDefender.collectors;

import android.content.Context;

/**
 * The bridge to the agent's native library (libTMXProfiling-RL-6.3-77-jni.so). The library is not part of this
 * project: initialize's load fails with UnsatisfiedLinkError, which NativeGatherer reports and then keeps every
 * native call behind its "not loaded" fallback.
 */
public class NativeGathererHelper {
    static final String LIBRARY = "TMXProfiling-RL-6.3-77-jni";

    public boolean initialize(String name, String key, boolean secret, boolean enableLogs) {
        System.loadLibrary(LIBRARY);
        return init(name, key, secret, enableLogs);
    }

    native boolean init(String name, String key, boolean secret, boolean enableLogs);

    native void finit();

    native String getBinaryArch();

    native int jniDetectedDebugStatus(String jniKey);

    native String validatePackage(String expectedIssuer);

    native String getTextSectionHash(String packageName);

    native long getAppTime(String jniKey);

    native long getTamperCode(int index);

    native String getConnections(Context context);

    native void setInfoLogging(int enable);

    native int cancel();

    native int waitUntilCancelled();

    native String hashFile(String file, int fileRequest);

    native int getSelinuxMode();

    native String[] getNetworkInfo();

    native String[] getFontList(String dir);

    native String[] checkURLs(String[] urls);

    native String urlEncode(String in);

    native String sha1HexEncode(byte[] in);

    native String sha1Base32Encode(byte[] in);

    native String sha256HexEncode(byte[] in);

    native String md5(String in);

    native String getCloneResult(String dataDir);

    native int getCpuCores();

    native String getRandomString(int size);

    native String getStringConfig(Context context, String name, String key);

    native int getIntConfig(Context context, String name, String key);

    native long getLongConfig(Context context, String name, String key);

    native int setStringConfig(Context context, String name, String key, String value);

    native int setIntConfig(Context context, String name, String key, int value);

    native int setLongConfig(Context context, String name, String key, long value);

    native String xor(String val, String fileName);

    native Object[] getAddresses(Class<?> entryType);
}
