package com.huawei.securitymgr;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Callback of the device's authentication (fingerprint) service: one event per call.
 */
public interface IAuthenticationClient extends IInterface {

    void onMessage(int cmdId, int msg, int result, byte[] buffer) throws RemoteException;

    abstract class Stub extends Binder implements IAuthenticationClient {
        /**
         * The descriptor has to match the one the service side uses for this interface.
         */
        public static final String DESCRIPTOR = "com.huawei.securitymgr.IAuthenticationClient";

        public Stub() {
            // After this, queryLocalInterface(DESCRIPTOR) on this binder returns this object
            // within the same process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
