/*
 * Collects app and device details and hands them to JavaScript as module constants rather than
 * callable methods. getConstants calls getUserAgent, appVersion and getBuild, and getUserAgent
 * assembles its string from the app label, version name, VM version, Android release, secure
 * Android ID and a filtered model name. Failed package lookups fall back to an empty version or a
 * build of "0".
 */
package com.galvivex.modules.device_info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

public class DeviceInfoManager extends ReactContextBaseJavaModule {

    Context mContext;

    public DeviceInfoManager(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mContext = reactContext;
    }

    /**
     * Looks up this app's own package and lets a lookup failure propagate; appVersion catches it.
     */
    private PackageInfo getPackageInfo() throws Exception {
        PackageManager manager = getReactApplicationContext().getPackageManager();
        String name = getReactApplicationContext().getPackageName();
        PackageInfo info = manager.getPackageInfo(name, 0);
        return info;
    }

    public String appName() {

        ApplicationInfo applicationInfo = mContext.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // A label resource id of 0 means there is no string resource, so the literal non-localized
        // label is used; every é is then replaced, e.g. Café becomes Cafe.
        String appName = stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : mContext.getString(stringId);

        return appName.replaceAll("é", "e");

    }

    public String appVersion() {

        String version = "";

        // On failure the message is printed and version stays empty, so the user agent then starts
        // with a segment like Shop/.
        try {
            version = getPackageInfo().versionName;
        } catch (Exception ex) {
            System.out.println(ex.getMessage());

        }

        return version;

    }

    public String androidVersion() {
        String release = Build.VERSION.RELEASE;
        return release;
    }

    public String build() {
        String model = Build.MODEL;
        // strip every character outside the allowed set
        return model.replaceAll("[^ A-Za-z0-9_@./#&+-]", "");
    }

    public String dalvikVersion() {
        String dalvik = System.getProperty("java.vm.version");
        return dalvik;
    }

    public String deviceId() {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);

    }

    public String getUserAgent() {
        String version = appVersion();

        String appVersion = appName() + "/" + version;
        String dalvik = "Dalvik/" + dalvikVersion();
        String androidVersion = "Android " + androidVersion();
        String deviceId = deviceId();
        String model = build();
        // Example trace: label Shop, version 1.2.0, VM 2.1.0, release 11, id ab12, model ABC-12
        // (x) gives Shop/1.2.0 Dalvik/2.1.0 (Linux; U; Android 11; ab12 Build/ABC-12 x), the
        // parentheses having been stripped by build().
        String userAgent = appVersion + " " + dalvik + " " + "(Linux; U; " + androidVersion + "; " + deviceId + " Build/" + model + ")";
        return userAgent;
    }

    public String getBuild() {
        try {
            // Returns versionCode as text; a package that is not found falls through to the string
            // 0.
            return String.valueOf(mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return "0";
    }

    @Override
    public Map<String, Object> getConstants() {
        // All three values are recomputed on each call, and appVersion runs twice because
        // getUserAgent calls it too.
        Map<String, Object> constants = new HashMap<>();
        constants.put("userAgent", getUserAgent());
        constants.put("version", appVersion());
        constants.put("build", getBuild());
        return constants;
    }

    @Override
    public String getName() {
        return "DeviceInfoManager";
    }
}
