/*
 * Receives binder transactions for the invalidation service and dispatches them by code to the
 * concrete subclass. Code 1 registers a callback under a name and replies with an integer id. Code
 * 2 unregisters a callback and drops its id. Code 3 passes changed table names along with a client
 * id. Each handler first enforces the interface token, so callers must write the same descriptor
 * before their arguments; any other code falls through to Binder.
 */
package invalidation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.room.MultiInstanceInvalidationService$b;

public abstract class MultiInstanceInvalidationServiceStub extends Binder implements IInterface{

        public MultiInstanceInvalidationServiceStub() {
            // Registering this object under the descriptor lets queryLocalInterface on this binder
            // return it directly within the same process.
            attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
        }

        @Override
        public final IBinder asBinder() {
            return this;
        }

        @Override
        public final boolean onTransact(int code, Parcel data, Parcel reply, int flags)throws RemoteException {
            // Stays null when the caller sends a null binder, and that null is then passed on to
            // the handler unchanged.
            MultiInstanceInvalidationCallback multiInstanceInvalidationCallback = null;
            IBinder iBinder;
            IInterface queryLocalInterface;
            // 1598968902 is the interface descriptor transaction.
            if (code != 1598968902) {
                switch (code) {
                    case 1:

                        data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                        iBinder = data.readStrongBinder();
                        if (iBinder != null) {
                            // The local object comes back only when the binder lives in this
                            // process; otherwise a Proxy wraps it, so later onInvalidation calls
                            // go through a transaction.
                            queryLocalInterface = iBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                            if ((queryLocalInterface != null) && ((queryLocalInterface instanceof MultiInstanceInvalidationCallback))) {
                                multiInstanceInvalidationCallback = (MultiInstanceInvalidationCallback) queryLocalInterface;
                            } else {
                                multiInstanceInvalidationCallback = new MultiInstanceInvalidationCallback.Stub.Proxy(iBinder);
                            }
                        }
                        // Arguments are read in the order the caller wrote them: the callback
                        // binder first, then the name string.
                        String name = data.readString();
                        // The cast requires every instance to be that concrete subclass; any other
                        // subclass throws ClassCastException here, after the arguments have been
                        // read.
                        int clientId = ((MultiInstanceInvalidationService$b)this).h(multiInstanceInvalidationCallback, name);
                        reply.writeNoException();
                        reply.writeInt(clientId);
                        return true;
                    case 2:

                        data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                        iBinder = data.readStrongBinder();
                        if (iBinder != null) {
                            queryLocalInterface = iBinder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
                            if ((queryLocalInterface != null) && ((queryLocalInterface instanceof MultiInstanceInvalidationCallback))) {
                                multiInstanceInvalidationCallback = (MultiInstanceInvalidationCallback) queryLocalInterface;
                            } else {
                                multiInstanceInvalidationCallback = new MultiInstanceInvalidationCallback.Stub.Proxy(iBinder);
                            }
                        }
                        int clientId2 = data.readInt();
                        MultiInstanceInvalidationService$b service = (MultiInstanceInvalidationService$b) this;
                        // Unregistering and removing the id happen in one synchronized block, so
                        // code locking the same object never sees only one of the two done.
                        synchronized (service.this$0.u) {
                            service.this$0.u.unregister(multiInstanceInvalidationCallback);
                            service.this$0.t.remove(Integer.valueOf(clientId2));
                        }
                        reply.writeNoException();
                        return true;
                    case 3: {
                        data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
                        int clientId3 = data.readInt();
                        // Unlike codes 1 and 2, nothing is written to reply, so this handler works
                        // for one-way callers whose reply parcel is null.
                        String[] tables = data.createStringArray();
                        ((MultiInstanceInvalidationService$b)this).f(tables, clientId3);
                        return true;
                    }
                }
                // Codes other than 1 to 3 go to Binder's default handling, which reports them as
                // unhandled.
                return super.onTransact(code, data, reply, flags);
            }
            reply.writeString("androidx.room.IMultiInstanceInvalidationService");
            return true;
        }
    }
