package o;

import android.net.Uri;
import android.os.Bundle;

/**
 * The calls a custom tabs session hands on to the app that opened it (see {@link SessionToken#getCallback()}).
 */
public interface SessionCallback {
    void sendNavigationEvent(int event, Bundle extras);

    void sendExtraCallback(String name, Bundle args);

    Bundle sendExtraCallbackWithResult(String name, Bundle args);

    void sendMessageChannelReady(Bundle extras);

    void sendPostMessage(String message, Bundle extras);

    void sendRelationshipValidation(int relation, Uri originAsUri, boolean result, Bundle extras);
}
