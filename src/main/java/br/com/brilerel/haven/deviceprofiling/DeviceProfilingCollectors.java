/*
 * Builds device-profiling sections as JSON objects: geolocation, mobile state, sensors, hardware,
 * camera, local threat checks and a client threat report. Most section builders check their
 * FeatureFlag first and return null when it is off or when a step throws. No JSON key is a
 * literal; each one is produced at runtime by decodeStringA or decodeStringB from the static
 * tables and keys that initTables sets in the static block. startUTPCollector runs the Wi-Fi and
 * cell lookups on worker threads, then a third thread builds a fixed-order JSONArray and passes it
 * to a CallBack. State is shared through static fields: the Collectors instance, the Wi-Fi and
 * cell results, and the overlay report that setOverlay writes and clientThreatDetection reads.
 * Each reflected method is found once through ReflectionBridge.findClass and then cached in
 * ReflectionBridge.methodCache under a fixed integer key.
 */
package br.com.brilerel.haven.deviceprofiling;

import HavenSDK.AndroidIdGetter;
import HavenSDK.CharCursor;
import HavenSDK.DeviceState;
import HavenSDK.GeoLocator;
import HavenSDK.HardwareInfo;
import HavenSDK.IndexCursor;
import HavenSDK.NetworkState;
import HavenSDK.PerformanceGetter;
import HavenSDK.PreferenceGetter;
import HavenSDK.ReflectionBridge;
import HavenSDK.SensorCollector;
import HavenSDK.StorageInfo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import br.com.brilerel.haven.collector.Collectors;
import br.com.brilerel.haven.collector.LocationData;
import br.com.brilerel.haven.deviceprofiling.featureflag.CustomConfig;
import br.com.brilerel.haven.deviceprofiling.featureflag.FeatureFlag;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects the device profiling sections as JSON objects. Section keys are decoded at runtime.
 */
public final class DeviceProfilingCollectors {
    // Step counters of the string decoders; they never change the decoded values.
    private static int charStepA;
    private static int charStepB = 1;
    /**
     * Third integer passed to the reflected appender in decodeStringB, next to the cursor, the
     * seed and the StringBuilder. Only initTables assigns it.
     */
    private static int keyD;
    /**
     * Selects the char-array branch of decodeStringA. That branch runs only when flagFirst is
     * false, because the flagFirst branch returns first.
     */
    private static boolean flagTrue;
    /**
     * Paired with lengthKey in the reflected length call in decodeStringB. It is also XORed with a
     * fixed long and added into any length read from byteTable or shortTable.
     */
    private static int keyB;
    // Step counters of the collectors; they never change the collected values.
    static int decodeStepA;
    private static Context appContext;
    /**
     * decodeStringB reads this table in place of byteTable when byteTable is null. Each entry is
     * de-XORed with the same long constant as the byte reads.
     */
    private static short[] shortTable;
    /**
     * When true, decodeStringA decodes from the bytes of its encoded argument and returns before
     * the flagTrue and codes branches are considered.
     */
    private static boolean flagFirst;
    /**
     * Shared Collectors whose mThreatDetection is the receiver of every reflected check in
     * localThreatDetection and clientThreatDetection. The constructor sets it, and each
     * localThreatDetection call replaces it. clientThreatDetection never assigns it, so one of
     * those two must have run first.
     */
    static Collectors collectors;
    /**
     * Written by the cell callback that startUTPCollector registers, and read by its assembling
     * thread when it builds the result array.
     */
    static JSONObject erbInfo;
    /**
     * Written by the Wi-Fi callback inside the monitor that the waiting thread uses. The
     * assembling thread reads it only after joining that thread.
     */
    static JSONObject wifiInfo;
    static JSONObject gpsInfo;
    /**
     * Source bytes for decodeStringB, which reads them by position downward from a computed start.
     * When this is null, decodeStringB reads shortTable instead.
     */
    private static byte[] byteTable;
    /**
     * Source characters for decodeStringA. Each call remaps every entry through a reflected method
     * into a new local array, so the decoder never writes this array itself.
     */
    private static char[] charTable;
    /**
     * Combined with tableIndex through the reflected position call. After an XOR with a fixed long
     * and truncation to int, it is also added into the start position from which decodeStringB
     * reads its characters.
     */
    private static int keyA;
    /**
     * Argument of the reflected call in decodeStringA that returns the shift subtracted from each
     * decoded character.
     */
    private static int keyC;
    /**
     * Handler on the main looper, created once during class initialisation and handed out through
     * access$13100.
     */
    static Handler mainHandler;
    /**
     * Most recent overlay report built by setOverlay. It stays null until setOverlay first runs,
     * and clientThreatDetection skips the overlay finding while it is null.
     */
    private static JSONObject overlayObject;
    static int decodeStepB;

    static {
        decodeStepB = 1;
        // The tables and keys must be in place before any collector decodes a key. Running
        // initTables in class initialisation guarantees that, whichever method is called first.
        initTables();
        // Binding to the main looper means work posted through this handler runs on the UI thread,
        // regardless of which thread first loads the class.
        mainHandler = new Handler(Looper.getMainLooper());
        overlayObject = null;
        decodeStepB = (decodeStepA + 111) % 128;
    }

    // The collectors' main-thread handler, for the GPS wait (DeviceProfilingCollectors$2).
    static Handler access$13100() {
        return mainHandler;
    }

    /**
     * Both values go into static fields, so every instance shares them and the most recent
     * construction wins. No static method here needs an instance to exist.
     */
    public DeviceProfilingCollectors(Context context) {
        appContext = context;
        collectors = new Collectors(context);
    }

    public static void startUTPCollector(Context context, CallBack callBack) {
        // One LocationData instance serves the Wi-Fi thread, the cell thread and the blocking cell
        // call made in the assembling thread.
        LocationData locationData = new LocationData(context);
        // Wi-Fi lookup thread. It parks in wait() until the Wi-Fi callback has stored its result,
        // so once t1.join() returns, wifiInfo holds that result unless the thread was interrupted.
        Thread t1 = new Thread(new Runnable() {
            @Override
            public void run() {
                // The Runnable's monitor is held while the callback is registered. A callback
                // arriving on another thread therefore cannot enter its own synchronized block
                // until wait() releases the monitor, so its notifyAll cannot be missed.
                synchronized (this) {
                    try {
                        // Inside the anonymous callback, this refers to the callback object. The
                        // outer Runnable is captured here so that the callback notifies on the
                        // same monitor that wait() uses.
                        Runnable self = this;
                        locationData.getWifiInfo(new LocationData.CallBack() {
                            @Override
                            public void onGetInfo(JSONObject object) {
                                // Assigned inside the callback before notifyAll. Taking the same
                                // monitor means the woken thread sees this value once it resumes.
                                DeviceProfilingCollectors.wifiInfo = object;
                                synchronized (self) {
                                    self.notifyAll();
                                }
                            }
                        });
                        // Released by the Wi-Fi callback.
                        wait();
                    } catch (InterruptedException e) {
                        // wait() clears the interrupt flag when it throws, so the flag is set
                        // again here. The thread then ends, and t1.join() returns with wifiInfo
                        // possibly still unset by this run.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        });
        // Cell lookup thread. Unlike t1, it does not wait for its callback, so it ends as soon as
        // getERBInfo returns.
        Thread t2 = new Thread(new Runnable() {
            @Override
            public void run() {
                locationData.getERBInfo(new LocationData.CallBack() {
                    @Override
                    public void onGetInfo(JSONObject object) {
                        // The assembling thread reads erbInfo after t2.join(). That join waits
                        // only for getERBInfo to return, not for this callback to fire.
                        DeviceProfilingCollectors.erbInfo = object;
                    }
                });
            }
        });
        // Assembling thread. The caller of startUTPCollector returns at once, while this thread
        // starts both lookups, waits for them, builds the array and delivers it.
        new Thread(new Runnable() {
            private static int stepB = 1;
            private static int stepA;

            @Override
            public void run() {
                try {
                    JSONArray elements = new JSONArray();
                    // Both lookup threads are started before either join, so the two lookups
                    // overlap. t1 is joined first because it is the one that blocks until its data
                    // arrives.
                    t2.start();
                    t1.start();
                    t1.join();
                    t2.join();
                    // The result is positional: 0 sensors, 1 the Wi-Fi result, 2 the blocking cell
                    // result, 3 the cell callback result, 4 hardware, 5 camera. A consumer reading
                    // by index depends on this order.
                    elements.put(DeviceProfilingCollectors.mobileSensors(context));
                    elements.put(DeviceProfilingCollectors.wifiInfo);
                    // Blocking form of getERBInfo, called here directly. Its result is stored next
                    // to the callback result that follows in slot 3.
                    elements.put(locationData.getERBInfo());
                    elements.put(DeviceProfilingCollectors.erbInfo);
                    elements.put(DeviceProfilingCollectors.hardware(context));
                    elements.put(DeviceProfilingCollectors.camera(context));
                    // Called on this worker thread, not on the main thread. A callback that
                    // touches views must post to the main thread itself, for example through
                    // mainHandler.
                    callBack.result(elements);
                } catch (InterruptedException | NullPointerException e) {
                    // Restores the interrupt flag. The same happens when a NullPointerException
                    // was caught, even though no interrupt occurred then.
                    Thread.currentThread().interrupt();
                    int step = stepB;
                    stepA = ((step & 0x6d) + (step | 0x6d)) % 128;
                    return;
                }
                int step = stepA;
                int masked = step & 0x29;
                int combined = -(-(step | 0x29));
                stepB = (((masked | combined) << 1) - (combined ^ masked)) % 128;
                int next = stepB;
                stepA = ((next & 0x6d) + (next | 0x6d)) % 128;
            }
        }).start();
        decodeStepB = (decodeStepA + 5) % 128;
    }

    /**
     * Returns the geo section: a header entry, a nested object with latitude, longitude, altitude,
     * accuracy and provider, and the elapsed collection time in milliseconds. It returns null when
     * the geo flag is off or when any step throws.
     */
    public static JSONObject geo(Context context) {
        int i = decodeStepA + 117;
        decodeStepB = i % 128;
        if (i % 2 == 0) {
            FeatureFlag.featureFlagValues.isGeo();
            ((DeviceProfilingCollectors) null).superHashCode();
            throw null;
        }
        // With the geo flag off, no location is requested and the method returns null at its end.
        if (FeatureFlag.featureFlagValues.isGeo()) {
            JSONObject element;
            try {
                // Start of the timing window whose length is stored last, so the wait for a
                // location fix counts towards the reported duration.
                long collectionTime = System.currentTimeMillis();
                element = new JSONObject();
                JSONObject gyro = new JSONObject();
                // The location is requested, then waited for, before any coordinate is read. The
                // getters below therefore report the outcome of this request.
                GeoLocator locator = new GeoLocator(context);
                locator.requestLocation();
                locator.waitForLocation();
                // Color.alpha(0) is 0, so decodeStringA receives offset 127. The platform call
                // only contributes a fixed value to the decoder argument.
                int alpha = Color.alpha(0);
                Object[] out = new Object[1];
                // Decodes the header key. The value paired with it is decoded next, and both
                // strings are interned before the put.
                decodeStringA(alpha + 127, null, null, "", out);
                String headerKey = ((String) out[0]).intern();
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Object[] out1 = new Object[1];
                // CPU time is positive once the process has run, giving sign 1 and an offset of
                // 126 + 1 = 127.
                decodeStringA((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 126, null, null,
                        "", out1);
                element.put(headerKey, ((String) out1[0]).intern());
                long uptimeMillis = SystemClock.uptimeMillis();
                Object[] out2 = new Object[1];
                // Uptime is positive on a running device, giving sign 1 and an offset of 128 - 1 =
                // 127.
                decodeStringA(128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), null, null, "",
                        out2);
                // The nested object named gyro holds location values, not gyroscope readings, and
                // is attached to element only after all five fields are set.
                gyro.put(((String) out2[0]).intern(), locator.getLatitude());
                int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                Object[] out3 = new Object[1];
                decodeStringA(127 - normalizeMetaState, null, null, "", out3);
                gyro.put(((String) out3[0]).intern(), locator.getLongitude());
                // myTid() >> 22 is 0 for any thread id below 4,194,304, which gives offset -35 in
                // that case.
                short offset = (short) ((android.os.Process.myTid() >> 22) - 35);
                int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                byte mask = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                int touchSlop = ViewConfiguration.getTouchSlop();
                int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                Object[] out4 = new Object[1];
                // decodeStringB reads a run of table entries from a position derived from its
                // second argument. It rebuilds each character from the one before it, with the
                // offset and mask shaping every step.
                decodeStringB(offset, combineMeasuredStates + 1741393824, mask, -1170514511 - (touchSlop >> 8),
                        bitsPerPixel - 12, out4);
                gyro.put(((String) out4[0]).intern(), locator.getAltitude());
                int mode = View.MeasureSpec.getMode(0);
                Object[] out5 = new Object[1];
                decodeStringA(mode + 127, null, null, "", out5);
                gyro.put(((String) out5[0]).intern(), locator.getAccuracy());
                float complexToFloat = TypedValue.complexToFloat(0);
                // complexToFloat(0) is 0.0, giving sign 0 and an offset of -94 - 0 = -94.
                short offset1 = (short) (-94 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                float scrollFriction = ViewConfiguration.getScrollFriction();
                byte mask1 = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                Object[] out6 = new Object[1];
                decodeStringB(offset1, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1741393825,
                        mask1, offsetBefore - 1170514496,
                        -7 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), out6);
                // The provider is stored as the fifth field. A throw from this getter or from any
                // put discards the whole section.
                gyro.put(((String) out6[0]).intern(), locator.getProvider());
                int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                Object[] out7 = new Object[1];
                decodeStringA((fadingEdgeLength >> 16) + 127, null, null, "", out7);
                // The nested location object goes in under its own decoded key after all its
                // fields are set.
                element.put(((String) out7[0]).intern(), gyro);
                long currentTimeMillis1 = System.currentTimeMillis();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                Object[] out8 = new Object[1];
                decodeStringA((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 128, null,
                        null, "", out8);
                // Milliseconds from collectionTime to just before this put. The location wait, the
                // decoding and the puts all count.
                element.put(((String) out8[0]).intern(), currentTimeMillis1 - collectionTime);
            } catch (Exception e) {
                return null;
            }
            int i1 = decodeStepA + 15;
            decodeStepB = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
            return element;
        }
        return null;
    }

    public static JSONObject clientThreat() {
        decodeStepA = (decodeStepB + 69) % 128;
        int i = decodeStepA + 89;
        decodeStepB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return null;
    }

    /**
     * Builds the mobile-state section: a header entry and a nested object. That object holds
     * device state, uptime, CPU usage, preferences, Android ID, network type, carrier, IP address,
     * memory usage and one literal zero. The elapsed milliseconds are added last. It returns null
     * when the flag is off or when any step throws.
     */
    public static JSONObject mobileState(Context applicationContext) {
        int i = decodeStepA + 111;
        decodeStepB = i % 128;
        try {
            if (i % 2 == 0) {
                FeatureFlag.featureFlagValues.isMobileState();
                ((DeviceProfilingCollectors) null).superHashCode();
                throw null;
            }
            // With the flag off, control falls through to the null return after the try block.
            if (FeatureFlag.featureFlagValues.isMobileState()) {
                long currentTimeMillis = System.currentTimeMillis();
                JSONObject element00 = new JSONObject();
                // The three getters are built from the context argument before timing ends. A
                // constructor failure lands in the catch and yields null.
                PreferenceGetter preferenceGetter = new PreferenceGetter(applicationContext);
                AndroidIdGetter androidIDGetter = new AndroidIdGetter(applicationContext);
                PerformanceGetter perfomanceGetter = new PerformanceGetter(applicationContext);
                int tapTimeout = ViewConfiguration.getTapTimeout();
                Object[] out = new Object[1];
                // getTapTimeout() >> 16 is 0 for any timeout under 65,536 ms, so the offset is
                // 127.
                decodeStringA((tapTimeout >> 16) + 127, null, null, "", out);
                String headerKey = ((String) out[0]).intern();
                // Shifting the pressed-state duration right by 16 gives 0 for durations under
                // 65,536 ms, leaving an offset of 45.
                short offset = (short) ((ViewConfiguration.getPressedStateDuration() >> 16) + 45);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                byte mask = (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1);
                float scrollFriction1 = ViewConfiguration.getScrollFriction();
                int capsMode = TextUtils.getCapsMode("", 0, 0);
                Object[] out1 = new Object[1];
                decodeStringB(offset,
                        1741393833 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        mask, (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) - 1170514539,
                        -12 - capsMode, out1);
                element00.put(headerKey, ((String) out1[0]).intern());
                JSONObject element0 = new JSONObject();
                short offset1 = (short) (8 - KeyEvent.getDeadChar(0, 0));
                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                float length = PointF.length(0.0F, 0.0F);
                byte mask1 = (byte) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
                int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
                float complexToFloat = TypedValue.complexToFloat(0);
                Object[] out2 = new Object[1];
                // getOffsetBefore with offset 0 returns 0, so the table index is 1741393836 - 0.
                decodeStringB(offset1, 1741393836 - offsetBefore, mask1, -1170514507 - (scrollDefaultDelay >> 16),
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 5, out2);
                // This entry is always the literal 0, not a measured value.
                element0.put(((String) out2[0]).intern(), 0);
                int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
                Object[] out3 = new Object[1];
                decodeStringA(127 - (maximumFlingVelocity >> 16), null, null, "", out3);
                // DeviceState.getState receives the context argument of this method, not the
                // appContext stored by the constructor.
                element0.put(((String) out3[0]).intern(), DeviceState.getState(applicationContext));
                int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                Object[] out4 = new Object[1];
                decodeStringA(lastIndexOf + 128, null, null, "", out4);
                // Uptime comes from the PerformanceGetter built above and is stored as that getter
                // returns it.
                element0.put(((String) out4[0]).intern(), perfomanceGetter.getUptime());
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                short offset2 = (short) ((convertQuartSecToDecDegrees > 0.0 ? 1
                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) - 45);
                int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
                byte mask2 = (byte) ExpandableListView.getPackedPositionGroup(0L);
                int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
                int lastIndexOf1 = TextUtils.lastIndexOf("", '0', 0);
                Object[] out5 = new Object[1];
                decodeStringB(offset2, (doubleTapTimeout >> 16) + 1741393856, mask2, -1170514499 - resolveSizeAndState,
                        lastIndexOf1 - 3, out5);
                // CPU usage, also from the PerformanceGetter instance.
                element0.put(((String) out5[0]).intern(), perfomanceGetter.getCpuUsage());
                int capsMode1 = TextUtils.getCapsMode("", 0, 0);
                Object[] out6 = new Object[1];
                decodeStringA(127 - capsMode1, null, null, "", out6);
                // Preferences are stored as PreferenceGetter returns them, under a key decoded
                // with offset 127.
                element0.put(((String) out6[0]).intern(), preferenceGetter.getPreferences());
                int alpha = Color.alpha(0);
                Object[] out7 = new Object[1];
                decodeStringA(alpha + 127, null, null, "", out7);
                // Android ID, from the AndroidIdGetter built from the same context.
                element0.put(((String) out7[0]).intern(), androidIDGetter.getAndroidId());
                int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                Object[] out8 = new Object[1];
                decodeStringA((fadingEdgeLength >> 16) + 127, null, null, "", out8);
                // Network type, from a static NetworkState call with the context argument.
                element0.put(((String) out8[0]).intern(), NetworkState.getNetworkType(applicationContext));
                short offset3 = (short) (Color.red(0) - 112);
                int fadingEdgeLength1 = ViewConfiguration.getFadingEdgeLength();
                byte mask3 = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                int indexOf = TextUtils.indexOf("", "", 0, 0);
                Object[] out9 = new Object[1];
                decodeStringB(offset3, 1741393867 + (fadingEdgeLength1 >> 16), mask3,
                        (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1170514493, indexOf - 5, out9);
                // Carrier name, from the same static NetworkState helper.
                element0.put(((String) out9[0]).intern(), NetworkState.getCarrier(applicationContext));
                int mode = View.MeasureSpec.getMode(0);
                Object[] out10 = new Object[1];
                decodeStringA(127 - mode, null, null, "", out10);
                // The IP address call takes no context, unlike the other two NetworkState calls.
                element0.put(((String) out10[0]).intern(), NetworkState.getIpAddress());
                short offset4 = (short) (TextUtils.getTrimmedLength("") - 125);
                int myPid = android.os.Process.myPid();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                byte mask4 = (byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1);
                int scrollDefaultDelay1 = ViewConfiguration.getScrollDefaultDelay();
                int indexOf1 = TextUtils.indexOf("", "", 0, 0);
                Object[] out11 = new Object[1];
                decodeStringB(offset4, 1741393877 + (myPid >> 22), mask4, -1170514491 - (scrollDefaultDelay1 >> 16),
                        indexOf1 - 4, out11);
                // Memory usage is the last field of the nested object.
                element0.put(((String) out11[0]).intern(), perfomanceGetter.getMemoryUsage());
                int indexOf2 = TextUtils.indexOf("", "", 0, 0);
                Object[] out12 = new Object[1];
                decodeStringA(indexOf2 + 127, null, null, "", out12);
                // The nested object is placed into element00 only after every field in it has been
                // set.
                element00.put(((String) out12[0]).intern(), element0);
                long currentTimeMillis1 = System.currentTimeMillis();
                int myPid1 = android.os.Process.myPid();
                Object[] out13 = new Object[1];
                decodeStringA(127 - (myPid1 >> 22), null, null, "", out13);
                // Elapsed milliseconds since the first timestamp of this method, including
                // construction of the three getters.
                element00.put(((String) out13[0]).intern(), currentTimeMillis1 - currentTimeMillis);
                return element00;
            }
        } catch (Exception e) {
            return null;
        }
        decodeStepA = (decodeStepB + 51) % 128;
        // Reached only when the flag is off.
        return null;
    }

    /**
     * Builds the sensor section: a header entry, the JSONArray from SensorCollector.getSensorList
     * under a decoded key, and the elapsed milliseconds. It returns null when the flag is off or
     * when any step throws.
     */
    public static JSONObject mobileSensors(Context context) {
        int i = decodeStepB + 13;
        decodeStepA = i % 128;
        JSONObject element00;
        try {
            if (i % 2 != 0) {
                FeatureFlag.featureFlagValues.isMobileSensor();
                throw null;
            }
            // With the flag off the method returns null at once, without constructing a
            // SensorCollector.
            if (!FeatureFlag.featureFlagValues.isMobileSensor()) {
                decodeStepB = (decodeStepA + 5) % 128;
                return null;
            }
            long currentTimeMillis = System.currentTimeMillis();
            // Constructed after the start time is taken, so its setup counts towards the reported
            // duration.
            SensorCollector mobSensTool = new SensorCollector(context);
            element00 = new JSONObject();
            int trimmedLength = TextUtils.getTrimmedLength("");
            Object[] out = new Object[1];
            decodeStringA(127 - trimmedLength, null, null, "", out);
            String headerKey = ((String) out[0]).intern();
            // lastIndexOf on an empty string returns -1, so the offset is -16 - (-1) = -15.
            short offset = (short) (-16 - TextUtils.lastIndexOf("", '0'));
            int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
            byte mask = (byte) Color.red(0);
            int keyCodeFromString = KeyEvent.keyCodeFromString("");
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] out1 = new Object[1];
            decodeStringB(offset, 1741393888 - (pressedStateDuration >> 16), mask, -1170514538 - keyCodeFromString,
                    -11 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), out1);
            element00.put(headerKey, ((String) out1[0]).intern());
            // The list is stored as returned. It is not copied, filtered or checked for emptiness
            // here.
            JSONArray sensors = mobSensTool.getSensorList();
            int maxKeyCode = KeyEvent.getMaxKeyCode();
            Object[] out2 = new Object[1];
            decodeStringA(127 - (maxKeyCode >> 16), null, null, "", out2);
            element00.put(((String) out2[0]).intern(), sensors);
            long currentTimeMillis1 = System.currentTimeMillis();
            int absoluteGravity = Gravity.getAbsoluteGravity(0, 0);
            Object[] out3 = new Object[1];
            decodeStringA(absoluteGravity + 127, null, null, "", out3);
            // Elapsed milliseconds from before SensorCollector construction to just before this
            // put.
            element00.put(((String) out3[0]).intern(), currentTimeMillis1 - currentTimeMillis);
        } catch (Exception e) {
            return null;
        }
        int i2 = decodeStepB + 99;
        decodeStepA = i2 % 128;
        if (i2 % 2 != 0) {
            int trap = 86 / 0;
        }
        return element00;
    }

    public static JSONObject screenSpec() {
        int i = decodeStepB;
        decodeStepA = (i + 89) % 128;
        decodeStepA = (i + 63) % 128;
        return null;
    }

    /**
     * Builds the hardware section from one HardwareInfo. It holds CPU values, memory values,
     * display info and a peripherals group (battery, Bluetooth, NFC, Wi-Fi, GPS, one extra entry
     * and storage), each nested under decoded keys, plus the elapsed milliseconds. Any throw,
     * including a missing battery field, yields null.
     */
    public static JSONObject hardware(Context context) {
        int i = decodeStepB + 37;
        decodeStepA = i % 128;
        try {
            if (i % 2 != 0) {
                FeatureFlag.featureFlagValues.isHardware();
                throw null;
            }
            // With the flag off the method returns null before HardwareInfo is created.
            if (!FeatureFlag.featureFlagValues.isHardware()) {
                return null;
            }
            long currentTimeMillis = System.currentTimeMillis();
            // Every hardware getter below is called on this one instance.
            HardwareInfo hardwareInfo = new HardwareInfo(context);
            JSONObject element0 = new JSONObject();
            int lastIndexOf = TextUtils.lastIndexOf("", '0');
            Object[] out = new Object[1];
            // lastIndexOf("", '0') is -1, so the offset is -1 + 128 = 127.
            decodeStringA(lastIndexOf + 128, null, null, "", out);
            String headerKey = ((String) out[0]).intern();
            short offset = (short) (124 - TextUtils.lastIndexOf("", '0', 0));
            int threadPriority = android.os.Process.getThreadPriority(0);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            byte mask = (byte) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            int lastIndexOf1 = TextUtils.lastIndexOf("", '0', 0);
            int resolveSize = View.resolveSize(0, 0);
            Object[] out1 = new Object[1];
            // Thread priorities run from -20 to 19, so priority + 20 is 0 to 39 and shifting right
            // by 6 gives 0. The table index stays 1741393891.
            decodeStringB(offset, 1741393891 - (threadPriority + 20 >> 6), mask, -1170514521 - lastIndexOf1,
                    resolveSize - 12, out1);
            element0.put(headerKey, ((String) out1[0]).intern());
            JSONObject element1 = new JSONObject();
            JSONObject element2 = new JSONObject();
            short offset1 = (short) (TextUtils.getCapsMode("", 0, 0) + 36);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            byte mask1 = (byte) Color.alpha(0);
            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
            int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
            Object[] out2 = new Object[1];
            decodeStringB(offset1, (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1741393895,
                    mask1, -1170514510 - normalizeMetaState, -11 - (fadingEdgeLength >> 16), out2);
            // element2 collects the CPU fields: model, core count, architecture, current
            // frequency, maximum frequency and minimum frequency.
            element2.put(((String) out2[0]).intern(), hardwareInfo.getCpuModel());
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] out3 = new Object[1];
            decodeStringA((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 126, null, null, "", out3);
            element2.put(((String) out3[0]).intern(), hardwareInfo.getCpuCores());
            int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
            Object[] out4 = new Object[1];
            decodeStringA(resolveSizeAndState + 127, null, null, "", out4);
            element2.put(((String) out4[0]).intern(), hardwareInfo.getCpuArchitecture());
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] out5 = new Object[1];
            decodeStringA((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126, null, null, "", out5);
            element2.put(((String) out5[0]).intern(), hardwareInfo.getCpuFrequency());
            short offset2 = (short) (-46 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
            byte mask2 = (byte) Color.green(0);
            int resolveSize1 = View.resolveSize(0, 0);
            int combineMeasuredStates = View.combineMeasuredStates(0, 0);
            Object[] out6 = new Object[1];
            decodeStringB(offset2,
                    (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) + 1741393899,
                    mask2, resolveSize1 - 1170514509, combineMeasuredStates - 13, out6);
            element2.put(((String) out6[0]).intern(), hardwareInfo.getCpuMaxFrequency());
            short offset3 = (short) (-52 - Color.argb(0, 0, 0, 0));
            int edgeSlop = ViewConfiguration.getEdgeSlop();
            float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            byte mask3 = (byte) (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1);
            int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
            int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
            Object[] out7 = new Object[1];
            decodeStringB(offset3, 1741393900 - (edgeSlop >> 16), mask3, -1170514499 - bitsPerPixel,
                    (maximumDrawingCacheSize >> 24) - 12, out7);
            element2.put(((String) out7[0]).intern(), hardwareInfo.getCpuMinFrequency());
            short offset4 = (short) (-125 - View.MeasureSpec.getMode(0));
            int edgeSlop1 = ViewConfiguration.getEdgeSlop();
            byte mask4 = (byte) Color.argb(0, 0, 0, 0);
            int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
            int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
            Object[] out8 = new Object[1];
            decodeStringB(offset4, 1741393903 - (edgeSlop1 >> 16), mask4, (windowTouchSlop >> 8) - 1170514508,
                    -10 - (doubleTapTimeout >> 16), out8);
            // The CPU group goes into element1 after all six fields are set.
            element1.put(((String) out8[0]).intern(), element2);
            // memorySection wraps memoryValues one level deeper, each under its own decoded key.
            JSONObject memorySection = new JSONObject();
            JSONObject memoryValues = new JSONObject();
            short offset5 = (short) (-32 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
            int myPid = android.os.Process.myPid();
            float length1 = PointF.length(0.0F, 0.0F);
            byte mask5 = (byte) (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1);
            int mode = View.MeasureSpec.getMode(0);
            int maximumDrawingCacheSize1 = ViewConfiguration.getMaximumDrawingCacheSize();
            Object[] out9 = new Object[1];
            decodeStringB(offset5, 1741393908 - (myPid >> 22), mask5, mode - 1170514503,
                    (maximumDrawingCacheSize1 >> 24) - 6, out9);
            // Total memory from HardwareInfo. Available memory follows under a key decoded with
            // offset 127.
            memoryValues.put(((String) out9[0]).intern(), hardwareInfo.getTotalMemory());
            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
            Object[] out10 = new Object[1];
            decodeStringA(127 - packedPositionGroup, null, null, "", out10);
            memoryValues.put(((String) out10[0]).intern(), hardwareInfo.getAvailableMemory());
            long uptimeMillis = SystemClock.uptimeMillis();
            Object[] out11 = new Object[1];
            decodeStringA(128 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), null, null, "", out11);
            // This entry and the next two in memoryValues are literal zeros, not measurements.
            memoryValues.put(((String) out11[0]).intern(), 0);
            int capsMode = TextUtils.getCapsMode("", 0, 0);
            Object[] out12 = new Object[1];
            decodeStringA(127 - capsMode, null, null, "", out12);
            memoryValues.put(((String) out12[0]).intern(), 0);
            short offset6 = (short) (-4 - (ViewConfiguration.getPressedStateDuration() >> 16));
            int indexOf = TextUtils.indexOf("", '0');
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            byte mask6 = (byte) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            int resolveSizeAndState1 = View.resolveSizeAndState(0, 0, 0);
            int longPressTimeout = ViewConfiguration.getLongPressTimeout();
            Object[] out13 = new Object[1];
            decodeStringB(offset6, 1741393916 - indexOf, mask6, resolveSizeAndState1 - 1170514508,
                    -1 - (longPressTimeout >> 16), out13);
            memoryValues.put(((String) out13[0]).intern(), 0);
            byte metaStateMask = (byte) KeyEvent.getModifierMetaStateMask();
            Object[] out14 = new Object[1];
            decodeStringA(126 - metaStateMask, null, null, "", out14);
            // memoryValues is nested in memorySection, which is added to element1 just below.
            memorySection.put(((String) out14[0]).intern(), memoryValues);
            short offset7 = (short) (-124 - KeyEvent.getDeadChar(0, 0));
            int indexOf1 = TextUtils.indexOf("", '0');
            byte mask7 = (byte) View.MeasureSpec.makeMeasureSpec(0, 0);
            int resolveSize2 = View.resolveSize(0, 0);
            long currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis();
            Object[] out15 = new Object[1];
            decodeStringB(offset7, indexOf1 + 1741393932, mask7, resolveSize2 - 1170514496,
                    (currentThreadTimeMillis1 < -1L ? -1 : currentThreadTimeMillis1 == -1L ? 0 : 1) - 12, out15);
            element1.put(((String) out15[0]).intern(), memorySection);
            JSONObject element3 = new JSONObject();
            short offset8 = (short) (63 - (ViewConfiguration.getTapTimeout() >> 16));
            int lastIndexOf2 = TextUtils.lastIndexOf("", '0', 0, 0);
            byte mask8 = (byte) Gravity.getAbsoluteGravity(0, 0);
            int alpha = Color.alpha(0);
            int argb = Color.argb(0, 0, 0, 0);
            Object[] out16 = new Object[1];
            decodeStringB(offset8, 1741393934 - lastIndexOf2, mask8, alpha - 1170514492, 3 - argb, out16);
            // Display info is the only field of element3, which goes into element1 next.
            element3.put(((String) out16[0]).intern(), hardwareInfo.getDisplayInfo());
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object[] out17 = new Object[1];
            decodeStringA((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 126, null, null, "",
                    out17);
            element1.put(((String) out17[0]).intern(), element3);
            JSONObject peripherals = new JSONObject();
            JSONObject element4 = new JSONObject();
            // Battery data is fetched once. The same object drives the presence flag and the two
            // copied fields.
            JSONObject batteryInfo = hardwareInfo.getBatteryInfo();
            int length = batteryInfo.length();
            boolean hasBatteryInfo;
            // hasBatteryInfo is true exactly when the battery object has at least one key. An
            // empty object means no battery fields are copied.
            if (length > 0) {
                decodeStepA = (decodeStepB + 33) % 128;
                decodeStepB = (decodeStepA + 91) % 128;
                hasBatteryInfo = true;
            } else {
                decodeStepA = (decodeStepB + 31) % 128;
                hasBatteryInfo = false;
            }
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            short offset9 = (short) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) - 120);
            int axisFromString = MotionEvent.axisFromString("");
            byte mask9 = (byte) View.resolveSizeAndState(0, 0, 0);
            int bitsPerPixel1 = ImageFormat.getBitsPerPixel(0);
            int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
            Object[] out18 = new Object[1];
            decodeStringB(offset9, 1741393952 - axisFromString, mask9, bitsPerPixel1 - 1170514502,
                    -7 - (keyRepeatDelay >> 16), out18);
            // The presence flag is written in both cases, so consumers can tell an absent battery
            // apart from a battery whose fields failed to copy.
            element4.put(((String) out18[0]).intern(), hasBatteryInfo);
            if (hasBatteryInfo) {
                short offset10 = (short) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) - 52);
                int blue = Color.blue(0);
                float complexToFraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                byte mask10 = (byte) (complexToFraction2 > 0.0F ? 1 : complexToFraction2 == 0.0F ? 0 : -1);
                float maxVolume1 = AudioTrack.getMaxVolume();
                int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
                Object[] out19 = new Object[1];
                decodeStringB(offset10, blue + 1741393900, mask10,
                        -1170514497 - (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1),
                        -12 - (scrollDefaultDelay >> 16), out19);
                // Key under which the first copied battery value is stored in element4.
                String batteryKey = ((String) out19[0]).intern();
                long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
                short offset11 = (short) ((elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1) + 28);
                int deadChar = KeyEvent.getDeadChar(0, 0);
                byte mask11 = (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 1);
                int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
                int red = Color.red(0);
                Object[] out20 = new Object[1];
                decodeStringB(offset11, 1741393961 - deadChar, mask11, (maximumFlingVelocity >> 16) - 1170514530,
                        -12 - red, out20);
                // batteryInfo.get throws JSONException when the key is absent. That ends the whole
                // method with null rather than skipping the field.
                element4.put(batteryKey, batteryInfo.get(((String) out20[0]).intern()));
                short offset12 = (short) (-8 - (android.os.Process.myPid() >> 22));
                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                byte mask12 = (byte) (ViewConfiguration.getTouchSlop() >> 8);
                char mirror = AndroidCharacter.getMirror('0');
                int keyCodeFromString = KeyEvent.keyCodeFromString("");
                Object[] out21 = new Object[1];
                decodeStringB(offset12,
                        (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                        + 1741393964, mask12, mirror - 1170514538, keyCodeFromString - 10, out21);
                String batteryKey1 = ((String) out21[0]).intern();
                short offset13 = (short) (-27 - (KeyEvent.getMaxKeyCode() >> 16));
                int offsetBefore = TextUtils.getOffsetBefore("", 0);
                byte mask13 = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
                int longPressTimeout1 = ViewConfiguration.getLongPressTimeout();
                int indexOf2 = TextUtils.indexOf("", '0', 0, 0);
                Object[] out22 = new Object[1];
                decodeStringB(offset13, offsetBefore + 1741393969, mask13, (longPressTimeout1 >> 16) - 1170514522,
                        indexOf2 - 9, out22);
                // Second copied battery value. The same rule holds: a missing key fails the whole
                // section.
                element4.put(batteryKey1, batteryInfo.get(((String) out22[0]).intern()));
            }
            int defaultSize = View.getDefaultSize(0, 0);
            Object[] out23 = new Object[1];
            decodeStringA(defaultSize + 127, null, null, "", out23);
            // The battery group is nested into peripherals whether or not any battery fields were
            // copied.
            peripherals.put(((String) out23[0]).intern(), element4);
            JSONObject bluetoothSection = new JSONObject();
            short offset14 = (short) (Color.argb(0, 0, 0, 0) - 119);
            int defaultSize1 = View.getDefaultSize(0, 0);
            float complexToFloat = TypedValue.complexToFloat(0);
            byte mask14 = (byte) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int alpha1 = Color.alpha(0);
            int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
            Object[] out24 = new Object[1];
            decodeStringB(offset14, defaultSize1 + 1741393953, mask14, alpha1 - 1170514503,
                    (minimumFlingVelocity >> 16) - 7, out24);
            // Bluetooth info sits alone in bluetoothSection, which goes into peripherals under its
            // own key.
            bluetoothSection.put(((String) out24[0]).intern(), hardwareInfo.getBluetoothInfo());
            long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
            short offset15 = (short) ((zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) - 87);
            int blue1 = Color.blue(0);
            long zoomControlsTimeout2 = ViewConfiguration.getZoomControlsTimeout();
            byte mask15 = (byte) ((zoomControlsTimeout2 < 0L ? -1 : zoomControlsTimeout2 == 0L ? 0 : 1) - 1);
            int axisFromString1 = MotionEvent.axisFromString("");
            float maxVolume2 = AudioTrack.getMaxVolume();
            Object[] out25 = new Object[1];
            decodeStringB(offset15, 1741393974 - blue1, mask15, -1170514507 - axisFromString1,
                    maxVolume2 > 0.0F ? 1 : maxVolume2 == 0.0F ? 0 : -1, out25);
            peripherals.put(((String) out25[0]).intern(), bluetoothSection);
            JSONObject nfcSection = new JSONObject();
            short offset16 = (short) (-120 - TextUtils.indexOf("", '0'));
            int rgb = Color.rgb(0, 0, 0);
            byte mask16 = (byte) (-1 - TextUtils.indexOf("", '0', 0));
            int scrollDefaultDelay1 = ViewConfiguration.getScrollDefaultDelay();
            int trimmedLength = TextUtils.getTrimmedLength("");
            Object[] out26 = new Object[1];
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 or -16777216 as an int, so the table
            // index works out to 1724616737 + 16777216 = 1741393953.
            decodeStringB(offset16, 1724616737 - rgb, mask16, (scrollDefaultDelay1 >> 16) - 1170514503,
                    -7 - trimmedLength, out26);
            // NFC info sits alone in nfcSection.
            nfcSection.put(((String) out26[0]).intern(), hardwareInfo.getNfcInfo());
            short offset17 = (short) (TextUtils.indexOf("", '0', 0, 0) + 120);
            int packedPositionChild = ExpandableListView.getPackedPositionChild(0L);
            byte mask17 = (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
            int packedPositionType = ExpandableListView.getPackedPositionType(0L);
            int maximumFlingVelocity1 = ViewConfiguration.getMaximumFlingVelocity();
            Object[] out27 = new Object[1];
            decodeStringB(offset17, 1741393989 - packedPositionChild, mask17, -1170514498 - packedPositionType,
                    -13 - (maximumFlingVelocity1 >> 16), out27);
            peripherals.put(((String) out27[0]).intern(), nfcSection);
            JSONObject wifiSection = new JSONObject();
            float scrollFriction1 = ViewConfiguration.getScrollFriction();
            Object[] out28 = new Object[1];
            decodeStringA((scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1) + 126, null, null, "",
                    out28);
            // Wi-Fi hardware info, under a key decoded with offset 127, since getScrollFriction()
            // is positive.
            wifiSection.put(((String) out28[0]).intern(), hardwareInfo.getWifiHardwareInfo());
            int red1 = Color.red(0);
            Object[] out29 = new Object[1];
            decodeStringA(127 - red1, null, null, "", out29);
            peripherals.put(((String) out29[0]).intern(), wifiSection);
            JSONObject gpsSection = new JSONObject();
            float complexToFloat1 = TypedValue.complexToFloat(0);
            short offset18 = (short) ((complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 90);
            int axisFromString2 = MotionEvent.axisFromString("");
            byte mask18 = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int rgb1 = Color.rgb(0, 0, 0);
            int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
            Object[] out30 = new Object[1];
            // With rgb1 equal to -16777216, the seed is -16777216 - 1153737276 = -1170514492.
            decodeStringB(offset18, axisFromString2 + 1741393993, mask18, rgb1 - 1153737276,
                    (pressedStateDuration >> 16) - 2, out30);
            // GPS hardware info sits alone in gpsSection.
            gpsSection.put(((String) out30[0]).intern(), hardwareInfo.getGpsInfo());
            int size = View.MeasureSpec.getSize(0);
            Object[] out31 = new Object[1];
            decodeStringA(size + 127, null, null, "", out31);
            peripherals.put(((String) out31[0]).intern(), gpsSection);
            JSONObject extraSection = new JSONObject();
            short offset19 = (short) ((ViewConfiguration.getEdgeSlop() >> 16) - 125);
            int lastIndexOf3 = TextUtils.lastIndexOf("", '0', 0, 0);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            byte mask19 = (byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int argb1 = Color.argb(0, 0, 0, 0);
            int packedPositionType1 = ExpandableListView.getPackedPositionType(0L);
            Object[] out32 = new Object[1];
            decodeStringB(offset19, lastIndexOf3 + 1741394006, mask19, argb1 - 1170514499,
                    -7 - packedPositionType1, out32);
            // The extra group holds only this literal 0.
            extraSection.put(((String) out32[0]).intern(), 0);
            short offset20 = (short) (TextUtils.lastIndexOf("", '0', 0) + 72);
            int alpha2 = Color.alpha(0);
            float maxVolume3 = AudioTrack.getMaxVolume();
            byte mask20 = (byte) ((maxVolume3 > 0.0F ? 1 : maxVolume3 == 0.0F ? 0 : -1) - 1);
            int alpha3 = Color.alpha(0);
            int gidForName = android.os.Process.getGidForName("");
            Object[] out33 = new Object[1];
            decodeStringB(offset20, alpha2 + 1741394013, mask20, alpha3 - 1170514492, gidForName - 10, out33);
            peripherals.put(((String) out33[0]).intern(), extraSection);
            JSONObject storageSection = new JSONObject();
            short offset21 = (short) (-115 - TextUtils.getTrimmedLength(""));
            int resolveSizeAndState2 = View.resolveSizeAndState(0, 0, 0);
            byte mask21 = (byte) Gravity.getAbsoluteGravity(0, 0);
            char mirror1 = AndroidCharacter.getMirror('0');
            int keyCodeFromString1 = KeyEvent.keyCodeFromString("");
            Object[] out34 = new Object[1];
            decodeStringB(offset21, resolveSizeAndState2 + 1741394017, mask21, mirror1 - 1170514537,
                    -3 - keyCodeFromString1, out34);
            // Storage comes from the static StorageInfo helper with the context, not from the
            // HardwareInfo instance.
            storageSection.put(((String) out34[0]).intern(), StorageInfo.getStorage(context));
            int myPid1 = android.os.Process.myPid();
            Object[] out35 = new Object[1];
            decodeStringA((myPid1 >> 22) + 127, null, null, "", out35);
            peripherals.put(((String) out35[0]).intern(), storageSection);
            int threadPriority1 = android.os.Process.getThreadPriority(0);
            Object[] out36 = new Object[1];
            decodeStringA(127 - (threadPriority1 + 20 >> 6), null, null, "", out36);
            // peripherals goes into element1, which is then placed into element0 below.
            element1.put(((String) out36[0]).intern(), peripherals);
            int pressedStateDuration1 = ViewConfiguration.getPressedStateDuration();
            Object[] out37 = new Object[1];
            decodeStringA((pressedStateDuration1 >> 16) + 127, null, null, "", out37);
            element0.put(((String) out37[0]).intern(), element1);
            long currentTimeMillis1 = System.currentTimeMillis();
            int offsetAfter = TextUtils.getOffsetAfter("", 0);
            Object[] out38 = new Object[1];
            decodeStringA(offsetAfter + 127, null, null, "", out38);
            // Elapsed milliseconds from before HardwareInfo construction.
            element0.put(((String) out38[0]).intern(), currentTimeMillis1 - currentTimeMillis);
            return element0;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds the camera section: a header entry, a camera count with a nested details object
     * (facing, width, height, their product and an empty string), and the elapsed milliseconds. It
     * returns null when the flag is off or when any step throws.
     */
    public static JSONObject camera(Context context) {
        int i = decodeStepA + 41;
        decodeStepB = i % 128;
        try {
            if (i % 2 == 0) {
                FeatureFlag.featureFlagValues.isCamera();
                int trap = 22 / 0;
            }
            // With the flag off the method returns null before HardwareInfo is created.
            if (!FeatureFlag.featureFlagValues.isCamera()) {
                decodeStepB = (decodeStepA + 47) % 128;
                return null;
            }
            long currentTimeMillis = System.currentTimeMillis();
            // A separate HardwareInfo from the one hardware() builds; nothing is shared between
            // the two sections.
            HardwareInfo hardwareInfo = new HardwareInfo(context);
            JSONObject element0 = new JSONObject();
            int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
            Object[] out = new Object[1];
            decodeStringA(127 - (jumpTapTimeout >> 16), null, null, "", out);
            String headerKey = ((String) out[0]).intern();
            int resolveOpacity = Drawable.resolveOpacity(0, 0);
            Object[] out1 = new Object[1];
            decodeStringA(127 - resolveOpacity, null, null, "", out1);
            // Both the header key and its value come from decodeStringA.
            element0.put(headerKey, ((String) out1[0]).intern());
            JSONObject ccTool2 = new JSONObject();
            // With priority + 20 between 0 and 39, the shift gives 0 and the offset is -38.
            short offset = (short) ((android.os.Process.getThreadPriority(0) + 20 >> 6) - 38);
            int trimmedLength = TextUtils.getTrimmedLength("");
            float minVolume = AudioTrack.getMinVolume();
            byte mask = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int red = Color.red(0);
            int keyCodeFromString = KeyEvent.keyCodeFromString("");
            Object[] out2 = new Object[1];
            decodeStringB(offset, trimmedLength + 1741394029, mask, red - 1170514509, -11 - keyCodeFromString, out2);
            // The count goes into ccTool2, and the per-camera details go into ccTool3, which is
            // nested into ccTool2 later.
            ccTool2.put(((String) out2[0]).intern(), hardwareInfo.getCameraCount());
            JSONObject ccTool3 = new JSONObject();
            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
            Object[] out3 = new Object[1];
            decodeStringA(normalizeMetaState + 127, null, null, "", out3);
            ccTool3.put(((String) out3[0]).intern(), hardwareInfo.getCameraFacing());
            short offset1 = (short) (53 - Drawable.resolveOpacity(0, 0));
            int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
            float maxVolume = AudioTrack.getMaxVolume();
            byte mask1 = (byte) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            int touchSlop = ViewConfiguration.getTouchSlop();
            int lastIndexOf = TextUtils.lastIndexOf("", '0');
            Object[] out4 = new Object[1];
            decodeStringB(offset1, (keyRepeatDelay >> 16) + 1741394033, mask1, -1170514489 - (touchSlop >> 8),
                    -12 - lastIndexOf, out4);
            ccTool3.put(((String) out4[0]).intern(), hardwareInfo.getCameraWidth());
            int indexOf = TextUtils.indexOf("", '0', 0);
            Object[] out5 = new Object[1];
            decodeStringA(indexOf + 128, null, null, "", out5);
            ccTool3.put(((String) out5[0]).intern(), hardwareInfo.getCameraHeight());
            short offset2 = (short) (View.MeasureSpec.getSize(0) + 29);
            int rgb = Color.rgb(0, 0, 0);
            byte mask2 = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
            int blue = Color.blue(0);
            int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
            Object[] out6 = new Object[1];
            decodeStringB(offset2, 1724616821 - rgb, mask2, -1170514494 - blue, (fadingEdgeLength >> 16) - 6, out6);
            // Width times height, computed from two fresh getter calls rather than from the values
            // stored just above.
            ccTool3.put(((String) out6[0]).intern(), hardwareInfo.getCameraWidth() * hardwareInfo.getCameraHeight());
            short offset3 = (short) ((ViewConfiguration.getTapTimeout() >> 16) - 52);
            int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
            byte mask3 = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
            int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
            int indexOf1 = TextUtils.indexOf("", '0', 0);
            Object[] out7 = new Object[1];
            decodeStringB(offset3, 1741393900 - (keyRepeatTimeout >> 16), mask3, packedPositionGroup - 1170514498,
                    indexOf1 - 11, out7);
            // Stored as an empty string.
            ccTool3.put(((String) out7[0]).intern(), "");
            short offset4 = (short) (-57 - Gravity.getAbsoluteGravity(0, 0));
            int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
            byte mask4 = (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int edgeSlop = ViewConfiguration.getEdgeSlop();
            int indexOf2 = TextUtils.indexOf("", "");
            Object[] out8 = new Object[1];
            decodeStringB(offset4, 1741394047 + bitsPerPixel, mask4, (edgeSlop >> 16) - 1170514509, indexOf2 - 9,
                    out8);
            // ccTool3 is nested into ccTool2 only after its five entries are set.
            ccTool2.put(((String) out8[0]).intern(), ccTool3);
            int blue1 = Color.blue(0);
            Object[] out9 = new Object[1];
            decodeStringA(127 - blue1, null, null, "", out9);
            // ccTool2 goes into element0 under a key decoded with offset 127.
            element0.put(((String) out9[0]).intern(), ccTool2);
            long currentTimeMillis1 = System.currentTimeMillis();
            int combineMeasuredStates = View.combineMeasuredStates(0, 0);
            Object[] out10 = new Object[1];
            decodeStringA(127 - combineMeasuredStates, null, null, "", out10);
            element0.put(((String) out10[0]).intern(), currentTimeMillis1 - currentTimeMillis);
            return element0;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Runs threat checks as reflected no-argument Boolean methods on collectors.mThreatDetection
     * and arranges their results. element2 gets the first check, a list of positive root details,
     * element1 (two checks), element4 (two checks, under two keys), element3, a literal false and
     * one more check. element0 holds the header, element2 and the elapsed time. The method returns
     * null when the flag is off; after that it returns element0 however far collection got.
     */
    public static JSONObject localThreatDetection(Context context) {
        try {
            if (FeatureFlag.featureFlagValues.isLocalThreatDetection()) {
                long currentTimeMillis = System.currentTimeMillis();
                // A new Collectors replaces the shared one on every call, so these checks and any
                // later clientThreatDetection call use this instance.
                collectors = new Collectors(context);
                JSONObject element0 = new JSONObject();
                JSONObject element1 = new JSONObject();
                JSONObject element2 = new JSONObject();
                JSONObject element3 = new JSONObject();
                JSONObject element4 = new JSONObject();
                new JSONObject();
                try {
                    int keyCodeFromString = KeyEvent.keyCodeFromString("");
                    Object[] out = new Object[1];
                    decodeStringA(127 - keyCodeFromString, null, null, "", out);
                    String headerKey = ((String) out[0]).intern();
                    byte metaStateMask = (byte) KeyEvent.getModifierMetaStateMask();
                    Object[] out1 = new Object[1];
                    // Value paired with the header key, decoded before the first check runs.
                    decodeStringA(metaStateMask + 128, null, null, "", out1);
                    element0.put(headerKey, ((String) out1[0]).intern());
                    short offset = (short) (41 - Color.alpha(0));
                    int pressedStateDuration = ViewConfiguration.getPressedStateDuration();
                    byte mask = (byte) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                    float length = PointF.length(0.0F, 0.0F);
                    int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
                    Object[] out2 = new Object[1];
                    decodeStringB(offset, 1741394052 - (pressedStateDuration >> 16), mask,
                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) - 1170514494,
                            -12 - (keyRepeatDelay >> 16), out2);
                    String rootKey = ((String) out2[0]).intern();
                    // The receiver for the reflected check is read from the shared Collectors just
                    // replaced above.
                    Object detection = collectors.mThreatDetection;
                    boolean rootDetected;
                    try {
                        // The Method is looked up once and cached under this integer key. Later
                        // calls skip findClass and getMethod.
                        Object cached = ReflectionBridge.methodCache.get(178426467);
                        if (cached == null) {
                            float classFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            float classVolume = AudioTrack.getMaxVolume();
                            // complexToFraction(0, 0, 0) is 0 and getMaxVolume() is positive, so
                            // findClass receives 33784, 133 and 23.
                            cached = ((Class<?>) ReflectionBridge.findClass((char) (33784
                                    - (classFraction > 0.0F ? 1 : classFraction == 0.0F ? 0 : -1)),
                                    134 - (classVolume > 0.0F ? 1 : classVolume == 0.0F ? 0 : -1),
                                    23 - View.MeasureSpec.getSize(0))).getMethod("", (Class<?>[]) null);
                            ReflectionBridge.methodCache.put(178426467, cached);
                        }
                        // Invoked with no arguments. A null result would fail on unboxing with a
                        // NullPointerException, which the catch after the checks takes.
                        rootDetected = (Boolean) ((Method) cached).invoke(detection, (Object[]) null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // The first check is stored directly in element2 under rootKey.
                    element2.put(rootKey, rootDetected);
                    // Collects one decoded label for each enabled root detail that tests positive.
                    // It is attached only when non-empty.
                    JSONArray array = new JSONArray();
                    // Each root detail runs only when its sub-flag in getRootDetails() is on.
                    // Disabled details add nothing to the list.
                    if (FeatureFlag.featureFlagValues.getRootDetails().isSuspectFolders()) {
                        Object folderDetection = collectors.mThreatDetection;
                        boolean suspectFolders;
                        try {
                            Object cached = ReflectionBridge.methodCache.get(1938446377);
                            if (cached == null) {
                                cached = ((Class<?>) ReflectionBridge.findClass(
                                        (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 33784),
                                        KeyEvent.normalizeMetaState(0) + 133,
                                        23 - (ViewConfiguration.getTouchSlop() >> 8))).getMethod("", (Class<?>[]) null);
                                ReflectionBridge.methodCache.put(1938446377, cached);
                            }
                            suspectFolders = (Boolean) ((Method) cached).invoke(folderDetection, (Object[]) null);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // A positive result adds a label, not a boolean, to the list.
                        if (suspectFolders) {
                            int edgeSlop = ViewConfiguration.getEdgeSlop();
                            Object[] out3 = new Object[1];
                            decodeStringA((edgeSlop >> 16) + 127, null, null, "", out3);
                            array.put(((String) out3[0]).intern());
                        }
                    }
                    // This detail runs only when its sub-flag is on and adds its own label when
                    // positive.
                    if (FeatureFlag.featureFlagValues.getRootDetails().isSuAccess()) {
                        decodeStepB = (decodeStepA + 109) % 128;
                        Object suDetection = collectors.mThreatDetection;
                        boolean suAccess;
                        try {
                            Object cached = ReflectionBridge.methodCache.get(-932181417);
                            if (cached == null) {
                                cached = ((Class<?>) ReflectionBridge.findClass((char) (33784
                                        - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
                                        133 - KeyEvent.normalizeMetaState(0), 23 - TextUtils.getOffsetBefore("", 0)))
                                        .getMethod("", (Class<?>[]) null);
                                ReflectionBridge.methodCache.put(-932181417, cached);
                            }
                            suAccess = (Boolean) ((Method) cached).invoke(suDetection, (Object[]) null);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // A positive result adds a decoded label to the list.
                        if (suAccess) {
                            short offset1 = (short) (AndroidCharacter.getMirror('0') - 24);
                            float length1 = PointF.length(0.0F, 0.0F);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            byte mask1 = (byte) (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                            int pressedStateDuration1 = ViewConfiguration.getPressedStateDuration();
                            double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Object[] out4 = new Object[1];
                            decodeStringB(offset1, 1741394055 - (length1 > 0.0F ? 1 : length1 == 0.0F ? 0 : -1), mask1,
                                    (pressedStateDuration1 >> 16) - 1170514493,
                                    -8 - (convertQuartSecToDecDegrees1 > 0.0 ? 1
                                    : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1), out4);
                            array.put(((String) out4[0]).intern());
                            decodeStepB = (decodeStepA + 11) % 128;
                        }
                    }
                    // This detail is guarded by its own sub-flag in the same way.
                    if (FeatureFlag.featureFlagValues.getRootDetails().isHasCyanogen()) {
                        Object cyanogenDetection = collectors.mThreatDetection;
                        boolean cyanogen;
                        try {
                            Object cached = ReflectionBridge.methodCache.get(-1456930637);
                            if (cached == null) {
                                char classKey = (char) (ImageFormat.getBitsPerPixel(0) + 33785);
                                int classOffset = 133 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                float classFriction = ViewConfiguration.getScrollFriction();
                                cached = ((Class<?>) ReflectionBridge.findClass(classKey, classOffset,
                                        (classFriction > 0.0F ? 1 : classFriction == 0.0F ? 0 : -1) + 22))
                                        .getMethod("", (Class<?>[]) null);
                                ReflectionBridge.methodCache.put(-1456930637, cached);
                            }
                            cyanogen = (Boolean) ((Method) cached).invoke(cyanogenDetection, (Object[]) null);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // A positive result adds a decoded label to the list.
                        if (cyanogen) {
                            decodeStepA = (decodeStepB + 77) % 128;
                            short offset2 = (short) (-92 - ExpandableListView.getPackedPositionChild(0L));
                            int threadPriority = android.os.Process.getThreadPriority(0);
                            byte mask2 = (byte) (ImageFormat.getBitsPerPixel(0) + 1);
                            float minVolume = AudioTrack.getMinVolume();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            Object[] out5 = new Object[1];
                            decodeStringB(offset2, 1741394062 - (threadPriority + 20 >> 6), mask2,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) - 1170514503,
                                    -5 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1), out5);
                            array.put(((String) out5[0]).intern());
                        }
                    }
                    // An empty list is left out, so a missing key means no enabled detail tested
                    // positive.
                    if (array.length() > 0) {
                        decodeStepA = (decodeStepB + 25) % 128;
                        short offset3 = (short) (39 - TextUtils.indexOf("", '0', 0, 0));
                        int axisFromString = MotionEvent.axisFromString("");
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        byte mask3 = (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                        char mirror = AndroidCharacter.getMirror('0');
                        int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
                        Object[] out6 = new Object[1];
                        decodeStringB(offset3, 1741394070 - axisFromString, mask3, mirror - 1170514542,
                                -5 - (doubleTapTimeout >> 16), out6);
                        element2.put(((String) out6[0]).intern(), array);
                    }
                    short offset4 = (short) (-4 - (ViewConfiguration.getScrollBarSize() >> 8));
                    int indexOf = TextUtils.indexOf("", "", 0);
                    long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
                    byte mask4 = (byte) ((zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1) - 1);
                    int keyRepeatTimeout = ViewConfiguration.getKeyRepeatTimeout();
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    Object[] out7 = new Object[1];
                    decodeStringB(offset4, indexOf + 1741394081, mask4, (keyRepeatTimeout >> 16) - 1170514503,
                            -6 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), out7);
                    // Key for the first of the two checks that go into element1.
                    String key1 = ((String) out7[0]).intern();
                    Object detection1 = collectors.mThreatDetection;
                    boolean checkResult1;
                    try {
                        Object cached = ReflectionBridge.methodCache.get(1790362040);
                        if (cached == null) {
                            cached = ((Class<?>) ReflectionBridge.findClass(
                                    (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 33784),
                                    TextUtils.indexOf("", "", 0) + 133,
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 23)).getMethod("", (Class<?>[]) null);
                            ReflectionBridge.methodCache.put(1790362040, cached);
                        }
                        checkResult1 = (Boolean) ((Method) cached).invoke(detection1, (Object[]) null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // element1 receives this result and the next one.
                    element1.put(key1, checkResult1);
                    short offset5 = (short) (KeyEvent.normalizeMetaState(0) + 42);
                    int argb = Color.argb(0, 0, 0, 0);
                    byte mask5 = (byte) KeyEvent.getDeadChar(0, 0);
                    int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                    int scrollBarSize = ViewConfiguration.getScrollBarSize();
                    Object[] out8 = new Object[1];
                    decodeStringB(offset5, 1741394089 - argb, mask5, packedPositionType - 1170514503,
                            -4 - (scrollBarSize >> 8), out8);
                    String key2 = ((String) out8[0]).intern();
                    Object detection2 = collectors.mThreatDetection;
                    boolean checkResult2;
                    try {
                        // The Method for the second element1 check is cached under this key.
                        Object cached = ReflectionBridge.methodCache.get(-799362377);
                        if (cached == null) {
                            cached = ((Class<?>) ReflectionBridge.findClass(
                                    (char) (33784 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 133,
                                    23 - (ViewConfiguration.getLongPressTimeout() >> 16))).getMethod("", (Class<?>[]) null);
                            ReflectionBridge.methodCache.put(-799362377, cached);
                        }
                        checkResult2 = (Boolean) ((Method) cached).invoke(detection2, (Object[]) null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    element1.put(key2, checkResult2);
                    int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
                    Object[] out9 = new Object[1];
                    decodeStringA(127 - (maximumDrawingCacheSize >> 24), null, null, "", out9);
                    String key3 = ((String) out9[0]).intern();
                    Object detection3 = collectors.mThreatDetection;
                    boolean checkResult3;
                    try {
                        Object cached = ReflectionBridge.methodCache.get(-945287998);
                        if (cached == null) {
                            cached = ((Class<?>) ReflectionBridge.findClass(
                                    (char) (ExpandableListView.getPackedPositionGroup(0L) + 33784),
                                    133 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    23 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                    .getMethod("", (Class<?>[]) null);
                            ReflectionBridge.methodCache.put(-945287998, cached);
                        }
                        checkResult3 = (Boolean) ((Method) cached).invoke(detection3, (Object[]) null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // element3 receives this check and a literal empty string.
                    element3.put(key3, checkResult3);
                    int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                    Object[] out10 = new Object[1];
                    decodeStringA(combineMeasuredStates + 127, null, null, "", out10);
                    // Stored as an empty string.
                    element3.put(((String) out10[0]).intern(), "");
                    short offset6 = (short) (-4 - (ViewConfiguration.getTapTimeout() >> 16));
                    int offsetAfter = TextUtils.getOffsetAfter("", 0);
                    byte mask6 = (byte) (ViewConfiguration.getPressedStateDuration() >> 16);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int gidForName = android.os.Process.getGidForName("");
                    Object[] out11 = new Object[1];
                    decodeStringB(offset6, offsetAfter + 1741394081, mask6,
                            -1170514502 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), -8 - gidForName,
                            out11);
                    String key4 = ((String) out11[0]).intern();
                    Object detection4 = collectors.mThreatDetection;
                    boolean checkResult4;
                    try {
                        // Uses the same cache key as the second element1 check. Once that entry
                        // exists, this lookup is skipped and the same Method runs again.
                        Object cached = ReflectionBridge.methodCache.get(-799362377);
                        if (cached == null) {
                            cached = ((Class<?>) ReflectionBridge.findClass(
                                    (char) (TextUtils.getOffsetBefore("", 0) + 33784),
                                    133 - TextUtils.getCapsMode("", 0, 0), 22 - TextUtils.indexOf("", '0', 0)))
                                    .getMethod("", (Class<?>[]) null);
                            ReflectionBridge.methodCache.put(-799362377, cached);
                        }
                        checkResult4 = (Boolean) ((Method) cached).invoke(detection4, (Object[]) null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // element4 receives this result and the next one.
                    element4.put(key4, checkResult4);
                    int lastIndexOf = TextUtils.lastIndexOf("", '0');
                    Object[] out12 = new Object[1];
                    decodeStringA(126 - lastIndexOf, null, null, "", out12);
                    String key5 = ((String) out12[0]).intern();
                    Object detection5 = collectors.mThreatDetection;
                    boolean checkResult5;
                    try {
                        Object cached = ReflectionBridge.methodCache.get(-67921218);
                        if (cached == null) {
                            long classUptime = SystemClock.uptimeMillis();
                            cached = ((Class<?>) ReflectionBridge.findClass((char) (33785
                                    - (classUptime < 0L ? -1 : classUptime == 0L ? 0 : 1)),
                                    133 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 23))
                                    .getMethod("", (Class<?>[]) null);
                            ReflectionBridge.methodCache.put(-67921218, cached);
                        }
                        checkResult5 = (Boolean) ((Method) cached).invoke(detection5, (Object[]) null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // Second element4 check, stored under a key decoded with offset 127.
                    element4.put(key5, checkResult5);
                    short offset7 = (short) (-100 - (android.os.Process.myPid() >> 22));
                    long uptimeMillis = SystemClock.uptimeMillis();
                    byte mask7 = (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    int defaultSize = View.getDefaultSize(0, 0);
                    int mode = View.MeasureSpec.getMode(0);
                    Object[] out13 = new Object[1];
                    decodeStringB(offset7, 1741394101 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), mask7,
                            -1170514491 - defaultSize, -8 - mode, out13);
                    // element1 is nested into element2 after both its checks.
                    element2.put(((String) out13[0]).intern(), element1);
                    short offset8 = (short) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) - 31);
                    int scrollBarFadeDuration = ViewConfiguration.getScrollBarFadeDuration();
                    byte mask8 = (byte) View.MeasureSpec.getSize(0);
                    int keyRepeatDelay1 = ViewConfiguration.getKeyRepeatDelay();
                    int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
                    Object[] out14 = new Object[1];
                    decodeStringB(offset8, (scrollBarFadeDuration >> 16) + 1741394107, mask8,
                            -1170514511 - (keyRepeatDelay1 >> 16), (jumpTapTimeout >> 16) - 13, out14);
                    // element4 appears in element2 under this key and again under the next one.
                    // Both entries are the same object, so a later change to it shows in both.
                    element2.put(((String) out14[0]).intern(), element4);
                    short offset9 = (short) (50 - TextUtils.lastIndexOf("", '0', 0, 0));
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    byte mask9 = (byte) KeyEvent.normalizeMetaState(0);
                    int keyRepeatTimeout1 = ViewConfiguration.getKeyRepeatTimeout();
                    int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
                    Object[] out15 = new Object[1];
                    decodeStringB(offset9,
                            1741394109 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), mask9,
                            -1170514511 - (keyRepeatTimeout1 >> 16), (windowTouchSlop >> 8) - 13, out15);
                    element2.put(((String) out15[0]).intern(), element4);
                    int size = View.MeasureSpec.getSize(0);
                    Object[] out16 = new Object[1];
                    decodeStringA(size + 127, null, null, "", out16);
                    element2.put(((String) out16[0]).intern(), element3);
                    short offset10 = (short) (-105 - TextUtils.lastIndexOf("", '0'));
                    int axisFromString1 = MotionEvent.axisFromString("");
                    float maxVolume = AudioTrack.getMaxVolume();
                    byte mask10 = (byte) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                    int axisFromString2 = MotionEvent.axisFromString("");
                    int doubleTapTimeout1 = ViewConfiguration.getDoubleTapTimeout();
                    Object[] out17 = new Object[1];
                    decodeStringB(offset10, 1741394112 + axisFromString1, mask10, -1170514504 - axisFromString2,
                            -2 - (doubleTapTimeout1 >> 16), out17);
                    // Literal false.
                    element2.put(((String) out17[0]).intern(), false);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    short offset11 = (short) (-2 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                    int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                    byte mask11 = (byte) Color.green(0);
                    int lastIndexOf1 = TextUtils.lastIndexOf("", '0');
                    int jumpTapTimeout1 = ViewConfiguration.getJumpTapTimeout();
                    Object[] out18 = new Object[1];
                    decodeStringB(offset11, bitsPerPixel + 1741394125, mask11, lastIndexOf1 - 1170514502,
                            -1 - (jumpTapTimeout1 >> 16), out18);
                    String key6 = ((String) out18[0]).intern();
                    Object detection6 = collectors.mThreatDetection;
                    boolean checkResult6;
                    try {
                        Object cached = ReflectionBridge.methodCache.get(-1798173801);
                        if (cached == null) {
                            long classThreadTime = SystemClock.currentThreadTimeMillis();
                            cached = ((Class<?>) ReflectionBridge.findClass((char) (33785
                                    - (classThreadTime < -1L ? -1 : classThreadTime == -1L ? 0 : 1)),
                                    TextUtils.lastIndexOf("", '0', 0) + 134,
                                    23 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))).getMethod("", (Class<?>[]) null);
                            ReflectionBridge.methodCache.put(-1798173801, cached);
                        }
                        checkResult6 = (Boolean) ((Method) cached).invoke(detection6, (Object[]) null);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    // The last check is stored directly in element2.
                    element2.put(key6, checkResult6);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    Object[] out19 = new Object[1];
                    decodeStringA(127 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), null, null,
                            "", out19);
                    // element2 goes into element0 only after all its entries are set.
                    element0.put(((String) out19[0]).intern(), element2);
                    long currentTimeMillis1 = System.currentTimeMillis();
                    int pressedStateDuration2 = ViewConfiguration.getPressedStateDuration();
                    Object[] out20 = new Object[1];
                    decodeStringA((pressedStateDuration2 >> 16) + 127, null, null, "", out20);
                    // Elapsed milliseconds from before the new Collectors was created.
                    element0.put(((String) out20[0]).intern(), currentTimeMillis1 - currentTimeMillis);
                } catch (Exception e) {
                    // What was collected so far is still returned.
                }
                // Returns element0 even when the inner catch cut collection short, so callers may
                // receive a partial section.
                return element0;
            }
            // Reached only when the local threat flag is off.
            return null;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Replaces the shared overlay report with a new object that holds the numeric code 2043 and
     * the given alert text under decoded keys. clientThreatDetection reports this object when one
     * of its fields differs from a decoded string.
     */
    public static void setOverlay(String alert) {
        // Assigned to overlayObject before any field is put, so the static field points at this
        // object from the start of the call.
        JSONObject element0 = overlayObject = new JSONObject();
        try {
            short offset = (short) (View.resolveSizeAndState(0, 0, 0) - 91);
            int resolveSizeAndState = View.resolveSizeAndState(0, 0, 0);
            byte mask = (byte) (ViewConfiguration.getEdgeSlop() >> 16);
            float maxVolume = AudioTrack.getMaxVolume();
            int indexOf = TextUtils.indexOf("", '0', 0);
            Object[] out = new Object[1];
            decodeStringB(offset, resolveSizeAndState + 1741394138, mask,
                    -1170514508 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), indexOf - 11, out);
            // Numeric code stored with every overlay report.
            element0.put(((String) out[0]).intern(), 2043);
            JSONObject current = overlayObject;
            short offset1 = (short) ((android.os.Process.myTid() >> 22) + 127);
            int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
            float length = PointF.length(0.0F, 0.0F);
            byte mask1 = (byte) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1);
            int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
            int resolveSizeAndState1 = View.resolveSizeAndState(0, 0, 0);
            Object[] out1 = new Object[1];
            decodeStringB(offset1, lastIndexOf + 1741394142, mask1, -1170514494 - (scrollDefaultDelay >> 16),
                    resolveSizeAndState1 - 10, out1);
            // The alert is stored as given. With org.json, putting a null value removes the key
            // instead of storing it.
            current.put(((String) out1[0]).intern(), alert);
        } catch (JSONException e) {
            return;
        }
        decodeStepA = (decodeStepB + 51) % 128;
    }

    /**
     * Builds the client threat report: a header entry, plus a JSONArray of findings from the
     * overlay report, from installed packages listed in CustomConfig.maliciousAppArray, and from
     * ClientThreatDataManager entries. The array is attached at the end. A JSONException at most
     * steps returns element0 as built so far, without the array.
     */
    public static JSONObject clientThreatDetection() {
        try {
            JSONObject element0 = new JSONObject();
            try {
                int packedPositionType = ExpandableListView.getPackedPositionType(0L);
                Object[] out = new Object[1];
                decodeStringA(127 - packedPositionType, null, null, "", out);
                String headerKey = ((String) out[0]).intern();
                int windowTouchSlop = ViewConfiguration.getWindowTouchSlop();
                Object[] out1 = new Object[1];
                decodeStringA((windowTouchSlop >> 8) + 127, null, null, "", out1);
                element0.put(headerKey, ((String) out1[0]).intern());
            } catch (JSONException e) {
                // If the header put fails, element0 is returned without the header pair, possibly
                // empty.
                return element0;
            }
            JSONArray array = new JSONArray();
            // The overlay finding is considered only when its flag is on and setOverlay has run.
            if (FeatureFlag.featureFlagValues.getClientThreatDetection().hasOverlay()) {
                decodeStepB = (decodeStepA + 101) % 128;
                // Read once into a local, so the null check and has() look at the same object.
                JSONObject overlay = overlayObject;
                if (overlay != null) {
                    short offset = (short) (127 - Color.red(0));
                    int alpha = Color.alpha(0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    byte mask = (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                    int offsetBefore = TextUtils.getOffsetBefore("", 0);
                    int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                    Object[] out2 = new Object[1];
                    decodeStringB(offset, 1741394141 - alpha, mask, -1170514494 - offsetBefore, -11 - lastIndexOf, out2);
                    // Only an overlay report that contains this key is considered.
                    if (overlay.has(((String) out2[0]).intern())) {
                        decodeStepB = (decodeStepA + 119) % 128;
                        Object value;
                        try {
                            JSONObject currentOverlay = overlayObject;
                            short offset1 = (short) ((byte) KeyEvent.getModifierMetaStateMask() + 128);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            byte mask1 = (byte) (android.os.Process.myPid() >> 22);
                            int lastIndexOf1 = TextUtils.lastIndexOf("", '0', 0);
                            int resolveOpacity = Drawable.resolveOpacity(0, 0);
                            Object[] out3 = new Object[1];
                            decodeStringB(offset1, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1741394140,
                                    mask1, lastIndexOf1 - 1170514493, resolveOpacity - 10, out3);
                            // get throws when this key is missing, which ends the method with only
                            // the header.
                            value = currentOverlay.get(((String) out3[0]).intern());
                        } catch (JSONException e) {
                            return element0;
                        }
                        int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
                        Object[] out4 = new Object[1];
                        decodeStringA(127 - (keyRepeatDelay >> 16), null, null, "", out4);
                        // The overlay object itself is added when the stored value differs from
                        // the decoded string. A value that is not a String never equals it, so it
                        // is added as well.
                        if (!value.equals(((String) out4[0]).intern())) {
                            int i = decodeStepB + 103;
                            decodeStepA = i % 128;
                            if (i % 2 == 0) {
                                array.put(overlayObject);
                            } else {
                                array.put(overlayObject);
                                int trap = 26 / 0;
                            }
                        }
                    }
                }
            }
            // The malware finding is considered only when its flag is on.
            if (FeatureFlag.featureFlagValues.getClientThreatDetection().hasMalware()) {
                JSONObject element1 = new JSONObject();
                List<String> list = new ArrayList<>();
                JSONArray maliciousAppArray = CustomConfig.maliciousAppArray;
                // Package names are copied in array order. A JSONException on any entry returns
                // element0 without the array.
                for (int i = 0; i < maliciousAppArray.length(); i++) {
                    decodeStepA = (decodeStepB + 83) % 128;
                    try {
                        list.add(maliciousAppArray.getString(i));
                    } catch (JSONException e) {
                        return element0;
                    }
                    decodeStepB = (decodeStepA + 5) % 128;
                }
                try {
                    // Sized to the list so toArray fills this array rather than allocating
                    // another.
                    String[] packageNames = list.toArray(new String[list.size()]);
                    short offset2 = (short) ((ViewConfiguration.getLongPressTimeout() >> 16) - 91);
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    byte mask2 = (byte) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                    int keyRepeatDelay1 = ViewConfiguration.getKeyRepeatDelay();
                    byte metaStateMask = (byte) KeyEvent.getModifierMetaStateMask();
                    Object[] out5 = new Object[1];
                    decodeStringB(offset2,
                            1741394138 - (convertQuartSecToDecDegrees > 0.0 ? 1
                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), mask2,
                            (keyRepeatDelay1 >> 16) - 1170514509, metaStateMask - 11, out5);
                    // Numeric code stored with the malware report.
                    element1.put(((String) out5[0]).intern(), 2042);
                    Object detection = collectors.mThreatDetection;
                    String installed;
                    try {
                        // The String[] is wrapped in a one-element Object[], so invoke passes it
                        // as the single String[] parameter instead of spreading it into separate
                        // arguments.
                        Object[] args = {packageNames};
                        Object cached = ReflectionBridge.methodCache.get(1651997981);
                        if (cached == null) {
                            cached = ((Class<?>) ReflectionBridge.findClass((char) (33784 - TextUtils.getCapsMode("", 0, 0)),
                                    133 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                    TextUtils.indexOf("", "", 0) + 23)).getMethod("", String[].class);
                            ReflectionBridge.methodCache.put(1651997981, cached);
                        }
                        // The reflected result is cast to String and stored as the report's second
                        // field.
                        installed = (String) ((Method) cached).invoke(detection, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    short offset3 = (short) ((android.os.Process.myTid() >> 22) + 127);
                    int deadChar = KeyEvent.getDeadChar(0, 0);
                    byte mask3 = (byte) (android.os.Process.myPid() >> 22);
                    int longPressTimeout = ViewConfiguration.getLongPressTimeout();
                    int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay();
                    Object[] out6 = new Object[1];
                    decodeStringB(offset3, deadChar + 1741394141, mask3, -1170514494 - (longPressTimeout >> 16),
                            (scrollDefaultDelay >> 16) - 10, out6);
                    element1.put(((String) out6[0]).intern(), installed);
                    // Added only when non-empty. A null result would throw a NullPointerException,
                    // which the JSONException catch does not take, so it leaves through the outer
                    // rethrow.
                    if (!installed.isEmpty()) {
                        array.put(element1);
                    }
                } catch (JSONException e) {
                    return element0;
                }
            }
            // Each recorded ClientThreatData becomes one object with its code and reason, added in
            // list order.
            List<ClientThreatData> threatDataList = ClientThreatDataManager.getInstance().getThreatDataList();
            if (threatDataList.size() > 0) {
                try {
                    for (int i = 0; i < threatDataList.size(); i++) {
                        ClientThreatData data = threatDataList.get(i);
                        JSONObject code = new JSONObject();
                        short offset4 = (short) (-92 - TextUtils.lastIndexOf("", '0', 0));
                        int gidForName = android.os.Process.getGidForName("");
                        float minVolume = AudioTrack.getMinVolume();
                        byte mask4 = (byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Object[] out7 = new Object[1];
                        decodeStringB(offset4, gidForName + 1741394139, mask4,
                                -1170514508 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                -11 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1), out7);
                        // The entry's code goes under the first decoded key.
                        code.put(((String) out7[0]).intern(), data.getCode());
                        short offset5 = (short) (127 - TextUtils.getOffsetBefore("", 0));
                        int myPid = android.os.Process.myPid();
                        byte mask5 = (byte) (android.os.Process.myPid() >> 22);
                        int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout();
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Object[] out8 = new Object[1];
                        decodeStringB(offset5, (myPid >> 22) + 1741394141, mask5, -1170514494 - (jumpTapTimeout >> 16),
                                -10 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), out8);
                        // The entry's reason goes under the second decoded key.
                        code.put(((String) out8[0]).intern(), data.getReason());
                        array.put(code);
                    }
                } catch (JSONException e) {
                    return element0;
                }
            }
            try {
                byte metaStateMask1 = (byte) KeyEvent.getModifierMetaStateMask();
                Object[] out9 = new Object[1];
                decodeStringA(metaStateMask1 + 128, null, null, "", out9);
                // The array is attached even when it is empty.
                element0.put(((String) out9[0]).intern(), array);
            } catch (JSONException e) {
                // The header is returned without the threat list.
            }
            // Returns the header and, when every put succeeded, the findings array.
            return element0;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string into out[0], using the character table.
    private static void decodeStringA(int offset, int[] codes, String chars, String encoded, Object[] out) {
        // Any throwable, including an unwrapped reflected cause, reaches the catch at the end and
        // is rethrown unchanged.
        try {
            // The bytes of encoded are the input of the flagFirst branch. A null encoded leaves
            // them null.
            byte[] bytes = encoded != null ? encoded.getBytes("") : null;
            // The characters of chars are the input of the flagTrue branch.
            char[] input = chars != null ? chars.toCharArray() : null;
            // The IndexCursor carries the index and length that the loops and the reflected
            // advance method share.
            IndexCursor cursor = new IndexCursor();
            // Works on a local reference, so the remapped array replaces only the local and never
            // charTable.
            char[] table = charTable;
            if (table != null) {
                int length = table.length;
                char[] decodedTable = new char[length];
                for (int i = 0; i < length; i++) {
                    char c = table[i];
                    char charValue;
                    try {
                        // Each char is widened to int and passed to a static reflected method. The
                        // returned Character becomes the remapped entry at the same index.
                        Object[] args = {(int) c};
                        Object cached = ReflectionBridge.methodCache.get(1187634592);
                        if (cached == null) {
                            char classKey = (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 27190);
                            int classOffset = 215 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            float maxVolume = AudioTrack.getMaxVolume();
                            cached = ((Class<?>) ReflectionBridge.findClass(classKey, classOffset,
                                    23 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).getMethod("", int.class);
                            ReflectionBridge.methodCache.put(1187634592, cached);
                        }
                        charValue = (Character) ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                    decodedTable[i] = charValue;
                }
                table = decodedTable;
            }
            // keyC goes through another static reflected method. Its Integer result is the shift
            // applied to every output character.
            int key = keyC;
            int shift;
            try {
                Object[] args = {key};
                Object cached = ReflectionBridge.methodCache.get(201476074);
                if (cached == null) {
                    cached = ((Class<?>) ReflectionBridge.findClass((char) (39099 - TextUtils.getOffsetAfter("", 0)),
                            MotionEvent.axisFromString("") + 56, ExpandableListView.getPackedPositionType(0L) + 55))
                            .getMethod("", int.class);
                    ReflectionBridge.methodCache.put(201476074, cached);
                }
                shift = (Integer) ((Method) cached).invoke(null, args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            // initTables sets flagFirst to true and no method here clears it, so this branch is
            // the one that runs. The flagTrue and codes paths are reached only if these flags
            // change.
            if (flagFirst) {
                int step = charStepA + 97;
                charStepB = step % 128;
                char[] result;
                if (step % 2 == 0) {
                    cursor.length = bytes.length;
                    result = new char[cursor.length];
                    cursor.index = 1;
                } else {
                    cursor.length = bytes.length;
                    result = new char[cursor.length];
                    cursor.index = 0;
                }
                while (cursor.index < cursor.length) {
                    // Characters are read back to front. With length 4, index 0 takes bytes[3] and
                    // index 3 takes bytes[0]. Each byte plus offset indexes the remapped table,
                    // and the shift is subtracted.
                    result[cursor.index] = (char) (table[bytes[cursor.length - 1 - cursor.index] + offset] - shift);
                    try {
                        // The loop never increments cursor.index itself. The reflected method,
                        // given the cursor twice, must advance it, or the loop never ends.
                        Object[] args = {cursor, cursor};
                        Object cached = ReflectionBridge.methodCache.get(1874535833);
                        if (cached == null) {
                            char classKey = (char) Color.argb(0, 0, 0, 0);
                            int classOffset = 449 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            cached = ((Class<?>) ReflectionBridge.findClass(classKey, classOffset,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 22))
                                    .getMethod("", Object.class, Object.class);
                            ReflectionBridge.methodCache.put(1874535833, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                // The decoded string is returned through out[0], not as a return value.
                out[0] = new String(result);
                return;
            }
            if (flagTrue) {
                int step = charStepB + 31;
                charStepA = step % 128;
                char[] result;
                if (step % 2 != 0) {
                    cursor.length = input.length;
                    result = new char[cursor.length];
                    cursor.index = 1;
                } else {
                    cursor.length = input.length;
                    result = new char[cursor.length];
                    cursor.index = 0;
                }
                while (cursor.index < cursor.length) {
                    // Same back-to-front walk over the chars input, except that offset is
                    // subtracted from each table index instead of added.
                    result[cursor.index] = (char) (table[input[cursor.length - 1 - cursor.index] - offset] - shift);
                    try {
                        Object[] args = {cursor, cursor};
                        Object cached = ReflectionBridge.methodCache.get(1874535833);
                        if (cached == null) {
                            char classKey = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            cached = ((Class<?>) ReflectionBridge.findClass(classKey,
                                    (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 448,
                                    23 - View.resolveSizeAndState(0, 0, 0))).getMethod("", Object.class, Object.class);
                            ReflectionBridge.methodCache.put(1874535833, cached);
                        }
                        ((Method) cached).invoke(null, args);
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
                out[0] = new String(result);
                return;
            }
            // The codes path reads codes, so it needs a non-null array when both flags are false.
            cursor.length = codes.length;
            char[] result = new char[cursor.length];
            cursor.index = 0;
            while (cursor.index < cursor.length) {
                int step = charStepA + 43;
                charStepB = step % 128;
                int next;
                if (step % 2 == 0) {
                    result[cursor.index] = (char) (table[codes[(cursor.length >>> 1) / cursor.index] - offset] + shift);
                    next = cursor.index << 1;
                } else {
                    // Reads codes back to front, subtracts offset to index the table, then
                    // subtracts the shift.
                    result[cursor.index] = (char) (table[codes[cursor.length - 1 - cursor.index] - offset] - shift);
                    next = cursor.index + 1;
                }
                cursor.index = next;
            }
            // Result handed back through out[0], like the other two branches.
            out[0] = new String(result);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string into out[0], using the byte or short table.
    private static void decodeStringB(short charOffset, int tableIndex, byte xorMask, int seed, int lengthKey,
            Object[] out) {
        try {
            // The CharCursor holds the read position, the current and previous characters, and the
            // count of characters produced so far.
            CharCursor cursor = new CharCursor();
            StringBuilder builder = new StringBuilder();
            int key = keyB;
            int length;
            try {
                Object[] args = new Object[2];
                args[1] = key;
                args[0] = lengthKey;
                Object cached = ReflectionBridge.methodCache.get(-202718855);
                if (cached == null) {
                    cached = ((Class<?>) ReflectionBridge.findClass((char) (53999 - View.resolveSize(0, 0)),
                            TextUtils.indexOf("", "", 0) + 564, TextUtils.indexOf("", '0') + 24))
                            .getMethod("", int.class, int.class);
                    ReflectionBridge.methodCache.put(-202718855, cached);
                }
                // The reflected two-int call turns lengthKey and keyB into the output length. A
                // result of -1 means the length must be read from a table instead.
                length = (Integer) ((Method) cached).invoke(null, args);
            } catch (Throwable thrown) {
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            int lengthFromTable;
            // lengthFromTable is 1 only in the -1 case. It is also added into the start position
            // computed before the read loop.
            if (length == -1) {
                lengthFromTable = 1;
            } else {
                charStepB = (charStepA + 123) % 128;
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                // When byteTable is set, each byte is passed through a static reflected int method
                // and written to a fresh copy. byteTable itself is left unchanged.
                byte[] bytes = byteTable;
                if (bytes != null) {
                    int step = charStepA + 87;
                    charStepB = step % 128;
                    int count;
                    byte[] copy;
                    int index;
                    if (step % 2 == 0) {
                        count = bytes.length;
                        copy = new byte[count];
                        index = 1;
                    } else {
                        count = bytes.length;
                        copy = new byte[count];
                        index = 0;
                    }
                    for (; index < count; index++) {
                        byte value = bytes[index];
                        byte byteValue;
                        try {
                            Object[] args = {(int) value};
                            Object cached = ReflectionBridge.methodCache.get(1188021875);
                            if (cached == null) {
                                char classKey = (char) (27189 - TextUtils.lastIndexOf("", '0', 0, 0));
                                float minVolume = AudioTrack.getMinVolume();
                                cached = ((Class<?>) ReflectionBridge.findClass(classKey,
                                        (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 215,
                                        TextUtils.indexOf("", "", 0) + 22)).getMethod("", int.class);
                                ReflectionBridge.methodCache.put(1188021875, cached);
                            }
                            byteValue = (Byte) ((Method) cached).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        copy[index] = byteValue;
                    }
                    bytes = copy;
                }
                if (bytes != null) {
                    int step = charStepB + 11;
                    charStepA = step % 128;
                    int tableValue;
                    if (step % 2 != 0) {
                        byte[] table = byteTable;
                        int tableKey = keyA;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = tableKey;
                            args[0] = tableIndex;
                            // Same cached Method as the length call, now applied to tableIndex and
                            // keyA to find the table entry that holds the length.
                            Object cached = ReflectionBridge.methodCache.get(-202718855);
                            if (cached == null) {
                                cached = ((Class<?>) ReflectionBridge.findClass((char) (Color.argb(0, 0, 0, 0) + 53999),
                                        564 - ExpandableListView.getPackedPositionGroup(0L),
                                        android.os.Process.getGidForName("") + 24)).getMethod("", int.class, int.class);
                                ReflectionBridge.methodCache.put(-202718855, cached);
                            }
                            position = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        tableValue = (byte) (int) (table[position] / -6195614054507684602L)
                                << (int) (keyB * -6195614054507684602L);
                    } else {
                        byte[] table = byteTable;
                        int tableKey = keyA;
                        int position;
                        try {
                            Object[] args = new Object[2];
                            args[1] = tableKey;
                            args[0] = tableIndex;
                            Object cached = ReflectionBridge.methodCache.get(-202718855);
                            if (cached == null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                char classKey = (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 53998);
                                int classOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 564;
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                cached = ((Class<?>) ReflectionBridge.findClass(classKey, classOffset,
                                        (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 23))
                                        .getMethod("", int.class, int.class);
                                ReflectionBridge.methodCache.put(-202718855, cached);
                            }
                            position = (Integer) ((Method) cached).invoke(null, args);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // The table byte and keyB are each XORed with the same long, truncated to
                        // int and summed. The next step narrows the sum to a byte, so a length
                        // read this way is at most 127.
                        tableValue = (byte) (int) (table[position] ^ 0xaa04c1d7dba6dd06L)
                                + (int) (keyB ^ 0xaa04c1d7dba6dd06L);
                    }
                    length = (byte) tableValue;
                } else {
                    // Without a byte table, the length comes from shortTable at tableIndex plus a
                    // key-derived displacement. The entry is de-XORed, summed with the keyB term
                    // and narrowed to short.
                    length = (short) ((short) (int) (shortTable[tableIndex + (int) (keyA ^ 0xaa04c1d7dba6dd06L)]
                            ^ 0xaa04c1d7dba6dd06L) + (int) (keyB ^ 0xaa04c1d7dba6dd06L));
                }
            }
            // A zero or negative length skips decoding and yields an empty string.
            if (length > 0) {
                // Reading starts here and moves down one entry per character. With length 5,
                // lengthFromTable 0 and key term k, the start is tableIndex + 3 + k, and the four
                // later characters read positions tableIndex + 3 + k down to tableIndex + k.
                cursor.position = tableIndex + length - 2 + (int) (keyA ^ 0xaa04c1d7dba6dd06L) + lengthFromTable;
                int startKey = keyD;
                Object appended;
                try {
                    Object[] args = new Object[4];
                    args[3] = builder;
                    args[2] = startKey;
                    args[1] = seed;
                    args[0] = cursor;
                    Object cached = ReflectionBridge.methodCache.get(-1035057731);
                    if (cached == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        cached = ((Class<?>) ReflectionBridge.findClass((char) ((zoomControlsTimeout < 0L ? -1
                                : zoomControlsTimeout == 0L ? 0 : 1) - 1), TextUtils.getTrimmedLength("") + 518,
                                23 - Drawable.resolveOpacity(0, 0)))
                                .getMethod("", Object.class, int.class, int.class, Object.class);
                        ReflectionBridge.methodCache.put(-1035057731, cached);
                    }
                    // The static reflected method receives the cursor, seed, keyD and the builder
                    // and returns a StringBuilder. The first character appended is the cursor's
                    // current value after that call.
                    appended = ((Method) cached).invoke(null, args);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                ((StringBuilder) appended).append(cursor.current);
                // Every later character is built from the one before it, so previous must track
                // the last character appended.
                cursor.previous = cursor.current;
                byte[] bytes = byteTable;
                if (bytes != null) {
                    charStepA = (charStepB + 111) % 128;
                    int count = bytes.length;
                    byte[] copy = new byte[count];
                    for (int index = 0; index < count; index++) {
                        copy[index] = (byte) (int) (bytes[index] ^ 0xaa04c1d7dba6dd06L);
                    }
                    bytes = copy;
                }
                int useBytes;
                // useBytes is 1 exactly when byteTable is non-null, which selects byte or short
                // reads in the loop.
                if (bytes != null) {
                    useBytes = 1;
                } else {
                    useBytes = 0;
                }
                // The count starts at 1 because the first character is already in the builder, so
                // the loop adds length - 1 more.
                cursor.count = 1;
                while (cursor.count < length) {
                    int step = charStepB + 63;
                    charStepA = step % 128;
                    byte tableByte;
                    short tableShort;
                    if (step % 2 != 0) {
                        int trap = 66 / 0;
                        if (useBytes == 0) {
                            tableShort = (short) (int) (shortTable[cursor.position--] ^ 0xaa04c1d7dba6dd06L);
                            cursor.current = (char) (cursor.previous + ((short) (tableShort + charOffset) ^ xorMask));
                        } else {
                            tableByte = (byte) (int) (byteTable[cursor.position--] ^ 0xaa04c1d7dba6dd06L);
                            cursor.current = (char) (cursor.previous + ((byte) (tableByte + charOffset) ^ xorMask));
                        }
                    } else if (useBytes == 0) {
                        // Short-table read: the entry is de-XORed, charOffset is added, and the
                        // short sum is XORed with xorMask to form the step from the previous
                        // character.
                        tableShort = (short) (int) (shortTable[cursor.position--] ^ 0xaa04c1d7dba6dd06L);
                        cursor.current = (char) (cursor.previous + ((short) (tableShort + charOffset) ^ xorMask));
                    } else {
                        // Each character is the previous one plus a step: the de-XORed table byte
                        // plus charOffset, narrowed to a byte and XORed with xorMask. A previous
                        // 'a' (97) and a step of 1 give 'b' (98); char arithmetic wraps modulo
                        // 65,536.
                        tableByte = (byte) (int) (byteTable[cursor.position--] ^ 0xaa04c1d7dba6dd06L);
                        cursor.current = (char) (cursor.previous + ((byte) (tableByte + charOffset) ^ xorMask));
                    }
                    builder.append(cursor.current);
                    cursor.previous = cursor.current;
                    cursor.count++;
                }
            }
            // The builder's contents, empty when length was not positive, are handed back through
            // out[0].
            out[0] = builder.toString();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Sets the decoder keys and flags and assigns charTable and byteTable. It runs from the static
     * block before any decoder call, and calling it again restores the same values.
     */
    static void initTables() {
        flagTrue = true;
        keyC = -1524776906;
        flagFirst = true;
        charTable = new char[]{};
        keyB = -609821418;
        keyA = 1133686118;
        keyD = -1637711946;
        byteTable = new byte[]{};
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure removes the cast to T at runtime, so the original throwable is thrown unchanged.
        // Callers infer T as RuntimeException and need no throws clause, and writing throw
        // rethrow(...) tells the compiler the path ends there.
        throw (T) thrown;
    }

    /**
     * Receives the six-slot array from startUTPCollector on its assembling thread. It is not
     * called if that thread is interrupted or hits a NullPointerException.
     */
    public interface CallBack {
        void result(JSONArray array);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
