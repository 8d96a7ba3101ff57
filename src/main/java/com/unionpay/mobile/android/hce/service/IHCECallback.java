package com.unionpay.mobile.android.hce.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback the wallet hands to {@link IHCEBankService}: the service reports its result
 * (or an error JSON) back through it.
 */
public interface IHCECallback extends IInterface {
	public static abstract class Stub extends Binder implements IHCECallback {
		private static final String DESCRIPTOR = "com.unionpay.mobile.android.hce.service.IHCECallback";
		/**
		 * The transaction codes and their order must match between the wallet and this service.
		 */
		static final int TRANSACTION_onResult = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_onError = IBinder.FIRST_CALL_TRANSACTION + 1;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IHCECallback asInterface(IBinder obj) {
			if (obj == null)
				return null;
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			// In the same process the local object is used directly. Otherwise calls go through
			// the Proxy.
			return (iin != null && iin instanceof IHCECallback) ? (IHCECallback) iin : new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			// Answers the interface query with the descriptor.
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;
			case TRANSACTION_onResult:
				// Rejects a parcel whose interface token, written by the Proxy, is not this
				// descriptor.
				data.enforceInterface(DESCRIPTOR);
				// Strings are read in the order Proxy.onResult writes them: result, then extra.
				String _arg0 = data.readString();
				String _arg1 = data.readString();
				onResult(_arg0, _arg1);
				reply.writeNoException();
				return true;
			case TRANSACTION_onError:
				data.enforceInterface(DESCRIPTOR);
				String _err = data.readString();
				onError(_err);
				reply.writeNoException();
				return true;
			}
			// Unknown codes fall through to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IHCECallback {
			private IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			@Override
			public IBinder asBinder() {
				return mRemote;
			}

			public java.lang.String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public void onResult(String result, String extra) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(result);
					_data.writeString(extra);
					// Flag 0 makes a blocking call. readException rethrows an exception raised on
					// the remote side.
					mRemote.transact(Stub.TRANSACTION_onResult, _data, _reply, 0);
					_reply.readException();
				} finally {
					// The parcels are recycled even when the call throws.
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void onError(String error) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(error);
					mRemote.transact(Stub.TRANSACTION_onError, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}

	public void onResult(String result, String extra) throws RemoteException;

	public void onError(String error) throws RemoteException;
}
