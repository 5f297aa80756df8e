package o;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The custom tabs callback binder of a session ({@code android.support.customtabs.ICustomTabsCallback}'s
 * descriptor and transaction codes, so that it talks to a browser's callback in another process).
 */
public interface SessionBinder extends IInterface {
    String DESCRIPTOR = "android.support.customtabs.ICustomTabsCallback";

    void sendNavigationEventNoOp(int navigationEvent, Bundle extras) throws RemoteException;

    void sendExtraCallbackNoOp(String callbackName, Bundle args) throws RemoteException;

    Bundle sendExtraCallbackWithResultNoOp(String callbackName, Bundle args) throws RemoteException;

    void sendMessageChannelReadyNoOp(Bundle extras) throws RemoteException;

    void sendPostMessageNoOp(String message, Bundle extras) throws RemoteException;

    void sendRelationshipValidationNoOp(int relation, Uri requestedOrigin, boolean result, Bundle extras)
            throws RemoteException;

    /** The local side: a binder that answers the transactions by calling its own methods. */
    abstract class SessionCallbackStub extends Binder implements SessionBinder {
        static final int NAVIGATION_EVENT = 2;
        static final int EXTRA_CALLBACK = 3;
        static final int MESSAGE_CHANNEL_READY = 4;
        static final int POST_MESSAGE = 5;
        static final int RELATIONSHIP_VALIDATION = 6;
        static final int EXTRA_CALLBACK_WITH_RESULT = 7;

        public SessionCallbackStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The binder's own session where it lives in this process, else a proxy that transacts with it. */
        public static SessionBinder fromBinder(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof SessionBinder) {
                return (SessionBinder) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < NAVIGATION_EVENT || code > EXTRA_CALLBACK_WITH_RESULT) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            Bundle result = null;
            switch (code) {
                case NAVIGATION_EVENT:
                    sendNavigationEventNoOp(data.readInt(), readBundle(data));
                    break;
                case EXTRA_CALLBACK:
                    sendExtraCallbackNoOp(data.readString(), readBundle(data));
                    break;
                case MESSAGE_CHANNEL_READY:
                    sendMessageChannelReadyNoOp(readBundle(data));
                    break;
                case POST_MESSAGE:
                    sendPostMessageNoOp(data.readString(), readBundle(data));
                    break;
                case RELATIONSHIP_VALIDATION:
                    int relation = data.readInt();
                    Uri origin = data.readInt() != 0 ? Uri.CREATOR.createFromParcel(data) : null;
                    boolean valid = data.readInt() != 0;
                    sendRelationshipValidationNoOp(relation, origin, valid, readBundle(data));
                    break;
                default:
                    result = sendExtraCallbackWithResultNoOp(data.readString(), readBundle(data));
            }
            reply.writeNoException();
            if (code == EXTRA_CALLBACK_WITH_RESULT) {
                writeBundle(reply, result);
            }
            return true;
        }

        static Bundle readBundle(Parcel parcel) {
            return parcel.readInt() != 0 ? Bundle.CREATOR.createFromParcel(parcel) : null;
        }

        static void writeBundle(Parcel parcel, Bundle bundle) {
            if (bundle == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                bundle.writeToParcel(parcel, 0);
            }
        }

        /** The remote side: each call is one transaction with the other process's callback. */
        static class Proxy implements SessionBinder {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private Bundle call(int code, Parcel data, boolean oneWay) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                    return oneWay ? null : readBundle(reply);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            private static Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void sendNavigationEventNoOp(int navigationEvent, Bundle extras) throws RemoteException {
                Parcel data = start();
                data.writeInt(navigationEvent);
                writeBundle(data, extras);
                call(NAVIGATION_EVENT, data, true);
            }

            @Override
            public void sendExtraCallbackNoOp(String callbackName, Bundle args) throws RemoteException {
                Parcel data = start();
                data.writeString(callbackName);
                writeBundle(data, args);
                call(EXTRA_CALLBACK, data, true);
            }

            @Override
            public Bundle sendExtraCallbackWithResultNoOp(String callbackName, Bundle args) throws RemoteException {
                Parcel data = start();
                data.writeString(callbackName);
                writeBundle(data, args);
                return call(EXTRA_CALLBACK_WITH_RESULT, data, false);
            }

            @Override
            public void sendMessageChannelReadyNoOp(Bundle extras) throws RemoteException {
                Parcel data = start();
                writeBundle(data, extras);
                call(MESSAGE_CHANNEL_READY, data, true);
            }

            @Override
            public void sendPostMessageNoOp(String message, Bundle extras) throws RemoteException {
                Parcel data = start();
                data.writeString(message);
                writeBundle(data, extras);
                call(POST_MESSAGE, data, true);
            }

            @Override
            public void sendRelationshipValidationNoOp(int relation, Uri requestedOrigin, boolean result,
                    Bundle extras) throws RemoteException {
                Parcel data = start();
                data.writeInt(relation);
                if (requestedOrigin == null) {
                    data.writeInt(0);
                } else {
                    data.writeInt(1);
                    requestedOrigin.writeToParcel(data, 0);
                }
                data.writeInt(result ? 1 : 0);
                writeBundle(data, extras);
                call(RELATIONSHIP_VALIDATION, data, true);
            }
        }
    }
}
