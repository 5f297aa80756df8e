package com.privora.acessobio_android.onboarding.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import com.caldabex.modules.unico.Config;
import com.privora.acessobio_android.iAcessoBioDocument;
import com.privora.acessobio_android.onboarding.camera.document.DocumentCameraListener;
import com.privora.acessobio_android.onboarding.camera.document.DocumentCameraOpener;
import com.privora.acessobio_android.onboarding.camera.selfie.SelfieCameraListener;
import com.privora.acessobio_android.onboarding.types.DocumentType;
import com.privora.acessobio_android.services.dto.ErrorBio;
import com.privora.acessobio_android.services.dto.ResultCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera that AcessoBio.build returns: the capture core answers each prepare call through the
 * stored callback, and the answer reaches the listener on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class UnicoCheckCameraImplTest {
    private final LifecycleOwner core = () -> null;
    private final UnicoCheckCameraImpl camera = new UnicoCheckCameraImpl(core);
    private final List<Object> told = new ArrayList<>();

    @Test
    public void selfieFailureReachesTheListenerAsItsDescription() {
        camera.prepareSelfieCamera(Config.getInstance(), new SelfieCameraListener() {
            public void onCameraReady(UnicoCheckCameraOpener.Selfie selfie) { told.add(selfie); }
            public void onCameraFailed(String message) { told.add(message); }
        });
        camera.getIPrepareCamera().onError(new ErrorBio(73001, "camera in use"));
        assertTrue(told.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("camera in use"), told);
    }

    @Test
    public void documentReadyHandsAnOpenerOnTheSameCore() {
        camera.prepareDocumentCamera(Config.getInstance(), new DocumentCameraListener() {
            public void onCameraReady(UnicoCheckCameraOpener.Document document) { told.add(document); }
            public void onCameraFailed(String message) { told.add(message); }
        });
        camera.getIPrepareCamera().onSuccess();
        shadowOf(Looper.getMainLooper()).idle();
        DocumentCameraOpener opener = (DocumentCameraOpener) told.get(0);
        // The core class was hidden in the original build, so opening stops there.
        assertThrows(TypeNotPresentException.class, () -> opener.open(DocumentType.RG_FRENTE, new iAcessoBioDocument() {
            public void onSuccessDocument(ResultCamera result) { }
            public void onErrorDocument(String description) { }
        }));
    }
}
