/*
 * Defines a Binder IPC contract with two calls, one that returns card info as a string and one
 * that sends payment details and returns nothing. Stub runs in the service process: it reads each
 * incoming Parcel and passes the values to the abstract methods. Proxy runs in the client: it
 * writes the same values into a Parcel and blocks on transact until the reply arrives. Both sides
 * must write and read the interface token, the string arguments and the callback binder in the
 * same order, keyed by the same transaction codes.
 */
package com.unionpay.mobile.android.hce.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IHCEBankService extends IInterface {
	public static abstract class Stub extends Binder implements IHCEBankService {
		private static final String DESCRIPTOR = "com.unionpay.mobile.android.hce.service.IHCEBankService";
		/**
		 * Stub and Proxy share these codes, so renumbering or reordering them breaks callers built
		 * against the old values.
		 */
		static final int TRANSACTION_getCardInfo = IBinder.FIRST_CALL_TRANSACTION + 0;
		static final int TRANSACTION_getPayInfo = IBinder.FIRST_CALL_TRANSACTION + 1;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static IHCEBankService asInterface(IBinder obj) {
			if (obj == null)
				return null;
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			// A binder from the same process yields the local object and skips Parcel marshalling;
			// any other binder gets wrapped in a Proxy.
			return (iin != null && iin instanceof IHCEBankService) ? (IHCEBankService) iin : new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION:
				reply.writeString(DESCRIPTOR);
				return true;
			case TRANSACTION_getCardInfo:
				// This check must match the writeInterfaceToken in Proxy, and it rejects calls
				// meant for a different interface.
				data.enforceInterface(DESCRIPTOR);
				String _arg0 = data.readString();
				String _arg1 = data.readString();
				IHCECallback _arg2 = IHCECallback.Stub.asInterface(data.readStrongBinder());
				String _result = getCardInfo(_arg0, _arg1, _arg2);
				reply.writeNoException();
				reply.writeString(_result);
				return true;
			case TRANSACTION_getPayInfo:
				data.enforceInterface(DESCRIPTOR);
				String _arg0_ = data.readString();
				String _arg1_ = data.readString();
				String _arg2_ = data.readString();
				IHCECallback _callback = IHCECallback.Stub.asInterface(data.readStrongBinder());
				// No result is written, so the reply carries only the exception status.
				getPayInfo(_arg0_, _arg1_, _arg2_, _callback);
				reply.writeNoException();
				return true;
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements IHCEBankService {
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
			public String getCardInfo(String signature, String phonenum, IHCECallback callback)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				String _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(signature);
					_data.writeString(phonenum);
					_data.writeStrongBinder((callback != null ? callback.asBinder() : null));
					// Flag 0 makes the call synchronous, so it waits for onTransact to finish.
					mRemote.transact(Stub.TRANSACTION_getCardInfo, _data, _reply, 0);
					// This rethrows on the client side any exception the service recorded in the
					// reply.
					_reply.readException();
					_result = _reply.readString();
				} finally {
					// The finally block returns both pooled parcels even when transact throws.
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public void getPayInfo(String token, String uarInfo, String walletId, IHCECallback callback)
					throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(token);
					_data.writeString(uarInfo);
					_data.writeString(walletId);
					_data.writeStrongBinder((callback != null ? callback.asBinder() : null));
					mRemote.transact(Stub.TRANSACTION_getPayInfo, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}

	public String getCardInfo(String signature, String phonenum, IHCECallback callback) throws RemoteException;

	public void getPayInfo(String token, String uarInfo, String walletId, IHCECallback callback)
			throws RemoteException;
}
