/*
 * Defines the Binder IPC contract for Room's multi-instance invalidation service, through which
 * clients register, unregister and broadcast which tables changed. Stub is the receiving side, and
 * asInterface returns the local object when the binder lives in the same process or wraps a remote
 * binder in Proxy otherwise. Proxy writes the interface token and arguments into a Parcel and
 * transacts with codes 1 to 3. Stub.onTransact reads them back in the same order before calling
 * the implementation. DefaultInvalidationService implements every method as a no-op.
 */
package o;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InvalidationService extends IInterface {
    String DESCRIPTOR = "androidx.room.IMultiInstanceInvalidationService";

    void broadcastInvalidation(int clientId, String[] tables) throws RemoteException;

    int registerClient(InvalidationClient client, String name) throws RemoteException;

    void unregisterClient(InvalidationClient client, int clientId) throws RemoteException;

    abstract class Stub extends Binder implements InvalidationService {
        static final int TRANSACTION_broadcastInvalidation = 3;
        static final int TRANSACTION_registerClient = 1;
        static final int TRANSACTION_unregisterClient = 2;

        public Stub() {
            // Registering under the descriptor lets queryLocalInterface find this object, so
            // in-process callers skip the Proxy.
            attachInterface(this, InvalidationService.DESCRIPTOR);
        }

        public static InvalidationService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(InvalidationService.DESCRIPTOR);
            // A null or mismatched local interface means the binder belongs to another process or
            // another interface, so calls go through Proxy.
            if (iin == null || !(iin instanceof InvalidationService)) {
                return new Proxy(obj);
            }
            return (InvalidationService) iin;
        }

        static class Proxy implements InvalidationService {
            private IBinder remote;

            Proxy(IBinder remote2) {
                this.remote = remote2;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return InvalidationService.DESCRIPTOR;
            }

            public int registerClient(InvalidationClient client, String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(InvalidationService.DESCRIPTOR);
                    data.writeStrongInterface(client);
                    data.writeString(name);
                    // Code 1 must match TRANSACTION_registerClient and the matching branch in
                    // onTransact.
                    this.remote.transact(1, data, reply, 0);
                    // readException rethrows an exception the service side reported, and only then
                    // is the returned client id read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both parcels are obtained from a pool and returned in finally, even when
                    // transact throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public void unregisterClient(InvalidationClient client, int clientId) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(InvalidationService.DESCRIPTOR);
                    data.writeStrongInterface(client);
                    data.writeInt(clientId);
                    this.remote.transact(2, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public void broadcastInvalidation(int clientId, String[] tables) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(InvalidationService.DESCRIPTOR);
                    data.writeInt(clientId);
                    data.writeStringArray(tables);
                    // Flag 1 is Binder's one-way flag: no reply parcel is used, and the caller
                    // does not wait for the service.
                    this.remote.transact(3, data, null, 1);
                } finally {
                    data.recycle();
                }
            }
        }

        public IBinder asBinder() {
            return this;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Codes in the user range 1 to 16777215 must carry this interface's token, and
            // enforceInterface throws when the token does not match.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(InvalidationService.DESCRIPTOR);
            }
            // 1598968902 is Binder's interface-descriptor query, which is answered with DESCRIPTOR
            // alone.
            if (code == 1598968902) {
                reply.writeString(InvalidationService.DESCRIPTOR);
                return true;
            } else if (code == 1) {
                // Arguments are read in the order Proxy.registerClient wrote them: the client
                // binder, then the name.
                int _result = registerClient(InvalidationClient.Stub.asInterface(data.readStrongBinder()), data.readString());
                reply.writeNoException();
                reply.writeInt(_result);
                return true;
            } else if (code == 2) {
                unregisterClient(InvalidationClient.Stub.asInterface(data.readStrongBinder()), data.readInt());
                reply.writeNoException();
                return true;
            } else if (code != 3) {
                // Unknown codes fall through to Binder's default handling.
                return super.onTransact(code, data, reply, flags);
            } else {
                // No reply is written because the proxy sends this code one-way.
                broadcastInvalidation(data.readInt(), data.createStringArray());
                return true;
            }
        }
    }

    /**
     * Every call is a no-op: registerClient returns 0 and asBinder returns null.
     */
    class DefaultInvalidationService implements InvalidationService {
        public int registerClient(InvalidationClient client, String name) throws RemoteException {
            return 0;
        }

        public void unregisterClient(InvalidationClient client, int clientId) throws RemoteException {
        }

        public void broadcastInvalidation(int clientId, String[] tables) throws RemoteException {
        }

        public IBinder asBinder() {
            return null;
        }
    }
}
