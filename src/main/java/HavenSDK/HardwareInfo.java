package HavenSDK;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.location.LocationManager;
import android.os.Build;
import android.util.Size;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/** The hardware section of the device profile: CPU, memory, display, battery, radios and the first camera. */
public class HardwareInfo {
    private static final String CPU_FREQ = "/sys/devices/system/cpu/cpu0/cpufreq/";
    private final Context context;
    private final DeviceProbe probe;

    public HardwareInfo(Context context) {
        this.context = context;
        this.probe = new DeviceProbe(context);
    }

    /** The "Hardware" or "model name" line of /proc/cpuinfo, else the board's SoC name. */
    public String getCpuModel() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("Hardware") || line.startsWith("model name")) {
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (IOException e) {
            return Build.HARDWARE;
        }
        return Build.HARDWARE;
    }

    public int getCpuCores() {
        return probe.getProcessorCount();
    }

    public String getCpuArchitecture() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public long getCpuFrequency() {
        return readLong(CPU_FREQ + "scaling_cur_freq");
    }

    public long getCpuMaxFrequency() {
        return readLong(CPU_FREQ + "cpuinfo_max_freq");
    }

    public long getCpuMinFrequency() {
        return readLong(CPU_FREQ + "cpuinfo_min_freq");
    }

    public long getTotalMemory() {
        return probe.getPhysicalMemory();
    }

    public long getAvailableMemory() {
        android.app.ActivityManager.MemoryInfo info = new android.app.ActivityManager.MemoryInfo();
        ((android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.availMem;
    }

    public JSONObject getDisplayInfo() {
        return probe.getScreenResolution();
    }

    public JSONObject getBatteryInfo() throws JSONException {
        return DeviceState.getState(context);
    }

    public JSONObject getBluetoothInfo() throws JSONException {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return new JSONObject().put("present", adapter != null).put("enabled", adapter != null && adapter.isEnabled());
    }

    public JSONObject getNfcInfo() throws JSONException {
        return new JSONObject().put("present", probe.hasNFC());
    }

    public JSONObject getGpsInfo() throws JSONException {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return new JSONObject().put("present", context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS))
                .put("enabled", manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER));
    }

    public JSONObject getWifiHardwareInfo() {
        return probe.getWifiHardwareInfo();
    }

    public int getCameraCount() {
        try {
            return cameras().getCameraIdList().length;
        } catch (Exception e) {
            return 0;
        }
    }

    public String getCameraFacing() {
        Integer facing = firstCamera(CameraCharacteristics.LENS_FACING);
        return facing == null ? "" : facing == CameraCharacteristics.LENS_FACING_FRONT ? "front" : "back";
    }

    public int getCameraWidth() {
        Size size = firstCamera(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);
        return size == null ? 0 : size.getWidth();
    }

    public int getCameraHeight() {
        Size size = firstCamera(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE);
        return size == null ? 0 : size.getHeight();
    }

    private CameraManager cameras() {
        return (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    private <T> T firstCamera(CameraCharacteristics.Key<T> key) {
        try {
            String[] ids = cameras().getCameraIdList();
            return ids.length == 0 ? null : cameras().getCameraCharacteristics(ids[0]).get(key);
        } catch (Exception e) {
            return null;
        }
    }

    private static long readLong(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            return line == null ? 0 : Long.parseLong(line.trim());
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
    }
}
