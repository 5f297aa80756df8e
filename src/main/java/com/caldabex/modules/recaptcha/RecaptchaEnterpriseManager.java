/*
 * Bridges reCAPTCHA Enterprise to JavaScript in two steps. setKey builds a tasks client for a site
 * key and stores it in a field. executeRecaptcha then runs a named action on that stored client
 * and resolves with the task's result. executeRecaptcha rejects with RECAPTCHA_NOT_INITIALIZED
 * until a setKey call has succeeded. Every failure rejects with one of the string codes declared
 * below.
 */
package com.caldabex.modules.recaptcha;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;

public class RecaptchaEnterpriseManager extends ReactContextBaseJavaModule {
    static final String ACTIVITY_NOT_AVAILABLE = "ACTIVITY_NOT_AVAILABLE";
    static final String RECAPTCHA_INITIALIZATION_ERROR = "RECAPTCHA_INITIALIZATION_ERROR";
    static final String RECAPTCHA_NOT_INITIALIZED = "RECAPTCHA_NOT_INITIALIZED";
    static final String RECAPTCHA_INTERNAL_ERROR = "RECAPTCHA_INTERNAL_ERROR";

    /**
     * Null until the success listener in setKey assigns it. A later successful setKey replaces it.
     */
    private RecaptchaTasksClient recaptchaTasksClient = null;

    public RecaptchaEnterpriseManager(ReactApplicationContext context) {
        super(context);
    }

    @NonNull
    @Override
    public String getName() {
        return "RecaptchaEnterpriseManager";
    }

    @ReactMethod
    public void setKey(String siteKey, Promise promise) {
        // The client is built from the current activity's application, so with no activity the
        // promise is rejected at once.
        if(getCurrentActivity() == null) {
            promise.reject(ACTIVITY_NOT_AVAILABLE, "A activity ainda não foi inicializada");
            return;
        }

        try {
            Recaptcha.getTasksClient(getCurrentActivity().getApplication(), siteKey)
                    .addOnSuccessListener(
                            recaptchaTasksClient -> {
                                // The field is set before the promise resolves, so JavaScript that
                                // awaits setKey can call executeRecaptcha right away.
                                this.recaptchaTasksClient = recaptchaTasksClient;
                                promise.resolve("initialized");
                            })
                    .addOnFailureListener(e ->
                            promise.reject(RECAPTCHA_INITIALIZATION_ERROR, e.getMessage())
                    );
        } catch (Exception e) {
            // Exceptions thrown while requesting the client are reported as
            // ACTIVITY_NOT_AVAILABLE. Failures that arrive later go to the failure listener and
            // are reported as RECAPTCHA_INITIALIZATION_ERROR.
            promise.reject(ACTIVITY_NOT_AVAILABLE, e.getMessage());
        }
    }

    @ReactMethod
    public void executeRecaptcha(String action, Promise promise) {
        if(recaptchaTasksClient == null ) {
            promise.reject(RECAPTCHA_NOT_INITIALIZED, "Recaptcha não foi inicializado");
            return;
        }

        // The action string is wrapped as a custom action. The promise is settled by whichever
        // listener fires.
        recaptchaTasksClient.executeTask(RecaptchaAction.custom(action))
                .addOnSuccessListener(promise::resolve)
                .addOnFailureListener(e -> promise.reject(RECAPTCHA_INTERNAL_ERROR, e.getMessage()));
    }

}
