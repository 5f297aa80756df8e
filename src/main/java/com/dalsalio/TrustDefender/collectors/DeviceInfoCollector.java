package com.dalsalio.TrustDefender.collectors;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;


import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.annotation.Nullable;

import annotations.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

import com.dalsalio.TrustDefender.RL.decoding.StringDecoder;

public class DeviceInfoCollector {
    private static final String LOG_TAG = Logger.getLogTag(DeviceInfoCollector.class);
    @Nullable
    private static final Method systemPropertyGetMethod = InfoCollector.getMethodOrNull(InfoCollector.getClassByName(InfoCollector.KnownClass.SYSTEM_PROPERTIES), StringDecoder.decodeStringA("", '\u00c0', 'S', '\u0001'), String.class);
    private static final String prefixTagA = StringDecoder.decodeStringA("", '\u001b', '\u00ad', '\u0002');
    public static final String PUBLIC_CONSTANT_A = StringDecoder.decodeStringB("", '\u00f5', '\0');
    private static final String prefixTagB = StringDecoder.decodeStringB("", 'W', '\u0005');
    private static final String prefixTagC = StringDecoder.decodeStringA("", 'W', 'G', '\u0003');

    public enum NetworkType {
        CDMA("", 3),
        GSM("", 1),
        LTE("LTE", 0),
        UNKOWN("", 99),
        WCDMA("", 2);

        private final String label;
        private final int priority;

        NetworkType(String label, int priority) {
            this.label = label;
            this.priority = priority;
        }

        public String getLabel() {
            return this.label;
        }

        public int getPriority() {
            return this.priority;
        }
    }

    public static class TimeZoneOffsets {
        public int rawOffsetMinutes = 0;
        public int dstSavingsMinutes = 0;
    }

    @Nullable
    public static String getTelephonyInfo(@NonNull AppContextWrapper appContextWrapper) throws InterruptedException {
        String logTag = LOG_TAG;
        Logger.backend.warnDetail(logTag, StringDecoder.decodeStringA("", '\n', 'F', '\u0001'));
        StringBuilder sb = new StringBuilder();
        if (Thread.currentThread().isInterrupted()) {
            return "";
        }
        try {
            Object systemService = appContextWrapper.context.getApplicationContext().getSystemService(StringDecoder.decodeStringB("", 'x', '\u0001'));
            if (!(systemService instanceof TelephonyManager)) {
                return "";
            }
            TelephonyManager telephonyManager = (TelephonyManager) systemService;
            String fallbackOperator = StringDecoder.decodeStringA("", '\u000b', '}', '\u0001');
            // phone type 1 is TelephonyManager.PHONE_TYPE_GSM
            sb.append(telephonyManager.getPhoneType() == 1 ? telephonyManager.getNetworkOperatorName() : fallbackOperator);
            sb.append(telephonyManager.getSimCountryIso());
        } catch (SecurityException e) {
            Logger.backend.warnDetail(LOG_TAG, StringDecoder.decodeStringA("", 'v', '\u00e1', '\u0001') + e.toString());
            ErrorHandler2.handleError(e);
            return "";
        } catch (Exception e) {
            Logger.backend.error(LOG_TAG, e.toString());
            return "";
        }
        sb.append(getStorageSizeTotal() / 1024.0F / 1024.0F / 1024.0F);
        DisplayInfo displayInfo = new DisplayInfo(appContextWrapper);
        int width = displayInfo.getWidth();
        int height = displayInfo.getHeight();
        // larger dimension first
        if (width >= height) {
            sb.append(width);
            sb.append(StringDecoder.decodeStringA("", '\u000e', '8', '\u0001'));
            sb.append(height);
        } else {
            sb.append(height);
            sb.append(StringDecoder.decodeStringA("", '\u00d5', '4', '\u0003'));
            sb.append(width);
        }
        Logger.backend.warnDetail(logTag, StringDecoder.decodeStringB("", 'Z', '\u0005'));
        sb.append(getPackageSignals());
        Logger.backend.warnDetail(logTag, StringDecoder.decodeStringB("", '\u00ea', '\u0003'));
        sb.append(getMarketSource());
        sb.append(BuildInfo.BUILD_MODEL);
        sb.append(StringDecoder.decodeStringA("", '\u0099', '%', '\u0003'));
        sb.append(BuildInfo.BUILD_MANUFACTURER);
        sb.append(StringDecoder.decodeStringB("", '\u00fa', '\u0002'));
        sb.append(BuildInfo.BUILD_PRODUCT);
        sb.append(StringDecoder.decodeStringA("", '\u008c', '\u00b4', '\u0001'));
        sb.append(BuildInfo.BUILD_HARDWARE);
        sb.append(StringDecoder.decodeStringA("", 'b', '[', '\0'));
        sb.append(BuildInfo.VersionInfo.RELEASE);
        Logger.backend.warnDetail(logTag, StringDecoder.decodeStringB("", '\u009e', '\u0001') + sb.toString() + StringDecoder.decodeStringB("", '\u00a9', '\u0001'));
        return StringUtils.hashString(sb.toString());
    }

    @Nullable
    public static String getDirectoryEntriesHash(@NonNull StringBuilder builder) throws InterruptedException {
        String hash;
        if (NativeGatherer.getInstance().isNativeLoaded()) {
            List<String> entries = NativeGatherer.getInstance().getFontList(StringDecoder.decodeStringA("", '\u0087', '\u00e0', '\u0001'));
            // expects exactly the hash and the count
            if (entries != null && !entries.isEmpty() && entries.size() == 2) {
                hash = entries.get(0);
                builder.append(entries.get(1));
            } else {
                hash = null;
            }
        } else {
            List<String> entries = listDirectoryEntries();
            StringBuilder joined = new StringBuilder();
            for (String entry : entries) {
                joined.append(entry);
            }
            builder.append(entries.size());
            hash = StringUtils.hashString(joined.toString());
        }
        return hash;
    }

    public static boolean fillTimeZoneOffsets(@Nullable TimeZoneOffsets offsets) {
        if (offsets == null) {
            throw new IllegalArgumentException(StringDecoder.decodeStringB("", 'r', '\u0005'));
        }
        TimeZone zone = TimeZone.getDefault();
        if (zone != null) {
            // milliseconds to minutes
            offsets.rawOffsetMinutes = zone.getRawOffset() / 60000;
            offsets.dstSavingsMinutes = zone.getDSTSavings() / 60000;
            String logTag = LOG_TAG;
            Logger.logVerbose(logTag, StringDecoder.decodeStringB("", '\u0005', '\u0003'));
            Logger.backend.warnDetail(logTag, StringDecoder.decodeStringA("", 'M', '\u00fe', '\0') + offsets.dstSavingsMinutes + StringDecoder.decodeStringB("", '\u00d3', '\0') + offsets.rawOffsetMinutes);
            return true;
        }
        Logger.backend.warn(LOG_TAG, StringDecoder.decodeStringB("", '\u0002', '\u0002'));
        return false;
    }

    public static String getStaticBooleanProperty() {
        try {
            Method method = Class.forName(StringDecoder.decodeStringB("", '\u00e1', '\u0002')).getMethod(StringDecoder.decodeStringA("", '\u00fa', 'S', '\u0001'));
            Object[] args = new Object[0];
            Object result;
            try {
                result = method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            return String.valueOf(((Boolean) result).booleanValue());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static boolean isProviderEnabled(@NonNull Context context) {
        if (BuildInfo.VersionInfo.SDK_INT >= BuildInfo.VersionCodes.MODERN_API_LEVEL) {
            return InteractiveStateHelper.isProviderEnabled(context);
        }
        return false;
    }

    @NonNull
    public static String getPackageSignals() {
        List<String> keys = new ArrayList<>();
        Collections.addAll(keys, StringDecoder.decodeStringA("", '\u00eb', 'S', '\u0001'), StringDecoder.decodeStringB("", '\u000f', '\u0001'), StringDecoder.decodeStringA("", '\u00d1', 'b', '\0'));
        HashSet<String> keySet = new HashSet<>(keys);
        Map<String, String> values = readKeyValueFile(StringDecoder.decodeStringA("", '\u00b5', '\u00c0', '\u0003'), keySet, StringDecoder.decodeStringB("", '\u00f8', '\u0005'));
        String logTag = LOG_TAG;
        Logger.logVerbose(logTag, StringDecoder.decodeStringA("", '\u00a9', '\u00c9', '\u0002'));
        Logger.backend.warnDetail(logTag, StringDecoder.decodeStringA("", '\u0011', '\u00d3', '\u0002') + values);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            String value = values.get(key);
            if (value != null) {
                sb.append(value);
                sb.append(StringDecoder.decodeStringB("", '\u00c2', '\0'));
            }
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.lastIndexOf(StringDecoder.decodeStringB("", '\u0089', '\u0001')));
        }
        return sb.toString().trim();
    }

    public static boolean isDeveloperMode(AppContextWrapper appContextWrapper) {
        return PlayServices.isPlayServicesAvailable(appContextWrapper.context);
    }

    public static String getAndroidId(@NonNull AppContextWrapper appContextWrapper) {
        return AgentConstants.SettingsReader.getSystemSetting(appContextWrapper.context.getContentResolver(), StringDecoder.decodeStringB("", 'g', '\u0002'));
    }

    public static SelinuxMode getSelinuxModeOrDefault() throws InterruptedException {
        SelinuxMode selinuxMode = NativeGatherer.getInstance().getSelinuxMode();
        return selinuxMode != null ? selinuxMode : SelinuxMode.getDefault();
    }

    public static long getStorageSize() {
        StorageStats storageStats = new StorageStats(Environment.getDataDirectory().getPath());
        long availableBlocks = storageStats.getAvailableBlocks();
        long blockSize = storageStats.getBlockSize();
        long size = 0;
        if (availableBlocks != 0 && blockSize != 0) {
            // round down to whole megabytes, then to a multiple of ten
            size = (((availableBlocks * blockSize) >> 20) << 20) / 10;
            size *= 10;
        }
        String logTag = LOG_TAG;
        Logger.logVerbose(logTag, StringDecoder.decodeStringA("", '\u001d', '&', '\u0001'));
        Logger.backend.warnDetail(logTag, StringDecoder.decodeStringB("", '\u001c', '\u0003') + size);
        return size;
    }

    public static Map<String, Object> getAvailableStorage(AppContextWrapper appContextWrapper) {
        Map<String, Object> result = new HashMap<>(2);
        IntentFilter filter = new IntentFilter(StringDecoder.decodeStringB("", '\u00a8', '\u0005'));
        Intent batteryIntent = appContextWrapper.context.registerReceiver(null, filter);
        if (batteryIntent == null) {
            return result;
        }
        int status = batteryIntent.getIntExtra(StringDecoder.decodeStringB("", '\u00c4', '\u0003'), -1);
        String statusLabel;
        // status values: 2 charging, 3 discharging, 4 not charging, 5 full
        if (status == 2) {
            statusLabel = StringDecoder.decodeStringB("", '\u007f', '\u0003');
        } else if (status == 3 || status == 4) {
            statusLabel = StringDecoder.decodeStringB("", 'q', '\u0003');
        } else if (status == 5) {
            statusLabel = StringDecoder.decodeStringB("", '0', '\u0001');
        } else {
            statusLabel = StringDecoder.decodeStringB("", '\u00d4', '\u0001');
        }
        int level = batteryIntent.getIntExtra(StringDecoder.decodeStringB("", 'y', '\u0001'), -1);
        int scale = batteryIntent.getIntExtra(StringDecoder.decodeStringB("", '\u00e9', '\u0002'), 100);
        String levelKey;
        Object levelValue;
        if (scale <= 0) {
            levelKey = StringDecoder.decodeStringB("", '\u00d4', '\u0002');
            levelValue = StringDecoder.decodeStringA("", '<', '\u00fb', '\u0003');
        } else {
            levelKey = StringDecoder.decodeStringA("", '\u00ca', '~', '\0');
            levelValue = (float) level / scale;
        }
        result.put(levelKey, levelValue);
        result.put(StringDecoder.decodeStringB("", '9', '\0'), statusLabel);
        return result;
    }

    public static String getBatteryStatusString(@NonNull AppContextWrapper appContextWrapper) {
        // flag 2 is ApplicationInfo.FLAG_DEBUGGABLE
        return String.valueOf((new AgentConstants.PackageInfo(appContextWrapper).getApplicationFlags() & 2) != 0);
    }

    public static ScreenStateReceiver.GenericLocation toGenericLocation(@Nullable Location location, boolean locationFlag) {
        Float noAccuracy = null;
        if (location == null) {
            return null;
        }
        boolean isMock = LocationChecks.isMockLocation(location);
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        Float accuracy = location.hasAccuracy() ? Float.valueOf(location.getAccuracy()) : noAccuracy;
        return new ScreenStateReceiver.GenericLocation(latitude, longitude, accuracy, isMock, locationFlag);
    }

    @NonNull
    public static SensorInfo getSensorInfo(@NonNull AppContextWrapper appContextWrapper) throws InterruptedException {
        return ServiceLocatorFactory.createServiceLocator(appContextWrapper.context);
    }

    public static String getSettingsSecureValue(@NonNull AppContextWrapper appContextWrapper) {
        return AgentConstants.SettingsReader.getSystemSetting(appContextWrapper.context.getContentResolver(), StringDecoder.decodeStringB("", '\u0081', '\u0005'));
    }

    public static String getCallerClassNameForLog() {
        return LOG_TAG;
    }

    @NonNull
    public static String getMarketSource() {
        HashSet<String> keySet = new HashSet<>();
        StringDecoder.decodeStringB("", 'e', '\u0003');
        Collections.addAll(keySet, StringDecoder.decodeStringB("", '\u0087', '\u0004'));
        Map<String, String> values = readKeyValueFile(StringDecoder.decodeStringB("", '\u00a4', '\u0001'), keySet, StringDecoder.decodeStringA("", '\u00f2', '\u00fd', '\u0003'));
        String logTag = LOG_TAG;
        Logger.logVerbose(logTag, StringDecoder.decodeStringB("", '~', '\0'));
        Logger.backend.warnDetail(logTag, StringDecoder.decodeStringA("", '\u00a2', '\u00a5', '\u0003') + values);
        String value = values.get(StringDecoder.decodeStringB("", '\u0081', '\u0004'));
        return value == null ? "" : value;
    }

    public static String getNetworkOperatorInfo(@NonNull AppContextWrapper appContextWrapper) {
        if (!AgentConstants.FeatureFlags.hasTelephonyFeature()) {
            return null;
        }
        TelephonyManager telephonyManager;
        try {
            Object systemService = appContextWrapper.context.getApplicationContext().getSystemService(StringDecoder.decodeStringA("", '\u00fc', 'V', '\u0001'));
            if (!(systemService instanceof TelephonyManager)) {
                return null;
            }
            telephonyManager = (TelephonyManager) systemService;
        } catch (SecurityException e) {
            Logger.backend.warnDetail(LOG_TAG, StringDecoder.decodeStringB("", '\u00ef', '\u0001') + e.toString());
            ErrorHandler2.handleError(e);
            return null;
        } catch (Exception e) {
            Logger.backend.error(LOG_TAG, e.toString());
            return null;
        }
        Map<String, String> networkInfo = new HashMap<>();
        try {
            String networkOperator = telephonyManager.getNetworkOperator();
            String networkCountryIso = telephonyManager.getNetworkCountryIso();
            String networkOperatorName = telephonyManager.getNetworkOperatorName();
            if (networkOperator != null && !"".equals(networkOperator.trim())) {
                networkInfo.put(StringDecoder.decodeStringB("\t\t", 'L', '\u0004'), networkOperator);
            }
            if (networkOperatorName != null && !"".equals(networkOperatorName.trim())) {
                networkInfo.put(StringDecoder.decodeStringB("", '\u0093', '\u0004'), networkOperatorName);
            }
            if (networkCountryIso != null && !"".equals(networkCountryIso.trim())) {
                networkInfo.put(StringDecoder.decodeStringB("", '\u00af', '\0'), networkCountryIso);
            }
        } catch (SecurityException e) {
            Logger.backend.warnDetail(LOG_TAG, StringDecoder.decodeStringA("", '\u00e9', '\u00d7', '\u0001') + e.toString());
            ErrorHandler2.handleError(e);
        } catch (Exception e) {
            Logger.backend.error(LOG_TAG, e.toString());
        }
        AgentConstants.PathChecker pathChecker = new AgentConstants().new PathChecker(appContextWrapper.context);
        boolean cellLocationAllowed = pathChecker.checkPath(StringDecoder.decodeStringB("", '\u00ba', '\u0005'), appContextWrapper.context.getPackageName());
        boolean neighborCellsAllowed = pathChecker.checkPath(StringDecoder.decodeStringB("", '\u00de', '\u0004'), appContextWrapper.context.getPackageName());
        if (!cellLocationAllowed && !neighborCellsAllowed) {
            return joinMap(networkInfo);
        }
        if (cellLocationAllowed) {
            addCellLocationInfo(appContextWrapper.context, telephonyManager, networkInfo);
        }
        addNeighboringCellRssi(telephonyManager, networkInfo);
        return joinMap(networkInfo);
    }

    public static boolean isAdbEnabled(@NonNull AppContextWrapper appContextWrapper) {
        String secureSetting = AgentConstants.SettingsReader.getSecureSetting(appContextWrapper.context.getContentResolver(), StringDecoder.decodeStringB("", ':', '\u0002'));
        return secureSetting != null && secureSetting.equals(StringDecoder.decodeStringB("", '\u00c7', '\u0002'));
    }

    public static long getInstallTime(@NonNull AppContextWrapper appContextWrapper) throws InterruptedException {
        long installTime = getDirectoryTimestamp(appContextWrapper.context.getApplicationInfo().dataDir);
        return installTime != 0 ? installTime : getFirstRunTime(appContextWrapper);
    }

    @NonNull
    public static Map<String, String> readKeyValueFile(@Nullable String path, @Nullable Set<String> keys, @NonNull String delimiter) {
        Map<String, String> result = new HashMap<>();
        if (path == null || keys == null) {
            return result;
        }
        File file = new File(path);
        if (file.exists()) {
            try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    List<String> parts = StringUtils.splitByDelimiter(line, delimiter);
                    if (!parts.isEmpty()) {
                        String key = parts.get(0).trim();
                        if (key.length() != 0 && keys.contains(key)) {
                            result.put(key, parts.size() > 1 ? parts.get(1).trim() : "");
                        }
                    }
                }
            } catch (IOException e) {
                Logger.backend.warnDetailFormat(LOG_TAG, StringDecoder.decodeStringB("", '"', '\u0002'), e.toString());
            }
        }
        return result;
    }

    public static String getKernelVersion() {
        return FirebaseTokens.fetchToken();
    }

    @NonNull
    public static List<String> listDirectoryEntries() {
        List<String> entries = new ArrayList<>();
        File directory = new File(StringDecoder.decodeStringB("", '\u00d2', '\u0005'));
        String suffix = StringDecoder.decodeStringA("", ':', '\\', '\0');
        String[] names = directory.list();
        if (names == null) {
            return entries;
        }
        for (String name : names) {
            if (name != null && name.endsWith(suffix)) {
                StringBuilder sb = new StringBuilder(name);
                entries.add(sb.substring(0, sb.length() - 4));
            }
        }
        return entries;
    }

    public static long getDirectoryTimestamp(String path) {
        if (path == null) {
            Logger.backend.warnDetail(LOG_TAG, StringDecoder.decodeStringB("", 'R', '\u0005'));
            return 0L;
        }
        long appTime = NativeGatherer.getInstance().getAppTime(path);
        Logger.backend.warnDetail(LOG_TAG, StringDecoder.decodeStringB("", '`', '\u0004') + path + StringDecoder.decodeStringB("", 'M', '\u0002') + appTime);
        return appTime;
    }

    public static long getStorageSizeTotal() {
        StorageStats storageStats = new StorageStats(Environment.getDataDirectory().getPath());
        return storageStats.getBlockSize() * storageStats.getTotalBlocks();
    }

    @NonNull
    public static List<String> scanPathsForSignals(@NonNull AppContextWrapper appContextWrapper, @Nullable List<String> paths) throws InterruptedException {
        ArrayList<String> found = new ArrayList<>();
        if (paths == null || paths.isEmpty()) {
            return found;
        }
        String[] checkedUrls = NativeGatherer.getInstance().checkURLs(paths.toArray(new String[0]));
        String dataRoot = BuildInfo.DATA_ROOT;
        AgentConstants.PathChecker pathChecker = new AgentConstants().new PathChecker(appContextWrapper.context);
        Map<String, Map<String, String>> propertyChecks = new HashMap<>();
        int missingCount = 0;
        for (int index = 0; index < paths.size(); index++) {
            String entry = paths.get(index);
            if (Thread.currentThread().isInterrupted()) {
                throw new InterruptedException();
            }
            boolean matched = true;
            // true when the entry is resolved later through system properties
            boolean deferred = false;
            if (entry.startsWith(StringDecoder.decodeStringB("", '-', '\u0003'))) {
                try {
                    URI uri = new URI(entry);
                    if (uri.getScheme() != null) {
                        matched = new File(uri).exists();
                    } else {
                        Logger.backend.warnDetail(LOG_TAG, StringDecoder.decodeStringB("", '\u00ba', '\u0001') + uri);
                        matched = false;
                    }
                } catch (URISyntaxException e) {
                    Logger.backend.errorWithThrowable(LOG_TAG, StringDecoder.decodeStringB("", '\u00cc', '\u0003'), e);
                    continue;
                }
            } else if (entry.startsWith(StringDecoder.decodeStringA("", '{', '\u00ab', '\0'))) {
                String substring = entry.substring(7);
                if (dataRoot != null && StringUtils.isNotBlank(substring)) {
                    matched = dataRoot.contains(substring);
                } else {
                    matched = false;
                }
            } else if (entry.startsWith(StringDecoder.decodeStringB("", '\u00c0', '\u0004'))) {
                matched = pathChecker.checkPathType(entry.substring(6), AgentConstants.PathTypes.PATH_TYPE_A);
            } else if (entry.startsWith(StringDecoder.decodeStringB("", '\u00fc', '\u0001'))) {
                String[] keyValue = entry.substring(7).split(StringDecoder.decodeStringB("", '\u009c', '\0'), 2);
                if (keyValue.length < 2) {
                    continue;
                }
                String key = keyValue[0];
                String value = keyValue[1];
                if (key.equals(StringDecoder.decodeStringA("", '\u00cf', '>', '\0'))) {
                    matched = value.equalsIgnoreCase(BuildInfo.VersionInfo.INCREMENTAL);
                } else if (key.equals(StringDecoder.decodeStringB("", '\u0001', '\u0005'))) {
                    matched = value.equalsIgnoreCase(String.valueOf(BuildInfo.BUILD_TIME));
                } else if (key.equals(StringDecoder.decodeStringA("", '\u0004', '\u00ba', '\u0002'))) {
                    matched = value.equalsIgnoreCase(BuildInfo.BUILD_BOARD);
                } else if (key.equals(StringDecoder.decodeStringB("", '\u00e6', '\u0004'))) {
                    matched = value.equalsIgnoreCase(BuildInfo.DATA_ROOT);
                } else if (key.equals(StringDecoder.decodeStringA("", 'g', '<', '\0'))) {
                    matched = value.equalsIgnoreCase(BuildInfo.BUILD_TYPE);
                } else if (key.equals(StringDecoder.decodeStringA("", '\u009e', '\u0085', '\u0001'))) {
                    matched = value.equalsIgnoreCase(BuildInfo.BUILD_DEVICE);
                } else if (key.equals(StringDecoder.decodeStringB("", '\u00df', '\0'))) {
                    matched = value.equalsIgnoreCase(BuildInfo.BUILD_FINGERPRINT);
                } else {
                    Map<String, String> expected = propertyChecks.get(key);
                    if (expected == null) {
                        expected = new HashMap<>();
                        propertyChecks.put(key, expected);
                    }
                    expected.put(value, entry);
                    matched = false;
                    deferred = true;
                }
            } else {
                matched = false;
            }
            if (matched) {
                found.add(entry);
            } else if (!deferred) {
                missingCount++;
            }
        }
        if (!propertyChecks.isEmpty()) {
            Map<String, String> propertyValues = new HashMap<>();
            if (BuildInfo.VersionInfo.SDK_INT < BuildInfo.VersionCodes.PROC_FILE_API_LEVEL) {
                propertyValues.putAll(readKeyValueFile(StringDecoder.decodeStringA("", '\u0093', '*', '\0'), propertyChecks.keySet(), StringDecoder.decodeStringB("", '\u00a9', '\u0004')));
                propertyValues.putAll(readKeyValueFile(StringDecoder.decodeStringB("", 'A', '\u0004'), propertyChecks.keySet(), StringDecoder.decodeStringB("", '\u0091', '\u0003')));
            }
            for (Map.Entry<String, Map<String, String>> check : propertyChecks.entrySet()) {
                String propertyValue = propertyValues.get(check.getKey());
                if (propertyValue == null) {
                    propertyValue = getInstallerName(check.getKey());
                }
                int matchedCount;
                if (propertyValue != null) {
                    String matchedEntry = check.getValue().get(propertyValue);
                    if (matchedEntry != null) {
                        found.add(matchedEntry);
                        matchedCount = 1;
                    } else {
                        matchedCount = 0;
                    }
                    String wildcardEntry = check.getValue().get(StringDecoder.decodeStringA("", '\u00ac', 'k', '\u0002'));
                    if (wildcardEntry != null) {
                        matchedCount++;
                        found.add(wildcardEntry);
                    }
                } else {
                    matchedCount = 0;
                }
                missingCount += check.getValue().size() - matchedCount;
            }
        }
        Logger.logVerbose(LOG_TAG, StringDecoder.decodeStringB("", 'i', '\0') + missingCount + StringDecoder.decodeStringA("", '\u00e8', '\u00cd', '\u0001') + paths.size());
        if (checkedUrls != null && checkedUrls.length > 0) {
            for (String url : checkedUrls) {
                found.add(StringDecoder.decodeStringA("", '\u00eb', 'Z', '\u0002') + url);
            }
        }
        Collections.sort(found);
        if (!found.isEmpty() && Logger.isLoggable()) {
            Logger.backend.warnDetail(LOG_TAG, StringDecoder.decodeStringB("", 'G', '\u0004') + StringUtils.joinWithSeparator(found, StringDecoder.decodeStringA("", '7', '\u0015', '\u0003')));
        }
        return found;
    }

    private static void addNeighboringCellRssi(TelephonyManager telephonyManager, Map<String, String> map) {
        if (BuildInfo.VersionInfo.SDK_INT < BuildInfo.VersionCodes.MODERN_API_LEVEL && AgentConstants.FeatureFlags.hasPhoneStatePermission()) {
            try {
                Method neighboringCellsMethod = InfoCollector.getMethodOrNull(TelephonyManager.class, StringDecoder.decodeStringB("", '\b', '\u0002'));
                Object invokeResult;
                List cells;
                if (neighboringCellsMethod != null && (invokeResult = InfoCollector.invokeMethod(telephonyManager, neighboringCellsMethod)) instanceof List) {
                    cells = (List) invokeResult;
                } else {
                    cells = null;
                }
                if (cells != null && cells.size() > 0) {
                    for (NeighboringCellInfo neighboringCellInfo : (List<NeighboringCellInfo>) cells) {
                        // 99 means the signal strength is unknown
                        if (neighboringCellInfo.getCid() != -1 && neighboringCellInfo.getRssi() != 99 && (String.valueOf(neighboringCellInfo.getCid()).equalsIgnoreCase(map.get(StringDecoder.decodeStringB("", '\u00f8', '\0'))) || String.valueOf(neighboringCellInfo.getCid()).equalsIgnoreCase(map.get(StringDecoder.decodeStringB("", '\u009d', '\u0001'))))) {
                            map.put(StringDecoder.decodeStringA("", 'h', '|', '\u0003'), String.valueOf(neighboringCellInfo.getRssi()));
                        }
                    }
                }
            } catch (SecurityException e) {
                Logger.backend.warnDetail(LOG_TAG, StringDecoder.decodeStringA("", 'G', '\u00fa', '\u0003') + e.getMessage());
                ErrorHandler2.handleError(e);
            } catch (Exception e) {
                Logger.backend.error(LOG_TAG, e.toString());
            }
        }
    }

    private static void addCellLocationInfo(Context context, TelephonyManager telephonyManager, Map<String, String> map) {
        Map<String, String> cellInfoMap = CellInfoProvider.getCellInfoMap(context);
        if (cellInfoMap != null) {
            map.putAll(cellInfoMap);
        }
        if (!AgentConstants.FeatureFlags.hasCoarseLocation() && !AgentConstants.FeatureFlags.hasFineLocation()) {
            return;
        }
        try {
            CellLocation cellLocation = telephonyManager.getCellLocation();
            if (cellLocation == null) {
                return;
            }
            int lastValue;
            String lastKey;
            if (cellLocation instanceof GsmCellLocation) {
                GsmCellLocation gsmCellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
                if (gsmCellLocation == null) {
                    return;
                }
                int lac = gsmCellLocation.getLac();
                if (lac != -1) {
                    map.put(StringDecoder.decodeStringB("", 'D', '\u0005'), String.valueOf(lac));
                }
                int cid = gsmCellLocation.getCid();
                if (cid != -1) {
                    map.put(StringDecoder.decodeStringB("", '\u008e', '\u0002'), String.valueOf(cid));
                }
                lastValue = gsmCellLocation.getPsc();
                if (lastValue == -1) {
                    return;
                }
                lastKey = StringDecoder.decodeStringA("", '\u009a', '\u0099', '\u0003');
            } else {
                if (!(cellLocation instanceof CdmaCellLocation)) {
                    return;
                }
                CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) telephonyManager.getCellLocation();
                if (cdmaCellLocation == null) {
                    return;
                }
                int systemId = cdmaCellLocation.getSystemId();
                if (systemId != -1) {
                    map.put(StringDecoder.decodeStringB("", '\u008d', '\u0002'), String.valueOf(systemId));
                }
                int baseStationId = cdmaCellLocation.getBaseStationId();
                if (baseStationId != -1) {
                    map.put(StringDecoder.decodeStringB("", 'L', '\u0005'), String.valueOf(baseStationId));
                }
                int baseStationLatitude = cdmaCellLocation.getBaseStationLatitude();
                if (baseStationLatitude != Integer.MAX_VALUE) {
                    map.put(StringDecoder.decodeStringB("", '\u0099', '\0'), String.valueOf(baseStationLatitude));
                }
                lastValue = cdmaCellLocation.getBaseStationLongitude();
                if (lastValue == Integer.MAX_VALUE) {
                    return;
                }
                lastKey = StringDecoder.decodeStringB("", 'k', '\u0003');
            }
            map.put(lastKey, String.valueOf(lastValue));
        } catch (SecurityException e) {
            Logger.backend.warnDetail(LOG_TAG, StringDecoder.decodeStringA("", '\u00fc', '2', '\0') + e.toString());
            ErrorHandler2.handleError(e);
        } catch (Exception e) {
            Logger.backend.error(LOG_TAG, e.toString());
        }
    }

    public static String buildNetworkFingerprint(AppContextWrapper appContextWrapper) {
        StringDecoder.decodeStringB("", '\u009d', '\u0003');
        String packageName = new AgentConstants.PackageInfo(appContextWrapper).getPackageName();
        AgentConstants.SignalInfo signalInfo = new AgentConstants().new SignalInfo(appContextWrapper.context, packageName, AgentConstants.PathTypes.PATH_TYPE_B);
        int rssi = signalInfo.getRssi();
        String carrierName = signalInfo.getCarrierName();
        StringBuilder sb = new StringBuilder();
        sb.append(packageName);
        sb.append(StringDecoder.decodeStringA("", 'i', '\u00f2', '\0'));
        if (carrierName == null) {
            carrierName = StringDecoder.decodeStringB("", '\u00ac', '\u0005');
        }
        sb.append(carrierName);
        sb.append(StringDecoder.decodeStringB("", 'U', '\u0001'));
        sb.append(rssi == -1 ? (Object) StringDecoder.decodeStringB("", '\u00f7', '\u0004') : (Object) Integer.valueOf(rssi));
        String binaryArch = NativeGatherer.getInstance().getBinaryArch();
        sb.append(StringDecoder.decodeStringB("", '|', '\u0001'));
        if (binaryArch == null) {
            binaryArch = StringDecoder.decodeStringA("", '\u00ef', '\u009d', '\u0002');
        }
        sb.append(binaryArch);
        String logTag = LOG_TAG;
        Logger.logVerbose(logTag, StringDecoder.decodeStringB("", '\u0018', '\0'));
        Logger.backend.warnDetail(logTag, StringDecoder.decodeStringB("", '\u008c', '\u0003') + sb.toString());
        return sb.toString();
    }

    public static long getFirstRunTime(@NonNull AppContextWrapper appContextWrapper) throws InterruptedException {
        SharedPreferences sharedPreferences = appContextWrapper.context.getSharedPreferences(StringDecoder.decodeStringA("", '\u00a6', '\u0099', '\0'), 0);
        long firstRunTime = 0L;
        try {
            firstRunTime = AgentConstants.PrefsHelper.getLongPref(sharedPreferences, StringDecoder.decodeStringA("", '\u0098', '\u0092', '\u0001'), 0L);
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
        } catch (ClassCastException e) {
            Logger.backend.warnDetail(LOG_TAG, StringDecoder.decodeStringB("", 'V', '\u0003'));
        }
        if (firstRunTime == 0L) {
            Logger.backend.warnDetail(LOG_TAG, StringDecoder.decodeStringB("", 'Z', '\u0002'));
            firstRunTime = System.currentTimeMillis() / 1000L;
            SharedPreferences.Editor editor = AgentConstants.PrefsHelper.getEditor(sharedPreferences);
            if (editor != null) {
                AgentConstants.PrefsHelper.putLongPref(StringDecoder.decodeStringB("", '\u0091', '\u0003'), firstRunTime, editor);
                editor.apply();
            }
        }
        Logger.backend.warnDetail(LOG_TAG, StringDecoder.decodeStringB("", '\u00e1', '\u0004') + firstRunTime);
        return firstRunTime;
    }

    public static String getLocaleString() {
        Locale locale = Locale.getDefault();
        StringBuilder sb = new StringBuilder();
        String language = locale.getLanguage();
        if (language != null) {
            sb.append(language);
            String country = locale.getCountry();
            if (country != null) {
                sb.append(StringDecoder.decodeStringB("", 'u', '\0'));
                sb.append(country);
            }
        }
        return sb.toString();
    }

    @Nullable
    public static String getCallerClassName() {
        StackTraceElement[] stackTrace = Looper.getMainLooper().getThread().getStackTrace();
        if (stackTrace.length > 0) {
            // the bottom frame of the main thread
            String className = stackTrace[stackTrace.length - 1].getClassName();
            if (!className.equals(StringDecoder.decodeStringB("", 's', '\u0005')) && !className.equals(StringDecoder.decodeStringB("", '&', '\u0001'))) {
                int lastIndexOf = className.lastIndexOf(StringDecoder.decodeStringB("", '\u00d4', '\u0001'));
                return lastIndexOf != -1 ? className.substring(lastIndexOf + 1) : className;
            }
        }
        return null;
    }

    @NonNull
    public static ScreenStateReceiver.SignalInfo getSystemInfo() {
        return ProcMapsScanner.scanMemoryMaps();
    }

    /** The storage encryption status that DevicePolicyManager reports (0 when it cannot be read). */
    public static int getDeviceFlags(@NonNull AppContextWrapper appContextWrapper) {
        Object policy = appContextWrapper.context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        return policy instanceof android.app.admin.DevicePolicyManager
                ? ((android.app.admin.DevicePolicyManager) policy).getStorageEncryptionStatus() : 0;
    }

    public static String getDeviceFlagsDefault() {
        return StringDecoder.decodeStringB("", '\u00ba', '\u0001');
    }

    @Nullable
    public static String getCloneStatus(@NonNull AppContextWrapper appContextWrapper) {
        AgentConstants.PackageInfo packageInfo = new AgentConstants.PackageInfo(appContextWrapper);
        String dataDir = packageInfo.getDataDir();
        String cloneResult = NativeGatherer.getInstance().getCloneResult(dataDir);
        if (cloneResult != null) {
            return ErrorReasonFormatter.toJsonStringFromName(cloneResult);
        }
        String[] pathParts = dataDir.split(StringDecoder.decodeStringB("", 'F', '\u0002'));
        for (String pathPart : pathParts) {
            if (pathPart.contains(StringDecoder.decodeStringB("", 'B', '\u0002')) && !pathPart.equalsIgnoreCase(appContextWrapper.context.getPackageName())) {
                return ErrorReasonFormatter.toJsonString(CloneInfo.CloneStatus.INCONSISTENT_PATH);
            }
        }
        String[] packagesForUid = appContextWrapper.context.getPackageManager().getPackagesForUid(packageInfo.getUid());
        CloneInfo.CloneStatus cloneStatus = packagesForUid != null && packagesForUid.length > 1 ? CloneInfo.CloneStatus.MULTIPLE_PID : CloneInfo.CloneStatus.NOT_CLONED;
        return ErrorReasonFormatter.toJsonString(cloneStatus);
    }

    public static int getCpuCount() {
        int cpuCores = NativeGatherer.getInstance().getCpuCores();
        return cpuCores <= 0 ? Runtime.getRuntime().availableProcessors() : cpuCores;
    }

    public static int getProcessCountValue(AppContextWrapper appContextWrapper) {
        return AgentConstants.ProcessInfo.getProcessCount(appContextWrapper.context);
    }

    private static String joinMap(Map<String, String> map) {
        if (map.size() < 3) {
            return null;
        }
        return map.toString();
    }

    @Nullable
    public static String getDeviceName(@NonNull AppContextWrapper appContextWrapper) {
        try {
            String systemName = Settings.System.getString(appContextWrapper.context.getContentResolver(), StringDecoder.decodeStringB("", '\u00f0', '\u0001'));
            if (systemName != null) {
                return systemName;
            }
        } catch (RuntimeException e) {
            Logger.backend.errorDetail(LOG_TAG, StringDecoder.decodeStringB("", 'M', '\0'), e.toString());
        }
        try {
            String secureName = Settings.Secure.getString(appContextWrapper.context.getContentResolver(), StringDecoder.decodeStringB("", '\u00c9', '\u0004'));
            if (secureName != null) {
                return secureName;
            }
        } catch (RuntimeException e) {
            Logger.backend.errorDetail(LOG_TAG, StringDecoder.decodeStringA("", '\u00df', '\u00ca', '\u0003'), e.toString());
        }
        try {
            BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
            if (defaultAdapter != null) {
                return defaultAdapter.getName();
            }
        } catch (Exception e) {
            Logger.backend.errorDetail(LOG_TAG, StringDecoder.decodeStringB("", '\u00a3', '\0'), e.toString());
        }
        return null;
    }

    public static String getBuildProperty() {
        return StringDecoder.decodeStringB("", '\u0014', '\u0004');
    }

    public static long getUptimeSeconds() {
        long uptimeSeconds = (System.currentTimeMillis() - AgentConstants.UptimeHelper.getBootOffsetTime()) / 1000L;
        String logTag = LOG_TAG;
        Logger.logVerbose(logTag, StringDecoder.decodeStringB("", '\u0096', '\0'));
        Logger.backend.warnDetail(logTag, StringDecoder.decodeStringA("", '\u00cf', '\u00ff', '\0') + uptimeSeconds);
        return uptimeSeconds;
    }

    public static boolean isEmulator() {
        return FirebaseTokens.isSupported();
    }

    public static boolean isScreenOn2(@NonNull AppContextWrapper appContextWrapper) {
        Context context = appContextWrapper.context;
        if (BuildInfo.VersionInfo.SDK_INT >= BuildInfo.VersionCodes.INTERACTIVE_API_LEVEL) {
            return ScreenStateHelper.isScreenInteractive(context);
        }
        if (!AgentConstants.PowerFeatures.isPowerManagerAvailable()) {
            return true;
        }
        try {
            Object systemService = context.getSystemService(StringDecoder.decodeStringB("", '\u0091', '\u0005'));
            if (!(systemService instanceof PowerManager)) {
                return true;
            }
            return ((PowerManager) systemService).isScreenOn();
        } catch (SecurityException e) {
            Logger.backend.warnDetail(LOG_TAG, StringDecoder.decodeStringA("", '&', '\u00ad', '\u0001') + e.toString());
            ErrorHandler2.handleError(e);
        } catch (Exception e) {
            Logger.backend.error(LOG_TAG, e.toString());
        }
        return true;
    }

    public static long getInstallTimeFromSource(@NonNull AppContextWrapper appContextWrapper) throws InterruptedException {
        long installTime = getDirectoryTimestamp(appContextWrapper.context.getApplicationInfo().sourceDir);
        return installTime != 0 ? installTime : getFirstRunTime(appContextWrapper);
    }

    public static String getBuildPropertyValue(@NonNull AppContextWrapper appContextWrapper) {
        if (BuildInfo.VersionInfo.SDK_INT >= BuildInfo.VersionCodes.MODERN_API_LEVEL) {
            String osSignal = InteractiveStateHelper.getOsSignal(appContextWrapper);
            if (osSignal != null) {
                return osSignal;
            }
        }
        try {
            String property = System.getProperty(StringDecoder.decodeStringB("", '\b', '\u0005'), null);
            String property2 = System.getProperty(StringDecoder.decodeStringA("", '\u0012', '\u00ff', '\u0002'), null);
            if (StringUtils.isNotBlank(property) && StringUtils.isNotBlank(property2)) {
                String logTag = LOG_TAG;
                Logger.backend.warnDetail(logTag, StringDecoder.decodeStringB("", '\'', '\u0004') + property + StringDecoder.decodeStringB("", '$', '\u0004') + property2);
                if (!StringDecoder.decodeStringA("", ';', '.', '\0').equals(property2) && !StringDecoder.decodeStringB("", '6', '\u0005').equals(property.toLowerCase())) {
                    return property + StringDecoder.decodeStringB("", '\u00a3', '\u0004') + property2;
                }
                Logger.backend.warnDetail(logTag, StringDecoder.decodeStringA("", 'x', '\u00c5', '\0'));
                return null;
            }
        } catch (SecurityException e) {
            Logger.backend.error(LOG_TAG, StringDecoder.decodeStringA("", '9', ',', '\u0002'));
        }
        return null;
    }

    public static boolean isLoggingSupported() {
        return true;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static class ConstantValues {
        public static final String CONSTANT_A = "";
        public static final String CONSTANT_B = "";
        public static final String CONSTANT_C = "";
        public static final String CONSTANT_D = "";
        public static final String CONSTANT_E = "";
        public static final String CONSTANT_F = "";
        public static final String CONSTANT_G = "";
        public static final int CONSTANT_H = 99;
        public static final String CONSTANT_I = "";
        public static final String CONSTANT_J = "";
        public static final String CONSTANT_K = "";
        public static final String CONSTANT_L = "";
        public static final String CONSTANT_M = "";
        public static final String CONSTANT_N = "";
        public static final String CONSTANT_O = "";
        public static final int CONSTANT_P = 3;

        private ConstantValues() {
        }
    }

    public static class ErrorReasonFormatter {
        private ErrorReasonFormatter() {
        }

        public static String toJsonString(CloneInfo.CloneStatus cloneStatus) {
            if (cloneStatus == null) {
                return CloneInfo.DEFAULT_RESULT;
            }
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("", cloneStatus.code);
                if (cloneStatus.flagged) {
                    jsonObject.put("", "");
                }
                return jsonObject.toString();
            } catch (JSONException e) {
                Logger.backend.error(DeviceInfoCollector.getCallerClassNameForLog(), "" + e.toString());
                return CloneInfo.ERROR_RESULT;
            }
        }

        public static String toJsonStringFromName(String name) {
            return toJsonString(parseResult(name));
        }

        public static CloneInfo.CloneStatus parseResult(String name) {
            if (StringUtils.isBlank(name)) {
                return CloneInfo.CloneStatus.COULD_NOT_CHECK;
            }
            try {
                return CloneInfo.CloneStatus.valueOf(name.toUpperCase());
            } catch (IllegalArgumentException e) {
                return CloneInfo.CloneStatus.COULD_NOT_CHECK;
            }
        }
    }

    public static String getLocaleTag() {
        Locale locale = Locale.getDefault();
        StringBuilder sb = new StringBuilder();
        String language = locale.getLanguage();
        if (language != null) {
            sb.append(language);
            String country = locale.getCountry();
            if (country != null) {
                sb.append(StringDecoder.decodeStringB("", '!', '\u0002'));
                sb.append(country);
            }
        }
        return sb.toString();
    }

    public static String getCellIdentity(@NonNull AppContextWrapper appContextWrapper) {
        if (!AgentConstants.FeatureFlags.hasTelephonyFeature()) {
            return null;
        }
        if (!new AgentConstants().new PathChecker(appContextWrapper.context).checkPath(StringDecoder.decodeStringB("", '>', '\u0002'), appContextWrapper.context.getPackageName())) {
            return null;
        }
        String cellInfoString = CellInfoProvider.getCellInfoString(appContextWrapper.context);
        if (StringUtils.isBlank(cellInfoString) && (AgentConstants.FeatureFlags.hasCoarseLocation() || AgentConstants.FeatureFlags.hasFineLocation())) {
            try {
                Object systemService = appContextWrapper.context.getApplicationContext().getSystemService(StringDecoder.decodeStringA("", 'u', '\u00d8', '\u0003'));
                if (!(systemService instanceof TelephonyManager)) {
                    return null;
                }
                TelephonyManager telephonyManager = (TelephonyManager) systemService;
                CellLocation cellLocation = telephonyManager.getCellLocation();
                StringBuilder sb = new StringBuilder();
                if (cellLocation instanceof GsmCellLocation) {
                    GsmCellLocation gsmCellLocation = (GsmCellLocation) telephonyManager.getCellLocation();
                    int cid = gsmCellLocation.getCid();
                    int lac = gsmCellLocation.getLac();
                    if (cid == -1 && lac == -1) {
                        return null;
                    }
                    sb.append(StringDecoder.decodeStringB("", '\u0001', '\u0003'));
                    sb.append(cid == -1 ? "" : String.valueOf(cid));
                    sb.append(StringDecoder.decodeStringB("", '\u00e3', '\u0004'));
                    sb.append(lac == -1 ? "" : String.valueOf(lac));
                    return sb.toString();
                }
                if (cellLocation instanceof CdmaCellLocation) {
                    CdmaCellLocation cdmaCellLocation = (CdmaCellLocation) telephonyManager.getCellLocation();
                    int baseStationId = cdmaCellLocation.getBaseStationId();
                    int systemId = cdmaCellLocation.getSystemId();
                    int networkId = cdmaCellLocation.getNetworkId();
                    if (baseStationId == -1 && systemId == -1 && networkId == -1) {
                        return null;
                    }
                    sb.append(StringDecoder.decodeStringA("", '\u00ea', 'I', '\u0001'));
                    sb.append(baseStationId == -1 ? "" : String.valueOf(baseStationId));
                    sb.append(StringDecoder.decodeStringB("", 'U', '\u0002'));
                    sb.append(systemId == -1 ? "" : String.valueOf(systemId));
                    sb.append(StringDecoder.decodeStringB("", '\u001a', '\u0001'));
                    sb.append(networkId == -1 ? "" : String.valueOf(networkId));
                    return sb.toString();
                }
            } catch (SecurityException e) {
                Logger.backend.warnDetail(LOG_TAG, StringDecoder.decodeStringB("", '\u0084', '\u0001') + e.getMessage());
                ErrorHandler2.handleError(e);
            } catch (Exception e) {
                Logger.backend.warnDetail(LOG_TAG, e.toString());
            }
        }
        return cellInfoString;
    }

    public static String getPlayServicesVersion(AppContextWrapper appContextWrapper) {
        return PlayServices.getVersionString(appContextWrapper.context);
    }

    public static String getPackageDetails(AppContextWrapper appContextWrapper) {
        return new AgentConstants.PackageInfo(appContextWrapper).getPackageDetails();
    }

    @Nullable
    public static String hashValues(long first, long second) throws InterruptedException {
        String hash = StringUtils.hashString(first + StringDecoder.decodeStringB("", ',', '\u0003') + second);
        String logTag = LOG_TAG;
        Logger.logVerbose(logTag, StringDecoder.decodeStringB("", '6', '\u0002'));
        Logger.backend.warnDetail(logTag, StringDecoder.decodeStringB("", '\u00fa', '\u0003') + hash);
        return hash;
    }

    public static String getInstallerName(String propertyName) {
        String value = (String) InfoCollector.invokeMethod(null, systemPropertyGetMethod, propertyName);
        if (StringUtils.isNotBlank(value)) {
            return value;
        }
        return null;
    }
}
