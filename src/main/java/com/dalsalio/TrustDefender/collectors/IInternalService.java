package com.dalsalio.TrustDefender.collectors;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * The binder interface of InternalService (in the form the AIDL compiler gives it): getResults takes the paths to
 * look at and returns the signals found there.
 */
public interface IInternalService extends IInterface {
    String DESCRIPTOR = "com.dalsalio.TrustDefender.collectors.IInternalService";

    List<String> getResults(List<String> paths) throws RemoteException;

    /** The service side: unpacks each call and hands it to the implementation. */
    abstract class Stub extends Binder implements IInternalService {
        static final int TRANSACTION_getResults = IBinder.FIRST_CALL_TRANSACTION;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The interface over a binder: this process's own stub, or a proxy that sends each call. */
        public static IInternalService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IInternalService ? (IInternalService) local : new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            if (code == TRANSACTION_getResults) {
                data.enforceInterface(DESCRIPTOR);
                List<String> results = getResults(data.createStringArrayList());
                reply.writeNoException();
                reply.writeStringList(results);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /** The client side: packs each call into a transaction to the service. */
        static class Proxy implements IInternalService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public List<String> getResults(List<String> paths) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeStringList(paths);
                    remote.transact(TRANSACTION_getResults, data, reply, 0);
                    reply.readException();
                    return reply.createStringArrayList();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
