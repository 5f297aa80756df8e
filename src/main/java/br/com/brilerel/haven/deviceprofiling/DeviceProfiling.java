package br.com.brilerel.haven.deviceprofiling;

import HavenSDK.ReflectionBridge;
import HavenSDK.DeviceSnapshot;
import HavenSDK.KeyStreamState;
import HavenSDK.CharShiftState;
import HavenSDK.BlockCipherState;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import br.com.brilerel.haven.HavenHSE;
import br.com.brilerel.haven.HavenSDK;
import br.com.brilerel.haven.deviceprofiling.enums.DeviceProfilingErrorCodes;
import br.com.brilerel.haven.deviceprofiling.enums.DeviceProfilingEventType;
import br.com.brilerel.haven.deviceprofiling.enums.DeviceProfilingResponseCodes;
import br.com.brilerel.haven.deviceprofiling.enums.DeviceProfilingState;
import br.com.brilerel.haven.deviceprofiling.enums.EnumHandler;
import br.com.brilerel.haven.deviceprofiling.enums.EnvTypes;
import br.com.brilerel.haven.deviceprofiling.enums.HSEResponseCodes;
import br.com.brilerel.haven.depro.EventResponse;
import br.com.brilerel.haven.depro.HSEEventResponse;
import br.com.brilerel.haven.deviceprofiling.featureflag.CustomConfig;
import br.com.brilerel.haven.deviceprofiling.featureflag.FeatureFlag;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceProfiling {
    static HavenSDK getSdk(DeviceProfiling deviceProfiling) {
        int m = flowIndex;
        flowStateA = (m + 105) % 128;
        HavenSDK sdk_ = deviceProfiling.sdk;
        flowStateA = (m + 77) % 128;
        return sdk_;
    }

    static long getTimeSkew() {
        int m = flowStateA;
        int m2 = m + 55;
        flowIndex = m2 % 128;
        boolean even = m2 % 2 == 0;
        long skew = timeSkew;
        if (even) {
            ((DeviceProfiling) null).baseHashCode();
            throw null;
        }
        m += 75;
        flowIndex = m % 128;
        if (m % 2 == 0) {
            int length = 81 / 0;
        }
        return skew;
    }

    static String storedKeyOf(DeviceProfiling deviceProfiling) {
        int m = flowIndex + 21;
        flowStateA = m % 128;
        boolean odd = m % 2 != 0;
        String key = deviceProfiling.loadStoredKey();
        if (odd) {
            throw null;
        }
        flowStateA = (flowIndex + 99) % 128;
        return key;
    }

    static String buildEventPayloadOf(DeviceProfiling deviceProfiling, ArrayList<JSONObject> list, String key, long startTime) {
        flowStateA = (flowIndex + 11) % 128;
        String payload = deviceProfiling.buildEventPayload(list, key, startTime);
        int m = flowIndex + 99;
        flowStateA = m % 128;
        if (m % 2 != 0) {
            int length = 20 / 0;
        }
        return payload;
    }

    private static int decodeIndexA = 0;
    private static int decodeIndexB = 1;
    private static int flowStateA;
    private HavenSDK sdk;
    private DeviceProfilingState state;
    private String sessionId;
    private String lastError;
    long fullInitDuration;
    long fullCollectDuration;
    long collectionTimeSpend = 0L;
    int maxRetries = 3;
    int retryBaseDelay = 100;
    int backoffBase = 2;
    double jitterRatio = 0.4;
    int retryCount = 0;
    private static int flowIndex = 1;
    Context context;
    private EnvTypes envType;
    private final String stringKeyD;
    private static long timeSkew = 0;
    private static boolean isCollecting = false;
    private static int[] keyTable;
    private static long hashKey;
    private static final String stringKeyA;
    private static final String stringKeyB;
    private static final String stringKeyC;

    static {
        initStaticTables();
        int normalizeMetaState = KeyEvent.normalizeMetaState(0);
        Object[] objArr = new Object[1];
        decryptChars("", normalizeMetaState, objArr);
        stringKeyA = ((String) objArr[0]).intern();
        int[] encoded = {};
        int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
        Object[] objArr2 = new Object[1];
        decodeString(encoded, (maximumDrawingCacheSize >> 24) + 36, objArr2);
        stringKeyB = ((String) objArr2[0]).intern();
        int myPid = android.os.Process.myPid();
        Object[] objArr3 = new Object[1];
        decryptChars("", myPid >> 22, objArr3);
        stringKeyC = ((String) objArr3[0]).intern();
        int m = flowStateA + 91;
        flowIndex = m % 128;
        if (m % 2 == 0) {
            ((DeviceProfiling) null).baseHashCode();
            throw null;
        }
    }

    public DeviceProfiling(Context context2, HavenSDK sdk2) {
        int[] encoded = {};
        int longPressTimeout = ViewConfiguration.getLongPressTimeout();
        Object[] objArr = new Object[1];
        decodeString(encoded, 5 - (longPressTimeout >> 16), objArr);
        this.stringKeyD = ((String) objArr[0]).intern();
        this.fullInitDuration = 0;
        this.fullCollectDuration = 0;
        this.collectionTimeSpend = 0L;
        this.maxRetries = 3;
        this.retryBaseDelay = 100;
        this.backoffBase = 2;
        this.jitterRatio = 0.4d;
        this.retryCount = 0;
        this.sdk = sdk2;
        this.context = context2;
        this.envType = EnumHandler.handleEnvrioment(this.envType);
    }

    public DeviceProfiling(Context context2, HavenSDK sdk2, EnvTypes envTypes) {
        int[] encoded = {};
        int edgeSlop = ViewConfiguration.getEdgeSlop();
        Object[] objArr = new Object[1];
        decodeString(encoded, 5 + (edgeSlop >> 16), objArr);
        this.stringKeyD = ((String) objArr[0]).intern();
        this.fullInitDuration = 0;
        this.fullCollectDuration = 0;
        this.collectionTimeSpend = 0L;
        this.maxRetries = 3;
        this.retryBaseDelay = 100;
        this.backoffBase = 2;
        this.jitterRatio = 0.4d;
        this.retryCount = 0;
        this.sdk = sdk2;
        this.context = context2;
        this.envType = EnumHandler.handleEnvrioment(envTypes);
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        int m = flowIndex + 83;
        flowStateA = m % 128;
        if (m % 2 != 0) {
            Object clone = super.clone();
            int length = 83 / 0;
            return clone;
        }
        return super.clone();
    }

    public EventResponse initSDK(boolean z) throws RuntimeException {
        try {
            int m = flowIndex + 31;
            flowStateA = m % 128;
            int m2 = m % 2;
            if (m2 == 0) {
                return initSession(z);
            }
            initSession(z);
            throw null;
        } catch (Exception e) {
            return null;
        }
    }

    public EventResponse initSDK() throws RuntimeException {
        try {
            int m = flowIndex + 41;
            flowStateA = m % 128;
            int m2 = m % 2;
            if (m2 != 0) {
                return initSession(true);
            }
            return initSession(false);
        } catch (Exception e) {
            return null;
        }
    }

    public EventResponse collect() throws RuntimeException {
        flowIndex = (flowStateA + 103) % 128;
        try {
            EventResponse doCollect = doCollect();
            flowIndex = (flowStateA + 3) % 128;
            return doCollect;
        } catch (Exception e) {
            return null;
        }
    }

    public void collect(final CollectDataCallback collectDataCallback) {
        int m = flowStateA + 121;
        flowIndex = m % 128;
        int m2 = m % 2;
        boolean z = m2 == 0;
        collectAsync(collectDataCallback);
        if (z) {
            super.hashCode();
            throw null;
        }
        int m3 = flowIndex + 83;
        flowStateA = m3 % 128;
        if (m3 % 2 == 0) {
            return;
        }
        int i = 69 / 0;
    }

    public boolean close() {
        flowIndex = (flowStateA + 45) % 128;
        if (this.state != DeviceProfilingState.CLOSED) {
            int m = flowStateA + 27;
            flowIndex = m % 128;
            boolean ready;
            if (m % 2 == 0) {
                DeviceProfilingState deviceProfilingState = this.state;
                DeviceProfilingState deviceProfilingState2 = DeviceProfilingState.READY;
                int length = 76 / 0;
                ready = deviceProfilingState == deviceProfilingState2;
            } else {
                ready = this.state == DeviceProfilingState.READY;
            }
            if (!ready && this.state != DeviceProfilingState.NONE) {
                int m2 = flowIndex + 77;
                flowStateA = m2 % 128;
                if (m2 % 2 != 0) {
                    throw null;
                }
                return false;
            }
        }
        this.sessionId = "";
        this.state = DeviceProfilingState.CLOSED;
        this.fullInitDuration = 0L;
        this.fullCollectDuration = 0L;
        return true;
    }

    public String version() {
        int m = flowStateA + 115;
        flowIndex = m % 128;
        if (m % 2 == 0) {
            throw null;
        }
        return "";
    }

    public String getLastError() {
        int m = (flowIndex + 107) % 128;
        flowStateA = m;
        String str = this.lastError;
        flowIndex = (m + 7) % 128;
        return str;
    }

    public long getFullInitDuration() {
        flowStateA = (flowIndex + 95) % 128;
        long j = this.fullInitDuration;
        flowIndex = (flowStateA + 75) % 128;
        return j;
    }

    public long getFullCollectDuration() {
        int m = (flowIndex + 93) % 128;
        long j = this.fullCollectDuration;
        flowStateA = m;
        return j;
    }

    public long getCollectionTimeSpend() {
        int m = flowStateA;
        int m2 = m + 21;
        flowIndex = m2 % 128;
        if (m2 % 2 == 0) {
            throw null;
        }
        long j2 = this.collectionTimeSpend;
        flowIndex = (m + 19) % 128;
        return j2;
    }

    private EventResponse initSession(boolean z) throws RuntimeException {
        EventResponse finished;
        try {
            this.retryCount = 0;
            long currentTimeMillis = System.currentTimeMillis();
            if (this.state == DeviceProfilingState.READY) {
                finished = new EventResponse(DeviceProfilingResponseCodes.FINISHED, this.sessionId, null, this.fullInitDuration);
            } else {
                if (this.state == DeviceProfilingState.INITIALIZING) {
                    DeviceProfilingResponseCodes deviceProfilingResponseCodes = DeviceProfilingResponseCodes.ERROR;
                    int maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
                    Object[] objArr = new Object[1];
                    decryptChars("", maximumFlingVelocity >> 16, objArr);
                    return new EventResponse(deviceProfilingResponseCodes, null, ((String) objArr[0]).intern(), 0);
                }
                String loadStoredKey = loadStoredKey();
                if (loadStoredKey == null) {
                    loadStoredKey = "";
                } else {
                    loadStoredKey.isEmpty();
                }
                String buildInitPayload = buildInitPayload(loadStoredKey, currentTimeMillis);
                EventResponse sendEvent = sendEvent(DeviceProfilingEventType.INIT, buildInitPayload);
                if (sendEvent == null) {
                    DeviceProfilingResponseCodes deviceProfilingResponseCodes2 = DeviceProfilingResponseCodes.ERROR;
                    int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
                    Object[] objArr2 = new Object[1];
                    decryptChars("", keyRepeatDelay >> 16, objArr2);
                    return new EventResponse(deviceProfilingResponseCodes2, null, ((String) objArr2[0]).intern(), 0);
                } else if (sendEvent.code != DeviceProfilingResponseCodes.OK) {
                    DeviceProfilingResponseCodes deviceProfilingResponseCodes3 = DeviceProfilingResponseCodes.ERROR;
                    int touchSlop = ViewConfiguration.getTouchSlop();
                    Object[] objArr3 = new Object[1];
                    decryptChars("", touchSlop >> 8, objArr3);
                    return new EventResponse(deviceProfilingResponseCodes3, null, ((String) objArr3[0]).intern(), 0);
                } else {
                    this.sessionId = sendEvent.sessionID;
                    long j = sendEvent.timestamp;
                    long currentTimeMillis2 = System.currentTimeMillis() / 1000;
                    int m = flowIndex;
                    flowStateA = (m + 91) % 128;
                    int m2 = m + 107;
                    flowStateA = m2 % 128;
                    if (m2 % 2 != 0) {
                        timeSkew = currentTimeMillis2 - j;
                    } else {
                        timeSkew = currentTimeMillis2 - j;
                    }
                    this.state = DeviceProfilingState.READY;
                    if (z) {
                        collectAsync(new CollectDataCallback() {
                            private static int callbackStateA;
                            private static int callbackStateB = 1;

                            @Override
                            public void onSuccess(EventResponse eventResponse) {
                                int i = callbackStateA;
                                int i2 = i & 65;
                                int i3 = -(-(i ^ 65 | i2));
                                callbackStateB = ((i2 ^ i3) + ((i3 & i2) << 1)) % 128;
                            }

                            @Override
                            public void onError(Exception exc) {
                                int i = callbackStateB;
                                callbackStateA = ((i ^ 13) + ((i & 13) << 1)) % 128;
                            }
                        });
                    }
                    this.fullInitDuration = System.currentTimeMillis() - currentTimeMillis;
                    return new EventResponse(DeviceProfilingResponseCodes.OK, this.sessionId, null, this.fullInitDuration);
                }
            }
        } catch (Exception e) {
            View.MeasureSpec.makeMeasureSpec(0, 0);
            DeviceProfilingErrorCodes.INIT.getErrorCode();
            DeviceProfilingResponseCodes deviceProfilingResponseCodes4 = DeviceProfilingResponseCodes.ERROR;
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            Object[] objArr4 = new Object[1];
            decryptChars("", 1 - (elapsedCpuTime < 0 ? -1 : (elapsedCpuTime == 0 ? 0 : 1)), objArr4);
            return new EventResponse(deviceProfilingResponseCodes4, null, ((String) objArr4[0]).intern(), 0);
        }
        // Reached only when the session was already initialized
        int m3 = flowStateA + 89;
        flowIndex = m3 % 128;
        if (m3 % 2 == 0) {
            super.hashCode();
            throw null;
        }
        return finished;
    }

    private EventResponse doCollect() {
        flowStateA = (flowIndex + 55) % 128;
        long currentTimeMillis = System.currentTimeMillis();
        this.retryCount = 0;
        if (this.state != DeviceProfilingState.READY) {
            int m2 = flowStateA + 113;
            flowIndex = m2 % 128;
            if (m2 % 2 == 0) {
                initSession(true);
            } else {
                initSession(false);
            }
            if (this.state != DeviceProfilingState.READY) {
                DeviceProfilingResponseCodes deviceProfilingResponseCodes = DeviceProfilingResponseCodes.ERROR;
                int[] encoded = {};
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Object[] objArr = new Object[1];
                decodeString(encoded, 50 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)), objArr);
                return new EventResponse(deviceProfilingResponseCodes, null, ((String) objArr[0]).intern(), 0);
            }
        }
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        EventResponse eventResponse = null;
        Future<EventResponse> submit = newSingleThreadExecutor.submit(() -> {
            try {
                long currentTimeMillis2 = System.currentTimeMillis();
                String loadStoredKey = loadStoredKey();
                HSEEventResponse hseEvent = new HSEEventResponse();
                boolean needsHse = true;
                if (loadStoredKey != null) {
                    int m4 = flowStateA + 1;
                    flowIndex = m4 % 128;
                    if (m4 % 2 != 0) {
                        needsHse = loadStoredKey.isEmpty();
                    } else {
                        boolean empty = loadStoredKey.isEmpty();
                        int i = 82 / 0;
                        needsHse = empty;
                    }
                }
                if (needsHse) {
                    hseEvent = hseEvent();
                }
                if (hseEvent == null && loadStoredKey == null) {
                    loadStoredKey = "";
                } else if (hseEvent.key.isEmpty()) {
                    HavenHSE hse = this.sdk.HSE;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Object[] objArr = new Object[1];
                    decryptChars("", 1 - (elapsedRealtime < 0 ? -1 : (elapsedRealtime == 0 ? 0 : 1)), objArr);
                    hse.store(loadStoredKey, ((String) objArr[0]).intern());
                    flowIndex = (flowStateA + 3) % 128;
                } else {
                    flowStateA = (flowIndex + 101) % 128;
                    loadStoredKey = hseEvent.key;
                    HavenHSE hse = this.sdk.HSE;
                    int lastIndexOf = TextUtils.lastIndexOf("", '0', 0, 0);
                    Object[] objArr = new Object[1];
                    decryptChars("", -1 - lastIndexOf, objArr);
                    hse.store(loadStoredKey, ((String) objArr[0]).intern());
                }
                ArrayList<JSONObject> collectDeviceProfile = HandleCollectors.collectDeviceProfile(this.context);
                this.collectionTimeSpend = System.currentTimeMillis() - currentTimeMillis2;
                EventResponse sendEvent = sendEvent(DeviceProfilingEventType.EVENT, buildEventPayload(collectDeviceProfile, loadStoredKey, currentTimeMillis));
                if (sendEvent == null) {
                    DeviceProfilingResponseCodes deviceProfilingResponseCodes3 = DeviceProfilingResponseCodes.ERROR;
                    int[] encoded = {};
                    int lastIndexOf2 = TextUtils.lastIndexOf("", '0', 0);
                    Object[] objArr2 = new Object[1];
                    decodeString(encoded, 36 + lastIndexOf2, objArr2);
                    return new EventResponse(deviceProfilingResponseCodes3, null, ((String) objArr2[0]).intern(), 0);
                }
                if (sendEvent.code == DeviceProfilingResponseCodes.OK) {
                    long j = sendEvent.timestamp;
                    long currentTimeMillis3 = System.currentTimeMillis() / 1000;
                }
                this.fullCollectDuration = System.currentTimeMillis() - currentTimeMillis;
                return new EventResponse(DeviceProfilingResponseCodes.OK, this.sessionId, null, this.fullCollectDuration);
            } catch (Exception e) {
                TextUtils.getOffsetBefore("", 0);
                DeviceProfilingErrorCodes.COLLECT.getErrorCode();
                DeviceProfilingResponseCodes deviceProfilingResponseCodes5 = DeviceProfilingResponseCodes.ERROR;
                int lastIndexOf4 = TextUtils.lastIndexOf("", '0', 0);
                Object[] objArr4 = new Object[1];
                decryptChars("", (-1) - lastIndexOf4, objArr4);
                return new EventResponse(deviceProfilingResponseCodes5, null, ((String) objArr4[0]).intern(), 0);
            }
        });
        try {
            eventResponse = submit.get();
            newSingleThreadExecutor.shutdown();
        } catch (ExecutionException | InterruptedException | NullPointerException unused) {
            Thread.currentThread().interrupt();
            TypedValue.complexToFloat(0);
            DeviceProfilingErrorCodes.COLLECT.getErrorCode();
        }
        int m3 = flowIndex + 11;
        flowStateA = m3 % 128;
        if (m3 % 2 != 0) {
            throw null;
        }
        return eventResponse;
    }

    private void collectAsync(CollectDataCallback collectDataCallback) {
        flowIndex = (flowStateA + 35) % 128;
        long currentTimeMillis = System.currentTimeMillis();
        this.retryCount = 0;
        if (this.state != DeviceProfilingState.READY) {
            int m = flowStateA + 81;
            flowIndex = m % 128;
            int m2 = m % 2;
            try {
                initSession(false);
            } catch (Exception e) {
                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0);
                Object[] objArr = new Object[1];
                decryptChars("", packedPositionGroup, objArr);
                collectDataCallback.onError(new RuntimeException(((String) objArr[0]).intern()));
            }
            if (this.state != DeviceProfilingState.READY) {
                int[] encoded = {};
                int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                Object[] objArr2 = new Object[1];
                decodeString(encoded, (fadingEdgeLength >> 16) + 49, objArr2);
                collectDataCallback.onError(new RuntimeException(((String) objArr2[0]).intern()));
                return;
            }
        }
        final ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        newSingleThreadExecutor.submit(new Callable<String>() {
            private static int decodeStepA;
            private static int decodeStepB = 1;
            private static int cursorPrev;
            private static int cursor = 1;
            private static char[] CHARACTER = {};

            @Override
            public String call() throws Exception {
                cursorPrev = (cursor + 63) % 128;
                String call_2 = call_2();
                int m = cursorPrev + 23;
                cursor = m % 128;
                if (m % 2 != 0) {
                    return call_2;
                }
                int length = 67 / 0;
                return call_2;
            }

            public String call_2() {
                ArrayList<JSONObject> arrayList;
                String loadStoredKey;
                HSEEventResponse hSEEventResponse;
                try {
                    arrayList = HandleCollectors.collectDeviceProfile(context);
                    loadStoredKey = storedKeyOf(DeviceProfiling.this);
                    hSEEventResponse = new HSEEventResponse();
                    boolean needsHse = true;
                    if (loadStoredKey != null) {
                        cursorPrev = (cursor + 87) % 128;
                        needsHse = loadStoredKey.isEmpty();
                    }
                    if (needsHse) {
                        hSEEventResponse = hseEvent();
                    }
                    if (hSEEventResponse == null) {
                        int m = cursor + 25;
                        cursorPrev = m % 128;
                        if (m % 2 != 0) {
                            throw null;
                        }
                    }
                    if (hSEEventResponse == null && loadStoredKey == null) {
                        loadStoredKey = "";
                    } else if (hSEEventResponse.key.isEmpty()) {
                        HavenHSE hse = getSdk(DeviceProfiling.this).HSE;
                        int[] iArr = {};
                        Object[] objArr = new Object[1];
                        decodeChars(iArr, false, "", objArr);
                        hse.store(loadStoredKey, ((String) objArr[0]).intern());
                    } else {
                        int m = cursor + 55;
                        cursorPrev = m % 128;
                        if (m % 2 != 0) {
                            loadStoredKey = hSEEventResponse.key;
                            HavenHSE hse2 = getSdk(DeviceProfiling.this).HSE;
                            int[] iArr4 = {};
                            Object[] objArr2 = new Object[1];
                            decodeChars(iArr4, true, "", objArr2);
                            hse2.store(loadStoredKey, ((String) objArr2[0]).intern());
                        } else {
                            loadStoredKey = hSEEventResponse.key;
                            HavenHSE hse3 = getSdk(DeviceProfiling.this).HSE;
                            int[] iArr5 = {};
                            Object[] objArr3 = new Object[1];
                            decodeChars(iArr5, false, "", objArr3);
                            hse3.store(loadStoredKey, ((String) objArr3[0]).intern());
                        }
                    }
                    arrayList.removeIf(Objects::isNull);
                    String buildEventPayload = buildEventPayloadOf(DeviceProfiling.this, arrayList, loadStoredKey, currentTimeMillis);
                    EventResponse sendEvent = sendEvent(DeviceProfilingEventType.EVENT, buildEventPayload);
                    if (sendEvent == null) {
                        cursor = (cursorPrev + 83) % 128;
                        collectDataCallback.onError(new RuntimeException(DeviceProfilingErrorCodes.SEND_EVENT.name()));
                        return null;
                    }
                    if (sendEvent.code == DeviceProfilingResponseCodes.OK) {
                        cursor = (cursorPrev + 49) % 128;
                        long j = sendEvent.timestamp;
                        long currentTimeMillis2 = System.currentTimeMillis() / 1000;
                        cursor = (cursorPrev + 9) % 128;
                    }
                    getTimeSkew();
                    long currentTimeMillis3 = System.currentTimeMillis();
                    fullCollectDuration = currentTimeMillis3 - currentTimeMillis;
                    collectDataCallback.onSuccess(sendEvent);
                    int[] iArr6 = {};
                    Object[] objArr4 = new Object[1];
                    decodeChars(iArr6, true, "\u0001\u0001\u0001\u0001", objArr4);
                    return ((String) objArr4[0]).intern();
                } catch (NullPointerException e) {
                    newSingleThreadExecutor.shutdown();
                    DeviceProfilingErrorCodes.COLLECT_CALL.getErrorCode();
                    int[] iArr7 = {};
                    Object[] objArr5 = new Object[1];
                    decodeChars(iArr7, true, "", objArr5);
                    collectDataCallback.onError(new RuntimeException(((String) objArr5[0]).intern()));
                    return null;
                }
            }

            private static void decodeChars(int[] iArr, boolean z, String str, Object[] objArr) {
                try {
                    byte[] bytes = null;
                    if (str != null) {
                        decodeStepB = (decodeStepA + 3) % 128;
                        bytes = str.getBytes("");
                    }
                    CharShiftState shiftState = new CharShiftState();
                    int i = iArr[0];
                    int i2 = iArr[1];
                    int i3 = iArr[2];
                    int i4 = iArr[3];
                    char[] cArr = CHARACTER;
                    if (cArr != null) {
                        decodeStepA = (decodeStepB + 93) % 128;
                        int length = cArr.length;
                        char[] cArr2 = new char[length];
                        int i5 = 0;
                        while (i5 < length) {
                            int m = decodeStepA + 57;
                            decodeStepB = m % 128;
                            if (m % 2 == 0) {
                                char charValue;
                                try {
                                    Object[] args = {(int) cArr[i5]};
                                    Object method = ReflectionBridge.methodCache.get(201237746);
                                    if (method == null) {
                                        float pointLength = PointF.length(0.0f, 0.0f);
                                        method = ((Class) ReflectionBridge.loadClass((char) ((pointLength > 0.0f ? 1
                                                : pointLength == 0.0f ? 0 : -1) + 39099), KeyEvent.keyCodeFromString("") + 55,
                                                55 - View.combineMeasuredStates(0, 0))).getMethod("", int.class);
                                        ReflectionBridge.methodCache.put(201237746, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    Throwable cause = th.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw th;
                                }
                                cArr2[i5] = charValue;
                                continue;
                            }
                            char charValue;
                            try {
                                Object[] args = {(int) cArr[i5]};
                                Object method = ReflectionBridge.methodCache.get(201237746);
                                if (method == null) {
                                    method = ((Class) ReflectionBridge.loadClass((char) (-16738117 - Color.rgb(0, 0, 0)),
                                            54 - TextUtils.indexOf("", '0', 0), Color.alpha(0) + 55))
                                            .getMethod("", int.class);
                                    ReflectionBridge.methodCache.put(201237746, method);
                                }
                                charValue = (Character) ((Method) method).invoke(null, args);
                            } catch (Throwable th2) {
                                Throwable cause2 = th2.getCause();
                                if (cause2 != null) {
                                    throw cause2;
                                }
                                throw th2;
                            }
                            cArr2[i5] = charValue;
                            i5++;
                        }
                        cArr = cArr2;
                    }
                    char[] cArr3 = new char[i2];
                    System.arraycopy(cArr, i, cArr3, 0, i2);
                    if (bytes != null) {
                        decodeStepB = (decodeStepA + 53) % 128;
                        char[] cArr4 = new char[i2];
                        shiftState.position = 0;
                        char c = 0;
                        while (shiftState.position < i2) {
                            decodeStepA = (decodeStepB + 57) % 128;
                            if (bytes[shiftState.position] == 1) {
                                int index = shiftState.position;
                                char current = cArr3[shiftState.position];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) c;
                                    args[0] = (int) current;
                                    Object method = ReflectionBridge.methodCache.get(1465041972);
                                    if (method == null) {
                                        method = ((Class) ReflectionBridge.loadClass((char) (AndroidCharacter.getMirror('0') + 35936),
                                                KeyEvent.normalizeMetaState(0) + 426, Color.green(0) + 23))
                                                .getMethod("", int.class, int.class);
                                        ReflectionBridge.methodCache.put(1465041972, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable th3) {
                                    Throwable cause3 = th3.getCause();
                                    if (cause3 != null) {
                                        throw cause3;
                                    }
                                    throw th3;
                                }
                                cArr4[index] = charValue;
                            } else {
                                int index = shiftState.position;
                                char current = cArr3[shiftState.position];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) c;
                                    args[0] = (int) current;
                                    Object method = ReflectionBridge.methodCache.get(1002084071);
                                    if (method == null) {
                                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                        char classKey = (char) (53998
                                                - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
                                        int classOffset = TextUtils.lastIndexOf("", '0') + 565;
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        method = ((Class) ReflectionBridge.loadClass(classKey, classOffset,
                                                23 - (complexToFloat > 0.0f ? 1 : complexToFloat == 0.0f ? 0 : -1)))
                                                .getMethod("", int.class, int.class);
                                        ReflectionBridge.methodCache.put(1002084071, method);
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable th4) {
                                    Throwable cause4 = th4.getCause();
                                    if (cause4 != null) {
                                        throw cause4;
                                    }
                                    throw th4;
                                }
                                cArr4[index] = charValue;
                            }
                            c = cArr4[shiftState.position];
                            try {
                                Object[] args = {shiftState, shiftState};
                                Object method = ReflectionBridge.methodCache.get(719445340);
                                if (method == null) {
                                    char classKey = (char) TextUtils.getTrimmedLength("");
                                    int classOffset = KeyEvent.normalizeMetaState(0) + 110;
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    method = ((Class) ReflectionBridge.loadClass(classKey, classOffset,
                                            24 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                            .getMethod("", Object.class, Object.class);
                                    ReflectionBridge.methodCache.put(719445340, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th5) {
                                Throwable cause5 = th5.getCause();
                                if (cause5 != null) {
                                    throw cause5;
                                }
                                throw th5;
                            }
                        }
                        cArr3 = cArr4;
                    }
                    if (i4 > 0) {
                        char[] cArr5 = new char[i2];
                        System.arraycopy(cArr3, 0, cArr5, 0, i2);
                        int i6 = i2 - i4;
                        System.arraycopy(cArr5, 0, cArr3, i6, i4);
                        System.arraycopy(cArr5, i4, cArr3, 0, i6);
                    }
                    if (z) {
                        char[] cArr6 = new char[i2];
                        shiftState.position = 0;
                        while (shiftState.position < i2) {
                            cArr6[shiftState.position] = cArr3[i2 - shiftState.position - 1];
                            shiftState.position++;
                        }
                        cArr3 = cArr6;
                    }
                    if (i3 > 0) {
                        int i7 = 0;
                        while (true) {
                            shiftState.position = i7;
                            if (shiftState.position >= i2) {
                                break;
                            }
                            cArr3[shiftState.position] = (char) (cArr3[shiftState.position] - iArr[2]);
                            i7 = shiftState.position + 1;
                        }
                    }
                    objArr[0] = new String(cArr3);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }
        });
        newSingleThreadExecutor.shutdown();
        flowIndex = (flowStateA + 61) % 128;
    }

    public EventResponse sendEvent(DeviceProfilingEventType deviceProfilingEventType, String str) {
        flowIndex = (flowStateA + 93) % 128;
        String str2;
        switch (deviceProfilingEventType) {
            case INIT:
                str2 = EnumHandler.handleInitURI(this.envType);
                break;
            case EVENT:
                str2 = EnumHandler.handleEventURI(this.envType);
                flowIndex = (flowStateA + 63) % 128;
                break;
            default:
                str2 = "";
                break;
        }
        if (this.retryCount > this.maxRetries) {
            flowStateA = (flowIndex + 51) % 128;
            return null;
        }
        final ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        String url = str2;
        Future<EventResponse> submit = newSingleThreadExecutor.submit(() -> {
            try {
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) new URL(url).openConnection();
                int[] encoded = {1912947072, -1591419643};
                int bitsPerPixel = ImageFormat.getBitsPerPixel(0);
                Object[] objArr = new Object[1];
                decodeString(encoded, 5 + bitsPerPixel, objArr);
                httpsURLConnection.setRequestMethod(((String) objArr[0]).intern());
                httpsURLConnection.setDoOutput(true);
                int[] encoded2 = {};
                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0);
                Object[] objArr2 = new Object[1];
                decodeString(encoded2, 12 + packedPositionGroup, objArr2);
                String intern = ((String) objArr2[0]).intern();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                Object[] objArr3 = new Object[1];
                decryptChars("", (elapsedRealtime < 0 ? -1 : (elapsedRealtime == 0 ? 0 : 1)) - 1, objArr3);
                httpsURLConnection.setRequestProperty(intern, ((String) objArr3[0]).intern());
                int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
                Object[] objArr4 = new Object[1];
                decryptChars("", fadingEdgeLength >> 16, objArr4);
                String intern2 = ((String) objArr4[0]).intern();
                int[] encoded3 = {};
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                Object[] objArr5 = new Object[1];
                decodeString(encoded3, 15 + (elapsedCpuTime < 0 ? -1 : (elapsedCpuTime == 0 ? 0 : 1)), objArr5);
                httpsURLConnection.setRequestProperty(intern2, ((String) objArr5[0]).intern());
                int[] encoded4 = {};
                float minVolume = AudioTrack.getMinVolume();
                Object[] objArr6 = new Object[1];
                decodeString(encoded4, 8 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)), objArr6);
                String intern3 = ((String) objArr6[0]).intern();
                int[] encoded5 = {};
                int size = View.MeasureSpec.getSize(0);
                Object[] objArr7 = new Object[1];
                decodeString(encoded5, 10 + size, objArr7);
                httpsURLConnection.setRequestProperty(intern3, ((String) objArr7[0]).intern());
                JSONObject encryptEvent = DeviceProfilingCrypto.encryptEvent(str, this.envType);
                int combineMeasuredStates = View.combineMeasuredStates(0, 0);
                Object[] objArr8 = new Object[1];
                decryptChars("", combineMeasuredStates, objArr8);
                Object obj = encryptEvent.get(((String) objArr8[0]).intern());
                float scrollFriction = ViewConfiguration.getScrollFriction();
                Object[] objArr9 = new Object[1];
                decryptChars("", (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) - 1, objArr9);
                if (!obj.equals(((String) objArr9[0]).intern())) {
                    int packedPositionGroup2 = ExpandableListView.getPackedPositionGroup(0);
                    Object[] objArr10 = new Object[1];
                    decryptChars("", packedPositionGroup2, objArr10);
                    String string = encryptEvent.getString(((String) objArr10[0]).intern());
                    int gidForName = android.os.Process.getGidForName("");
                    Object[] objArr11 = new Object[1];
                    decryptChars("", (-1) - gidForName, objArr11);
                    encryptEvent.remove(((String) objArr11[0]).intern());
                    OutputStream outputStream = httpsURLConnection.getOutputStream();
                    outputStream.write(encryptEvent.toString().getBytes(StandardCharsets.UTF_8));
                    outputStream.flush();
                    outputStream.close();
                    int responseCode = httpsURLConnection.getResponseCode();
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(httpsURLConnection.getInputStream());
                    EventResponse readEventResponse = readEventResponse(bufferedInputStream, deviceProfilingEventType, responseCode, string);
                    bufferedInputStream.close();
                    return readEventResponse;
                }
                int m = flowIndex + 79;
                flowStateA = m % 128;
                if (m % 2 == 0) {
                    return null;
                }
            } catch (Exception e) {
                // any failure falls through to the retry below
            }
            // Retry with exponential backoff and random jitter
            long pow = (long) Math.pow(2.0, ++this.retryCount) * this.retryBaseDelay;
            long j = pow - (long) Math.floor(new SecureRandom().nextInt(6) * (pow * this.jitterRatio));
            try {
                Thread.sleep(Math.abs(j));
            } catch (InterruptedException | NullPointerException unused) {
                TextUtils.indexOf("", '0');
                DeviceProfilingErrorCodes.SEND_EVENT.getErrorCode();
                Thread.currentThread().interrupt();
                return null;
            }
            if (this.retryCount > this.maxRetries) {
                flowStateA = (flowIndex + 23) % 128;
                ViewConfiguration.getWindowTouchSlop();
                DeviceProfilingErrorCodes.RETRY_MAX.getErrorCode();
                return null;
            }
            return sendEvent(deviceProfilingEventType, str);
        });
        newSingleThreadExecutor.shutdown();
        try {
            return submit.get();
        } catch (InterruptedException | ExecutionException | NullPointerException unused) {
            Thread.currentThread().interrupt();
            ViewConfiguration.getTapTimeout();
            DeviceProfilingErrorCodes.SEND_EVENT.getErrorCode();
            return null;
        }
    }

    public HSEEventResponse hseEvent() {
        flowIndex = (flowStateA + 7) % 128;
        int[] encoded = {};
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        Object[] objArr = new Object[1];
        decodeString(encoded, 47 - (zoomControlsTimeout < 0 ? -1 : (zoomControlsTimeout == 0 ? 0 : 1)), objArr);
        final String intern = ((String) objArr[0]).intern();
        final ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        final String jSONObject = buildHseRequest().toString();
        Future<HSEEventResponse> submit = newSingleThreadExecutor.submit(() -> {
            try {
                HttpsURLConnection httpsURLConnection = (HttpsURLConnection) new URL(intern).openConnection();
                int[] encoded2 = {1912947072, -1591419643};
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                Object[] objArr2 = new Object[1];
                decodeString(encoded2, (currentThreadTimeMillis < -1 ? -1 : (currentThreadTimeMillis == -1 ? 0 : 1)) + 3, objArr2);
                httpsURLConnection.setRequestMethod(((String) objArr2[0]).intern());
                httpsURLConnection.setDoOutput(true);
                int[] encoded3 = {};
                float length = PointF.length(0.0f, 0.0f);
                Object[] objArr3 = new Object[1];
                decodeString(encoded3, (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)) + 12, objArr3);
                String intern2 = ((String) objArr3[0]).intern();
                int indexOf = TextUtils.indexOf("", '0', 0, 0);
                Object[] objArr4 = new Object[1];
                decryptChars("", (-1) - indexOf, objArr4);
                httpsURLConnection.setRequestProperty(intern2, ((String) objArr4[0]).intern());
                int resolveOpacity = Drawable.resolveOpacity(0, 0);
                Object[] objArr5 = new Object[1];
                decryptChars("", resolveOpacity, objArr5);
                String intern3 = ((String) objArr5[0]).intern();
                int[] encoded4 = {};
                int size = View.MeasureSpec.getSize(0);
                Object[] objArr6 = new Object[1];
                decodeString(encoded4, 16 - size, objArr6);
                httpsURLConnection.setRequestProperty(intern3, ((String) objArr6[0]).intern());
                int indexOf2 = TextUtils.indexOf("", "", 0, 0);
                Object[] objArr7 = new Object[1];
                decryptChars("", indexOf2, objArr7);
                httpsURLConnection.setRequestProperty(((String) objArr7[0]).intern(), EnumHandler.handleHSEKey(this.envType));
                OutputStream outputStream = httpsURLConnection.getOutputStream();
                outputStream.write(jSONObject.getBytes(StandardCharsets.UTF_8));
                outputStream.flush();
                outputStream.close();
                int responseCode = httpsURLConnection.getResponseCode();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(httpsURLConnection.getInputStream());
                HSEEventResponse readHseResponse = readHseResponse(bufferedInputStream, responseCode);
                bufferedInputStream.close();
                flowStateA = (flowIndex + 61) % 128;
                return readHseResponse;
            } catch (NullPointerException unused) {
                return new HSEEventResponse();
            }
        });
        newSingleThreadExecutor.shutdown();
        try {
            HSEEventResponse hSEEventResponse = submit.get();
            flowIndex = (flowStateA + 83) % 128;
            return hSEEventResponse;
        } catch (InterruptedException | ExecutionException | NullPointerException unused) {
            Thread.currentThread().interrupt();
            TextUtils.getOffsetAfter("", 0);
            DeviceProfilingErrorCodes.HSE_R.getErrorCode();
            return null;
        }
    }

    private EventResponse readEventResponse(InputStream inputStream, DeviceProfilingEventType deviceProfilingEventType, int i, String str) {
        try {
            EventResponse eventResponse = new EventResponse();
            if (i == 200) {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine != null) {
                        flowStateA = (flowIndex + 125) % 128;
                        sb.append(readLine);
                    } else {
                        JSONObject jSONObject = new JSONObject(sb.toString());
                        int argb = Color.argb(0, 0, 0, 0);
                        Object[] objArr = new Object[1];
                        decryptChars("", argb, objArr);
                        String decryptEvent = DeviceProfilingCrypto.decryptEvent(jSONObject.getString(((String) objArr[0]).intern()), str);
                        if (deviceProfilingEventType == DeviceProfilingEventType.INIT) {
                            JSONObject jSONObject2 = new JSONObject(decryptEvent);
                            int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
                            Object[] objArr2 = new Object[1];
                            decryptChars("", minimumFlingVelocity >> 16, objArr2);
                            eventResponse.sessionID = jSONObject2.get(((String) objArr2[0]).intern()).toString();
                            eventResponse.code = DeviceProfilingResponseCodes.OK;
                            int[] encoded = {};
                            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
                            Object[] objArr3 = new Object[1];
                            decodeString(encoded, 9 - normalizeMetaState, objArr3);
                            eventResponse.timestamp = Long.parseLong(jSONObject2.get(((String) objArr3[0]).intern()).toString());
                            int packedPositionChild = ExpandableListView.getPackedPositionChild(0);
                            Object[] objArr4 = new Object[1];
                            decryptChars("", -1 - packedPositionChild, objArr4);
                            FeatureFlag.setFeatureFlagInit(jSONObject2.getJSONObject(((String) objArr4[0]).intern()), this.context);
                            int[] encoded2 = {};
                            int indexOf = TextUtils.indexOf("", "", 0, 0);
                            Object[] objArr5 = new Object[1];
                            decodeString(encoded2, 6 - indexOf, objArr5);
                            CustomConfig.setCustomConfigInit(jSONObject2.getJSONObject(((String) objArr5[0]).intern()));
                            return eventResponse;
                        } else if (deviceProfilingEventType == DeviceProfilingEventType.EVENT) {
                            JSONObject jSONObject3 = new JSONObject(decryptEvent);
                            eventResponse.code = DeviceProfilingResponseCodes.OK;
                            int[] encoded3 = {};
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Object[] objArr6 = new Object[1];
                            decodeString(encoded3, 9 + (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)), objArr6);
                            eventResponse.timestamp = Long.parseLong(jSONObject3.get(((String) objArr6[0]).intern()).toString());
                            return eventResponse;
                        } else {
                            flowIndex = (flowStateA + 121) % 128;
                            flowIndex = (flowStateA + 15) % 128;
                            return null;
                        }
                    }
                }
            } else {
                eventResponse.code = DeviceProfilingResponseCodes.ERROR;
                return eventResponse;
            }
        } catch (Exception unused) {
            MotionEvent.axisFromString("");
            DeviceProfilingErrorCodes.READ_I.getErrorCode();
            flowIndex = (flowStateA + 15) % 128;
            return null;
        }
    }

    private static HSEEventResponse readHseResponse(InputStream inputStream, int i) {
        HSEEventResponse hSEEventResponse = new HSEEventResponse();
        if (i == 200) {
            try {
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                StringBuilder sb = new StringBuilder();
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine != null) {
                        flowStateA = (flowIndex + 85) % 128;
                        sb.append(readLine);
                        flowStateA = (flowIndex + 73) % 128;
                    } else {
                        JSONObject jSONObject = new JSONObject(sb.toString());
                        int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
                        Object[] objArr = new Object[1];
                        decryptChars("", minimumFlingVelocity >> 16, objArr);
                        hSEEventResponse.key = jSONObject.get(((String) objArr[0]).intern()).toString();
                        hSEEventResponse.code = HSEResponseCodes.OK;
                        return hSEEventResponse;
                    }
                }
            } catch (Exception unused) {
                hSEEventResponse.key = "";
                hSEEventResponse.code = HSEResponseCodes.ERROR;
                ViewConfiguration.getKeyRepeatTimeout();
                DeviceProfilingErrorCodes.HSE_READ.getErrorCode();
                return hSEEventResponse;
            }
        } else {
            return hSEEventResponse;
        }
    }

    private String buildEventPayload(ArrayList<JSONObject> arrayList, String str, long j) {
        try {
            DeviceSnapshot snapshot = new DeviceSnapshot(this.context);
            JSONObject jSONObject = new JSONObject();
            int offsetAfter = TextUtils.getOffsetAfter("", 0);
            Object[] objArr = new Object[1];
            decryptChars("", offsetAfter, objArr);
            jSONObject.put(((String) objArr[0]).intern(), this.sessionId);
            int[] encoded = {};
            byte modifierMetaStateMask = (byte) KeyEvent.getModifierMetaStateMask();
            Object[] objArr2 = new Object[1];
            decodeString(encoded, modifierMetaStateMask + 10, objArr2);
            jSONObject.put(((String) objArr2[0]).intern(), str);
            JSONArray jSONArray = new JSONArray();
            Iterator<JSONObject> it = arrayList.iterator();
            flowIndex = (flowStateA + 19) % 128;
            while (it.hasNext()) {
                int m2 = flowIndex + 119;
                flowStateA = m2 % 128;
                int m3 = m2 % 2;
                if (m3 != 0) {
                    jSONArray.put(it.next());
                    super.hashCode();
                    throw null;
                } else {
                    jSONArray.put(it.next());
                }
            }
            int[] encoded2 = {-1730983779, -1124336908, 173183626, 589882056};
            int axisFromString = MotionEvent.axisFromString("");
            Object[] objArr3 = new Object[1];
            decodeString(encoded2, 7 + axisFromString, objArr3);
            jSONObject.put(((String) objArr3[0]).intern(), jSONArray);
            long currentSeconds = System.currentTimeMillis() / 1000;
            int[] encoded3 = {};
            int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
            Object[] objArr4 = new Object[1];
            decodeString(encoded3, 9 - (maximumDrawingCacheSize >> 24), objArr4);
            jSONObject.put(((String) objArr4[0]).intern(), Long.toString(currentSeconds - timeSkew));
            JSONObject jSONObject2 = new JSONObject();
            int indexOf = TextUtils.indexOf("", "");
            Object[] objArr5 = new Object[1];
            decryptChars("", indexOf, objArr5);
            jSONObject2.put(((String) objArr5[0]).intern(), snapshot.collect());
            int[] encoded4 = {};
            int tapTimeout = ViewConfiguration.getTapTimeout();
            Object[] objArr6 = new Object[1];
            decodeString(encoded4, 19 + (tapTimeout >> 16), objArr6);
            jSONObject2.put(((String) objArr6[0]).intern(), System.currentTimeMillis() - j);
            int[] encoded5 = {};
            int indexOf2 = TextUtils.indexOf("", "", 0, 0);
            Object[] objArr7 = new Object[1];
            decodeString(encoded5, 7 - indexOf2, objArr7);
            String intern = ((String) objArr7[0]).intern();
            int indexOf3 = TextUtils.indexOf("", '0', 0, 0);
            Object[] objArr8 = new Object[1];
            decryptChars("", 1 + indexOf3, objArr8);
            jSONObject.put(intern, ((String) objArr8[0]).intern());
            int[] encoded6 = {};
            int minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
            Object[] objArr9 = new Object[1];
            decodeString(encoded6, 9 - (minimumFlingVelocity >> 16), objArr9);
            jSONObject.put(((String) objArr9[0]).intern(), jSONObject2);
            return jSONObject.toString();
        } catch (Exception unused) {
            ViewConfiguration.getMinimumFlingVelocity();
            DeviceProfilingErrorCodes.PREPARE_E.getErrorCode();
            return null;
        }
    }

    private String loadStoredKey() {
        flowStateA = (flowIndex + 89) % 128;
        HavenHSE hse = this.sdk.HSE;
        int defaultSize = View.getDefaultSize(0, 0);
        Object[] objArr = new Object[1];
        decryptChars("", defaultSize, objArr);
        String stored = hse.read(((String) objArr[0]).intern());
        if (stored.equals("")) {
            int m = flowIndex + 45;
            flowStateA = m % 128;
            String fallback;
            if (m % 2 != 0) {
                fallback = this.sdk.HSE.readFallback();
                int length = 83 / 0;
            } else {
                fallback = this.sdk.HSE.readFallback();
            }
            if (fallback != null && !fallback.equals("")) {
                return fallback;
            }
            int m2 = flowStateA + 95;
            flowIndex = m2 % 128;
            if (m2 % 2 == 0) {
                int length2 = 12 / 0;
            }
            return null;
        }
        return stored;
    }

    private JSONObject buildHseRequest() {
        String identifier = this.sdk.HSE.getIdentifier();
        JSONObject jSONObject = new JSONObject();
        try {
            int lastIndexOf = TextUtils.lastIndexOf("", '0', 0);
            Object[] objArr = new Object[1];
            decryptChars("", lastIndexOf + 1, objArr);
            jSONObject.put(((String) objArr[0]).intern(), identifier);
            int touchSlop = ViewConfiguration.getTouchSlop();
            Object[] objArr2 = new Object[1];
            decryptChars("", touchSlop >> 8, objArr2);
            String intern = ((String) objArr2[0]).intern();
            int offsetBefore = TextUtils.getOffsetBefore("", 0);
            Object[] objArr3 = new Object[1];
            decryptChars("", offsetBefore, objArr3);
            jSONObject.put(intern, ((String) objArr3[0]).intern());
            return jSONObject;
        } catch (Exception e) {
            try {
                int gidForName = android.os.Process.getGidForName("");
                Object[] objArr4 = new Object[1];
                decryptChars("", gidForName + 1, objArr4);
                jSONObject.put(((String) objArr4[0]).intern(), e.getMessage());
            } catch (JSONException unused) {
            }
            int m = flowIndex + 37;
            flowStateA = m % 128;
            if (m % 2 != 0) {
                throw null;
            }
            return null;
        }
    }

    private String buildInitPayload(String str, long j) {
        String payload;
        try {
            DeviceSnapshot snapshot = new DeviceSnapshot(this.context);
            JSONObject jSONObject = new JSONObject();
            int[] encoded = {};
            int doubleTapTimeout = ViewConfiguration.getDoubleTapTimeout();
            Object[] objArr = new Object[1];
            decodeString(encoded, 7 - (doubleTapTimeout >> 16), objArr);
            String intern = ((String) objArr[0]).intern();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Object[] objArr2 = new Object[1];
            decryptChars("", packedPositionForGroup < 0 ? -1 : (packedPositionForGroup == 0 ? 0 : 1), objArr2);
            jSONObject.put(intern, ((String) objArr2[0]).intern());
            int capsMode = TextUtils.getCapsMode("", 0, 0);
            Object[] objArr3 = new Object[1];
            decryptChars("", capsMode, objArr3);
            String intern2 = ((String) objArr3[0]).intern();
            int[] encoded2 = {};
            int defaultSize = View.getDefaultSize(0, 0);
            Object[] objArr4 = new Object[1];
            decodeString(encoded2, 36 + defaultSize, objArr4);
            jSONObject.put(intern2, ((String) objArr4[0]).intern());
            int doubleTapTimeout2 = ViewConfiguration.getDoubleTapTimeout();
            Object[] objArr5 = new Object[1];
            decryptChars("", doubleTapTimeout2 >> 16, objArr5);
            jSONObject.put(((String) objArr5[0]).intern(), this.context.getApplicationInfo().packageName);
            int[] encoded3 = {};
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            Object[] objArr6 = new Object[1];
            decodeString(encoded3, 10 - (currentThreadTimeMillis < -1 ? -1 : (currentThreadTimeMillis == -1 ? 0 : 1)), objArr6);
            jSONObject.put(((String) objArr6[0]).intern(), Long.toString(System.currentTimeMillis() / 1000));
            int[] encoded4 = {};
            float length = PointF.length(0.0f, 0.0f);
            Object[] objArr7 = new Object[1];
            decodeString(encoded4, 8 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)), objArr7);
            jSONObject.put(((String) objArr7[0]).intern(), str);
            JSONObject jSONObject2 = new JSONObject();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Object[] objArr8 = new Object[1];
            decryptChars("", (packedPositionForChild < 0 ? -1 : (packedPositionForChild == 0 ? 0 : 1)) + 1, objArr8);
            jSONObject2.put(((String) objArr8[0]).intern(), snapshot.collect());
            int[] encoded5 = {};
            int touchSlop = ViewConfiguration.getTouchSlop();
            Object[] objArr9 = new Object[1];
            decodeString(encoded5, 19 + (touchSlop >> 8), objArr9);
            jSONObject2.put(((String) objArr9[0]).intern(), System.currentTimeMillis() - j);
            int[] encoded6 = {};
            int fadingEdgeLength = ViewConfiguration.getFadingEdgeLength();
            Object[] objArr10 = new Object[1];
            decodeString(encoded6, 9 - (fadingEdgeLength >> 16), objArr10);
            jSONObject.put(((String) objArr10[0]).intern(), jSONObject2);
            payload = jSONObject.toString();
        } catch (Exception unused) {
            KeyEvent.getMaxKeyCode();
            DeviceProfilingErrorCodes.PREPARE_I.getErrorCode();
            return null;
        }
        flowStateA = (flowIndex + 81) % 128;
        return payload;
    }

    static void initStaticTables() {
        keyTable = new int[]{};
        hashKey = 1625092840815895152L;
    }

    private static void decodeString(int[] iArr, int i, Object[] objArr) {
        try {
            BlockCipherState cipherState = new BlockCipherState();
            char[] cArr = new char[4];
            char[] cArr2 = new char[iArr.length * 2];
            int[] iArr2 = keyTable;
            Integer methodKey = 1718529869;
            if (iArr2 != null) {
                decodeIndexB = (decodeIndexA + 5) % 128;
                int length = iArr2.length;
                int[] iArr3 = new int[length];
                for (int i2 = 0; i2 < length; i2++) {
                    int value;
                    try {
                        Object[] args = {iArr2[i2]};
                        Object method = ReflectionBridge.methodCache.get(methodKey);
                        if (method == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            method = ((Class) ReflectionBridge.loadClass((char) (minVolume > 0.0f ? 1 : minVolume == 0.0f ? 0 : -1),
                                    -16776881 - Color.rgb(0, 0, 0), Color.green(0) + 23)).getMethod("", int.class);
                            ReflectionBridge.methodCache.put(methodKey, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    iArr3[i2] = value;
                }
                decodeIndexB = (decodeIndexA + 53) % 128;
                iArr2 = iArr3;
            }
            int length = iArr2.length;
            int[] iArr4 = new int[length];
            int[] iArr5 = keyTable;
            if (iArr5 != null) {
                decodeIndexB = (decodeIndexA + 11) % 128;
                int length1 = iArr5.length;
                int[] iArr6 = new int[length1];
                for (int i3 = 0; i3 < length1; i3++) {
                    int value;
                    try {
                        Object[] args = {iArr5[i3]};
                        Object method = ReflectionBridge.methodCache.get(methodKey);
                        if (method == null) {
                            method = ((Class) ReflectionBridge.loadClass((char) View.MeasureSpec.getSize(0),
                                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 335,
                                    TextUtils.getOffsetAfter("", 0) + 23)).getMethod("", int.class);
                            ReflectionBridge.methodCache.put(methodKey, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th2) {
                        Throwable cause2 = th2.getCause();
                        if (cause2 != null) {
                            throw cause2;
                        }
                        throw th2;
                    }
                    iArr6[i3] = value;
                }
                iArr5 = iArr6;
            }
            System.arraycopy(iArr5, 0, iArr4, 0, length);
            cipherState.index = 0;
            while (cipherState.index < iArr.length) {
                cArr[0] = (char) (iArr[cipherState.index] >> 16);
                cArr[1] = (char) iArr[cipherState.index];
                cArr[2] = (char) (iArr[cipherState.index + 1] >> 16);
                cArr[3] = (char) iArr[cipherState.index + 1];
                cipherState.left = (cArr[0] << 16) + cArr[1];
                cipherState.right = (cArr[2] << 16) + cArr[3];
                BlockCipherState.swapKeys(iArr4);
                for (int i5 = 0; i5 < 16; i5++) {
                    decodeIndexB = (decodeIndexA + 37) % 128;
                    cipherState.left ^= iArr4[i5];
                    int round = BlockCipherState.roundFunction(cipherState.left);
                    int value;
                    try {
                        Object[] args = new Object[4];
                        args[3] = cipherState;
                        args[2] = cipherState;
                        args[1] = round;
                        args[0] = cipherState;
                        Object method = ReflectionBridge.methodCache.get(-2169140);
                        if (method == null) {
                            method = ((Class) ReflectionBridge.loadClass((char) ((android.os.Process.myTid() >> 22) + 23848),
                                    -16777216 - Color.rgb(0, 0, 0), 103 - AndroidCharacter.getMirror('0')))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            ReflectionBridge.methodCache.put(-2169140, method);
                        }
                        value = (Integer) ((Method) method).invoke(null, args);
                    } catch (Throwable th3) {
                        Throwable cause3 = th3.getCause();
                        if (cause3 != null) {
                            throw cause3;
                        }
                        throw th3;
                    }
                    cipherState.left = cipherState.right;
                    cipherState.right = value;
                    decodeIndexA = (decodeIndexB + 113) % 128;
                }
                int i6 = cipherState.left;
                cipherState.left = cipherState.right;
                cipherState.right = i6;
                cipherState.right ^= iArr4[16];
                cipherState.left ^= iArr4[17];
                int i7 = cipherState.left;
                int i8 = cipherState.right;
                cArr[0] = (char) (cipherState.left >>> 16);
                cArr[1] = (char) cipherState.left;
                cArr[2] = (char) (cipherState.right >>> 16);
                cArr[3] = (char) cipherState.right;
                BlockCipherState.swapKeys(iArr4);
                cArr2[cipherState.index * 2] = cArr[0];
                cArr2[cipherState.index * 2 + 1] = cArr[1];
                cArr2[cipherState.index * 2 + 2] = cArr[2];
                cArr2[cipherState.index * 2 + 3] = cArr[3];
                try {
                    Object[] args = {cipherState, cipherState};
                    Object method = ReflectionBridge.methodCache.get(-1342373483);
                    if (method == null) {
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        float pointLength = PointF.length(0.0f, 0.0f);
                        method = ((Class) ReflectionBridge.loadClass((char) (1
                                - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                (pointLength > 0.0f ? 1 : pointLength == 0.0f ? 0 : -1) + 518,
                                TextUtils.lastIndexOf("", '0', 0) + 24)).getMethod("", Object.class, Object.class);
                        ReflectionBridge.methodCache.put(-1342373483, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th4) {
                    Throwable cause4 = th4.getCause();
                    if (cause4 != null) {
                        throw cause4;
                    }
                    throw th4;
                }
            }
            String str = new String(cArr2, 0, i);
            int i10 = decodeIndexA + 21;
            decodeIndexB = i10 % 128;
            if (i10 % 2 == 0) {
                throw null;
            }
            objArr[0] = str;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static void decryptChars(String str, int i, Object[] objArr) {
        try {
            char[] charArray = null;
            if (str != null) {
                int m = decodeIndexB + 19;
                decodeIndexA = m % 128;
                if (m % 2 != 0) {
                    str.toCharArray();
                    throw null;
                }
                charArray = str.toCharArray();
                decodeIndexB = (decodeIndexA + 69) % 128;
            }
            KeyStreamState keyState = new KeyStreamState();
            char[] chars = KeyStreamState.prepare(hashKey ^ 0xb5d20609f8b590eeL, charArray, i);
            keyState.index = 4;
            while (keyState.index < chars.length) {
                keyState.offset = keyState.index - 4;
                int position = keyState.index;
                long j = chars[keyState.index] ^ chars[keyState.index % 4];
                long j2 = keyState.offset;
                long j3 = hashKey;
                char charValue;
                try {
                    Object[] args = new Object[3];
                    args[2] = j3;
                    args[1] = j2;
                    args[0] = j;
                    Object method = ReflectionBridge.methodCache.get(2054970127);
                    if (method == null) {
                        method = ((Class) ReflectionBridge.loadClass((char) ((ViewConfiguration.getTouchSlop() >> 8) + 53999),
                                Color.red(0) + 564, ImageFormat.getBitsPerPixel(0) + 24))
                                .getMethod("", long.class, long.class, long.class);
                        ReflectionBridge.methodCache.put(2054970127, method);
                    }
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                chars[position] = charValue;
                try {
                    Object[] args = {keyState, keyState};
                    Object method = ReflectionBridge.methodCache.get(545095591);
                    if (method == null) {
                        method = ((Class) ReflectionBridge.loadClass((char) KeyEvent.keyCodeFromString(""),
                                449 - (ViewConfiguration.getFadingEdgeLength() >> 16), Color.green(0) + 23))
                                .getMethod("", Object.class, Object.class);
                        ReflectionBridge.methodCache.put(545095591, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable th2) {
                    Throwable cause2 = th2.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw th2;
                }
            }
            String result = new String(chars, 4, chars.length - 4);
            decodeIndexB = (decodeIndexA + 75) % 128;
            objArr[0] = result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public interface CollectDataCallback {
        void onError(Exception exc);

        void onSuccess(EventResponse eventResponse);
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
