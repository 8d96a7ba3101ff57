package com.symetor.pboc;

import Log.BTCLogManager;

import Utils.byteUtilities;

import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import com.symetor.bean.IDevice;

import java.io.IOException;

/**
 * Transport to a contactless PBOC card over NFC (ISO 14443-4, {@link IsoDep}); one shared
 * instance, bound to the card most recently discovered.
 */
public class NFCTSP implements IDevice {

	/**
	 * One instance for the whole app. Each setTag rebinds it, so callers share the current card.
	 */
	private static NFCTSP instance = null;

	private Tag tag;
	private IsoDep isoDep;

	private NFCTSP() {
	}

	public static synchronized NFCTSP getInstance() {
		if (instance == null) {
			instance = new NFCTSP();
		}
		return instance;
	}

	/**
	 * Binds the card to talk to; a connection to a card bound before is closed.
	 */
	public NFCTSP setTag(Tag tag) {
		// Compared by reference: binding the same Tag again keeps its open connection.
		if (this.tag != tag) {
			try {
				// A failure while closing the old card is only logged, so the new tag is still
				// bound.
				disconnect();
			} catch (Exception e) {
				BTCLogManager.logW(e.toString());
			}
			this.tag = tag;
			this.isoDep = tag == null ? null : IsoDep.get(tag);
		}
		return this;
	}

	@Override
	public boolean initDevice() throws Exception {
		if (isoDep == null) {
			return false;
		}
		if (!isoDep.isConnected()) {
			isoDep.connect();
			// The 5000 ms transceive timeout is set only when a new connection is made.
			isoDep.setTimeout(5000);
		}
		return isoDep.isConnected();
	}

	@Override
	public boolean isConnected() {
		return isoDep != null && isoDep.isConnected();
	}

	@Override
	public void disconnect() throws Exception {
		if (isoDep != null && isoDep.isConnected()) {
			isoDep.close();
		}
	}

	@Override
	public String GetSEID() throws Exception {
		return tag == null ? null : byteUtilities.byteArrayToHexString(tag.getId());
	}

	@Override
	public String GetATR() throws Exception {
		if (isoDep == null) {
			return null;
		}
		// A contactless card has no ATR; the historical bytes (type A) or the higher-layer
		// response (type B) stand in for it.
		byte[] atr = isoDep.getHistoricalBytes();
		if (atr == null) {
			atr = isoDep.getHiLayerResponse();
		}
		// Null only when no card is bound. A bound card with neither field gives "".
		return atr == null ? "" : byteUtilities.byteArrayToHexString(atr);
	}

	@Override
	public String sendApdu(String apdu) throws Exception {
		return sendApdu(byteUtilities.hexToByteArray(apdu));
	}

	@Override
	public String sendApdu(byte[] apdu) throws Exception {
		if (isoDep == null) {
			throw new IOException("no NFC card");
		}
		if (!isoDep.isConnected()) {
			// Connects on demand. The result is not checked; transceive reports a connection that
			// did not come up.
			initDevice();
		}
		BTCLogManager.logD("NFC apdu command is : " + byteUtilities.byteArrayToHexString(apdu));
		byte[] ret = isoDep.transceive(apdu);
		// The hex response includes the trailing status word.
		String result = byteUtilities.byteArrayToHexString(ret);
		BTCLogManager.logD("NFC apdu response is : " + result);
		return result;
	}
}
