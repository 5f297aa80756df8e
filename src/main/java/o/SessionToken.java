/*
 * Identifies a Custom Tabs session by a PendingIntent, a SessionBinder, or both, read from an
 * intent's extras by fromIntent or built around a no-op stub by createDummy. When a binder is
 * present the constructor wraps it in a SessionCallback that forwards each event and logs, rather
 * than throws, any RemoteException. Equality and hashing prefer the pending intent and fall back
 * to the binder, and matchesSession compares the binder with that of a CustomTabsSession.
 */
package o;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import androidx.browser.customtabs.SessionBinderAccess;
import androidx.core.app.BundleCompat;

public class SessionToken {
    private static final String TAG = "CustomTabsSessionToken";

    final SessionBinder session;
    private final PendingIntent pendingIntent;
    private final SessionCallback callback;

    /**
     * Extract a user session token from the intent.
     *
     * @param intent The intent to extract the user session token from.
     *
     * @return The {@link SessionToken} or null when no token was found in the intent.
     */
    public static SessionToken fromIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null) return null;

        // Both extras are optional here; a token needs only one of them.
        final IBinder binder =
                BundleCompat.getBinder(extras, "android.support.customtabs.extra.SESSION");
        final PendingIntent pendingIntent =
                intent.getParcelableExtra("android.support.customtabs.extra.SESSION_ID");

        // Returning null here keeps an intent without either extra from reaching the constructor's
        // both-null IllegalStateException.
        if (binder == null && pendingIntent == null) return null;

        SessionBinder binderSession = null;
        if (binder != null) {
            binderSession = SessionBinder.SessionCallbackStub.fromBinder(binder);
        }

        return new SessionToken(binderSession, pendingIntent);
    }

    public static SessionToken createDummy() {
        // The no-op stub serves as the binder, so the token gets a callback whose every send does
        // nothing and whose sendExtraCallbackWithResult yields null.
        return new SessionToken(new NoOpSessionCallback(), null);
    }

    SessionToken(SessionBinder session, PendingIntent pendingIntent) {
        // Every token holds at least one of the two; hashCode and equals rely on this, since they
        // reach getBinderOrThrow only when the pending intent is null.
        if (session == null && pendingIntent == null) {
            throw new IllegalStateException("CustomTabsSessionToken must have either a session id "
                    + "or a callback (or both).");
        }
        this.session = session;
        this.pendingIntent = pendingIntent;
        // No callback is made without a binder, so getCallback returns null for a token built from
        // a pending intent alone.
        callback = this.session == null ? null : new SessionCallback() {
            @Override
            public void sendNavigationEvent(int event, Bundle extras) {
                try {
                    session.sendNavigationEventNoOp(event, extras);
                } catch (RemoteException e) {
                    Log.e(TAG, "RemoteException during ICustomTabsCallback transaction");
                }
            }

            @Override
            public void sendExtraCallback(String name, Bundle args) {
                try {
                    session.sendExtraCallbackNoOp(name, args);
                } catch (RemoteException e) {
                    Log.e(TAG, "RemoteException during ICustomTabsCallback transaction");
                }
            }

            @Override
            public Bundle sendExtraCallbackWithResult(String name, Bundle args) {
                // On a RemoteException the error is logged and the method falls through to return
                // null, the same value the no-op stub returns.
                try {
                    return session.sendExtraCallbackWithResultNoOp(name, args);
                } catch (RemoteException e) {
                    Log.e(TAG, "RemoteException during ICustomTabsCallback transaction");
                }
                return null;
            }

            @Override
            public void sendMessageChannelReady(Bundle extras) {
                try {
                    session.sendMessageChannelReadyNoOp(extras);
                } catch (RemoteException e) {
                    Log.e(TAG, "RemoteException during ICustomTabsCallback transaction");
                }
            }

            @Override
            public void sendPostMessage(String message, Bundle extras) {
                try {
                    session.sendPostMessageNoOp(message, extras);
                } catch (RemoteException e) {
                    Log.e(TAG, "RemoteException during ICustomTabsCallback transaction");
                }
            }

            @Override
            public void sendRelationshipValidation(int relation, Uri originAsUri, boolean result,
                    Bundle extras) {
                try {
                    session.sendRelationshipValidationNoOp(relation, originAsUri, result, extras);
                } catch (RemoteException e) {
                    Log.e(TAG, "RemoteException during ICustomTabsCallback transaction");
                }
            }
        };
    }

    IBinder getSessionBinder() {
        return session == null ? null : session.asBinder();
    }

    /**
     * Throws only for a token with no binder; callers reach it only when the pending intent is
     * null too, which the constructor rules out.
     */
    private IBinder getBinderOrThrow() {
        if (session != null) {
            return session.asBinder();
        } else {
            throw new IllegalStateException("CustomTabSessionToken must have valid binder or "
                    + "pending session");
        }
    }

    PendingIntent getPendingIntent() {
        return pendingIntent;
    }

    /**
     * @see #SessionToken(SessionBinder, PendingIntent)
     */
    public boolean hasSession() {
        return session != null;
    }

    public boolean hasPendingIntent() {
        return pendingIntent != null;
    }
    
    @Override
    public int hashCode() {
        // Hashes on the pending intent when there is one, otherwise on the binder, matching the
        // value equals compares so that equal tokens hash alike.
        return pendingIntent != null ? pendingIntent.hashCode()
                : getBinderOrThrow().hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SessionToken)) {
            return false;
        }

        SessionToken obj = (SessionToken) o;
        PendingIntent otherId = obj.getPendingIntent();

        // A token with a pending intent never equals one without, even if both carry the same
        // binder.
        if ((pendingIntent == null) != (otherId == null)) {
            return false;
        }

        // When both have pending intents the binders are not compared at all, so two tokens with
        // equal pending intents are equal whatever their binders.
        return pendingIntent != null ? pendingIntent.equals(otherId) :
                getBinderOrThrow().equals(obj.getBinderOrThrow());
    }

    public SessionCallback getCallback() {
        return callback;
    }

    public boolean matchesSession(androidx.browser.customtabs.CustomTabsSession session) {
        // Calls equals on the given session's binder, so a token without a binder, whose
        // getSessionBinder returns null, does not match.
        return SessionBinderAccess.binderOf(session).equals(getSessionBinder());
    }

    public static class NoOpSessionCallback extends SessionBinder.SessionCallbackStub {

        @Override
        public void sendNavigationEventNoOp(int navigationEvent, Bundle extras) {

        }

        @Override
        public void sendExtraCallbackNoOp(String callbackName, Bundle args) {

        }

        @Override
        public Bundle sendExtraCallbackWithResultNoOp(String callbackName, Bundle args) {
            return null;
        }

        @Override
        public void sendMessageChannelReadyNoOp(Bundle extras) {

        }

        @Override
        public void sendPostMessageNoOp(String message, Bundle extras) {

        }

        @Override
        public void sendRelationshipValidationNoOp(int relation, Uri requestedOrigin, boolean result, Bundle extras) {

        }

        @Override
        public IBinder asBinder() {
            // Returning the stub itself works because the stub is an IBinder, and it gives
            // getSessionBinder and hashCode a fixed identity for a dummy token.
            return this;
        }
    }

}
