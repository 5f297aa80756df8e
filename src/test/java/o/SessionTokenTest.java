package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;
import androidx.core.app.BundleCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A custom tabs session token taken from the launching intent, and the calls its callback hands on. */
@RunWith(RobolectricTestRunner.class)
public class SessionTokenTest {
    private static final String SESSION_ID = "android.support.customtabs.extra.SESSION_ID";

    static class Recorder extends SessionToken.NoOpSessionCallback {
        int navigation = -1;

        @Override
        public void sendNavigationEventNoOp(int navigationEvent, Bundle extras) {
            navigation = navigationEvent;
        }

        @Override
        public Bundle sendExtraCallbackWithResultNoOp(String callbackName, Bundle args) {
            Bundle result = new Bundle();
            result.putString("echo", callbackName + ":" + args.getString("k"));
            return result;
        }
    }

    private static Intent launchedWith(IBinder callback) {
        Bundle extras = new Bundle();
        BundleCompat.putBinder(extras, "android.support.customtabs.extra.SESSION", callback);
        return new Intent(Intent.ACTION_VIEW).putExtras(extras);
    }

    @Test
    public void theIntentsCallbackBinderBecomesTheTokensSession() {
        Recorder callback = new Recorder();
        SessionToken token = SessionToken.fromIntent(launchedWith(callback));
        assertTrue(token.hasSession());
        token.getCallback().sendNavigationEvent(5, null);
        assertEquals(5, callback.navigation);
        assertEquals(token, SessionToken.fromIntent(launchedWith(callback)));
        assertNotEquals(token, SessionToken.createDummy());
    }

    @Test
    public void anIntentWithoutSessionHasNoToken() {
        assertNull(SessionToken.fromIntent(new Intent(Intent.ACTION_VIEW)));
        assertNull(SessionToken.fromIntent(new Intent(Intent.ACTION_VIEW).putExtra("other", 1)));
    }

    @Test
    public void aCallbackInAnotherProcessIsCalledThroughTransactions() {
        Recorder callback = new Recorder();
        IBinder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                data.setDataPosition(0);
                return callback.transact(code, data, reply, flags);
            }
        };
        SessionCallback forward = SessionToken.fromIntent(launchedWith(remote)).getCallback();
        Bundle args = new Bundle();
        args.putString("k", "v");
        assertEquals("ping:v", forward.sendExtraCallbackWithResult("ping", args).getString("echo"));
        forward.sendNavigationEvent(2, null);
        assertEquals(2, callback.navigation);
    }

    @Test
    public void aPendingIntentDecidesEqualityWhateverTheCallback() {
        PendingIntent id = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0, new Intent("open"),
                PendingIntent.FLAG_IMMUTABLE);
        Recorder callback = new Recorder();
        SessionToken withId = SessionToken.fromIntent(launchedWith(callback).putExtra(SESSION_ID, id));
        SessionToken otherCallbackSameId = SessionToken.fromIntent(launchedWith(new Recorder()).putExtra(SESSION_ID, id));
        assertEquals(withId, otherCallbackSameId);
        assertEquals(withId.hashCode(), otherCallbackSameId.hashCode());
        assertNotEquals(withId, SessionToken.fromIntent(launchedWith(callback)));
        SessionToken idOnly = SessionToken.fromIntent(new Intent(Intent.ACTION_VIEW).putExtra(SESSION_ID, id));
        assertFalse(idOnly.hasSession());
        assertNull(idOnly.getCallback());
    }

    @Test
    public void aSessionMatchesItsOwnTokenAndNoOther() {
        ComponentName browser = new ComponentName("org.browser", "org.browser.TabsService");
        CustomTabsSession session = CustomTabsSession.createMockSessionForTesting(browser);
        SessionToken token = SessionToken.fromIntent(new CustomTabsIntent.Builder(session).build().intent);
        assertTrue(token.matchesSession(session));
        assertFalse(token.matchesSession(CustomTabsSession.createMockSessionForTesting(browser)));
    }
}
