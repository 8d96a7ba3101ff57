/*
 * Describes one mobile payment card to callers: read-only accessors for its kind, status, numbers,
 * holder, validity and balance, a nick-name setter that reports success as a boolean, and three
 * operations that deliver results through CallbackAggregation callbacks. CardKind and
 * ApplyCardType are the two fixed value sets it returns.
 */
package com.symetor.hce.card;

import com.symetor.hce.CallbackAggregation;

import java.io.Serializable;

/**
 * Being Serializable, implementations must keep all their non-transient fields serializable too.
 */
public interface MobileCard extends Serializable
{
	
	//返回卡性质
	public CardKind getCardKind();
	
	//返回卡状态
	public int getCardSTATUS();
	
	//返回卡MACARDNO
	public String getCardMACARDNO();
	
	//返回DPAN
	public String getDpan();
	
	//返回卡别名
	public String getNickName();
	
	//设置卡别名
	public boolean setNickName(String nickName);
	
	//返回卡持卡人姓名
	public String getCardHolderName();
	
	//返回卡分行号
	public String getCardPanInstCode();
	
	//返回卡连续交易次数
	public String getCardCTQ();
	
	//返回卡应用有效期
	public String getValidTime();
	
	//返回卡余额
	public String getCardAcc_Amount();
	
	//返回卡司法流程名称
	public String getCardprocessId();
	
	//返回申请卡进度类型
	public ApplyCardType getApplyCardType();
	
	//异步获取卡详情
	public void getCardDetail(CallbackAggregation.CardDetailCallback cdcb,String dpan);
	
	//删除卡
	public void deleteCard(MobileCardDetail note,CallbackAggregation.DeleteCardCallback svcb);
	
	//获取卡交易记录
	public void getTradeLog(MobileCardDetail note,CallbackAggregation.TradeLogCallBack callBack);
	
	/**
	 * 卡性质标识
	 *@ClassName CardKind
	 */
	public enum CardKind {
		Debit,
		Credit,
		VISA
	}
	
	/**
	 * 申请卡进度类型
	 *@ClassName ApplyCardType
	 */
	public enum ApplyCardType {
		HCE,
		QR,
		LIGHT
	}
	
	

}
