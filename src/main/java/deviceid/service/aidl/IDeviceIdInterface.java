/*
 * Lets a caller reach a device ID service over Binder to fetch an OAID string and a support flag.
 * asInterface hands back the in-process implementation when the binder has one, and otherwise
 * wraps the binder in Proxy. Proxy sends each call as a Parcel carrying the same interface token
 * and a transaction code.
 */
package deviceid.service.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IDeviceIdInterface extends IInterface {

    abstract class Stub extends Binder implements IDeviceIdInterface{

        /**
         * Cast an IBinder object into an IDeviceIdInterface interface,
         * generating a proxy if needed.
         */
        public static IDeviceIdInterface asInterface(IBinder binder) {
            // A null binder yields null rather than a proxy, so callers must check the result.
            if (binder == null) {
                return null;
            }
            // This finds a same-process object registered under this descriptor; calls on it then
            // skip Parcel marshalling.
            IInterface iInterface = binder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            if (iInterface != null && iInterface instanceof IDeviceIdInterface) {
                return (IDeviceIdInterface) iInterface;
            }
            return new Proxy(binder);
        }

        public static class Proxy implements IDeviceIdInterface {

            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public String getOaid() throws RemoteException {
                String result;
                Parcel parcel0 = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel0.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // Code 1 selects the OAID call; flag 0 makes a blocking call that waits for
                    // the reply.
                    remote.transact(1, parcel0, parcel1, 0);
                    // This rethrows any exception the service wrote into the reply before the
                    // string is read.
                    parcel1.readException();
                    result = parcel1.readString();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    parcel1.recycle();
                    parcel0.recycle();
                }
                return result;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public boolean isSupported() throws RemoteException {
                boolean result = false;
                Parcel parcel0 = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try {
                    parcel0.writeInterfaceToken("com.zui.deviceidservice.IDeviceidInterface");
                    // Code 3 selects the support query, using the same token and the same reply
                    // handling as getOaid.
                    remote.transact(3, parcel0, parcel1, 0);
                    parcel1.readException();
                    // The reply carries an int, so 1 becomes true and 0 becomes false.
                    result = parcel1.readInt() != 0;
                } finally {
                    parcel1.recycle();
                    parcel0.recycle();
                }
                return result;
            }
        }

    }
    String getOaid() throws RemoteException;

    boolean isSupported() throws RemoteException;

}
