package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The callback through which {@link InvalidationService} tells one database instance which tables another
 * instance changed.
 */
public interface InvalidationClient extends IInterface {
    String DESCRIPTOR = "androidx.room.IMultiInstanceInvalidationCallback";

    void onInvalidation(String[] tables) throws RemoteException;

    abstract class Stub extends Binder implements InvalidationClient {
        static final int TRANSACTION_onInvalidation = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static InvalidationClient asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof InvalidationClient) {
                return (InvalidationClient) iin;
            }
            return new Proxy(obj);
        }

        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code != TRANSACTION_onInvalidation) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            onInvalidation(data.createStringArray());
            return true;
        }

        static class Proxy implements InvalidationClient {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return remote;
            }

            public void onInvalidation(String[] tables) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringArray(tables);
                    remote.transact(TRANSACTION_onInvalidation, data, null, FLAG_ONEWAY);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
