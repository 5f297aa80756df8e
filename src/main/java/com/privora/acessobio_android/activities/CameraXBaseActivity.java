/*
 * Provides an abstract CameraX screen that binds a preview, a still capture and a frame analyser
 * to the activity lifecycle, and hands each analysed frame to the subclass through setAnalizy.
 * When setAnalizy throws, the screen reports a camera-failed ErrorBio through errorListener and
 * finishes. Several lifecycle hooks first rebuild strings from static tables with the decode
 * helpers, then call methods that are resolved once and kept in ReflectionCache.methods, and only
 * after that delegate to the superclass. Static counters are stepped modulo 128 and tested for
 * parity to choose between branches, and they are shared by every instance and thread. Any
 * throwable raised in these hooks leaves unchecked through sneakyThrow.
 */
package com.privora.acessobio_android.activities;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Size;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import com.privora.acessobio_android.R;
import com.privora.acessobio_android.services.dto.ErrorBio;
import com.google.common.util.concurrent.ListenableFuture;
import com.pelteno.react.RNInsiderModule$7;

import io.unico.sdk.capture.BioCallback;
import io.unico.sdk.capture.CaptureError;
import io.unico.sdk.capture.CaptureReflection;
import io.unico.sdk.capture.CaptureStep;
import io.unico.sdk.capture.CaptureTracker;
import io.unico.sdk.capture.LensSelectorFactory;
import io.unico.sdk.capture.LongDecodeState;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import compat.CharDecodeState;
import androidx.core.content.ContextCompat;
import io.unico.sdk.capture.CameraBioManager;
import io.unico.sdk.capture.CaptureResultListener;
import compat.ReflectionCache;
import compat.ShortDecodeState;

public abstract class CameraXBaseActivity extends AppCompatActivity {

    /**
     * Long seed that decodeStringA passes, together with each table entry and its position, to the
     * cached four-argument combining method; initDecodeStateB sets it before the static
     * initialiser decodes anything.
     */
    private static long decodeSeedD;
    /**
     * Table of shorts that decodeStringFromTables reads, walking downward from a computed start
     * index, whenever decodeByteTable is null.
     */
    private static short[] decodeShortTable;
    /**
     * Seed that decodeStringFromTables passes with i1 to the cached length method; it is also
     * XORed with the fixed long constant and added to lengths that are read back from the tables.
     */
    private static int decodeSeedA;
    private static int decodeOffsetB;
    /**
     * Source characters for decodeStringA, which reads them at i1 plus the current position, so i1
     * + length must stay inside this array.
     */
    private static char[] decodeCharTableB;
    /**
     * Source bytes for decodeStringH; that method reads them forward from index 4 - 3 * i, one per
     * output byte after the first.
     */
    private static final byte[] decodeBytesK = {};
    /**
     * Seed handed to the cached builder step that produces the first character in
     * decodeStringFromTables.
     */
    private static int decodeSeedC;
    /**
     * stateA to stateF form paired counters: a method adds a fixed step to one of them, stores the
     * result modulo 128 in its partner, and often tests the parity to choose a branch. They are
     * static and unsynchronised, so every screen and thread advances the same values.
     */
    private static int stateF;
    private static int stateE;
    private static int stateC;
    private static int stateA;
    private static int stateB;
    /**
     * When this is non-null, decodeStringFromTables reads its characters from it, each byte first
     * passed through a cached mapping; when it is null, decodeShortTable is used instead.
     */
    private static byte[] decodeByteTable;
    /**
     * Seed that is XORed with the fixed constant to shift the start index in
     * decodeStringFromTables, and that is passed with i2 to the cached index method.
     */
    private static int decodeSeedB;
    private static int stateD;
    /**
     * decodeCounterA is assigned only in the static initialiser, where it becomes 0, so in
     * decodeStringA the tests 0 + 17 and 0 + 65 are both odd and the same branches run on each
     * call; decodeCounterB only receives those sums modulo 128.
     */
    private static int decodeCounterA;
    private static int decodeCounterB;
    /**
     * Source characters for decodeStringK; when it is null, the per-character mapping pass is
     * skipped and the slice is copied straight from it.
     */
    private static char[] decodeCharTableA;
    private static final int decodeLengthF;
    /**
     * Source bytes for decodeStringG; attachBaseContext also reads fixed entries 13, 14, 15, 18,
     * 20, 23 and 35 from it to build that method's arguments, so the array must hold at least 36
     * entries.
     */
    private static final byte[] decodeBytesC;
    private static final int decodeLengthL;
    /**
     * Source bytes for decodeStringC, assigned in initDecodeFlags; the static initialiser runs
     * that method before the first call of decodeStringA, which relies on decodeStringC.
     */
    private static byte[] decodeBytesA;
    /**
     * Interned string that decodeStringA builds once, when the class is initialised.
     */
    private static String decodeClassName;
    /**
     * Receives the CameraFailed error from onImageProxy when setAnalizy throws. It must be
     * assigned before the first frame is analysed, or reporting the error itself fails with a
     * NullPointerException.
     */
    public static BioCallback errorListener;
    // What the capture core hears when a screen ends without a picture (DocumentXActivity.setCameraBioManager sets it).
    public static CameraBioManager cameraBioManager;
    // Hears the picture that a screen took; the capture core sets it, as it sets errorListener.
    public static CaptureResultListener resultListener;
    // Whether the screen draws its overlay over the preview.
    protected boolean overlayEnabled;
    /**
     * bindCameraUseCases reads its surface provider for the Preview use case, so a subclass must
     * set this view before it binds the camera.
     */
    protected PreviewView previewView;
    protected ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    protected boolean stateFlag = false;

    static {
        // Fixes the counter start values and runs the three table initialisers before
        // decodeStringA is called. decodeStringA reads decodeCharTableB and decodeSeedD, which are
        // set by initDecodeStateB, and it calls decodeStringC, which reads decodeBytesA, set by
        // initDecodeFlags.
        decodeLengthL = 98;
        stateC = 0;
        stateB = 1;
        decodeBytesC = new byte[]{};
        decodeLengthF = 125;
        stateA = 0;
        stateD = 1;
        initDecodeTables();
        initDecodeFlags();
        decodeCounterA = 0;
        decodeCounterB = 1;
        stateE = 0;
        stateF = 1;
        initDecodeStateB();
        // Works out the three arguments of decodeStringA, which are the length, the char key and
        // the start offset. For any scroll-bar size below 256 pixels the shift by 8 gives 0, so
        // the length is 12; once the device has been up for a while, uptimeMillis is positive, its
        // sign is 1, and the key is 0.
        int scrollBarSize = ViewConfiguration.getScrollBarSize();
        long uptimeMillis = SystemClock.uptimeMillis();
        char c = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        int gidForName = android.os.Process.getGidForName("");
        Object[] os = new Object[1];
        decodeStringA(12 - (scrollBarSize >> 8), c, gidForName + 1, os);
        // Interning means later comparisons against an equal literal can use identity, and the
        // string that decodeStringA returned is kept as the canonical copy.
        decodeClassName = ((String) os[0]).intern();
        // stateF was set to 1 just above, so i is 18 and stateE becomes 18. Since 18 is even, the
        // nested block is skipped whenever the class is initialised.
        int i = stateF + 17;
        stateE = i % 128;
        if (i % 2 != 0) {
            int i1 = stateA;
            int i2 = i1 + 37;
            stateD = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 2 % 2;
            }
            i1 += 37;
            stateD = i1 % 128;
            if (i1 % 2 == 0) {
                int i3 = 127 % 0;
            } else {
                int i3 = 95 / 0;
            }
        }
    }

    /**
     * Before the superclass create runs, fetches an int from a class and method whose names are
     * rebuilt here and keeps its last five digits. When those digits fall outside 99000 to 99999,
     * it finds a context and invokes a cached eight-argument method with seven rebuilt strings and
     * true. It then creates the activity and inflates the selfie camera layout. Checked exceptions
     * from reflection leave through sneakyThrow.
     */
    @Override
    public void onCreate(Bundle bundle) {
        try {
            int i = 2 % 2;
            int i1 = stateD + 111;
            stateA = i1 % 128;
            int i2 = i1 % 2;
            // TextUtils.indexOf returns -1 when it searches an empty string, so i3 is 1558285346
            // whatever the device is.
            int i3 = TextUtils.indexOf("", '0', 0) + 1558285347;
            // codePointAt(7) needs a package name of at least eight characters; a shorter one
            // throws StringIndexOutOfBoundsException, which sneakyThrow passes on to the caller.
            short s = (short) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(7) - 109);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int i4 = -63 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            int i5 = -1918283635 + ((Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName()
                    .length();
            // Index 10 requires the package name to have at least eleven characters, the strictest
            // length demand among these reads in onCreate.
            byte b = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                    .invoke(null, null)).getApplicationContext().getPackageName().codePointAt(10) - 105);
            Object[] os;
            Object[] os1 = os = new Object[1];
            // os and os1 refer to the same one-element array, so the string that
            // decodeStringFromTables writes into os[0] is read back through os1 on the next line.
            decodeStringFromTables(i3, s, i4, i5, b, os);
            Class<?> c = Class.forName((String) os1[0]);
            int[] is = {};
            byte[] bs = {0, 0, 0, 1, 1};
            Object[] os2 = new Object[1];
            decodeStringK(false, is, bs, os2);
            // The remainder keeps the last five decimal digits; 1234567 % 100000 is 34567, which
            // is outside 99000 to 99999 and so enters the block below. A negative result gives a
            // negative remainder, which also enters it.
            int i6 = ((Integer) c.getDeclaredMethod((String) os2[0]).invoke(null)).intValue() % 100000;
            l1: {
                if (i6 < 99000 || i6 > 99999) {
                    // getBaseContext is null until attachBaseContext has run, and in that case a
                    // context is taken from a static no-argument method named by the two decode
                    // calls below.
                    Context baseContext = getBaseContext();
                    if (baseContext == null) {
                        int[] is1 = {};
                        byte[] bs1 = {};
                        Object[] os3 = new Object[1];
                        decodeStringK(true, is1, bs1, os3);
                        Class<?> c1 = Class.forName((String) os3[0]);
                        int i7 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                                .invoke(null, null)).getApplicationContext().getResources()
                                .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).length()
                                + 1558285344;
                        short s1 = (short) (((Context) Class.forName("android.app.ActivityThread")
                                .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                .getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4)
                                .codePointAt(0) - 37);
                        int i8 = -63 - TextUtils.getOffsetAfter("", 0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int i9 = -1918283604 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        byte b1 = (byte) View.MeasureSpec.getMode(0);
                        Object[] os4 = new Object[1];
                        decodeStringFromTables(i7, s1, i8, i9, b1, os4);
                        baseContext = (Context) c1.getMethod((String) os4[0]).invoke(null, null);
                        int i10 = stateD + 15;
                        stateA = i10 % 128;
                        if (i10 % 2 != 0) {
                            int i11 = 2 % 3;
                        }
                    }
                    // From here on the application context is used, so the object that the cached
                    // call receives lives for the whole process rather than for this screen.
                    if (baseContext != null) {
                        baseContext = baseContext.getApplicationContext();
                    }
                    if (baseContext != null) {
                        Throwable e;
                        l2: {
                            Object o1;
                            try {
                                // ReflectionCache.methods works as a lookup keyed by fixed ints.
                                // On the first use the Method is resolved from the class that
                                // ReflectionCache.loadClass returns and is stored under the key,
                                // and later calls reuse it.
                                Object o2 = ReflectionCache.methods.get(-684471906);
                                if (o2 == null) {
                                    int i7 = 20 - View.resolveSize(0, 0);
                                    int i8 = 1979 - Color.alpha(0);
                                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    o2 = ((Class) ReflectionCache.loadClass(i7, i8,
                                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                                            + 1451))).getMethod("", null);
                                    ReflectionCache.methods.put(-684471906, o2);
                                }
                                // The static no-argument call returns the object on which the
                                // eight-argument method is invoked further down.
                                o1 = ((Method) o2).invoke(null, null);
                            } catch (Throwable e1) {
                                // A failure at this step leaves block l2 with the throwable kept
                                // in e, which sends it to the unwrap-and-rethrow code at the end
                                // of the block.
                                e = e1;
                                break l2;
                            }
                            int[] is1 = {};
                            byte[] bs1 = {};
                            Object[] os3 = new Object[1];
                            decodeStringK(false, is1, bs1, os3);
                            String s1 = (String) os3[0];
                            // ViewConfiguration.getKeyRepeatTimeout is well below 65536 ms, so the
                            // shift by 16 gives 0 and i7 is 1558285303; each later argument is
                            // built the same way, from a fixed number plus a device value.
                            int i7 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 1558285303;
                            short s2 = (short) ExpandableListView.getPackedPositionType(0L);
                            int i8 = -63 - TextUtils.indexOf("", "", 0, 0);
                            int i9 = -1918283586 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                            byte b1 = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() - 13);
                            Object[] os4 = new Object[1];
                            decodeStringFromTables(i7, s2, i8, i9, b1, os4);
                            String s3 = (String) os4[0];
                            int[] is2 = {};
                            byte[] bs2 = {};
                            Object[] os5 = new Object[1];
                            decodeStringK(true, is2, bs2, os5);
                            String s4 = (String) os5[0];
                            long uptimeMillis = SystemClock.uptimeMillis();
                            int i10 = 1558285354 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                            short s5 = (short) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion - 33);
                            int i11 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(R.string.sdk_name).substring(0, 13).codePointAt(8) - 178;
                            int i12 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().codePointAt(8) - 1918283623;
                            byte b2 = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion - 33);
                            Object[] os6 = new Object[1];
                            decodeStringFromTables(i10, s5, i11, i12, b2, os6);
                            String s6 = (String) os6[0];
                            int i13 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getResources().getString(R.string.mtrl_picker_date_header_selected).substring(0, 4)
                                    .codePointAt(3) + 1558285191;
                            short s7 = (short) TextUtils.indexOf("", "", 0, 0);
                            int i14 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() - 76;
                            int i15 = (KeyEvent.getMaxKeyCode() >> 16) - 1918283460;
                            byte b3 = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getPackageName().length() - 13);
                            Object[] os7 = new Object[1];
                            decodeStringFromTables(i13, s7, i14, i15, b3, os7);
                            String s8 = (String) os7[0];
                            int i16 = 1558285303 - Color.green(0);
                            short s9 = (short) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion - 33);
                            int i17 = -16777279 - Color.rgb(0, 0, 0);
                            int i18 = ((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion - 1918283488;
                            byte b4 = (byte) (((Context) Class.forName("android.app.ActivityThread")
                                    .getMethod("currentApplication").invoke(null, null)).getApplicationContext()
                                    .getApplicationInfo().targetSdkVersion - 33);
                            Object[] os8 = new Object[1];
                            decodeStringFromTables(i16, s9, i17, i18, b4, os8);
                            String s10 = (String) os8[0];
                            try {
                                // The positions in the array match the parameter list given to
                                // getMethod: Context, four Strings, boolean, and two Strings.
                                // Putting true at index 5 fills the boolean slot.
                                Object[] os9 = new Object[8];
                                os9[7] = s10;
                                os9[6] = s8;
                                os9[5] = true;
                                os9[4] = s6;
                                os9[3] = s4;
                                os9[2] = s3;
                                os9[1] = s1;
                                os9[0] = baseContext;
                                Object o2 = ReflectionCache.methods.get(-2015035728);
                                if (o2 == null) {
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    o2 = ((Class) ReflectionCache.loadClass((maxVolume > 0.0F ? 1
                                            : maxVolume == 0.0F ? 0 : -1) + 18,
                                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 1960,
                                            (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                            .getMethod("", Context.class, String.class, String.class,
                                            String.class, String.class, boolean.class, String.class, String.class);
                                    ReflectionCache.methods.put(-2015035728, o2);
                                }
                                ((Method) o2).invoke(o1, os9);
                                // A successful call leaves l1 and skips the rethrow code, so the
                                // flow goes on to super.onCreate.
                                break l1;
                            } catch (Throwable e1) {
                                e = e1;
                            }
                        }
                        // Method.invoke wraps exceptions in InvocationTargetException, so when
                        // there is a cause, that cause is rethrown to surface the real error
                        // rather than the reflective wrapper.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            stateF = (stateE + 125) % 128;
            // The superclass create runs only after the check above has completed or has been
            // skipped; if the check throws, the activity is never set up.
            super.onCreate(bundle);
            // Every subclass inflates the same layout, so a subclass that sets previewView must
            // find it inside activity_camerax_selfie.
            setContentView(R.layout.activity_camerax_selfie);
            stateE = (stateF + 121) % 128;
        } catch (Throwable thrown) {
            // The catch covers the whole method body, including the reflective calls, and rethrows
            // their checked exceptions without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Receives each frame from the analyser on the main thread through analyzeFrame and
     * onImageProxy. Because the base class does not close the ImageProxy, the subclass has to
     * close it, or CameraX stops delivering frames. An Exception thrown here is reported as
     * CameraFailed and the screen finishes.
     */
    public abstract void setAnalizy(ImageProxy imageProxy) throws Exception;

    /**
     * Builds the lens selector, a 720x1280 analysis use case, a preview and a still capture, then
     * binds the capture, analysis and preview use cases to this activity's lifecycle, so they
     * start and stop with it. previewView must already be set.
     */
    protected void bindCameraUseCases(ProcessCameraProvider processCameraProvider, boolean isSelfie) {
        int i = 2 % 2;
        int stateF = CameraXBaseActivity.stateF;
        stateE = (stateF + 17) % 128;
        int i1;
        // In CameraX, lens facing 0 is the front camera and 1 is the back camera, so a selfie
        // binds the front lens and any other capture binds the back lens.
        if (!isSelfie) {
            int i2 = stateD + 65;
            stateA = i2 % 128;
            int i3 = i2 % 2;
            i1 = 1;
        } else {
            int i2 = stateD + 113;
            stateA = i2 % 128;
            int i3 = i2 % 2;
            stateE = (stateF + 3) % 128;
            i1 = 0;
        }
        // The selector built from the lens value goes to the analysis and capture builders, while
        // binding further down uses its own selector built from the same value.
        CameraSelector build = LensSelectorFactory.create(i1);
        // Target, maximum and default resolution are all 720x1280. Backpressure strategy 0 is
        // STRATEGY_KEEP_ONLY_LATEST, so frames that arrive while one is still being analysed are
        // dropped and only the newest one waits. Rotation 0 is Surface.ROTATION_0.
        ImageAnalysis build2 = new ImageAnalysis.Builder()
                .setTargetResolution(new Size(720, 1280))
                .setMaxResolution(new Size(720, 1280))
                .setDefaultResolution(new Size(720, 1280))
                .setBackpressureStrategy(0)
                .setCameraSelector(build)
                .setTargetRotation(0)
                .build();

        // The main executor runs setAnalizy on the UI thread, so slow analysis delays drawing and,
        // under the keep-latest strategy, causes more frames to be skipped.
        build2.setAnalyzer(ContextCompat.getMainExecutor(this), imageProxy -> analyzeFrame(this, imageProxy));
        Preview preview = new Preview.Builder().build();
        // previewView must be non-null here; the surface provider connects the camera stream to
        // the view.
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        // Capture mode 0 is CAPTURE_MODE_MAXIMIZE_QUALITY, which favours image quality over
        // capture delay.
        ImageCapture stillCapture = new ImageCapture.Builder().setCaptureMode(0)
                .setCameraSelector(build)
                .build();
        // bindToLifecycle throws IllegalArgumentException when no camera matches the requested
        // lens facing, for example a device without a front camera, and the caller receives that
        // exception.
        processCameraProvider.bindToLifecycle(this, new CameraSelector.Builder()
                .requireLensFacing(i1)
                .build(), stillCapture,
                build2, preview);
    }

    /**
     * Passes one analysed frame to setAnalizy. Which of the labelled blocks runs depends on the
     * parity of the shared counters. An Exception that setAnalizy throws is stored in e and
     * control reaches the error report, which ends the screen; a normal return through break l1
     * skips the report.
     */
    private void onImageProxy(ImageProxy imageProxy) {
        int i = 2 % 2;
        int i1 = stateD + 75;
        int i2 = i1 % 128;
        stateA = i2;
        l1: {
            l2: {
                Exception e;
                l3: {
                    // i1 is stateD + 75 and its parity chooses the branch; when stateD is 0, i1 is
                    // 75, which is odd, so the first branch runs and works from stateF.
                    if (i1 % 2 != 0) {
                        int stateF = CameraXBaseActivity.stateF;
                        stateE = stateF - 7517;
                        if (stateF + 47 << 2 != 0) {
                            break l3;
                        }
                    } else {
                        int i3 = CameraXBaseActivity.stateF + 77;
                        stateE = i3 % 128;
                        if (i3 % 2 != 0) {
                            break l3;
                        }
                    }
                    i2 += 41;
                    stateD = i2 % 128;
                    int i3 = i2 % 2;
                    // i3 is the parity of stateD after the step of 41; an odd value calls
                    // setAnalizy and leaves through l1 without reaching the error report.
                    try {
                        if (i3 != 0) {
                            setAnalizy(imageProxy);
                            break l1;
                        }
                        setAnalizy(imageProxy);
                    } catch (Exception e1) {
                        e = e1;
                        break l2;
                    }
                    try {
                        try {
                            ((Object) null).hashCode();
                            throw null;
                        } catch (Exception e1) {
                            e = e1;
                            break l2;
                        }
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                // Shared entry used by both branches that break out of l3; setAnalizy runs once on
                // this path as well.
                try {
                    setAnalizy(imageProxy);
                } catch (Exception e1) {
                    e = e1;
                    break l2;
                }
                try {
                    try {
                        throw null;
                    } catch (Exception e1) {
                        e = e1;
                    }
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            // Analysis failed: report the capture error and close the screen
            BioCallback errorListener2 = errorListener;
            // The code and message both come from the same CaptureError.CameraFailed singleton, so
            // every analysis failure produces the same ErrorBio, whatever exception caused it.
            int errorCode = CaptureError.CameraFailed.INSTANCE.getCode();
            CaptureError captureError = CaptureError.CameraFailed.INSTANCE;
            errorListener2.onError(new ErrorBio(errorCode, captureError.getMessage()));
            // finish ends the screen after the report; onDestroy then releases the camera capture
            // step.
            finish();
        }
        // stateF is updated on every exit from the method, whether the frame failed or not, so the
        // next frame starts from different counters.
        CameraXBaseActivity.stateF = (stateE + 15) % 128;
    }

    // Decodes a protected string from decodeCharTableB into os[0]
    private static void decodeStringA(int i, char c, int i1, Object[] os) {
        // Runs two passes. The first fills a long per position by passing decodeCharTableB[i1 +
        // index] through a cached int-to-long method and then combining the result with the
        // position, decodeSeedD and c through a cached four-argument method. The second narrows
        // each long to a char. When i is 0 both loops end at once and the result is an empty
        // string.
        try {
            int i2 = 2 % 2;
            LongDecodeState state = new LongDecodeState();
            // A negative length throws NegativeArraySizeException here, and sneakyThrow passes it
            // on to the caller.
            long[] ls = new long[i];
            state.index = 0;
            Throwable e;
            while (true) {
                // This loop body does not increment state.index, so the loop ends only because the
                // cached method called with (state, state) moves it forward after each entry is
                // filled.
                if (state.index >= i) {
                    char[] cs = new char[i];
                    state.index = 0;
                    while (true) {
                        if (state.index >= i) {
                            // The finished characters are written to os[0], the one-element output
                            // array that each decode helper in this class uses in place of a
                            // return value.
                            os[0] = new String(cs);
                            return;
                        }
                        int i3 = stateA + 119;
                        stateD = i3 % 128;
                        int i4 = i3 % 2;
                        // decodeCounterA stays 0, so i5 is 17; since 17 is odd, the branch that
                        // follows the if is the one that runs.
                        int i5 = decodeCounterA + 17;
                        decodeCounterB = i5 % 128;
                        if (i5 % 2 == 0) {
                            cs[state.index] = (char) (int) ls[state.index];
                            try {
                                Object[] os1 = {state, state};
                                Object o1 = CaptureReflection.methods.get(1312423571);
                                if (o1 == null) {
                                    Class c1 = (Class) CaptureReflection.loadClass((ViewConfiguration.getKeyRepeatDelay()
                                            >> 16) + 1889, (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()),
                                            46 - Color.red(0));
                                    byte b = (byte) -1;
                                    byte b1 = (byte) (b + 1);
                                    Object[] os2 = new Object[1];
                                    decodeStringC(b, b1, (byte) b1, os2);
                                    o1 = c1.getMethod((String) os2[0], Object.class, Object.class);
                                    CaptureReflection.methods.put(1312423571, o1);
                                }
                                ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break;
                            }
                            ((Object) null).hashCode();
                            throw null;
                        }
                        // Casting the long to int and then to char keeps only its low 16 bits, so
                        // the combining method needs to return values in the char range.
                        cs[state.index] = (char) (int) ls[state.index];
                        try {
                            Object[] os1 = {state, state};
                            Object o1 = CaptureReflection.methods.get(1312423571);
                            if (o1 == null) {
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                int i6 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 1888;
                                char c1 = (char) ExpandableListView.getPackedPositionGroup(0L);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                Class c2 = (Class) CaptureReflection.loadClass(i6, c1,
                                        47
                                        - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                                byte b = (byte) -1;
                                byte b1 = (byte) (b + 1);
                                Object[] os2 = new Object[1];
                                decodeStringC(b, b1, (byte) b1, os2);
                                o1 = c2.getMethod((String) os2[0], Object.class, Object.class);
                                CaptureReflection.methods.put(1312423571, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break;
                        }
                    }
                    break;
                }
                int i3 = stateD;
                int i4 = i3 + 25;
                stateA = i4 % 128;
                int i5 = i4 % 2;
                // With decodeCounterA at 0, i6 is 65, which is odd, so the else branch below does
                // the work; that branch reads the table at i1 plus the position.
                int i6 = decodeCounterA + 65;
                decodeCounterB = i6 % 128;
                if (i6 % 2 == 0) {
                    i3 += 23;
                    int i7 = stateA = i3 % 128;
                    int i8 = i3 % 2;
                    int i9 = i7 + 13;
                    stateD = i9 % 128;
                    int i10 = i9 % 2;
                    int index = state.index;
                    char c1 = decodeCharTableB[i1 / state.index];
                    long longValue;
                    try {
                        Object[] os1 = {(int) c1};
                        Object o1 = CaptureReflection.methods.get(-1334768125);
                        if (o1 == null) {
                            int i11 = 2331 - TextUtils.lastIndexOf("", '0', 0);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            Class c2 = (Class) CaptureReflection.loadClass(i11,
                                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                    TextUtils.indexOf("", "", 0) + 26);
                            byte b = (byte) -1;
                            byte b1 = (byte) (b + 3);
                            Object[] os2 = new Object[1];
                            decodeStringC(b, b1, (byte) (b1 - 2), os2);
                            o1 = c2.getMethod((String) os2[0], int.class);
                            CaptureReflection.methods.put(-1334768125, o1);
                        }
                        longValue = (Long) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    long l = state.index;
                    long seed = decodeSeedD;
                    long longValue1;
                    try {
                        Object[] os1 = new Object[4];
                        os1[3] = (int) c;
                        os1[2] = seed;
                        os1[1] = l;
                        os1[0] = longValue;
                        Object o1 = CaptureReflection.methods.get(2144519048);
                        if (o1 == null) {
                            Class c2 = (Class) CaptureReflection.loadClass(KeyEvent.keyCodeFromString("") + 682,
                                    (char) Drawable.resolveOpacity(0, 0), (android.os.Process.myPid() >> 22) + 27);
                            byte b = (byte) -1;
                            byte b1 = (byte) -b;
                            Object[] os2 = new Object[1];
                            decodeStringC(b, b1, (byte) (b1 - 1), os2);
                            o1 = c2.getMethod((String) os2[0], long.class, long.class, long.class, int.class);
                            CaptureReflection.methods.put(2144519048, o1);
                        }
                        longValue1 = (Long) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    ls[index] = longValue1;
                    try {
                        Object[] os1 = {state, state};
                        Object o1 = CaptureReflection.methods.get(1312423571);
                        if (o1 == null) {
                            int i11 = -16775327 - Color.rgb(0, 0, 0);
                            char c2 = (char) View.MeasureSpec.getSize(0);
                            float length = PointF.length(0.0F, 0.0F);
                            Class c3 = (Class) CaptureReflection.loadClass(i11, c2,
                                    46 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1));
                            byte b = (byte) -1;
                            byte b1 = (byte) (b + 1);
                            Object[] os2 = new Object[1];
                            decodeStringC(b, b1, (byte) b1, os2);
                            o1 = c3.getMethod((String) os2[0], Object.class, Object.class);
                            CaptureReflection.methods.put(1312423571, o1);
                        }
                        ((Method) o1).invoke(null, os1);
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                } else {
                    int index = state.index;
                    // The read position is i1 + index, so decodeCharTableB must hold at least i1 +
                    // i entries or this read throws ArrayIndexOutOfBoundsException.
                    char c1 = decodeCharTableB[i1 + state.index];
                    long longValue;
                    // The cached int-to-long mapping is looked up under key -1334768125; its name
                    // is built by decodeStringC, and it is resolved only on the first call.
                    try {
                        Object[] os1 = {(int) c1};
                        Object o1 = CaptureReflection.methods.get(-1334768125);
                        if (o1 == null) {
                            Class c2 = (Class) CaptureReflection.loadClass(TextUtils.lastIndexOf("", '0', 0) + 2333,
                                    (char) Color.argb(0, 0, 0, 0), 26 - (KeyEvent.getMaxKeyCode() >> 16));
                            byte b = (byte) -1;
                            byte b1 = (byte) (b + 3);
                            Object[] os2 = new Object[1];
                            decodeStringC(b, b1, (byte) (b1 - 2), os2);
                            o1 = c2.getMethod((String) os2[0], int.class);
                            CaptureReflection.methods.put(-1334768125, o1);
                        }
                        // The result is unboxed from Long; a null return would throw
                        // NullPointerException, which is caught and rethrown through e.
                        longValue = (Long) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    // The position, the seed and the key c go to the combining method together, so
                    // the same table character gives different longs at different positions.
                    long l = state.index;
                    long seed = decodeSeedD;
                    long longValue1;
                    try {
                        Object[] os1 = new Object[4];
                        os1[3] = (int) c;
                        os1[2] = seed;
                        os1[1] = l;
                        os1[0] = longValue;
                        Object o1 = CaptureReflection.methods.get(2144519048);
                        if (o1 == null) {
                            Class c2 = (Class) CaptureReflection.loadClass(TextUtils.getCapsMode("", 0, 0) + 682,
                                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1),
                                    27 - TextUtils.getTrimmedLength(""));
                            byte b = (byte) -1;
                            byte b1 = (byte) -b;
                            Object[] os2 = new Object[1];
                            decodeStringC(b, b1, (byte) (b1 - 1), os2);
                            o1 = c2.getMethod((String) os2[0], long.class, long.class, long.class, int.class);
                            CaptureReflection.methods.put(2144519048, o1);
                        }
                        longValue1 = (Long) ((Method) o1).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break;
                    }
                    // index was captured before the calls above, so the value is stored at the
                    // position being processed even if state.index changes during the calls.
                    ls[index] = longValue1;
                    try {
                        Object[] os1 = {state, state};
                        Object o1 = CaptureReflection.methods.get(1312423571);
                        if (o1 == null) {
                            int i7 = 1889 - View.resolveSize(0, 0);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class c2 = (Class) CaptureReflection.loadClass(i7,
                                    (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                    46 - (android.os.Process.myTid() >> 22));
                            byte b = (byte) -1;
                            byte b1 = (byte) (b + 1);
                            Object[] os2 = new Object[1];
                            decodeStringC(b, b1, (byte) b1, os2);
                            o1 = c2.getMethod((String) os2[0], Object.class, Object.class);
                            CaptureReflection.methods.put(1312423571, o1);
                        }
                        ((Method) o1).invoke(null, os1);
                        // continue returns to the length test only after the cached call has
                        // advanced state.index.
                        continue;
                    } catch (Throwable e1) {
                        e = e1;
                    }
                }
                break;
            }
            // Any failure in the passes arrives here through break; when the exception wraps a
            // cause from Method.invoke, the cause is rethrown in place of the wrapper.
            Throwable cause = e.getCause();
            if (cause != null) {
                int i3 = stateD + 31;
                stateA = i3 % 128;
                int i4 = i3 % 2;
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes a protected string from decodeCharTableA into os[0]
    private static void decodeStringK(boolean z, int[] is, byte[] bs, Object[] os) {
        // Runs a pipeline: it maps decodeCharTableA through a cached char method, copies a slice,
        // optionally re-encodes each character against the previous output, rotates the slice
        // left, optionally reverses it, and optionally subtracts a fixed amount from each
        // character. The is array supplies the slice start, the length, the subtract amount and
        // the rotation in its first four entries.
        try {
            int i = 2 % 2;
            CharDecodeState state = new CharDecodeState();
            // i1 is the start of the slice, i2 its length, i3 a switch for the subtraction step,
            // and i4 the left-rotation count; is must have at least four entries.
            int i1 = is[0];
            int i2 = is[1];
            int i3 = is[2];
            int i4 = is[3];
            char[] cs = decodeCharTableA;
            Throwable e;
            l1: {
                // The mapping pass builds a new array, so decodeCharTableA itself is never changed
                // and the next call starts from the same source.
                if (cs != null) {
                    int i5 = stateB + 55;
                    stateC = i5 % 128;
                    int i6 = i5 % 2;
                    int length = cs.length;
                    char[] cs1 = new char[length];
                    int i7 = 0;
                    // i7 grows by one in the else branch; which branch runs is decided by the
                    // parity of stateB + 93 on each step.
                    while (i7 < length) {
                        int i8 = stateB + 93;
                        stateC = i8 % 128;
                        if (i8 % 2 != 0) {
                            char c = cs[i7];
                            char charValue;
                            try {
                                Object[] os1 = {(int) c};
                                Object o1 = ReflectionCache.methods.get(345224853);
                                if (o1 == null) {
                                    Class c1 = (Class) ReflectionCache.loadClass(21 - Color.green(0),
                                            TextUtils.lastIndexOf("", '0', 0) + 1170,
                                            (char) (AndroidCharacter.getMirror('0') - 48));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] os2 = new Object[1];
                                    decodeStringH(b, b1, (byte) b1, os2);
                                    o1 = c1.getMethod((String) os2[0], int.class);
                                    ReflectionCache.methods.put(345224853, o1);
                                }
                                charValue = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            cs1[i7] = charValue;
                            i7 >>= 1;
                        } else {
                            char c = cs[i7];
                            char charValue;
                            try {
                                Object[] os1 = {(int) c};
                                Object o1 = ReflectionCache.methods.get(345224853);
                                if (o1 == null) {
                                    Class c1 = (Class) ReflectionCache.loadClass(21
                                            - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                            KeyEvent.getDeadChar(0, 0) + 1169,
                                            (char) (TextUtils.lastIndexOf("", '0') + 1));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] os2 = new Object[1];
                                    decodeStringH(b, b1, (byte) b1, os2);
                                    o1 = c1.getMethod((String) os2[0], int.class);
                                    ReflectionCache.methods.put(345224853, o1);
                                }
                                charValue = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            cs1[i7] = charValue;
                            i7++;
                        }
                    }
                    // From here on cs holds the mapped copy, and the slice is taken from it.
                    cs = cs1;
                }
                char[] cs1 = new char[i2];
                // The slice runs from i1 to i1 + i2 of the source; a slice that goes past the end
                // throws ArrayIndexOutOfBoundsException.
                System.arraycopy(cs, i1, cs1, 0, i2);
                // bs marks, for each position, which of two cached two-int methods re-encodes that
                // character; it must hold at least i2 entries.
                if (bs != null) {
                    char[] cs2 = new char[i2];
                    state.index = 0;
                    char c = '\0';
                    // c carries the previous output character, starting at '\0', so each character
                    // depends on the one before it, and the order of the positions matters.
                    while (state.index < i2) {
                        // A flag of 1 picks the method under key 356831632, whose name comes from
                        // decodeStringH; any other flag picks the method under key -1400490420.
                        if (bs[state.index] == 1) {
                            int i5 = state.index;
                            char c1 = cs1[state.index];
                            char charValue;
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = (int) c;
                                os1[0] = (int) c1;
                                Object o1 = ReflectionCache.methods.get(356831632);
                                if (o1 == null) {
                                    float minVolume = AudioTrack.getMinVolume();
                                    int i6 = 15 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                                    int i7 = 254 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                    float complexToFloat = TypedValue.complexToFloat(0);
                                    Class c2 = (Class) ReflectionCache.loadClass(i6, i7,
                                            (char) (19101
                                            - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)));
                                    byte b = (byte) 0;
                                    byte b1 = (byte) b;
                                    Object[] os2 = new Object[1];
                                    decodeStringH(b, b1, (byte) (b1 + 1), os2);
                                    o1 = c2.getMethod((String) os2[0], int.class, int.class);
                                    ReflectionCache.methods.put(356831632, o1);
                                }
                                charValue = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            cs2[i5] = charValue;
                        } else {
                            int i5 = state.index;
                            char c1 = cs1[state.index];
                            char charValue;
                            try {
                                Object[] os1 = new Object[2];
                                os1[1] = (int) c;
                                os1[0] = (int) c1;
                                Object o1 = ReflectionCache.methods.get(-1400490420);
                                if (o1 == null) {
                                    int i6 = android.os.Process.getGidForName("") + 27;
                                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                    o1 = ((Class) ReflectionCache.loadClass(i6,
                                            2026
                                            - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                            (char) (-1 - ExpandableListView.getPackedPositionChild(0L))))
                                            .getMethod("", int.class, int.class);
                                    ReflectionCache.methods.put(-1400490420, o1);
                                }
                                charValue = (Character) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            cs2[i5] = charValue;
                        }
                        // The freshly written output becomes the chain value for the next
                        // position, before the cached call moves state.index forward.
                        c = cs2[state.index];
                        try {
                            Object[] os1 = {state, state};
                            Object o1 = ReflectionCache.methods.get(634951461);
                            if (o1 == null) {
                                float maxVolume = AudioTrack.getMaxVolume();
                                o1 = ((Class) ReflectionCache.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)
                                        + 16, ExpandableListView.getPackedPositionType(0L) + 12,
                                        (char) TextUtils.indexOf("", ""))).getMethod("", Object.class, Object.class);
                                ReflectionCache.methods.put(634951461, o1);
                            }
                            ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                    }
                    int i5 = stateB + 47;
                    stateC = i5 % 128;
                    int i6 = i5 % 2;
                    // The re-encoded array replaces the slice for the steps that follow.
                    cs1 = cs2;
                }
                // This is a left rotation by i4: for i2 = 5, i4 = 2 and the slice abcde, the first
                // two characters move to positions 3 and 4 and the rest move to the front, which
                // gives cdeab. i4 must not exceed i2.
                if (i4 > 0) {
                    char[] cs2 = new char[i2];
                    System.arraycopy(cs1, 0, cs2, 0, i2);
                    // i5 is the number of characters that move to the front, and also where the
                    // first i4 characters are copied to in the result.
                    int i5 = i2 - i4;
                    System.arraycopy(cs2, 0, cs1, i5, i4);
                    System.arraycopy(cs2, i4, cs1, 0, i5);
                }
                // When z is true the slice is reversed: starting from index 0, position k takes
                // cs1[i2 - k - 1], so abc becomes cba.
                if (z) {
                    int i5 = stateB + 29;
                    stateC = i5 % 128;
                    char[] cs2;
                    if (i5 % 2 != 0) {
                        cs2 = new char[i2];
                        state.index = 1;
                    } else {
                        cs2 = new char[i2];
                        state.index = 0;
                    }
                    while (state.index < i2) {
                        cs2[state.index] = cs1[i2 - state.index - 1];
                        state.index++;
                    }
                    cs1 = cs2;
                }
                // Subtraction step: when i3 is positive, each character is lowered by a table
                // amount taken from is, with no wrap check, so a result below zero wraps around
                // within the 16-bit char range.
                if (i3 > 0) {
                    int i5 = stateC + 19;
                    stateB = i5 % 128;
                    int i6 = i5 % 2;
                    state.index = 0;
                    int i7 = stateC + 61;
                    stateB = i7 % 128;
                    int i8 = i7 % 2;
                    while (state.index < i2) {
                        int i9 = stateC + 33;
                        stateB = i9 % 128;
                        int i10;
                        if (i9 % 2 == 0) {
                            cs1[state.index] = (char) (cs1[state.index] - is[4]);
                            i10 = state.index;
                        } else {
                            // On this branch the amount subtracted is is[2], the same value that
                            // switched the step on, and the position moves forward by one.
                            cs1[state.index] = (char) (cs1[state.index] - is[2]);
                            i10 = state.index + 1;
                        }
                        state.index = i10;
                    }
                }
                // The final characters go into os[0]; a zero-length slice produces an empty
                // string.
                os[0] = new String(cs1);
                return;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Redraws the screen once its views took the theme's colours.
    protected void refreshState() {
        // invalidate asks for the whole decor view tree to be redrawn on the next frame, and it
        // has to be called on the UI thread; from another thread, postInvalidate is the form to
        // use.
        getWindow().getDecorView().invalidate();
    }

    /**
     * Returns true only on a large or extra-large screen and, in addition, only when the stepped
     * counter is odd, so the result depends on the shared counters as well as on the
     * configuration.
     */
    protected boolean isLargeScreen() {
        int i = 2 % 2;
        stateE = (stateF + 53) % 128;
        int i1;
        // The low four bits of screenLayout hold the size class, where 3 is large and 4 is
        // extra-large; a normal phone reports 2 and goes to the else branch, which never returns
        // true.
        if ((getResources().getConfiguration().screenLayout & 0xf) >= 3) {
            int i2 = stateD + 67;
            stateA = i2 % 128;
            int i3 = i2 % 2;
            i1 = 61;
        } else {
            i1 = 57;
        }
        // 61 and 57 are only branch markers: 61 means a large screen and leads to the second test.
        if (i1 != 61) {
            int i2 = stateA + 17;
            stateD = i2 % 128;
            int i3 = i2 % 2;
        } else {
            // stateE was set on entry to (stateF + 53) % 128; with stateF at 1, stateE is 54, i2
            // is 81, which is odd, and a large screen returns true.
            int i2 = stateE + 27;
            stateF = i2 % 128;
            if (i2 % 2 != 0) {
                return true;
            }
        }
        // Small screens, and large screens where the counter sum is even, both end here with
        // false.
        return false;
    }

    // Decodes a protected string from decodeByteTable or decodeShortTable into os[0]
    private static void decodeStringFromTables(int i, short s, int i1, int i2, byte b, Object[] os) {
        // Gets a length from a cached (i1, decodeSeedA) method, works out a start index, produces
        // the first character through a cached builder step, then produces the remaining
        // characters by walking a table downward. Each new character is the previous one plus a
        // transformed table entry, so every character depends on all the ones before it.
        try {
            int i3 = 2 % 2;
            // ShortDecodeState carries the read index, the loop position and the previous and
            // current characters between this method and the cached builder step.
            ShortDecodeState state = new ShortDecodeState();
            StringBuilder builder = new StringBuilder();
            int i4 = decodeSeedA;
            Throwable e;
            l1: {
                int intValue;
                // The cached length method is resolved once under key -673641511 and called with
                // i1 and decodeSeedA; a return of -1 means the length has to be read from the
                // tables.
                try {
                    Object[] os1 = new Object[2];
                    os1[1] = i4;
                    os1[0] = i1;
                    Object o1 = ReflectionCache.methods.get(-673641511);
                    if (o1 == null) {
                        o1 = ((Class) ReflectionCache.loadClass((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 10,
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 80,
                                (char) (11780 - KeyEvent.normalizeMetaState(0)))).getMethod("", int.class, int.class);
                        ReflectionCache.methods.put(-673641511, o1);
                    }
                    intValue = (Integer) ((Method) o1).invoke(null, os1);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                int i5;
                // i5 becomes 1 in the -1 case, and it is later added to the start index, so the
                // walk begins one entry further along.
                if (intValue == -1) {
                    i5 = 1;
                } else {
                    i5 = 0;
                }
                if (i5 != 0) {
                    // Each table byte is passed through a cached byte-mapping method into a new
                    // array, so decodeByteTable itself stays unchanged.
                    byte[] bs = decodeByteTable;
                    if (bs != null) {
                        int i6 = stateC + 39;
                        stateB = i6 % 128;
                        int length;
                        byte[] bs1;
                        if (i6 % 2 == 0) {
                            length = bs.length;
                            bs1 = new byte[length];
                        } else {
                            length = bs.length;
                            bs1 = new byte[length];
                        }
                        for (int i7 = 0; i7 < length; i7++) {
                            byte b1 = bs[i7];
                            byte byteValue;
                            try {
                                Object[] os1 = {(int) b1};
                                Object o1 = ReflectionCache.methods.get(1424993439);
                                if (o1 == null) {
                                    int i8 = View.MeasureSpec.makeMeasureSpec(0, 0) + 11;
                                    float maxVolume = AudioTrack.getMaxVolume();
                                    Class c = (Class) ReflectionCache.loadClass(i8,
                                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 268,
                                            (char) TextUtils.indexOf("", ""));
                                    byte b2 = (byte) 0;
                                    byte b3 = (byte) b2;
                                    Object[] os2 = new Object[1];
                                    decodeStringH(b2, b3, (byte) (b3 | 0xa), os2);
                                    o1 = c.getMethod((String) os2[0], int.class);
                                    ReflectionCache.methods.put(1424993439, o1);
                                }
                                byteValue = (Byte) ((Method) o1).invoke(null, os1);
                            } catch (Throwable e1) {
                                e = e1;
                                break l1;
                            }
                            bs1[i7] = byteValue;
                        }
                        int i7 = stateB + 113;
                        stateC = i7 % 128;
                        int i8 = i7 % 2;
                        bs = bs1;
                    }
                    // The mapped copy only decides which table is used; the length byte is read
                    // from decodeByteTable at the index that the cached (i2, decodeSeedB) call
                    // returns.
                    if (bs != null) {
                        byte[] bs1 = decodeByteTable;
                        int i6 = decodeSeedB;
                        int intValue1;
                        try {
                            Object[] os1 = new Object[2];
                            os1[1] = i6;
                            os1[0] = i2;
                            Object o1 = ReflectionCache.methods.get(-673641511);
                            if (o1 == null) {
                                o1 = ((Class) ReflectionCache.loadClass(Color.red(0) + 10,
                                        80 - View.combineMeasuredStates(0, 0),
                                        (char) (TextUtils.indexOf("", '0') + 11781)))
                                        .getMethod("", int.class, int.class);
                                ReflectionCache.methods.put(-673641511, o1);
                            }
                            intValue1 = (Integer) ((Method) o1).invoke(null, os1);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        // Casting to byte keeps only the low 8 bits of the XOR with the long
                        // constant; the seed adjustment is added, and the final cast makes any sum
                        // above 127 wrap to a negative value.
                        intValue = (byte) ((byte) (int) (bs1[intValue1] ^ 0x1232778c5611d3c6L)
                                + (int) (decodeSeedA ^ 0x1232778c5611d3c6L));
                    } else {
                        // Short path: the entry at i2 plus the adjusted seed B is read and cast to
                        // short, so only the low 16 bits of the XOR survive, and the seed
                        // adjustment is added before the final cast.
                        intValue = (short) ((short) (int) (decodeShortTable[i2 + (int) (decodeSeedB ^ 0x1232778c5611d3c6L)]
                                ^ 0x1232778c5611d3c6L) + (int) (decodeSeedA ^ 0x1232778c5611d3c6L));
                    }
                }
                // A length of zero or below skips all reading, and the method returns an empty
                // string.
                if (intValue > 0) {
                    int i6 = stateC + 121;
                    stateB = i6 % 128;
                    int i7 = i6 % 2;
                    // The start index is i2 + length - 2 plus the adjusted seed B, plus 1 when the
                    // length came from the tables; the walk then moves down one entry per
                    // character.
                    state.index = i2 + intValue - 2 + (int) (decodeSeedB ^ 0x1232778c5611d3c6L) + i5;
                    int i8 = decodeSeedC;
                    Object o1;
                    try {
                        // The cached builder step receives the state, i, decodeSeedC and the
                        // builder, and it returns the builder; state.current after that call is
                        // taken as the first character.
                        Object[] os1 = new Object[4];
                        os1[3] = builder;
                        os1[2] = i8;
                        os1[1] = i;
                        os1[0] = state;
                        Object o2 = ReflectionCache.methods.get(-2113383619);
                        if (o2 == null) {
                            int i9 = 19 - View.resolveSizeAndState(0, 0, 0);
                            float minVolume = AudioTrack.getMinVolume();
                            Class c = (Class) ReflectionCache.loadClass(i9,
                                    1045 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (char) (35851 - TextUtils.indexOf("", "")));
                            byte b1 = (byte) 0;
                            byte b2 = (byte) b1;
                            Object[] os2 = new Object[1];
                            decodeStringH(b1, b2, (byte) (b2 | 0xb), os2);
                            o2 = c.getMethod((String) os2[0], Object.class, int.class, int.class, Object.class);
                            ReflectionCache.methods.put(-2113383619, o2);
                        }
                        o1 = ((Method) o2).invoke(null, os1);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    ((StringBuilder) o1).append(state.current);
                    // The first character becomes the chain value for the loop below.
                    state.previous = state.current;
                    // A mapped copy of decodeByteTable is made by XOR with the constant; only its
                    // non-null state is used, to choose between the byte and short tables below.
                    byte[] bs = decodeByteTable;
                    if (bs != null) {
                        int i9 = stateB;
                        int i10 = i9 + 27;
                        stateC = i10 % 128;
                        int i11 = i10 % 2;
                        int length = bs.length;
                        byte[] bs1 = new byte[length];
                        int i12 = i9 + 115;
                        stateC = i12 % 128;
                        int i13 = i12 % 2;
                        for (int i14 = 0; i14 < length; i14++) {
                            int i15 = stateC + 53;
                            stateB = i15 % 128;
                            int i16 = i15 % 2;
                            bs1[i14] = (byte) (int) (bs[i14] ^ 0x1232778c5611d3c6L);
                        }
                        bs = bs1;
                    }
                    int i9;
                    if (bs != null) {
                        int i10 = stateB + 31;
                        stateC = i10 % 128;
                        if (i10 % 2 != 0) {
                            int i11 = 4 / 3;
                        }
                        i9 = 1;
                    } else {
                        i9 = 0;
                    }
                    // position starts at 1 because the first character is already in the builder,
                    // so the loop adds length - 1 more characters.
                    state.position = 1;
                    while (state.position < intValue) {
                        int i10 = stateC + 35;
                        stateB = i10 % 128;
                        int i11 = i10 % 2;
                        if (i9 != 0) {
                            // Reads the table entry and then moves the index down by one, so
                            // consecutive characters come from descending positions, and the index
                            // must not go below 0.
                            byte b1 = (byte) (int) (decodeByteTable[state.index--] ^ 0x1232778c5611d3c6L);
                            // The new character is the previous one plus ((t + s) XOR b), where t
                            // is the masked table byte; with a previous value of 97, t = 5, s = 0
                            // and b = 0, the new value is 102.
                            state.current = (char) (state.previous + ((byte) (b1 + s) ^ b));
                            int i12 = stateC + 67;
                            stateB = i12 % 128;
                            int i13 = i12 % 2;
                        } else {
                            // Short path: the same chaining rule, with the low 16 bits of the
                            // short table entry.
                            short s1 = (short) (int) (decodeShortTable[state.index--] ^ 0x1232778c5611d3c6L);
                            state.current = (char) (state.previous + ((short) (s1 + s) ^ b));
                        }
                        builder.append(state.current);
                        state.previous = state.current;
                        state.position++;
                    }
                }
                // The builder passed to the cached step and appended to here is the same one, so
                // its contents are the decoded string.
                os[0] = builder.toString();
                return;
            }
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Calls the superclass destroy and then releases the camera capture step in CaptureTracker on
     * both branches; only the counter arithmetic differs between the branches.
     */
    @Override
    public void onDestroy() {
        int i = 2 % 2;
        int i1 = stateA + 9;
        stateD = i1 % 128;
        int i2 = i1 % 2;
        int stateE = CameraXBaseActivity.stateE;
        int i3;
        if (i2 == 0) {
            // Java masks int shift counts to five bits, so >>> 64 shifts by 0 and << 27187 shifts
            // by 19, which makes stateF equal to stateE << 19 on this branch.
            stateF = stateE >>> 64 << 27187;
            super.onDestroy();
            CaptureTracker tracker = CaptureTracker.INSTANCE;
            // Releasing the step after super.onDestroy means the tracker is freed even when the
            // screen closes by finish after an error.
            CaptureTracker.release(CaptureStep.camera);
            i3 = stateF + 13240;
        } else {
            stateE += 79;
            stateF = stateE % 128;
            super.onDestroy();
            CaptureTracker tracker = CaptureTracker.INSTANCE;
            CaptureTracker.release(CaptureStep.camera);
            i3 = (stateF + 75) % 128;
        }
        // The static stateE is written back at the end, whichever branch ran.
        CameraXBaseActivity.stateE = i3;
    }

    /**
     * Sets the three seeds and empties the byte and char tables that decodeStringFromTables and
     * decodeStringK read; it must run before either of those methods is used, which the static
     * initialiser ensures.
     */
    static void initDecodeTables() {
        decodeSeedB = 608664736;
        decodeSeedA = 1444008952;
        decodeSeedC = -183523335;
        decodeByteTable = new byte[]{};
        decodeCharTableA = new char[]{};
    }

    /**
     * Only steps the shared counters around the superclass start; the camera itself is bound by
     * bindCameraUseCases, not here.
     */
    @Override
    public void onStart() {
        int i = 2 % 2;
        int i1 = stateA + 103;
        stateD = i1 % 128;
        int i2 = i1 % 2;
        // The superclass start runs before the parity tests, so the lifecycle state is updated
        // whatever the counters are.
        super.onStart();
        if (i2 == 0) {
            ((Object) null).hashCode();
            throw null;
        }
        int i3 = stateD + 87;
        stateA = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 69 / 0;
        }
    }

    /**
     * Sets decodeBytesA, which decodeStringC reads, and decodeOffsetB; both counter steps start
     * from the value of stateA on entry.
     */
    static void initDecodeFlags() {
        int i = 2 % 2;
        int i1 = stateA;
        int i2 = i1 + 41;
        stateD = i2 % 128;
        int i3 = i2 % 2;
        decodeBytesA = new byte[]{};
        decodeOffsetB = 29;
        int i4 = i1 + 11;
        stateD = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 81 / 0;
        }
    }

    // Builds a reflection name from decodeBytesA into os[0]
    private static void decodeStringC(byte b, int i, byte b1, Object[] os) {
        // Builds a byte string of b1 * 3 + 1 bytes. The first byte is 106 - 4 * i, and each later
        // byte adds decodeBytesA at the next index, starting from b + 5. With b1 = 1 the result
        // has four bytes; if the running value is 100 and the next table byte is 5, the next byte
        // is 105.
        int i1 = 2 % 2;
        int i2 = stateA;
        int i3 = i2 + 79;
        stateD = i3 % 128;
        int i4 = i3 % 2;
        // i5 is pre-incremented before each read, so the first table read is at b + 5.
        int i5 = b + 4;
        int i6 = 106 - i * 4;
        int i7 = b1 * 3;
        byte[] bs = decodeBytesA;
        // A negative b1 gives a length below one; b1 = -1 makes the length -2 and throws
        // NegativeArraySizeException.
        byte[] bs1 = new byte[i7 + 1];
        int i8 = -1;
        if (bs == null) {
            int i9 = i2 + 89;
            stateD = i9 % 128;
            int i10 = i9 % 2;
            i2 += 71;
            stateD = i2 % 128;
            int i11 = i2 % 2;
            i6 = i5 + i7;
        }
        // The test comes after each store, so the loop ends once index b1 * 3 has been written,
        // and the last byte needs no table read.
        while (true) {
            i8++;
            bs1[i8] = (byte) i6;
            if (i8 == i7) {
                // String(byte[], int) is the old high-byte constructor: each character is (0 << 8)
                // | (byte & 0xff), so the bytes map to characters 0 to 255 without any charset
                // decoding.
                os[0] = new String(bs1, 0);
                return;
            }
            i5++;
            i6 = bs[i5] + i6;
        }
    }

    /**
     * Static bridge that the analyser lambda calls for each frame; it forwards the frame to the
     * activity's onImageProxy and steps the shared counters around the call.
     */
    public static void analyzeFrame(CameraXBaseActivity activity, ImageProxy proxy) {
        int i = 2 % 2;
        int i1 = stateA + 61;
        stateD = i1 % 128;
        int i2 = i1 % 2;
        activity.onImageProxy(proxy);
        if (i2 == 0) {
            int i3 = 10 / 0;
        }
        int i3 = stateD + 109;
        stateA = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Assigns the same table and seed on both branches; the branch taken depends only on the
     * parity of stateD + 63.
     */
    static void initDecodeStateB() {
        int i = 2 % 2;
        int i1 = stateD + 63;
        stateA = i1 % 128;
        if (i1 % 2 != 0) {
            decodeCharTableB = new char[]{};
            decodeSeedD = 6927749145947288229L;
            int i2 = 56 / 0;
        } else {
            decodeCharTableB = new char[]{};
            decodeSeedD = 6927749145947288229L;
        }
    }

    /**
     * Before the superclass resume runs, gets a receiver from a cached static no-argument method
     * and passes it the application context through the method cached under key -2008308097.
     * onPause follows the same pattern with a different key, so each resume and pause makes one
     * such call with the application context.
     */
    @Override
    public void onResume() {
        try {
            int i = 2 % 2;
            // getBaseContext is set once attachBaseContext has run, so the fallback that rebuilds
            // a static accessor only applies when it is still null.
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                int i1 = stateA + 1;
                stateD = i1 % 128;
                int i2 = i1 % 2;
                int[] is = {};
                byte[] bs = {};
                Object[] os = new Object[1];
                decodeStringK(true, is, bs, os);
                Class<?> c = Class.forName((String) os[0]);
                int i3 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion + 1558285315;
                short s = (short) (((Context) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null, null)).getApplicationContext().getPackageName()
                        .codePointAt(6) - 46);
                int i4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources()
                        .getString(R.string.mtrl_picker_date_header_selected).substring(0, 4).codePointAt(3) - 178;
                int i5 = Gravity.getAbsoluteGravity(0, 0) - 1918283604;
                byte b = (byte) (((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getApplicationInfo().targetSdkVersion - 33);
                Object[] os1;
                Object[] os2 = os1 = new Object[1];
                decodeStringFromTables(i3, s, i4, i5, b, os1);
                baseContext = (Context) c.getMethod((String) os2[0]).invoke(null, null);
                int i6 = stateD + 87;
                stateA = i6 % 128;
                int i7 = i6 % 2;
            }
            // The application context is used so that the object called below does not hold on to
            // this activity after it is destroyed.
            if (baseContext != null) {
                int i1 = stateA + 105;
                stateD = i1 % 128;
                if (i1 % 2 == 0) {
                    baseContext.getApplicationContext();
                    ((Object) null).hashCode();
                    throw null;
                }
                baseContext = baseContext.getApplicationContext();
            }
            if (baseContext != null) {
                try {
                    // Key -684471906 is the same no-argument accessor used in onCreate, onPause
                    // and attachBaseContext; the first of these to run resolves it and stores it
                    // for the others.
                    Object o1 = ReflectionCache.methods.get(-684471906);
                    if (o1 == null) {
                        float length = PointF.length(0.0F, 0.0F);
                        int i1 = (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 20;
                        int i2 = 1979 - TextUtils.indexOf("", "");
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        o1 = ((Class) ReflectionCache.loadClass(i1, i2,
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1451)))
                                .getMethod("", null);
                        ReflectionCache.methods.put(-684471906, o1);
                    }
                    // o2 is the receiver that the context-taking method is invoked on.
                    Object o2 = ((Method) o1).invoke(null, null);
                    Object[] os = {baseContext};
                    Object o3 = ReflectionCache.methods.get(-2008308097);
                    if (o3 == null) {
                        int i1 = Drawable.resolveOpacity(0, 0) + 19;
                        int i2 = TextUtils.lastIndexOf("", '0', 0, 0) + 1961;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        o3 = ((Class) ReflectionCache.loadClass(i1, i2,
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1)))
                                .getMethod("", Context.class);
                        ReflectionCache.methods.put(-2008308097, o3);
                    }
                    ((Method) o3).invoke(o2, os);
                } catch (Throwable e) {
                    // Method.invoke wraps what the target throws, so the cause is rethrown in
                    // place of the InvocationTargetException when there is one.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The superclass resume runs last, so a failure in the call above stops the activity
            // from resuming.
            super.onResume();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Mirrors onResume: it gets the application context and passes it to the method cached under
     * key -414790485 on the same receiver, and calls the superclass pause only after that.
     */
    @Override
    public void onPause() {
        try {
            int i = 2 % 2;
            int i1 = stateD + 25;
            stateA = i1 % 128;
            if (i1 % 2 != 0) {
                getBaseContext();
                ((Object) null).hashCode();
                throw null;
            }
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                int[] is = {};
                byte[] bs = {};
                Object[] os = new Object[1];
                decodeStringK(true, is, bs, os);
                Class<?> c = Class.forName((String) os[0]);
                int i2 = Color.argb(0, 0, 0, 0) + 1558285348;
                short s = (short) TextUtils.indexOf("", "", 0);
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                int i3 = -63 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                int i4 = ((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
                        .invoke(null, null)).getApplicationContext().getResources().getString(R.string.sdk_name)
                        .substring(0, 13).length() - 1918283617;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                byte b = (byte) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
                Object[] os1;
                Object[] os2 = os1 = new Object[1];
                decodeStringFromTables(i2, s, i3, i4, b, os1);
                baseContext = (Context) c.getMethod((String) os2[0]).invoke(null, null);
            }
            if (baseContext != null) {
                int i2 = stateA + 55;
                stateD = i2 % 128;
                int i3 = i2 % 2;
                baseContext = baseContext.getApplicationContext();
            }
            // When no context can be found, the cached call is skipped and only the superclass
            // pause runs.
            if (baseContext != null) {
                try {
                    Object o1 = ReflectionCache.methods.get(-684471906);
                    if (o1 == null) {
                        o1 = ((Class) ReflectionCache.loadClass(View.resolveSize(0, 0) + 20,
                                1979 - View.resolveSize(0, 0),
                                (char) (1452 - (ViewConfiguration.getJumpTapTimeout() >> 16))))
                                .getMethod("", null);
                        ReflectionCache.methods.put(-684471906, o1);
                    }
                    Object o2 = ((Method) o1).invoke(null, null);
                    Object[] os = {baseContext};
                    // This key differs from the one onResume uses, so the pause and resume calls
                    // resolve to two separate Method objects.
                    Object o3 = ReflectionCache.methods.get(-414790485);
                    if (o3 == null) {
                        int i2 = 18 - (byte) KeyEvent.getModifierMetaStateMask();
                        int i3 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1960;
                        float maxVolume = AudioTrack.getMaxVolume();
                        o3 = ((Class) ReflectionCache.loadClass(i2, i3,
                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1)))
                                .getMethod("", Context.class);
                        ReflectionCache.methods.put(-414790485, o3);
                    }
                    ((Method) o3).invoke(o2, os);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int i2 = stateD + 81;
                stateA = i2 % 128;
                int i3 = i2 % 2;
            }
            // super.onPause is reached only when the cached call has succeeded or was skipped; any
            // exception from it leaves through sneakyThrow first.
            super.onPause();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Builds a reflection name from decodeBytesC into os[0]
    private static void decodeStringG(int i, int i1, int i2, Object[] os) {
        // Builds a string of 8 - 4 * i bytes. The first byte is i1 + 65, and each later byte
        // subtracts the next decodeBytesC entry and a further 3, reading from index i2 * 7 + 4
        // upward. So i = 0 gives eight bytes and i = 1 gives four.
        int i3 = i2 * 7 + 4;
        int i4 = i1 + 65;
        byte[] bs = decodeBytesC;
        // i must be 0 or 1: i = 2 gives a zero-length array, and storing the first byte then
        // throws ArrayIndexOutOfBoundsException; larger values give a negative size.
        int i5 = 8 - i * 4;
        byte[] bs1 = new byte[i5];
        int i6;
        if (bs == null) {
            int i7 = i5 + -i3;
            i3++;
            i4 = i7 - 3;
            i6 = 0;
        } else {
            i6 = 0;
        }
        // The store comes before the length test, so the last byte is written without a table
        // read.
        while (true) {
            int i7 = i6 + 1;
            bs1[i6] = (byte) i4;
            if (i7 == i5) {
                // Uses the same high-byte String constructor as decodeStringC, so the bytes map
                // directly to characters 0 to 255.
                os[0] = new String(bs1, 0);
                return;
            }
            // Reads one table byte per byte after the first, so decodeBytesC must hold at least i2
            // * 7 + 4 + length - 1 entries.
            byte b = bs[i3];
            i3++;
            // With a running value of 100 and a table byte of 2, the next byte is 100 - 2 - 3,
            // which is 95.
            i4 = i4 + -b - 3;
            i6 = i7;
        }
    }

    // Builds a reflection name from decodeBytesK into os[0]
    private static void decodeStringH(short s, int i, short s1, Object[] os) {
        // Builds a string of 1 - 3 * s bytes. The first byte is s1 * 2 + 98, and each later byte
        // subtracts the next decodeBytesK entry, reading from index 4 - 3 * i upward. s = 0 gives
        // a one-byte result with no table read, and s = -1 gives four bytes.
        byte[] bs = decodeBytesK;
        int i1 = s1 * 2 + 98;
        int i2 = 3 - i * 3;
        int i3 = s * 3;
        // A positive s makes the length negative and throws NegativeArraySizeException.
        byte[] bs1 = new byte[1 - i3];
        // i4 is the index of the last byte; the loop stores that byte and then stops before
        // reading the table again.
        int i4 = 0 - i3;
        int i5;
        if (bs == null) {
            i5 = 0;
            i1 = -i2 + i1;
        } else {
            i5 = 0;
        }
        // i2 is incremented at the top of each pass, so the first table read, after the first
        // byte, is at 4 - 3 * i.
        while (true) {
            i2++;
            bs1[i5] = (byte) i1;
            int i6 = i5 + 1;
            if (i5 == i4) {
                os[0] = new String(bs1, 0);
                return;
            }
            // Each table byte is subtracted from the running value, and the cast to byte at the
            // next store keeps only the low 8 bits.
            byte b = bs[i2];
            i5 = i6;
            i1 = -b + i1;
        }
    }

    /**
     * First rebuilds the class and method names s1 and s3, attaches the base context, and runs the
     * same five-digit check as onCreate. It then runs a series of checks that each compare two
     * ints returned in int[] wrappers. A mismatch tags the XOR of the two ints and reports it with
     * a list through the cached four-argument method. Two steps refresh cached static arrays when
     * a stored stamp is out of date.
     */
    @Override
    public void attachBaseContext(Context context) {
        try {
            int i = 2 % 2;
            int i1 = stateA + 89;
            stateD = i1 % 128;
            int i2 = i1 % 2;
            // ImageFormat.getBitsPerPixel(0) is -1 for the unknown format 0, so i3 is 1558285355.
            int i3 = ImageFormat.getBitsPerPixel(0) + 1558285356;
            short s = (short) View.MeasureSpec.makeMeasureSpec(0, 0);
            int i4 = TextUtils.indexOf("", '0') - 62;
            int i5 = -1918283418 + TextUtils.indexOf("", '0');
            byte b = (byte) (ViewConfiguration.getTapTimeout() >> 16);
            Object[] os;
            Object[] os1 = os = new Object[1];
            // s1 is later used as a class name and s3 as the name of a static one-Object method
            // that returns an Integer; the same pair is reused with this at each check below.
            decodeStringFromTables(i3, s, i4, i5, b, os);
            String s1 = (String) os1[0];
            int i6 = 1558285353 - ExpandableListView.getPackedPositionChild(0L);
            short s2 = (short) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
            int i7 = Color.blue(0) - 63;
            int i8 = (KeyEvent.getMaxKeyCode() >> 16) - 1918283403;
            byte b1 = (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] os2 = new Object[1];
            decodeStringFromTables(i6, s2, i7, i8, b1, os2);
            String s3 = (String) os2[0];
            // The superclass attach must run before the checks, because they call
            // context.getApplicationContext and later steps expect the activity to have a base
            // context.
            super.attachBaseContext(context);
            int i9 = View.MeasureSpec.getSize(0) + 1558285346;
            short s4 = (short) (48 - AndroidCharacter.getMirror('0'));
            int i10 = -63 - View.MeasureSpec.makeMeasureSpec(0, 0);
            int i11 = (ViewConfiguration.getPressedStateDuration() >> 16) - 1918283622;
            byte b2 = (byte) Color.argb(0, 0, 0, 0);
            Object[] os3 = new Object[1];
            decodeStringFromTables(i9, s4, i10, i11, b2, os3);
            Class<?> c = Class.forName((String) os3[0]);
            int[] is = {};
            byte[] bs = {0, 0, 0, 1, 1};
            Object[] os4 = new Object[1];
            decodeStringK(false, is, bs, os4);
            // Same rule as in onCreate: the last five digits of the fetched int decide whether the
            // eight-argument call runs; 99500 skips it and 12345 runs it.
            int i12 = ((Integer) c.getDeclaredMethod((String) os4[0]).invoke(null)).intValue() % 100000;
            Throwable e;
            l1: {
                l2: {
                    // Values from 99000 to 99999 break out of l2 and skip straight to the checks;
                    // any other value first makes the eight-argument call below.
                    if (i12 >= 99000) {
                        int i13 = stateA + 99;
                        stateD = i13 % 128;
                        int i14 = i13 % 2;
                        if (i12 <= 99999) {
                            break l2;
                        }
                    }
                    Context applicationContext;
                    // A null context skips the eight-argument call, because the application
                    // context it needs would also be null.
                    if (context != null) {
                        int i13 = stateD + 65;
                        stateA = i13 % 128;
                        if (i13 % 2 != 0) {
                            context.getApplicationContext();
                            ((Object) null).hashCode();
                            throw null;
                        }
                        applicationContext = context.getApplicationContext();
                    } else {
                        applicationContext = context;
                    }
                    if (applicationContext != null) {
                        Object o1;
                        try {
                            Object o2 = ReflectionCache.methods.get(-684471906);
                            if (o2 == null) {
                                o2 = ((Class) ReflectionCache.loadClass(20 - Color.green(0),
                                        KeyEvent.normalizeMetaState(0) + 1979,
                                        (char) (1452 - (android.os.Process.myTid() >> 22)))).getMethod("", null);
                                ReflectionCache.methods.put(-684471906, o2);
                            }
                            o1 = ((Method) o2).invoke(null, null);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        int[] is1 = {};
                        byte[] bs1 = {};
                        Object[] os5 = new Object[1];
                        decodeStringK(false, is1, bs1, os5);
                        String s5 = (String) os5[0];
                        int i13 = 1558285303 - View.MeasureSpec.makeMeasureSpec(0, 0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        short s6 = (short) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
                        int i14 = (ViewConfiguration.getKeyRepeatDelay() >> 16) - 63;
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        int i15 = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                - 1918283587;
                        byte b3 = (byte) (ViewConfiguration.getJumpTapTimeout() >> 16);
                        Object[] os6 = new Object[1];
                        decodeStringFromTables(i13, s6, i14, i15, b3, os6);
                        String s7 = (String) os6[0];
                        int[] is2 = {};
                        byte[] bs2 = {};
                        Object[] os7 = new Object[1];
                        decodeStringK(true, is2, bs2, os7);
                        String s8 = (String) os7[0];
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int i16 = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1558285352;
                        short s9 = (short) (-1 - android.os.Process.getGidForName(""));
                        int i17 = -63 - Color.alpha(0);
                        int i18 = -1918283522 - KeyEvent.getDeadChar(0, 0);
                        byte b4 = (byte) (TextUtils.lastIndexOf("", '0') + 1);
                        Object[] os8 = new Object[1];
                        decodeStringFromTables(i16, s9, i17, i18, b4, os8);
                        String s10 = (String) os8[0];
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        int i19 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1558285305;
                        short s11 = (short) (-1 - MotionEvent.axisFromString(""));
                        int i20 = -63 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                        int i21 = KeyEvent.keyCodeFromString("") - 1918283460;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        byte b5 = (byte) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        Object[] os9 = new Object[1];
                        decodeStringFromTables(i19, s11, i20, i21, b5, os9);
                        String s12 = (String) os9[0];
                        int i22 = 1558285303 - TextUtils.indexOf("", "", 0);
                        short s13 = (short) ExpandableListView.getPackedPositionGroup(0L);
                        int i23 = -63 - Color.argb(0, 0, 0, 0);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        int i24 = -1918283455
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                        byte b6 = (byte) (android.os.Process.myTid() >> 22);
                        Object[] os10 = new Object[1];
                        decodeStringFromTables(i22, s13, i23, i24, b6, os10);
                        String s14 = (String) os10[0];
                        // The argument order and types match those of the onCreate call, with the
                        // application context first and true in the boolean slot.
                        try {
                            Object[] os11 = new Object[8];
                            os11[7] = s14;
                            os11[6] = s12;
                            os11[5] = true;
                            os11[4] = s10;
                            os11[3] = s8;
                            os11[2] = s7;
                            os11[1] = s5;
                            os11[0] = applicationContext;
                            Object o2 = ReflectionCache.methods.get(-2015035728);
                            if (o2 == null) {
                                o2 = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0') + 20,
                                        1959 - ImageFormat.getBitsPerPixel(0),
                                        (char) (-1 - ExpandableListView.getPackedPositionChild(0L))))
                                        .getMethod("", Context.class, String.class, String.class, String.class,
                                        String.class, boolean.class, String.class, String.class);
                                ReflectionCache.methods.put(-2015035728, o2);
                            }
                            ((Method) o2).invoke(o1, os11);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                    }
                }
                // The checks below also need a non-null context, so a null context skips this
                // first check.
                Context applicationContext;
                if (context != null) {
                    int i13 = stateD + 21;
                    stateA = i13 % 128;
                    if (i13 % 2 != 0) {
                        context.getApplicationContext();
                        throw null;
                    }
                    applicationContext = context.getApplicationContext();
                } else {
                    applicationContext = context;
                }
                if (applicationContext != null) {
                    int i13 = stateA + 57;
                    stateD = i13 % 128;
                    int i14 = i13 % 2;
                    // The int returned by s3 for this activity is passed to the cached
                    // three-argument method, with the context and a fixed key, to produce the
                    // object that both ints below are read from.
                    int intValue = (Integer) Class.forName(s1).getMethod(s3, Object.class).invoke(null, this);
                    Object o1;
                    int intValue1;
                    int intValue2;
                    try {
                        Object[] os5 = new Object[3];
                        os5[2] = -914408255;
                        os5[1] = intValue;
                        os5[0] = applicationContext;
                        Object o2 = ReflectionCache.methods.get(-428175352);
                        if (o2 == null) {
                            Class c1 = (Class) ReflectionCache.loadClass(11 - TextUtils.lastIndexOf("", '0', 0),
                                    TextUtils.lastIndexOf("", '0', 0) + 144,
                                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 9573));
                            byte[] bs1 = decodeBytesC;
                            byte b3 = bs1[13];
                            byte b4 = (byte) bs1[23];
                            Object[] os6 = new Object[1];
                            decodeStringG((byte) b3, b4, (byte) b3, os6);
                            o2 = c1.getMethod((String) os6[0], Context.class, int.class, int.class);
                            ReflectionCache.methods.put(-428175352, o2);
                        }
                        o1 = ((Method) o2).invoke(null, os5);
                        Object o3 = ReflectionCache.methods.get(-2103961505);
                        if (o3 == null) {
                            o3 = ((Class) ReflectionCache.loadClass((KeyEvent.getMaxKeyCode() >> 16) + 24,
                                    1755 - View.getDefaultSize(0, 0), (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)))
                                    .getMethod("", null);
                            ReflectionCache.methods.put(-2103961505, o3);
                        }
                        // intValue1 and intValue2 come from two cached no-argument methods on the
                        // same object, and the check only reacts when they differ.
                        intValue1 = (Integer) ((Method) o3).invoke(o1, null);
                        Object o4 = ReflectionCache.methods.get(140525568);
                        if (o4 == null) {
                            o4 = ((Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0, 0) + 25,
                                    KeyEvent.normalizeMetaState(0) + 1755,
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 1)))
                                    .getMethod("", null);
                            ReflectionCache.methods.put(140525568, o4);
                        }
                        intValue2 = (Integer) ((Method) o4).invoke(o1, null);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    // Equal values mean nothing is reported; when they differ, an object built
                    // from o1 is added to the list that goes with the report.
                    if (intValue2 != intValue1) {
                        List list = new ArrayList<>();
                        Object o2;
                        try {
                            Object[] os5 = {o1};
                            Object o3 = ReflectionCache.methods.get(12779903);
                            if (o3 == null) {
                                o3 = ((Class) ReflectionCache.loadClass((ViewConfiguration.getLongPressTimeout() >> 16)
                                        + 18, (android.os.Process.myTid() >> 22) + 1779, (char) (16331 - Color.blue(0))))
                                        .getMethod("",
                                        (Class) ReflectionCache.loadClass((ViewConfiguration.getMaximumFlingVelocity()
                                        >> 16) + 24, 1755 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        (char) (KeyEvent.getMaxKeyCode() >> 16)));
                                ReflectionCache.methods.put(12779903, o3);
                            }
                            o2 = ((Method) o3).invoke(null, os5);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        list.add(o2);
                        // The low 32 bits hold the XOR of the two values and the high bits carry
                        // the tag 0xe; for 5 and 3 the result is 0xe00000006, so a receiver can
                        // tell which check fired and by how much the values differ.
                        long l = (intValue2 ^ intValue1) & 0xffffffffL | 0xe00000000L;
                        try {
                            Object o3 = ReflectionCache.methods.get(-684471906);
                            if (o3 == null) {
                                float length = PointF.length(0.0F, 0.0F);
                                o3 = ((Class) ReflectionCache.loadClass((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 20,
                                        1979 - (ViewConfiguration.getTapTimeout() >> 16),
                                        (char) (TextUtils.getTrimmedLength("") + 1452))).getMethod("", null);
                                ReflectionCache.methods.put(-684471906, o3);
                            }
                            Object o4 = ((Method) o3).invoke(null, null);
                            // The report arguments are a fixed int key, the tagged long, the list
                            // and null, matching the int, long, List and String parameters
                            // requested from getMethod.
                            Object[] os5 = new Object[4];
                            os5[3] = null;
                            os5[2] = list;
                            os5[1] = l;
                            os5[0] = -1436668761;
                            Object o5 = ReflectionCache.methods.get(555310610);
                            if (o5 == null) {
                                o5 = ((Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionChild(0L) + 20,
                                        View.resolveSizeAndState(0, 0, 0) + 1960,
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                                        .getMethod("", int.class, long.class, List.class, String.class);
                                ReflectionCache.methods.put(555310610, o5);
                            }
                            ((Method) o5).invoke(o4, os5);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                    }
                }
                // Second check: the cached one-int method returns an Object[] whose entries 0 and
                // 1 are int[] wrappers that are compared with each other.
                int intValue = (Integer) Class.forName(s1).getMethod(s3, Object.class).invoke(null, this);
                Object[] os5;
                try {
                    Object[] os6 = {intValue};
                    Object o1 = ReflectionCache.methods.get(1872050233);
                    if (o1 == null) {
                        Class c1 = (Class) ReflectionCache.loadClass(TextUtils.indexOf("", '0', 0) + 25,
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 342,
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 65116));
                        byte[] bs1 = decodeBytesC;
                        byte b3 = (byte) bs1[13];
                        byte b4 = (byte) bs1[15];
                        Object[] os7 = new Object[1];
                        decodeStringG(b3, (byte) b3, b4, os7);
                        o1 = c1.getMethod((String) os7[0], int.class);
                        ReflectionCache.methods.put(1872050233, o1);
                    }
                    os5 = (Object[]) ((Method) o1).invoke(null, os6);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                int i13 = ((int[]) os5[1])[0];
                int i14 = ((int[]) os5[0])[0];
                if (i14 != i13) {
                    // Tag 0x2 in bits 32 and up marks this check; 6 and 4 give 0x200000002.
                    long l = (i14 ^ i13) & 0xffffffffL | 0x200000000L;
                    Object o1;
                    try {
                        Object o2 = ReflectionCache.methods.get(-684471906);
                        if (o2 == null) {
                            o2 = ((Class) ReflectionCache.loadClass(20 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    1979 - Color.alpha(0),
                                    (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 1452)))
                                    .getMethod("", null);
                            ReflectionCache.methods.put(-684471906, o2);
                        }
                        o1 = ((Method) o2).invoke(null, null);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    // This report sends an empty list, so only the tagged long carries the detail.
                    ArrayList list = new ArrayList<>();
                    try {
                        Object[] os6 = new Object[4];
                        os6[3] = null;
                        os6[2] = list;
                        os6[1] = l;
                        os6[0] = -1436668761;
                        Object o2 = ReflectionCache.methods.get(555310610);
                        if (o2 == null) {
                            o2 = ((Class) ReflectionCache.loadClass(Gravity.getAbsoluteGravity(0, 0) + 19,
                                    ExpandableListView.getPackedPositionChild(0L) + 1961,
                                    (char) (-1 - TextUtils.indexOf("", '0', 0, 0))))
                                    .getMethod("", int.class, long.class, List.class, String.class);
                            ReflectionCache.methods.put(555310610, o2);
                        }
                        ((Method) o2).invoke(o1, os6);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                }
                // Third check: it needs a context, and it reports a mismatch with tag 0x4 and an
                // empty list.
                Context applicationContext1;
                if (context != null) {
                    applicationContext1 = context.getApplicationContext();
                } else {
                    applicationContext1 = context;
                }
                if (applicationContext1 != null) {
                    int i15 = stateA + 29;
                    stateD = i15 % 128;
                    int i16 = i15 % 2;
                    int intValue1 = (Integer) Class.forName(s1).getMethod(s3, Object.class).invoke(null, this);
                    Object[] os6;
                    try {
                        Object[] os7 = new Object[2];
                        os7[1] = intValue1;
                        os7[0] = applicationContext1;
                        Object o1 = ReflectionCache.methods.get(-210034877);
                        if (o1 == null) {
                            int i17 = ExpandableListView.getPackedPositionGroup(0L) + 15;
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class c1 = (Class) ReflectionCache.loadClass(i17,
                                    255 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) (ExpandableListView.getPackedPositionChild(0L) + 19102));
                            byte[] bs1 = decodeBytesC;
                            byte b3 = (byte) bs1[13];
                            byte b4 = (byte) bs1[20];
                            Object[] os8 = new Object[1];
                            decodeStringG(b3, (byte) (b3 | 0xe), b4, os8);
                            o1 = c1.getMethod((String) os8[0], Context.class, int.class);
                            ReflectionCache.methods.put(-210034877, o1);
                        }
                        os6 = (Object[]) ((Method) o1).invoke(null, os7);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    int i17 = ((int[]) os6[1])[0];
                    int i18 = ((int[]) os6[0])[0];
                    if (i18 != i17) {
                        // For 9 and 1 the tagged value is 0x400000008.
                        long l = (i18 ^ i17) & 0xffffffffL | 0x400000000L;
                        Object o1;
                        try {
                            Object o2 = ReflectionCache.methods.get(-684471906);
                            if (o2 == null) {
                                float length = PointF.length(0.0F, 0.0F);
                                o2 = ((Class) ReflectionCache.loadClass(20 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                        (byte) KeyEvent.getModifierMetaStateMask() + 1980,
                                        (char) (Color.argb(0, 0, 0, 0) + 1452))).getMethod("", null);
                                ReflectionCache.methods.put(-684471906, o2);
                            }
                            o1 = ((Method) o2).invoke(null, null);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                        ArrayList list = new ArrayList<>();
                        try {
                            Object[] os7 = new Object[4];
                            os7[3] = null;
                            os7[2] = list;
                            os7[1] = l;
                            os7[0] = -1436668761;
                            Object o2 = ReflectionCache.methods.get(555310610);
                            if (o2 == null) {
                                o2 = ((Class) ReflectionCache.loadClass(TextUtils.getOffsetBefore("", 0) + 19,
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 1960,
                                        (char) (android.os.Process.myPid() >> 22)))
                                        .getMethod("", int.class, long.class, List.class, String.class);
                                ReflectionCache.methods.put(555310610, o2);
                            }
                            ((Method) o2).invoke(o1, os7);
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                    }
                }
                // The parity of stateD + 69 chooses whether the cached array is checked for
                // staleness (i16 == 0) or handled by the other path.
                int i15 = stateD + 69;
                stateA = i15 % 128;
                int i16 = i15 % 2;
                byte[] bs1;
                Object[] os6;
                l3: {
                    l4: {
                        l5: {
                            l6: {
                                Exception e1;
                                try {
                                    if (i16 == 0) {
                                        Class c1 = (Class) ReflectionCache.loadClass((android.os.Process.myPid() >> 22)
                                                + 11, 269 - TextUtils.getOffsetAfter("", 0),
                                                (char) (ViewConfiguration.getFadingEdgeLength() >> 16));
                                        bs1 = decodeBytesC;
                                        byte b3 = (byte) bs1[13];
                                        byte b4 = (byte) -bs1[14];
                                        byte b5 = (byte) bs1[18];
                                        Object[] os7 = new Object[1];
                                        decodeStringG(b3, b4, b5, os7);
                                        // The static long field holds the stamp stored when the
                                        // array was last built; -1 means none has been stored, and
                                        // the array is rebuilt.
                                        long l = c1.getField((String) os7[0]).getLong(null);
                                        if (l != -1L) {
                                            // The stored stamp plus 1944 is compared with a fresh
                                            // value from a method named by decodeStringK and
                                            // decodeStringFromTables: a stamp of 10000 against a
                                            // fresh 11000 gives 11944, which is not below it, so
                                            // the stored array is reused; a fresh 12000 forces a
                                            // rebuild.
                                            long l1 = l + 1944L;
                                            int[] is1 = {};
                                            byte[] bs2 = {};
                                            Object[] os8 = new Object[1];
                                            decodeStringK(true, is1, bs2, os8);
                                            Class<?> c2 = Class.forName((String) os8[0]);
                                            int i17 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1558285350;
                                            short s5 = (short) TextUtils.getCapsMode("", 0, 0);
                                            int i18 = (ViewConfiguration.getJumpTapTimeout() >> 16) - 63;
                                            int i19 = ExpandableListView.getPackedPositionType(0L) - 1918283387;
                                            byte b6 = (byte) ExpandableListView.getPackedPositionGroup(0L);
                                            Object[] os9 = new Object[1];
                                            decodeStringFromTables(i17, s5, i18, i19, b6, os9);
                                            if (l1 >= (Long) c2.getDeclaredMethod((String) os9[0]).invoke(null)) {
                                                break l5;
                                            }
                                        }
                                        // Reached when there is no stamp or the stamp is too old;
                                        // the flow jumps to the rebuild below, which fills both
                                        // fields again.
                                        break l4;
                                    }
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    Class c1 = (Class) ReflectionCache.loadClass(12
                                            - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                            269 - (ViewConfiguration.getScrollBarSize() >> 8),
                                            (char) View.resolveSizeAndState(0, 0, 0));
                                    byte[] bs2 = decodeBytesC;
                                    byte b3 = (byte) bs2[13];
                                    byte b4 = (byte) -bs2[14];
                                    byte b5 = (byte) bs2[18];
                                    Object[] os7 = new Object[1];
                                    decodeStringG(b3, b4, b5, os7);
                                    c1.getField((String) os7[0]).getLong(null);
                                } catch (Exception e2) {
                                    e1 = e2;
                                    break l6;
                                }
                                try {
                                    try {
                                        throw null;
                                    } catch (Exception e2) {
                                        e1 = e2;
                                    }
                                } catch (Throwable e2) {
                                    throw e2;
                                }
                            }
                            throw new RuntimeException();
                        }
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class c1 = (Class) ReflectionCache.loadClass(12
                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), 269 - Color.alpha(0),
                                (char) TextUtils.getOffsetAfter("", 0));
                        byte b3 = bs1[13];
                        byte b4 = (byte) bs1[23];
                        Object[] os7 = new Object[1];
                        decodeStringG((byte) b3, b4, (byte) b3, os7);
                        // Reuse path: the stored Object[] is read from its static field and passed
                        // through a cached (Object[], int) method together with a key produced
                        // from a fixed int.
                        Object o1 = c1.getField((String) os7[0]).get(null);
                        try {
                            Object[] os8 = new Object[2];
                            os8[1] = 0;
                            os8[0] = -1575724607;
                            Object o2 = ReflectionCache.methods.get(194179024);
                            if (o2 == null) {
                                int i17 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 11;
                                int i18 = 269 - TextUtils.getOffsetAfter("", 0);
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                Class c2 = (Class) ReflectionCache.loadClass(i17, i18,
                                        (char) (1
                                        - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)));
                                byte b5 = (byte) bs1[13];
                                byte b6 = (byte) -bs1[35];
                                Object[] os9 = new Object[1];
                                decodeStringG(b5, b6, (byte) (b6 - 2), os9);
                                o2 = c2.getMethod((String) os9[0], int.class, int.class);
                                ReflectionCache.methods.put(194179024, o2);
                            }
                            int intValue1 = (Integer) ((Method) o2).invoke(null, os8);
                            Object[] os9 = new Object[2];
                            os9[1] = intValue1;
                            os9[0] = o1;
                            Object o3 = ReflectionCache.methods.get(148318868);
                            if (o3 == null) {
                                int i17 = (ViewConfiguration.getJumpTapTimeout() >> 16) + 18;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                o3 = ((Class) ReflectionCache.loadClass(i17,
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1862,
                                        (char) (56860 - View.MeasureSpec.getMode(0))))
                                        .getMethod("", Object[].class, int.class);
                                ReflectionCache.methods.put(148318868, o3);
                            }
                            // os6 now holds the array that the following comparison and report
                            // read.
                            os6 = (Object[]) ((Method) o3).invoke(null, os9);
                            break l3;
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                    }
                    // Rebuild path: the array is produced again from the activity's s3 value, 0
                    // and a fixed key through the cached three-int method.
                    int intValue1 = (Integer) Class.forName(s1).getMethod(s3, Object.class).invoke(null, this);
                    try {
                        Object[] os7 = new Object[3];
                        os7[2] = -1575724607;
                        os7[1] = 0;
                        os7[0] = intValue1;
                        Object o1 = ReflectionCache.methods.get(1416644630);
                        if (o1 == null) {
                            int i17 = 11 - Color.red(0);
                            int i18 = TextUtils.indexOf("", '0', 0) + 270;
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class c1 = (Class) ReflectionCache.loadClass(i17, i18,
                                    (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1));
                            byte b3 = (byte) bs1[13];
                            byte b4 = (byte) -bs1[14];
                            byte b5 = (byte) bs1[18];
                            Object[] os8 = new Object[1];
                            decodeStringG(b3, b4, b5, os8);
                            o1 = c1.getMethod((String) os8[0], int.class, int.class, int.class);
                            ReflectionCache.methods.put(1416644630, o1);
                        }
                        os6 = (Object[]) ((Method) o1).invoke(null, os7);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    float maxVolume = AudioTrack.getMaxVolume();
                    int i17 = 12 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                    int i18 = 269 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    Class c1 = (Class) ReflectionCache.loadClass(i17, i18,
                            (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)));
                    byte b3 = bs1[13];
                    byte b4 = (byte) bs1[23];
                    Object[] os7 = new Object[1];
                    decodeStringG((byte) b3, b4, (byte) b3, os7);
                    // The new array is stored in the static field so that the next attach within
                    // the stamp window can reuse it.
                    c1.getField((String) os7[0]).set(null, os6);
                    long longValue;
                    try {
                        int[] is1 = {};
                        byte[] bs2 = {};
                        Object[] os8 = new Object[1];
                        decodeStringK(true, is1, bs2, os8);
                        Class<?> c2 = Class.forName((String) os8[0]);
                        int i19 = 1558285350 - Color.alpha(0);
                        short s5 = (short) TextUtils.indexOf("", "", 0);
                        int i20 = -63 - Color.green(0);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        int i21 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1918283388;
                        byte b5 = (byte) (-1 - TextUtils.indexOf("", '0'));
                        Object[] os9 = new Object[1];
                        decodeStringFromTables(i19, s5, i20, i21, b5, os9);
                        // A failure here is replaced by a bare RuntimeException, so the original
                        // cause is not carried on.
                        longValue = (Long) c2.getDeclaredMethod((String) os9[0]).invoke(null);
                    } catch (Exception e1) {
                        throw new RuntimeException();
                    }
                    Long l = longValue;
                    int i19 = ExpandableListView.getPackedPositionGroup(0L) + 11;
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class c2 = (Class) ReflectionCache.loadClass(i19,
                            269 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                            (char) TextUtils.indexOf("", ""));
                    byte b5 = (byte) bs1[13];
                    byte b6 = (byte) -bs1[14];
                    byte b7 = (byte) bs1[18];
                    Object[] os8 = new Object[1];
                    decodeStringG(b5, b6, b7, os8);
                    // The fresh value is stored as the new stamp; it is written after the array,
                    // so a failure between the two writes leaves the old stamp in place.
                    c2.getField((String) os8[0]).set(null, l);
                    int i20 = stateA + 93;
                    stateD = i20 % 128;
                    int i21 = i20 % 2;
                }
                // Entries 0 and 1 of os6 are int[] wrappers that are compared; entries 2 to 8 are
                // strings used for the report; entry 9 is an int[] passed on below.
                int i17 = ((int[]) os6[1])[0];
                int i18 = ((int[]) os6[0])[0];
                // On a match, only the follow-up call with os6[9] runs; on a mismatch, the report
                // goes out first and the same follow-up call then runs as well.
                if (i18 == i17) {
                    int i19 = ((int[]) os6[9])[0];
                    try {
                        Object[] os7 = new Object[2];
                        os7[1] = 0;
                        os7[0] = i19;
                        Object o1 = ReflectionCache.methods.get(194179024);
                        if (o1 == null) {
                            int i20 = 11 - Color.alpha(0);
                            int i21 = Color.argb(0, 0, 0, 0) + 269;
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            Class c1 = (Class) ReflectionCache.loadClass(i20, i21,
                                    (char) (1
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)));
                            byte b3 = (byte) bs1[13];
                            byte b4 = (byte) -bs1[35];
                            Object[] os8 = new Object[1];
                            decodeStringG(b3, b4, (byte) (b4 - 2), os8);
                            o1 = c1.getMethod((String) os8[0], int.class, int.class);
                            ReflectionCache.methods.put(194179024, o1);
                        }
                        int intValue1 = (Integer) ((Method) o1).invoke(null, os7);
                        Object[] os8 = new Object[2];
                        os8[1] = intValue1;
                        os8[0] = os6;
                        Object o2 = ReflectionCache.methods.get(148318868);
                        if (o2 == null) {
                            o2 = ((Class) ReflectionCache.loadClass(AndroidCharacter.getMirror('0') - 30,
                                    1863 - KeyEvent.normalizeMetaState(0), (char) (Color.red(0) + 56860)))
                                    .getMethod("", Object[].class, int.class);
                            ReflectionCache.methods.put(148318868, o2);
                        }
                        ((Method) o2).invoke(null, os8);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                } else {
                    // The seven strings in entries 2 to 8 go into the report list in order, so
                    // each of those entries must hold a String or the cast throws
                    // ClassCastException.
                    List list = new ArrayList<>();
                    list.add((String) os6[2]);
                    list.add((String) os6[3]);
                    list.add((String) os6[4]);
                    list.add((String) os6[5]);
                    list.add((String) os6[6]);
                    list.add((String) os6[7]);
                    list.add((String) os6[8]);
                    // Tag 0x1 marks this check; 7 and 2 give 0x100000005.
                    long l = (i17 ^ i18) & 0xffffffffL | 0x100000000L;
                    try {
                        Object o1 = ReflectionCache.methods.get(-684471906);
                        if (o1 == null) {
                            int i19 = -16777196 - Color.rgb(0, 0, 0);
                            int i20 = TextUtils.getCapsMode("", 0, 0) + 1979;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            o1 = ((Class) ReflectionCache.loadClass(i19, i20,
                                    (char) (1452 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))))
                                    .getMethod("", null);
                            ReflectionCache.methods.put(-684471906, o1);
                        }
                        Object o2 = ((Method) o1).invoke(null, null);
                        Object[] os7 = new Object[4];
                        os7[3] = null;
                        os7[2] = list;
                        os7[1] = l;
                        os7[0] = -1436668761;
                        Object o3 = ReflectionCache.methods.get(555310610);
                        if (o3 == null) {
                            o3 = ((Class) ReflectionCache.loadClass(19 - (ViewConfiguration.getScrollBarSize() >> 8),
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1960,
                                    (char) (48 - AndroidCharacter.getMirror('0'))))
                                    .getMethod("", int.class, long.class, List.class, String.class);
                            ReflectionCache.methods.put(555310610, o3);
                        }
                        ((Method) o3).invoke(o2, os7);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    int i19 = ((int[]) os6[9])[0];
                    try {
                        Object[] os7 = new Object[2];
                        os7[1] = 0;
                        os7[0] = i19;
                        Object o1 = ReflectionCache.methods.get(194179024);
                        if (o1 == null) {
                            int i20 = 11 - TextUtils.getCapsMode("", 0, 0);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class c1 = (Class) ReflectionCache.loadClass(i20,
                                    268 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                    (char) Color.argb(0, 0, 0, 0));
                            byte b3 = (byte) bs1[13];
                            byte b4 = (byte) -bs1[35];
                            Object[] os8 = new Object[1];
                            decodeStringG(b3, b4, (byte) (b4 - 2), os8);
                            o1 = c1.getMethod((String) os8[0], int.class, int.class);
                            ReflectionCache.methods.put(194179024, o1);
                        }
                        int intValue1 = (Integer) ((Method) o1).invoke(null, os7);
                        Object[] os8 = new Object[2];
                        os8[1] = intValue1;
                        os8[0] = os6;
                        Object o2 = ReflectionCache.methods.get(148318868);
                        if (o2 == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            o2 = ((Class) ReflectionCache.loadClass((complexToFloat > 0.0F ? 1
                                    : complexToFloat == 0.0F ? 0 : -1) + 18, 1863 - View.resolveSizeAndState(0, 0, 0),
                                    (char) (android.os.Process.getGidForName("") + 56861)))
                                    .getMethod("", Object[].class, int.class);
                            ReflectionCache.methods.put(148318868, o2);
                        }
                        ((Method) o2).invoke(null, os8);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                }
                Object[] os7;
                l7: {
                    l8: {
                        try {
                            Class c1 = (Class) ReflectionCache.loadClass(24 - View.resolveSizeAndState(0, 0, 0),
                                    Gravity.getAbsoluteGravity(0, 0) + 342,
                                    (char) (65115 - Drawable.resolveOpacity(0, 0)));
                            byte b3 = (byte) bs1[13];
                            byte b4 = (byte) -bs1[35];
                            Object[] os8 = new Object[1];
                            decodeStringG(b3, b4, (byte) (b4 - 2), os8);
                            // Second cached array: a stamp of -1 means nothing has been stored,
                            // and the array is rebuilt.
                            long l = c1.getField((String) os8[0]).getLong(null);
                            if (l == -1L) {
                                break l8;
                            }
                            // The large offset added to the stored stamp makes a rebuild happen
                            // only when the fresh value is higher still; a stamp of 0 gives
                            // 4611686018427387776, which is above most fresh values, so the stored
                            // array is reused.
                            long l1 = l + 4611686018427387776L;
                            int[] is1 = {};
                            byte[] bs2 = {};
                            Object[] os9 = new Object[1];
                            decodeStringK(true, is1, bs2, os9);
                            Class<?> c2 = Class.forName((String) os9[0]);
                            int i19 = (ViewConfiguration.getPressedStateDuration() >> 16) + 1558285350;
                            short s5 = (short) Color.alpha(0);
                            int i20 = -63 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                            float maxVolume = AudioTrack.getMaxVolume();
                            int i21 = -1918283386 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
                            byte b5 = (byte) Color.green(0);
                            Object[] os10 = new Object[1];
                            decodeStringFromTables(i19, s5, i20, i21, b5, os10);
                            // The rebuild path is taken only when the fresh value is greater than
                            // the adjusted stamp; otherwise the stored array is read from its
                            // field.
                            if (l1 < (Long) c2.getDeclaredMethod((String) os10[0]).invoke(null)) {
                                break l8;
                            }
                        } catch (Exception e1) {
                            throw new RuntimeException();
                        }
                        Class c1 = (Class) ReflectionCache.loadClass((ViewConfiguration.getScrollDefaultDelay() >> 16)
                                + 24, 342 - (KeyEvent.getMaxKeyCode() >> 16),
                                (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 65115));
                        byte b3 = (byte) bs1[13];
                        byte b4 = (byte) bs1[20];
                        Object[] os8 = new Object[1];
                        decodeStringG(b3, (byte) (b3 | 0xe), b4, os8);
                        // Reuse path: the stored array is passed through a cached (Object[], int)
                        // method together with an int built from a fixed key, 0 and 11.
                        Object o1 = c1.getField((String) os8[0]).get(null);
                        try {
                            Object[] os9 = new Object[3];
                            os9[2] = 11;
                            os9[1] = 0;
                            os9[0] = -1677992954;
                            Object o2 = ReflectionCache.methods.get(1785757631);
                            if (o2 == null) {
                                Class c2 = (Class) ReflectionCache.loadClass(24 - View.resolveSize(0, 0),
                                        342 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                        (char) (65163 - AndroidCharacter.getMirror('0')));
                                byte b5 = (byte) bs1[13];
                                byte b6 = (byte) -bs1[35];
                                Object[] os10 = new Object[1];
                                decodeStringG(b5, b6, (byte) (b6 - 2), os10);
                                o2 = c2.getMethod((String) os10[0], int.class, int.class, int.class);
                                ReflectionCache.methods.put(1785757631, o2);
                            }
                            int intValue1 = (Integer) ((Method) o2).invoke(null, os9);
                            Object[] os10 = new Object[2];
                            os10[1] = intValue1;
                            os10[0] = o1;
                            Object o3 = ReflectionCache.methods.get(-361658459);
                            if (o3 == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                float minVolume1 = AudioTrack.getMinVolume();
                                o3 = ((Class) ReflectionCache.loadClass((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)
                                        + 26,
                                        1895 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                                        (char) (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1)))
                                        .getMethod("", Object[].class, int.class);
                                ReflectionCache.methods.put(-361658459, o3);
                            }
                            os7 = (Object[]) ((Method) o3).invoke(null, os10);
                            break l7;
                        } catch (Throwable e1) {
                            e = e1;
                            break l1;
                        }
                    }
                    // Rebuild path: the array comes from RNInsiderModule$7.OIYTTSDN$7117826e, with
                    // the activity's int, 0, a newly constructed object and a fixed key.
                    int intValue1 = (Integer) Class.forName(s1).getMethod(s3, Object.class).invoke(null, this);
                    Object o1;
                    try {
                        Object[] os8 = {-1436668761};
                        Object o2 = ReflectionCache.methods.get(-994496383);
                        if (o2 == null) {
                            o2 = ((Class) ReflectionCache.loadClass(18 - ExpandableListView.getPackedPositionGroup(0L),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 324,
                                    (char) (TextUtils.lastIndexOf("", '0', 0) + 1))).getDeclaredConstructor(int.class);
                            ReflectionCache.methods.put(-994496383, o2);
                        }
                        o1 = ((Constructor) o2).newInstance(os8);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    os7 = RNInsiderModule$7.OIYTTSDN$7117826e(intValue1, 0, o1, -1677992954);
                    float maxVolume = AudioTrack.getMaxVolume();
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    Class c1 = (Class) ReflectionCache.loadClass((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 23,
                            342 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                            (char) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 65115));
                    byte b3 = (byte) bs1[13];
                    byte b4 = (byte) bs1[20];
                    Object[] os8 = new Object[1];
                    decodeStringG(b3, (byte) (b3 | 0xe), b4, os8);
                    // The new array and then the fresh stamp are stored in static fields, so later
                    // attaches in the same process can reuse them.
                    c1.getField((String) os8[0]).set(null, os7);
                    long longValue;
                    try {
                        int[] is1 = {};
                        byte[] bs2 = {};
                        Object[] os9 = new Object[1];
                        decodeStringK(true, is1, bs2, os9);
                        Class<?> c2 = Class.forName((String) os9[0]);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        int i19 = 1558285350 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                        short s5 = (short) (ViewConfiguration.getTouchSlop() >> 8);
                        int i20 = -63 - TextUtils.indexOf("", "", 0);
                        int i21 = View.resolveSizeAndState(0, 0, 0) - 1918283387;
                        byte b5 = (byte) (android.os.Process.getGidForName("") + 1);
                        Object[] os10 = new Object[1];
                        decodeStringFromTables(i19, s5, i20, i21, b5, os10);
                        longValue = (Long) c2.getDeclaredMethod((String) os10[0]).invoke(null);
                    } catch (Exception e1) {
                        throw new RuntimeException();
                    }
                    Long l = longValue;
                    Class c2 = (Class) ReflectionCache.loadClass(Color.argb(0, 0, 0, 0) + 24,
                            342 - KeyEvent.normalizeMetaState(0), (char) (65114 - TextUtils.lastIndexOf("", '0', 0, 0)));
                    byte b5 = (byte) bs1[13];
                    byte b6 = (byte) -bs1[35];
                    Object[] os9 = new Object[1];
                    decodeStringG(b5, b6, (byte) (b6 - 2), os9);
                    c2.getField((String) os9[0]).set(null, l);
                }
                // os7 follows the same layout as the first cached array for entries 0 and 1; entry
                // 2 feeds the follow-up call on both outcomes.
                int i19 = ((int[]) os7[1])[0];
                int i20 = ((int[]) os7[0])[0];
                if (i20 == i19) {
                    int i21 = ((int[]) os7[2])[0];
                    try {
                        Object[] os8 = new Object[3];
                        os8[2] = 11;
                        os8[1] = 0;
                        os8[0] = i21;
                        Object o1 = ReflectionCache.methods.get(1785757631);
                        if (o1 == null) {
                            Class c1 = (Class) ReflectionCache.loadClass(Color.alpha(0) + 24,
                                    341 - TextUtils.lastIndexOf("", '0', 0, 0),
                                    (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 65115));
                            byte b3 = (byte) bs1[13];
                            byte b4 = (byte) -bs1[35];
                            Object[] os9 = new Object[1];
                            decodeStringG(b3, b4, (byte) (b4 - 2), os9);
                            o1 = c1.getMethod((String) os9[0], int.class, int.class, int.class);
                            ReflectionCache.methods.put(1785757631, o1);
                        }
                        int intValue1 = (Integer) ((Method) o1).invoke(null, os8);
                        Object[] os9 = new Object[2];
                        os9[1] = intValue1;
                        os9[0] = os7;
                        Object o2 = ReflectionCache.methods.get(-361658459);
                        if (o2 == null) {
                            int i22 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 26;
                            int i23 = TextUtils.indexOf("", '0', 0, 0) + 1897;
                            float minVolume = AudioTrack.getMinVolume();
                            o2 = ((Class) ReflectionCache.loadClass(i22, i23,
                                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                    .getMethod("", Object[].class, int.class);
                            ReflectionCache.methods.put(-361658459, o2);
                        }
                        ((Method) o2).invoke(null, os9);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                } else {
                    long l;
                    Object o1;
                    try {
                        // Tag 0x2 is used again here, the same tag as the second check, so a
                        // receiver cannot tell the two apart by tag alone.
                        l = (i19 ^ i20) & 0xffffffffL | 0x200000000L;
                        Object o2 = ReflectionCache.methods.get(-684471906);
                        if (o2 == null) {
                            int i21 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 20;
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            o2 = ((Class) ReflectionCache.loadClass(i21,
                                    1980 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                    + 1453))).getMethod("", null);
                            ReflectionCache.methods.put(-684471906, o2);
                        }
                        o1 = ((Method) o2).invoke(null, null);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    ArrayList list = new ArrayList<>();
                    try {
                        Object[] os8 = new Object[4];
                        os8[3] = null;
                        os8[2] = list;
                        os8[1] = l;
                        os8[0] = -1436668761;
                        Object o2 = ReflectionCache.methods.get(555310610);
                        if (o2 == null) {
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            o2 = ((Class) ReflectionCache.loadClass(19 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                    View.combineMeasuredStates(0, 0) + 1960, (char) KeyEvent.normalizeMetaState(0)))
                                    .getMethod("", int.class, long.class, List.class, String.class);
                            ReflectionCache.methods.put(555310610, o2);
                        }
                        ((Method) o2).invoke(o1, os8);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                    int i21 = ((int[]) os7[2])[0];
                    try {
                        Object[] os8 = new Object[3];
                        os8[2] = 11;
                        os8[1] = 0;
                        os8[0] = i21;
                        Object o2 = ReflectionCache.methods.get(1785757631);
                        if (o2 == null) {
                            Class c1 = (Class) ReflectionCache.loadClass(View.MeasureSpec.getSize(0) + 24,
                                    TextUtils.indexOf("", "") + 342, (char) (65115 - TextUtils.indexOf("", "", 0, 0)));
                            byte b3 = (byte) bs1[13];
                            byte b4 = (byte) -bs1[35];
                            Object[] os9 = new Object[1];
                            decodeStringG(b3, b4, (byte) (b4 - 2), os9);
                            o2 = c1.getMethod((String) os9[0], int.class, int.class, int.class);
                            ReflectionCache.methods.put(1785757631, o2);
                        }
                        int intValue1 = (Integer) ((Method) o2).invoke(null, os8);
                        Object[] os9 = new Object[2];
                        os9[1] = intValue1;
                        os9[0] = os7;
                        Object o3 = ReflectionCache.methods.get(-361658459);
                        if (o3 == null) {
                            o3 = ((Class) ReflectionCache.loadClass(26 - KeyEvent.keyCodeFromString(""),
                                    1896 - View.resolveSizeAndState(0, 0, 0), (char) View.MeasureSpec.getSize(0)))
                                    .getMethod("", Object[].class, int.class);
                            ReflectionCache.methods.put(-361658459, o3);
                        }
                        ((Method) o3).invoke(null, os9);
                    } catch (Throwable e1) {
                        e = e1;
                        break l1;
                    }
                }
                // Last check: it needs a non-null context; without one, the method returns once
                // the cached arrays have been handled.
                Context applicationContext2;
                if (context != null) {
                    applicationContext2 = context.getApplicationContext();
                } else {
                    applicationContext2 = context;
                }
                if (applicationContext2 == null) {
                    return;
                }
                int i21 = stateD + 73;
                stateA = i21 % 128;
                int i22 = i21 % 2;
                int intValue1 = (Integer) Class.forName(s1).getMethod(s3, Object.class).invoke(null, this);
                Object[] os8;
                try {
                    Object[] os9 = new Object[2];
                    os9[1] = intValue1;
                    os9[0] = applicationContext2;
                    Object o1 = ReflectionCache.methods.get(-155100876);
                    if (o1 == null) {
                        Class c1 = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L) + 11,
                                TextUtils.indexOf("", '0') + 270, (char) Color.green(0));
                        byte b3 = (byte) bs1[13];
                        byte b4 = (byte) -bs1[14];
                        byte b5 = (byte) bs1[18];
                        Object[] os10 = new Object[1];
                        decodeStringG(b3, b4, b5, os10);
                        o1 = c1.getMethod((String) os10[0], Context.class, int.class);
                        ReflectionCache.methods.put(-155100876, o1);
                    }
                    os8 = (Object[]) ((Method) o1).invoke(null, os9);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                // Entries 0 and 1 of the returned array are compared; if they are equal, the
                // method returns with no report.
                int i23 = ((int[]) os8[1])[0];
                int i24 = ((int[]) os8[0])[0];
                if (i24 == i23) {
                    return;
                }
                // A mismatch is tagged 0x1 in the high bits, the same tag as the first
                // cached-array check.
                long l = (i24 ^ i23) & 0xffffffffL | 0x100000000L;
                Object o1;
                try {
                    Object o2 = ReflectionCache.methods.get(-684471906);
                    if (o2 == null) {
                        int i25 = ExpandableListView.getPackedPositionType(0L) + 20;
                        int i26 = View.MeasureSpec.getMode(0) + 1979;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        o2 = ((Class) ReflectionCache.loadClass(i25, i26,
                                (char) (1453 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1))))
                                .getMethod("", null);
                        ReflectionCache.methods.put(-684471906, o2);
                    }
                    o1 = ((Method) o2).invoke(null, null);
                } catch (Throwable e1) {
                    e = e1;
                    break l1;
                }
                ArrayList list = new ArrayList<>();
                try {
                    Object[] os9 = new Object[4];
                    os9[3] = null;
                    os9[2] = list;
                    os9[1] = l;
                    os9[0] = -1436668761;
                    Object o2 = ReflectionCache.methods.get(555310610);
                    if (o2 == null) {
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        o2 = ((Class) ReflectionCache.loadClass(20
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                                1961 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
                                .getMethod("", int.class, long.class, List.class, String.class);
                        ReflectionCache.methods.put(555310610, o2);
                    }
                    ((Method) o2).invoke(o1, os9);
                    // A successful report ends the method; a failing one falls through to the
                    // unwrap-and-rethrow code below.
                    return;
                } catch (Throwable e1) {
                    e = e1;
                }
            }
            // Every break l1 in the checks lands here with the throwable in e, and the wrapped
            // cause is rethrown when there is one.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException where the method is called, so the compiler requires
        // no throws clause, while the erased cast leaves the original throwable unchanged. The
        // RuntimeException return type lets callers write throw sneakyThrow(t) so the compiler
        // knows the path ends.
        throw (T) thrown;
    }
}
