package app.ipc.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Minimal binder base class that checks the interface token of incoming transactions and passes
 * calls down to subclasses.
 */
public abstract class ServiceBinderStub extends Binder implements IInterface {

    /**
     * Construct the stub and attach it to the interface.
     */
    public ServiceBinderStub(String interfaceDescriptor) {
        attachInterface(this, interfaceDescriptor);
    }

    @Override
    public final boolean onTransact(int transactionId, Parcel inData, Parcel outData, int i)
            throws RemoteException {
        // Codes above 0xFFFFFF lie outside the user transaction range. If Binder does not handle
        // one, it still reaches handleTransaction without a token check.
        if (transactionId > 0xFFFFFF) {
            // Codes above the user range are system transactions; let Binder try them first
            if (super.onTransact(transactionId, inData, outData, i)) {
                return true;
            }
        } else {
            // User-defined transaction: verify the caller's interface token
            inData.enforceInterface(getInterfaceDescriptor());
        }
        // User codes only get here after enforceInterface, which throws if the caller's descriptor
        // does not match.
        return handleTransaction(transactionId, inData, outData);
    }

    /**
     * Service-defined entry point for Binder IPCs.
     *
     * @return true if the transaction was valid and handled.
     */
    public boolean handleTransaction(int transactionId, Parcel indata, Parcel outData) {
        // Returning false by default marks the code as unhandled.
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
