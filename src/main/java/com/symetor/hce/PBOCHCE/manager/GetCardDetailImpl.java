/*
 * Builds a card detail for a debit or credit HCE card through a chain of server requests, each
 * reply arriving on a Handler that sends the next request. The field mineCard collects the dpan,
 * validity, kind code, institution code, balance and limits across the steps. For a debit card
 * that has an institution code, the chain is a password check that yields the balance, then an
 * account-info query, then a DPAN query that completes the detail. A debit card without a code
 * first has its code queried and saved before the password check is sent. A credit card falls back
 * to a fixed code when it has none, then runs a DPAN query followed by a credit-info query for the
 * balance. Cards of any other kind send no request and get no callback.
 */
package com.symetor.hce.PBOCHCE.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.bean.MineCard;
import com.symetor.hce.PBOCHCE.bean.MobileCardDetailImpl;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.PBOCHCE.xml.TSMRequest;
import com.symetor.hce.PBOCHCE.xml.XmlProcessor;
import com.symetor.hce.card.MobileCard;

public class GetCardDetailImpl {
	
	private CallbackAggregation.CardDetailCallback callback;
	private String pwd;
	private XmlProcessor xmlProcessor;
	private Context mContext;
	private TSMRequest request;
	/**
	 * Filled in across several handler cases and read by the success cases, so a second
	 * getCardDetail call made before the chain ends would replace it.
	 */
	private MineCard mineCard;
	private Handler handler;
	
	private final static int DELETE_MSG 		= 0x3F3;
	private final static int QUERY_DPAN 		= 0x3F4;	// 查询DPAN
	private final static int QUERY_INFO 		= 0x3F5;	// 查询账号信息，借记卡
	private final static int YAN_MI 			= 0x3F6;	// 验密，借记卡
	private final static int CREDIT_INFO 		= 0x3F7;	// 信用卡
	private final static int QUERY_BRANCH_ID = 	0x3F8;	// 查询机构号
	
	public void getCardDetail(MobileCard mc, CallbackAggregation.CardDetailCallback callback, String pwd) {

		// Only HCECardModel cards are accepted; any other type fails with 1004 before any request
		// is made.
		if(!(mc instanceof HCECardModel)) {

			callback.onFailure(1004, "获取卡信息失败，请您稍候再试！");
			return;
		}

		mContext = YunpayHBApp.mContext;
		request = new TSMRequest();
		mineCard = new MineCard();
		xmlProcessor = new XmlProcessor();
		this.callback = callback;
		this.pwd = pwd;
		
		// 设置MineCard
		mineCard.setdPan(mc.getDpan());
		mineCard.setValidDate(mc.getValidTime());
		MobileCard.CardKind cardkind = mc.getCardKind();
		// These kind codes, not the MobileCard kind, decide which branch the QUERY_DPAN case
		// takes.
		if(cardkind == MobileCard.CardKind.Debit) {
			mineCard.setCardKind("01");
		} else if(cardkind == MobileCard.CardKind.Credit) {
			mineCard.setCardKind("02");
		}
		
		initHandler();

		// 获取账户信息
    	if(mc.getCardKind() == MobileCard.CardKind.Debit) {			// 借记卡
    		
    		// A missing institution code sends the debit card to the QUERY_BRANCH_ID case before
    		// the password check.
    		if(TextUtils.isEmpty(mc.getCardPanInstCode())) {
    			
    			TSMRequest.QueryCardInfo(mineCard, mContext, handler, QUERY_BRANCH_ID);	// 查询机构号	
    		} else {
    			
    			mineCard.setPanInstCode(mc.getCardPanInstCode());
    			TSMRequest.VerifyPwd(pwd, mineCard, mContext, handler, YAN_MI, false);	// 验密
    		}
    		
    	} else if(mc.getCardKind() == MobileCard.CardKind.Credit) {
    		
    		if(TextUtils.isEmpty(mc.getCardPanInstCode())) {
    			
    			// The fixed code is also written to the database, so later calls for this card
    			// take the else branch.
    			mineCard.setPanInstCode("310210000");
    			HCECardModel.updatePanInstCode(mContext, mineCard.getdPan(), "310210000");
    		} else {
    			
    			mineCard.setPanInstCode(mc.getCardPanInstCode());
    		}
    		
    		// Credit cards skip the password and account-info steps and go straight to the DPAN
    		// query.
    		TSMRequest.DPAN(mContext, handler, QUERY_DPAN, mineCard.getdPan(), mineCard.getPanInstCode());
    	}
	}
	
	private void initHandler() {
		handler = new Handler() {
			public void handleMessage(android.os.Message msg) {
				try {
					switch (msg.what) {
					case 1005:	// 网络失败、网络异常
						callback.onFailure(1004, "网络异常，请您检查网络情况");
						break;
					case QUERY_BRANCH_ID: {
						
						String branchIdResult = (String) msg.obj;
						MyLog.i("查询机构号返回报文\n" + branchIdResult);
						String querybranchId = xmlProcessor.processBranchId(branchIdResult);	// 查询机构号
						// The code is saved locally so the next call for this card can go straight
						// to the password check.
						HCECardModel.updatePanInstCode(mContext, mineCard.getdPan(), querybranchId);
						
						mineCard.setPanInstCode(querybranchId);
						TSMRequest.VerifyPwd(pwd, mineCard, mContext, handler, 1014, false);	// 验密
						break;
					}
					case YAN_MI: {
						
						String yanmiResult = (String) msg.obj;
						MyLog.i("验密返回报文\n" + yanmiResult);
						String AMT = xmlProcessor.processAMT(yanmiResult);
						// The debit balance comes from the password-check reply and is held until
						// the QUERY_DPAN case builds the detail.
						mineCard.cardRemainMain = AMT;	// remain amount
						TSMRequest.QueryCardInfo(mineCard, mContext, handler, QUERY_INFO);	// 查询账户信息	
						break;
					}
					case QUERY_INFO: {
						
						String infoResult = (String) msg.obj;
						MyLog.i("查询账户信息返回报文\n" + infoResult);
						String branchId = xmlProcessor.processBranchId(infoResult);	// 查询机构号
						// The value parsed by processBranchId from the account-info reply is
						// stored as the card's SN.
						mineCard.setCardSN(branchId);
						TSMRequest.DPAN(mContext, handler, QUERY_DPAN, mineCard.getdPan(), mineCard.getPanInstCode());	// 查询DPAN
						break;
					}
					case QUERY_DPAN:
						
						String queryResult = (String) msg.obj;
						MyLog.i("查询DPAN返回报文\n" + queryResult);

						MineCard mc = xmlProcessor.processCardInfo(queryResult);
							
						// 需要判断卡类型
						MyLog.i("card type = " + mineCard.getCardKind());
						
						// A debit card is finished here; a credit card copies the DPAN fields into
						// mineCard because the credit-info reply supplies only the balance.
						if("01".equals(mineCard.getCardKind())) { // 借记卡
							
							callback.onSuccess(new MobileCardDetailImpl(mc.getfPan(), mc.getCardStatus(), mc.getCardSingleLimit(), mc.getCardTodayLimit(), mc.getCardTodayPay(), mineCard.getCardRemainMain()));
							
						}else if("02".equals(mineCard.getCardKind())) { 	// 信用卡
							
							mineCard.setfPan(mc.getfPan());
							mineCard.setCardStatus(mc.getCardStatus());
							mineCard.setCardSingleLimit(mc.getCardSingleLimit());
							mineCard.setCardTodayLimit(mc.getCardTodayLimit());
							mineCard.setCardTodayPay(mc.getCardTodayPay());
							
							TSMRequest.QueryCreditInfo(pwd, mineCard, mContext, handler, CREDIT_INFO, false);
						}
						
						break;
					case CREDIT_INFO:
						
						String creditResult = (String) msg.obj;
						MyLog.i("查询DPAN返回报文\n" + creditResult);
						MineCard mc1 = xmlProcessor.processCreditInfo(creditResult);
						// Only the balance is taken from the credit reply; the other fields come
						// from the earlier DPAN step.
						mineCard.cardRemainMain = mc1.cardRemainMain;
						
						callback.onSuccess(new MobileCardDetailImpl(mineCard.getfPan(), mineCard.getCardStatus(), mineCard.getCardSingleLimit(), mineCard.getCardTodayLimit(), mineCard.getCardTodayPay(), mineCard.getCardRemainMain()));
						break;

					default:
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
					callback.onFailure(1004, e.getMessage());
				}
			};
		};
	}
}
