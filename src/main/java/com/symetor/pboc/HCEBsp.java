package com.symetor.pboc;

import android.content.Context;

import com.symetor.hce.PBOCHCE.util.HCETools;

/**
 * PBOC access for cards emulated on the phone (HCE): the cards live in the HCE store, not on a
 * device channel, so this backend only records whether the phone can emulate a card.
 */
public class HCEBsp extends PBOCBSP {

	@Override
	public boolean init(Context context) {
		this.mContext = context;
		// No channel is opened here. Init succeeds exactly when the system supports HCE.
		boolean ret = HCETools.checkSystemSupportHce(context);
		this.setInitOK(ret);
		return ret;
	}
}
