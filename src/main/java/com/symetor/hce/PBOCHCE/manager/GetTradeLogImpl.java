/*
 * Holds getTradeLog, which takes a card detail and a callback and returns without calling either.
 */
package com.symetor.hce.PBOCHCE.manager;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.card.MobileCardDetail;

public class GetTradeLogImpl {
	
	public void getTradeLog(MobileCardDetail mobileCardDetail, CallbackAggregation.TradeLogCallBack callback) {
	}
}
