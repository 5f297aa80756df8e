/*
 * Bridges React Native calls to the SDK's selfie and document cameras and sends each capture
 * outcome back to JS. JS calls setConfig first, then openSelfie or openDocument. Each open call
 * stores its Promise, checks camera permission and builds a camera on the UI thread. The camera is
 * then prepared with the shared Config, and the SDK calls back into this same object.
 * onCameraReady opens the camera and emits onUnicoCameraOpen. The success, error and timeout
 * callbacks emit onUnicoCleanUp and then settle the stored Promise, resolving with a success map
 * or rejecting with one of the error codes below.
 */
package com.caldabex.modules.unico;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import com.privora.acessobio_android.AcessoBioListener;
import com.privora.acessobio_android.iAcessoBioDocument;
import com.privora.acessobio_android.iAcessoBioSelfie;
import com.privora.acessobio_android.onboarding.AcessoBio;
import com.privora.acessobio_android.onboarding.IAcessoBioBuilder;
import com.privora.acessobio_android.onboarding.camera.CameraListener;
import com.privora.acessobio_android.onboarding.camera.UnicoCheckCamera;
import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraOpener;
import com.privora.acessobio_android.onboarding.camera.document.DocumentCameraListener;
import com.privora.acessobio_android.onboarding.camera.selfie.SelfieCameraListener;
import com.privora.acessobio_android.onboarding.types.DocumentType;
import com.privora.acessobio_android.services.dto.ErrorBio;
import com.privora.acessobio_android.services.dto.ResultCamera;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

public class UnicoCameraManager extends ReactContextBaseJavaModule implements
  AcessoBioListener,
  iAcessoBioSelfie,
  iAcessoBioDocument,
  SelfieCameraListener,
  DocumentCameraListener,
  CameraListener {

  /**
   * Error codes passed to promise.reject, which JS can match on.
   */
  static final String CAMERA_NOT_AUTHORIZED    = "CAMERA_NOT_AUTHORIZED";
  static final String CAMERA_NOT_INITIALIZED   = "CAMERA_NOT_INITIALIZED";
  static final String CAMERA_ERROR             = "CAMERA_ERROR";
  static final String SELFIE_ERROR             = "SELFIE_ERROR";
  static final String DOCUMENT_ERROR           = "DOCUMENT_ERROR";
  static final String GENERIC_ERROR            = "GENERIC_ERROR";
  static final String TEMPORARY_IMAGE_ERROR    = "TEMPORARY_IMAGE_ERROR";
  static final String TIMEOUT_ERROR            = "TIMEOUT_ERROR";

  /**
   * Config is a process-wide singleton, so setConfig on any module instance changes what every
   * later prepare call receives.
   */
  private static final Config config = Config.getInstance();
  private static final Theme theme = new Theme();

  private final ReactApplicationContext reactContext;

  public enum CameraMode {LIVENESS, DOCUMENT}

  private IAcessoBioBuilder acessoBioBuilder;
  private UnicoCheckCamera unicoCheckCamera;
  /**
   * Only the latest open call's Promise is kept; a second open before the first settles overwrites
   * it, and later callbacks settle only the newer one.
   */
  private Promise promise;
  // Index sent from JS -> SDK document type
  private final DocumentType[] documentEnums = new DocumentType[] {
    DocumentType.NONE,
    DocumentType.CNH,
    DocumentType.CNH_FRENTE,
    DocumentType.CNH_VERSO,
    DocumentType.NONE,
    DocumentType.RG_FRENTE,
    DocumentType.RG_VERSO,
    DocumentType.CPF
  };
  /**
   * Set by openDocument before the camera is built and read later in onCameraReady for the
   * document camera.
   */
  private DocumentType documentType;


// ------------------------------------------------------------------------------------------------
  public UnicoCameraManager(ReactApplicationContext reactContext) {
    super(reactContext);
    this.reactContext = reactContext;
  }

// ------------------------------------------------------------------------------------------------
  @Override
  public String getName() {
    return "UnicoCameraManager";
  }

// ------------------------------------------------------------------------------------------------
  @ReactMethod
  private void setConfig(ReadableMap map) {
    // Keys ap, as and ar must all be present, or the call changes nothing; the bundle identifier
    // always comes from the host app's package name.
    if (map.hasKey("ap") && map.hasKey("as") && map.hasKey("ar")) {
      config.setBundleIdentifier(reactContext.getPackageName());
      config.setProjectNumber(map.getString("ao"));
      config.setMobileSdkAppId(map.getString("ap"));
      config.setHostInfo(map.getString("as"));
      config.setHostKey(map.getString("ar"));
    }
  }

// ------------------------------------------------------------------------------------------------
  @ReactMethod
  private void openSelfie(Promise promise) {
    // Stored before anything that can reject, because build, hasPermission and the SDK callbacks
    // all reject through this field.
    this.promise = promise;
    try {
      this.openCamera(CameraMode.LIVENESS);
    } catch (Exception e) {
      promise.reject(CAMERA_ERROR, "Camera error " + e.getMessage());
    }
  }

// ------------------------------------------------------------------------------------------------
  @ReactMethod
  private void openDocument(Integer documentTypeEnum, Promise promise) {
    this.promise = promise;
    try {
      // Maps the JS index through documentEnums, so 2 selects CNH_FRENTE and 0 or 4 select NONE.
      // An index outside 0..7, or a null Integer, throws here and is rejected as CAMERA_ERROR.
      this.documentType = documentEnums[documentTypeEnum];
      this.openCamera(CameraMode.DOCUMENT);
    } catch (Exception e) {
      promise.reject(CAMERA_ERROR, "Camera error " + e.getMessage());
    }
  }

// ------------------------------------------------------------------------------------------------
  private void build(boolean withSmartFrame) {
    // Cleared first so that a failed build leaves it null, and openCamera then skips the prepare
    // call.
    this.unicoCheckCamera = null;
    try {
      if (getCurrentActivity() == null) {
        promise.reject(GENERIC_ERROR, "Activity not initialized");
        return;
      }
      this.acessoBioBuilder = new AcessoBio(getCurrentActivity(), this);
      // Session timeout is set on the builder before build(); when it expires, the SDK calls
      // onSystemClosedCameraTimeoutSession.
      this.acessoBioBuilder.setTimeoutSession(900);
      // One flag drives both smart frame and auto capture: the selfie path passes true, and the
      // document path passes false.
      this.unicoCheckCamera = this.acessoBioBuilder
        .setSmartFrame(withSmartFrame)
        .setAutoCapture(withSmartFrame)
        .setTheme(theme)
        .build();
    } catch (RuntimeException e) {
      promise.reject(GENERIC_ERROR, "Activity not initialized");
    }
  }

// ------------------------------------------------------------------------------------------------
  private void openCamera(final CameraMode cameraMode) {
    try {
      if (this.hasPermission()) {
        // Builds and prepares on the UI thread. If permission is missing, hasPermission has
        // already rejected the promise and nothing runs. If the activity is gone, requireNonNull
        // throws and the catch rejects.
        Objects.requireNonNull(getCurrentActivity()).runOnUiThread(new Runnable() {
          @Override
          public void run() {
            if (cameraMode == CameraMode.LIVENESS) {
              build(true);
              if (unicoCheckCamera != null) {
                unicoCheckCamera.prepareSelfieCamera(config, UnicoCameraManager.this);
              }
            } else {
              build(false);
              if (unicoCheckCamera != null) {
                unicoCheckCamera.prepareDocumentCamera(config, UnicoCameraManager.this);
              }
            }
          }
        });
      }
    } catch (Exception err) {
      promise.reject(GENERIC_ERROR, "Activity not initialized");
    }
  }

// ------------------------------------------------------------------------------------------------
  @Override
  public void onCameraReady(UnicoCheckCameraOpener.Selfie selfie) {
    // The three onCameraReady overloads differ only in which opener the SDK hands over; each one
    // opens the camera and then tells JS that it is showing.
    selfie.open(this);
    sendEvent(reactContext, "onUnicoCameraOpen", mapEmpty());
  }

// ------------------------------------------------------------------------------------------------
  @Override
  public void onCameraReady(UnicoCheckCameraOpener.Document document) {
    // Uses the documentType chosen in openDocument, for example CPF for index 7.
    document.open(this.documentType, this);
    sendEvent(reactContext, "onUnicoCameraOpen", mapEmpty());
  }

// ------------------------------------------------------------------------------------------------
  @Override
  public void onCameraReady(UnicoCheckCameraOpener.Camera camera) {
    camera.open(this);
    sendEvent(reactContext, "onUnicoCameraOpen", mapEmpty());
  }

// ------------------------------------------------------------------------------------------------  
  private boolean hasPermission() {
    // Stays true unless the activity is missing or CAMERA is not granted; each false path rejects
    // the promise itself, so callers only need the boolean.
    boolean result = true;
    try {
      if (getCurrentActivity() == null) {
        promise.reject(GENERIC_ERROR, "Activity not initialized");
        return false;
      }
      int permission = ContextCompat.checkSelfPermission(getCurrentActivity(), Manifest.permission.CAMERA);
      if (permission != PackageManager.PERMISSION_GRANTED) {
        result = false;
        promise.reject(CAMERA_NOT_AUTHORIZED, "Camera not authorized");
      }
    } catch (Exception err) {
      result = false;
      promise.reject(GENERIC_ERROR, "Activity not initialized");
    }
    return result;
  }

// ------------------------------------------------------------------------------------------------
  private String decodeAndCreateTempFile(String base64) {
    // Decodes the base64 to a Bitmap, then writes it to a new IMG_*.jpg file in the app cache at
    // JPEG quality 100.
    byte[] decodedString = Base64.decode(base64, Base64.DEFAULT);
    Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);

    // Stays empty when writing fails, so the success map then carries an empty image path.
    String tempPath = "";
    try {
      File temp = File.createTempFile("IMG_", ".jpg", reactContext.getCacheDir());
      FileOutputStream out = new FileOutputStream(temp);
      decodedByte.compress(Bitmap.CompressFormat.JPEG, 100, out);
      out.close();
      tempPath = temp.getAbsolutePath();
    } catch (Exception err) {
      promise.reject(TEMPORARY_IMAGE_ERROR, "Could not create temporary image");
    }
    return tempPath;
  }

// ------------------------------------------------------------------------------------------------
  private void sendEvent(ReactApplicationContext reactContext, String eventName, WritableMap params) {
    // Emits on the global device event emitter, so every JS listener for the event name receives
    // it.
    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
  }

// ------------------------------------------------------------------------------------------------
  private WritableMap mapError(String message) { return mapError(message, 0); }
  private WritableMap mapError(String message, Integer code) {
    WritableMap map = Arguments.createMap();
    map.putString("error", message);
    // A code is only included when positive; 0 or a negative code leaves the entry out.
    if (code > 0) {
      map.putInt("code", code);
    }
    WritableMap mapContainer = Arguments.createMap();
    mapContainer.putMap("error", map);
    return mapContainer;
  }

  /**
   * Same nested shape as above, but with a cameraError boolean in place of the numeric code.
   */
  private WritableMap mapError(String message, boolean cameraError) {
    WritableMap map = Arguments.createMap();
    map.putString("error", message);
    map.putBoolean("cameraError", cameraError);
    WritableMap mapContainer = Arguments.createMap();
    mapContainer.putMap("error", map);
    return mapContainer;
  }

  private WritableMap mapEmpty() {
    return Arguments.createMap();
  }

  /**
   * Builds {success: {base64, encrypted, image}}, where image is the path of a temp JPEG decoded
   * from the same base64.
   */
  private WritableMap mapSuccess(ResultCamera resultCamera) {
    WritableMap map = Arguments.createMap();
    map.putString("base64", resultCamera.getBase64());
    map.putString("encrypted", resultCamera.getEncrypted());
    map.putString("image", this.decodeAndCreateTempFile(resultCamera.getBase64()));

    WritableMap mapContainer = Arguments.createMap();
    mapContainer.putMap("success", map);
    return mapContainer;
  }

// ------------------------------------------------------------------------------------------------
  @ReactMethod public void addListener(String eventName) { }
  @ReactMethod public void removeListeners(Integer count) { }

// ------------------------------------------------------------------------------------------------
  @Override
  public void onSuccessSelfie(ResultCamera resultCamera) {
    // Cleanup is emitted before the promise resolves, so JS can tear down the camera UI first.
    sendEvent(reactContext, "onUnicoCleanUp", mapEmpty());
    promise.resolve(mapSuccess(resultCamera));
  }

// ------------------------------------------------------------------------------------------------
  @Override
  public void onErrorSelfie(ErrorBio error) {
    sendEvent(reactContext, "onUnicoCleanUp", mapEmpty());
    // The SDK error code and description are joined with " - ", so code 5 with description "x"
    // becomes "5 - x".
    promise.reject(SELFIE_ERROR, "" + error.getCode() + " - " + error.getDescription());
  }

// ------------------------------------------------------------------------------------------------
  @Override
  public void onSuccessDocument(ResultCamera resultCamera) {
    sendEvent(reactContext, "onUnicoCleanUp", mapEmpty());
    promise.resolve(mapSuccess(resultCamera));
  }

// ------------------------------------------------------------------------------------------------
  @Override
  public void onErrorDocument(String description) {
    sendEvent(reactContext, "onUnicoCleanUp", mapEmpty());
    // The SDK's description string is passed through as the rejection message, unchanged.
    promise.reject(DOCUMENT_ERROR, description);
  }

// ------------------------------------------------------------------------------------------------
  @Override
  public void onCameraFailed(String description) {
    sendEvent(reactContext, "onUnicoCleanUp", mapEmpty());
    promise.reject(CAMERA_ERROR, description);
  }
  
// ------------------------------------------------------------------------------------------------
  @Override
  public void onErrorAcessoBio(ErrorBio error) {
    sendEvent(reactContext, "onUnicoCleanUp", mapEmpty());
    promise.reject(CAMERA_ERROR, "" + error.getCode() + " - " + error.getDescription());
  }

// ------------------------------------------------------------------------------------------------
  @Override
  public void onUserClosedCameraManually() {
    // Only emits onUnicoClose; the stored promise is neither resolved nor rejected here.
    sendEvent(reactContext, "onUnicoClose", mapEmpty());
  }

// ------------------------------------------------------------------------------------------------
  @Override
  public void onSystemClosedCameraTimeoutSession() {
    sendEvent(reactContext, "onUnicoCleanUp", mapEmpty());
    // Raised when the session timeout set in build runs out.
    promise.reject(TIMEOUT_ERROR, "Session time exceeded");
  }

// ------------------------------------------------------------------------------------------------
  @Override
  public void onSystemChangedTypeCameraTimeoutFaceInference() {
    sendEvent(reactContext, "onUnicoCleanUp", mapEmpty());
    // Handled like the session timeout: cleanup, then a TIMEOUT_ERROR rejection with its own
    // message.
    promise.reject(TIMEOUT_ERROR, "Smart face inference timeout exceeded");
  }

// ------------------------------------------------------------------------------------------------
}
