package com.caldabex.modules.unico;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Base64;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraOpener;
import com.privora.acessobio_android.onboarding.types.DocumentType;
import com.privora.acessobio_android.services.dto.ErrorBio;
import com.privora.acessobio_android.services.dto.ResultCamera;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import protection.HostApplication;

/**
 * The Unico camera module as JS calls it, taken from the application's React host. A camera job runs until
 * the capture loader's blank table stops it (README, capture front).
 */
@RunWith(RobolectricTestRunner.class)
public class UnicoCameraManagerTest {
    private ReactContext context;
    private UnicoCameraManager module;
    private final List<Object> settled = new ArrayList<>();
    private final Promise promise = new PromiseImpl(args -> settled.add(args[0]), args -> settled.add(args[0]));

    @Before
    public void startHost() {
        HostApplication app = (HostApplication) RuntimeEnvironment.getApplication();
        ReactInstanceManager manager = app.getReactNativeHost().getReactInstanceManager();
        manager.createReactContextInBackground();
        context = manager.getCurrentReactContext();
        module = (UnicoCameraManager) context.getNativeModule("UnicoCameraManager");
        context.setCurrentActivity(Robolectric.buildActivity(Activity.class).setup().get());
    }

    /** Calls a private @ReactMethod as the bridge does, rethrowing what it throws. */
    private void call(String name, Object... args) throws Throwable {
        for (Method method : UnicoCameraManager.class.getDeclaredMethods()) {
            if (method.getName().equals(name)) {
                method.setAccessible(true);
                try {
                    method.invoke(module, args);
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
                return;
            }
        }
        throw new NoSuchMethodException(name);
    }

    /** The loader's static initialiser reads its blank table: the error (or the one it caused before) says so. */
    private static boolean stoppedAtTheLoadersBlankTable(Throwable error) {
        StringWriter trace = new StringWriter();
        error.printStackTrace(new PrintWriter(trace));
        return trace.toString().contains("UnicoCheckLoader") && trace.toString().contains("BufferUnderflowException");
    }

    private String code(int index) {
        return ((ReadableMap) settled.get(index)).getString("code");
    }

    @Test
    public void setConfigFillsTheSharedConfigOnlyWhenAppIdHostInfoAndKeyAreAllGiven() throws Throwable {
        JavaOnlyMap map = JavaOnlyMap.from(Map.of("ao", "project-1", "ap", "app-id", "as", "host-info", "ar", "host-key"));
        call("setConfig", map);
        Config config = Config.getInstance();
        assertEquals("project-1", config.getProjectNumber());
        assertEquals("app-id", config.getMobileSdkAppId());
        assertEquals("host-info", config.getHostInfo());
        assertEquals("host-key", config.getHostKey());
        assertEquals(context.getPackageName(), config.getBundleIdentifier());

        call("setConfig", JavaOnlyMap.from(Map.of("ao", "project-2", "ap", "other", "as", "other")));
        assertEquals("project-1", config.getProjectNumber());
        assertEquals("host-key", config.getHostKey());
    }

    @Test
    public void openSelfieIsRefusedWithoutTheCameraPermissionAndOtherwiseStopsAtTheLoadersBlankTable() throws Throwable {
        call("openSelfie", promise);
        assertEquals("CAMERA_NOT_AUTHORIZED", code(0));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(stoppedAtTheLoadersBlankTable(assertThrows(LinkageError.class, () -> call("openSelfie", promise))));
        assertEquals(1, settled.size());
    }

    @Test
    public void openDocumentRejectsAnIndexOutsideTheTableAndOtherwiseStopsAtTheLoadersBlankTable() throws Throwable {
        call("openDocument", 8, promise);
        assertEquals("CAMERA_ERROR", code(0));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        assertTrue(stoppedAtTheLoadersBlankTable(assertThrows(LinkageError.class, () -> call("openDocument", 5, promise))));
        assertEquals(1, settled.size());
    }

    @Test
    public void theDocumentCameraThatTheCoreReadiesOpensWithTheTypeThatTheIndexNamed() throws Throwable {
        // Without the camera permission openDocument is refused, but it has already kept the index's type.
        List<DocumentType> opened = new ArrayList<>();
        for (int index : new int[] {1, 2, 3, 5, 6, 7, 0, 4}) {
            call("openDocument", index, promise);
            module.onCameraReady((UnicoCheckCameraOpener.Document) (type, listener) -> opened.add(type));
        }
        assertEquals(Arrays.asList(DocumentType.CNH, DocumentType.CNH_FRENTE, DocumentType.CNH_VERSO, DocumentType.RG_FRENTE,
                DocumentType.RG_VERSO, DocumentType.CPF, DocumentType.NONE, DocumentType.NONE), opened);
        List<Map.Entry<String, Object>> events = context.getEmittedEvents();
        assertEquals("onUnicoCameraOpen", events.get(events.size() - 1).getKey());
    }

    @Test
    public void sdkCallbacksSettleTheStoredPromiseWithTheModulesCodes() throws Throwable {
        call("openSelfie", promise);
        settled.clear();
        module.onErrorSelfie(new ErrorBio(5, "x"));
        module.onErrorDocument("no document");
        module.onCameraFailed("no camera");
        module.onErrorAcessoBio(new ErrorBio(7, "y"));
        module.onSystemClosedCameraTimeoutSession();
        module.onSystemChangedTypeCameraTimeoutFaceInference();
        module.onUserClosedCameraManually();
        String[] codes = {"SELFIE_ERROR", "DOCUMENT_ERROR", "CAMERA_ERROR", "CAMERA_ERROR", "TIMEOUT_ERROR", "TIMEOUT_ERROR"};
        String[] messages = {"5 - x", "no document", "no camera", "7 - y", "Session time exceeded",
                "Smart face inference timeout exceeded"};
        assertEquals(codes.length, settled.size());
        for (int i = 0; i < codes.length; i++) {
            assertEquals(codes[i], code(i));
            assertEquals(messages[i], ((ReadableMap) settled.get(i)).getString("message"));
        }
        List<Map.Entry<String, Object>> events = context.getEmittedEvents();
        assertEquals("onUnicoClose", events.get(events.size() - 1).getKey());
        assertEquals("onUnicoCleanUp", events.get(events.size() - 2).getKey());

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        String base64 = Base64.encodeToString(jpeg.toByteArray(), Base64.DEFAULT);
        module.onSuccessSelfie(new ResultCamera(base64, "encrypted-payload"));
        Map<String, Object> result = ((ReadableMap) settled.get(codes.length)).toHashMap();
        ReadableMap success = (ReadableMap) result.get("success");
        assertEquals(base64, success.getString("base64"));
        assertEquals("encrypted-payload", success.getString("encrypted"));
        File image = new File(success.getString("image"));
        assertTrue(image.getName().startsWith("IMG_") && image.getName().endsWith(".jpg") && image.length() > 0);
    }
}
