/*
 * Runs the chain of asynchronous server requests that fills one MineCard for a stored card and
 * hands it to the caller's callback. Each public method resets the shared fields (context, card,
 * parser, password, flag) and builds a new Handler before it sends the first request. Every reply
 * comes back as a Message whose what is the code that request was given. The handler parses the
 * reply and then either sends the next request or ends with one onSuccess or onFailure call. A
 * second call on the same instance replaces the state and handler of any query still running.
 */
package com.symetor.hce.PBOCHCE.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.bean.MineCard;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.PBOCHCE.xml.TSMRequest;
import com.symetor.hce.PBOCHCE.xml.XmlProcessor;

/**
 * 查询管理
 */
public class MainAccountQueryImpl {

	/**
	 * Rebuilt by each public method; every request is given this handler and posts its reply here,
	 * so the codes below must match the code each request is sent with.
	 */
	private Handler handler;
	/**
	 * 借记卡查询可用余额的结果码
	 */
	private final static int QUERY_DPAN = 1012;
	/**
	 * 获取贷记卡信息成功的ResultCode
	 */
	private final static int CREDIT_INFO = 1015;
	/**
	 * 贷记卡查询账单
	 */
	private final static int QUERY_ZHANGDAN = 1013;
	/**
	 * 验密结果码
	 */
	private final static int YAN_MI = 1014;
	/**
	 * 查询机构号
	 */
	private final static int QUERY_BRANCH_ID = 1016;

	private TSMRequest request;
	private Context mContext;
	/**
	 * Only the debit handler calls this callback, and only the credit handler calls creditCallbak.
	 */
	private CallbackAggregation.DebitMainInfoCallBack debitCallback;
	private CallbackAggregation.CrebitMainInfoCallBack creditCallbak;
	/**
	 * Collects fields from each reply in the chain; this same object is passed to onSuccess.
	 */
	private MineCard mineCard;
	private XmlProcessor xmlProcessor;
	/**
	 * Kept so the handler can still run password verification after the institution code reply
	 * arrives.
	 */
	private String pwd;
	/**
	 * 为true时只查询卡片信息，否则继续查询余额
	 */
	private boolean isfPan;

	/**
	 * 获取借记卡的可用和单次和日累计限额
	 * 
	 * @param hceCardModel
	 */
	public void getDebitMainInfo(HCECardModel hceCardModel,
			CallbackAggregation.DebitMainInfoCallBack debitQueryCallback,
			String pwd, boolean isfPan) {
		mContext = YunpayHBApp.mContext;
		request = new TSMRequest();
		mineCard = new MineCard();
		xmlProcessor = new XmlProcessor();
		this.debitCallback = debitQueryCallback;
		this.pwd = pwd;
		this.isfPan = isfPan;
		// Card number and expiry come from the stored card model; this debit path sets card kind
		// 01.
		mineCard.setdPan(hceCardModel.CARDNO_5A);
		mineCard.setValidDate(hceCardModel.EXPRDATE_5F24);
		mineCard.setCardKind("01");

		// The handler must exist before the first request, because each request posts its reply to
		// it.
		initDebitHandler();
		// Without a stored institution code, the code is fetched first, and the QUERY_BRANCH_ID
		// case then runs the same branch as the else below.
		if (TextUtils.isEmpty(hceCardModel.panInstCode)) {
			TSMRequest.QueryCardInfo(mineCard, mContext, handler, QUERY_BRANCH_ID);
		} else {
			mineCard.setPanInstCode(hceCardModel.panInstCode);
			// isfPan true asks for card info (status and limits); false verifies the password, and
			// that reply carries the available balance.
			if (isfPan) {
				TSMRequest.DPAN(mContext, handler, QUERY_DPAN,
						mineCard.getdPan(),mineCard.getPanInstCode());
			} else {
				//验密
				TSMRequest.VerifyPwd(pwd, mineCard, mContext, handler, YAN_MI,false);
			}
		}
	}

	private void initDebitHandler() {
		handler = new Handler() {
			@Override
			public void handleMessage (Message msg) {
				try {
					switch (msg.what) {
					case 1005:// 网络异常或报错
						debitCallback.onFailure("网络异常");
						break;
					case QUERY_BRANCH_ID:// 获取机构号
						String infoResult = (String) msg.obj;
						MyLog.i("查询账户信息(机构号)返回报文\n" + infoResult);
						String mPanInstCode = xmlProcessor
								.processBranchId(infoResult);
						// The code is saved for this card number so that later queries skip the
						// lookup.
						HCECardModel.updatePanInstCode(mContext,
								mineCard.getdPan(), mPanInstCode);
						mineCard.setPanInstCode(mPanInstCode);
						if (isfPan) {
							TSMRequest.DPAN(mContext, handler, QUERY_DPAN,
									mineCard.getdPan(),mineCard.getPanInstCode());
						} else {
							//验密
							TSMRequest.VerifyPwd(pwd, mineCard, mContext, handler, YAN_MI,false);
						}
						break;
					case QUERY_DPAN:// 查询可用余额
						String queryResult = (String) msg.obj;
						MyLog.i("查询DPAN返回报文\n" + queryResult);
						// Only selected fields are copied from the parsed card, so the card
						// number, expiry, kind and institution code set earlier are kept.
						MineCard mc = xmlProcessor.processCardInfo(queryResult);
						mineCard.setfPan(mc.getfPan());
						mineCard.setCardStatus(mc.getCardStatus());
						mineCard.setCardSingleLimit(mc.getCardSingleLimit());
						mineCard.setCardTodayLimit(mc.getCardTodayLimit());
						mineCard.setCardTodayPay(mc.getCardTodayPay());
						debitCallback.onSuccess(mineCard);
						break;
					case YAN_MI:
						String yanmiResult = (String) msg.obj;
						MyLog.i("验密返回报文\n" + yanmiResult);
						// The verify reply sets only cardRemainMain, so on this path the limit
						// fields stay unset.
						String avaliAMT = xmlProcessor.processAMT(yanmiResult);
						mineCard.cardRemainMain = avaliAMT;
						debitCallback.onSuccess(mineCard);
						break;
					default:
						break;
					}
				} catch (Exception e) {
					// Any exception in a case ends the query with a single failure call, including
					// a failed String cast of msg.obj or a parse error.
					debitCallback.onFailure("查询失败");
				}
			}

		};
	}

	public void getCrebitMainInfo(HCECardModel hceCardModel,
			CallbackAggregation.CrebitMainInfoCallBack creditQueryCallback,
			String pwd, boolean isfPan) {
		// Same reset as the debit path; a new call drops the card being built by an earlier one.
		mContext = YunpayHBApp.mContext;
		request = new TSMRequest();
		mineCard = new MineCard();
		xmlProcessor = new XmlProcessor();
		this.creditCallbak = creditQueryCallback;
		this.pwd = pwd;
		this.isfPan = isfPan;

		mineCard.setdPan(hceCardModel.CARDNO_5A);
		mineCard.setValidDate(hceCardModel.EXPRDATE_5F24);
		// The credit path sets card kind 02.
		mineCard.setCardKind("02");

		// Unlike the debit path, a missing institution code is not fetched: a fixed code is used
		// and stored for the card.
		if (TextUtils.isEmpty(hceCardModel.panInstCode)) {
			mineCard.setPanInstCode("310210000");
			HCECardModel.updatePanInstCode(mContext, mineCard.getdPan(),
					"310210000");
		} else {
			mineCard.setPanInstCode(hceCardModel.panInstCode);
		}
		// Built after the state is ready and before the DPAN request that starts the chain.
		initCreditHandler();
		TSMRequest.DPAN(mContext, handler, QUERY_DPAN, mineCard.getdPan(),mineCard.getPanInstCode());
	}

	private void initCreditHandler() {
		handler = new Handler() {
			@Override
			public void handleMessage (Message msg) {
				try {
					switch (msg.what) {
					case 1005:// 网络异常或报错
						creditCallbak.onFailure("网络异常");
						break;
					case QUERY_DPAN:// 查询可用余额
						String queryResult = (String) msg.obj;
						MyLog.i("查询DPAN返回报文\n" + queryResult);
						MineCard mc = xmlProcessor.processCardInfo(queryResult);
						mineCard.setfPan(mc.getfPan());
						mineCard.setCardStatus(mc.getCardStatus());
						mineCard.setCardSingleLimit(mc.getCardSingleLimit());
						mineCard.setCardTodayLimit(mc.getCardTodayLimit());
						mineCard.setCardTodayPay(mc.getCardTodayPay());

						// With isfPan false the credit query makes three requests in order (DPAN,
						// credit info, bill), and only the bill reply calls onSuccess.
						if (isfPan) {
							// 只需要卡片信息
							creditCallbak.onSuccess(mineCard);
						} else {
							// 查询贷记卡信息
							TSMRequest.QueryCreditInfo("", mineCard, mContext,
									handler, CREDIT_INFO,false);
						}
						break;
					case CREDIT_INFO:
						String creditResult = (String) msg.obj;
						MyLog.i("查询贷记卡信息返回报文\n" + creditResult);
						MineCard mc2 = xmlProcessor
								.processCreditInfo(creditResult);
						// Only the balance, cash limit and account amount come from this reply;
						// the fields set by the DPAN reply stay on mineCard.
						mineCard.cardRemainMain = mc2.cardRemainMain;
						mineCard.quxianedu = mc2.quxianedu;
						mineCard.setAccAmount(mc2.getAccAmount());

						TSMRequest.Zhangdanchaxun("", mineCard, mContext,
								handler, QUERY_ZHANGDAN);
						break;
					case QUERY_ZHANGDAN:
						String zhangdanResult = (String) msg.obj;
						MyLog.i("查询贷记卡账单返回报文\n" + zhangdanResult);
						MineCard mc3 = xmlProcessor
								.processZhangdanchaxun(zhangdanResult);
						mineCard.huankuan = mc3.huankuan;
						mineCard.huankuanriqi = mc3.huankuanriqi;

						// Repayment amount and date are added last, then the fully built card is
						// returned.
						creditCallbak.onSuccess(mineCard);
						break;
					default:
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
					creditCallbak.onFailure("查询失败");
				}
			}

		};
	}
}
