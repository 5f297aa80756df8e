// Stand-in for Play services' TapAndPayClient, over a wallet that lives in this process. The wallet holds
// no card and refuses every card pushed to it (the activity gets RESULT_CANCELED), unless a test's own call
// to setAcceptsCards(true) lets it add them (RESULT_OK). A card is known by its last digits, network and
// token service provider, as isTokenized asks for it.
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tapandpay.issuer.IsTokenizedRequest;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class TapAndPayClient {
    private static final Set<String> WALLET = ConcurrentHashMap.newKeySet();
    private static volatile boolean acceptsCards;

    /** For tests only: lets the wallet add the cards pushed to it, or refuse them again (and empties it). */
    public static void setAcceptsCards(boolean accepts) {
        acceptsCards = accepts;
        if (!accepts) {
            WALLET.clear();
        }
    }

    private static String key(String digits, int network, int tokenServiceProvider) {
        return digits + "/" + network + "/" + tokenServiceProvider;
    }

    /** Like the wallet's screen, answers the activity later, through its onActivityResult. */
    public void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode) {
        boolean added = acceptsCards;
        if (added) {
            WALLET.add(key(request.getLastDigits(), request.getNetwork(), request.getTokenServiceProvider()));
        }
        int resultCode = added ? Activity.RESULT_OK : Activity.RESULT_CANCELED;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                onActivityResult.setAccessible(true);
                onActivityResult.invoke(activity, requestCode, resultCode, null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    public Task<Boolean> isTokenized(IsTokenizedRequest request) {
        return Task.forResult(WALLET.contains(key(request.getIdentifier(), request.getNetwork(), request.getTokenServiceProvider())));
    }
}
