package com.welrorel.protection.serialization;

import com.welrorel.protection.collection.DeviceData;

import org.json.JSONObject;

import client.encoding.document.Body;
import error.EncodingException;

/**
 * Writes the device half of the collected data as a JSON object.
 */
public final class PrimarySerializer {
    private PrimarySerializer() {
    }

    public static Body serialize(DeviceData data) {
        try {
            Body json = new Body().put("width_pixels", Integer.valueOf(data.widthPixels))
                    .put("height_pixels", Integer.valueOf(data.heightPixels))
                    .put("device_check", Boolean.valueOf(data.deviceFlag))
                    .put("environment_check", Boolean.valueOf(data.environmentFlag))
                    .put("virtual_environment", Boolean.valueOf(data.virtualEnvironment)).put("android_id", data.androidId)
                    .put("build", new JSONObject(data.build)).put("installed_packages", data.installedPackages);
            if (data.networkFingerprint.isPresent()) {
                json.put("network_fingerprint", data.networkFingerprint.get());
            }
            if (data.accounts.isPresent()) {
                json.put("accounts", data.accounts.get());
            }
            return json;
        } catch (EncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
