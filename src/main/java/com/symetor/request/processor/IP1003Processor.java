/*
 * Builds, signs and sends IP1003 requests through the platform layer, and parses the XML replies.
 * A public doHttpRequst overload fixes the transaction code and passes the request fields to a
 * private doHttpRequest. That method calls PackMessage, which turns the fields into an ordered,
 * signed XML string. The final doHttpRequest wraps the XML in form parameters and calls
 * PlatformController.callInterface, and the reply reaches the caller either as a Handler Message
 * or through the caller's own Callback. The reply string is then handed to one Parse method, which
 * reads the outer XML and returns POS_PKG as it arrived, as re-parsed inner XML, or after DESede
 * decryption. Everything is static, and no state is shared between calls except GlobalInfo and
 * InitData.
 */
package com.symetor.request.processor;

import Log.BTCLogManager;

import Utils.ByteStringConvertor;
import Utils.GlobalInfo;
import Utils.XmlCreator;
import com.symetor.hce.PBOCHCE.xml.XmlReadRequest;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.symetor.hce.PBOCHCE.sign.createP7Sign;
import com.symetor.mobile.platform.PlatformController;
import com.symetor.pboc.DesPOSPH;
import com.symetor.platform.InitData;
import com.symetor.request.TSMRequest;
import com.symetor.request.braceletDownLoadCardRequest;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class IP1003Processor {
	/**
	 * These are Message.what codes for the Handler overload without a message code; the
	 * messageCode overload reports with the caller's code, 0x302 or 0x300 instead.
	 */
	public static final int TIMEOUT = 0;
	public static final int OK = 1;
	public static final int RETURNNULL = 2;

	/**
	 * Returns the inner map when both the outer and the inner status checks pass, or when inner
	 * statusInfo equals "ECC01". Returns the outer map when the outer check fails and RETURN_CODE
	 * is "EDC31". Every other case returns null, including empty input and any exception.
	 */
	public static HashMap<String, String> ParseIP1003WithoutErrorMsg(
			final Activity uiActivity, final String input, String errorMsg) {

		HashMap<String, String> resultMap = null;
		try {
			if (input.equals(""))
				return null;
			else {
				XmlReadRequest xmlReader = new XmlReadRequest();
				// getBytes uses the platform default charset, so the reply bytes are decoded with
				// it too.
				InputStream is = new ByteArrayInputStream(input.getBytes());
				resultMap = xmlReader
						.readXmlBySAX(is);
				// RETURN_CODE is read before the inner parse, because resultMap is replaced by the
				// inner map afterwards.
				String returnCode=resultMap.get("RETURN_CODE");
				if (TSMRequest.responseStauts(resultMap)) {
					String pos_pkg = resultMap.get("POS_PKG");
					// POS_PKG carries a Base64 (NO_WRAP) encoded XML document, which the same
					// reader parses a second time.
					String pos_pkg1 = new String(Base64.decode(pos_pkg, Base64.NO_WRAP));
					BTCLogManager.logI(pos_pkg1);
					InputStream is1 = new ByteArrayInputStream(pos_pkg1.getBytes());
					resultMap = xmlReader.readXmlBySAX(is1);
					if (TSMRequest.TSMTradeStauts(resultMap)||(resultMap.get("statusInfo").equals("ECC01"))) {
						return resultMap;
					
					}
				} else if(returnCode!=null&&returnCode.equals("EDC31")){
					return resultMap;
					
				}else{
					String errmsg = resultMap.get("RETURN_MSG");
					}
				}
		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}

		return null;
	}

	/**
	 * Same two-level parse as ParseIP1003WithoutErrorMsg, but with no "EDC31" case: every outer
	 * failure, empty input or exception returns null.
	 */
	public static HashMap<String, String> ParseIP1003(final Activity uiActivity,
			final String input) {

		HashMap<String, String> resultMap = null;
		try {
			if (input.equals(""))
				return null;
			else {
				XmlReadRequest xmlReader = new XmlReadRequest();
				InputStream is = new ByteArrayInputStream(input.getBytes());
				resultMap = xmlReader
						.readXmlBySAX(is);
				if (TSMRequest.responseStauts(resultMap)) {
					String pos_pkg = resultMap.get("POS_PKG");
					String pos_pkg1 = new String(Base64.decode(pos_pkg,Base64.NO_WRAP));
					BTCLogManager.logI(pos_pkg1);
					InputStream is1 = new ByteArrayInputStream(pos_pkg1.getBytes());
					resultMap = xmlReader.readXmlBySAX(is1);
					if (TSMRequest.TSMTradeStauts(resultMap)||(resultMap.get("statusInfo").equals("ECC01"))) {
						return resultMap;
					}
				} else {
					String errmsg = resultMap.get("RETURN_MSG");
					if ("1330".equals(resultMap.get("RETURN_CODE"))
							&& !"".equals(errmsg)) {
					}
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			return null;
		}

		return null;
	}

	/**
	 * Each public overload fixes the transaction code to "IP1003"; the signatures differ only in
	 * how the reply is delivered and whether BRANCH_ID is sent.
	 */
	public static void doHttpRequst(Activity cxt, final String request_sn,
									final String pos_no, final String pos_pkg,
									final Handler handler) {
		doHttpRequest(cxt, request_sn, pos_no, "IP1003", pos_pkg, handler);
	}

	public static void doHttpRequst(Activity cxt, final String request_sn,
									final String pos_no, final String pos_pkg,
									final Handler handler, int messageCode) {
		doHttpRequest(cxt, request_sn, pos_no, "IP1003", pos_pkg, handler,
				messageCode);
	}

	// sends BRANCH_ID as well, which selects CHANNEL_ID 12
	public static void doHttpRequst(Activity cxt, final String request_sn,
									final String pos_no, final String pos_pkg, final String branch_id,
									final Handler handler) {
		doHttpRequest(cxt, request_sn, pos_no, "IP1003", pos_pkg, branch_id,
				handler);

	}

	private static void doHttpRequest(Activity cxt, final String request_sn,
									  final String pos_no, final String tx_code, final String pos_pkg,
									  final Handler handler) {
		// The signature in SIGN_INFO is computed over pos_pkg exactly as it is placed in the XML.
		String content = PackMessage(request_sn, pos_no, pos_pkg);
		BTCLogManager.logE("全报文加密完成");
		doHttpRequest(cxt, tx_code, content, handler);
	}

	/**
	 * Reverses decodePosPkg: Base64 decode, then hex encode, then DESede/CBC/PKCS7Padding
	 * encryption through DesPOSPH. The hex result is turned back into bytes and Base64-encoded
	 * with NO_WRAP.
	 */
	private static String encode(String pos_pkg) {

		byte[] pkg_ph = Base64.decode(pos_pkg, Base64.NO_WRAP);

		return Base64.encodeToString(ByteStringConvertor.HexString2Bytes(DesPOSPH
						.encryptDESede(ByteStringConvertor.Bytes2HexString(pkg_ph),
								"DESede/CBC/PKCS7Padding")),
				Base64.NO_WRAP);

	}

	private static void doHttpRequest(Activity cxt, final String request_sn,
									  final String pos_no, final String tx_code,
									  final String pos_pkg, final Handler handler,final int messageCode) {
		String content = PackMessage(request_sn, pos_no, pos_pkg);
		doHttpRequest(cxt, tx_code, content, handler, messageCode);
	}

	private static void doHttpRequest(Activity cxt, final String request_sn,
									  final String pos_no, final String tx_code,
									  final String pos_pkg, final String branch_id, final Handler handler) {
		String content = PackMessage(request_sn, pos_no, pos_pkg, branch_id);
		doHttpRequest(cxt, tx_code, content, handler);
	}

	/**
	 * A LinkedHashMap keeps insertion order, so the XML elements always come out as REQUEST_SN,
	 * POS_PKG, POS_NO, SIGN_INFO.
	 */
	private static String PackMessage(String request_sn, String pos_no,
			String pos_pkg) {
		LinkedHashMap<String, String> inputMap = new LinkedHashMap<String, String>();
		inputMap.put("REQUEST_SN", request_sn);
		inputMap.put("POS_PKG", pos_pkg);
		inputMap.put("POS_NO", pos_no);
		inputMap.put("SIGN_INFO", signBySoFile(pos_pkg));
		String content = Utils.XmlCreator.createXML2String("",
				inputMap);
		return content;
	}

	/**
	 * Produces a P7 signature with GlobalInfo.appContext rather than the calling activity, so that
	 * context must already be set when a request is packed.
	 */
	protected static String signBySoFile(String plainText) {
		String signData = createP7Sign.P7Sign(GlobalInfo.appContext, plainText);
		return signData;
	}

	private static String PackMessage(String request_sn, String pos_no,
									  String pos_pkg, String branch_id) {
		LinkedHashMap<String, String> inputMap = new LinkedHashMap<String, String>();
		inputMap.put("REQUEST_SN", request_sn);
		inputMap.put("POS_PKG", pos_pkg);
		inputMap.put("POS_NO", pos_no);
		// BRANCH_ID sits between POS_NO and SIGN_INFO. Its presence in the packed text is the only
		// thing that changes CHANNEL_ID later.
		inputMap.put("BRANCH_ID", branch_id);
		inputMap.put("SIGN_INFO", signBySoFile(pos_pkg));
		String content = Utils.XmlCreator.createXML2String("",
				inputMap);
		return content;
	}

	private static void doHttpRequest(Activity cxt, final String tx_code,
									  final String content, final Handler handler) {
		// A new InitData is configured from the activity on every request, before the platform
		// call.
		InitData idata = new InitData(cxt);
		idata.iniConfig(cxt);
		List<NameValuePair> pa = new ArrayList<NameValuePair>();
		pa.add(new BasicNameValuePair("CCB_IBSVersion",
				GlobalInfo.CCB_IBSVersion));
		pa.add(new BasicNameValuePair("TXCODE", tx_code));
		pa.add(new BasicNameValuePair("xmlstr", content));
		// The test is a plain substring match on the whole XML text. For example, any content
		// containing "BRANCH_ID" gives CHANNEL_ID "12", and anything else gives "11".
		if(content.contains("BRANCH_ID")){
			pa.add(new BasicNameValuePair("CHANNEL_ID", "12"));
		}else{
			pa.add(new BasicNameValuePair("CHANNEL_ID", "11"));
		}
		// The parameter list becomes a HashMap before the call, so the order of the form
		// parameters is not kept.
		HashMap<String, String> hashpa=TSMRequest.arraylist2Hashmap(pa);
		TSMRequest.printURL(hashpa);
		PlatformController.callInterface(cxt, hashpa,
				"CCB_TSMREQUEST", new PlatformController.Callback() {

					@Override
					public void onFinished(boolean isSuccess, Object result) {
						// A successful non-empty reply becomes OK with the reply text in obj, and
						// an empty reply becomes RETURNNULL. Any failure reported by the platform
						// becomes TIMEOUT, whatever its cause.
						Message msg = new Message();
						if (isSuccess) {
							BTCLogManager.logI("IP1003:\n" + "收到报文：" + result);
							String value = (String) result;
							if (value.equals("")) {
								msg.what = RETURNNULL;
							} else {
								msg.what = OK;
								msg.obj = value;
							}
						} else {
							msg.what = TIMEOUT;
						}
						handler.sendMessage(msg);
						
					}
				});
				BTCLogManager.logE("IP1003 finished");
	}

	// reports the reply under the caller's message code
	private static void doHttpRequest(Activity cxt, final String tx_code,
									  final String content, final Handler handler,final int messageCode) {
		InitData idata = new InitData(cxt);
		idata.iniConfig(cxt);
		List<NameValuePair> pa = new ArrayList<NameValuePair>();
		pa.add(new BasicNameValuePair("CCB_IBSVersion",
				GlobalInfo.CCB_IBSVersion));
		pa.add(new BasicNameValuePair("TXCODE", tx_code));
		pa.add(new BasicNameValuePair("xmlstr", content));
		if(content.contains("BRANCH_ID")){
			pa.add(new BasicNameValuePair("CHANNEL_ID", "12"));
		}else{
			pa.add(new BasicNameValuePair("CHANNEL_ID", "11"));
		}
		// Same parameters as the plain Handler path, but the list is converted and logged with the
		// braceletDownLoadCardRequest helpers instead of TSMRequest.
		HashMap<String, String> hashpa=braceletDownLoadCardRequest.arraylist2Hashmap(pa);
		braceletDownLoadCardRequest.printHashMap(hashpa);
		PlatformController.callInterface(cxt, hashpa,
				"CCB_TSMREQUEST", new PlatformController.Callback() {

					@Override
					public void onFinished(boolean isSuccess, Object result) {
						// obtainMessage ties the message to this handler. TextUtils.isEmpty treats
						// null and "" alike, so both are reported as 0x302, and a platform failure
						// is reported as 0x300.
						Message msg = handler.obtainMessage();
						if (isSuccess) {
							BTCLogManager.logI("IP1001:\n" + "收到报文：" + result);
							String value = (String) result;
							if (!TextUtils.isEmpty(value)) {
								msg.what = messageCode;
								msg.obj = value;
							} else {
								msg.what = 0x302;
							}
						} else {
							msg.what = 0x300;
						}
						handler.sendMessage(msg);
	
					}
				});
		BTCLogManager.logE("IP1003 finished");
	}

	/**
	 * Returns "" for empty input or any exception. When RETURN_CODE is "0" it returns POS_PKG as
	 * received, or "OK" when POS_PKG is empty. Otherwise it returns RETURN_MSG, which is null if
	 * the reply has no such element.
	 */
	public static String ParseIP1003NoDecode(final Activity uiActivity,
			final String input) {
		try {
			if (input.equals(""))
				return "";
			else {

				XmlReadRequest xmlReader = new XmlReadRequest();
				InputStream is = new ByteArrayInputStream(input.getBytes());
				HashMap<String, String> resultMap = xmlReader
						.readXmlBySAX(is);
				if ((resultMap.containsKey("RETURN_CODE"))
						&& (resultMap.get("RETURN_CODE").equals("0"))) {

					String ret = "OK";
					if (!resultMap.get("POS_PKG").equals("")) {

						ret = resultMap.get("POS_PKG");

					}
					return ret;
				} else {

					return resultMap.get("RETURN_MSG");
				}

			}

		} catch (Exception ex) {

			ex.printStackTrace();
		}

		return "";

	}

	/**
	 * Follows the same rules as ParseIP1003NoDecode, except that a non-empty POS_PKG goes through
	 * decodePosPkg before it is returned.
	 */
	public static String ParseIP1003FinishWhenError(
			final Activity uiActivity, final String input) {

		// When clicked, this listener closes the dialog and then finishes the calling activity.
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

				dialog.dismiss();
				uiActivity.finish();
			}
		};

		try {

			if (input.equals(""))
				return "";
			else {
				XmlReadRequest xmlReader = new XmlReadRequest();
				InputStream is = new ByteArrayInputStream(input.getBytes());
				HashMap<String, String> resultMap = xmlReader
						.readXmlBySAX(is);
				if ((resultMap.containsKey("RETURN_CODE"))
						&& (resultMap.get("RETURN_CODE").equals("0"))) {

					String ret = "OK";
					if (!resultMap.get("POS_PKG").equals("")) {

						ret = resultMap.get("POS_PKG");
						ret = decodePosPkg(ret);

					}
					return ret;

				} else {
					return resultMap.get("RETURN_MSG");

				}

			}

		} catch (Exception ex) {

			ex.printStackTrace();
		}
		return "";

	}

	/**
	 * In this overload the caller's Callback receives isSuccess and the raw result from the
	 * platform unchanged, with no Message mapping.
	 */
	public static void doHttpRequst(Activity cxt, final String request_sn,
									final String pos_no, final String pos_pkg,
									final PlatformController.Callback cal) {
		doHttpRequest(cxt, request_sn, pos_no, "IP1003", pos_pkg, cal);
	}

	private static void doHttpRequest(Activity cxt, final String request_sn,
			final String pos_no, final String tx_code, final String pos_pkg,
			final PlatformController.Callback cal) {
		String content = PackMessage(request_sn, pos_no, pos_pkg);
		doHttpRequest(cxt, tx_code, content, cal);
	}

	/**
	 * Builds the same parameters as the Handler paths, including the BRANCH_ID channel rule, but
	 * passes the callback straight to callInterface.
	 */
	private static void doHttpRequest(Activity cxt, final String tx_code,
			final String content, final PlatformController.Callback cal) {
		InitData idata = new InitData(cxt);
		idata.iniConfig(cxt);
		List<NameValuePair> pa = new ArrayList<NameValuePair>();
		pa.add(new BasicNameValuePair("CCB_IBSVersion",
				GlobalInfo.CCB_IBSVersion));
		pa.add(new BasicNameValuePair("TXCODE", tx_code));
		pa.add(new BasicNameValuePair("xmlstr", content));
		if(content.contains("BRANCH_ID")){
			pa.add(new BasicNameValuePair("CHANNEL_ID", "12"));
		}else{
			pa.add(new BasicNameValuePair("CHANNEL_ID", "11"));
		}
		HashMap<String, String> hashpa=TSMRequest.arraylist2Hashmap(pa);
		TSMRequest.printURL(hashpa);
		PlatformController.callInterface(cxt, hashpa,
				"CCB_TSMREQUEST", cal);
	}

	/**
	 * Base64-decodes the ciphertext, hex-encodes it and decrypts it with DESede/CBC/PKCS7Padding
	 * through DesPOSPH. The result is Base64 of the plaintext bytes, not text, so callers must
	 * decode it again to read it.
	 */
	public static String decodePosPkg(String ret) {
		byte[] ciperPkg = Base64.decode(ret, Base64.NO_WRAP);
		return Base64
				.encodeToString(ByteStringConvertor.HexString2Bytes(DesPOSPH
						.decryptDESede(ByteStringConvertor.Bytes2HexString(ciperPkg),
								"DESede/CBC/PKCS7Padding")), Base64.NO_WRAP);

	}

}
