/*
 * Defines the callback that a remote process implements to be told which tables changed, together
 * with a client-side Proxy that turns each call into a binder transaction. The Proxy writes the
 * interface token and then the array of table names. It sends them as transaction code 1 with no
 * reply parcel.
 */
package invalidation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    void onInvalidation(String[] tables) throws RemoteException;

    abstract class Stub extends Binder implements MultiInstanceInvalidationCallback {
        public static final int DEFAULT_FLAG;

        static {
            DEFAULT_FLAG = 0;
        }

        public static final class Proxy implements MultiInstanceInvalidationCallback {
            /**
             * The binder that every Proxy call is forwarded to; asBinder returns it unchanged.
             */
            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public final IBinder asBinder() {
                return this.remote;
            }

            @Override
            public final void onInvalidation(String[] tables) throws RemoteException {
                // The parcel is taken from the pool and recycled in finally, so it goes back even
                // when transact throws.
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    _data.writeStringArray(tables);
                    // One-way call; a failed transaction is ignored.
                    if (!this.remote.transact(1, _data, null, 1)) {
                        int i = Stub.DEFAULT_FLAG;
                    }
                } finally {
                    _data.recycle();
                }
            }
        }
    }
}
