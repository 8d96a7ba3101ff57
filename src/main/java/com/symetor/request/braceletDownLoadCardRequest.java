/*
 * Builds the XML messages for a card provisioning dialogue with a remote service and sends them
 * asynchronously, reporting each reply to an Android Handler. Each transaction method, verifyID
 * through deleteAPP, stores its Activity as the context and fills a tsm header from
 * TSMP_Header_Map or TSMP_Header_Map_For_SE plus a request body map. It serialises both with
 * XmlCreator, wraps the result in a signed TX envelope through createTransContent, and hands it to
 * doRequest. doRequest either passes the plain TX XML to a platform interface, or base64-encodes
 * it and runs it through eSafeLib, then POSTs it from a new thread and decodes the reply before
 * posting it. Fields such as SEID, phoneNo, ATR, fPan and cardType are read while messages are
 * built, so they must be set first, while static fields hold the POST form values and the last
 * transaction number shared by every instance.
 */
package com.symetor.request;

import CCB.NETBANK.SAFE.eSafeLib;

import Log.BTCLogManager;

import Utils.BraDownloadConstants;
import Utils.DateTimeUtil;
import Utils.XmlCreator;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.symetor.hce.PBOCHCE.sign.createP7Sign;
import com.symetor.mobile.platform.PlatformController;
import com.symetor.platform.InitData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xml.sax.SAXException;

public class braceletDownLoadCardRequest {
	/**
	 * Last transaction number handed out by getTransNo; it is static, so one counter is shared
	 * across all instances.
	 */
	public static int transNo = 0;
	/**
	 * Static monitor that serialises P7Sign calls across every instance of this class.
	 */
	private static Object lock = new Object();
	String envType = "11A";
	/**
	 * Sent as the header's safety_equipment value; it stays empty unless setTimeStamp is called.
	 */
	String timeStamp = "";
	/**
	 * Target of the direct POST path; sendPost writes the form parameters in the request body.
	 */
	String wristURL = "https://ea.symetor.com:442/NCCB/CCBCommonProxy?";
	/**
	 * These four static values become form fields of every direct POST, and the instance setters
	 * below write them, so the last value set applies to all instances.
	 */
	public static String APP_NAME;
	public static String MP_CODE;
	public static String SEC_VERSION;
	public static String SYS_CODE;
	/**
	 * Placed in every TX envelope as HARDWARESN.
	 */
	String HARDWARESN = "C571C7F50E486D5F96B20EB738B9E668";
	/**
	 * Written as payment_carrier by TSMP_Header_Map and as SEID in several request bodies;
	 * verifyInfoAndappApply, appLoad and deleteAPP overwrite it with their argument.
	 */
	public String SEID;
	public String SEIDnew;
	/**
	 * Fallback for the header terminalID when phoneNo is null or empty, so in that case it must be
	 * non-null for String20.
	 */
	public String ATR = "";
	public static String pboc;

	/**
	 * Defaults to "1"; it selects msisdnFlag in verifyID, the media type fields in
	 * verifyInfoAndappApply and mapStatus in both notify methods, and it is sent as the header
	 * accountType.
	 */
	public String cardType = "1";
	public String fPan = "";
	public String phoneNo = "";
	public String validDate = "";
	public String cvv2 = "";
	public String Storage_Media_Type = "";
	/**
	 * Raw reply of the last direct POST, written from the background thread; a later request on
	 * the same instance overwrites it.
	 */
	public String response = "";
	/**
	 * Decodes direct POST replies; if it was never set, the decode call throws inside the worker
	 * thread and the handler receives NETACCESSERROR.
	 */
	public eSafeLib esafe;

	/**
	 * Passed to P7Sign when signing; each transaction method stores its Activity here before
	 * building the envelope.
	 */
	Context context;

	/**
	 * 加密后发送带有xml报文的post请求，解密得到的明文报文通过handler发出
	 *
	 * @param cxt              上下文
	 * @param txcode           交易码
	 * @param handler          主线程的handler
	 * @param content          请求报文
	 * @param msgwhat          发送到handler报文的what
	 */
	private void doRequestPost(Activity cxt, final String txcode,
							   final Handler handler, final String content,
							   final int msgwhat) {
		BTCLogManager.logI("COMMPKG base64前 长度=:\n" + content.length());
		String ccbParam = null;
		// NO_WRAP keeps the base64 text on one line so it can sit inside the '&'-separated
		// parameter string; getBytes uses the platform default charset.
		String base64xml = Base64.encodeToString(content.getBytes(),
				Base64.NO_WRAP);
		BTCLogManager.logI("COMMPKG base64后 长度=:\n" + base64xml.length());

		// The string starts with '&' and carries TXCODE, a fixed BRANCHID, an empty USERID and the
		// encoded message as COMMPKG.
		ccbParam = "&TXCODE=" + txcode + "&BRANCHID=110000000&USERID=&COMMPKG="
				+ base64xml;

		BTCLogManager.logI("ccbParam 加密前 长度=:\n" + ccbParam.length());
		// The whole parameter string, not just the message, goes through eSafeLib, and the output
		// is URL-encoded so it survives as a single form value.
		String ciperText = eSafeLib.getEncryptString(ccbParam.getBytes());
		final String URLciper = URLEncoder.encode(ciperText);

		BTCLogManager.logI("ccbParam 加密后=:\n" + URLciper);

		// Network I/O runs off the calling thread, so the method returns at once and every outcome
		// arrives later as a Handler message.
		new Thread(new Runnable() {
			@Override
			public void run() {
				String result = "";
				// This is a HashMap, so the order of fields in the POST body follows hashing, not
				// insertion.
				Map<String, Object> params = new HashMap<String, Object>();
				params.put("APP_NAME", APP_NAME);
				params.put("MP_CODE", MP_CODE);
				params.put("SEC_VERSION", SEC_VERSION);
				params.put("SYS_CODE", SYS_CODE);
				params.put("TXCODE", txcode);
				params.put("ccbParam", URLciper);

				try {
					response = sendPost(wristURL, MapToString(params));
					// sendPost returns "" when an exception occurs, and the server may answer
					// "-1"; both cases are reported as a network error (what = NETACCESSERROR).
					if (TextUtils.isEmpty(response) || response.equals("-1")) {
						if (handler != null) {
							Message msg = new Message();
							msg.what = BraDownloadConstants.NETACCESSERROR;
							msg.obj = "通讯网络异常。";
							handler.sendMessage(msg);
						}
					} else if (!TextUtils.isEmpty(response)) {
						// The reply is unwound in the reverse order of the request: esafe decodes
						// it under the NETCRYPTO label into base64 text, which is then decoded
						// into the plaintext TX reply.
						String ciper = new String(esafe.AESByteDecrypt("NETCRYPTO", "",
								response));

						result =
								new String(Base64.decode(ciper,
										Base64.NO_WRAP));
						BTCLogManager.logI("报文明文 长度=:\n" + result.length());

						// Success is posted with the caller's msgwhat and the plaintext in obj.
						Message msg = new Message();
						msg.what = msgwhat;
						msg.obj = result;
						handler.sendMessage(msg);
					}
				} catch (Exception e) {
					e.printStackTrace();
					if (handler != null) {
						Message msg = new Message();
						msg.what = BraDownloadConstants.NETACCESSERROR;
						// Exceptions, including decryption failures, are reported as what = NETACCESSERROR
						// with the exception message. That message may be null.
						msg.obj = e.getMessage();
						handler.sendMessage(msg);
					}
				}
			}
		}).start();
	}

	/**
	 * Wraps a serialised tsm request in the TX envelope fields, kept in insertion order by the
	 * LinkedHashMap: time, hardware serial, request serial, POS and channel data, TX_CODE and
	 * LANGUAGE, then TX_INFO, SIGN_INFO and SIGNCERT. TX_INFO is itself XML holding CURCODE,
	 * AMOUNT, the base64 request as POS_PKG and empty REM1 and REM2. Unlike the four-argument
	 * overload, this one lets a signing exception propagate and stores an empty signature as is.
	 */
	public LinkedHashMap<String, String> createTransContent(String request,
															String txcode) {

		// 构建报文的TX节点
		LinkedHashMap<String, String> transcontent =
				new LinkedHashMap<String, String>();
		// Uses a 24-hour pattern that gives 14 digits.
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		transcontent.put("SYSTEM_TIME", df.format(new Date()));
		transcontent.put("HARDWARESN", HARDWARESN);
		transcontent.put("REQUEST_SN", getRequest_sn());
		transcontent.put("POS_NO", BraDownloadConstants.HCE_POS_NO);
		transcontent.put("CHANNEL_NO", "01");
		transcontent.put("MOBILE_NO", "");
		transcontent.put("CARD_NO", "");
		transcontent.put("TX_CODE", txcode);
		transcontent.put("LANGUAGE", "CN");
		LinkedHashMap<String, String> transbody =
				new LinkedHashMap<String, String>();
		transbody.put("CURCODE", "0156");
		transbody.put("AMOUNT", "0.00");
		BTCLogManager.logI(txcode + "      POS_PKG    " + request.length());
		String base64xml = Base64.encodeToString(request.getBytes(),
				Base64.NO_WRAP);
		transbody.put("POS_PKG", base64xml);
		String signData;
		// The signature covers the base64 text of the request, the same string stored as POS_PKG,
		// and needs context to be already set.
		synchronized (lock) {
			signData = createP7Sign.P7Sign(context, base64xml);
		}
		transbody.put("REM1", "");
		transbody.put("REM2", "");
		String txbody_value = XmlCreator.createXML2String("", transbody);
		transcontent.put("TX_INFO", txbody_value);
		transcontent.put("SIGN_INFO", signData);
		transcontent.put("SIGNCERT", "");
		return transcontent;
	}

	// 构建公共头
	public LinkedHashMap<String, String> TSMP_Header_Map_For_SE(
			String envtype, String tradecode, String optionCode, String seid) {
		LinkedHashMap<String, String> contentmap =
				new LinkedHashMap<String, String>();
		contentmap.put("person_payment_envtype", envtype);
		// terminalID is phoneNo, or ATR when phoneNo is null or empty, right-padded with '0' to 20
		// characters by String20.
		contentmap.put(
				"terminalID",
				((phoneNo == null) || (phoneNo.equals(""))) ? String20(ATR)
						: String20(phoneNo));
		contentmap.put("safety_equipment", getTimeStamp());
		contentmap.put("payment_carrier", seid);
		contentmap.put("senderID", "1000000000");
		contentmap.put("receiverID", "1FFFFF");
		contentmap.put("receiverWorktype", "1");
		contentmap.put("interfaceVersion", "01.01.01");
		contentmap.put("transTimeSource", DateTimeUtil.getDateAndTime());
		contentmap.put("transTimeDestination", "");
		// Each call advances the shared static transNo, so building a header changes state even if
		// the message is never sent.
		contentmap.put("transNoSource", getTransNo());
		contentmap.put("transNoDestination", "");
		// Puts "10" before the last two characters of tradecode, so "ICMP03" gives "1003";
		// tradecode needs at least two characters.
		contentmap.put("transCode",
				"10" + tradecode.substring(tradecode.length() - 2));
		contentmap.put("tradeType", "01");
		contentmap.put("channelType", "01");
		contentmap.put("accountType", cardType);

		// A null or empty optionCode is sent as "0".
		if ((optionCode == null) || (optionCode.equals("")))
			contentmap.put("optionCode", "0");
		else
			contentmap.put("optionCode", optionCode);

		return contentmap;

	}

	// 构建公共头
	public LinkedHashMap<String, String> TSMP_Header_Map(String envtype,
														 String tradecode, String optionCode) {

		// 构建TSMP节点
		LinkedHashMap<String, String> contentmap =
				new LinkedHashMap<String, String>();
		contentmap.put("person_payment_envtype", envtype);
		contentmap.put(
				"terminalID",
				((phoneNo == null) || (phoneNo.equals(""))) ? String20(ATR)
						: String20(phoneNo));
		contentmap.put("safety_equipment", getTimeStamp());
		contentmap.put("payment_carrier", SEID);
		contentmap.put("senderID", "1000000000");
		contentmap.put("receiverID", "1FFFFF");
		contentmap.put("receiverWorktype", "1");
		contentmap.put("interfaceVersion", "01.01.01");
		contentmap.put("transTimeSource", DateTimeUtil.getDateAndTime());
		contentmap.put("transTimeDestination", "");
		contentmap.put("transNoSource", getTransNo());
		contentmap.put("transNoDestination", "");
		contentmap.put("transCode",
				"10" + tradecode.substring(tradecode.length() - 2));
		contentmap.put("tradeType", "01");
		contentmap.put("channelType", "01");
		contentmap.put("accountType", cardType);

		if ((optionCode == null) || (optionCode.equals("")))
			contentmap.put("optionCode", "0");
		else
			contentmap.put("optionCode", optionCode);

		return contentmap;
	}

	/**
	 * Builds the same envelope as the two-argument overload, with SEID and ENCRYPT_HASH added
	 * after HARDWARESN. It returns null when encoding or signing throws, including for a null
	 * request, and when the signature is null or empty, so a caller must check for null before
	 * serialising.
	 */
	public LinkedHashMap<String, String> createTransContent(String request,
															String txcode, String seid, String encrypt_hash) {
		LinkedHashMap<String, String> transcontent =
				new LinkedHashMap<String, String>();
		// 构建报文的TX节点
		SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmmss");
		transcontent.put("SYSTEM_TIME", df.format(new Date()));
		transcontent.put("HARDWARESN", HARDWARESN);
		transcontent.put("SEID", seid);
		transcontent.put("ENCRYPT_HASH", encrypt_hash);
		transcontent.put("REQUEST_SN", getRequest_sn());
		transcontent.put("POS_NO", BraDownloadConstants.HCE_POS_NO);
		transcontent.put("CHANNEL_NO", "01");
		transcontent.put("MOBILE_NO", "");
		transcontent.put("CARD_NO", "");
		transcontent.put("TX_CODE", txcode);
		transcontent.put("LANGUAGE", "CN");
		LinkedHashMap<String, String> transbody =
				new LinkedHashMap<String, String>();
		transbody.put("CURCODE", "0156");
		transbody.put("AMOUNT", "0.00");
		String signData;
		try {
			BTCLogManager.logI(txcode + "      POS_PKG    " + request.length());
			String base64xml = Base64.encodeToString(request.getBytes(),
					Base64.NO_WRAP);
			transbody.put("POS_PKG", base64xml);
			// 对报文进行P7签名
			synchronized (lock) {
				signData = createP7Sign.P7Sign(context, base64xml);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		if (TextUtils.isEmpty(signData)) {
			transcontent = null;
		} else {
			transbody.put("REM1", "");
			transbody.put("REM2", "");
			String txbody_value =
					XmlCreator.createXML2String("", transbody);
			transcontent.put("TX_INFO", txbody_value);
			transcontent.put("SIGN_INFO", signData);
			transcontent.put("SIGNCERT", "");
		}
		return transcontent;

	}

	/**
	 * Sends ICMP01 with the card details held in the fields (SEID, fPan, cvv2, validDate,
	 * Storage_Media_Type and phoneNo), plus an empty PSWD and encFlag "01".
	 */
	public void verifyID(Activity cxt, Handler handler, int msgwhat) {
		context = cxt;
		BTCLogManager.logI("获取预留手机号");
		// TSMP_Header
		String tradecode = "ICMP01";
		LinkedHashMap<String, String> contentmap =
				TSMP_Header_Map("11A", "ICMP01", "0");
		// 请求报文
		LinkedHashMap<String, String> subtab_request =
				new LinkedHashMap<String, String>();
		subtab_request.put("funcCode", "1");
		subtab_request.put("SEID", SEID);
		subtab_request.put("pan", fPan);
		subtab_request.put("PSWD", "");
		subtab_request.put("CVN2", cvv2);
		subtab_request.put("encFlag", "01");
		subtab_request.put("Storage_Media_Type", this.Storage_Media_Type);
		subtab_request.put("expDate", validDate);
		// A fixed prefix followed directly by phoneNo.
		subtab_request.put("cardinfo", "CUPAM0000000010000000011" + phoneNo);
		subtab_request.put("frntFlag", "01");
		// A cardType of "1" sends msisdnFlag "01" and any other value sends "02"; msisdn is
		// phoneNo in both branches.
		if (cardType.equalsIgnoreCase("1")) {
			subtab_request.put("msisdn", this.phoneNo);
			subtab_request.put("msisdnFlag", "01");
		} else {
			subtab_request.put("msisdn", this.phoneNo);
			subtab_request.put("msisdnFlag", "02");
		}
		String subtb_requestString =
				XmlCreator.createXML2String("", subtab_request);
		contentmap.put("request", subtb_requestString);
		String request = XmlCreator.createXML2String("tsm", contentmap);

		// Uses the two-argument overload, which needs the context set at the top of this method.
		LinkedHashMap<String, String> transcontent =
				createTransContent(request, tradecode);
		// 发送报文
		String result = XmlCreator.createXML2String("TX", transcontent);
		BTCLogManager.logI("报文已组装");
		doRequest(cxt, tradecode, handler, result, msgwhat);
	}

	/**
	 * Sends ICMP06, whose body carries only phoneNo as custMsisdn and frntFlag.
	 */
	public void verifyDynamic(Activity cxt, Handler handler, int msgwhat) {
		context = cxt;
		String transCode = "ICMP06";
		BTCLogManager.logI("获取短信验证码");
		// TSMP_Header
		LinkedHashMap<String, String> tsmcontent =
				TSMP_Header_Map("11A", transCode, "0");
		// 请求报文
		LinkedHashMap<String, String> subtab_request =
				new LinkedHashMap<String, String>();
		subtab_request.put("custMsisdn", phoneNo);
		subtab_request.put("frntFlag", "01");
		String re = XmlCreator.createXML2String("", subtab_request);
		tsmcontent.put("request", re);
		String request = XmlCreator.createXML2String("tsm", tsmcontent);

		LinkedHashMap<String, String> transcontent =
				createTransContent(request, transCode);
		// 发送报文
		String result = XmlCreator.createXML2String("TX", transcontent);
		BTCLogManager.logI("报文长度：" + result.length());

		doRequest(cxt, transCode, handler, result, msgwhat);
	}

	/**
	 * Sends ICMP07, pairing phoneNo with the given authcode.
	 */
	public void verifyInfo(String authcode, Activity cxt, Handler handler,
						   int msgwhat) {
		context = cxt;
		BTCLogManager.logI("验证短信验证码");
		// TSMP_Header
		LinkedHashMap<String, String> contentmap =
				TSMP_Header_Map("11A", "ICMP07", "0");
		// 请求报文
		LinkedHashMap<String, String> subtab =
				new LinkedHashMap<String, String>();
		subtab.put("custMsisdn", phoneNo);
		subtab.put("authCode", authcode);
		subtab.put("frntFlag", "01");
		String reqsubtab =
				XmlCreator.createXML2String("", subtab);
		contentmap.put("request", reqsubtab);
		String request = XmlCreator.createXML2String("tsm", contentmap);

		LinkedHashMap<String, String> transcontent =
				createTransContent(request, "ICMP07");
		// 发送报文
		String result = XmlCreator.createXML2String("TX", transcontent);
		doRequest(cxt, "ICMP07", handler, result, msgwhat);
	}

	/**
	 * Sends ICMP13, which carries the sms argument as authCode together with an application
	 * request for fpan in one message.
	 */
	public void verifyInfoAndappApply(String fpan, String sms, String SEID,
									  String panInstCode, String phoneNo, String ATR, Activity cxt,
									  Handler handler, int msgwhat) {
		context = cxt;
		// As in appLoad and deleteAPP: TSMP_Header_Map reads payment_carrier and terminalID from
		// the instance, so the passed SEID, phone number and ATR are stored first.
		this.SEID = SEID;
		this.phoneNo = phoneNo;
		this.ATR = ATR;
		// TSMP_Header
		LinkedHashMap<String, String> contentmap =
				TSMP_Header_Map("11A", "ICMP13", "0");
		// 请求报文
		LinkedHashMap<String, String> subtab =
				new LinkedHashMap<String, String>();
		subtab.put("SEID", SEID);
		subtab.put("pan", fpan);
		// A panInstCode that is null, empty or the literal text "null" falls back to a fixed
		// default code.
		if ((panInstCode == null) || panInstCode.equals("null")
				|| (panInstCode.equals("")))
			subtab.put("panInstCode", "310210000");
		else
			subtab.put("panInstCode", panInstCode);
		subtab.put("appAid", "");
		subtab.put("appVersion", "1.0.1");
		subtab.put("cardTypeCode", "");
		subtab.put("msisdn", phoneNo);
		subtab.put("cardAtr", ATR);
		subtab.put("dpanChlType", "00");

		subtab.put("frntFlag", "01");
		subtab.put("dataSource", "101");
		subtab.put("PKCS10", "");
		// Storage_Media_Type defaults to "1"; for cardType "2", read from the field, it is re-put
		// as "" and CCS_Media_Type "1" is added. Re-putting an existing key keeps its
		// LinkedHashMap position, so CCS_Media_Type lands right before loadEqmtTpCd.
		subtab.put("Storage_Media_Type", "1");
		if (cardType.equals("2")) {
			subtab.put("CCS_Media_Type", "1");
			subtab.put("Storage_Media_Type", "");
		}

		subtab.put("loadEqmtTpCd", "04");
		subtab.put("loadEqmtPrtnCd", "005");

		subtab.put("productCode", "013100");
		subtab.put("authCode", sms);
		subtab.put("custMsisdn", phoneNo);
		String reqsubtab =
				XmlCreator.createXML2String("", subtab);
		contentmap.put("request", reqsubtab);
		String request = XmlCreator.createXML2String("tsm", contentmap);

		LinkedHashMap<String, String> transcontent =
				createTransContent(request, "ICMP13");
		String result = XmlCreator.createXML2String("TX", transcontent);
		doRequest(cxt, "ICMP13", handler, result, msgwhat);
	}

	/**
	 * Sends ICMP02 for fPan with the SEID and phoneNo fields and the given application parameters;
	 * the body differs from appApplyforCredit only in productCode.
	 */
	public void appApply(String cardTypeCode, String panInstCode, String aid,
						 String cardAtr, String dataSource, String pkcs10, Activity cxt,
						 Handler handler, int msgwhat) {
		context = cxt;
		BTCLogManager.logI("应用申请");
		// TSMP_Header
		String tradecode = "ICMP02";
		LinkedHashMap<String, String> contentmap =
				TSMP_Header_Map("11A", tradecode, "0");
		// 请求报文
		LinkedHashMap<String, String> subtab =
				new LinkedHashMap<String, String>();
		subtab.put("SEID", SEID);
		subtab.put("pan", fPan);
		if ((panInstCode == null) || panInstCode.equals("null")
				|| (panInstCode.equals("")))
			subtab.put("panInstCode", "310210000");
		else
			subtab.put("panInstCode", panInstCode);

		subtab.put("appAid", aid);
		subtab.put("appVersion", "1.0.1");
		subtab.put("cardTypeCode", cardTypeCode);
		subtab.put("msisdn", phoneNo);
		subtab.put("cardAtr", cardAtr);
		subtab.put("dpanChlType", "00");

		subtab.put("dataSource", dataSource);
		subtab.put("PKCS10", pkcs10);

		subtab.put("frntFlag", "01");

		subtab.put("Storage_Media_Type", "1");

		subtab.put("loadEqmtTpCd", "04");
		subtab.put("loadEqmtPrtnCd", "005");
		subtab.put("productCode", "013100");

		String reqsubtab =
				XmlCreator.createXML2String("", subtab);
		contentmap.put("request", reqsubtab);
		String request = XmlCreator.createXML2String("tsm", contentmap);

		LinkedHashMap<String, String> transcontent =
				createTransContent(request, tradecode);
		// 发送报文
		String result = XmlCreator.createXML2String("TX", transcontent);
		doRequest(cxt, tradecode, handler, result, msgwhat);
	}

	// 信用卡申请
	public void appApplyforCredit(String cardTypeCode, String panInstCode,
								  String aid, String cardAtr, String dataSource, String pkcs10, Activity cxt,
								  Handler handler, int msgwhat) {
		BTCLogManager.logI("应用申请");
		context = cxt;
		// TSMP_Header
		String tradecode = "ICMP02";
		LinkedHashMap<String, String> contentmap =
				TSMP_Header_Map("11A", tradecode, "0");
		// 请求报文
		LinkedHashMap<String, String> subtab =
				new LinkedHashMap<String, String>();
		subtab.put("SEID", SEID);
		subtab.put("pan", fPan);
		if ((panInstCode == null) || panInstCode.equals("null")
				|| (panInstCode.equals("")))
			subtab.put("panInstCode", "310210000");
		else
			subtab.put("panInstCode", panInstCode);

		subtab.put("appAid", aid);
		subtab.put("appVersion", "1.0.1");
		subtab.put("cardTypeCode", cardTypeCode);
		subtab.put("msisdn", phoneNo);
		subtab.put("cardAtr", cardAtr);
		subtab.put("dpanChlType", "00");

		subtab.put("dataSource", dataSource);
		subtab.put("PKCS10", pkcs10);

		subtab.put("frntFlag", "01");

		subtab.put("Storage_Media_Type", "1");

		subtab.put("loadEqmtTpCd", "04");
		subtab.put("loadEqmtPrtnCd", "005");
		// 要区分借记卡和信用卡的产品代码
		subtab.put("productCode", "013200");
		String reqsubtab =
				XmlCreator.createXML2String("", subtab);
		contentmap.put("request", reqsubtab);
		String request = XmlCreator.createXML2String("tsm", contentmap);

		LinkedHashMap<String, String> transcontent =
				createTransContent(request, tradecode);
		// 发送报文
		String result = XmlCreator.createXML2String("TX", transcontent);
		doRequest(cxt, tradecode, handler, result, msgwhat);
	}

	/**
	 * Sends one ICMP03 batch for dpen under processId. It stores SEID in the field first because
	 * the header reads it, then lists rspList in order as response elements.
	 */
	public void appLoad(String dpen, String panInstCode, String processId,
						String cardatr, String SEID, int batch,
						ArrayList<String> rspList, Activity cxt,
						Handler handler, int msgwhat)
			throws UnsupportedEncodingException, SAXException,
			ParserConfigurationException, IOException {
		BTCLogManager.logI("应用加载");
		context = cxt;
		this.SEID = SEID;
		String tradecode = "ICMP03";
		// batchSize is always sent as "50", and batch is sent in decimal as batchSeq.
		int batchSize = 50;
		String batchSeq = batch + "";

		LinkedHashMap<String, String> contentmap =
				TSMP_Header_Map("11A", tradecode, "0");
		// 请求报文
		LinkedHashMap<String, String> subtab =
				new LinkedHashMap<String, String>();
		subtab.put("SEID", SEID);
		subtab.put("dpan", dpen);
		if ((panInstCode == null) || panInstCode.equals("null")
				|| (panInstCode.equals("")))
			subtab.put("panInstCode", "310210000");
		else
			subtab.put("panInstCode", panInstCode);
		subtab.put("processId", processId);
		subtab.put("batchSize", batchSize + "");
		subtab.put("batchSeq", batchSeq);

		String strResponseList = "";
		if (rspList != null) {
			int lastcmdCount = rspList.size();
			subtab.put("responselistcount", lastcmdCount + "");
			// 每条响应前加一字节十六进制长度
			for (int i = 1; i <= lastcmdCount; i++) {
				String rsp = rspList.get(i - 1);
				// The prefix is the character count halved, written in hex and padded to two
				// digits: "A1B2C3D4" has 8 characters, which gives 4 and the result "04A1B2C3D4".
				// toHexString writes lowercase, so 26 gives "1a", and 256 or more gives three
				// digits with no further padding.
				String lenHex = Integer.toHexString(rsp.length() / 2);
				if (lenHex.length() == 1) {
					lenHex = "0" + lenHex;
				}
				rsp = lenHex + rsp;
				strResponseList = strResponseList + "<response>" + rsp
						+ "</response>";
			}
			subtab.put("responselist", strResponseList);
		} else {
			// A null rspList sends a count of "0" with an empty list.
			subtab.put("responselistcount", "0");
			subtab.put("responselist", strResponseList);
		}
		subtab.put("cardAtr", cardatr);
		subtab.put("frntFlag", "01");

		String reqsubtab =
				XmlCreator.createXML2String("", subtab);
		contentmap.put("request", reqsubtab);
		String request = XmlCreator.createXML2String("tsm", contentmap);

		LinkedHashMap<String, String> transcontent =
				createTransContent(request, tradecode);
		// 发送报文
		String req = XmlCreator.createXML2String("TX", transcontent);
		BTCLogManager.logI("请求长度:" + req.length());
		doRequest(cxt, tradecode, handler, req, msgwhat);
	}

	/**
	 * Sends ICMP04, reporting operType as oprResult for the SEID and fPan fields; optionCode goes
	 * to the header, where a null or empty value becomes "0".
	 */
	public void notifyResult(String operType, String aid, String dpan,
							  String processId, String appstate, String optionCode, Activity cxt,
							  Handler handler, int msgwhat) {
		context = cxt;
		String tradecode = "ICMP04";
		LinkedHashMap<String, String> contentmap =
				TSMP_Header_Map("11A", tradecode, optionCode);
		// 请求报文
		LinkedHashMap<String, String> subtab =
				new LinkedHashMap<String, String>();
		subtab.put("SEID", SEID);
		subtab.put("extCardID", "");
		subtab.put("pan", fPan);
		subtab.put("dpan", dpan);
		subtab.put("fpanID", "");
		subtab.put("dpanID", "");
		// An operType of "00" gives "01" and any other value gives "00", then cardType "1"
		// overrides either to "": for example, cardType "2" with operType "00" sends "01".
		// operType must be non-null.
		String mapStatus = "00";
		if (operType.equals("00"))
			mapStatus = "01";

		if (cardType.equals("1"))
			mapStatus = "";
		subtab.put("mapStatus", mapStatus);
		subtab.put("oprResult", operType);
		subtab.put("dpanSeqNum", "001");
		subtab.put("dpanPswd", "");
		subtab.put("appAid", aid);
		subtab.put("processId", processId);
		subtab.put("appState", appstate);
		subtab.put("CCS_Media_Type", "");
		subtab.put("frntFlag", "01");

		String reqsubtab =
				XmlCreator.createXML2String("", subtab);
		contentmap.put("request", reqsubtab);
		String request = XmlCreator.createXML2String("tsm", contentmap);
		LinkedHashMap<String, String> transcontent =
				createTransContent(request, tradecode);
		// 发送报文
		String result = XmlCreator.createXML2String("TX", transcontent);

		BTCLogManager.logI("请求长度：" + result.length());

		doRequest(cxt, tradecode, handler, result, msgwhat);

	}

	/**
	 * Builds the same ICMP04 body as notifyResult, but the SEID argument feeds both the header and
	 * the body, and the SEID field is left unchanged.
	 */
	public void notifyResult_breforedeletdata(String operType, String aid,
											  String dpan, String processId, String appstate,
											  String optionCode, String SEID, Activity cxt,
											  Handler handler, int msgwhat) {
		String tradecode = "ICMP04";
		context = cxt;
		LinkedHashMap<String, String> contentmap = TSMP_Header_Map_For_SE(
				"11A", tradecode, optionCode, SEID);
		// 请求报文
		LinkedHashMap<String, String> subtab =
				new LinkedHashMap<String, String>();
		subtab.put("SEID", SEID);
		subtab.put("extCardID", "");
		subtab.put("pan", fPan);
		subtab.put("dpan", dpan);
		subtab.put("fpanID", "");
		subtab.put("dpanID", "");
		String mapStatus = "00";
		if (operType.equals("00"))
			mapStatus = "01";

		if (cardType.equals("1"))
			mapStatus = "";
		subtab.put("mapStatus", mapStatus);
		subtab.put("oprResult", operType);
		subtab.put("dpanSeqNum", "001");
		subtab.put("dpanPswd", "");
		subtab.put("appAid", aid);
		subtab.put("processId", processId);
		subtab.put("appState", appstate);
		subtab.put("CCS_Media_Type", "");
		subtab.put("frntFlag", "01");

		String reqsubtab =
				XmlCreator.createXML2String("", subtab);
		contentmap.put("request", reqsubtab);
		String request = XmlCreator.createXML2String("tsm", contentmap);
		LinkedHashMap<String, String> transcontent =
				createTransContent(request, tradecode);
		// 发送报文
		String result = XmlCreator.createXML2String("TX", transcontent);

		BTCLogManager.logI("请求长度：" + result.length());
		doRequest(cxt, tradecode, handler, result, msgwhat);
	}

	/**
	 * Sends ICMP09 for the given SEID without storing it in the field.
	 */
	public void querySEStatus(String SEID, Activity cxt, Handler handler,
							  int msgwhat) {
		String tradeCode = "ICMP09";
		context = cxt;
		LinkedHashMap<String, String> contentmap =
				TSMP_Header_Map_For_SE("11A", tradeCode, "0", SEID);
		// 请求报文
		LinkedHashMap<String, String> subtab =
				new LinkedHashMap<String, String>();
		subtab.put("SEID", SEID);

		subtab.put("frntFlag", "01");

		String reqsubtab =
				XmlCreator.createXML2String("", subtab);
		contentmap.put("request", reqsubtab);
		String request = XmlCreator.createXML2String("tsm", contentmap);
		LinkedHashMap<String, String> transcontent =
				createTransContent(request, tradeCode);
		// 发送报文
		String trans_request = XmlCreator.createXML2String("TX", transcontent);
		doRequest(cxt, "ICMP09", handler, trans_request, msgwhat);
	}

	/**
	 * Sends ICMP05 for appAid with operCode and overwrites the SEID field first; the dpan argument
	 * goes under the key "dan", and batchSeq is passed through as given.
	 */
	public void deleteAPP(String SEID, String dpan, String panInstCode,
						  String appAid, String operCode, String batchSeq,
						  ArrayList<String> rspList, String cardAtr, Activity cxt,
						  Handler handler, int msgwhat) {
		context = cxt;
		this.SEID = SEID;
		String tradecode = "ICMP05";
		LinkedHashMap<String, String> contentmap =
				TSMP_Header_Map("11A", tradecode, "0");
		// 请求报文
		LinkedHashMap<String, String> subtab =
				new LinkedHashMap<String, String>();
		subtab.put("SEID", SEID);
		subtab.put("dan", dpan);
		if ((panInstCode == null) || panInstCode.equals("null")
				|| (panInstCode.equals("")))
			subtab.put("panInstCode", "310210000");
		else
			subtab.put("panInstCode", panInstCode);

		subtab.put("appAid", appAid);
		subtab.put("operCode", operCode);
		subtab.put("batchSize", "50");
		subtab.put("batchSeq", batchSeq);
		String strResponseList = "";
		if (rspList != null) {
			int lastcmdCount = rspList.size();
			subtab.put("responselistcount", lastcmdCount + "");
			// 每条响应前加一字节十六进制长度
			for (int i = 1; i <= lastcmdCount; i++) {
				String rsp = rspList.get(i - 1);
				// Uses the same length-prefix encoding as appLoad, so "A1B2C3D4" becomes
				// "04A1B2C3D4".
				String lenHex = Integer.toHexString(rsp.length() / 2);
				if (lenHex.length() == 1) {
					lenHex = "0" + lenHex;
				}
				rsp = lenHex + rsp;
				strResponseList = strResponseList + "<response>" + rsp
						+ "</response>";
			}
			subtab.put("responselist", strResponseList);
		} else {
			subtab.put("responselistcount", "0");
			subtab.put("responselist", strResponseList);
		}
		subtab.put("cardAtr", cardAtr);
		subtab.put("frntFlag", "01");

		String reqsubtab =
				XmlCreator.createXML2String("", subtab);
		contentmap.put("request", reqsubtab);
		String request = XmlCreator.createXML2String("tsm", contentmap);

		LinkedHashMap<String, String> transcontent =
				createTransContent(request, "ICMP05");
		// 发送报文
		String result = XmlCreator.createXML2String("TX", transcontent);

		doRequest(cxt, "ICMP05", handler, result, msgwhat);
	}

	/**
	 * 生产环境通过平台接口发送，否则直接发送post请求
	 *
	 * @param cxt              上下文
	 * @param txcode           交易码
	 * @param handler          主线程的handler
	 * @param content          请求报文
	 * @param msgwhat          发送到handler报文的what
	 */
	protected void doRequest(Activity cxt, String txcode, final Handler handler, final String content, final int msgwhat) {
		// Both paths return immediately and report through the handler, either with msgwhat and
		// the reply text or with NETACCESSERROR.
		if (BraDownloadConstants.isISPRODUCTION()) {
			doRequestCCB(cxt, txcode, handler, content, msgwhat);
		} else {
			doRequestPost(cxt, txcode, handler, content, msgwhat);
		}
	}

	/**
	 * Sends the plain TX XML as xmlstr, without the base64 and eSafeLib steps of the direct POST,
	 * and posts the platform's reply without any decoding.
	 */
	protected void doRequestCCB(Activity cxt, String txcode, final Handler handler, final String content, final int msgwhat) {
		InitData idata = new InitData(cxt);
		idata.iniConfig(cxt);

		List<NameValuePair> pa = new ArrayList<NameValuePair>();
		pa.add(new BasicNameValuePair("CCB_IBSVersion",
				BraDownloadConstants.CCB_IBSVersion));
		pa.add(new BasicNameValuePair("TXCODE", txcode));
		pa.add(new BasicNameValuePair("xmlstr", content));
		// 构建接口参数
		HashMap<String, String> hashpa = arraylist2Hashmap(pa);
		printHashMap(hashpa);

		PlatformController.callInterface(cxt, hashpa,
				"CCB_TSMREQUEST",
				new PlatformController.Callback() {
					@Override
					public void onFinished(boolean isSuccess, Object data) {
						if (isSuccess) {
							// 收到结果
							String value = (String) data;
							BTCLogManager.logI("收到报文，长度："
									+ (value == null ? 0 : value.length()));
							Message msg = new Message();
							msg.what = msgwhat;
							msg.obj = value;
							handler.sendMessage(msg);
							return;
						} else {
							// 错误
							BTCLogManager.logI("网络异常，TSMRequest2");
							Message msg = new Message();
							msg.what = BraDownloadConstants.NETACCESSERROR;
							// Failure posts NETACCESSERROR with an empty obj, while the POST path
							// puts a message text there.
							msg.obj = "";
							handler.sendMessage(msg);
							return;
						}
					}
				});
	}

	/**
	 * Writes param as the request body and returns the reply lines joined together. Enabling
	 * output makes the connection send a body, which for HTTP means a POST. Any exception is
	 * printed, and whatever was read so far is returned, or "" if nothing was, which doRequestPost
	 * reports as a network error.
	 */
	public static String sendPost(String url, String param) {
		PrintWriter out = null;
		BufferedReader in = null;
		String result = "";
		try {
			URL realUrl = new URL(url);
			URLConnection conn = realUrl.openConnection();
			conn.setRequestProperty("accept", "*/*");
			conn.setRequestProperty("connection", "Keep-Alive");
			conn.setRequestProperty("user-agent",
					"Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1;SV1)");
			conn.setRequestProperty("contentType", "UTF-8");
			conn.setDoOutput(true);
			conn.setDoInput(true);

			out = new PrintWriter(conn.getOutputStream());
			out.print(param);
			out.flush();
			in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String line;
			// readLine drops line terminators, so a multi-line reply comes back as one string,
			// which is what the caller decodes.
			while ((line = in.readLine()) != null) {
				result += line;
			}
		} catch (Exception e) {
			System.out.println("发送 POST 请求出现异常！" + e);
			e.printStackTrace();
		}
		// 使用finally块来关闭输出流、输入流
		finally {
			try {
				if (out != null) {
					out.close();
				}
				if (in != null) {
					in.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return result;
	}

	// 将ArrayList装入HashMap
	public static HashMap<String, String> arraylist2Hashmap(List<NameValuePair> pa) {
		HashMap<String, String> para = new HashMap<String, String>();
		for (NameValuePair nameValuePair : pa) {
			String key = nameValuePair.getName();
			String value = nameValuePair.getValue();
			para.put(key, value);
		}
		return para;
	}

	/**
	 * Joins entries as key=value separated by '&' in the map's iteration order and drops the final
	 * '&' by cutting the last character, so {A=1, B=2} gives "A=1&B=2" or "B=2&A=1". A null value
	 * prints as "null", and the string is also logged.
	 */
	public static String MapToString(Map<String, Object> params) {
		StringBuilder sb = new StringBuilder();
		for (String s : params.keySet()) {
			sb.append(s).append("=").append(params.get(s)).append("&");
		}
		BTCLogManager.logI(sb.toString().substring(0, sb.length() - 1));
		return sb.toString().substring(0, sb.length() - 1);
	}

	// 右补0到20位
	public static String String20(String str) {
		// "ABC" becomes "ABC" followed by 17 zeros; strings of 20 or more characters come back
		// unchanged, and a null string throws.
		while (str.length() < 20) {
			str = str + "0";
		}
		return str;
	}

	/**
	 * Draws a random number and, when it equals the previous transNo, uses the previous value + 1
	 * instead. The result is transNo mod 10000, zero-padded to four digits, so 7 becomes "0007",
	 * and a repeated draw of 9999 gives 10000, which is sent as "0000".
	 */
	public static String getTransNo() {
		Random random = new Random();
		// nextInt() % 10000 lies in -9999..9999, so abs gives 0..9999.
		int temp = Math.abs(random.nextInt() % 10000);
		if (temp == transNo) {
			transNo++;
		} else {
			transNo = temp;
		}
		String result = transNo % 10000 + "";
		if (result.length() == 1) {
			result = "000" + result;
		} else if (result.length() == 2) {
			result = "00" + result;
		} else if (result.length() == 3) {
			result = "0" + result;
		}
		return result;
	}

	// 生成流水请求号
	// 格式：yyMMddhhmmss(yy+MM+dd+hh+mm+ss)+4位随机数。
	public static String getRequest_sn() {
		// Appends the random part, zero-padded to four digits, to the 12-character time stamp, 16
		// characters in all; for example, 42 becomes "0042".
		Random random = new Random();
		int dom = Math.abs(random.nextInt()) % 10000;
		String strDom = dom + "";
		if (strDom.length() == 1) {
			strDom = "000" + strDom;
		} else if (strDom.length() == 2) {
			strDom = "00" + strDom;
		} else if (strDom.length() == 3) {
			strDom = "0" + strDom;
		}

		SimpleDateFormat df = new SimpleDateFormat("yyMMddhhmmss");
		String tm_log = df.format(new Date()) + strDom;
		return tm_log;
	}

	/**
	 * Builds key=value pairs joined by '&' in HashMap order and returns them; the map must be
	 * non-empty, since the last character is cut off.
	 */
	public static String printHashMap(HashMap<String, String> hashpa) {
		String url = "";
		Iterator iter = hashpa.keySet().iterator();
		while (iter.hasNext()) {
			String key = (String) iter.next();
			String value = hashpa.get(key);
			url = url + key;
			url = url + "=";
			url = url + value;
			url = url + "&";
		}
		return url.substring(0, url.length() - 1);
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getWristURL() {
		return wristURL;
	}

	public void setWristURL(String wristURL) {
		this.wristURL = wristURL;
	}

	public String getAPP_NAME() {
		return APP_NAME;
	}

	/**
	 * This instance setter writes a static field, so the value applies to every instance; the same
	 * holds for MP_CODE, SEC_VERSION and SYS_CODE.
	 */
	public void setAPP_NAME(String aPP_NAME) {
		APP_NAME = aPP_NAME;
	}

	public String getMP_CODE() {
		return MP_CODE;
	}

	public void setMP_CODE(String mP_CODE) {
		MP_CODE = mP_CODE;
	}

	public String getSEC_VERSION() {
		return SEC_VERSION;
	}

	public void setSEC_VERSION(String sEC_VERSION) {
		SEC_VERSION = sEC_VERSION;
	}

	public String getSYS_CODE() {
		return SYS_CODE;
	}

	public void setSYS_CODE(String sYS_CODE) {
		SYS_CODE = sYS_CODE;
	}

	public String getEnvType() {
		return envType;
	}

	public void setEnvType(String envType) {
		this.envType = envType;
	}

	public String getHARDWARESN() {
		return HARDWARESN;
	}

	public void setHARDWARESN(String hARDWARESN) {
		HARDWARESN = hARDWARESN;
	}

	public String getSEID() {
		return SEID;
	}

	public void setSEID(String sEID) {
		SEID = sEID;
	}

	public String getATR() {
		return ATR;
	}

	public void setATR(String aTR) {
		ATR = aTR;
	}

	public static String getPboc() {
		return pboc;
	}

	public static void setPboc(String pboc) {
		braceletDownLoadCardRequest.pboc = pboc;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getfPan() {
		return fPan;
	}

	public void setfPan(String fPan) {
		this.fPan = fPan;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getValidDate() {
		return validDate;
	}

	public void setValidDate(String validDate) {
		this.validDate = validDate;
	}

	public String getCvv2() {
		return cvv2;
	}

	public void setCvv2(String cvv2) {
		this.cvv2 = cvv2;
	}

	public String getStorage_Media_Type() {
		return Storage_Media_Type;
	}

	public void setStorage_Media_Type(String storage_Media_Type) {
		Storage_Media_Type = storage_Media_Type;
	}

	public String getResponse() {
		return response;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public eSafeLib getEsafe() {
		return esafe;
	}

	public void setEsafe(eSafeLib esafe) {
		this.esafe = esafe;
	}

	/**
	 * Sets the value that getTransNo compares its next draw against.
	 */
	public static void setTransNo(int transNo) {
		braceletDownLoadCardRequest.transNo = transNo;
	}
}
