/*
 * Enrols a credit card on the device through a chain of remote requests: an identity check, an SMS
 * code request and check, an application request, an application load, a key update and a result
 * notification. Each request goes out through TSMRequest.doRequestCCB with a message code, and its
 * reply comes back to mHandler under that same code. The handler then builds the next request from
 * values parsed out of earlier replies (response1001, response1002, dpan, processId), so the steps
 * must run in that order. A background task meanwhile raises a progress value toward a cap that
 * depends on the current step and reports it through the apply callback. getCreditSMSVerifyCode or
 * applyCreditCardTrust must run first, because they create request, context and xmlProcessor.
 */
package com.symetor.hce.PBOCHCE.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.com.infosec.netsign.crypto.util.RadomNumber;

import com.symetor.hce.CallbackAggregation;
import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.bean.CommandResponse;
import com.symetor.hce.PBOCHCE.bean.HCE001;
import com.symetor.hce.PBOCHCE.bean.HCEKey;
import com.symetor.hce.PBOCHCE.bean.Response1001;
import com.symetor.hce.PBOCHCE.bean.Response1002;
import com.symetor.hce.PBOCHCE.bean.Response1003;
import com.symetor.hce.PBOCHCE.bean.Response1004;
import com.symetor.hce.PBOCHCE.bean.ShouldUpdateDapnBean;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.db.QR_LIGHTKeyModel;
import com.symetor.hce.PBOCHCE.trade.PBOCApp;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.PBOCHCE.util.Triple3DesUtils;
import com.symetor.hce.PBOCHCE.util.UpdateKeyHelper;
import com.symetor.hce.PBOCHCE.xml.TSMRequest;
import com.symetor.hce.PBOCHCE.xml.XmlProcessor;

import java.util.List;
import java.util.regex.Pattern;

@SuppressLint("HandlerLeak")
public class CreditModel {

	/**
	 * Set from the application reply (message 1002) and stays null until then. Later steps use it
	 * to key the key update, the deletions on failure and the final card lookup.
	 */
	private String dpan;

	/**
	 * The pan-ins code in this reply is reused by the apply and load requests.
	 * applyCreditCardTrust skips the identity step and fills it with a fixed code instead.
	 */
	private Response1001 response1001 = null;
	private Response1002 response1002 = null;
	private Response1003 response1003 = null;
	private String processId;

	// 下载进度相关
	private int updateStep;
	/**
	 * Written on the main thread and read by the background loop. While it is true the loop keeps
	 * running, and updateStep picks which cap applies.
	 */
	private boolean updateState = false;
	private int progress = 0;
	/**
	 * Caps for each step. The loop adds 1 to progress every 800 ms until the value passes the cap
	 * for the current step. updateDownloadProgress jumps progress to a step's base value when that
	 * step's reply arrives.
	 */
	private static final int STEP_1_NUM = 10;
	private static final int STEP_2_NUM = 30;
	private static final int STEP_3_NUM = 60;
	private static final int STEP_4_NUM = 90;
	private static final int STEP_5_NUM = 99;
	private UpdateDownloadProgressAsnckTask mTask;
	/** 银行传值 */
	private String cardNo;// 卡号
	private String verifyDate;// 有效期
	private String CVV;// 卡片背面签名栏末三位数字
	private String phoneNo;// 银行预留的手机号
	private String applyCardType;

	/**
	 * Set only by applyCreditCardTrust. When it is non-empty, showOrDismissDownloadDialog starts
	 * the progress task at step 1001 rather than 1010.
	 */
	private String trustCode;

	private Triple3DesUtils desUtil;

	private XmlProcessor xmlProcessor;

	private TSMRequest request;
	private Context context;

	/**
	 * verifyCallBack reports the identity and SMS-request steps. applyCardCallBack reports every
	 * later step, and cases 1005 and 1012 prefer it whenever it has been set.
	 */
	private CallbackAggregation.SMSVerifyCallBack verifyCallBack;// 建行验证回调
	private CallbackAggregation.ApplyCardCallBack applyCardCallBack;// 建行申请回调

	/**
	 * Stores the inputs and creates a fresh request and processor, then sends the identity check
	 * (ICMP01). Its reply is message 1001, whose handler sends the SMS code request. The inputs
	 * are not validated here.
	 */
	public void getCreditSMSVerifyCode(String cardNo, String verifyDate, String cvv,
			String phoneNo, String applyCardType,CallbackAggregation.SMSVerifyCallBack callBack) {
		this.cardNo = cardNo;
		this.verifyDate = verifyDate;
		this.CVV = cvv;
		this.phoneNo = phoneNo;
		this.applyCardType=applyCardType;
		this.verifyCallBack= callBack;
		request = new TSMRequest();
		context = YunpayHBApp.mContext;
		xmlProcessor = new XmlProcessor();

		try {
			request.setCardType(getCardType());
			request.setId_type("01");
			request.setId_no("110001999922220001");
			request.setfPan(this.cardNo);
			request.setPhoneNo(this.phoneNo);
			request.setCvv2(this.CVV);
			request.setValidDate(this.verifyDate);
			// Any other applyCardType leaves request.applyType unset by this method.
			if ("HCE".equals(this.applyCardType)) {
				request.applyType = "101";
			} else if ("QR".equals(this.applyCardType)) {
				request.applyType = "102";
			} else if ("LIGHT".equals(this.applyCardType)) {
				request.applyType = "103";
			}
			String verifyXml = request.verifyID(context);
			MyLog.i("验证身份信息上送报文");
			request.doRequestCCB(context, "ICMP01", mHandler, verifyXml, 1001);
		} catch (Exception e) {
			// No progress task is started on this path, so this call only resets the progress
			// state before the failure is reported with code 1001.
			showOrDismissDownloadDialog(false);
			this.verifyCallBack.onFailure(1001, e.getMessage());
		}
	}

	/**
	 * 验证输入参数
	 */
	public boolean verifyCredirData() throws Exception {
		// Must run after the fields are set, or replace throws a NullPointerException. The checks
		// run in order and the first one that fails throws with its message. For example, "6227
		// 0000 1111 2222" becomes 16 digits and passes the 16 to 23 length check.
		this.cardNo = this.cardNo.replace(" ", "");// 将卡号中的空格给去掉
		this.verifyDate = this.verifyDate.replace(" ", "");
		this.CVV = this.CVV.replace(" ", "");
		this.phoneNo = this.phoneNo.replace(" ", "");
		if (TextUtils.isEmpty(this.cardNo)) {
			throw new Exception("请输入建行信用卡卡号");
		}
		if (this.cardNo.length() > 23 || this.cardNo.length() < 16) {
			throw new Exception("卡号格式不正确，请确认");
		}

		if (TextUtils.isEmpty(this.verifyDate)) {
			throw new Exception("请输入卡片有效期（格式：MMYY）");
		} else {
			// Requires a two-digit month from 01 to 12, a slash and two more digits. "1/18" fails,
			// while "01/18" passes and is stored as "1801" (year first).
			if (!Pattern.matches("(0[1-9]|1[0-2])/\\d{2}", this.verifyDate))
				throw new Exception("有效年月格式错误，请确认");
			// 用/分割后转换，例如 01/18->1801
			String[] valides = this.verifyDate.split("/");
			this.verifyDate = valides[1] + valides[0];
		}
		if (TextUtils.isEmpty(this.CVV))
			throw new Exception("请输入卡片背面签名栏末三位数字");

		if (TextUtils.isEmpty(this.phoneNo))
			throw new Exception("请输入银行预留的手机号");
		// Only the length is checked: exactly 11 characters once spaces are removed.
		if (this.phoneNo.length() != 11)
			throw new Exception("手机号格式不正确，请确认");
		return true;
	}

	/**
	 * 卡类型: 1 借记卡, 2 信用卡
	 */
	protected String getCardType() {
		// Every request built in this class calls this method, so an override changes the card
		// type sent at every step.
		return "2";
	}

	/**
	 * 重新获取短信验证码
	 */
	protected void requestVerifyCode(String phone) {
		// Reuses the request and context created by getCreditSMSVerifyCode, so it fails if that
		// method has not run. The reply arrives as message 1007.
		this.phoneNo = phone;
		String xml = request.verifyDynamic(context, "", phone);
		MyLog.i("请求验证码上送报文");
		request.doRequestCCB(context, "ICMP06", mHandler, xml, 1007);
	}

	/** 申请建行信用卡 **/
	public void applyCreditCard(String verifyCode,CallbackAggregation.ApplyCardCallBack callBack) {
		// Resets progress to 0 and starts the progress task. trustCode is empty on this path, so
		// the task starts at step 1010, whose cap is 10. The SMS code check (ICMP07) is then sent,
		// and its reply is message 1010.
		this.applyCardCallBack= callBack;
		progress = 0;
		showOrDismissDownloadDialog(true);
		// Step 1010 has no case in updateDownloadProgress, so this sets the step but leaves
		// progress unchanged.
		updateDownloadProgress(true, 1010);
		String credit_verifyXml = request.verifyInfo(context, this.phoneNo, verifyCode);
		MyLog.i("验证验证码上送报文");
		request.doRequestCCB(context, "ICMP07", mHandler, credit_verifyXml, 1010);
	}

	/**
	 * With true, cancels any running task before starting a new one, so only one loop runs at a
	 * time. With false, cancels the task and clears updateState, which also ends the loop's while
	 * condition, and resets step and progress to 0.
	 */
	private void showOrDismissDownloadDialog(boolean state) {
		if (state) {
			if (mTask != null) {
				mTask.cancel(true);
				mTask = null;
			}
			mTask = new UpdateDownloadProgressAsnckTask();
			updateState = true;
			if (TextUtils.isEmpty(this.trustCode)) {
				updateStep = 1010;
			} else {
				updateStep = 1001;
			}
			mTask.execute();
		} else {
			if (mTask != null) {
				mTask.cancel(true);
				mTask = null;
			}
			updateState = false;
			updateStep = 0;
			progress = 0;
		}
	}

	/**
	 * Steps without a case here (1010, 2002) change only the cap the loop uses. For example, when
	 * the 1002 reply arrives, progress jumps to 30 and the loop then climbs to 61 under that
	 * step's cap.
	 */
	private void updateDownloadProgress(boolean updateState, int updateStep) {
		this.updateState = updateState;
		this.updateStep = updateStep;
		switch (this.updateStep) {
			case 1001:
				progress = STEP_1_NUM;
				break;
			case 1002:
				progress = STEP_2_NUM;
				break;
			case 1003:
				progress = STEP_3_NUM;
				break;
			case 1004:
				progress = STEP_4_NUM;
				break;
		}
	}

	@SuppressLint("NewApi")
	private class UpdateDownloadProgressAsnckTask extends AsyncTask<Void, Integer, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			// Once progress passes the current cap, each iteration does nothing until the handler
			// moves to another step or updateState is cleared. Step 1004 uses a strict less-than
			// test, so it stops at exactly 99, whereas the other steps stop one above their cap
			// (for example 31 for step 1001).
			while (updateState) {
				switch (updateStep) {
					case 1001:
						if (progress <= STEP_2_NUM) {
							progress++;
							publishProgress(progress);
							try {
								Thread.sleep(800);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						break;
					case 1002:
						if (progress <= STEP_3_NUM) {
							progress++;
							publishProgress(progress);
							try {
								Thread.sleep(800);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						break;
					case 1003:
						if (progress <= STEP_4_NUM) {
							progress++;
							publishProgress(progress);
							try {
								Thread.sleep(800);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						break;
					case 1004:
						if (progress < STEP_5_NUM) {
							progress++;
							publishProgress(progress);
							try {
								Thread.sleep(800);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						break;
					// There is no break here, so step 2002 falls through into the 1010 check.
					// While progress is at most 10, both branches fire and each iteration adds 2
					// (for example 0 becomes 1, then 2). After that, only the 2002 branch climbs,
					// up to 31.
					case 2002:
						if (progress <= STEP_2_NUM) {
							progress++;
							publishProgress(progress);
							try {
								Thread.sleep(800);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						// 继续执行1010的进度判断
					case 1010:
						if (progress <= STEP_1_NUM) {
							progress++;
							publishProgress(progress);
							try {
								Thread.sleep(800);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
				}
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
			super.onProgressUpdate(values);
			// Runs on the main thread. Both apply entry points set applyCardCallBack before they
			// start the task.
			applyCardCallBack.onProgress(values[0]);
		}
	}

	/*
	 * 将个人化数据转换为TLV格式字符串
	 */
	private String handlePersonalData(String TLVData) {
		// Returns null for empty input. Otherwise it drops CRLF-separated lines that contain [1],
		// [2] or [3], splits each remaining line on '|', and joins the fields with no separator. A
		// line without '|' throws, and the handler's outer catch reports that throw.
		String pData = null;
		if (TextUtils.isEmpty(TLVData)) {
			return null;
		} else {
			StringBuffer sb = new StringBuffer();
			String[] singleInfo = TLVData.split("\r\n");
			if (null != singleInfo && singleInfo.length > 0) {
				for (String string : singleInfo) {
					if (!string.contains("[1]") && !string.contains("[2]")
							&& !string.contains("[3]")) {
						String[] s1 = string.split("\\|");
						// Turns the second field from decimal into hex and pads it to an even
						// length. For example, "9F08|2|0002" becomes "9F08" + "02" + "0002".
						s1[1] = Integer.toHexString(Integer.parseInt(s1[1]));
						if (s1[1].length() % 2 != 0) {
							s1[1] = "0" + s1[1];
							s1[1].toUpperCase();
						}
						for (String string2 : s1) {
							sb.append(string2);
						}
					}
				}
			}
			pData = sb.toString();
		}
		return pData;
	}

	/** 申请建行信用卡 **/
	public void applyCreditCardTrust(String cardNo, String phoneNo, String CVV,
			String valideDate, String applyType, String trustCode, CallbackAggregation.ApplyCardCallBack callBack) {
		// Skips the identity and SMS steps and sends the application request (ICMP02) directly.
		// Its reply, message 1002, joins the main path at that point.
		this.cardNo = cardNo;
		this.verifyDate = valideDate;
		this.CVV = CVV;
		this.phoneNo = phoneNo;
		this.applyCardType = applyType;
		request = new TSMRequest();
		context = YunpayHBApp.mContext;
		xmlProcessor = new XmlProcessor();
		this.applyCardCallBack=callBack;
		desUtil = new Triple3DesUtils();
		response1001 = new Response1001();
		response1001.setPanInsCode("310210000");
		request.setTrustCode(trustCode);
		this.trustCode = trustCode;
		// The non-empty trustCode makes the task start at step 1001. The next line immediately
		// switches it to step 2002, whose cap is 30.
		showOrDismissDownloadDialog(true);
		updateDownloadProgress(true, 2002);
		request.setCardType(getCardType());
		request.setId_type("01");
		request.setId_no("110001999922220001");
		request.setfPan(this.cardNo);
		request.setPhoneNo(this.phoneNo);
		request.setCvv2(this.CVV);
		request.setValidDate(this.verifyDate);
		if ("HCE".equals(this.applyCardType)) {
			request.applyType = "101";
		} else if ("QR".equals(this.applyCardType)) {
			request.applyType = "102";
		} else if ("LIGHT".equals(this.applyCardType)) {
			request.applyType = "103";
		}
		String appApplyXml = request.appApply("1000-1000-1000-1000", response1001.getPanInsCode(), "",
				"00000000000000000000000000000000000000", "101", "", context);
		MyLog.i("应用申请上送报文");
		request.doRequestCCB(context, "ICMP02", mHandler, appApplyXml, 1002);
	}

	/**
	 * Handler() with no arguments binds to the Looper of the thread that creates this object, so
	 * CreditModel must be created on a thread that has one. Each case matches the code passed to
	 * doRequestCCB. The outer catch ends progress, deletes the stored card once response1002
	 * exists, and reports the exception's message.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			String xml = "";
			try {
				switch (msg.what) {
					case 1001:
						// This inner catch keeps failures on the verify path away from the outer
						// catch, which reports through applyCardCallBack; that callback may still
						// be null on this path.
						try {
							String verifyIDMsgXml = (String) msg.obj;
							MyLog.i("身份信息认证返回报文\n" + verifyIDMsgXml);
							response1001 = xmlProcessor.process1OO1(verifyIDMsgXml);
							if ("0000".equals(response1001.getStatusCode())) {
								xml = request.verifyDynamic(context, "", phoneNo);
								MyLog.i("请求验证码上送报文");
								request.doRequestCCB(context, "ICMP06", mHandler, xml, 1007);
							} else {
								verifyCallBack
										.onFailure(1001, response1001.getStatusInfo());
							}
						} catch (Exception e) {
							verifyCallBack
									.onFailure(1001, "获取验证码失败");
						}
						break;
					case 1007:
						try {
							String getVerifyXml = (String) msg.obj;
							MyLog.i("请求验证码返回报文\n" + getVerifyXml);
							CommandResponse getResponse = xmlProcessor.processCommandResponse(getVerifyXml);
							if ("0000".equals(getResponse.getStatusCode())) {
								verifyCallBack.onSuccess();
							} else {
								verifyCallBack.onFailure(1001, getResponse.getStatusInfo());
							}
						} catch (Exception e) {
							verifyCallBack
									.onFailure(1001, "获取验证码失败");
						}
						break;
					case 1010:
						// Sets step 1001, which puts progress at 10. On status 0000, the
						// application request reuses the pan-ins code from the identity reply.
						updateDownloadProgress(true, 1001);
						String verifyXml = (String) msg.obj;
						MyLog.i("验证验证码返回报文\n" + verifyXml);
						CommandResponse verifyResponse = xmlProcessor.processCommandResponse(verifyXml);
						if ("0000".equals(verifyResponse.getStatusCode())) {
							String appApplyXml = request.appApply("1000-1000-1000-1000",
									response1001.getPanInsCode(), "",
									"00000000000000000000000000000000000000", "101", "", context);
							MyLog.i("应用申请上送报文");
							request.doRequestCCB(context, "ICMP02", mHandler, appApplyXml, 1002);
						} else {
							showOrDismissDownloadDialog(false);
							applyCardCallBack.onFailure(1002,
									verifyResponse.getStatusInfo());
						}
						break;
					case 1002:
						updateDownloadProgress(true, 1002);
						String loadXml = (String) msg.obj;
						MyLog.i("应用申请返回报文\n" + loadXml);
						response1002 = xmlProcessor.process1OO2(loadXml);
						if ("0000".equals(response1002.getStatusCode())) {
							xml = request.appLoad(response1002.getDpan(),
									response1001.getPanInsCode(), response1002.getProcessId(),
									"00000000000000000000000000000000000000", 50,
									null, context);
							// dpan and processId are kept because the load, key-update and
							// notification steps all need them.
							dpan = response1002.getDpan();
							processId = response1002.getProcessId();
							MyLog.i("加载应用上送报文");
							request.doRequestCCB(context, "ICMP03", mHandler, xml, 1003);
						} else {
							showOrDismissDownloadDialog(false);
							applyCardCallBack.onFailure(1002,
									response1002.getStatusInfo());
						}
						break;
					case 1003:
						updateDownloadProgress(true, 1003);
						String msgXml = (String) msg.obj;
						MyLog.i("加载应用返回报文\n" + msgXml);
						response1003 = xmlProcessor.process1OO3(msgXml);
						if ("0000".equals(response1003.getStatusCode())) {
							// A fresh 3DES utility is initialised from context and cleared after
							// both values are decrypted. The personal data is then converted and
							// saved together with the key, using a default pan-ins code if that
							// code is empty.
							desUtil = new Triple3DesUtils();
							desUtil.init(context);
							String pCardInfo = desUtil.TripleDesDecrypt(
									response1003.getpCardInfo(), "UTF-8");
							MyLog.i("应用加载返回个人化数据");
							String hceKey = desUtil.TripleDesDecrypt(
									response1003.getHceKey(), "UTF-8");
							MyLog.i("应用加载返回初始化密钥");
							desUtil.clear();
							pCardInfo = handlePersonalData(pCardInfo);
							if (TextUtils.isEmpty(response1001.getPanInsCode())){
								response1001.setPanInsCode("310210000");
							}
							boolean saveInfoResult = PBOCApp.saveCardData(context, pCardInfo,
									hceKey, cardNo, "02",
									processId, applyCardType, response1001.getPanInsCode());
							RadomNumber.getRandom();
							RadomNumber.getRandom();
							if (saveInfoResult) {

								// HCE cards build their key-update request with UpdateKeyHelper
								// and send it through doRequestCCB. All other types use
								// ShouldUpdateDapnBean with doRequestCCBNew. Both replies arrive
								// as message 1006.
								if ("HCE".equals(applyCardType)) {
									UpdateKeyHelper helper = new UpdateKeyHelper();
									HCE001 hce001 = helper.getUpdateKeyData(dpan, context);
									String data55 = hce001.getField55();
									xml = request.updateKey(
											"HCE001",
											hce001.getCardNO(), hce001.getCardSN(),
											data55, hce001.getCccc(),
											YunpayHBApp.mInstance.getDeviceTag());
									MyLog.i("更新密钥上送报文");
									request.doRequestCCB(context, mHandler, xml, 1006);
								}else {
									ShouldUpdateDapnBean upBean = new ShouldUpdateDapnBean();
									if ("HCE".equals(applyCardType)) {
										upBean.setHCEList(response1002.getDpan());
									}else if ("QR".equals(applyCardType)) {
										upBean.setQRList(response1002.getDpan());
									}else if ("LIGHT".equals(applyCardType)) {
										upBean.setLightList(response1002.getDpan());
									}else {
										upBean.setHCEList(response1002.getDpan());
									}
									xml = request.updateKeyNew(upBean,context);
									MyLog.i("更新密钥上送报文");
									request.doRequestCCBNew(context, mHandler, xml, 1006);
								}
							} else {
								// This throw reaches the outer catch, which deletes the saved card
								// by the dpan in response1002 and reports this message.
								throw new Exception("保存个人化数据异常");
							}
						} else {
							showOrDismissDownloadDialog(false);
							applyCardCallBack.onFailure(1002,
									response1003.getStatusInfo());
						}
						break;
					case 1006:
						// Raises progress to 90. On a successful key save, the result notification
						// (ICMP04) is sent and its reply is message 1004. Any save or parse
						// failure removes the card stored under dpan.
						updateDownloadProgress(true, 1004);
						String updateResult = (String) msg.obj;
						MyLog.i("更新密钥返回报文\n" + updateResult);
						if ("HCE".equals(applyCardType)) {
							List<HCEKey> keys = xmlProcessor.processKeys(context, updateResult,
									response1002.getDpan());

							if (keys != null && keys.size() > 0) {
								boolean saveResult = PBOCApp.saveUpdatedKey(context,
										keys, response1002.getDpan());
								MyLog.i("贷记-执行结果上送报文失败-密钥保存结果：" + saveResult);
								if (saveResult) {
									xml = request.notifyResult(
											"00",
											"A0000003330101010001080001000005", cardNo,
											dpan, processId,
											"3", "1", context);
									MyLog.i("执行结果上送报文");
									request.doRequestCCB(context, "ICMP04", mHandler, xml, 1004);
								} else {
									MyLog.i("贷记-执行结果上送报文失败-密钥保存失败");
									showOrDismissDownloadDialog(false);
									HCECardModel.deleteAllByCardNo(context, dpan);
									applyCardCallBack.onFailure(1002, "密钥保存数据库异常");
								}
							} else {
								MyLog.i("贷记-执行结果上送报文失败-报文解析错误");
								showOrDismissDownloadDialog(false);
								HCECardModel.deleteAllByCardNo(context, dpan);
								applyCardCallBack.onFailure(1002, "密钥保存数据库异常");
							}
						}else {
							ShouldUpdateDapnBean.CCBKeys ccbKeys = xmlProcessor.processKeysNew(context, updateResult);
							if (ccbKeys!=null) {
								boolean hceSaveSuccess = true;
								boolean otherSaveSuccess = true;
								if (!ccbKeys.isHasKey()) {
									showOrDismissDownloadDialog(false);
									HCECardModel.deleteAllByCardNo(context, dpan);
									applyCardCallBack.onFailure(1002, "交易信息下载失败");
									// Here break leaves the whole switch, so no notification is
									// sent.
									break;
								}else {
									if (ccbKeys.hceKeyList.size()>0) {
										hceSaveSuccess = PBOCApp.saveUpdatedKey(context,
												ccbKeys.hceKeyList, response1002.getDpan());
									}
									if (ccbKeys.qr_light_keys.size()>0) {
										for (QR_LIGHTKeyModel model : ccbKeys.qr_light_keys) {
											// Existing keys for each card number are deleted
											// before the insert, so a repeat enrolment replaces
											// old keys instead of adding to them.
											QR_LIGHTKeyModel.deleteAllKeyByCardNo(context, model.CARD_NO);
										}
										otherSaveSuccess = QR_LIGHTKeyModel.insertKey(context, ccbKeys.qr_light_keys);
									}

								}
								// Both flags start true, so a key kind with no entries does not
								// block the notification.
								if (hceSaveSuccess&&otherSaveSuccess) {
									xml = request.notifyResult(
											"00","A0000003330101010001080001000005", cardNo,dpan, processId,
											"3", "1", context);
									MyLog.i("执行结果上送报文");
									request.doRequestCCB(context, "ICMP04", mHandler, xml, 1004);
								}else {
									showOrDismissDownloadDialog(false);
									HCECardModel.deleteAllByCardNo(context, dpan);
									applyCardCallBack.onFailure(1002, "密钥保存数据库异常");
								}
							} else {
								showOrDismissDownloadDialog(false);
								HCECardModel.deleteAllByCardNo(context, dpan);
								applyCardCallBack.onFailure(1002, "解析更新密钥返回报文异常");
							}
						}

						break;
					case 1004:
						// Stops progress first. On status 0000, the card's CTQ is updated and the
						// stored card is handed to onSuccess. The inner catch reports a network
						// error without deleting the card.
						showOrDismissDownloadDialog(false);
						String msgToServer1 = (String) msg.obj;
						MyLog.i("执行结果返回报文" + msgToServer1);
						try {
							Response1004 response1004 = xmlProcessor.process1OO4(msgToServer1);
							if ("0000".equals(response1004.getStatusCode())) {
								boolean updateCTQ = HCECardModel.updateCTQ(context, dpan);
								if (updateCTQ) {
									HCECardModel cardModel = HCECardModel.getHCECardByCardNo(
											context, dpan);
									applyCardCallBack.onSuccess(cardModel);
								} else {
									showOrDismissDownloadDialog(false);
									HCECardModel.deleteAllByCardNo(context, dpan);
									applyCardCallBack.onFailure(1002,
											"申请新卡失败");
								}
							} else {
								showOrDismissDownloadDialog(false);
								applyCardCallBack.onFailure(1002,
										response1004.getStatusInfo());
							}
						} catch (Exception e) {
							e.printStackTrace();
							if (applyCardCallBack!=null) {
								applyCardCallBack.onFailure(1002,"网络异常");
							}
						}
						break;
					case 1005:
						// Deletes the stored card only once the application step has produced
						// response1002. Once an apply callback has been set, it keeps receiving
						// these failures, even on later verify calls.
						showOrDismissDownloadDialog(false);
						if (response1002 != null) {
							HCECardModel.deleteAllByCardNo(context, response1002.getDpan());
						}
						if (applyCardCallBack!=null) {
							applyCardCallBack.onFailure(1002,
									"网络异常，请稍后再试");
						}else {
							verifyCallBack.onFailure(1002, "网络异常，请稍后再试");
						}
						break;
					case 1012:
						showOrDismissDownloadDialog(false);
						if (applyCardCallBack!=null) {
							applyCardCallBack.onFailure(1002,"网络异常");
						}else {
							verifyCallBack.onFailure(1002,"网络异常");
						}
						break;
				}
			} catch (Exception e) {
				showOrDismissDownloadDialog(false);
				if (response1002 != null) {
					HCECardModel.deleteAllByCardNo(context, response1002.getDpan());
				}
				applyCardCallBack.onFailure(1002, e.getMessage());
			}
		}
	};
}
