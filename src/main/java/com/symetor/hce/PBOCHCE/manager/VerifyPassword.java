/*
 * Verifies a card's payment password through TSMRequest, first fetching whatever the card record
 * lacks. verifyPwd stores the card, password, callback and flag in fields, then starts one
 * request. Each reply arrives on hceHandler, which fills in the missing value and sends the next
 * request until a YANMI reply settles the outcome through svcb. The object therefore holds the
 * state of one verification at a time.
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
import com.symetor.hce.PBOCHCE.xml.XmlReadRequest;

import java.io.ByteArrayInputStream;
import java.util.HashMap;

public class VerifyPassword {
	/**
	 * Message codes passed to TSMRequest; the handler switches on them to tell which reply
	 * arrived.
	 */
	private final int YANMI = 1;
	private final int DPAN=2;
	private final int QUERY_BRANCH_ID=3;
	public CallbackAggregation.VerifyCardPayPasswordCallback svcb ;
	private String psw;
	private Context mContext;
	private MineCard mineCard;
	private boolean flag;
	
	/**
	 * Card kind "01" queries the institution code when it is empty. Kind "02" falls back to a
	 * fixed code and fetches the fPan when it is missing. Any other kind starts no request and
	 * never calls back.
	 */
	public void verifyPwd(MineCard mineCard,String psw,CallbackAggregation.VerifyCardPayPasswordCallback svcb,boolean flag){
		
		mContext=YunpayHBApp.mContext;
		this.svcb=svcb;
		this.psw=psw;
		this.mineCard=mineCard;
		this.flag=flag;
		if("01".equals(mineCard.getCardKind())){
			if(TextUtils.isEmpty(mineCard.getPanInstCode())){
				TSMRequest.QueryCardInfo(mineCard, mContext, hceHandler, QUERY_BRANCH_ID);
			}else{
				TSMRequest.VerifyPwd(psw, mineCard, mContext,hceHandler, YANMI,flag);
			}
		}else if("02".equals(mineCard.getCardKind())){
			if(TextUtils.isEmpty(mineCard.getPanInstCode())){
				// The fixed code is also written to the database, so later calls skip this branch.
				mineCard.setPanInstCode("310210000");
				HCECardModel.updatePanInstCode(mContext,mineCard.getdPan(), "310210000");
			}
			if(TextUtils.isEmpty(mineCard.getfPan())){
				TSMRequest.DPAN(mContext, hceHandler, DPAN, mineCard.getdPan(),mineCard.getPanInstCode());
			}else{
				TSMRequest.VerifyPwd(psw, mineCard, mContext,hceHandler, YANMI,true);
			}
		}
		
	}
	/**
	 * Built with the no-argument constructor, the handler runs on the Looper of the thread that
	 * creates this object.
	 */
	Handler hceHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1005:
				svcb.onFailure(1, "网络异常");
				break;
			case YANMI:
				try {
					//<transaction_re>000000000000</transaction_re>
					HashMap<String, String> resultmap = new XmlReadRequest()
							.readXmlBySAX(new ByteArrayInputStream(((String) msg.obj).getBytes()));
					// Only the exact twelve-zero transaction_re counts as success. Otherwise the
					// server's RETURN_MSG is passed on, or a generic message when it is absent; a
					// null map throws and ends in the catch.
					if(resultmap!=null&&resultmap.containsKey("transaction_re")){
						String str = resultmap.get("transaction_re");
						if("000000000000".equals(str)){
							svcb.onSuccess();
						}else{
							if(resultmap!=null&&resultmap.containsKey("RETURN_MSG")){
								svcb.onFailure(1, resultmap.get("RETURN_MSG"));
							}else{
								svcb.onFailure(1, "非常抱歉，系统暂未能处理您的请求，请稍后再试");
							}
							
						}

					}else{
						svcb.onFailure(1, resultmap.get("RETURN_MSG"));
					}
					
				} catch (Exception e) {
					
					svcb.onFailure(1, "非常抱歉，系统暂未能处理您的请求，请稍后再试");
				}
				break;
			case DPAN:
				try {
					XmlProcessor xmlProcessor = new XmlProcessor();
					String result=(String)msg.obj;
					MyLog.i("查询DPAN返回报文\n"+result);
					MineCard card=xmlProcessor.processCardInfo(result);
					// Only fPan is copied from the parsed card, and this path always verifies with
					// flag true.
					mineCard.setfPan(card.getfPan());
					TSMRequest.VerifyPwd(psw, mineCard, mContext,hceHandler, YANMI,true);
				} catch (Exception e) {
					e.printStackTrace();
					svcb.onFailure(1, "非常抱歉，系统暂未能处理您的请求，请稍后再试");
				}
				break;
			case QUERY_BRANCH_ID:
				try {
					String result=(String)msg.obj;
					MyLog.i("查询账户信息(机构号)返回报文\n"+result);
					XmlProcessor xmlProcessor = new XmlProcessor();
					String pann_inst_code=xmlProcessor.processBranchId(result);
					//插入数据库
					HCECardModel.updatePanInstCode(mContext, mineCard.getdPan(), pann_inst_code);
					mineCard.setPanInstCode(pann_inst_code);
					TSMRequest.VerifyPwd(psw, mineCard, mContext,hceHandler, YANMI,flag);
				} catch (Exception e) {
					e.printStackTrace();
					svcb.onFailure(1, "非常抱歉，系统暂未能处理您的请求，请稍后再试");
				}
				break;
			}
		}
	};
}
