/*
 * Serializable, read-only view of one card's account details, each value returned as a String.
 */
package com.symetor.hce.card;

import java.io.Serializable;

public interface MobileCardDetail extends Serializable
{
	
	//获取卡号
	public String getCardNo();
	
	//获取卡状态
	public String getCardStatus();
	
	//获取电子账户余额
	public String getCardRemainMain();
	
	//获取当日限额
	public String getCardTodayLimit();
	
	//获取当日累计交易
	public String getCardTodayPay();
	
	//获取单笔限额
	public String getCardSingleLimit();
	
}
