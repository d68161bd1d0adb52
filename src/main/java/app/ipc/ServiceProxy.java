/*
 * Client-side Binder proxy in which each call writes the RemoteService descriptor and its
 * arguments into a new request Parcel and sends it to remote with a fixed transaction code. It
 * then rethrows any exception the remote side wrote and reads one int from the reply. Both parcels
 * are obtained per call and recycled in finally, so remote is the only state the calls share. Each
 * transaction is synchronous with flags 0.
 */
package app.ipc;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import callbacks.RemoteCallback;

public final class ServiceProxy implements RemoteService {
    /**
     * No constructor sets this, so it must be assigned before any call, or transact throws
     * NullPointerException.
     */
    public IBinder remote;

    /**
     * Arguments go in the order callback, string and bundle, and the receiving side must read them
     * in that order. The reply int is returned as is.
     */
    public final int callWithBundle(final RemoteCallback callback, final String s, final Bundle bundle) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        final Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(RemoteService.DESCRIPTOR);
            obtain.writeStrongInterface(callback);
            obtain.writeString(s);
            // writeTypedObject writes a presence marker first, so a null bundle is sent as absent
            // rather than failing.
            obtain.writeTypedObject(bundle, 0);
            this.remote.transact(8, obtain, obtain2, 0);
            // This must come before readInt, so that an exception the remote side wrote is thrown
            // here rather than read as a result.
            obtain2.readException();
            return obtain2.readInt();
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * Same layout as callWithBundle but with a Uri in place of the string; any nonzero reply int
     * gives true.
     */
    public final boolean openUriWithBundle(final RemoteCallback callback, final Uri uri, final Bundle bundle) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        final Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(RemoteService.DESCRIPTOR);
            obtain.writeStrongInterface(callback);
            obtain.writeTypedObject(uri, 0);
            obtain.writeTypedObject(bundle, 0);
            this.remote.transact(11, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    /**
     * Sends only the callback, and the result is true for any nonzero reply int.
     */
    public final boolean queryBoolean(final RemoteCallback callback) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        final Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(RemoteService.DESCRIPTOR);
            obtain.writeStrongInterface(callback);
            this.remote.transact(3, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    /**
     * The request carries a literal 0L after the token and no callback.
     */
    public final boolean isReady() throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        final Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(RemoteService.DESCRIPTOR);
            obtain.writeLong(0L);
            this.remote.transact(2, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }

    /**
     * Like openUriWithBundle but without the bundle, under its own transaction code.
     */
    public final boolean openUri(final RemoteCallback callback, final Uri uri) throws RemoteException {
        final Parcel obtain = Parcel.obtain();
        final Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken(RemoteService.DESCRIPTOR);
            obtain.writeStrongInterface(callback);
            obtain.writeTypedObject(uri, 0);
            this.remote.transact(7, obtain, obtain2, 0);
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
