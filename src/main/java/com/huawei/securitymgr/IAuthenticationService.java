package com.huawei.securitymgr;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The device's authentication (fingerprint) service, a system service of Huawei devices. Only a
 * service in this process (a local binder) can be reached; on other devices there is none.
 */
public interface IAuthenticationService extends IInterface {

    boolean open(IAuthenticationClient client, int authenticationType) throws RemoteException;

    void release(IAuthenticationClient client) throws RemoteException;

    int[] getIds(IAuthenticationClient client) throws RemoteException;

    int[] getIdsByPrivacyMode(IAuthenticationClient client, int mode) throws RemoteException;

    int getPrivacyMode(IAuthenticationClient client, int id) throws RemoteException;

    int startIdentify(IAuthenticationClient client, int[] ids, byte[] challenge) throws RemoteException;

    void abort(IAuthenticationClient client) throws RemoteException;

    int getAuthenticationState(int stateType) throws RemoteException;

    boolean getAssociation(String packageName) throws RemoteException;

    String getDescription(IAuthenticationClient client, int id) throws RemoteException;

    int[] getAuthenticateSupportTypes() throws RemoteException;

    boolean getEnable(int authenticationType) throws RemoteException;

    abstract class Stub extends Binder implements IAuthenticationService {
        /**
         * This name is the key for queryLocalInterface, so it has to match the service's
         * descriptor.
         */
        public static final String DESCRIPTOR = "com.huawei.securitymgr.IAuthenticationService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service behind the binder, or null when there is none in reach. */
        public static IAuthenticationService asInterface(IBinder binder) {
            // A null binder means the service isn't there.
            if (binder == null) {
                return null;
            }
            // Only an object in this process is found. For a remote binder no proxy is built, so
            // the result is null.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // A local object of another type also gives null, never a ClassCastException.
            return local instanceof IAuthenticationService ? (IAuthenticationService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
