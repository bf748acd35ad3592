/*
 * Base for Binder client proxies. It holds a remote binder, an interface descriptor and an int
 * type. newRequestParcel starts a request with the descriptor's interface token. The caller writes
 * arguments into it and passes it to one of the send or transact helpers. Each helper takes
 * ownership of that request parcel and recycles it. Helpers that return a reply hand it to the
 * caller, who must recycle it. Exceptions written by the remote side surface through
 * readException, and the unchecked variants pass checked exceptions on through rethrowUnchecked.
 */
package app.remote;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteServiceProxy implements IInterface {
    public final IBinder binder;

    public final String interfaceDescriptor;

    public final int type;

    public RemoteServiceProxy(IBinder iBinder, String str, int i) {
        this.type = i;
        this.binder = iBinder;
        this.interfaceDescriptor = str;
    }

    /**
     * Flag 1 is IBinder.FLAG_ONEWAY, so no reply parcel is used and the call does not wait for the
     * remote side. The request is recycled in finally, even when transact throws, so callers must
     * not touch it afterwards.
     */
    public void sendOneway(Parcel parcel, int i) throws RemoteException {
        try {
            this.binder.transact(i, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    /**
     * Same as sendOneway with the code fixed at 2, but a RemoteException is rethrown unchecked
     * through rethrowUnchecked instead of being declared.
     */
    public void sendOnewayRequest(Parcel parcel) {
        try {
            try {
                this.binder.transact(2, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Flags 0 make the call synchronous. readException rethrows any exception the remote side
     * wrote into the reply. Both parcels are recycled whether the call succeeds or fails.
     */
    public void transactAndCheck(Parcel parcel, int i) {
        try {
            Parcel parcelObtain = Parcel.obtain();
            try {
                this.binder.transact(i, parcel, parcelObtain, 0);
                parcelObtain.readException();
            } finally {
                parcel.recycle();
                parcelObtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public void transactAndCheckUndeclared(Parcel parcel, int i) {
        try {
            Parcel parcelObtain = Parcel.obtain();
            try {
                this.binder.transact(i, parcel, parcelObtain, 0);
                parcelObtain.readException();
            } finally {
                parcel.recycle();
                parcelObtain.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The reply is returned unrecycled and belongs to the caller. On a RuntimeException, including
     * one rethrown by readException, the reply is recycled before the exception propagates. The
     * request is always recycled.
     */
    public Parcel transactForReply(Parcel parcel, int i) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, parcelObtain, 0);
            parcelObtain.readException();
        } catch (RuntimeException e) {
            parcelObtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        return parcelObtain;
    }

    /**
     * Behaves like transactForReply, but checked exceptions propagate undeclared through
     * rethrowUnchecked.
     */
    public Parcel transactForReplyChecked(Parcel parcel, int i) {
        try {
            Parcel parcelObtain = Parcel.obtain();
            try {
                this.binder.transact(i, parcel, parcelObtain, 0);
                parcelObtain.readException();
            } catch (RuntimeException e) {
                parcelObtain.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
            return parcelObtain;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public Parcel transactForReplyWrapped(Parcel parcel, int i) {
        try {
            Parcel parcelObtain = Parcel.obtain();
            try {
                this.binder.transact(i, parcel, parcelObtain, 0);
                parcelObtain.readException();
            } catch (RuntimeException e) {
                parcelObtain.recycle();
                throw e;
            } finally {
                parcel.recycle();
            }
            return parcelObtain;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        int i = this.type;
        return this.binder;
    }

    /**
     * The caller owns the returned parcel. The interface token written first lets the receiving
     * side check the descriptor before it reads any arguments.
     */
    public Parcel newRequestParcel() {
        int i = this.type;
        Parcel parcelObtain = Parcel.obtain();
        parcelObtain.writeInterfaceToken(this.interfaceDescriptor);
        return parcelObtain;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the same throwable object is thrown unchanged.
        // The RuntimeException return type only lets callers write "throw rethrowUnchecked(th)",
        // which tells the compiler the path ends there.
        throw (T) thrown;
    }
}
