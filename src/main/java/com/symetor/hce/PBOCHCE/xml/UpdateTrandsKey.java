/*
 * Sends an HCE001 key-update request for one dpan. UpdateKeyHelper supplies card number, card SN,
 * field 55 and cccc, and TSMRequest.updateKey turns these plus the device tag into XML.
 * doRequestCCB sends that XML, and the reply reaches handler under UPDATE_KEY.
 */
package com.symetor.hce.PBOCHCE.xml;

import android.content.Context;
import android.os.Handler;

import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.bean.HCE001;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.PBOCHCE.util.UpdateKeyHelper;

public class UpdateTrandsKey {

	public static final String TX_CODE = "HCE001";// 修改密钥交易代码

	/** handler更新密钥 */
	public static final int UPDATE_KEY = 1008;

	/**
	 * 
	 * @Title: updateKey
	 * @Description: 更新密钥，hce001
	 * 
	 * @throws Exception
	 */
	public static void updateKey(Context context, Handler handler,String dpan) throws Exception {
		try {

			UpdateKeyHelper updateKeyHelper = new UpdateKeyHelper();
			// If this returns null, the getCardNO call just below throws and the catch replaces
			// that error.
			HCE001 hce001 = updateKeyHelper.getUpdateKeyData(dpan,context);
			String sendXml = null;

			String cardNo = hce001.getCardNO();
			String cardSN = hce001.getCardSN();
			String data55 = hce001.getField55();

			String cccc = hce001.getCccc();

			TSMRequest tsmRequest = new TSMRequest();
			// 上送报文
			sendXml = tsmRequest.updateKey(TX_CODE, cardNo, cardSN, data55,
					cccc,YunpayHBApp.mInstance.getDeviceTag());

			MyLog.i("更新密钥上送报文\n" + sendXml);

			// 上送
			tsmRequest.doRequestCCB(context, handler, sendXml, UPDATE_KEY);
		} catch (Exception e) {
			// Any failure in the steps above surfaces as this one message; the original exception
			// is not attached.
			throw new Exception("更新秘钥失败");
		}

	}

}
