package com.dalsalio.TrustDefender.collectors;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/** What one profiling run hands every collector: the app context, its telephony, the run's settings and extras. */
public class CollectionContext {
    /** The file paths whose presence signals a rooted device. */
    public static class RootConfig {
        public final List<String> paths;

        public RootConfig(List<String> paths) {
            this.paths = paths;
        }
    }

    /** The native library paths that mark an emulator. */
    public static class DeviceInfo {
        public final List<String> libraryPaths;

        public DeviceInfo(List<String> libraryPaths) {
            this.libraryPaths = libraryPaths;
        }
    }

    /** The account settings of the run. */
    public static class Config {
        public final String orgId;

        public Config(String orgId) {
            this.orgId = orgId;
        }
    }

    private final AppContextWrapper appContext;
    private final RootConfig rootConfig;
    private final DeviceInfo deviceInfo;
    private final Config config;
    private final Map<String, Object> extras;

    public CollectionContext(AppContextWrapper appContext, RootConfig rootConfig, DeviceInfo deviceInfo, Config config,
                             Map<String, Object> extras) {
        this.appContext = appContext;
        this.rootConfig = rootConfig;
        this.deviceInfo = deviceInfo;
        this.config = config;
        this.extras = extras == null ? Collections.emptyMap() : extras;
    }

    public AppContextWrapper getAppContext() {
        return appContext;
    }

    public AppContextWrapper getContext() {
        return appContext;
    }

    public TelephonyManager getTelephonyManager() {
        return appContext == null ? null : (TelephonyManager) appContext.context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public RootConfig getRootConfig() {
        return rootConfig;
    }

    public DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public Config getConfig() {
        return config;
    }

    /** The context the agent runs in as a plug-in of the app, whose clone status PluginPathCollector reports. */
    public AppContextWrapper getPluginPath() {
        return appContext;
    }

    /** Where the collectors get the key store helper. */
    public static class KeyStoreProvider {
        private final KeyStoreHelper helper = new KeyStoreHelper();

        public KeyStoreHelper getKeyStoreHelper() {
            return helper;
        }
    }

    private final KeyStoreProvider keyStoreProvider = new KeyStoreProvider();

    public KeyStoreProvider getKeyStoreProvider() {
        return keyStoreProvider;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }
}
