/*
 * Runs a camera document capture screen. It shows a CameraX preview with a mask, themed colors and
 * a capture button; a tap marks the next analysis frame to be turned into a Base64 JPEG, delivered
 * as CaptureResult.Success, and followed by finish. A TimeoutTimer built from timeoutSeconds
 * reports onTimeout to the shared cameraBioManager, and back press reports onUserCancelled; on
 * these exits and after success the timer is cancelled through resolveDocumentType, a static
 * dispatcher that branches on x + y (0 cancels the timer, 1 validates a Bundle's document type id,
 * 2 reapplies theme colors). Bundle keys, class names and member names are built at run time by
 * static decoders from tables set in the static initializer, and reflective lookups are cached
 * under fixed integer keys. attachBaseContext, onPause and onResume add reflective calls on the
 * application context around the normal lifecycle work, while static counters are stepped modulo
 * 128 and their parity picks between branches.
 */
package com.privora.acessobio_android.document;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.media.Image;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import com.privora.acessobio_android.R;
import com.privora.acessobio_android.activities.CameraXBaseActivity;
import com.privora.acessobio_android.exceptions.UnicoCheckException;
import com.privora.acessobio_android.onboarding.types.DocumentType;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import io.unico.sdk.capture.AcessoBioConfigJsonHostInfo;
import io.unico.sdk.capture.CameraBioManager;
import io.unico.sdk.capture.CaptureHelper;
import io.unico.sdk.capture.CaptureResult;
import io.unico.sdk.capture.CaptureError;
import io.unico.sdk.capture.CaptureTheme;
import io.unico.sdk.capture.CaptureTimer;
import io.unico.sdk.capture.DecodeCursor;
import io.unico.sdk.capture.DynamicLoader;
import io.unico.sdk.capture.MaskSettings;
import io.unico.sdk.capture.TimeoutTimer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import o.RetryingJWKSetSource;
import runtime.clearReturnedFromScrapFlag;
import runtime.setAllowCachedRedirects;

/**
 * Holds two kinds of state: instance fields for one capture screen (frame, flags, theme, timer)
 * and static fields shared by all instances, including the decoder tables and the parity counters.
 * previewView, cameraProviderFuture, resultListener, overlayEnabled, bindCameraUseCases,
 * refreshState and cameraBioManager are not declared here and come from CameraXBaseActivity, so
 * their setup happens in that class.
 */
public class DocumentXActivity extends CameraXBaseActivity {



    /**
     * Byte table read only by decodeDataTable; initDataTable fills it during static
     * initialization, so it is in place before any method of this class runs.
     */
    private static byte[] dataTable;
    private static int dataOffset;
    /**
     * Key words for decryptBlocks. Each entry is first passed through a reflectively found
     * int-to-int method, and at least 18 words are needed because the block loop reads subkeys 0
     * through 17.
     */
    private static int[] intKeys;
    /**
     * Source characters for decodeCharString; each one is mapped through a reflective int-to-char
     * method, then a slice is taken at the offset and size given in the info array, so offset +
     * size must not exceed this array's length.
     */
    private static char[] charKeys;
    /**
     * Read only by decodeTextTable, and only when the requested result is longer than one
     * character.
     */
    public static final byte[] textTable = {};
    public static final int textTableLength;
    /**
     * Byte source for decodeNameTable and also the place its callers take key bytes from; indexes
     * 5, 10, 34, 37, 43, 45, 65 and 86 are read directly, so those paths need at least 87 entries.
     */
    public static final byte[] encodedStringsA;
    public static final int encodedStringsAOffset;
    /**
     * Byte source for decodeHashTable and for its key arguments; indexes 5, 21, 26, 73, 75, 87,
     * 104 and 105 are read directly by callers.
     */
    public static final byte[] encodedStringsB;
    /**
     * Combined with constants to form decodeHashTable arguments: encodedStringKey - 4 gives 0,
     * encodedStringKey | 0x20 gives 36, and 36 | 0x48 gives 108.
     */
    public static final int encodedStringKey;
    public static final byte[] extraData;
    public static final int extraOffset;
    /**
     * Parity seeds stepped by decodeString on each call and for each character pair; the % 128
     * keeps them in 0..127, and whether a sum is even picks between branches there.
     */
    private static int seedPrimary;
    private static int seedSecondary;
    /**
     * Updated only in branch 1 of resolveDocumentType, each as the other plus a constant, modulo
     * 128.
     */
    private static int stateA;
    private static int stateB;
    private static char cipherCharA;
    private static char cipherCharB;
    private static char cipherCharC;
    private static char cipherCharD;

    private ImageProxy imageProxy;
    private ImageView documentImage;
    private RelativeLayout overlayLayout;
    private TextView statusText;
    private long startTime;
    private CaptureHelper captureHelper;
    private boolean isCapturing;
    private CaptureState captureState = new CaptureState();
    private boolean recreateFlag = false;

    // Tables and keys used by the string decoder
    static {
        // Lengths, offsets and keys are assigned before getJSHierarchy and initDataTable fill
        // intKeys, charKeys and dataTable; class initialization finishes this block before any
        // static method of the class is called from outside, so the decoders find those arrays
        // assigned.
        textTableLength = 104;
        encodedStringsA = new byte[]{};
        encodedStringsAOffset = 120;
        encodedStringsB = new byte[]{};
        encodedStringKey = 4;
        extraData = new byte[]{};
        extraOffset = 11;
        // Must run before any decoding: decryptBlocks reads intKeys and decodeCharString reads
        // charKeys, and both are assigned here.
        getJSHierarchy();
        initDataTable();
        // Seeds and state counters start at 0 and 1; each later update takes a sum modulo 128, so
        // they stay in 0..127.
        seedPrimary = 0;
        seedSecondary = 1;
        stateA = 0;
        stateB = 1;
        cipherCharA = '\u3825';
        cipherCharB = '\u73d4';
        cipherCharC = '\u78d5';
        cipherCharD = '\ubb90';
    }

    /**
     * Dispatches on a selector computed from the three ints; selector 1 reads the
     * document type id from the bundle in args[0] and validates it.
     */
    public static Object resolveDocumentType(Object[] args, int x, int y, int z) {
        int notX = ~x;
        int notZ = ~z;
        int notXOrY = ~(x | y);
        int notYOrNotX = ~y | notX;
        // The weighted sum of bitwise terms equals x + y for all inputs, and z has no effect;
        // checking all eight bit patterns of x, y and z gives the same total as adding the bits of
        // x and y. So 95047375 + -95047373 = 2 selects refreshCaptureViews, 1935917190 +
        // -1935917190 = 0 selects releaseSelfie, and 1368431371 + -1368431370 = 1 selects the
        // bundle path below.
        int branch = x * -716 + y * 1435 + (notX | y) * -1434 + (~(notZ | y) | notXOrY | ~(notYOrNotX | z)) * 717
                + (~(y | z) | (~(notYOrNotX | notZ) | notXOrY)) * 717;
        Object result;
        if (branch != 1) {
            // Any sum other than 1 or 2, including 0, goes to releaseSelfie, so that is the path
            // for every caller that is neither reading a bundle nor refreshing views.
            result = branch != 2 ? releaseSelfie(args) : refreshCaptureViews(args);
        } else {
            // Branch 1 expects args[0] to be a Bundle; readTimestampValue is the caller that
            // passes one.
            Bundle bundle = (Bundle) args[0];
            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] decoded = new Object[1];
            // The bundle key is a 13-character string from decodeString, because
            // makeMeasureSpec(0, 0) packs size 0 with mode 0 and evaluates to 0.
            decodeString("",
                    13 - measureSpec, decoded);
            // Bundle.getInt returns 0 when the key is absent or holds another type, so a missing
            // id is validated as 0 and passes only if one of the accepted DocumentType ids is 0.
            int documentId = bundle.getInt(((String) decoded[0]).intern());
            // Accepted ids are those of CNH, CNH_FRENTE, CNH_VERSO, RG_FRENTE, RG_VERSO, CPF and
            // NONE; the 79/70 and 2/16 ternaries reduce to plain inequality tests. Any other id
            // raises UnicoCheckException with the UnsupportedDocumentType message, and stateA
            // moves only when the id is none of the CNH ids.
            if (documentId != DocumentType.CNH.getId() && documentId != DocumentType.CNH_FRENTE.getId()
                    && (documentId != DocumentType.CNH_VERSO.getId() ? 79 : 70) == 79) {
                stateA = (stateB + 81) % 128;
                if ((documentId != DocumentType.RG_FRENTE.getId() ? 2 : 16) == 2) {
                    stateB = (stateA + 121) % 128;
                    if (documentId != DocumentType.RG_VERSO.getId() && documentId != DocumentType.CPF.getId()
                            && documentId != DocumentType.NONE.getId()) {
                        throw new UnicoCheckException(CaptureError.UnsupportedDocumentType.INSTANCE.getMessage());
                    }
                }
            }
            // The validated id is returned boxed as an Integer, which readTimestampValue unboxes.
            result = documentId;
        }
        return result;
    }



    /**
     * Supplies the key bytes, at indexes 30, 31, 32 and 34, that applyStatus and
     * processCapturedImage pass to decodeDataTable.
     */
    public static final byte[] encodedTable = {};
    /**
     * Parity counters stepped by the instance methods of this group; each update is the other
     * counter plus a constant, modulo 128, and some branches test whether the sum was even.
     */
    private static int counterA;
    private static int counterB;
    /**
     * Read by the pair rounds in decodeString as round keys; keyThree and keyTwo are XORed with a
     * long constant and cut to their low 16 bits by the char cast.
     */
    private static char keyOne;
    private static char keyTwo;
    private static char keyThree;
    private static char keyFour;

    /**
     * Receives the tinted mask drawable from updateTint; it is bound in bindViews, so updateTint
     * needs bindViews to have run first.
     */
    private ImageView maskImage;

    /**
     * Capture button container; setupCaptureButton attaches its click listener and needs bindViews
     * to have set this field.
     */
    private RelativeLayout takePictureLayout;
    /**
     * Raised by the click listener and consumed by the next setAnalizy call, which clears it
     * before processing so one tap yields at most one capture.
     */
    private boolean captureRequested;
    /**
     * Most recent analysis frame: setAnalizy stores it, processCapturedImage reads it, and
     * setAnalizy closes it at the end of the same call, so it is not usable afterwards.
     */
    private ImageProxy latestFrame;
    /**
     * A tint color of 0 means no tint: updateTint then returns without touching the mask.
     */
    private MaskSettings maskSettings = new MaskSettings();
    /**
     * Guards configurePreview so its body runs once per activity instance.
     */
    private boolean previewConfigured = false;

    /**
     * Returns the intent extras, or throws UnicoCheckException when there are none, with the
     * message text produced by decodeString; callers can use the result without a null check.
     */
    private Bundle requireExtras() {
        counterB = (counterA + 25) % 128;
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            int offsetAfter = TextUtils.getOffsetAfter("", 0);
            Object[] values = new Object[1];
            decodeString("",
                    offsetAfter + 24, values);
            throw new UnicoCheckException(((String) values[0]).intern());
        }
        counterA = (counterB + 77) % 128;
        return extras;
    }

    // Decodes an encoded string of the given length into output[0]
    private static void decodeString(String encoded, int length, Object[] output) {
        try {
            // Seeds are stepped on entry and again per pair and at the end, modulo 128; the parity
            // of each sum picks between the branches that follow.
            int seedA = (seedPrimary + 53) % 128;
            seedSecondary = seedA;
            char[] source;
            if (encoded != null) {
                seedA += 69;
                seedPrimary = seedA % 128;
                if (!(seedA % 2 != 0)) {
                    source = encoded.toCharArray();
                } else {
                    source = encoded.toCharArray();
                    try {
                        int length2 = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            } else {
                source = null;
            }
            // The cursor holds the loop position; it is not advanced in this method but by the
            // reflective call after each pair, so the loop relies on that call to move forward.
            DecodeCursor cursor = new DecodeCursor();
            // Output has the same length as the input, and pairs are read as source[position] and
            // source[position + 1], so the input length must be even.
            char[] decoded = new char[source.length];
            cursor.position = 0;
            char[] block = new char[2];
            while (true) {
                if (!(cursor.position < source.length)) {
                    break;
                }
                int seedB = seedSecondary + 59;
                seedPrimary = seedB % 128;
                int seedC = seedB % 2;
                int startIndex = 0;
                if (seedC == 0) {
                    startIndex = 1;
                }
                // Running value added to the first char of the pair in each round's mixing term;
                // it starts at 58224 and drops by 40503 per round, so after the first round it is
                // 58224 - 40503 = 17721.
                int startIndex2 = 58224;
                if (startIndex != 0) {
                    block[0] = source[cursor.position];
                    block[1] = source[cursor.position + 1];
                } else {
                    block[1] = source[cursor.position];
                    block[0] = source[cursor.position % 0];
                }
                // 16 rounds over each pair of characters
                for (int round = 0; round < 16; round++) {
                    char left1 = block[1];
                    char right1 = block[0];
                    char delta = (char) 40503;
                    char right2 = block[0];
                    char key1 = (char) (int) (keyThree ^ 0xf62c1e6edb02b78cL);
                    char right3 = block[0];
                    char key3 = keyFour;
                    Object[] args3 = new Object[4];
                    args3[3] = (int) key3;
                    args3[2] = right3 >>> 5;
                    // Java precedence makes this (right1 + startIndex2) ^ ((right2 << 4) + key1),
                    // since + binds tighter than ^; the four ints in args3 go to the round method,
                    // whose char result replaces block[1].
                    args3[1] = right1 + startIndex2 ^ (right2 << 4) + key1;
                    args3[0] = (int) left1;
                    try {
                        // The round method is looked up once and kept in DynamicLoader.methodCache
                        // under -371906322; both halves of a round use that entry, so whichever
                        // lookup runs first serves the other.
                        Object cachedMethod = DynamicLoader.methodCache.get(-371906322);
                        if (cachedMethod == null) {
                            Class roundClass = (Class) DynamicLoader.loadClass(708 - ImageFormat.getBitsPerPixel(0),
                                    (char) (15704 - View.MeasureSpec.getSize(0)),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 53);
                            byte b = (byte) 1;
                            byte b1 = (byte) -b;
                            Object[] nameOut = new Object[1];
                            decodeNameTable(b, b1, (byte) (b1 + 1), nameOut);
                            cachedMethod = roundClass.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                            DynamicLoader.methodCache.put(-371906322, cachedMethod);
                        }
                        // Reflection returns the char boxed; the Character cast fails with
                        // ClassCastException if the round method returns any other type.
                        block[1] = (Character) ((Method) cachedMethod).invoke(null
                                , args3);
                        // The second half mirrors the first with the halves swapped: block[0] is
                        // mixed with the updated block[1] using keyTwo and keyOne instead of
                        // keyThree and keyFour.
                        left1 = block[0];
                        char previousLeft2 = block[1];
                        char lastElement2 = block[1];
                        char key4 = (char) (int) (keyTwo ^ 0xf62c1e6edb02b78cL);
                        char previousRight2 = block[1];
                        char key5 = keyOne;
                        Object[] args2 = new Object[4];
                        args2[3] = (int) key5;
                        args2[2] = previousRight2 >>> 5;
                        args2[1] = previousLeft2 + startIndex2 ^ (lastElement2 << 4) + key4;
                        args2[0] = (int) left1;
                        Object cachedMethod2 = DynamicLoader.methodCache.get(-371906322);
                        if (cachedMethod2 == null) {
                            Class roundClass2 = (Class) DynamicLoader.loadClass(709 - View.combineMeasuredStates(0, 0),
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 15705),
                                    52 - TextUtils.indexOf("", '0'));
                            byte b = (byte) 1;
                            byte b1 = (byte) -b;
                            Object[] nameOut = new Object[1];
                            decodeNameTable(b, b1, (byte) (b1 + 1), nameOut);
                            cachedMethod2 = roundClass2.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                            DynamicLoader.methodCache.put(-371906322, cachedMethod2);
                        }
                        block[0] = (Character) ((Method) cachedMethod2).invoke(null, args2);
                        // Decreasing startIndex2 only after both halves means both halves of one
                        // round use the same running value.
                        startIndex2 -= delta;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // After 16 rounds the pair is written back at the positions it was read from, so
                // decoded matches source pair for pair.
                decoded[cursor.position] = block[0];
                decoded[cursor.position + 1] = block[1];
                // Advances the cursor to the next pair
                try {
                    // The advance method, cached under -420896375, receives the cursor twice; the
                    // loop ends once position reaches source.length.
                    Object cachedMethod3 = DynamicLoader.methodCache.get(-420896375);
                    if (cachedMethod3 == null) {
                        Class cursorClass = (Class) DynamicLoader.loadClass(2553 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) (64268 - (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)),
                                ImageFormat.getBitsPerPixel(0) + 29);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        Object[] nameOut = new Object[1];
                        decodeNameTable(b, b1, (byte) (b1 + 1), nameOut);
                        cachedMethod3 = cursorClass.getMethod((String) nameOut[0], Object.class,
                                Object.class);
                        DynamicLoader.methodCache.put(-420896375, cachedMethod3);
                    }
                    ((Method) cachedMethod3).invoke(null, new Object[]{cursor, cursor});
                } catch (Throwable e) {
                    Throwable cause2 = e.getCause();
                    if (cause2 != null) {
                        throw cause2;
                    }
                    throw e;
                }
            }
            // Only the first length characters are kept; length must not exceed source.length or
            // the String constructor throws StringIndexOutOfBoundsException.
            String result = new String(decoded, 0, length);
            int seedD = seedSecondary + 49;
            seedPrimary = seedD % 128;
            if (seedD % 2 != 0) {
                try {
                    ((Object) null).hashCode();
                    output[0] = result;
                } catch (Throwable th3) {
                    throw th3;
                }
            } else {
                output[0] = result;
            }
        } catch (Throwable th4) {
            // rethrowUnchecked lets checked exceptions from reflection leave this method, which
            // declares none.
            throw rethrowUnchecked(th4);
        }
    }

    /**
     * Reads a string extra under a decoded key; Bundle.getString returns null when the key is
     * missing, and that null reaches the caller. The parity of counterB + 93 picks how the key
     * length is computed; in the even case it is 11, since normalizeMetaState(0) is 0.
     */
    private static String getBundleString(Bundle bundle) {
        int i = counterB + 93;
        counterA = i % 128;
        Object keyRef;
        if (i % 2 == 0) {
            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
            Object[] values = new Object[1];
            decodeString("", 11 - normalizeMetaState, values);
            keyRef = values[0];
        } else {
            int keyLength = 16 / KeyEvent.normalizeMetaState(1);
            Object[] values = new Object[1];
            decodeString("", keyLength, values);
            keyRef = values[0];
        }
        return bundle.getString(((String) keyRef).intern());
    }

    /**
     * Shows a mask drawable for status and then refreshes themed views and base-class state. The
     * order is updateTint(status), a reflective call whose Integer result only fills the third
     * argument of resolveDocumentType, the dispatch with 95047375 and -95047373 (sum 2, so
     * refreshCaptureViews runs for this activity), and finally refreshState.
     */
    private void applyStatus(int status) {
        try {
            counterA = (counterB + 7) % 128;
            // status is used as a drawable resource id: 0 leaves the mask unchanged, and so does a
            // mask tint color of 0.
            updateTint(status);
            Object[] hostArgs = {this};
            int resolvedStatus;
            try {
                Object[] args1 = {this};
                byte b = (byte) encodedTable[31];
                byte b1 = (byte) -encodedTable[30];
                byte b2 = (byte) encodedTable[32];
                Object[] classNameOut = new Object[1];
                decodeDataTable(b, b1, b2, classNameOut);
                // Class and method names come from decodeDataTable over dataTable with key bytes
                // from encodedTable; the method takes a single Object, here the activity.
                Class<?> helperClass = Class.forName((String) classNameOut[0]);
                byte b3 = (byte) (encodedTable[34] + 1);
                byte b4 = (byte) -encodedTable[30];
                Object[] methodNameOut = new Object[1];
                decodeDataTable(b3, b4, (byte) (b4 + 1), methodNameOut);
                resolvedStatus = (Integer) helperClass.getMethod((String) methodNameOut[0], Object.class).invoke(null, args1);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // Exceptions from the reflective call propagate before this dispatch, so the views are
            // refreshed only if that call succeeds.
            resolveDocumentType(hostArgs, 95047375, -95047373, resolvedStatus);
            refreshState();
            counterA = (counterB + 57) % 128;
        } catch (Throwable th2) {
            throw rethrowUnchecked(th2);
        }
    }

    /**
     * Prepares the preview and binds CameraX once the provider is ready. configurePreview gets 720
     * by 1280, a portrait size, and the provider listener runs on the main executor, where
     * bindCameraUseCases is called with false.
     */
    private void setupCamera() {
        counterB = (counterA + 49) % 128;
        configurePreview(720.0F, 1280.0F);
        previewView = (PreviewView) findViewById(R.id.previewView);
        // ProcessCameraProvider.getInstance returns a future; calling get inside the listener does
        // not block, because the listener runs only after the future has completed.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            counterB = (counterA + 93) % 128;
            try {
                bindCameraUseCases(cameraProviderFuture.get(), false);
            } catch (ExecutionException | InterruptedException e) {
                // A failed provider future is only printed; the use cases stay unbound and no
                // frames reach setAnalizy.
                e.printStackTrace();
                return;
            }
            counterA = (counterB + 81) % 128;
        }, ContextCompat.getMainExecutor(this));
        int i = counterB + 15;
        counterA = i % 128;
        if (i % 2 != 0) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Looks up the status text, mask image and capture button. findViewById returns null until the
     * layout is set, so this must follow setContentView and precede setupCaptureButton, updateTint
     * and refreshCaptureViews.
     */
    private void bindViews() {
        counterB = (counterA + 115) % 128;
        statusText = (TextView) findViewById(R.id.tv_status_document);
        maskImage = (ImageView) findViewById(R.id.iv_mask);
        takePictureLayout = (RelativeLayout) findViewById(R.id.take_picture_document);
        counterB = (counterA + 99) % 128;
    }

    /**
     * Installs a click listener that only raises captureRequested; the capture itself happens in
     * setAnalizy on the next analysis frame, so a tap while no frames arrive captures nothing.
     */
    private void setupCaptureButton() {
        counterA = (counterB + 23) % 128;
        takePictureLayout.setOnClickListener(view -> {
            int i = counterA + 93;
            int i2 = i % 128;
            counterB = i2;
            int i3 = i % 2;
            // Setting the flag is the listener's only effect on capture state; repeated taps
            // before the next frame still give one capture.
            captureRequested = true;
            int i4 = i2 + 61;
            counterA = i4 % 128;
            if (i4 % 2 == 0) {
                return;
            }
            try {
                int i5 = 58 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        });
        counterA = (counterB + 49) % 128;
    }

    /**
     * Turns latestFrame into a Base64 JPEG, finishes the activity, reports success, then releases
     * the timeout timer.
     */
    private void processCapturedImage() {
        try {
            // getImage can return null; then nothing is delivered and the request is lost, because
            // setAnalizy has already cleared captureRequested.
            Image capturedImage = latestFrame.getImage();
            int i = 31;
            if (capturedImage != null) {
                // The rotation CameraX reports for this frame is passed to convertImage along with
                // the Image and this activity; the result is then encoded by toBase64Jpeg.
                int rotationDegrees = latestFrame.getImageInfo().getRotationDegrees();
                String path = AcessoBioConfigJsonHostInfo.toBase64Jpeg(AcessoBioConfigJsonHostInfo.convertImage(capturedImage, rotationDegrees,
                        false, this), false);
                // finish is requested before the result callback; finish only schedules the close,
                // so the callback still runs within this call.
                finish();
                // The Base64 text itself, held in the variable named path, is the success payload.
                resultListener.onResult(new CaptureResult.Success<>(path));
                Object[] hostArgs = {this};
                int resolvedStatus;
                try {
                    Object[] args1 = {this};
                    byte b = (byte) encodedTable[31];
                    byte b1 = (byte) -encodedTable[30];
                    byte b2 = (byte) encodedTable[32];
                    Object[] classNameOut = new Object[1];
                    decodeDataTable(b, b1, b2, classNameOut);
                    Class<?> helperClass = Class.forName((String) classNameOut[0]);
                    byte b3 = (byte) (encodedTable[34] + 1);
                    byte b4 = (byte) -encodedTable[30];
                    Object[] methodNameOut = new Object[1];
                    decodeDataTable(b3, b4, (byte) (b4 + 1), methodNameOut);
                    resolvedStatus = (Integer) helperClass.getMethod((String) methodNameOut[0], Object.class).invoke(null, args1);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The sum 1935917190 + -1935917190 = 0 selects releaseSelfie, which cancels the
                // timeout timer so a late timeout cannot follow the success.
                resolveDocumentType(hostArgs, 1935917190, -1935917190, resolvedStatus);
                counterB = (counterA + 19) % 128;
            }
            int i2 = counterB + 23;
            counterA = i2 % 128;
            if ((i2 % 2 != 0 ? 23 : i) != 23) {
                return;
            }
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable th2) {
            throw rethrowUnchecked(th2);
        }
    }

    /**
     * Body runs once per instance, guarded by previewConfigured; the only inputs it compares are
     * width and height.
     */
    private void configurePreview(float width, float height) {
        if (!previewConfigured) {
            int portrait;
            // portrait is 1 when width < height, so the 720 by 1280 call from setupCamera counts
            // as portrait; equal sides count as landscape.
            if (width < height) {
                portrait = 1;
            } else {
                portrait = 0;
            }
            if (portrait == 0) {
                counterB = (counterA + 29) % 128;
            }
            if (portrait != 0) {
                int i1 = counterA + 79;
                counterB = i1 % 128;
                if ((i1 % 2 == 0 ? 0 : 1) == 0) {
                    try {
                        int i2 = 44 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            if (overlayEnabled) {
                int i1 = counterB + 41;
                counterA = i1 % 128;
                if (i1 % 2 != 0) {
                    Color.rgb(0, 1, 0);
                    ViewConfiguration.getGlobalActionKeyTimeout();
                } else {
                    Color.rgb(0, 0, 0);
                    ViewConfiguration.getGlobalActionKeyTimeout();
                }
            }
            // Set last, so an exception above leaves the guard open and the body can run again on
            // a later call.
            previewConfigured = true;
        }
    }

    /**
     * Shows drawable resId in maskImage, tinted with the mask tint color. Both parity branches
     * return early when the tint color is 0; otherwise loadTintedDrawable supplies the wrapped,
     * tinted drawable.
     */
    private void updateTint(int resId) {
        int i = counterA + 9;
        counterB = i % 128;
        if (i % 2 != 0) {
            if (maskSettings.getTintColor() == 0) {
                return;
            }
        } else {
            int tintColor = maskSettings.getTintColor();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
            if (tintColor == 0) {
                return;
            }
        }
        int counter = counterA;
        counterB = (counter + 125) % 128;
        // A resId of 0 skips the update, leaving whatever drawable the mask already shows.
        if (resId != 0) {
            counter += 49;
            counterB = counter % 128;
            this.maskImage.setImageDrawable(loadTintedDrawable(resId, maskSettings.getTintColor()));
            counterA = (counterB + 119) % 128;
        }
    }

    /**
     * Receives analysis frames from the base class's analyzer.
     */
    @Override
    public void setAnalizy(ImageProxy imageProxy) {
        // Stored before processing because processCapturedImage reads latestFrame rather than
        // taking a parameter.
        latestFrame = imageProxy;
        if (captureRequested) {
            counterB = (counterA + 59) % 128;
            captureRequested = false;
            // The capture runs before close, so the underlying Image is still valid while it is
            // converted.
            processCapturedImage();
        }
        // ImageProxy.close hands the buffer back to CameraX, and analysis stops delivering new
        // frames while an earlier one stays open, so this runs for each frame, captured or not;
        // only an exception from processCapturedImage skips it.
        latestFrame.close();
        int i = counterA + 5;
        counterB = i % 128;
        if (i % 2 == 0) {
            try {
                int i1 = 30 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }


    /**
     * Supplies the key bytes, at indexes 30, 31, 32 and 34, that most methods of this group pass
     * to decodePropertyTable.
     */
    public static final byte[] encodedBytes = {};
    public static int ModelResource;
    // Flow-state counters updated on every call
    private static int stateCounter;
    private static int stateIndex;
    private static char keyChar;
    private ImageView imageView;
    private TextView textView;
    /**
     * Timeout length in seconds; startTimeoutTimer multiplies it by 1000 for milliseconds, so 60
     * becomes 60000.
     */
    private long timeoutSeconds;
    /**
     * Non-null only while a timeout is pending; releaseSelfie cancels it and sets it back to null.
     */
    private CaptureTimer timeoutTimer;
    /**
     * Color getters return 0 for an unset color, and each apply step in refreshCaptureViews and
     * applyFrameLineColor skips a 0.
     */
    private CaptureTheme theme = new CaptureTheme();

    /**
     * Atualiza a UI da tela com a configuração (cores) definida nela
     */
    private static Object refreshCaptureViews(Object[] objArr) {
        try {
            DocumentXActivity documentXActivity = (DocumentXActivity) objArr[0];
            int i = stateIndex + 27;
            stateCounter = i % 128;
            int bottomColor;
            // Both parity branches apply the bottom background color only when it is non-zero; the
            // 6/81 and 0/13 ternaries reduce to that != 0 test.
            if (i % 2 != 0) {
                int bottomColor1 = documentXActivity.theme.getBackgroundBottomColor();
                int i1;
                try {
                    ((Object) null).hashCode();
                    i1 = bottomColor1 != 0 ? 6 : 81;
                } catch (Throwable th) {
                    throw th;
                }
                if (i1 != 81) {
                    bottomColor = documentXActivity.theme.getBackgroundBottomColor();
                    documentXActivity.findViewById(R.id.background_bottom).setBackgroundColor(bottomColor);
                }
            } else if ((documentXActivity.theme.getBackgroundBottomColor() != 0 ? 0 : 13) != 13) {
                bottomColor = documentXActivity.theme.getBackgroundBottomColor();
                documentXActivity.findViewById(R.id.background_bottom).setBackgroundColor(bottomColor);
            }
            // Same rule for the status text color; statusText must already be bound by bindViews.
            if ((documentXActivity.theme.getTextColor() != 0 ? 38 : 97) == 38) {
                stateIndex = (stateCounter + 73) % 128;
                int textColor = documentXActivity.theme.getTextColor();
                documentXActivity.statusText.setTextColor(textColor);
            }
            CaptureTheme activityTheme = documentXActivity.theme;
            Object[] themeArgs = {activityTheme};
            int selector;
            // Resolves a class and a method by their decoded names and invokes it
            try {
                Object[] invokeArgs = {activityTheme};
                byte b = (byte) encodedBytes[31];
                byte b1 = (byte) -encodedBytes[30];
                byte b2 = (byte) encodedBytes[32];
                Object[] className = new Object[1];
                decodePropertyTable(b, b1, b2, className);
                Class<?> c = Class.forName((String) className[0]);
                byte b3 = (byte) (encodedBytes[34] + 1);
                byte b4 = (byte) -encodedBytes[30];
                Object[] methodName = new Object[1];
                decodePropertyTable(b3, b4, (byte) (b4 + 1), methodName);
                selector = (Integer) c.getMethod((String) methodName[0], Object.class).invoke(null, invokeArgs);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // The Integer from CaptureTheme.resolve decides whether the secondary button is
            // themed: 0 leaves its background as laid out, and any other value becomes the tint of
            // the white circle below.
            if (((Integer) CaptureTheme.resolve(themeArgs, -96482676, 96482677, selector)).intValue() != 0) {
                int i1 = stateIndex + 85;
                stateCounter = i1 % 128;
                if ((i1 % 2 != 0 ? 49 : 83) != 49) {
                    RelativeLayout relativeLayout = (RelativeLayout) documentXActivity.findViewById(R.id.capture_button_secondary_container);
                    CaptureTheme activityTheme2 = documentXActivity.theme;
                    Object[] themeArgs2 = {activityTheme2};
                    int selector2;
                    try {
                        Object[] invokeArgs = {activityTheme2};
                        byte b = (byte) encodedBytes[31];
                        byte b1 = (byte) -encodedBytes[30];
                        byte b2 = (byte) encodedBytes[32];
                        Object[] className = new Object[1];
                        decodePropertyTable(b, b1, b2, className);
                        Class<?> c = Class.forName((String) className[0]);
                        byte b3 = (byte) (encodedBytes[34] + 1);
                        byte b4 = (byte) -encodedBytes[30];
                        Object[] methodName = new Object[1];
                        decodePropertyTable(b3, b4, (byte) (b4 + 1), methodName);
                        selector2 = (Integer) c.getMethod((String) methodName[0], Object.class).invoke(null, invokeArgs);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    int buttonColor = ((Integer) CaptureTheme.resolve(themeArgs2, -96482676, 96482677, selector2))
                            .intValue();
                    // The circle drawable is wrapped with DrawableCompat so setTint also works on
                    // older API levels, then set as the container background.
                    Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(documentXActivity,
                            R.drawable.circle_white));
                    DrawableCompat.setTint(drawable, buttonColor);
                    relativeLayout.setBackground(drawable);
                } else {
                    RelativeLayout relativeLayout2 = (RelativeLayout) documentXActivity.findViewById(R.id.capture_button_secondary_container);
                    CaptureTheme activityTheme2 = documentXActivity.theme;
                    Object[] themeArgs2 = {activityTheme2};
                    int selector2;
                    try {
                        Object[] invokeArgs = {activityTheme2};
                        byte b = (byte) encodedBytes[31];
                        byte b1 = (byte) -encodedBytes[30];
                        byte b2 = (byte) encodedBytes[32];
                        Object[] className = new Object[1];
                        decodePropertyTable(b, b1, b2, className);
                        Class<?> c = Class.forName((String) className[0]);
                        byte b3 = (byte) (encodedBytes[34] + 1);
                        byte b4 = (byte) -encodedBytes[30];
                        Object[] methodName = new Object[1];
                        decodePropertyTable(b3, b4, (byte) (b4 + 1), methodName);
                        selector2 = (Integer) c.getMethod((String) methodName[0], Object.class).invoke(null, invokeArgs);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    int buttonColor = ((Integer) CaptureTheme.resolve(themeArgs2, -96482676, 96482677, selector2))
                            .intValue();
                    Drawable drawable2 = DrawableCompat.wrap(ContextCompat.getDrawable(documentXActivity,
                            R.drawable.circle_white));
                    DrawableCompat.setTint(drawable2, buttonColor);
                    relativeLayout2.setBackground(drawable2);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th2) {
                        throw th2;
                    }
                }
            }
            // The stillshot icon is tinted with the secondary icon color only when that color is
            // set; otherwise the icon from the layout stays.
            if (documentXActivity.theme.getSecondaryIconColor() != 0) {
                ImageView iconView = (ImageView) documentXActivity.findViewById(R.id.capture_button_secondary_icon);
                int iconColor = documentXActivity.theme.getSecondaryIconColor();
                Drawable drawable3 = DrawableCompat.wrap(ContextCompat.getDrawable(documentXActivity,
                        R.drawable.cam_action_stillshot));
                DrawableCompat.setTint(drawable3, iconColor);
                iconView.setImageDrawable(drawable3);
            }
            // Returns null because only the bundle branch of the dispatcher has a result that
            // callers read.
            return null;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Stores the manager in the static field of CameraXBaseActivity, shared by all instances; both
     * parity branches assign the same value. It must be set before a timeout or back press, since
     * both call onTimeout or onUserCancelled on it.
     */
    public static void setCameraBioManager(CameraBioManager manager) {
        int i = stateCounter + 25;
        stateIndex = i % 128;
        if ((i % 2 == 0 ? 20 : 65) != 20) {
            CameraXBaseActivity.cameraBioManager = manager;
        } else {
            CameraXBaseActivity.cameraBioManager = manager;
            try {
                ((Object) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    /**
     * Colors the four frame lines with the theme's frame line color at half opacity; an unset
     * color (0) leaves them as laid out.
     */
    private void applyFrameLineColor() {
        stateCounter = (stateIndex + 27) % 128;
        if ((theme.getFrameLineColor() != 0 ? 0 : 1) == 0) {
            int lineColor = theme.getFrameLineColor();
            View viewFindViewById = findViewById(R.id.lineRight);
            viewFindViewById.setBackgroundColor(lineColor);
            // setBackgroundColor installs a color drawable, so getBackground is non-null here; 128
            // of 255 is about 50 percent alpha.
            viewFindViewById.getBackground().setAlpha(128);
            View viewFindViewById2 = findViewById(R.id.lineLeft);
            viewFindViewById2.setBackgroundColor(lineColor);
            viewFindViewById2.getBackground().setAlpha(128);
            View viewFindViewById3 = findViewById(R.id.lineTop);
            viewFindViewById3.setBackgroundColor(lineColor);
            viewFindViewById3.getBackground().setAlpha(128);
            View viewFindViewById4 = findViewById(R.id.lineBottom);
            viewFindViewById4.setBackgroundColor(lineColor);
            viewFindViewById4.getBackground().setAlpha(128);
        }
        stateIndex = (stateCounter + 13) % 128;
    }

    /**
     * Loads drawable resource i through ContextCompat and tints it with color i2 via
     * DrawableCompat; i must be a valid drawable id, as ContextCompat.getDrawable throws
     * Resources.NotFoundException otherwise.
     */
    private Drawable loadTintedDrawable(int i, int i2) {
        stateIndex = (stateCounter + 109) % 128;
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(this, i));
        DrawableCompat.setTint(drawable, i2);
        stateCounter = (stateIndex + 15) % 128;
        return drawable;
    }

    /**
     * Starts a TimeoutTimer for timeoutSeconds * 1000 ms, for example 60000 for 60 seconds. The
     * timer is assigned to timeoutTimer inside the same expression before start, so releaseSelfie
     * can find and cancel it from the moment it runs.
     */
    private void startTimeoutTimer() {
        (timeoutTimer = new TimeoutTimer(() -> {
            try {
                stateIndex = (stateCounter + 27) % 128;
                int i2 = 1;
                Object[] objArr = {this};
                int selector;
                try {
                    Object[] invokeArgs = {this};
                    byte b = (byte) encodedBytes[31];
                    byte b1 = (byte) -encodedBytes[30];
                    byte b2 = (byte) encodedBytes[32];
                    Object[] className = new Object[1];
                    decodePropertyTable(b, b1, b2, className);
                    Class<?> c = Class.forName((String) className[0]);
                    byte b3 = (byte) (encodedBytes[34] + 1);
                    byte b4 = (byte) -encodedBytes[30];
                    Object[] methodName = new Object[1];
                    decodePropertyTable(b3, b4, (byte) (b4 + 1), methodName);
                    selector = (Integer) c.getMethod((String) methodName[0], Object.class).invoke(null, invokeArgs);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // When the timer fires, the dispatch with sum 0 runs releaseSelfie first, which
                // cancels and clears timeoutTimer, so the timer does not stay referenced after it
                // has reported.
                resolveDocumentType(objArr, 1935917190, -1935917190, selector);
                // cameraBioManager must have been set through setCameraBioManager by now, or this
                // call throws NullPointerException.
                cameraBioManager.onTimeout();
                finish();
                int i3 = stateIndex + 69;
                stateCounter = i3 % 128;
                if ((i3 % 2 != 0 ? 0 : i2) != 0) {
                    return null;
                }
                try {
                    int length = ((Object[]) null).length;
                    return null;
                } catch (Throwable th) {
                    throw th;
                }
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        })).start(timeoutSeconds * 1000L);
        int i = stateCounter + 119;
        stateIndex = i % 128;
        if ((i % 2 == 0 ? 94 : 97) != 94) {
            return;
        }
        try {
            int i1 = 25 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Cancels and clears the activity's timeout timer and returns null. A null timer returns at
     * once, so when success, back press, timeout and dispatchClose all reach this in one session,
     * only the first call does any work.
     */
    private static Object releaseSelfie(Object[] objArr) {
        int i = 0;
        DocumentXActivity documentXActivity = (DocumentXActivity) objArr[0];
        int counter = DocumentXActivity.stateCounter;
        int i1 = counter + 7;
        stateIndex = i1 % 128;
        if ((i1 % 2 == 0 ? 1 : 0) != 1) {
            // The 83/55 ternaries in both parity branches reduce to a null test on timeoutTimer.
            if ((documentXActivity.timeoutTimer == null ? 83 : i) == 83) {
                return null;
            }
        } else {
            CaptureTimer timer = documentXActivity.timeoutTimer;
            int i2;
            try {
                int length = ((Object[]) null).length;
                i2 = timer != null ? 55 : 82;
            } catch (Throwable th) {
                throw th;
            }
            if (i2 != 55) {
                return null;
            }
        }
        counter += 107;
        stateIndex = counter % 128;
        if (counter % 2 == 0) {
            // Cancel comes before clearing so the timer that is stopped is the one stored;
            // clearing lets later calls see that no timeout is pending.
            documentXActivity.timeoutTimer.cancel();
            documentXActivity.timeoutTimer = null;
            try {
                ((Object) null).hashCode();
            } catch (Throwable th2) {
                throw th2;
            }
        } else {
            documentXActivity.timeoutTimer.cancel();
            documentXActivity.timeoutTimer = null;
        }
        return null;
    }

    /**
     * Returns a long extra under a decoded key, or 60 when the key is absent.
     */
    private static Long readLongExtra(Bundle bundle) {
        stateCounter = (stateIndex + 27) % 128;
        int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
        Object[] objArr = new Object[1];
        decodeString("", (maximumDrawingCacheSize >> 24) + 21, objArr);
        // Presence is tested with getSerializable because getLong alone cannot tell a stored 0
        // from a missing key; a key holding a non-long value still passes here, and getLong then
        // returns 0.
        if ((bundle.getSerializable(((String) objArr[0]).intern()) != null ? 61 : 42) != 42) {
            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
            Object[] objArr2 = new Object[1];
            decodeString("", normalizeMetaState + 21, objArr2);
            return bundle.getLong(((String) objArr2[0]).intern());
        }
        // Default of 60 when the extra is missing.
        Long lValueOf = 60L;
        int i = stateCounter + 71;
        stateIndex = i % 128;
        if ((i % 2 == 0 ? 13 : 73) != 13) {
            return lValueOf;
        }
        try {
            ((Object) null).hashCode();
            return lValueOf;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Treats back as a user cancel: it releases the timeout timer, calls onUserCancelled on the
     * manager and finishes. The superclass implementation is not called, so this finish is the
     * only close step; both parity branches run the same sequence.
     */
    @Override // android.app.Activity
    public void onBackPressed() {
        try {
            int i = stateCounter + 59;
            stateIndex = i % 128;
            if ((i % 2 == 0 ? 1 : 0) != 1) {
                Object[] objArr = {this};
                int selector;
                try {
                    Object[] invokeArgs = {this};
                    byte b = (byte) encodedBytes[31];
                    byte b1 = (byte) -encodedBytes[30];
                    byte b2 = (byte) encodedBytes[32];
                    Object[] className = new Object[1];
                    decodePropertyTable(b, b1, b2, className);
                    Class<?> c = Class.forName((String) className[0]);
                    byte b3 = (byte) (encodedBytes[34] + 1);
                    byte b4 = (byte) -encodedBytes[30];
                    Object[] methodName = new Object[1];
                    decodePropertyTable(b3, b4, (byte) (b4 + 1), methodName);
                    selector = (Integer) c.getMethod((String) methodName[0], Object.class).invoke(null, invokeArgs);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Sum 0 routes to releaseSelfie, so the timer is cancelled before the cancel is
                // reported and cannot also report a timeout.
                resolveDocumentType(objArr, 1935917190, -1935917190, selector);
                cameraBioManager.onUserCancelled();
                finish();
            } else {
                Object[] objArr = {this};
                int selector;
                try {
                    Object[] invokeArgs = {this};
                    byte b = (byte) encodedBytes[31];
                    byte b1 = (byte) -encodedBytes[30];
                    byte b2 = (byte) encodedBytes[32];
                    Object[] className = new Object[1];
                    decodePropertyTable(b, b1, b2, className);
                    Class<?> c = Class.forName((String) className[0]);
                    byte b3 = (byte) (encodedBytes[34] + 1);
                    byte b4 = (byte) -encodedBytes[30];
                    Object[] methodName = new Object[1];
                    decodePropertyTable(b3, b4, (byte) (b4 + 1), methodName);
                    selector = (Integer) c.getMethod((String) methodName[0], Object.class).invoke(null, invokeArgs);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                resolveDocumentType(objArr, 1935917190, -1935917190, selector);
                cameraBioManager.onUserCancelled();
                finish();
                try {
                    ((Object) null).hashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
            int i1 = stateIndex + 29;
            stateCounter = i1 % 128;
            if ((i1 % 2 != 0 ? 90 : 14) != 90) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable th) {
                throw th;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Runs only the timer release: the sum 1935917190 + -1935917190 = 0 routes to releaseSelfie.
     */
    private void dispatchClose() {
        try {
            Object[] objArr = {this};
            int selector;
            try {
                Object[] invokeArgs = {this};
                byte b = (byte) encodedBytes[31];
                byte b1 = (byte) -encodedBytes[30];
                byte b2 = (byte) encodedBytes[32];
                Object[] className = new Object[1];
                decodePropertyTable(b, b1, b2, className);
                Class<?> c = Class.forName((String) className[0]);
                byte b3 = (byte) (encodedBytes[34] + 1);
                byte b4 = (byte) -encodedBytes[30];
                Object[] methodName = new Object[1];
                decodePropertyTable(b3, b4, (byte) (b4 + 1), methodName);
                selector = (Integer) c.getMethod((String) methodName[0], Object.class).invoke(null, invokeArgs);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            resolveDocumentType(objArr, 1935917190, -1935917190, selector);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Reapplies theme colors: the sum 95047375 + -95047373 = 2 routes to refreshCaptureViews.
     */
    private void dispatchViewSetup() {
        try {
            Object[] objArr = {this};
            int selector;
            try {
                Object[] invokeArgs = {this};
                byte b = (byte) encodedBytes[31];
                byte b1 = (byte) -encodedBytes[30];
                byte b2 = (byte) encodedBytes[32];
                Object[] className = new Object[1];
                decodePropertyTable(b, b1, b2, className);
                Class<?> c = Class.forName((String) className[0]);
                byte b3 = (byte) (encodedBytes[34] + 1);
                byte b4 = (byte) -encodedBytes[30];
                Object[] methodName = new Object[1];
                decodePropertyTable(b3, b4, (byte) (b4 + 1), methodName);
                selector = (Integer) c.getMethod((String) methodName[0], Object.class).invoke(null, invokeArgs);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            resolveDocumentType(objArr, 95047375, -95047373, selector);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Returns the validated document type id read from the bundle: the sum 1368431371 +
     * -1368431370 = 1 selects the bundle branch, and the time value only fills the third argument,
     * which does not change the branch. Throws UnicoCheckException for an unsupported id.
     */
    private static int readTimestampValue(Bundle bundle) {
        return ((Integer) resolveDocumentType(new Object[]{bundle}, 1368431371, -1368431370,
                (int) System.currentTimeMillis())).intValue();
    }




    /**
     * Byte source for decodePropertyTable and for its key arguments; indexes 5, 25, 27, 30, 31,
     * 32, 34 and 59 are read directly by callers.
     */
    public static final byte[] findIgnoreUnknownProperties = {};

    // Decrypts pairs of ints from blocks into a string of the given length, stored in result[0].
    private static void decryptBlocks(int len, int[] blocks, Object[] result) {
        try {
            // Holds blockIndex, left and right for the block loop; the same object goes to the
            // reflective round and advance methods, which can change its fields.
            setAllowCachedRedirects state = new setAllowCachedRedirects();
            char[] inBuf = new char[4];
            // Two output chars per input int; the final String keeps the first len of them, so len
            // may be at most 2 * blocks.length.
            char[] outBuf = new char[blocks.length * 2];
            int[] key = intKeys;
            Integer keyMethodId = -1351036861;
            // Each key word is transformed by a reflective int-to-int method cached under
            // -1351036861; this first mapped array is used only for its length.
            if (key != null) {
                int keyLength = key.length;
                int[] tempArray = new int[keyLength];
                for (int i = 0; i < keyLength; i++) {
                    int keyValue = key[i];
                    int decoded;
                    try {
                        Object[] arguments = {keyValue};
                        Object method = clearReturnedFromScrapFlag.printStackTrace.get(keyMethodId);
                        if (method == null) {
                            char classKey = (char) (TextUtils.getOffsetBefore("", 0) + 6179);
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            method = ((Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey,
                                    19 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1),
                                    2000 - ExpandableListView.getPackedPositionGroup(0L))).getMethod("", int.class);
                            clearReturnedFromScrapFlag.printStackTrace.put(keyMethodId, method);
                        }
                        decoded = (Integer) ((Method) method).invoke(null, arguments);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    tempArray[i] = decoded;
                }
                key = tempArray;
            }
            int keyLength = key.length;
            int[] temp = new int[keyLength];
            // The key words are mapped a second time and copied into temp, the working subkeys for
            // the rounds.
            int[] sourceKey = intKeys;
            if (sourceKey != null) {
                int sourceLength = sourceKey.length;
                int[] tempArray = new int[sourceLength];
                for (int i = 0; i < sourceLength; i++) {
                    int keyValue = sourceKey[i];
                    int decoded;
                    try {
                        Object[] arguments = {keyValue};
                        Object method = clearReturnedFromScrapFlag.printStackTrace.get(keyMethodId);
                        if (method == null) {
                            method = ((Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) ((android.os.Process.myTid()
                                    >> 22) + 6179), (ViewConfiguration.getLongPressTimeout() >> 16) + 20,
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2000)).getMethod("", int.class);
                            clearReturnedFromScrapFlag.printStackTrace.put(keyMethodId, method);
                        }
                        decoded = (Integer) ((Method) method).invoke(null, arguments);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    tempArray[i] = decoded;
                }
                sourceKey = tempArray;
            }
            // Both mappings start from intKeys, so their lengths match and the copy fills temp
            // completely.
            System.arraycopy(sourceKey, 0, temp, 0, keyLength);
            state.blockIndex = 0;
            // blocks is consumed two ints at a time as left and right halves, so it must have an
            // even length.
            while (state.blockIndex < blocks.length) {
                // Splitting each int into high and low 16-bit chars and rejoining them with (hi <<
                // 16) + lo gives back the same int, so left and right start as blocks[i] and
                // blocks[i + 1].
                inBuf[0] = (char) (blocks[state.blockIndex] >> 16);
                inBuf[1] = (char) blocks[state.blockIndex];
                inBuf[2] = (char) (blocks[state.blockIndex + 1] >> 16);
                inBuf[3] = (char) blocks[state.blockIndex + 1];
                state.left = (inBuf[0] << 16) + inBuf[1];
                state.right = (inBuf[2] << 16) + inBuf[3];
                // Called on temp before each block and again after it, so the subkeys can change
                // between blocks.
                setAllowCachedRedirects.DeviceProfilingCollectors$CallBack(temp);
                // Sixteen rounds: XOR left with subkey round, derive a value from it through
                // getJSHierarchy and the reflective round method cached under 153722214, then move
                // right into left and the result into right.
                for (int round = 0; round < 16; round++) {
                    state.left ^= temp[round];
                    int mixed = setAllowCachedRedirects.getJSHierarchy(state.left);
                    int calc;
                    try {
                        Object[] arguments = new Object[4];
                        arguments[3] = state;
                        arguments[2] = state;
                        arguments[1] = mixed;
                        arguments[0] = state;
                        Object method = clearReturnedFromScrapFlag.printStackTrace.get(153722214);
                        if (method == null) {
                            char classKey = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = ((Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey,
                                    14 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                    View.resolveSizeAndState(0, 0, 0) + 2164))
                                    .getMethod("", Object.class, int.class, Object.class, Object.class);
                            clearReturnedFromScrapFlag.printStackTrace.put(153722214, method);
                        }
                        calc = (Integer) ((Method) method).invoke(null, arguments);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    state.left = state.right;
                    state.right = calc;
                }
                // Undo the swap of the last round, then XOR with subkeys 16 and 17; fewer than 18
                // subkeys makes this throw ArrayIndexOutOfBoundsException.
                int tempData = state.left;
                state.left = state.right;
                state.right = tempData;
                state.right ^= temp[16];
                state.left ^= temp[17];
                int finalLeft = state.left;
                int finalRight = state.right;
                // Unsigned shifts split each half back into two chars, high 16 bits first.
                inBuf[0] = (char) (state.left >>> 16);
                inBuf[1] = (char) state.left;
                inBuf[2] = (char) (state.right >>> 16);
                inBuf[3] = (char) state.right;
                setAllowCachedRedirects.DeviceProfilingCollectors$CallBack(temp);
                // Output starts at 2 * blockIndex because each input int yields two chars.
                outBuf[state.blockIndex * 2] = inBuf[0];
                outBuf[state.blockIndex * 2 + 1] = inBuf[1];
                outBuf[state.blockIndex * 2 + 2] = inBuf[2];
                outBuf[state.blockIndex * 2 + 3] = inBuf[3];
                // Advances the block index
                try {
                    Object[] arguments = new Object[2];
                    arguments[1] = state;
                    arguments[0] = state;
                    Object method = clearReturnedFromScrapFlag.printStackTrace.get(702655719);
                    if (method == null) {
                        char classKey = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = ((Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey,
                                13 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                View.MeasureSpec.makeMeasureSpec(0, 0) + 1386))
                                .getMethod("", Object.class, Object.class);
                        clearReturnedFromScrapFlag.printStackTrace.put(702655719, method);
                    }
                    ((Method) method).invoke(null, arguments);
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            // Keeps the first len chars; for example 10 ints yield 20 chars, and attachBaseContext
            // asks for 18 of them.
            result[0] = new String(outBuf, 0, len);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Decodes a string from charKeys described by info (offset, size, subtrahend, shift) into result[0].
    private static void decodeCharString(boolean reflect, int[] info, byte[] change, Object[] result) {
        try {
            RetryingJWKSetSource source = new RetryingJWKSetSource();
            int offset = info[0];
            int size = info[1];
            int limit = info[2];
            int shift = info[3];
            char[] arrayA = charKeys;
            if (arrayA != null) {
                int length = arrayA.length;
                char[] decodedChars = new char[length];
                // Each char of charKeys goes through a reflective int-to-char method cached under
                // 1210759914; its name comes from decodeTextTable with arguments that give a
                // one-character result.
                for (int i = 0; i < length; i++) {
                    char keyChar = arrayA[i];
                    char decoded;
                    try {
                        Object[] arguments = {(int) keyChar};
                        Object method = clearReturnedFromScrapFlag.printStackTrace.get(1210759914);
                        if (method == null) {
                            Class targetClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (ViewConfiguration.getPressedStateDuration()
                                    >> 16), Gravity.getAbsoluteGravity(0, 0) + 27,
                                    View.resolveSizeAndState(0, 0, 0) + 315);
                            byte first = (byte) 0;
                            byte second = (byte) first;
                            Object[] methodName = new Object[1];
                            decodeTextTable(first, second, (byte) second, methodName);
                            method = targetClass.getMethod((String) methodName[0], int.class);
                            clearReturnedFromScrapFlag.printStackTrace.put(1210759914, method);
                        }
                        decoded = (Character) ((Method) method).invoke(null, arguments);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    decodedChars[i] = decoded;
                }
                arrayA = decodedChars;
            }
            char[] arrayB = new char[size];
            // Takes size chars starting at offset; offset + size beyond charKeys throws
            // ArrayIndexOutOfBoundsException.
            System.arraycopy(arrayA, offset, arrayB, 0, size);
            // With a change array, each char is rewritten from itself and the previous output char
            // (the char 0 for the first), so each result depends on all earlier ones; change[i] of
            // 1 or anything else picks between the methods cached under -398380769 and -40811396.
            // change must hold at least size entries.
            if (change != null) {
                char[] arrayC = new char[size];
                source.d = 0;
                char cA = '\0';
                while (source.d < size) {
                    if (change[source.d] == 1) {
                        int position = source.d;
                        char cB = arrayB[source.d];
                        char decoded;
                        try {
                            Object[] arguments = new Object[2];
                            arguments[1] = (int) cA;
                            arguments[0] = (int) cB;
                            Object method = clearReturnedFromScrapFlag.printStackTrace.get(-398380769);
                            if (method == null) {
                                method = ((Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (-1
                                        - TextUtils.indexOf("", '0')), Drawable.resolveOpacity(0, 0) + 14,
                                        TextUtils.indexOf("", "", 0, 0) + 1399)).getMethod("", int.class, int.class);
                                clearReturnedFromScrapFlag.printStackTrace.put(-398380769, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        arrayC[position] = decoded;
                    } else {
                        int position = source.d;
                        char cB = arrayB[source.d];
                        char decoded;
                        try {
                            Object[] arguments = new Object[2];
                            arguments[1] = (int) cA;
                            arguments[0] = (int) cB;
                            Object method = clearReturnedFromScrapFlag.printStackTrace.get(-40811396);
                            if (method == null) {
                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                float maxVolume = AudioTrack.getMaxVolume();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                method = ((Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (packedPositionForGroup
                                        < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                        36 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 2264))
                                        .getMethod("", int.class, int.class);
                                clearReturnedFromScrapFlag.printStackTrace.put(-40811396, method);
                            }
                            decoded = (Character) ((Method) method).invoke(null, arguments);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw failure;
                        }
                        arrayC[position] = decoded;
                    }
                    // cA carries the char just produced into the next position, chaining the
                    // positions together.
                    cA = arrayC[source.d];
                    // Advances the position in source
                    try {
                        Object[] arguments = new Object[2];
                        arguments[1] = source;
                        arguments[0] = source;
                        Object method = clearReturnedFromScrapFlag.printStackTrace.get(1533379791);
                        if (method == null) {
                            Class targetClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) View.MeasureSpec.makeMeasureSpec(0,
                                    0), 3 - MotionEvent.axisFromString(""),
                                    1176 - ExpandableListView.getPackedPositionType(0L));
                            byte first = (byte) 0;
                            byte second = (byte) (first + 1);
                            Object[] methodName = new Object[1];
                            decodeTextTable(first, second, (byte) (second - 1), methodName);
                            method = targetClass.getMethod((String) methodName[0], Object.class, Object.class);
                            clearReturnedFromScrapFlag.printStackTrace.put(1533379791, method);
                        }
                        ((Method) method).invoke(null, arguments);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
                arrayB = arrayC;
            }
            int index;
            // Rotates left by shift, moving the chars from index shift onward to the front: with
            // size 5, shift 2 and abcde the result is cdeab, and with the info {23, 15, 0, 9} used
            // in attachBaseContext chars 9 to 14 come first. shift must not exceed size.
            if (shift > 0) {
                char[] arrayC = new char[size];
                index = 0;
                System.arraycopy(arrayB, 0, arrayC, 0, size);
                int split = size - shift;
                System.arraycopy(arrayC, 0, arrayB, split, shift);
                System.arraycopy(arrayC, shift, arrayB, 0, split);
            } else {
                index = 0;
            }
            // reflect reverses the array; each call in this class passes false.
            if (reflect) {
                char[] arrayC = new char[size];
                while (true) {
                    source.d = index;
                    if (source.d >= size) {
                        break;
                    }
                    arrayC[source.d] = arrayB[size - source.d - 1];
                    index = source.d + 1;
                }
                arrayB = arrayC;
            }
            // Subtracts info[2] from each char; info {0, 5, 111, 0} lowers each of the 5 chars by
            // 111, and a value of 0 skips this step.
            if (limit > 0) {
                int position = 0;
                while (true) {
                    source.d = position;
                    if (source.d >= size) {
                        break;
                    }
                    arrayB[source.d] = (char) (arrayB[source.d] - info[2]);
                    position = source.d + 1;
                }
            }
            // The String is built from the full working array, so its length is exactly size.
            result[0] = new String(arrayB);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Builds a string of 1 - mode * 4 bytes: the first is offset + 72, and each next one is the
     * previous minus dataTable[position], with the first read at index length + 5. For example
     * mode -3 gives 13 bytes; mode must be 0 or below for a non-empty result.
     */
    private static void decodeDataTable(short offset, int length, short mode, Object[] result) {
        int key = offset + 72;
        int position = length + 4;
        int adjustedLength = 1 - mode * 4;
        byte[] inputData = dataTable;
        byte[] outputArray = new byte[adjustedLength];
        int index = -1;
        int finalIndex = adjustedLength - 1;
        if (inputData == null) {
            key = position + -finalIndex;
            index = -1;
        }
        while (true) {
            position++;
            index++;
            outputArray[index] = (byte) key;
            if (index == finalIndex) {
                // new String(bytes, 0) maps each byte to the char with the same low 8 bits and a
                // zero high byte, so negative bytes become chars 128 to 255.
                result[0] = new String(outputArray, 0);
                return;
            }
            key += -inputData[position];
        }
    }

    /**
     * Assigns intKeys and charKeys; the static initializer calls it before initDataTable.
     */
    static void getJSHierarchy() {
        intKeys = new int[]{};
        charKeys = new char[]{};
    }

    /**
     * Assigns dataTable and dataOffset during static initialization.
     */
    static void initDataTable() {
        dataTable = new byte[]{};
        dataOffset = 158;
    }

    /**
     * Builds a string of 23 - input2 bytes starting with input3 + 97; each next byte adds
     * findIgnoreUnknownProperties[position] - 4, with the first read at index 56 - input1. For
     * example input2 = 13 gives 10 bytes. Callers pass key bytes from encodedBytes or from the
     * same table.
     */
    private static void decodePropertyTable(int input1, int input2, short input3, Object[] res) {
        int position = 55 - input1;
        byte[] inputData = DocumentXActivity.findIgnoreUnknownProperties;
        int length = 23 - input2;
        int value = input3 + 97;
        byte[] outputData = new byte[length];
        int max = length - 1;
        int outIndex;
        if (inputData == null) {
            outIndex = 0;
            value = value + max - 4;
        } else {
            outIndex = 0;
        }
        while (true) {
            position++;
            outputData[outIndex] = (byte) value;
            int nextIndex = outIndex + 1;
            if (outIndex == max) {
                // The loop returns after writing the last byte and before reading the table again,
                // so a one-byte result reads nothing.
                res[0] = new String(outputData, 0);
                return;
            }
            byte extractedInput = inputData[position];
            outIndex = nextIndex;
            value = value + extractedInput - 4;
        }
    }

    /**
     * Builds a string of length + 14 bytes starting at 111 - base; each later byte adds
     * encodedStringsA[position] - 11, with the first read at start + 4. The calls with start 94
     * read from index 98 on, and the call from decodeString with (1, -1, 0) gives 13 bytes read
     * from index 5.
     */
    private static void decodeNameTable(byte start, int length, byte base, Object[] result) {
        int value = 111 - base;
        int size = length + 14;
        byte[] inputData = encodedStringsA;
        int position = start + 4;
        byte[] output = new byte[size];
        int last = size - 1;
        int index;
        if (inputData == null) {
            index = 0;
            position++;
            value = last + value - 11;
        } else {
            index = 0;
        }
        while (true) {
            output[index] = (byte) value;
            if (index == last) {
                result[0] = new String(output, 0);
                return;
            }
            byte next = inputData[position];
            index++;
            position++;
            value = value + next - 11;
        }
    }

    /**
     * Builds 34 - lengthOffset bytes starting at base + 67; each later byte subtracts
     * encodedStringsB[position] and 20, with the first read at start + 5. For example the calls
     * with start 98 read from index 103 onward.
     */
    private static void decodeHashTable(short lengthOffset, int base, int start, Object[] result) {
        int size = 34 - lengthOffset;
        int value = base + 67;
        byte[] inputData = encodedStringsB;
        int position = start + 4;
        byte[] output = new byte[size];
        int index = -1;
        int last = size - 1;
        if (inputData == null) {
            index = -1;
            value = value + -last - 20;
        }
        while (true) {
            index++;
            position++;
            output[index] = (byte) value;
            if (index == last) {
                result[0] = new String(output, 0);
                return;
            }
            value = value + -inputData[position] - 20;
        }
    }

    /**
     * Builds lengthFactor * 3 + 1 bytes starting at 120 - baseFactor * 54, each later byte
     * subtracting textTable[position], with the first read at 4 - startFactor * 4. With
     * lengthFactor 0, as in both calls from decodeCharString, the result is one byte and textTable
     * is not read.
     */
    private static void decodeTextTable(short lengthFactor, short baseFactor, short startFactor, Object[] result) {
        int size = lengthFactor * 3 + 1;
        byte[] inputData = textTable;
        int value = 120 - baseFactor * 54;
        int position = 3 - startFactor * 4;
        byte[] output = new byte[size];
        int index;
        if (inputData == null) {
            value = -size + position;
            index = 0;
        } else {
            index = 0;
        }
        while (true) {
            int nextIndex = index + 1;
            output[index] = (byte) value;
            if (nextIndex == size) {
                result[0] = new String(output, 0);
                return;
            }
            position++;
            byte next = inputData[position];
            index = nextIndex;
            value = -next + value;
        }
    }



    /**
     * Attaches the context, then runs a fixed series of reflective checks that use the application
     * context. A number from a decoded static method is tested first, and when it falls outside
     * 99000..99999, five decrypted strings go to a reporter; then several blocks each fetch a pair
     * of int arrays, compare their first elements and report a mismatch with a tagged code. Two
     * blocks keep their pair in static fields and reuse it within a stamp window.
     */
    @Override
    public void attachBaseContext(Context context) {
        try {
            // Called first so the activity is attached to its base context before any call below
            // receives this.
            super.attachBaseContext(context);
            // For any pressed-state duration below 65536 ms the shift yields 0, giving length 18,
            // within the 20 chars the 10 blocks can produce.
            int nameLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 18;
            int[] encodedBlocks = {338270264, 673242257, 548496954, 1772146164, -659149401, 1101433486, -1632209996, 2068321365,
                    574760088, 1612356492};
            Object[] decodedName = new Object[1];
            decryptBlocks(nameLength, encodedBlocks, decodedName);
            Integer zero = 0;
            // Class.forName throws ClassNotFoundException if the decrypted name matches no class;
            // it leaves through rethrowUnchecked.
            Class<?> lookupClass = Class.forName((String) decodedName[0]);
            int[] encodedIndices = {0, 5, 111, 0};
            byte[] caseFlags = {0, 0, 0, 0, 1};
            Object[] decodedMethodName = new Object[1];
            decodeCharString(false, encodedIndices, caseFlags, decodedMethodName);
            // The decoded static method's result is reduced with % 100000; Java keeps the sign, so
            // a negative result counts as out of range. For example 123499500 gives 99500 and
            // skips the report, while 123400042 gives 42 and triggers it.
            int checkValue = ((Integer) lookupClass.getDeclaredMethod((String) decodedMethodName[0]).invoke(null)).intValue() % 100000;
            // Reflective lookups are cached in clearReturnedFromScrapFlag.printStackTrace under fixed keys
            Integer instanceGetterKey = -1266373489;
            if (checkValue < 99000 || checkValue > 99999) {
                Context applicationContext;
                // A null context stays null, and the check below then skips this report.
                if (context != null) {
                    applicationContext = context.getApplicationContext();
                } else {
                    applicationContext = context;
                }
                if (applicationContext != null) {
                    Object reporter;
                    try {
                        // The static no-argument getter returning the reporter object is cached
                        // under instanceGetterKey; the same key is used in each block here and in
                        // onPause and onResume, so one lookup serves all of them.
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(instanceGetterKey);
                        if (cached == null) {
                            float maxVolume = AudioTrack.getMaxVolume();
                            float length = PointF.length(0.0F, 0.0F);
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) ((maxVolume
                                    > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 13572),
                                    (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 15,
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1561);
                            byte firstKey = (byte) encodedStringsA[43];
                            byte secondKey = (byte) encodedStringsA[34];
                            Object[] decoded = new Object[1];
                            decodeNameTable((byte) 94, firstKey, secondKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0], null);
                            clearReturnedFromScrapFlag.printStackTrace.put(instanceGetterKey, cached);
                        }
                        reporter = ((Method) cached).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // elapsedRealtime counts milliseconds since boot and is positive, so the sign
                    // adds 1 and the length is 48, exactly the chars these 24 blocks produce.
                    int firstLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 47;
                    int[] firstBlocks = {-199005508, 1458284438, 289975802, -966223474, -1024073925, 858779006, -823518572,
                            1463366570, 67683912, -780994914, 372948031, -1971203058, 1481073513, -1644368902,
                            -2022127693, -2086100788, 617256584, -930984225, -1177164189, 571381603, -936158228,
                            1755698889, 535604190, 868734347};
                    Object[] firstDecoded = new Object[1];
                    decryptBlocks(firstLength, firstBlocks, firstDecoded);
                    String firstText = (String) firstDecoded[0];
                    // Length is 64 for any edge slop below 65536, matching the 32 blocks.
                    int secondLength = (ViewConfiguration.getEdgeSlop() >> 16) + 64;
                    int[] secondBlocks = {-155146936, -1084255927, -283872587, 63134154, -276054419, -1368547419, 1895260103,
                            368514727, 244300350, -1958094097, 301257184, -777316556, 197465321, 2040782630,
                            -1394007709, 403515118, -1595379023, -1308987749, -1026654394, -1671586330, 1512949682,
                            1095740947, -484858307, -1324903076, -1289549570, -1383053148, -272131785, 429729978,
                            -1780020964, -1704214583, -440247750, -1251341205};
                    Object[] secondDecoded = new Object[1];
                    decryptBlocks(secondLength, secondBlocks, secondDecoded);
                    String secondText = (String) secondDecoded[0];
                    // Thread priorities run from -20 to 19, so priority + 20 is 0 to 39 and >> 6
                    // gives 0; + binds tighter than >>, and the length is 64.
                    int thirdLength = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 64;
                    int[] thirdBlocks = {806823490, -1527975650, 1459844463, 1405554317, 2139203909, -1148273623, -478209306,
                            1123641603, -1674560419, -1766056852, 1745633896, 1074536491, 520825281, -1020835345,
                            1521580277, -2061705549, 1608465511, 686314383, 997601495, 1039281867, 1953181510,
                            1885423748, 697583360, 359772358, 1324020444, 972070165, -505678138, 1133136817, -353869459,
                            82805430, -1758800480, 569479420};
                    Object[] thirdDecoded = new Object[1];
                    decryptBlocks(thirdLength, thirdBlocks, thirdDecoded);
                    String thirdText = (String) thirdDecoded[0];
                    // Color.green(0) is 0, so 62 of the 64 chars are kept.
                    int fourthLength = Color.green(0) + 62;
                    int[] fourthBlocks = {-326119322, 2106127348, -1785212496, 709805242, 340533750, 1668593830, 1558866010,
                            392302222, 91371926, 1375470815, -811303491, 1884996690, -473823689, 1401066220, 122194289,
                            -350810543, -547690215, 990191852, -446130113, -661899531, -1702054693, -1459282977,
                            -1632950790, 610907693, 1211728674, -2127158046, 493134866, 1851397484, 1435255159,
                            687066693, 1180583141, -1429837561};
                    Object[] fourthDecoded = new Object[1];
                    decryptBlocks(fourthLength, fourthBlocks, fourthDecoded);
                    String fourthText = (String) fourthDecoded[0];
                    // Keeps 6 of the 8 chars from these 4 blocks when edge slop is below 65536.
                    int fifthLength = (ViewConfiguration.getEdgeSlop() >> 16) + 6;
                    int[] fifthBlocks = {270188148, -1208967157, 1698125288, 720012141};
                    Object[] fifthDecoded = new Object[1];
                    decryptBlocks(fifthLength, fifthBlocks, fifthDecoded);
                    String fifthText = (String) fifthDecoded[0];
                    try {
                        // Arguments follow the reflected signature (Context, String, String,
                        // String, String, boolean, String, int): the application context, the
                        // first four decrypted strings, true, the fifth string and 55034001,
                        // invoked on the reporter instance.
                        Object[] registerArgs = new Object[8];
                        registerArgs[7] = 55034001;
                        registerArgs[6] = fifthText;
                        registerArgs[5] = true;
                        registerArgs[4] = fourthText;
                        registerArgs[3] = thirdText;
                        registerArgs[2] = secondText;
                        registerArgs[1] = firstText;
                        registerArgs[0] = applicationContext;
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(1035496320);
                        if (cached == null) {
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) ((ViewConfiguration.getPressedStateDuration()
                                    >> 16) + 60004), 64 - ExpandableListView.getPackedPositionChild(0L),
                                    (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1496);
                            byte firstKey = (byte) encodedStringsA[43];
                            byte secondKey = (byte) encodedStringsA[86];
                            byte thirdKey = (byte) encodedStringsA[65];
                            Object[] decoded = new Object[1];
                            decodeNameTable(firstKey, secondKey, thirdKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0], Context.class, String.class, String.class, String.class,
                                    String.class, boolean.class, String.class, int.class);
                            clearReturnedFromScrapFlag.printStackTrace.put(1035496320, cached);
                        }
                        ((Method) cached).invoke(reporter, registerArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            Context appContext;
            if (context != null) {
                appContext = context.getApplicationContext();
            } else {
                appContext = context;
            }
            // Second block: the helper value for this activity and the application context go to a
            // static (Context, int) method cached under 1839907511, which returns a tracker
            // object.
            if (appContext != null) {
                int ownValue;
                try {
                    Object[] selfArgs = {this};
                    byte firstKey = (byte) findIgnoreUnknownProperties[31];
                    byte secondKey = (byte) -findIgnoreUnknownProperties[30];
                    byte thirdKey = (byte) findIgnoreUnknownProperties[32];
                    Object[] decodedClassName = new Object[1];
                    decodePropertyTable(firstKey, secondKey, thirdKey, decodedClassName);
                    Class<?> helperClass = Class.forName((String) decodedClassName[0]);
                    byte fourthKey = (byte) (findIgnoreUnknownProperties[34] + 1);
                    byte fifthKey = (byte) -findIgnoreUnknownProperties[30];
                    Object[] decodedHelperName = new Object[1];
                    decodePropertyTable(fourthKey, fifthKey, (byte) (fifthKey + 1), decodedHelperName);
                    ownValue = (Integer) helperClass.getMethod((String) decodedHelperName[0], Object.class).invoke(null, selfArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object tracker;
                try {
                    Object[] trackerArgs = new Object[2];
                    trackerArgs[1] = ownValue;
                    trackerArgs[0] = appContext;
                    Object cached = clearReturnedFromScrapFlag.printStackTrace.get(1839907511);
                    if (cached == null) {
                        Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) TextUtils.indexOf("",
                                ""), (ViewConfiguration.getWindowTouchSlop() >> 8) + 16,
                                (ViewConfiguration.getEdgeSlop() >> 16) + 61);
                        byte firstKey = (byte) encodedStringsB[105];
                        Object[] decoded = new Object[1];
                        decodeHashTable(firstKey, (byte) 48, (byte) 98, decoded);
                        cached = loadedClass.getMethod((String) decoded[0], Context.class, int.class);
                        clearReturnedFromScrapFlag.printStackTrace.put(1839907511, cached);
                    }
                    tracker = ((Method) cached).invoke(null, trackerArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int firstCount;
                try {
                    Object cached = clearReturnedFromScrapFlag.printStackTrace.get(-1264263228);
                    if (cached == null) {
                        char classKey = (char) Color.blue(0);
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 13,
                                (ViewConfiguration.getEdgeSlop() >> 16) + 1399);
                        byte firstKey = (byte) encodedStringsA[37];
                        byte secondKey = (byte) encodedStringsA[45];
                        byte thirdKey = (byte) encodedStringsA[5];
                        Object[] decoded = new Object[1];
                        decodeNameTable(firstKey, secondKey, thirdKey, decoded);
                        cached = loadedClass.getMethod((String) decoded[0], null);
                        clearReturnedFromScrapFlag.printStackTrace.put(-1264263228, cached);
                    }
                    // Two int getters on the tracker, cached under -1264263228 and 2110179602;
                    // when their values agree nothing is reported.
                    firstCount = (Integer) ((Method) cached).invoke(tracker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int secondCount;
                try {
                    Object cached = clearReturnedFromScrapFlag.printStackTrace.get(2110179602);
                    if (cached == null) {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (1
                                - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)),
                                14 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                TextUtils.indexOf("", "", 0) + 1399);
                        byte firstKey = (byte) encodedStringsA[43];
                        byte secondKey = (byte) encodedStringsA[86];
                        byte thirdKey = (byte) encodedStringsA[65];
                        Object[] decoded = new Object[1];
                        decodeNameTable(firstKey, secondKey, thirdKey, decoded);
                        cached = loadedClass.getMethod((String) decoded[0], null);
                        clearReturnedFromScrapFlag.printStackTrace.put(2110179602, cached);
                    }
                    secondCount = (Integer) ((Method) cached).invoke(tracker, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A mismatch between the two values is reported together with the tracker entry
                if (secondCount != firstCount) {
                    List list = new ArrayList<>();
                    Object entry;
                    try {
                        Object[] entryArgs = {tracker};
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(-588654263);
                        if (cached == null) {
                            char classKey = (char) KeyEvent.keyCodeFromString("");
                            float minVolume = AudioTrack.getMinVolume();
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey,
                                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 34,
                                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 1412);
                            byte firstKey = (byte) encodedStringsA[37];
                            byte secondKey = (byte) encodedStringsA[45];
                            byte thirdKey = (byte) encodedStringsA[5];
                            Object[] decoded = new Object[1];
                            decodeNameTable(firstKey, secondKey, thirdKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0],
                                    (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (ViewConfiguration.getMinimumFlingVelocity()
                                    >> 16), 13 - ImageFormat.getBitsPerPixel(0),
                                    ExpandableListView.getPackedPositionGroup(0L) + 1399));
                            clearReturnedFromScrapFlag.printStackTrace.put(-588654263, cached);
                        }
                        // The entry comes from a static method whose one parameter type is itself
                        // resolved reflectively; the tracker is passed as that argument and the
                        // entry becomes the only list element.
                        entry = ((Method) cached).invoke(null, entryArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    list.add(entry);
                    // Report codes keep the XOR of the two values in the low 32 bits and a block
                    // tag above them; the & 0xffffffffL mask stops a negative XOR from
                    // sign-extending over the tag. Values 5 and 3 give 6 | 0xe00000000 =
                    // 0xe00000006, and an XOR of -1 gives 0xeffffffff rather than all ones.
                    long code = (secondCount ^ firstCount) & 0xffffffffL | 0xe00000000L;
                    Object reporter;
                    try {
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(instanceGetterKey);
                        if (cached == null) {
                            char classKey = (char) (View.combineMeasuredStates(0, 0) + 13573);
                            int classLength = 15 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey, classLength,
                                    (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                    + 1561);
                            byte firstKey = (byte) encodedStringsA[43];
                            byte secondKey = (byte) encodedStringsA[34];
                            Object[] decoded = new Object[1];
                            decodeNameTable((byte) 94, firstKey, secondKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0], null);
                            clearReturnedFromScrapFlag.printStackTrace.put(instanceGetterKey, cached);
                        }
                        reporter = ((Method) cached).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // Each report in this method calls the same (int, long, List, String)
                        // method, cached under 1396242499, with 869323222, the code, a list and
                        // null.
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = null;
                        reportArgs[2] = list;
                        reportArgs[1] = code;
                        reportArgs[0] = 869323222;
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(1396242499);
                        if (cached == null) {
                            float minVolume = AudioTrack.getMinVolume();
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (60004
                                    - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)),
                                    65 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                    TextUtils.getOffsetBefore("", 0) + 1496);
                            byte firstKey = (byte) encodedStringsA[37];
                            byte secondKey = (byte) encodedStringsA[45];
                            byte thirdKey = (byte) encodedStringsA[5];
                            Object[] decoded = new Object[1];
                            decodeNameTable(firstKey, secondKey, thirdKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0], int.class, long.class, List.class, String.class);
                            clearReturnedFromScrapFlag.printStackTrace.put(1396242499, cached);
                        }
                        ((Method) cached).invoke(reporter, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            Context secondAppContext;
            if (context != null) {
                secondAppContext = context.getApplicationContext();
            } else {
                secondAppContext = context;
            }
            // Third block: a static (Context, int) method cached under 1649897453 returns an array
            // whose elements 0 and 1 are int arrays; their first elements are compared, and a
            // mismatch is reported with tag 0x400000000 and an empty list.
            if (secondAppContext != null) {
                int ownValue;
                try {
                    Object[] selfArgs = {this};
                    byte firstKey = (byte) findIgnoreUnknownProperties[31];
                    byte secondKey = (byte) -findIgnoreUnknownProperties[30];
                    byte thirdKey = (byte) findIgnoreUnknownProperties[32];
                    Object[] decodedClassName = new Object[1];
                    decodePropertyTable(firstKey, secondKey, thirdKey, decodedClassName);
                    Class<?> helperClass = Class.forName((String) decodedClassName[0]);
                    byte fourthKey = (byte) (findIgnoreUnknownProperties[34] + 1);
                    byte fifthKey = (byte) -findIgnoreUnknownProperties[30];
                    Object[] decodedHelperName = new Object[1];
                    decodePropertyTable(fourthKey, fifthKey, (byte) (fifthKey + 1), decodedHelperName);
                    ownValue = (Integer) helperClass.getMethod((String) decodedHelperName[0], Object.class).invoke(null, selfArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object[] pair;
                try {
                    Object[] pairArgs = new Object[2];
                    pairArgs[1] = ownValue;
                    pairArgs[0] = secondAppContext;
                    Object cached = clearReturnedFromScrapFlag.printStackTrace.get(1649897453);
                    if (cached == null) {
                        float complexToFloat = TypedValue.complexToFloat(0);
                        char classKey = (char) (20116 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                        int classLength = 26 - TextUtils.indexOf("", '0', 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey, classLength,
                                152 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
                        byte firstKey = (byte) -encodedStringsB[87];
                        byte secondKey = (byte) (encodedStringKey | 0x20);
                        Object[] decoded = new Object[1];
                        decodeHashTable(firstKey, secondKey, (byte) (secondKey | 0x48), decoded);
                        cached = loadedClass.getMethod((String) decoded[0], Context.class, int.class);
                        clearReturnedFromScrapFlag.printStackTrace.put(1649897453, cached);
                    }
                    pair = (Object[]) ((Method) cached).invoke(null, pairArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // pair[1] is read as the stored value and pair[0] as the current one; each must be
                // a non-empty int[] or the cast and index throw.
                int storedValue = ((int[]) pair[1])[0];
                int currentValue = ((int[]) pair[0])[0];
                if (currentValue != storedValue) {
                    long code = (currentValue ^ storedValue) & 0xffffffffL | 0x400000000L;
                    Object reporter;
                    try {
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(instanceGetterKey);
                        if (cached == null) {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) ((globalActionKeyTimeout
                                    < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 13572),
                                    15 - TextUtils.indexOf("", "", 0), -16775655 - Color.rgb(0, 0, 0));
                            byte firstKey = (byte) encodedStringsA[43];
                            byte secondKey = (byte) encodedStringsA[34];
                            Object[] decoded = new Object[1];
                            decodeNameTable((byte) 94, firstKey, secondKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0], null);
                            clearReturnedFromScrapFlag.printStackTrace.put(instanceGetterKey, cached);
                        }
                        reporter = ((Method) cached).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ArrayList list = new ArrayList<>();
                    try {
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = null;
                        reportArgs[2] = list;
                        reportArgs[1] = code;
                        reportArgs[0] = 869323222;
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(1396242499);
                        if (cached == null) {
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (60004
                                    - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                                    ExpandableListView.getPackedPositionChild(0L) + 66,
                                    Drawable.resolveOpacity(0, 0) + 1496);
                            byte firstKey = (byte) encodedStringsA[37];
                            byte secondKey = (byte) encodedStringsA[45];
                            byte thirdKey = (byte) encodedStringsA[5];
                            Object[] decoded = new Object[1];
                            decodeNameTable(firstKey, secondKey, thirdKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0], int.class, long.class, List.class, String.class);
                            clearReturnedFromScrapFlag.printStackTrace.put(1396242499, cached);
                        }
                        ((Method) cached).invoke(reporter, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            Context thirdAppContext;
            if (context != null) {
                thirdAppContext = context.getApplicationContext();
            } else {
                thirdAppContext = context;
            }
            // Fourth block: the same comparison using a method cached under -389786669, reported
            // with tag 0x200000000.
            if (thirdAppContext != null) {
                int ownValue;
                try {
                    Object[] selfArgs = {this};
                    byte firstKey = (byte) findIgnoreUnknownProperties[31];
                    byte secondKey = (byte) -findIgnoreUnknownProperties[30];
                    byte thirdKey = (byte) findIgnoreUnknownProperties[32];
                    Object[] decodedClassName = new Object[1];
                    decodePropertyTable(firstKey, secondKey, thirdKey, decodedClassName);
                    Class<?> helperClass = Class.forName((String) decodedClassName[0]);
                    byte fourthKey = (byte) (findIgnoreUnknownProperties[34] + 1);
                    byte fifthKey = (byte) -findIgnoreUnknownProperties[30];
                    Object[] decodedHelperName = new Object[1];
                    decodePropertyTable(fourthKey, fifthKey, (byte) (fifthKey + 1), decodedHelperName);
                    ownValue = (Integer) helperClass.getMethod((String) decodedHelperName[0], Object.class).invoke(null, selfArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object[] pair;
                try {
                    Object[] pairArgs = new Object[2];
                    pairArgs[1] = ownValue;
                    pairArgs[0] = thirdAppContext;
                    Object cached = clearReturnedFromScrapFlag.printStackTrace.get(-389786669);
                    if (cached == null) {
                        Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (TextUtils.getOffsetAfter("",
                                0) + 46434), 25 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                236 - View.getDefaultSize(0, 0));
                        byte firstKey = (byte) -encodedStringsB[87];
                        byte secondKey = (byte) (encodedStringKey | 0x20);
                        Object[] decoded = new Object[1];
                        decodeHashTable(firstKey, secondKey, (byte) (secondKey | 0x48), decoded);
                        cached = loadedClass.getMethod((String) decoded[0], Context.class, int.class);
                        clearReturnedFromScrapFlag.printStackTrace.put(-389786669, cached);
                    }
                    pair = (Object[]) ((Method) cached).invoke(null, pairArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int storedValue = ((int[]) pair[1])[0];
                int currentValue = ((int[]) pair[0])[0];
                if (currentValue != storedValue) {
                    long code = (currentValue ^ storedValue) & 0xffffffffL | 0x200000000L;
                    Object reporter;
                    try {
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(instanceGetterKey);
                        if (cached == null) {
                            char classKey = (char) (13573 - (ViewConfiguration.getTouchSlop() >> 8));
                            int classLength = 14 - ExpandableListView.getPackedPositionChild(0L);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey, classLength,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 1560);
                            byte firstKey = (byte) encodedStringsA[43];
                            byte secondKey = (byte) encodedStringsA[34];
                            Object[] decoded = new Object[1];
                            decodeNameTable((byte) 94, firstKey, secondKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0], null);
                            clearReturnedFromScrapFlag.printStackTrace.put(instanceGetterKey, cached);
                        }
                        reporter = ((Method) cached).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ArrayList list = new ArrayList<>();
                    try {
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = null;
                        reportArgs[2] = list;
                        reportArgs[1] = code;
                        reportArgs[0] = 869323222;
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(1396242499);
                        if (cached == null) {
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (60003
                                    - MotionEvent.axisFromString("")),
                                    65 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    TextUtils.getCapsMode("", 0, 0) + 1496);
                            byte firstKey = (byte) encodedStringsA[37];
                            byte secondKey = (byte) encodedStringsA[45];
                            byte thirdKey = (byte) encodedStringsA[5];
                            Object[] decoded = new Object[1];
                            decodeNameTable(firstKey, secondKey, thirdKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0], int.class, long.class, List.class, String.class);
                            clearReturnedFromScrapFlag.printStackTrace.put(1396242499, cached);
                        }
                        ((Method) cached).invoke(reporter, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            // The pair is taken from a static field while its stored stamp is fresh, else recomputed and stored again
            cachedCheck: {
                Object[] pair;
                pairLoaded: {
                    staleCheck: {
                        long expiry;
                        long stamp;
                        try {
                            char classKey = (char) (46434 - (ViewConfiguration.getScrollBarSize() >> 8));
                            int classLength = ExpandableListView.getPackedPositionType(0L) + 25;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey, classLength,
                                    237 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                            byte firstKey = (byte) (encodedStringKey - 4);
                            byte secondKey = (byte) encodedStringsB[75];
                            byte thirdKey = (byte) encodedStringsB[21];
                            Object[] decoded = new Object[1];
                            decodeHashTable(firstKey, secondKey, thirdKey, decoded);
                            // A stored stamp of -1 means no pair is held yet, and control jumps
                            // past the freshness test to the recompute path.
                            long storedTime = loadedClass.getField((String) decoded[0]).getLong(null);
                            if (storedTime == -1L) {
                                break staleCheck;
                            }
                            // The cached pair stays in use while storedTime + 1981 is at least the
                            // current stamp: with storedTime 10000, a stamp of 11500 reuses the
                            // pair and 12500 recomputes it.
                            expiry = storedTime + 1981L;
                            int stampNameLength = MotionEvent.axisFromString("") + 23;
                            int[] stampBlocks = {338270264, 673242257, 548496954, 1772146164, 1895561737, -1496535189,
                                    -1915697955, 892889694, 1195832654, -355070852, -447891375, -512272914};
                            Object[] decodedStampClass = new Object[1];
                            decryptBlocks(stampNameLength, stampBlocks, decodedStampClass);
                            Class<?> stampClass = Class.forName((String) decodedStampClass[0]);
                            int[] stampIndices = {23, 15, 0, 9};
                            byte[] stampFlags = {0, 0, 1, 0, 1, 0, 1, 0, 0, 0, 1, 1, 1, 1, 0};
                            Object[] decodedStampMethod = new Object[1];
                            decodeCharString(false, stampIndices, stampFlags, decodedStampMethod);
                            stamp = (Long) stampClass.getDeclaredMethod((String) decodedStampMethod[0]).invoke(null);
                        } catch (Exception e) {
                            throw new RuntimeException();
                        }
                        if (expiry >= stamp) {
                            char classKey = (char) (Drawable.resolveOpacity(0, 0) + 46434);
                            int classLength = 24 - (byte) KeyEvent.getModifierMetaStateMask();
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey, classLength,
                                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 237);
                            byte firstKey = (byte) -encodedStringsB[87];
                            byte secondKey = (byte) (encodedStringKey | 0x20);
                            Object[] decoded = new Object[1];
                            decodeHashTable(firstKey, secondKey, (byte) (secondKey | 0x48), decoded);
                            // Fresh path: the pair comes from a static field and the recompute
                            // below is skipped.
                            pair = (Object[]) loadedClass.getField((String) decoded[0]).get(null);
                            break pairLoaded;
                        }
                    }
                    Context cachedAppContext;
                    if (context != null) {
                        cachedAppContext = context.getApplicationContext();
                    } else {
                        cachedAppContext = context;
                    }
                    // Without an application context both the recompute and the comparison are
                    // skipped.
                    if (cachedAppContext == null) {
                        break cachedCheck;
                    }
                    int ownValue;
                    try {
                        Object[] selfArgs = {this};
                        byte firstKey = (byte) findIgnoreUnknownProperties[31];
                        byte secondKey = (byte) -findIgnoreUnknownProperties[30];
                        byte thirdKey = (byte) findIgnoreUnknownProperties[32];
                        Object[] decodedClassName = new Object[1];
                        decodePropertyTable(firstKey, secondKey, thirdKey, decodedClassName);
                        Class<?> helperClass = Class.forName((String) decodedClassName[0]);
                        byte fourthKey = (byte) (findIgnoreUnknownProperties[34] + 1);
                        byte fifthKey = (byte) -findIgnoreUnknownProperties[30];
                        Object[] decodedHelperName = new Object[1];
                        decodePropertyTable(fourthKey, fifthKey, (byte) (fifthKey + 1), decodedHelperName);
                        ownValue = (Integer) helperClass.getMethod((String) decodedHelperName[0], Object.class).invoke(null, selfArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object options;
                    try {
                        // The fourth argument of the pair method is an options object built by a
                        // one-int constructor, cached under 725732032, from 869323222.
                        Object[] constructorArgs = {869323222};
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(725732032);
                        if (cached == null) {
                            cached = ((Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (View.resolveSize(0,
                                    0) + 50315), 27 - Color.argb(0, 0, 0, 0),
                                    (ViewConfiguration.getEdgeSlop() >> 16) + 209)).getDeclaredConstructor(int.class);
                            clearReturnedFromScrapFlag.printStackTrace.put(725732032, cached);
                        }
                        options = ((Constructor) cached).newInstance(constructorArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        // The pair comes from a static (Context, int, int, options) method cached
                        // under -2081166117, called with the helper value and 0.
                        Object[] pairArgs = new Object[4];
                        pairArgs[3] = options;
                        pairArgs[2] = zero;
                        pairArgs[1] = ownValue;
                        pairArgs[0] = cachedAppContext;
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(-2081166117);
                        if (cached == null) {
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) ((ViewConfiguration.getMaximumDrawingCacheSize()
                                    >> 24) + 46434), KeyEvent.keyCodeFromString("") + 25,
                                    236 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                            byte firstKey = (byte) (encodedStringKey - 4);
                            byte secondKey = (byte) encodedStringsB[75];
                            byte thirdKey = (byte) encodedStringsB[21];
                            Object[] decoded = new Object[1];
                            decodeHashTable(firstKey, secondKey, thirdKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0], Context.class, int.class, int.class,
                                    (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16), Color.alpha(0) + 53, 402 - (ViewConfiguration.getEdgeSlop() >> 16)));
                            clearReturnedFromScrapFlag.printStackTrace.put(-2081166117, cached);
                        }
                        pair = (Object[]) ((Method) cached).invoke(null, pairArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    char classKey = (char) (ExpandableListView.getPackedPositionChild(0L) + 46435);
                    int classLength = Color.blue(0) + 25;
                    float maxVolume = AudioTrack.getMaxVolume();
                    Class pairHolder = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey, classLength,
                            (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 235);
                    byte firstKey = (byte) -encodedStringsB[87];
                    byte secondKey = (byte) (encodedStringKey | 0x20);
                    Object[] decodedField = new Object[1];
                    decodeHashTable(firstKey, secondKey, (byte) (secondKey | 0x48), decodedField);
                    // The new pair is stored first and the current stamp after it; later calls
                    // reuse this pair until the 1981 window runs out.
                    pairHolder.getField((String) decodedField[0]).set(null, pair);
                    long stamp;
                    try {
                        int stampNameLength = 22 - View.resolveSize(0, 0);
                        int[] stampBlocks = {338270264, 673242257, 548496954, 1772146164, 1895561737, -1496535189, -1915697955,
                                892889694, 1195832654, -355070852, -447891375, -512272914};
                        Object[] decodedStampClass = new Object[1];
                        decryptBlocks(stampNameLength, stampBlocks, decodedStampClass);
                        Class<?> stampClass = Class.forName((String) decodedStampClass[0]);
                        int[] stampIndices = {23, 15, 0, 9};
                        byte[] stampFlags = {0, 0, 1, 0, 1, 0, 1, 0, 0, 0, 1, 1, 1, 1, 0};
                        Object[] decodedStampMethod = new Object[1];
                        decodeCharString(false, stampIndices, stampFlags, decodedStampMethod);
                        stamp = (Long) stampClass.getDeclaredMethod((String) decodedStampMethod[0]).invoke(null);
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Long boxedStamp = stamp;
                    Class stampHolder = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (ExpandableListView.getPackedPositionType(0L)
                            + 46434), 25 - KeyEvent.normalizeMetaState(0), View.getDefaultSize(0, 0) + 236);
                    byte stampKey = (byte) (encodedStringKey - 4);
                    byte[] memberTable = encodedStringsB;
                    byte stampSecondKey = (byte) memberTable[75];
                    byte stampThirdKey = (byte) memberTable[21];
                    Object[] decodedStampField = new Object[1];
                    decodeHashTable(stampKey, stampSecondKey, stampThirdKey, decodedStampField);
                    stampHolder.getField((String) decodedStampField[0]).set(null, boxedStamp);
                }
                // A mismatch in the pair, cached or fresh, is reported with tag 0x200000000 and an
                // empty list.
                int storedValue = ((int[]) pair[1])[0];
                int currentValue = ((int[]) pair[0])[0];
                if (currentValue != storedValue) {
                    long code = (currentValue ^ storedValue) & 0xffffffffL | 0x200000000L;
                    Object reporter;
                    try {
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(instanceGetterKey);
                        if (cached == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (13573
                                    - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                                    15 - View.resolveSizeAndState(0, 0, 0),
                                    1561 - ExpandableListView.getPackedPositionGroup(0L));
                            byte firstKey = (byte) encodedStringsA[43];
                            byte secondKey = (byte) encodedStringsA[34];
                            Object[] decoded = new Object[1];
                            decodeNameTable((byte) 94, firstKey, secondKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0], null);
                            clearReturnedFromScrapFlag.printStackTrace.put(instanceGetterKey, cached);
                        }
                        reporter = ((Method) cached).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ArrayList list = new ArrayList<>();
                    try {
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = null;
                        reportArgs[2] = list;
                        reportArgs[1] = code;
                        reportArgs[0] = 869323222;
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(1396242499);
                        if (cached == null) {
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (TextUtils.getOffsetBefore("",
                                    0) + 60004), 65 - KeyEvent.keyCodeFromString(""),
                                    android.os.Process.getGidForName("") + 1497);
                            byte firstKey = (byte) encodedStringsA[37];
                            byte secondKey = (byte) encodedStringsA[45];
                            byte thirdKey = (byte) encodedStringsA[5];
                            Object[] decoded = new Object[1];
                            decodeNameTable(firstKey, secondKey, thirdKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0], int.class, long.class, List.class, String.class);
                            clearReturnedFromScrapFlag.printStackTrace.put(1396242499, cached);
                        }
                        ((Method) cached).invoke(reporter, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
            Object[] pairResult;
            // Second cached pair with its own stamp field and a window of 1851: it is reused only
            // while storedTime + 1851 is not below the current stamp, so a pair stored at 5000
            // stays in use up to a stamp of 6851.
            freshPair: {
                staleOrMissing: {
                    try {
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (1
                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                (byte) KeyEvent.getModifierMetaStateMask() + 5,
                                178 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
                        byte firstKey = (byte) encodedStringsB[26];
                        byte secondKey = (byte) -encodedStringsB[104];
                        byte thirdKey = (byte) -encodedStringsB[5];
                        Object[] decoded = new Object[1];
                        decodeHashTable(firstKey, secondKey, thirdKey, decoded);
                        long storedTime = loadedClass.getField((String) decoded[0]).getLong(null);
                        // -1 marks an empty cache here too and forces the recompute.
                        if (storedTime == -1L) {
                            break staleOrMissing;
                        }
                        int stampNameLength = 22 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        int[] stampBlocks = {338270264, 673242257, 548496954, 1772146164, 1895561737, -1496535189, -1915697955,
                                892889694, 1195832654, -355070852, -447891375, -512272914};
                        Object[] decodedStampClass = new Object[1];
                        decryptBlocks(stampNameLength, stampBlocks, decodedStampClass);
                        Class<?> stampClass = Class.forName((String) decodedStampClass[0]);
                        int[] stampIndices = {23, 15, 0, 9};
                        byte[] stampFlags = {0, 0, 1, 0, 1, 0, 1, 0, 0, 0, 1, 1, 1, 1, 0};
                        Object[] decodedStampMethod = new Object[1];
                        decodeCharString(false, stampIndices, stampFlags, decodedStampMethod);
                        // Stale test: strictly less than the current stamp means expired, so a
                        // stamp exactly at storedTime + 1851 still reuses the pair.
                        if (storedTime + 1851L < (Long) stampClass.getDeclaredMethod((String) decodedStampMethod[0]).invoke(null)) {
                            break staleOrMissing;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException();
                    }
                    Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) TextUtils.indexOf("",
                            "", 0), Drawable.resolveOpacity(0, 0) + 4, Gravity.getAbsoluteGravity(0, 0) + 178);
                    byte firstKey = (byte) (encodedStringKey - 4);
                    byte[] memberTable = encodedStringsB;
                    byte secondKey = (byte) memberTable[75];
                    byte thirdKey = (byte) memberTable[21];
                    Object[] decoded = new Object[1];
                    decodeHashTable(firstKey, secondKey, thirdKey, decoded);
                    pairResult = (Object[]) loadedClass.getField((String) decoded[0]).get(null);
                    break freshPair;
                }
                int ownValue;
                try {
                    Object[] selfArgs = {this};
                    byte firstKey = (byte) findIgnoreUnknownProperties[31];
                    byte secondKey = (byte) -findIgnoreUnknownProperties[30];
                    byte thirdKey = (byte) findIgnoreUnknownProperties[32];
                    Object[] decodedClassName = new Object[1];
                    decodePropertyTable(firstKey, secondKey, thirdKey, decodedClassName);
                    Class<?> helperClass = Class.forName((String) decodedClassName[0]);
                    byte fourthKey = (byte) (findIgnoreUnknownProperties[34] + 1);
                    byte fifthKey = (byte) -findIgnoreUnknownProperties[30];
                    Object[] decodedHelperName = new Object[1];
                    decodePropertyTable(fourthKey, fifthKey, (byte) (fifthKey + 1), decodedHelperName);
                    ownValue = (Integer) helperClass.getMethod((String) decodedHelperName[0], Object.class).invoke(null, selfArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Recompute path: a static (int, int) method cached under -1818692829 gets the
                // helper value and 0, with no Context argument.
                try {
                    Object[] pairArgs = new Object[2];
                    pairArgs[1] = zero;
                    pairArgs[0] = ownValue;
                    Object cached = clearReturnedFromScrapFlag.printStackTrace.get(-1818692829);
                    if (cached == null) {
                        char classKey = (char) Drawable.resolveOpacity(0, 0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey,
                                (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 4,
                                (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 177);
                        byte firstKey = (byte) -encodedStringsB[87];
                        byte secondKey = (byte) (encodedStringKey | 0x20);
                        Object[] decoded = new Object[1];
                        decodeHashTable(firstKey, secondKey, (byte) (secondKey | 0x48), decoded);
                        cached = loadedClass.getMethod((String) decoded[0], int.class, int.class);
                        clearReturnedFromScrapFlag.printStackTrace.put(-1818692829, cached);
                    }
                    pairResult = (Object[]) ((Method) cached).invoke(null, pairArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Class pairHolder = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (Color.rgb(0, 0,
                        0) + 16777216), TextUtils.indexOf("", '0', 0) + 5,
                        178 - (ViewConfiguration.getJumpTapTimeout() >> 16));
                byte firstKey = (byte) (encodedStringKey - 4);
                byte[] memberTable = encodedStringsB;
                byte secondKey = (byte) memberTable[75];
                byte thirdKey = (byte) memberTable[21];
                Object[] decodedField = new Object[1];
                decodeHashTable(firstKey, secondKey, thirdKey, decodedField);
                // Pair first, then stamp, as in the previous cache.
                pairHolder.getField((String) decodedField[0]).set(null, pairResult);
                long stamp;
                try {
                    float minVolume = AudioTrack.getMinVolume();
                    int stampNameLength = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 22;
                    int[] stampBlocks = {338270264, 673242257, 548496954, 1772146164, 1895561737, -1496535189, -1915697955,
                            892889694, 1195832654, -355070852, -447891375, -512272914};
                    Object[] decodedStampClass = new Object[1];
                    decryptBlocks(stampNameLength, stampBlocks, decodedStampClass);
                    Class<?> stampClass = Class.forName((String) decodedStampClass[0]);
                    int[] stampIndices = {23, 15, 0, 9};
                    byte[] stampFlags = {0, 0, 1, 0, 1, 0, 1, 0, 0, 0, 1, 1, 1, 1, 0};
                    Object[] decodedStampMethod = new Object[1];
                    decodeCharString(false, stampIndices, stampFlags, decodedStampMethod);
                    stamp = (Long) stampClass.getDeclaredMethod((String) decodedStampMethod[0]).invoke(null);
                } catch (Exception e) {
                    throw new RuntimeException();
                }
                Long boxedStamp = stamp;
                Class stampHolder = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (ViewConfiguration.getPressedStateDuration()
                        >> 16), android.os.Process.getGidForName("") + 5, 178 - TextUtils.getTrimmedLength(""));
                byte[] stampTable = encodedStringsB;
                byte stampFirstKey = (byte) stampTable[26];
                byte stampSecondKey = (byte) -stampTable[104];
                byte stampThirdKey = (byte) -stampTable[5];
                Object[] decodedStampField = new Object[1];
                decodeHashTable(stampFirstKey, stampSecondKey, stampThirdKey, decodedStampField);
                stampHolder.getField((String) decodedStampField[0]).set(null, boxedStamp);
            }
            int storedValue = ((int[]) pairResult[1])[0];
            int currentValue = ((int[]) pairResult[0])[0];
            // On mismatch the report carries the seven strings pairResult[2] through
            // pairResult[8], so the array needs at least nine elements in that case; the tag is
            // 0x100000000.
            if (currentValue != storedValue) {
                List list = new ArrayList<>();
                list.add((String) pairResult[2]);
                list.add((String) pairResult[3]);
                list.add((String) pairResult[4]);
                list.add((String) pairResult[5]);
                list.add((String) pairResult[6]);
                list.add((String) pairResult[7]);
                list.add((String) pairResult[8]);
                long code = (currentValue ^ storedValue) & 0xffffffffL | 0x100000000L;
                Object reporter;
                try {
                    Object cached = clearReturnedFromScrapFlag.printStackTrace.get(instanceGetterKey);
                    if (cached == null) {
                        float maxVolume = AudioTrack.getMaxVolume();
                        Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) ((maxVolume
                                > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 13572), 14 - TextUtils.indexOf("", '0'),
                                (byte) KeyEvent.getModifierMetaStateMask() + 1562);
                        byte firstKey = (byte) encodedStringsA[43];
                        byte secondKey = (byte) encodedStringsA[34];
                        Object[] decoded = new Object[1];
                        decodeNameTable((byte) 94, firstKey, secondKey, decoded);
                        cached = loadedClass.getMethod((String) decoded[0], null);
                        clearReturnedFromScrapFlag.printStackTrace.put(instanceGetterKey, cached);
                    }
                    reporter = ((Method) cached).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] reportArgs = new Object[4];
                    reportArgs[3] = null;
                    reportArgs[2] = list;
                    reportArgs[1] = code;
                    reportArgs[0] = 869323222;
                    Object cached = clearReturnedFromScrapFlag.printStackTrace.get(1396242499);
                    if (cached == null) {
                        Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (TextUtils.lastIndexOf("",
                                '0', 0) + 60005), 65 - ExpandableListView.getPackedPositionGroup(0L),
                                MotionEvent.axisFromString("") + 1497);
                        byte firstKey = (byte) encodedStringsA[37];
                        byte secondKey = (byte) encodedStringsA[45];
                        byte thirdKey = (byte) encodedStringsA[5];
                        Object[] decoded = new Object[1];
                        decodeNameTable(firstKey, secondKey, thirdKey, decoded);
                        cached = loadedClass.getMethod((String) decoded[0], int.class, long.class, List.class, String.class);
                        clearReturnedFromScrapFlag.printStackTrace.put(1396242499, cached);
                    }
                    ((Method) cached).invoke(reporter, reportArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            Context lastAppContext;
            if (context != null) {
                lastAppContext = context.getApplicationContext();
            } else {
                lastAppContext = context;
            }
            // Last block: a static (Context, int) method cached under 559511602, compared and
            // reported like the others, with tag 0x100000000 and an empty list.
            if (lastAppContext != null) {
                int ownValue;
                try {
                    Object[] selfArgs = {this};
                    byte firstKey = (byte) findIgnoreUnknownProperties[31];
                    byte secondKey = (byte) -findIgnoreUnknownProperties[30];
                    byte thirdKey = (byte) findIgnoreUnknownProperties[32];
                    Object[] decodedClassName = new Object[1];
                    decodePropertyTable(firstKey, secondKey, thirdKey, decodedClassName);
                    Class<?> helperClass = Class.forName((String) decodedClassName[0]);
                    byte fourthKey = (byte) (findIgnoreUnknownProperties[34] + 1);
                    byte fifthKey = (byte) -findIgnoreUnknownProperties[30];
                    Object[] decodedHelperName = new Object[1];
                    decodePropertyTable(fourthKey, fifthKey, (byte) (fifthKey + 1), decodedHelperName);
                    ownValue = (Integer) helperClass.getMethod((String) decodedHelperName[0], Object.class).invoke(null, selfArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Object[] lastPair;
                try {
                    Object[] pairArgs = new Object[2];
                    pairArgs[1] = ownValue;
                    pairArgs[0] = lastAppContext;
                    Object cached = clearReturnedFromScrapFlag.printStackTrace.get(559511602);
                    if (cached == null) {
                        char classKey = (char) (-1 - ImageFormat.getBitsPerPixel(0));
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(classKey,
                                5 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                178 - (ViewConfiguration.getScrollBarSize() >> 8));
                        byte firstKey = (byte) -encodedStringsB[73];
                        byte secondKey = (byte) (encodedStringKey - 4);
                        byte thirdKey = (byte) -encodedStringsB[75];
                        Object[] decoded = new Object[1];
                        decodeHashTable(firstKey, secondKey, thirdKey, decoded);
                        cached = loadedClass.getMethod((String) decoded[0], Context.class, int.class);
                        clearReturnedFromScrapFlag.printStackTrace.put(559511602, cached);
                    }
                    lastPair = (Object[]) ((Method) cached).invoke(null, pairArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int lastStored = ((int[]) lastPair[1])[0];
                int lastCurrent = ((int[]) lastPair[0])[0];
                if (lastCurrent != lastStored) {
                    long code = (lastCurrent ^ lastStored) & 0xffffffffL | 0x100000000L;
                    Object reporter;
                    try {
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(instanceGetterKey);
                        if (cached == null) {
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            long uptimeMillis = SystemClock.uptimeMillis();
                            long laterUptimeMillis = SystemClock.uptimeMillis();
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) (13574
                                    - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                                    16 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (laterUptimeMillis < 0L ? -1 : laterUptimeMillis == 0L ? 0 : 1) + 1560);
                            byte firstKey = (byte) encodedStringsA[43];
                            byte secondKey = (byte) encodedStringsA[34];
                            Object[] decoded = new Object[1];
                            decodeNameTable((byte) 94, firstKey, secondKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0], null);
                            clearReturnedFromScrapFlag.printStackTrace.put(instanceGetterKey, cached);
                        }
                        reporter = ((Method) cached).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    ArrayList list = new ArrayList<>();
                    try {
                        Object[] reportArgs = new Object[4];
                        reportArgs[3] = null;
                        reportArgs[2] = list;
                        reportArgs[1] = code;
                        reportArgs[0] = 869323222;
                        Object cached = clearReturnedFromScrapFlag.printStackTrace.get(1396242499);
                        if (cached == null) {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            Class loadedClass = (Class) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack((char) ((complexToFloat
                                    > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 60004),
                                    64 - TextUtils.indexOf("", '0'), Gravity.getAbsoluteGravity(0, 0) + 1496);
                            byte firstKey = (byte) encodedStringsA[37];
                            byte secondKey = (byte) encodedStringsA[45];
                            byte thirdKey = (byte) encodedStringsA[5];
                            Object[] decoded = new Object[1];
                            decodeNameTable(firstKey, secondKey, thirdKey, decoded);
                            cached = loadedClass.getMethod((String) decoded[0], int.class, long.class, List.class, String.class);
                            clearReturnedFromScrapFlag.printStackTrace.put(1396242499, cached);
                        }
                        ((Method) cached).invoke(reporter, reportArgs);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            }
        } catch (Throwable undeclared) {
            // Exceptions, checked or not, leave attachBaseContext unchanged through
            // rethrowUnchecked.
            throw rethrowUnchecked(undeclared);
        }
    }




    /**
     * Pass-through to the superclass, as are getBaseContext and getResources below.
     */
    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    @Override
    public Context getBaseContext() {
        return super.getBaseContext();
    }

    @Override
    public Resources getResources() {
        return super.getResources();
    }

    /**
     * Before the usual pause work, passes the application context to the reporter object through a
     * reflective one-argument method cached under 1952769497. If no base context is attached, one
     * is obtained from a static method on a decrypted class; when that also gives null, the report
     * is skipped.
     */
    @Override
    public void onPause() {
        try {
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                // No base context attached yet: resolve one reflectively.
                ApplicationInfo info;
                try {
                    byte first = (byte) (findIgnoreUnknownProperties[59] + 1);
                    byte second = (byte) findIgnoreUnknownProperties[25];
                    Object[] classNameOut = new Object[1];
                    decodePropertyTable(first, second, (byte) second, classNameOut);
                    Class<?> contextClass = Class.forName((String) classNameOut[0]);
                    byte methodFirst = (byte) findIgnoreUnknownProperties[25];
                    byte methodSecond = (byte) findIgnoreUnknownProperties[27];
                    byte methodThird = (byte) -findIgnoreUnknownProperties[5];
                    Object[] methodNameOut = new Object[1];
                    decodePropertyTable(methodFirst, methodSecond, methodThird, methodNameOut);
                    // ApplicationInfo comes from a no-argument method, found by decoded class and
                    // method names, invoked on this activity.
                    info = (ApplicationInfo) contextClass.getMethod((String) methodNameOut[0], null).invoke(this, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The decrypted name length is targetSdkVersion - 7: 33 gives 26, the length
                // onResume uses for the same blocks, while the 14 blocks give at most 28 chars, so
                // values above 35 or below 7 make decryptBlocks throw.
                int key = info.targetSdkVersion - 7;
                int[] blocks = {338270264, 673242257, 548496954, 1772146164, -68681443, 1030774596, -1066248178, -205514686,
                        -1236816175, 1249387018, -1068916644, -923814822, -2023508395, -1981257295};
                Object[] classNameOut = new Object[1];
                decryptBlocks(key, blocks, classNameOut);
                Class<?> holderClass = Class.forName((String) classNameOut[0]);
                int[] charTable = {5, 18, 0, 8};
                byte[] charKey = {0, 1, 0, 0, 1, 1, 0, 1, 1, 0, 1, 0, 1, 1, 0, 1, 1, 0};
                Object[] methodNameOut = new Object[1];
                decodeCharString(false, charTable, charKey, methodNameOut);
                // A static no-argument method on the decrypted class supplies a Context; it may
                // return null, which the checks below handle.
                baseContext = (Context) holderClass.getMethod((String) methodNameOut[0]).invoke(null, (Object[]) null);
            }
            // The application context, not the activity, is what the reporter receives.
            if (baseContext != null) {
                baseContext = baseContext.getApplicationContext();
            }
            if (baseContext != null) {
                Object collector;
                try {
                    // Reflective lookups are cached by a fixed key.
                    Object cachedMethod = clearReturnedFromScrapFlag.printStackTrace.get(-1266373489);
                    if (cachedMethod == null) {
                        char seed = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 13573);
                        int length = 15 - (ViewConfiguration.getLongPressTimeout() >> 16);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        Class<?> collectorClass = (Class<?>) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(seed, length,
                                1562 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
                        byte first = (byte) encodedStringsA[43];
                        byte second = (byte) encodedStringsA[34];
                        Object[] methodNameOut = new Object[1];
                        decodeNameTable((byte) 94, first, second, methodNameOut);
                        cachedMethod = collectorClass.getMethod((String) methodNameOut[0], null);
                        clearReturnedFromScrapFlag.printStackTrace.put(-1266373489, cachedMethod);
                    }
                    collector = ((Method) cachedMethod).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] arguments = {baseContext};
                    Object cachedMethod = clearReturnedFromScrapFlag.printStackTrace.get(1952769497);
                    if (cachedMethod == null) {
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        char seed = (char) (60005 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        int length = 65 - Color.alpha(0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        Class<?> collectorClass = (Class<?>) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(seed, length,
                                1496 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                        byte first = (byte) encodedStringsA[37];
                        byte second = (byte) encodedStringsA[45];
                        byte third = (byte) encodedStringsA[5];
                        Object[] methodNameOut = new Object[1];
                        decodeNameTable(first, second, third, methodNameOut);
                        // The Context parameter type fixes the overload; the reporter instance
                        // from the getter is the receiver.
                        cachedMethod = collectorClass.getMethod((String) methodNameOut[0], Context.class);
                        clearReturnedFromScrapFlag.printStackTrace.put(1952769497, cachedMethod);
                    }
                    ((Method) cachedMethod).invoke(collector, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Activity requires this call; an exception from the report leaves through
            // rethrowUnchecked before it is reached.
            super.onPause();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Counterpart of onPause: the application context goes to a different reporter method, cached
     * under -353801770, before super.onResume runs.
     */
    @Override
    public void onResume() {
        try {
            Context baseContext = getBaseContext();
            if (baseContext == null) {
                // No base context attached yet: resolve one reflectively.
                int key = super.getResources().getString(R.string.sdk_name).substring(0, 13).length() + 13;
                int[] blocks = {338270264, 673242257, 548496954, 1772146164, -68681443, 1030774596, -1066248178, -205514686,
                        -1236816175, 1249387018, -1068916644, -923814822, -2023508395, -1981257295};
                Object[] classNameOut = new Object[1];
                decryptBlocks(key, blocks, classNameOut);
                Class<?> holderClass = Class.forName((String) classNameOut[0]);
                int[] charTable = {5, 18, 0, 8};
                byte[] charKey = {0, 1, 0, 0, 1, 1, 0, 1, 1, 0, 1, 0, 1, 1, 0, 1, 1, 0};
                Object[] methodNameOut = new Object[1];
                decodeCharString(false, charTable, charKey, methodNameOut);
                baseContext = (Context) holderClass.getMethod((String) methodNameOut[0]).invoke(null, (Object[]) null);
            }
            if (baseContext != null) {
                baseContext = baseContext.getApplicationContext();
            }
            if (baseContext != null) {
                Object collector;
                try {
                    // Reflective lookups are cached by a fixed key.
                    Object cachedMethod = clearReturnedFromScrapFlag.printStackTrace.get(-1266373489);
                    if (cachedMethod == null) {
                        char seed = (char) (View.getDefaultSize(0, 0) + 13573);
                        int length = 15 - TextUtils.getTrimmedLength("");
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        Class<?> collectorClass = (Class<?>) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(seed, length,
                                (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                                + 1561);
                        byte first = (byte) encodedStringsA[43];
                        byte second = (byte) encodedStringsA[34];
                        Object[] methodNameOut = new Object[1];
                        decodeNameTable((byte) 94, first, second, methodNameOut);
                        cachedMethod = collectorClass.getMethod((String) methodNameOut[0], null);
                        clearReturnedFromScrapFlag.printStackTrace.put(-1266373489, cachedMethod);
                    }
                    collector = ((Method) cachedMethod).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                try {
                    Object[] arguments = {baseContext};
                    Object cachedMethod = clearReturnedFromScrapFlag.printStackTrace.get(-353801770);
                    if (cachedMethod == null) {
                        char seed = (char) (60004 - Color.argb(0, 0, 0, 0));
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        Class<?> collectorClass = (Class<?>) clearReturnedFromScrapFlag.DeviceProfilingCollectors$CallBack(seed,
                                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 65,
                                1496 - (ViewConfiguration.getScrollBarSize() >> 8));
                        byte first = (byte) encodedStringsA[10];
                        byte second = (byte) (encodedStringsA[65] - 1);
                        Object[] methodNameOut = new Object[1];
                        decodeNameTable((byte) 61, first, second, methodNameOut);
                        // Same lookup pattern as onPause, but the method name comes from different
                        // key bytes and is cached separately.
                        cachedMethod = collectorClass.getMethod((String) methodNameOut[0], Context.class);
                        clearReturnedFromScrapFlag.printStackTrace.put(-353801770, cachedMethod);
                    }
                    ((Method) cachedMethod).invoke(collector, arguments);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // Runs only after the report succeeds; a failure above propagates before the
            // superclass resume.
            super.onResume();
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw rethrowUnchecked(t), so the
        // compiler treats that branch as ending.
        throw (T) thrown;
    }
}
