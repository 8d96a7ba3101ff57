/*
 * Removes, one card at a time, every card the local store lists as abnormal, driving each step
 * from a Handler so that each server reply triggers the next request. For each card it looks up
 * and saves the institution code if it is missing, queries the card's status from the server, and
 * sends an account-cancellation notice when that status is "01". Once the card is cleared on the
 * server side, it deletes the card's local records. The shared fields list, listSize (the index of
 * the current card) and model (the current card) carry the walk across messages. They are set up
 * by deleteAbnormalCards before any message is sent. The callback gets onSuccess once after the
 * last card, or at once when there is none; the first failure gets onFailure and stops the walk.
 */
package com.symetor.hce.PBOCHCE.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.bean.MineCard;
import com.symetor.hce.PBOCHCE.bean.Response1004;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.PBOCHCE.xml.TSMRequest;
import com.symetor.hce.PBOCHCE.xml.XmlProcessor;
import com.symetor.hce.card.MobileCard;

import java.util.List;

public class DeleteAbnormalCardsImpl {
	private Context context;
	private XmlProcessor xmlProcessor;
	private TSMRequest request;
	private HCECardModel model;
	/**
	 * Message codes: QUERY starts work on the card in msg.obj, while BRANCHID, DELETE and
	 * DELETESQL are handed to TSMRequest so that each reply comes back to the matching case.
	 */
	public final static int QUERY  = 1;
	public final static int DELETE = 2;
	public final static int DELETESQL = 3;
	public final static int BRANCHID  = 4;
	private CallbackAggregation.DeleteAbnormalCallBack callback;
	private List<HCECardModel> list;
	/**
	 * Despite its name this is the index into list of the card being processed; it is reset to 0
	 * on every run.
	 */
	private int listSize;
	public void deleteAbnormalCards(Context context, CallbackAggregation.DeleteAbnormalCallBack callback) {
		this.callback = callback;
		this.context = context;
		xmlProcessor = new XmlProcessor();
		request = new TSMRequest();
		listSize = 0;
		 //得到所有异常卡
		 list=HCECardModel.getAbnormalHCECardList(context);
		 // A null or empty list makes no network request and reports success straight away.
		 if(list!=null&&list.size()>0){
			 Message msg = new Message();
			 msg.what = QUERY;
			 msg.obj=list.get(listSize);
			 handler.sendMessage(msg);
		 }else{
			if(callback!=null){
				callback.onSuccess();
			}
		 }
	}
	
	@SuppressLint("HandlerLeak")
	Handler handler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			try {
			switch (msg.what) {
			case QUERY:
				// model stays set after this case, because the later reply cases read the current
				// card from it rather than from msg.obj.
				model=(HCECardModel) msg.obj;
				// A card without an institution code first goes through the BRANCHID case, which
				// fills the code in and then rejoins the DELETE path.
				if(TextUtils.isEmpty(model.panInstCode)){
					MineCard mineCard=new MineCard();
					mineCard.setdPan(model.CARDNO_5A);
					mineCard.setValidDate(model.CardValidTime_5F25);
					TSMRequest.QueryCardInfo(mineCard, context, handler, BRANCHID);
				}else{
					TSMRequest.DPAN(context, handler, DELETE, model.CARDNO_5A, model.panInstCode);
				}
				break;
			case DELETE:
				
				String queryResult = (String) msg.obj;
				MyLog.i("查询DPAN返回报文\n" + queryResult);
				
				try {
					MineCard mc = xmlProcessor.processCardInfo(queryResult);
					// Only status "01" needs the server notice and waits for DELETESQL; any other
					// status skips the server and deletes the local records at once.
					if("01".equals(mc.getCardStatus())) {	// 注销账户
						
						// Cards of any other kind leave the request's card type unchanged.
						if(model.getCardKind() == MobileCard.CardKind.Credit) {
							request.setCardType("2");	// 信用卡
						} else if(model.getCardKind() == MobileCard.CardKind.Debit) {
							request.setCardType("1");	// 借记卡
						} 
						
						String msgToServer = request.notifyResult("00", "A0000003330101010001080001000005", mc.getfPan(), mc.getdPan(), model.processId, "4", "4", context);
						MyLog.i("注销账户上送报文\n" + msgToServer); 
						request.doRequestCCB(context, "ICMP04", handler, msgToServer, DELETESQL);
					}else{
						// A failed local delete stops the walk and reports a failure.
						boolean isSuccss=HCECardModel.deleteAllByCardNo(context, model.getDpan());
						if(isSuccss){
							listSize=listSize+1;
							// Example: with 2 cards, after the first delete listSize is 1 and 2 >=
							// 2 queues index 1; after the second it is 2, 2 >= 3 fails, and
							// onSuccess fires.
							if(list.size()>=(listSize+1)){
								Message msg1 = new Message();
								 msg1.what = QUERY;
								 msg1.obj=list.get(listSize);
								 handler.sendMessage(msg1);
							}else{
								if(callback!=null){
									callback.onSuccess();
								}
							}
						}else if(callback!=null){
							callback.onFailure(null);
						}
					}
					
				} catch(Exception e) {
					e.printStackTrace();
					
					if(callback!=null){
						callback.onFailure(null);
					}
				}
				break;
			case DELETESQL:
				String deleteResult = (String) msg.obj;
				MyLog.i("注销账户返回报文\n" + deleteResult);
				Response1004 response1004 = xmlProcessor.process1OO4(deleteResult);
				// "ECC01" is treated like "0000", so the local delete still runs; any other status
				// stops the walk and reports a failure.
				if("0000".equals(response1004.getStatusCode()) || "ECC01".equals(response1004.getStatusCode())) {
					boolean isSuccss=HCECardModel.deleteAllByCardNo(context, model.getDpan());
					if(isSuccss){
						listSize=listSize+1;
						if(list.size()>=(listSize+1)){
							Message msg1 = new Message();
							 msg1.what = QUERY;
							 msg1.obj=list.get(listSize);
							 handler.sendMessage(msg1);
						}else{
							if(callback!=null){
								callback.onSuccess();
							}
						}
					}else if(callback!=null){
						callback.onFailure(null);
					}
				}else if(callback!=null){
					callback.onFailure(null);
				}
				break;
			case BRANCHID:
				String branchIdResult = (String) msg.obj;
				MyLog.i("查询机构号返回报文\n" + branchIdResult);
				String querybranchId = xmlProcessor.processBranchId(branchIdResult);	// 查询机构号
				// The code is saved to the database so the card skips this lookup on later runs.
				HCECardModel.updatePanInstCode(context, model.CARDNO_5A, querybranchId);

				model.panInstCode = querybranchId;
				TSMRequest.DPAN(context, handler, DELETE, model.CARDNO_5A, model.panInstCode);
				break;
			// A network failure on any request stops the walk without advancing listSize.
			case TSMRequest.NETWORKERROR:	// 注销账户请求网络失败
				if(callback!=null){
					callback.onFailure(null);
				}
				break;
			default:
				break;
			}
			} catch (Exception e) {
				e.printStackTrace();
				
				if(callback!=null){
					callback.onFailure(null);
				}
			}
			
		};
	};
}
