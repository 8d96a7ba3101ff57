/*
 * Groups the callback interfaces through which the card module reports results: card applications,
 * light payment, card deletion, password checks, key updates, SMS verification codes, trade logs,
 * transfers, card information, payments and QR code images. Several declare an ERRORCODE constant
 * alongside an onFailure method that takes an int error code and a message.
 */
package com.symetor.hce;

import android.graphics.Bitmap;

import com.symetor.hce.PBOCHCE.bean.CardTradeLogBean;
import com.symetor.hce.PBOCHCE.bean.MineCard;
import com.symetor.hce.PBOCHCE.bean.TransferBean;
import com.symetor.hce.card.MobileCard;
import com.symetor.hce.card.MobileCardDetail;

public class CallbackAggregation {
    /**
     * 	申请卡回调
     */
	public interface ApplyCardCallBack{
		int ERRORCODE = 1002;
		/**
		 * 申请成功回调
		 * @param mMobileCard
		 */
        void onSuccess(MobileCard mMobileCard);
        /**
         * 	申请失败回调
         * @param errorCode
         * @param errormsg
         */
        void onFailure(int errorCode,String errormsg);
        void onProgress(int progress);
    }

    public  interface LightPayUICallBack{
		/**
		 * lightPay支付失败
		 * @param message
		 */
		void onFailure(String message);
		/**
		 * lightPay支付成功
		 * @param result
		 */
		void onSuccess(String result);
	}
	
	/**
	 * Adds nothing to FormerSMSVerifyCallBack, so it has onSuccess, onFailure(int, String) and
	 * ERRORCODE 1001.
	 */
	public  interface DeleteCardCallback extends FormerSMSVerifyCallBack{
    }
	
	/**
	 * Same shape as DeleteCardCallback, as a separate type used by the password check.
	 */
	public  interface VerifyCardPayPasswordCallback extends FormerSMSVerifyCallBack{
	}
	
	public  interface UpdateKeyCallback {
		void onSuccess();
		void onUpdating();
		void onFailure(int errorCode,String message);
	}
	
	/**
	 * Differs from FormerSMSVerifyCallBack only by onMorephone, which receives an array of phone
	 * numbers; both define ERRORCODE as 1001, so that value alone cannot tell them apart.
	 */
	public  interface SMSVerifyCallBack{
		void onSuccess();
		int ERRORCODE = 1001;
		void onFailure(int errorCode,String errormsg);
		void onMorephone(String[] phone);
	}
    /**
     *	  短信验证码回调
     */
	public  interface FormerSMSVerifyCallBack{
		void onSuccess();
		int ERRORCODE = 1001;
		void onFailure(int errorCode,String errormsg);
	}
	
	public  interface DeleteAbnormalCallBack{
		void onSuccess();
		void onFailure(String message);
	}

	public  interface QueryTradeLogInfo{
		void onSuccess(CardTradeLogBean logBean);
		void onFailure(String message);
	}
	
	public  interface TransferCallBack{
		void onSuccess(TransferBean transfer);
		void onFailure(String message);
	}

	public  interface DebitMainInfoCallBack{
		void onSuccess(MineCard cardInfo);
		void onFailure(String message);
	}

	/**
	 * Same shape as DebitMainInfoCallBack; both return a MineCard on success.
	 */
	public  interface CrebitMainInfoCallBack{
		void onSuccess(MineCard cardInfo);
		void onFailure(String message);
	}
	
	public  interface TradeCallback{
		/**
		 * 支付成功后回调
		 * @param card 已刷新的卡
		 * @param transTotal 交易金额
		 * @param transDate 	交易日期
		 * @param transTime 	交易时间
		 * @param needRefresh  是否需要刷新
		 */
		void onTradeSuccess(MobileCard card,double transTotal,String transDate,String transTime,boolean needRefresh);

		//交易失败
		int ERRORCODE = 1003;
		/**
		 * Failure also receives the card involved, so the caller knows which card the error
		 * concerns.
		 */
		void onTradeFailure(MobileCard card,int errorCode, String message);
	}

	public interface TradeLogCallBack{
		void onSuccess();
		void onFailure();
	}

	public interface generateQRBitmapCallBack{
		/**
		 * 生成二维码成功，回调
		 * @param bitmap
		 */
		void onSuccess(Bitmap bitmap);
		/**
		 * 生成二维码失败，回调
		 * @param message
		 */
		void onFailure(String message);
	}
	
	public interface CardDetailCallback{
		void onSuccess(MobileCardDetail mCardDetail);
		/**
		 * 1004 differs from the other ERRORCODE values in this file, which are 1001, 1002 and
		 * 1003.
		 */
		int ERRORCODE = 1004;
		void onFailure(int errorCode, String errorMsg);
	}

}
