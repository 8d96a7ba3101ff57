/*
 * Cancels a single HCE card and removes its local records, reporting the outcome through a
 * DeleteCardCallback. Cards whose detail status is "0" or "03" are deleted locally with no server
 * call. Any other card is first reported to the server in an ICMP04 notice, and its local records
 * are deleted only after the reply arrives with status "0000" or "ECC01". Failures use code 1001
 * for a failed cancellation, and 1004 for a wrong card type or a network error.
 */
package com.symetor.hce.PBOCHCE.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.bean.Response1004;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.PBOCHCE.xml.TSMRequest;
import com.symetor.hce.PBOCHCE.xml.XmlProcessor;
import com.symetor.hce.card.MobileCard;
import com.symetor.hce.card.MobileCardDetail;

public class DeleteCardImpl {
	
	private MobileCard mobileCard;
	private MobileCardDetail mobileCardDetail;
	private CallbackAggregation.DeleteCardCallback callback;
	private TSMRequest request;
	private Context mContext;
	private XmlProcessor xmlProcessor;
	private Handler handler;
	/**
	 * The what code that doRequestCCB gives back with the server's reply, so the handler can pick
	 * out the cancellation response.
	 */
	private final static int DELETE_MSG = 0x3F3;
	
	public void deleteCard(MobileCard mc, MobileCardDetail mcd, CallbackAggregation.DeleteCardCallback callback) {

		// Only HCECardModel cards are accepted; any other type fails with 1004 before any field is
		// set.
		if(!(mc instanceof HCECardModel)) {

			callback.onFailure(1004, "MobileCard类型错误");
			return;
		}

		request = new TSMRequest();
		xmlProcessor = new XmlProcessor();
		this.callback = callback;
		mobileCard = mc;
		mobileCardDetail = mcd;
		mContext = YunpayHBApp.getContext();
		// The handler must exist before doRequestCCB below, because the reply is posted to it.
		initHandler();

		// 判断卡状态
		if("0".equals(mcd.getCardStatus()) || "03".equals(mcd.getCardStatus())) {
			boolean deletResult = HCECardModel.deleteAllByCardNo(mContext, mc.getDpan());	// 执行删除
			if(deletResult) {
				callback.onSuccess();
			} else {
				callback.onFailure(1001, "注销失败");
			}
			return;
		}

		// 与TSM交互
		if(mc.getCardKind() == MobileCard.CardKind.Credit) {

			request.setCardType("2");	// 信用卡

		} else if(mc.getCardKind() == MobileCard.CardKind.Debit) {

			request.setCardType("1");	// 借记卡
		}

 		// The card number is taken from the detail and the dpan from the card, so the two must
 		// describe the same card.
 		String msgToServer = request.notifyResult("00", "A0000003330101010001080001000005", mcd.getCardNo(), mc.getDpan(), mc.getCardprocessId(), "4", "4", mContext);
		MyLog.i("注销账户上送报文\n" + msgToServer);
		request.doRequestCCB(mContext, "ICMP04", handler, msgToServer, DELETE_MSG);
	}

	private void initHandler() {
		handler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				try {
					switch (msg.what) {

						case DELETE_MSG:
							String deleteResult = (String) msg.obj;
							MyLog.i("注销账户返回报文\n" + deleteResult);
							Response1004 response1004 = xmlProcessor.process1OO4(deleteResult);
							// The same success rule as the direct path applies here: a failed
							// local delete still reports 1001, even though the server has accepted
							// the cancellation.
							if("0000".equals(response1004.getStatusCode()) || "ECC01".equals(response1004.getStatusCode())) {
								boolean deletResult = HCECardModel.deleteAllByCardNo(mContext, mobileCard.getDpan());
								if(deletResult) {
									callback.onSuccess();
								}else{
									callback.onFailure(1001, "注销失败");
								}
							} else {
								callback.onFailure(1001, "注销失败");
							}

							break;

						// 1005 is the code the request layer uses for a network failure.
						case 1005:	// 网络失败、网络异常
							callback.onFailure(1004, "网络异常");
							break;
					}

				} catch(Exception e) {
					callback.onFailure(1001, "注销失败");
				}
			}
		};
	}
}
