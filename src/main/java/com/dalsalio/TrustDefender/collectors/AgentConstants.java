package com.dalsalio.TrustDefender.collectors;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

/**
 * The agent's platform helpers: permission and feature checks, package facts, settings and preferences. The
 * static checks read the application context that TMXProfiling.init hands in (setContext).
 */
public class AgentConstants {
    private static volatile Context appContext;

    /** What the platform offers the agent. */
    public static final Platform platform = new Platform();

    /** What the run may collect. */
    public static final Settings settings = new Settings();

    static void setContext(Context context) {
        appContext = context;
    }

    static boolean granted(String permission) {
        Context context = appContext;
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static final class Settings {
        /** A location is kept only when the app holds a location permission. */
        public boolean isLocationAllowed() {
            return FeatureFlags.hasCoarseLocation() || FeatureFlags.hasFineLocation();
        }
    }

    public static final class Platform {
        /** Whether the Android key store can be opened. */
        public boolean isKeyStoreSupported() {
            try {
                java.security.KeyStore.getInstance("AndroidKeyStore");
                return true;
            } catch (java.security.KeyStoreException e) {
                return false;
            }
        }
    }

    public static final class FeatureFlags {
        public static boolean hasCoarseLocation() {
            return granted(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        public static boolean hasFineLocation() {
            return granted(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        public static boolean hasPhoneStatePermission() {
            return granted(Manifest.permission.READ_PHONE_STATE);
        }

        public static boolean hasTelephonyFeature() {
            Context context = appContext;
            return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        }
    }

    /** Kinds of check that PathChecker and SignalInfo make. */
    public static final class PathTypes {
        /** A system feature of the device. */
        public static final int PATH_TYPE_A = 1;
        /** A signal of the app's own network. */
        public static final int PATH_TYPE_B = 2;
    }

    /** The app's package facts. */
    public static class PackageInfo {
        private final Context context;

        public PackageInfo(AppContextWrapper wrapper) {
            context = wrapper.context;
        }

        public int getApplicationFlags() {
            return context.getApplicationInfo().flags;
        }

        public String getPackageName() {
            return context.getPackageName();
        }

        public String getDataDir() {
            return context.getApplicationInfo().dataDir;
        }

        public int getUid() {
            return context.getApplicationInfo().uid;
        }

        /** "package:versionName:versionCode" of the app; the package alone when it cannot be read. */
        public String getPackageDetails() {
            try {
                android.content.pm.PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return context.getPackageName() + ":" + info.versionName + ":" + info.getLongVersionCode();
            } catch (PackageManager.NameNotFoundException e) {
                return context.getPackageName();
            }
        }
    }

    /** Permission and feature checks for the app. */
    public class PathChecker {
        private final Context context;

        public PathChecker(Context context) {
            this.context = context;
        }

        /** Whether the package holds the permission. */
        public boolean checkPath(String permission, String packageName) {
            return context.getPackageManager().checkPermission(permission, packageName) == PackageManager.PERMISSION_GRANTED;
        }

        /** Whether the device has the named system feature (PATH_TYPE_A). */
        public boolean checkPathType(String name, int type) {
            return type == PathTypes.PATH_TYPE_A && context.getPackageManager().hasSystemFeature(name);
        }
    }

    /** The Wi-Fi signal and the carrier of the app's network. */
    public class SignalInfo {
        private final Context context;

        public SignalInfo(Context context, String packageName, int type) {
            this.context = context;
        }

        /** Wi-Fi RSSI in dBm, or -1 when unknown. */
        @SuppressLint("MissingPermission")
        public int getRssi() {
            WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            try {
                return wifi == null || wifi.getConnectionInfo() == null ? -1 : wifi.getConnectionInfo().getRssi();
            } catch (SecurityException e) {
                return -1;
            }
        }

        public String getCarrierName() {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return telephony == null ? null : telephony.getNetworkOperatorName();
        }
    }

    public static final class PowerFeatures {
        public static boolean isPowerManagerAvailable() {
            Context context = appContext;
            return context != null && context.getSystemService(Context.POWER_SERVICE) != null;
        }
    }

    public static final class PrefsHelper {
        public static long getLongPref(SharedPreferences preferences, String key, long fallback) {
            return preferences.getLong(key, fallback);
        }

        public static SharedPreferences.Editor getEditor(SharedPreferences preferences) {
            return preferences.edit();
        }

        public static void putLongPref(String key, long value, SharedPreferences.Editor editor) {
            editor.putLong(key, value);
        }
    }

    public static final class ProcessInfo {
        /** Processes of this app that are running. */
        public static int getProcessCount(Context context) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            return manager == null || manager.getRunningAppProcesses() == null ? 0 : manager.getRunningAppProcesses().size();
        }
    }

    public static final class SettingsReader {
        public static String getSecureSetting(ContentResolver resolver, String name) {
            return android.provider.Settings.Secure.getString(resolver, name);
        }

        public static String getSystemSetting(ContentResolver resolver, String name) {
            return android.provider.Settings.Global.getString(resolver, name);
        }
    }

    public static final class UptimeHelper {
        /** Wall-clock time of the last boot, in milliseconds. */
        public static long getBootOffsetTime() {
            return System.currentTimeMillis() - SystemClock.elapsedRealtime();
        }
    }
}
