package app.device;

import android.os.Build;

/**
 * The build values RootDetector compares against its emulator signatures.
 */
public final class mark {
    public static String getFingerprint() { return Build.FINGERPRINT; }
    public static String getModel() { return Build.MODEL; }
    public static String getManufacturer() { return Build.MANUFACTURER; }
    public static String getBrand() { return Build.BRAND; }
    public static String getDevice() { return Build.DEVICE; }
    public static String getProduct() { return Build.PRODUCT; }
    public static String getHardware() { return Build.HARDWARE; }
}
