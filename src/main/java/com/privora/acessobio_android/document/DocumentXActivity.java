package com.privora.acessobio_android.document;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.core.ImageProxy;
import com.privora.acessobio_android.activities.CameraXBaseActivity;
import com.privora.acessobio_android.exceptions.UnicoCheckException;
import com.privora.acessobio_android.onboarding.types.DocumentType;

import io.unico.sdk.capture.Algorithm;
import io.unico.sdk.capture.CaptureHelper;
import io.unico.sdk.capture.CaptureState;

public class DocumentXActivity extends CameraXBaseActivity {

    private static final byte[] dataTable = null;
    private static final int dataOffset = 0;
    private static int[] intKeys;
    private static char[] charKeys;
    public static final byte[] textTable = {};
    public static final int textTableLength;
    public static final byte[] encodedStringsA;
    public static final int encodedStringsAOffset;
    public static final byte[] encodedStringsB;
    public static final int encodedStringKey;
    public static final byte[] extraData;
    public static final int extraOffset;
    private static int seedPrimary;
    private static int seedSecondary;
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
        textTableLength = 104;
        encodedStringsA = new byte[]{};
        encodedStringsAOffset = 120;
        encodedStringsB = new byte[]{};
        encodedStringKey = 4;
        extraData = new byte[]{};
        extraOffset = 11;
        initCipherTables();
        initByteTable();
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
        int branch = x * -716 + y * 1435 + (notX | y) * -1434 + (~(notZ | y) | notXOrY | ~(notYOrNotX | z)) * 717
                + (~(y | z) | (~(notYOrNotX | notZ) | notXOrY)) * 717;
        Object result;
        if (branch != 1) {
            result = branch != 2 ? dispatchDefault(args) : dispatchSecondary(args);
        } else {
            Bundle bundle = (Bundle) args[0];
            int measureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] decoded = new Object[1];
            decodeString("",
                    13 - measureSpec, decoded);
            int documentId = bundle.getInt(((String) decoded[0]).intern());
            if (documentId != DocumentType.CNH.getId() && documentId != DocumentType.CNH_FRENTE.getId()
                    && (documentId != DocumentType.CNH_VERSO.getId() ? 79 : 70) == 79) {
                stateA = (stateB + 81) % 128;
                if ((documentId != DocumentType.RG_FRENTE.getId() ? 2 : 16) == 2) {
                    stateB = (stateA + 121) % 128;
                    if (documentId != DocumentType.RG_VERSO.getId() && documentId != DocumentType.CPF.getId()
                            && documentId != DocumentType.NONE.getId()) {
                        throw new UnicoCheckException(Algorithm.UNSUPPORTED_DOCUMENT_TYPE.getError());
                    }
                }
            }
            result = documentId;
        }
        return result;
    }
}
