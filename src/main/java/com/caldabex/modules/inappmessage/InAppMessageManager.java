/*
 * Acts as the display component for Firebase In-App Messaging, but draws nothing itself.
 * displayMessage stores each incoming message with its callbacks under the campaign id, flattens
 * the message into a map chosen by its type, and emits that map to JavaScript as
 * OnDisplayInAppMessage. JavaScript then reports back through the mark methods using the same
 * campaign id, and those methods fetch the stored callbacks again. The InAppMessages map is the
 * only link between the two directions. displayMessage and the mark methods are synchronized on
 * the instance.
 */
package com.caldabex.modules.inappmessage;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.model.CardMessage;
import com.google.firebase.inappmessaging.model.InAppMessage;
import com.google.firebase.inappmessaging.model.MessageType;

import java.util.HashMap;
import java.util.Map;

/**
 * InAppMessageManager handles in app messages received from Firebase, sends their parameters to the JS react side,
 * and reports clicks, impressions and dismissals of the message back to Firebase.
 */
public class InAppMessageManager extends ReactContextBaseJavaModule implements FirebaseInAppMessagingDisplay,
        Application.ActivityLifecycleCallbacks {


    /**
     * Maps each campaign id to a holder with up to three entries, keyed by IN_APP_MESSAGE,
     * CALLBACKS and PARAMS_LIST. A new message with the same campaign id replaces the whole
     * holder, and nothing here ever removes an entry.
     */
    private final HashMap<String, HashMap> InAppMessages = new HashMap<>();

    /**
     * Holder keys. The same constants must be used for writing in displayMessage and setParams and
     * for reading in sendEvent and the mark methods.
     */
    private final String CALLBACKS = "callbacks", IN_APP_MESSAGE = "inAppMessage", PARAMS_LIST = "ParamsList";

    /**
     * Values sent in the type field so JavaScript can choose a layout. CARD is sent as
     * BannerOnPage and BANNER as BottomBanner.
     */
    interface InAppMessageTypes {
        String MODAL = "Modal";
        String BOTTOM_BANNER = "BottomBanner";
        String BANNER_ON_PAGE = "BannerOnPage";
        String IMAGE_ONLY = "ImageOnly";
        String UNSUPPORTED = "Unsupported";
    }

    private final ReactContext mReactContext;

    public InAppMessageManager(ReactApplicationContext reactContext) {
        super(reactContext);
        this.mReactContext = reactContext;
    }

    @NonNull
    @Override
    public String getName() {
        return "InAppMessageManager";
    }

    /**
     * Emits the PARAMS_LIST map stored for the campaign, so setParams must already have run for
     * that id. An unknown id makes the first get return null and throws a NullPointerException.
     */
    public void sendEvent(String campaign_id) {
        mReactContext
                .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit("OnDisplayInAppMessage", InAppMessages.get(campaign_id).get(PARAMS_LIST));
    }

    /**
     * The image URL is read without a null check, so an image-only message with no image data
     * throws; displayMessage then logs the error and sends no event. A missing action is sent as a
     * null actionDeeplink, not left out.
     */
    private WritableMap buildImageOnlyParams(InAppMessage inAppMessage) {
        WritableMap params = Arguments.createMap();
        params.putString("type", InAppMessageTypes.IMAGE_ONLY);
        params.putString("messageId", inAppMessage.getCampaignMetadata().getCampaignId());
        params.putString("image", inAppMessage.getImageData().getImageUrl());
        if (inAppMessage.getAction() != null) {
            params.putString("actionDeeplink", inAppMessage.getAction().getActionUrl());
        } else {
            params.putNull("actionDeeplink");
        }
        return params;
    }

    /**
     * The title is read without a check, while image, body and action are optional. When there is
     * no action, all four button keys are still written as null, so JavaScript always gets the
     * same set of keys.
     */
    private WritableMap buildModalParams(InAppMessage inAppMessage) {
        WritableMap modalParams = Arguments.createMap();
        modalParams.putString("type", InAppMessageTypes.MODAL);
        modalParams.putString("messageId",inAppMessage.getCampaignMetadata().getCampaignId());
        modalParams.putString("title", inAppMessage.getTitle().getText());
        modalParams.putString("bgColor", inAppMessage.getBackgroundHexColor());
        modalParams.putString("textColor", inAppMessage.getTitle().getHexColor());
        if(inAppMessage.getImageData() != null) {
            modalParams.putString("image", inAppMessage.getImageData().getImageUrl());
        } else {
            modalParams.putNull("image");
        }

        if(inAppMessage.getBody() != null) {
            modalParams.putString("body", inAppMessage.getBody().getText());
        } else {
            modalParams.putNull("body");
        }

        if(inAppMessage.getAction() != null) {
            modalParams.putString("buttonText", inAppMessage.getAction().getButton().getText().getText());
            modalParams.putString("actionDeeplink", inAppMessage.getAction().getActionUrl());
            modalParams.putString("buttonBgColor", inAppMessage.getAction().getButton().getButtonHexColor());
            modalParams.putString("buttonTextColor", inAppMessage.getAction().getButton().getText().getHexColor());
        } else {
            modalParams.putNull("buttonText");
            modalParams.putNull("actionDeeplink");
            modalParams.putNull("buttonBgColor");
            modalParams.putNull("buttonTextColor");

        }
        return modalParams;
    }

    /**
     * Handles title, colors, image and body the same way as the modal builder, but writes no
     * button keys. Only the action URL, or null, is sent.
     */
    private WritableMap buildBannerParams(InAppMessage inAppMessage) {
        WritableMap bannerParams = Arguments.createMap();
        bannerParams.putString("type", InAppMessageTypes.BOTTOM_BANNER);
        bannerParams.putString("messageId", inAppMessage.getCampaignMetadata().getCampaignId());
        if(inAppMessage.getImageData() != null) {
            bannerParams.putString("image", inAppMessage.getImageData().getImageUrl());
        } else {
            bannerParams.putNull("image");
        }
        bannerParams.putString("title", inAppMessage.getTitle().getText());
        bannerParams.putString("textColor", inAppMessage.getTitle().getHexColor());
        bannerParams.putString("bgColor", inAppMessage.getBackgroundHexColor());

        if(inAppMessage.getBody() != null) {
            bannerParams.putString("body", inAppMessage.getBody().getText());
        } else {
            bannerParams.putNull("body");
        }

        if(inAppMessage.getAction() != null) {
            bannerParams.putString("actionDeeplink", inAppMessage.getAction().getActionUrl());
        } else {
            bannerParams.putNull("actionDeeplink");
        }
        return bannerParams;
    }

    /**
     * The cast relies on setParams calling this builder only for MessageType.CARD. Image data and
     * the primary action are read without checks, while the body may be null. The deep link comes
     * from the card's primary action, not from getAction.
     */
    private WritableMap buildBannerOnPageParams(InAppMessage inAppMessage) {
        CardMessage cardMessage = (CardMessage) inAppMessage;
        WritableMap bannerParams = Arguments.createMap();
        bannerParams.putString("type", InAppMessageTypes.BANNER_ON_PAGE);
        bannerParams.putString("messageId", inAppMessage.getCampaignMetadata().getCampaignId());
        bannerParams.putString("image", inAppMessage.getImageData().getImageUrl());
        bannerParams.putString("title", inAppMessage.getTitle().getText());
        bannerParams.putString("textColor", inAppMessage.getTitle().getHexColor());
        bannerParams.putString("bgColor", inAppMessage.getBackgroundHexColor());
        if(inAppMessage.getBody() != null) {
            bannerParams.putString("body", inAppMessage.getBody().getText());
        } else {
            bannerParams.putNull("body");
        }
        bannerParams.putString("actionDeeplink", cardMessage.getPrimaryAction().getActionUrl());
        return bannerParams;
    }

    /**
     * Copies the message's custom key/value data into a flat string map. With no entries the
     * result is an empty map, and it is still attached as extraData.
     */
    public WritableMap buildCustomData(InAppMessage inAppMessage) {
        WritableMap params = Arguments.createMap();
        for (Map.Entry<String, String> entry : inAppMessage.getData().entrySet()) {
            params.putString(entry.getKey(), entry.getValue());
        }
        return params;
    }

    /**
     * Picks a builder by message type, adds campaign and extraData to the map it returns, and
     * stores the result in the holder that displayMessage created. Without that holder, the final
     * put throws.
     */
    public void setParams(String campaign_id, @NonNull InAppMessage inAppMessage) {
        WritableMap params = Arguments.createMap();

        final MessageType messageType = inAppMessage.getMessageType();
        if (messageType == MessageType.CARD) {
            params = buildBannerOnPageParams(inAppMessage);
        } else if (messageType == MessageType.BANNER) {
            params = buildBannerParams(inAppMessage);
        } else if (messageType == MessageType.IMAGE_ONLY) {
            params = buildImageOnlyParams(inAppMessage);
        } else if (messageType == MessageType.MODAL) {
            params = buildModalParams(inAppMessage);
        } else {
            // Unknown types keep the map created above, so JavaScript receives only type
            // Unsupported plus campaign and extraData, for example {type: Unsupported, campaign:
            // the campaign name, extraData: {}}.
            params.putString("type", InAppMessageTypes.UNSUPPORTED);
        }
        params.putString("campaign",inAppMessage.getCampaignMetadata().getCampaignName());
        params.putMap("extraData",buildCustomData(inAppMessage));

        InAppMessages.get(campaign_id).put(PARAMS_LIST, params);
    }

    /**
     * Forwards a click to the stored callbacks, passing the stored message's action. Any failure,
     * including an unknown campaign id, is logged and rejects the promise with code Error.
     */
    @ReactMethod
    public synchronized void markAsClicked(String campaign_id, Promise promise) {
        try {
            FirebaseInAppMessagingDisplayCallbacks object = (FirebaseInAppMessagingDisplayCallbacks) InAppMessages.get(campaign_id).get(CALLBACKS);
            // The holder is a raw map, so the message has to be cast back before its action can be
            // read.
            object.messageClicked(((InAppMessage) InAppMessages.get(campaign_id).get(IN_APP_MESSAGE)).getAction());
            promise.resolve("Mensagem marcada como clicada!");
        }catch (Exception erro){
            Log.d("FIAM",String.valueOf(erro));
            promise.reject("Error", erro);
        }
    }

    /**
     * Reports an impression through the stored callbacks. An unknown campaign id throws inside the
     * try block and rejects the promise with code Error.
     */
    @ReactMethod
    public synchronized void markAsImpressionDetected(String campaign_id, Promise promise) {
        try {
            FirebaseInAppMessagingDisplayCallbacks object = (FirebaseInAppMessagingDisplayCallbacks) InAppMessages.get(campaign_id).get(CALLBACKS);
            object.impressionDetected();
            promise.resolve("Mensagem marcada como vista!");
        }catch (Exception erro){
            promise.reject("Error", erro);
        }
    }

    /**
     * JavaScript passes only the campaign id, so every dismissal is reported as
     * UNKNOWN_DISMISS_TYPE.
     */
    @ReactMethod
    public synchronized void markAsDismissed(String campaign_id, Promise promise) {
        try {
            FirebaseInAppMessagingDisplayCallbacks object = (FirebaseInAppMessagingDisplayCallbacks) InAppMessages.get(campaign_id).get(CALLBACKS);
            object.messageDismissed(
                    FirebaseInAppMessagingDisplayCallbacks.InAppMessagingDismissType.UNKNOWN_DISMISS_TYPE);
            promise.resolve("Mensagem marcada rejeitada!");
        }catch (Exception erro){
            promise.reject("Error", erro);
        }
    }

    /**
     * Called by In-App Messaging for each message. The order matters: the holder must be in the
     * map before setParams writes PARAMS_LIST into it, and sendEvent reads what setParams stored.
     * Exceptions are logged and swallowed, so a message that fails to convert is never emitted but
     * its holder stays in the map.
     */
    @Override
    public synchronized void displayMessage(@NonNull InAppMessage inAppMessage, @NonNull FirebaseInAppMessagingDisplayCallbacks callbacksApp) {
        try {
            String campaign_id = inAppMessage.getCampaignMetadata().getCampaignId();
            // Create hashMap for message callback handler
            final HashMap<String, Object> messageHolder = new HashMap<>();
            messageHolder.put(IN_APP_MESSAGE, inAppMessage);
            messageHolder.put(CALLBACKS, callbacksApp);
            InAppMessages.put(campaign_id, messageHolder);

            setParams(campaign_id, inAppMessage);
            sendEvent(campaign_id);
        } catch (Exception e){
            Log.e("FIAM", String.valueOf(e));
        }
    }

    /**
     * Acts on the shared FirebaseInAppMessaging instance, so it affects message delivery for the
     * whole app, not just this module.
     */
    public static void setMessagesSuppressed(Boolean enabled){
        FirebaseInAppMessaging inAppMessaging = FirebaseInAppMessaging.getInstance();
        inAppMessaging.setMessagesSuppressed(enabled);
    }

    /**
     * Passing an instance of this module here is what sends messages to its displayMessage. The
     * component is set on the shared instance, so it replaces any earlier one.
     */
    public static void setMessageDisplayComponent(FirebaseInAppMessagingDisplay componentRN){
        FirebaseInAppMessaging inAppMessaging = FirebaseInAppMessaging.getInstance();
        inAppMessaging.setMessageDisplayComponent(componentRN);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

    }
}
