/*
 * A bound Android service that gives a calling payment app two binder calls whose results come
 * back through IHCECallback. getCardInfo checks the caller's signature, makes a fresh 3DES session
 * key and returns it wrapped by TSMCrypts under the stored network DES key and vector. A
 * background thread then sends the card list, encoded with that session key, to the callback.
 * getPayInfo decodes its arguments with the same key, so it only works after a successful
 * getCardInfo. Errors reach the callbacks as JSON codes: 01 for general failure, 02 for no cards
 * and 03 for a failed key update.
 */
package com.unionpay.mobile.android.hce.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;

import com.symetor.hce.PBOCHCE.bean.UnionTagInfo;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.db.NetWorkModel;
import com.symetor.hce.PBOCHCE.util.HandleData;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.tsm.crypts.TSMCrypts;
import com.google.gson.Gson;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

public class HCEUnionpayService extends Service
{

	/**
	 * Hex form of the current 3DES key; null until getCardInfo succeeds, replaced by every later
	 * getCardInfo and read by both worker threads when they run.
	 */
	private String sessionKey;
	private IHCECallback cardInfoCallback;
	private IHCECallback payInfoCallback;
	/**
	 * Returned unchanged by every onBind, so all bound clients share one stub and these fields.
	 */
	private  IHCEBankService.Stub mBinder=new IHCEBankService.Stub(){



		// Returns the wrapped session key at once, or null after any error; the card list itself
		// only reaches the callback later.
		public String getCardInfo(String signature,String phonenum, IHCECallback callback) throws RemoteException
		{
			String out=null;

			log("getCardInfo,signature="+signature);

			cardInfoCallback=callback;
			NetWorkModel keyData=NetWorkModel.getUnionpayDesKey(HCEUnionpayService.this);
			String data_NetWrokDESKEY = new String(keyData.NetWrokDESKEY);
			String data_VECTOR = new String(keyData.VECTOR);
			MyLog.i("密钥密文"+data_NetWrokDESKEY+"\n密钥校验值"+data_VECTOR);

			try
			{
				// An empty signature ends the call with error 01 before any key is made, so the
				// old sessionKey stays in place.
				if(TextUtils.isEmpty(signature))
				{
					final String errstr1="{\"errCode\":\"01\"}";
					log("getCardInfo,signature is empty,return error 01");
					callback.onError(errstr1);
					return out;
				}
				else
				{
					log("getCardInfo,decoded signature:"+signature);
					boolean verifyRes = Util.verifyGetCardInfoSignatureData(HCEUnionpayService.this, signature);
					if(!verifyRes)
					{
						final String errstr1="{\"errCode\":\"01\"}";
						log("getCardInfo,verity signature error,return error 01");
						callback.onError(errstr1);
						return out;
					}
				}


				//生成sessionkey：3DES密钥
				SecretKey desEdeKey = getDESedeKey();
				byte[] encoded=desEdeKey.getEncoded();
				// A 168-bit DESede key encodes to 24 bytes, which gives a 48-character hex string.
				sessionKey=HandleData.bytesToHexString1(encoded);
				log("getCardInfo,sessionKey generated");

				//返回sessionkey
				String sessionkeyEncryptstr = TSMCrypts.EncryptSessionKey(sessionKey, sessionKey.length(), data_NetWrokDESKEY, data_NetWrokDESKEY.length(), data_VECTOR);
				// The hex key and its length go to TSMCrypts with the stored network key and
				// vector, and its output is the string the caller gets back.
				out=sessionkeyEncryptstr;

				log("getCardInfo,encoded sessionKey for return="+out);
			} catch (Exception e) {
				// On this path no worker thread starts, so error 01 is the only callback the
				// caller gets.
				log("getCardInfo,exception:"+e.getMessage());
				final String errstr1="{\"errCode\":\"01\"}";
				cardInfoCallback.onError(errstr1);
				return out;

			}

			//获取卡片集合，把卡信息结果返回给支付app，人工延后20毫秒再返回结果
			new Thread () {
				// Runs after the synchronous return; the 20 ms sleep only delays the callback and
				// waits on nothing.
				public void run() {
					try
					{


						try {
							Thread.sleep(20);
							List<HCECardModel> cards = HCECardModel.getAllCardList(HCEUnionpayService.this);
							// Only a fully empty list gives error 02, with an empty url field.
							if (cards.size() != 0)
							{
								List<Util.CardBean> cardList = new ArrayList<Util.CardBean>(cards.size());
								for (HCECardModel info : cards) {
									Util.CardBean cb = new Util.CardBean();
									cb.num = info.CARDNO_5A;
									cb.type = info.CARDKIND;
                                    // Cards of kinds other than "01" and "02" are skipped; if all
                                    // are skipped, the result is an encoded "[]" and not error 02.
                                    if(!"01".equals(info.CARDKIND) && !"02".equals(info.CARDKIND) )continue;
									cardList.add(cb);
								}
								Gson gson = new Gson();
								String json = gson.toJson(cardList);
								log("getCardInfo,卡片集合json数据=" + json);
								// Reads sessionKey when it sends, so it uses the key from the
								// latest getCardInfo.
								cardInfoCallback.onResult(EncryptUtils.encode(json, sessionKey), null);
							}
							else {
								// 返回错误,--02:无数据


								Map<String, String> temMap=new HashMap<String,String>();
								temMap.put("errCode","02");
								temMap.put("url","");
								log("getCardInfo,hce card size is 0,callback return error 02");
								cardInfoCallback.onError(new Gson().toJson(temMap));
							}
						} catch (Exception e) {
							final String errstr1="{\"errCode\":\"01\"}";

							log("getCardInfo,exception return error 01:"+e.getMessage());
							cardInfoCallback.onError(errstr1);

						}
					}catch (Exception e){
						e.printStackTrace();
					}

				}
			}.start();
				return out;
		}

		// Returns at once; token and uarInfo are both decoded with sessionKey on a worker thread.
		public void getPayInfo(String token ,String uarInfo,String walletID,IHCECallback callback) throws RemoteException
		{
			log("[getPayInfo]bankCard="+token+",tagInfo="+uarInfo);
			payInfoCallback=callback;
			//decode***********************
			final String temTagInfo=uarInfo;
			final String temBankCard=token;
			new Thread () {
				public void run() {
					try{
						String tagInfo= EncryptUtils.decode(temTagInfo, sessionKey);
						log("[getPayInfo] tagInfo decoded");
						Gson gson=new Gson();
						UnionTagInfo utfBean = gson.fromJson(tagInfo, UnionTagInfo.class);


						String token= EncryptUtils.decode(temBankCard, sessionKey);
						log("[getPayInfo] token decoded");

						UpdateKeyHelper helper = new UpdateKeyHelper();
						String payStr="";
						try {
							// Only a failure here gives error 03; decode or JSON errors before it
							// fall through to error 01.
							payStr= helper.getUpdateKeyData(token, utfBean,HCEUnionpayService.this);
							log("[getPayInfo]UpdateKeyHelper result obtained");
						} catch (Exception e) {
							payInfoCallback.onError("{\"errCode\":\"03\"}");
							log("[getPayInfo]return error code 03,exception:"+e.getMessage());
							e.printStackTrace();
							return;
						}
						String encode=EncryptUtils.encode(payStr, sessionKey);
						log("[getPayInfo]UpdateKeyHelper encode result for return:"+encode);
						payInfoCallback.onResult(encode, null);
	        } catch (Exception e) {
		        /**<byte>所有异常*/
				log("[getPayInfo]return error code 01,exception:"+e.getMessage());
	        	e.printStackTrace();
				try {
					payInfoCallback.onError("{\"errCode\":\"01\"}");
				} catch (Exception e1) {
					e1.printStackTrace();
				}
			}
				}
			}.start();

		}
	};
	static final void log(String msg){
		MyLog.i("HCEUnionpayService\n"+ msg);
	}

	public IBinder onBind(Intent intent)
	{
		return mBinder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		log("service is created");
	}

	/**
	 * 获取3des密钥
	 */
	public static SecretKey getDESedeKey() {
		// Stays null if DESede is unavailable; getCardInfo then fails on getEncoded and reports
		// error 01.
		SecretKey key = null;
		try {

			KeyGenerator kg = KeyGenerator.getInstance("DESede");
			kg.init(168);
			key = kg.generateKey();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return key;
	}

}
