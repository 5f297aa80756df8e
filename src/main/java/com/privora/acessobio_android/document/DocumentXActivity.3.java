package com.privora.acessobio_android.document;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.core.ImageProxy;

import com.privora.acessobio_android.R;
import com.privora.acessobio_android.activities.CameraXBaseActivity;
import io.unico.sdk.capture.CameraBioManager;
import io.unico.sdk.capture.CaptureTheme;
import io.unico.sdk.capture.CaptureTimer;
import io.unico.sdk.capture.TimeoutTimer;

import util.ContextDrawables;
import util.DrawableTint;

public class DocumentXActivity extends CameraXBaseActivity {
    public static final byte[] encodedBytes;
    public static final int ModelResource;
    // Flow-state counters updated on every call
    private static int stateCounter;
    private static int stateIndex;
    private static char keyChar;
    private ImageProxy imageProxy;
    private ImageView imageView;
    private TextView textView;
    private long timeoutSeconds;
    private CaptureTimer timeoutTimer;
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
            if ((documentXActivity.theme.getTextColor() != 0 ? 38 : 97) == 38) {
                stateIndex = (stateCounter + 73) % 128;
                int textColor = documentXActivity.theme.getTextColor();
                documentXActivity.textView.setTextColor(textColor);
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
                    Drawable drawable = DrawableTint.wrap(ContextDrawables.getDrawable(documentXActivity,
                            R.drawable.circle_white));
                    DrawableTint.setTint(drawable, buttonColor);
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
                    Drawable drawable2 = DrawableTint.wrap(ContextDrawables.getDrawable(documentXActivity,
                            R.drawable.circle_white));
                    DrawableTint.setTint(drawable2, buttonColor);
                    relativeLayout2.setBackground(drawable2);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th2) {
                        throw th2;
                    }
                }
            }
            if (documentXActivity.theme.getSecondaryIconColor() != 0) {
                ImageView iconView = (ImageView) documentXActivity.findViewById(R.id.capture_button_secondary_icon);
                int iconColor = documentXActivity.theme.getSecondaryIconColor();
                Drawable drawable3 = DrawableTint.wrap(ContextDrawables.getDrawable(documentXActivity,
                        R.drawable.cam_action_stillshot));
                DrawableTint.setTint(drawable3, iconColor);
                iconView.setImageDrawable(drawable3);
            }
            return null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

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

    private void applyFrameLineColor() {
        stateCounter = (stateIndex + 27) % 128;
        if ((theme.getFrameLineColor() != 0 ? 0 : 1) == 0) {
            int lineColor = theme.getFrameLineColor();
            View viewFindViewById = findViewById(R.id.lineRight);
            viewFindViewById.setBackgroundColor(lineColor);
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

    private Drawable loadTintedDrawable(int i, int i2) {
        stateIndex = (stateCounter + 109) % 128;
        Drawable drawable = DrawableTint.wrap(ContextDrawables.getDrawable(this, i));
        DrawableTint.setTint(drawable, i2);
        stateCounter = (stateIndex + 15) % 128;
        return drawable;
    }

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
                dispatch(objArr, 1935917190, -1935917190, selector);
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
                throw rethrow(thrown);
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

    private static Object releaseSelfie(Object[] objArr) {
        int i = 0;
        DocumentXActivity documentXActivity = (DocumentXActivity) objArr[0];
        int counter = DocumentXActivity.stateCounter;
        int i1 = counter + 7;
        stateIndex = i1 % 128;
        if ((i1 % 2 == 0 ? 1 : 0) != 1) {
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

    private static Long readLongExtra(Bundle bundle) {
        stateCounter = (stateIndex + 27) % 128;
        int maximumDrawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize();
        Object[] objArr = new Object[1];
        decodeString("", (maximumDrawingCacheSize >> 24) + 21, objArr);
        if ((bundle.getSerializable(((String) objArr[0]).intern()) != null ? 61 : 42) != 42) {
            int normalizeMetaState = KeyEvent.normalizeMetaState(0);
            Object[] objArr2 = new Object[1];
            decodeString("", normalizeMetaState + 21, objArr2);
            return bundle.getLong(((String) objArr2[0]).intern());
        }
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
                dispatch(objArr, 1935917190, -1935917190, selector);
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
                dispatch(objArr, 1935917190, -1935917190, selector);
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
            throw rethrow(thrown);
        }
    }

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
            dispatch(objArr, 1935917190, -1935917190, selector);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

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
            dispatch(objArr, 95047375, -95047373, selector);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static int readTimestampValue(Bundle bundle) {
        return ((Integer) dispatch(new Object[]{bundle}, 1368431371, -1368431370,
                (int) System.currentTimeMillis())).intValue();
    }

}
