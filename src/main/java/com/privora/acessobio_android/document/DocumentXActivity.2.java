package com.privora.acessobio_android.document;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.Image;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.core.ImageProxy;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import com.privora.acessobio_android.R;
import com.privora.acessobio_android.activities.CameraXBaseActivity;
import com.privora.acessobio_android.exceptions.UnicoCheckException;
import compat.ContextHelper;
import io.unico.sdk.capture.CaptureResult;
import io.unico.sdk.capture.DecodeCursor;
import io.unico.sdk.capture.DynamicLoader;
import io.unico.sdk.capture.ImageUtils;
import io.unico.sdk.capture.MaskSettings;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutionException;

public class DocumentXActivity extends CameraXBaseActivity {

    public static final byte[] encodedTable;
    private static int seedPrimary;
    private static int seedSecondary;
    private static int counterA;
    private static int counterB;
    private static char keyOne;
    private static char keyTwo;
    private static char keyThree;
    private static char keyFour;

    private TextView statusText;
    private ImageView maskImage;

    private RelativeLayout takePictureLayout;
    private boolean captureRequested;
    private ImageProxy latestFrame;
    private MaskSettings maskSettings = new MaskSettings();
    private boolean previewConfigured = false;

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
            DecodeCursor cursor = new DecodeCursor();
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
                    args3[1] = right1 + startIndex2 ^ (right2 << 4) + key1;
                    args3[0] = (int) left1;
                    try {
                        Object cachedMethod = DynamicLoader.methodCache.get(-371906322);
                        if (cachedMethod == null) {
                            Class roundClass = (Class) DynamicLoader.loadClass(708 - ImageFormat.getBitsPerPixel(0),
                                    (char) (15704 - View.MeasureSpec.getSize(0)),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 53);
                            byte b = (byte) 1;
                            byte b1 = (byte) -b;
                            Object[] nameOut = new Object[1];
                            decodeMethodName(b, b1, (byte) (b1 + 1), nameOut);
                            cachedMethod = roundClass.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                            DynamicLoader.methodCache.put(-371906322, cachedMethod);
                        }
                        block[1] = (Character) ((Method) cachedMethod).invoke(null
                                , args3);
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
                            decodeMethodName(b, b1, (byte) (b1 + 1), nameOut);
                            cachedMethod2 = roundClass2.getMethod((String) nameOut[0], int.class, int.class, int.class, int.class);
                            DynamicLoader.methodCache.put(-371906322, cachedMethod2);
                        }
                        block[0] = (Character) ((Method) cachedMethod2).invoke(null, args2);
                        startIndex2 -= delta;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                decoded[cursor.position] = block[0];
                decoded[cursor.position + 1] = block[1];
                // Advances the cursor to the next pair
                try {
                    Object cachedMethod3 = DynamicLoader.methodCache.get(-420896375);
                    if (cachedMethod3 == null) {
                        Class cursorClass = (Class) DynamicLoader.loadClass(2553 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) (64268 - (ViewConfiguration.getScrollFriction() > 0.0f ? 1 : ViewConfiguration.getScrollFriction() == 0.0f ? 0 : -1)),
                                ImageFormat.getBitsPerPixel(0) + 29);
                        byte b = (byte) 0;
                        byte b1 = (byte) (b - 1);
                        Object[] nameOut = new Object[1];
                        decodeMethodName(b, b1, (byte) (b1 + 1), nameOut);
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
            throw rethrowUnchecked(th4);
        }
    }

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

    private void applyStatus(int status) {
        try {
            counterA = (counterB + 7) % 128;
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
            dispatchAction(hostArgs, 95047375, -95047373, resolvedStatus);
            refreshState();
            counterA = (counterB + 57) % 128;
        } catch (Throwable th2) {
            throw rethrowUnchecked(th2);
        }
    }

    private void setupCamera() {
        counterB = (counterA + 49) % 128;
        configurePreview(720.0F, 1280.0F);
        previewView = (PreviewView) findViewById(R.id.previewView);
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            counterB = (counterA + 93) % 128;
            try {
                bindCameraUseCases(cameraProviderFuture.get(), false);
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
                return;
            }
            counterA = (counterB + 81) % 128;
        }, ContextHelper.getMainExecutor(this));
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

    private void bindViews() {
        counterB = (counterA + 115) % 128;
        statusText = (TextView) findViewById(R.id.tv_status_document);
        maskImage = (ImageView) findViewById(R.id.iv_mask);
        takePictureLayout = (RelativeLayout) findViewById(R.id.take_picture_document);
        counterB = (counterA + 99) % 128;
    }

    private void setupCaptureButton() {
        counterA = (counterB + 23) % 128;
        takePictureLayout.setOnClickListener(view -> {
            int i = counterA + 93;
            int i2 = i % 128;
            counterB = i2;
            int i3 = i % 2;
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

    private void processCapturedImage() {
        try {
            Image capturedImage = latestFrame.getImage();
            int i = 31;
            if (capturedImage != null) {
                int rotationDegrees = latestFrame.getImageInfo().getRotationDegrees();
                String path = ImageUtils.toEncodedString(ImageUtils.convertImage(capturedImage, rotationDegrees,
                        false, this), false);
                finish();
                resultListener.onResult(new CaptureResult(path));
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
                dispatchAction(hostArgs, 1935917190, -1935917190, resolvedStatus);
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

    private void configurePreview(float width, float height) {
        if (!previewConfigured) {
            int portrait;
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
            previewConfigured = true;
        }
    }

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
        if (resId != 0) {
            counter += 49;
            counterB = counter % 128;
            this.maskImage.setImageDrawable(loadTintedDrawable(resId, maskSettings.getTintColor()));
            counterA = (counterB + 119) % 128;
        }
    }

    @Override
    public void setAnalizy(ImageProxy imageProxy) {
        latestFrame = imageProxy;
        if (captureRequested) {
            counterB = (counterA + 59) % 128;
            captureRequested = false;
            processCapturedImage();
        }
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
}
