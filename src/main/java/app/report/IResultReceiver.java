/*
 * Binder interface through which another process sends a result code and an optional Bundle back
 * to a ResultHandler. Stub is the receiving side. Its onTransact answers the interface-descriptor
 * query and passes other unknown codes to Binder. For the first call transaction it reads an int
 * result code, then a presence flag and, when that flag is non-zero, a Bundle, and hands both to
 * the owning handler. Proxy only wraps the remote IBinder and returns it from asBinder.
 */
package app.report;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    abstract class Stub extends Binder implements IResultReceiver {
        public static final int TRANSACTION_callback = 0;

        public Stub() {
            // Registering this Stub under the descriptor lets queryLocalInterface with the same
            // string return it directly in-process.
            attachInterface(this, "android.support.v4.os.IResultReceiver");
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The interface-descriptor query is answered with the descriptor string.
            if (code != IBinder.FIRST_CALL_TRANSACTION) {
                if (code == IBinder.INTERFACE_TRANSACTION) {
                    reply.writeString("android.support.v4.os.IResultReceiver");
                    return true;
                }
                return super.onTransact(code, data, reply, flags);
            }
            // enforceInterface checks that the caller wrote the same descriptor token first and
            // throws SecurityException if it did not.
            data.enforceInterface("android.support.v4.os.IResultReceiver");
            final int resultCode = data.readInt();
            // The sender writes 0 for a null Bundle and a non-zero flag before a parceled Bundle.
            // The flag is always consumed so that the read order matches the write order.
            Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
            // delivered to the handler that owns this receiver
            ResultHandler handler = ((ResultHandler.RemoteReceiver) this).owner;
            // This works only when the Stub is a ResultHandler.RemoteReceiver; any other subclass
            // fails the cast above with ClassCastException.
            handler.onResult(resultCode, bundle);
            return true;
        }

        public static final class Proxy implements IResultReceiver {
            public final IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }
            @Override
            public final IBinder asBinder() {
                return remote;
            }
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }
    }
}
