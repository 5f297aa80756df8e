/*
 * Bridges the Tap and Pay issuer API to JavaScript for pushing a card into the wallet and for
 * checking whether a card is already tokenized. addCardInWallet builds an address and a
 * push-tokenize request from two JS maps and an opaque card string, then starts the wallet flow on
 * the current activity. Its outcome does not return from that call; it arrives through the
 * activity-result listener registered in the constructor, which emits a success or error event.
 * isCardInWallet instead answers through a callback carrying a result-code map.
 */
package com.galvivex.modules.google_pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tapandpay.TapAndPay;
import com.google.android.gms.tapandpay.TapAndPayClient;
import com.google.android.gms.tapandpay.issuer.IsTokenizedRequest;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tapandpay.issuer.UserAddress;

public class GooglePayManager extends ReactContextBaseJavaModule {

    Context mContext;
    // will be used to read the tokenization status
    TapAndPayClient mTapAndPayClient;

    private static final int MASTERCARD_NETWORK = 3;
    private static final int MASTERCARD_TOKEN_PROVIDER = 3;
    /**
     * This code links the pushTokenize call to onActivityResult, so changing it in only one of
     * those places would stop success and error events.
     */
    private static final int REQUEST_CODE_PUSH_TOKENIZE = 3;

    private static final String EVENT_ADD_CARD_SUCCESS = "GPAY_ADD_CARD_SUCCESS";
    private static final String EVENT_ADD_CARD_ERROR = "GPAY_ADD_CARD_ERROR";

    public GooglePayManager(ReactApplicationContext reactContext) {
        super(reactContext);
        mContext = reactContext;
        mTapAndPayClient = TapAndPay.getClient(mContext);
        // The listener is added once per module instance and sees results of every activity
        // request; only those carrying the push-tokenize request code become events.
        reactContext.addActivityEventListener(new BaseActivityEventListener() {
            @Override
            public void onActivityResult(Activity activity, final int requestCode, final int resultCode, final Intent intent) {
                if (requestCode == REQUEST_CODE_PUSH_TOKENIZE) {
                    WritableMap event = Arguments.createMap();
                    event.putInt("resultCode", resultCode);

                    // Any result other than RESULT_OK, including cancellation, is reported as
                    // GPAY_ADD_CARD_ERROR, with the raw resultCode in the payload.
                    if (resultCode == Activity.RESULT_OK) {
                        sendEvent(EVENT_ADD_CARD_SUCCESS, event);
                    }else {
                        sendEvent(EVENT_ADD_CARD_ERROR, event);
                    }

                }
            }
        });
    }

    @Override
    public String getName() {
        return "GooglePayManager";
    }

    /**
     * Both listener methods are empty: sendEvent emits whether or not JavaScript registered, and
     * listener counts are not tracked.
     */
    @ReactMethod
    public void addListener(String eventName) {

    }

    @ReactMethod
    public void removeListeners(Integer count) {

    }

    private void sendEvent(String eventName, WritableMap params) {
        // Sends through the device event emitter, so JavaScript receives the map under the given
        // event name.
        getReactApplicationContext().getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
    }


    @ReactMethod
    public void addCardInWallet(ReadableMap userAddress, ReadableMap cardDetails, String stringOpaquePaymentCard){

        // Each address part is read with getString from the userAddress map, so JavaScript must
        // supply these string keys.
        UserAddress address =
                UserAddress.newBuilder()
                        .setName(userAddress.getString("userName"))
                        .setPhoneNumber(userAddress.getString("userPhoneNumber"))
                        .setCountryCode(userAddress.getString("country"))
                        .setAddress1(userAddress.getString("address"))
                        .setAddress2(userAddress.getString("complement"))
                        .setLocality(userAddress.getString("city"))
                        .setAdministrativeArea(userAddress.getString("state"))
                        .setPostalCode(userAddress.getString("zipCode"))
                        .build();

        PushTokenizeRequest request =
                new PushTokenizeRequest.Builder()
                        .setOpaquePaymentCard(stringOpaquePaymentCard.getBytes())
                        .setNetwork(MASTERCARD_NETWORK)
                        .setTokenServiceProvider(MASTERCARD_TOKEN_PROVIDER)
                        .setDisplayName(cardDetails.getString("displayName"))
                        .setLastDigits(cardDetails.getString("lastFourDigits"))
                        .setUserAddress(address)
                        .build();

        Activity activity = getCurrentActivity();

        // Returns at once; the result comes later in onActivityResult under
        // REQUEST_CODE_PUSH_TOKENIZE.
        mTapAndPayClient.pushTokenize(activity, request, REQUEST_CODE_PUSH_TOKENIZE);
    }

    @ReactMethod
    public void isCardInWallet(String pan, Callback callback){
       // One map serves all outcomes, and each completion fills it once before invoking the
       // callback exactly once.
       WritableMap event = Arguments.createMap();
       IsTokenizedRequest tokenizedRequest =
                new IsTokenizedRequest.Builder()
                        .setIdentifier(pan)
                        .setNetwork(MASTERCARD_NETWORK)
                        .setTokenServiceProvider(MASTERCARD_TOKEN_PROVIDER)
                        .build();

        mTapAndPayClient
                .isTokenized(tokenizedRequest)
                .addOnCompleteListener(
                        task -> {
                            // Outcomes map to resultCode as follows: a tokenized card gives 200,
                            // and a failed task with an ApiException gives its status code. A
                            // successful check answering false, or a failure without an exception,
                            // falls through to 500.
                            if (task.isSuccessful()) {
                                if (task.getResult().booleanValue()) {
                                    event.putInt("resultCode",200);
                                    callback.invoke(event);
                                    return;
                                }
                            } else {
                                Exception exception = task.getException();
                                // The exception is guaranteed to be of type ApiException.
                                ApiException apiException = (ApiException) exception;
                                if (apiException != null) {
                                    event.putInt("resultCode",apiException.getStatusCode());
                                    callback.invoke(event);
                                    return;
                                }
                            }
                            event.putInt("resultCode",500);
                            callback.invoke(event);
                        });
    }
}
