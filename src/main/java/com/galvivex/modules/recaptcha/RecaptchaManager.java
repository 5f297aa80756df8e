/*
 * Exposes a reCAPTCHA check to JavaScript through the SafetyNet client. recaptcha takes a site
 * key, starts verification bound to the current activity and turns the asynchronous Task outcome
 * into the JS promise. Success resolves with a map of token and status, while failure rejects with
 * either a status-code name or the exception message.
 */
package com.galvivex.modules.recaptcha;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class RecaptchaManager extends ReactContextBaseJavaModule {

    Context mContext;

    public RecaptchaManager(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mContext = reactContext;
    }

    @ReactMethod
    public void recaptcha(String siteKey, final Promise promise) {

        // Verification runs against the current activity. Without one the promise is rejected at
        // once; otherwise it is settled only from the Task listeners below.
        Activity activity = getCurrentActivity();
        if (activity == null) {
            promise.reject("No current activity");
            return;
        }
        // The listeners are attached to the Task returned here, so the promise stays pending until
        // SafetyNet completes the verification.
        SafetyNet.getClient(activity).verifyWithRecaptcha(siteKey)
                .addOnSuccessListener(new OnSuccessListener<SafetyNetApi.RecaptchaTokenResponse>() {
                    @Override
                    public void onSuccess(SafetyNetApi.RecaptchaTokenResponse response) {
                        // Resolution happens only when the token string is non-empty, and the
                        // resolved map then carries that token with status success.
                        if (!response.getTokenResult().isEmpty()) {
                            WritableMap event = Arguments.createMap();
                            event.putString("token", response.getTokenResult());
                            event.putString("status", "success");
                            promise.resolve(event);
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        WritableMap event = Arguments.createMap();
                        // An ApiException is turned into a readable reject code through
                        // CommonStatusCodes.getStatusCodeString of its numeric status.
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            promise.reject(CommonStatusCodes.getStatusCodeString(apiException.getStatusCode()));
                        } else {
                            // A different, unknown type of error occurred.
                            promise.reject(e.getMessage());
                        }

                    }
                });

    }

    @Override
    public String getName() {
        return "RecaptchaManager";
    }
}
