package com.welrorel.protection.serialization;

import com.welrorel.protection.collection.DeviceData;
import com.welrorel.protection.json.ObjectBuilder;

import org.json.JSONObject;

import c.e.d.getToken;

/**
 * Writes the device half of the collected data as a JSON object.
 */
public final class PrimarySerializer {
    private PrimarySerializer() {
    }

    public static getToken serialize(DeviceData data) {
        ObjectBuilder json = ObjectBuilder.create()
                .put("width_pixels", data.widthPixels)
                .put("height_pixels", data.heightPixels)
                .put("device_check", data.deviceFlag)
                .put("environment_check", data.environmentFlag)
                .put("virtual_environment", data.virtualEnvironment)
                .putString("android_id", data.androidId)
                .put("build", new JSONObject(data.build))
                .putString("installed_packages", data.installedPackages);
        data.networkFingerprint.ifPresent(value -> json.putString("network_fingerprint", value));
        data.accounts.ifPresent(value -> json.putString("accounts", value));
        return json.build();
    }
}
