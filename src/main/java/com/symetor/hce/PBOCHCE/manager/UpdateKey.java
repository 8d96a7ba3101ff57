/*
 * Requests new keys for cards from the server and saves them, reporting the result through a
 * shared UpdateKeyCallback. updateKey sends a request for one card number and its reply is handled
 * under UPDATE_KEY. updateKeyNew sends a batch request built from a ShouldUpdateDapnBean, and its
 * reply, handled under UPDATE_KEY_NEW, can carry HCE keys, QR_LIGHT keys or both. cardNo, context
 * and ukcb are static and set by each call before it sends its request, so any instance's handler
 * reads the values of the most recent call. An exception in the handler becomes failure code 1, or
 * code 2 when its message is "-1003".
 */
package com.symetor.hce.PBOCHCE.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.bean.HCE001;
import com.symetor.hce.PBOCHCE.bean.HCEKey;
import com.symetor.hce.PBOCHCE.bean.ShouldUpdateDapnBean;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.db.JHDBManager;
import com.symetor.hce.PBOCHCE.db.QR_LIGHTKeyModel;
import com.symetor.hce.PBOCHCE.trade.PBOCApp;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.PBOCHCE.util.UpdateKeyHelper;
import com.symetor.hce.PBOCHCE.xml.TSMRequest;
import com.symetor.hce.PBOCHCE.xml.XmlProcessor;

import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * 更新密钥
 */
public class UpdateKey {
	
	public static final String TX_CODE = "HCE001";
	/**
	 * Reply codes given to the requests; the handler switches on them.
	 */
	public static final int EXCEPTION_MSG = 1005;
	public static final int UPDATE_KEY = 1008;
	public static final int UPDATE_KEY_NEW = 1009;
	/**
	 * Static, so these are shared by every instance and overwritten by each update call.
	 */
	private static String cardNo;
	private static Context context;
	public static CallbackAggregation.UpdateKeyCallback ukcb;
	TSMRequest tsmRequest = new TSMRequest();
	XmlProcessor xmlProcessor = new XmlProcessor();

	/**
	 * Runs on the thread whose Looper is current when the instance is created, and reads the
	 * static state set by the latest call.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage (Message msg) {
			try {
				switch (msg.what) {
				case EXCEPTION_MSG:
					// 网络链接异常
					if (ukcb != null) {
						String errMsg = (String) msg.obj;
						ukcb.onFailure(1, errMsg);
					}
					break;
				case UPDATE_KEY:// 非初次密钥更新
					String updateResult = (String) msg.obj;
					// 返回报文含密钥数据，不打印内容
					MyLog.i("更新密钥返回报文已接收");
					xmlProcessor = new XmlProcessor();
					List<HCEKey> keys = xmlProcessor.processKeys(context,
							updateResult, cardNo);
					// A null or empty key list fails before storage is touched; the return leaves
					// the handler without reaching the break.
					if (null == keys || keys.size() <= 0) {
						MyLog.i("非初次更新密钥-密钥数据存在问题");
						if (ukcb != null) {
							ukcb.onFailure(1, "密钥更新失败");
						}
						return;
					}
					// The verify log for the card is cleared only when the keys are saved.
					boolean result = PBOCApp.saveUpdatedKey(context, keys,
							cardNo);
					if (result) {
						MyLog.i("非初次更新密钥-成功");
						PBOCApp.deleteVrifyLogByCardNo(cardNo);
						if (ukcb != null) {
							ukcb.onSuccess();
						}
					} else {
						MyLog.i("非初次更新密钥-失败");
						if (ukcb != null) {
							ukcb.onFailure(1, "密钥更新失败");
						}
					}
					break;
				case UPDATE_KEY_NEW:
					String updateResultNew = (String) msg.obj;
					// 返回报文含密钥数据，不打印内容
					MyLog.i("更新密钥返回报文已接收");
					ShouldUpdateDapnBean.CCBKeys ccbKeys = xmlProcessor
							.processKeysNew(context, updateResultNew);

					// A null parse result is reported as a failure.
					if (ccbKeys != null) {
						boolean flag = false;
						boolean flag1 = false;
						boolean flag2 = false;
						if (ccbKeys.isHasKey()) {
							flag = true;
						} else {
							flag = false;
						}

						// When the reply reports no keys, nothing is saved and a distinct busy
						// message is returned.
						if (flag) {
							if (ccbKeys.hceKeyList != null
									&& ccbKeys.hceKeyList.size() > 0) {
								flag1 = PBOCApp.saveUpdatedKey(context,
										ccbKeys.hceKeyList, cardNo);
							} else {
								// A missing HCE part counts as success, so a reply with only
								// QR_LIGHT keys can still succeed; the same holds the other way
								// round below.
								flag1 = true;
							}
							if (ccbKeys.qr_light_keys != null
									&& ccbKeys.qr_light_keys.size() > 0) {
								// The old QR_LIGHT keys are deleted for each card before the
								// insert, in one transaction with it, so a failed insert rolls
								// the deletes back and the cards keep their old keys.
								JHDBManager.DBOpenCloseHelper helper = new JHDBManager.DBOpenCloseHelper();
								SQLiteDatabase db = helper.openDB(context);
								db.beginTransaction();
								try {
									for (QR_LIGHTKeyModel qr_light_keyModel : ccbKeys.qr_light_keys) {
										QR_LIGHTKeyModel
												.deleteAllKeyByCardNo(context,
														qr_light_keyModel.CARD_NO);
									}
									flag2 = QR_LIGHTKeyModel.insertKey(context,
											ccbKeys.qr_light_keys);
									if (flag2) {
										db.setTransactionSuccessful();
									}
								} finally {
									db.endTransaction();
									helper.closeDB();
								}
								if (flag2) {
									// ATC values are written only after the key insert is
									// committed, one update per key entry, for the card named in
									// that entry.
									for (QR_LIGHTKeyModel qr_light_keyModel : ccbKeys.qr_light_keys) {
										HCECardModel.updateATC(context, qr_light_keyModel.CARD_NO, qr_light_keyModel.ATC);
									}
								}
							} else {
								flag2 = true;
							}

							// When either part fails, the failure callback is called.
							if (flag1 && flag2) {
								PBOCApp.deleteVrifyLogByCardNo(cardNo);
								if (ukcb != null) {
									ukcb.onSuccess();
								}
								MyLog.i("密钥更新成功");
							} else {
								if (ukcb != null) {
									ukcb.onFailure(1, "密钥更新失败");
								}
							}
						} else {
							if (ukcb != null) {
								ukcb.onFailure(1, "后台系统暂未能处理您的请求，请稍后再试。");
							}
						}
					} else {
						if (ukcb != null) {
							ukcb.onFailure(1, "密钥更新失败");
						}
					}
					break;
				default:
					break;
				}

			} catch (Exception e) {
				if (ukcb != null) {
					// The server error "-1003" is reported as code 2 (frequent updates); all other
					// exceptions give code 1.
					if ("-1003".equals(e.getMessage())) {
						ukcb.onFailure(2, "频繁更新");
					} else {
						ukcb.onFailure(1, "密钥更新失败");
					}
				}
			}
		}

	};

	// 更新密钥
	public void updateKey(String dpan,
			CallbackAggregation.UpdateKeyCallback callback) throws Exception {
		// The static state is set before the request, so the reply handler finds this call's card
		// and callback.
		UpdateKey.cardNo = dpan;
		UpdateKey.ukcb = callback;
		UpdateKey.context = YunpayHBApp.mContext;
		UpdateKeyHelper helper = new UpdateKeyHelper();
		// field55Type is set before getUpdateKeyData is called.
		helper.field55Type = "1001";

		HCE001 hce001 = helper.getUpdateKeyData(dpan, context);
		// The request is sent with the card number read from hce001, while the static cardNo keeps
		// dpan for saving the keys.
		String cardNo = hce001.getCardNO();
		String cardSN = hce001.getCardSN();
		String data55 = hce001.getField55();
		String cccc = hce001.getCccc();

		TSMRequest request = new TSMRequest();
		String param = request.updateKey(TX_CODE, cardNo, cardSN, data55, cccc,
				YunpayHBApp.mInstance.getDeviceTag());
		MyLog.i("更新密钥上送报文\n" + param);
		// Its reply comes back under UPDATE_KEY and is handled in the single-card path.
		request.doRequestCCB(context, handler, param, UPDATE_KEY);
	}

	public void updateKeyNew(ShouldUpdateDapnBean upBean,
			CallbackAggregation.UpdateKeyCallback callback) throws Exception {

		if (upBean == null) {
			// A null bean throws to the caller and the callback is not called.
			throw new Exception("需要更新的账户不存在");
		}

		ukcb = callback;
		// The UPDATE_KEY_NEW reply saves HCE keys and clears verify logs under this request's HCE
		// card, or under none when the request holds only QR or light cards.
		cardNo = upBean.hceList.isEmpty() ? null : upBean.hceList.get(0).dapn;
		context = YunpayHBApp.mContext;

		TSMRequest request = new TSMRequest();

		String param = request.updateKeyNew(upBean, context);
		// If no request could be built, the failure goes straight to the given callback and
		// nothing is sent.
		if (TextUtils.isEmpty(param)) {
			callback.onFailure(1, "密钥更新失败");
			return;
		}
		MyLog.i("更新密钥上送报文\n" + param);
		request.doRequestCCBNew(context, handler, param, UPDATE_KEY_NEW);
	}

}
