package com.dalsalio.TrustDefender.collectors;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

/**
 * The build and version facts the agent reads, under each of the shapes its callers use (SystemInfo.BuildInfo,
 * AgentConstants.BuildInfo, BuildInfo.Platform, BuildInfo.Version): one class.
 */
public final class BuildInfo {
    public static final String brand = Build.BRAND;
    public static final String manufacturer = Build.MANUFACTURER;
    public static final String device = Build.DEVICE;
    public static final String model = Build.MODEL;
    public static final String hardware = Build.HARDWARE;
    public static final String product = Build.PRODUCT;
    public static final String[] supportedAbis = Build.SUPPORTED_ABIS;
    public static final String BUILD_BOARD = Build.BOARD;
    public static final String BUILD_DEVICE = Build.DEVICE;
    public static final String BUILD_FINGERPRINT = Build.FINGERPRINT;
    public static final String BUILD_HARDWARE = Build.HARDWARE;
    public static final String BUILD_MANUFACTURER = Build.MANUFACTURER;
    public static final String BUILD_MODEL = Build.MODEL;
    public static final String BUILD_PRODUCT = Build.PRODUCT;
    public static final long BUILD_TIME = Build.TIME;
    public static final String BUILD_TYPE = Build.TYPE;
    /** Where apps keep their data on this device. */
    public static final String DATA_ROOT = Environment.getDataDirectory().getPath();

    private BuildInfo() {
    }

    public static final class VersionInfo {
        public static final int SDK_INT = Build.VERSION.SDK_INT;
        public static final String RELEASE = Build.VERSION.RELEASE;
        public static final String INCREMENTAL = Build.VERSION.INCREMENTAL;
        public static final String osVersion = Build.VERSION.RELEASE;
        public static final String securityPatchLevel = Build.VERSION.SECURITY_PATCH;
        public static final int sdkInt = Build.VERSION.SDK_INT;

        private VersionInfo() {
        }
    }

    /** The API levels from which the agent uses newer platform calls. */
    public static final class VersionCodes {
        public static final int INTERACTIVE_API_LEVEL = Build.VERSION_CODES.KITKAT_WATCH;
        public static final int MODERN_API_LEVEL = Build.VERSION_CODES.O;
        public static final int PROC_FILE_API_LEVEL = Build.VERSION_CODES.N;

        private VersionCodes() {
        }
    }

    public static final class Platform {
        public static final class VersionInfo {
            public static final int sdkInt = Build.VERSION.SDK_INT;
        }

        public static final class SdkRequirement {
            public static final int minSdk = Build.VERSION_CODES.KITKAT_WATCH;
        }
    }

    /** From this API level the platform lists the supported ABIs. */
    public static final class abiRequirements {
        public static final int minAbiSdk = Build.VERSION_CODES.LOLLIPOP;
    }

    public static final class Version {
        public static final int sdkInt = Build.VERSION.SDK_INT;

        public static final class Current {
            public static final int sdkInt = Build.VERSION.SDK_INT;
        }

        /** Below minVersion the platform still lets an app read its connections and network files. */
        public static final class Codes {
            public static final int minVersion = Build.VERSION_CODES.Q;
        }
    }

    /** Whether the agent's platform checks run; always, in this build. */
    public static final class FeatureFlags {
        public static boolean isEnabled() {
            return true;
        }
    }

    /** The app's install facts. */
    public static final class Sdk {
        private final AppContextWrapper context;

        public Sdk(AppContextWrapper context) {
            this.context = context;
        }

        /** The app's native library folder (its data folder's lib/ when the platform names none). */
        public String getLibraryDir() {
            android.content.pm.ApplicationInfo info = context.context.getApplicationInfo();
            return info.nativeLibraryDir != null ? info.nativeLibraryDir : info.dataDir + "/lib";
        }
    }
}
