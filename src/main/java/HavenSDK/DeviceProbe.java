package HavenSDK;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.DisplayMetrics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/** Reads the hardware facts that HardwareInfo hands on: the build, the screen, features, memory, cameras, CPU and sensors. */
public class DeviceProbe {
    private final Context context;

    public DeviceProbe(Context context) {
        this.context = context;
    }

    public String getDeviceModel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getDeviceOS() {
        return "Android " + Build.VERSION.RELEASE + " (" + Build.VERSION.SDK_INT + ")";
    }

    public String getBoard() {
        return Build.BOARD;
    }

    public String getProduct() {
        return Build.PRODUCT;
    }

    public JSONObject getScreenResolution() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        JSONObject screen = new JSONObject();
        try {
            screen.put("width", metrics.widthPixels).put("height", metrics.heightPixels).put("density", metrics.densityDpi);
        } catch (JSONException e) {
            return screen;
        }
        return screen;
    }

    public boolean hasFingerprint() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
    }

    public boolean hasNFC() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_NFC);
    }

    public boolean hasFlash() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    public long getPhysicalMemory() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.totalMem;
    }

    public JSONObject getCameraData() {
        JSONObject cameras = new JSONObject();
        try {
            CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            for (String id : manager.getCameraIdList()) {
                Integer facing = manager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING);
                cameras.put(id, facing == null ? "unknown" : facing == CameraCharacteristics.LENS_FACING_FRONT ? "front" : "back");
            }
        } catch (Exception e) {
            return cameras;
        }
        return cameras;
    }

    public int getProcessorCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    /** One entry per "key: value" line of /proc/cpuinfo; none where it cannot be read. */
    public JSONArray getProcessorInfo() {
        JSONArray lines = new JSONArray();
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.contains(":")) {
                    lines.put(line.trim());
                }
            }
        } catch (IOException e) {
            return lines;
        }
        return lines;
    }

    public JSONObject getAcceleratorInfo() {
        JSONObject accelerator = new JSONObject();
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        try {
            accelerator.put("present", sensor != null);
            if (sensor != null) {
                accelerator.put("name", sensor.getName()).put("vendor", sensor.getVendor()).put("range", sensor.getMaximumRange());
            }
        } catch (JSONException e) {
            return accelerator;
        }
        return accelerator;
    }

    public JSONArray getSensorList() {
        JSONArray sensors = new JSONArray();
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (manager != null) {
            for (Sensor sensor : manager.getSensorList(Sensor.TYPE_ALL)) {
                sensors.put(sensor.getName());
            }
        }
        return sensors;
    }

    public JSONObject getWifiHardwareInfo() {
        JSONObject wifi = new JSONObject();
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        try {
            wifi.put("enabled", manager != null && manager.isWifiEnabled());
            wifi.put("5ghz", manager != null && manager.is5GHzBandSupported());
        } catch (JSONException e) {
            return wifi;
        }
        return wifi;
    }
}
