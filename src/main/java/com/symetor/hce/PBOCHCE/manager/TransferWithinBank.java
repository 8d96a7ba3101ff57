/*
 * Sends an in-bank card-to-card transfer from a stored HCE card and reports the result through a
 * TransferCallBack. transfer() fills a TransferBean with the payee card, payer card, expiry and
 * amount, builds the handler, then either looks up the institution code first or sends the
 * transfer at once. Replies come to the handler as Messages keyed by request code. A transfer
 * reply is parsed and its fee and REDEF_SVC are copied onto the same bean given to onSuccess.
 * State is held in fields, so a second call replaces the state of any transfer still running.
 */
package com.symetor.hce.PBOCHCE.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.bean.HCE001;
import com.symetor.hce.PBOCHCE.bean.MineCard;
import com.symetor.hce.PBOCHCE.bean.TransferBean;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.PBOCHCE.xml.TSMRequest;
import com.symetor.hce.PBOCHCE.xml.XmlProcessor;

/**
 * 行内转账
 * 
 */
public class TransferWithinBank {

	private TSMRequest request;
	private Handler handler;
	private Context mContext;
	private CallbackAggregation.TransferCallBack transferCallbBack;
	private TransferBean transferBean;
	/**
	 * Taken from hce001; gives the payer card number, expiry and stored institution code.
	 */
	HCECardModel hceCardModel;
	HCE001 hce001;
	/** 转账结果码 */
	private final int TRADE_RESULT = 1;
	private final static int QUERY_BRANCH_ID = 1016;// 查询机构号
	private boolean isfPan;
	/**
	 * Carries the card data for the institution code lookup and for saving the code it returns.
	 */
	MineCard mineCard;
	private XmlProcessor xmlProcessor;
	private String pwd;

	/**
	 * 卡转卡（封装并请求）
	 * 
	 * @param hce001
	 *            card info
	 * @param callbackQueryCallback
	 *            callback
	 * @param pwd
	 *            payment password
	 * @param amt
	 *            amt
	 * @param collectionPan
	 *            collection card no
	 */
	public void transfer(HCE001 hce001,
			CallbackAggregation.TransferCallBack callbackQueryCallback,
			String pwd, String amt, String collectionPan) {
		mContext = YunpayHBApp.mContext;
		request = new TSMRequest();
		transferBean = new TransferBean();
		xmlProcessor = new XmlProcessor();
		this.transferCallbBack = callbackQueryCallback;
		this.pwd = pwd;
		this.isfPan = isfPan;
		this.hceCardModel = hce001.getHceCardModel();
		this.hce001 = hce001;
		mineCard = new MineCard();
		// Card kind 01 is set here for the payer card.
		mineCard.setdPan(hceCardModel.CARDNO_5A);// 借记卡的卡号
		mineCard.setValidDate(hceCardModel.EXPRDATE_5F24);// 借记卡的有效期
		mineCard.setCardKind("01");// 卡种类，借记卡还是贷记卡

		// 收款卡
		transferBean.setCollectionPan(collectionPan);
		// 转账卡
		transferBean.setdPan(hceCardModel.CARDNO_5A);
		// 转账卡有效期
		transferBean.setValidateDate(hceCardModel.EXPRDATE_5F24);
		// The amount is passed on as given; nothing in this class checks it.
		transferBean.setAmt(amt);
		// Built before any request, since each request posts its reply to this handler.
		InitHandler();

		// Without a stored institution code, the transfer is sent only from the QUERY_BRANCH_ID
		// case, after the code is saved.
		if (TextUtils.isEmpty(hceCardModel.panInstCode)) {
			TSMRequest.QueryCardInfo(mineCard, mContext, handler,
					QUERY_BRANCH_ID);
		} else {
			mineCard.setPanInstCode(hceCardModel.panInstCode);
			// 验密
			TSMRequest.TransferWithinBank(pwd, hce001, transferBean, mContext,
					handler, TRADE_RESULT,false);

		}

	}

	private void InitHandler() {
		handler = new Handler() {
			@Override
			public void handleMessage (Message msg) {
				super.handleMessage(msg);
				try {
					switch (msg.what) {
					case 1005:// 网络异常或报错
						transferCallbBack.onFailure("网络连接异常，请您稍候再试！");
						break;
					// Code 1011 gets its own transfer-failure message, separate from the network
					// failure message for 1005.
					case 1011:
						transferCallbBack.onFailure("转账处理异常，请您稍候再试！");
						break;
					case QUERY_BRANCH_ID:// 转账返回(机构号)
						String infoResult = (String) msg.obj;
						MyLog.i("转账返回(机构号)返回报文\n" + infoResult);
						String mPanInstCode = xmlProcessor
								.processBranchId(infoResult);
						// Saved for this card number so later transfers skip the lookup.
						HCECardModel.updatePanInstCode(mContext,
								mineCard.getdPan(), mPanInstCode);
						mineCard.setPanInstCode(mPanInstCode);
						TSMRequest.TransferWithinBank(pwd, hce001, transferBean,
								mContext, handler, TRADE_RESULT,false);
						break;
					case TRADE_RESULT:// 验密
						String zhuanZhangResult = (String) msg.obj;
						MyLog.i("验密返回报文\n" + zhuanZhangResult);
						// A parse failure passes the exception's own message to onFailure instead
						// of the generic text used by the outer catch.
						try {
							TransferBean bean = xmlProcessor
									.processZhuanzhang(zhuanZhangResult);
							transferBean.setTax(bean.getTax());
							transferBean.setREDEF_SVC(bean.getREDEF_SVC());
							transferCallbBack.onSuccess(transferBean);
						} catch (Exception e) {
							transferCallbBack.onFailure(e.getMessage());
						}
						break;
					}
				} catch (Exception e) {
					// Covers the other cases, for example a failed String cast of msg.obj or an
					// exception in the lookup step.
					transferCallbBack.onFailure("转账失败，请您稍候再试");
				}
			}

		};
	}
}
