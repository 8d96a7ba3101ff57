/*
 * Builds and sends the signed request messages for remote card opening, card personalisation, key
 * updates and card-account services. Instance builders put a header from TSMP_Header_Map, nest a
 * request body under it as the "request" element and render it as "tsm" XML; createTransContent
 * then Base64-encodes and signs that XML and wraps it in a "TX" envelope, which is returned as a
 * string. A doRequestCCB overload posts such strings on a worker thread and reports back through a
 * Handler message. The static service methods instead sign a pipe-joined text, join their fields
 * as key=value pairs, encrypt them with eSafeLib and post them the same way. The static SEID is
 * filled by the constructor, and card fields come through the setters, so an instance must be set
 * up before any builder is called.
 */
package com.symetor.hce.PBOCHCE.xml;

import CCB.NETBANK.SAFE.eSafeLib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.symetor.hce.PBOCHCE.YunpayHBApp;
import com.symetor.hce.PBOCHCE.bean.CardTradeLogBean;
import com.symetor.hce.PBOCHCE.bean.HCE001;
import com.symetor.hce.PBOCHCE.bean.MineCard;
import com.symetor.hce.PBOCHCE.bean.ShouldUpdateDapnBean;
import com.symetor.hce.PBOCHCE.bean.TransferBean;
import com.symetor.hce.PBOCHCE.constants.HttpConstants;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.sign.createP7Sign;
import com.symetor.hce.PBOCHCE.trade.PBOCApp;
import com.symetor.hce.PBOCHCE.util.DateTimeUtil;
import com.symetor.hce.PBOCHCE.util.Des;
import com.symetor.hce.PBOCHCE.util.HandleData;
import com.symetor.hce.PBOCHCE.util.HttpsManager;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.hce.PBOCHCE.util.PreferenceUtils;
import com.symetor.hce.PBOCHCE.util.Triple3DesUtils;
import com.symetor.hce.PBOCHCE.util.UpdateKeyHelper;
import com.symetor.hce.PBOCHCE.util.UtilTool;
import com.symetor.mobile.platform.PlatformController;
import com.symetor.platform.InitData;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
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
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Holds per-request card details in instance fields and the device SEID in a static field, so one
 * instance normally serves one card-opening flow while the static helpers can run without an
 * instance once SEID is set.
 */
public class TSMRequest {
	/**
	 * Sent as person_payment_envtype in every TSM header built by the instance methods.
	 */
	private String person_payment_envtype = "106"; // 业务类型：远程开卡
	/**
	 * Chooses the productCode branch in appApply; a value other than "101", "102" or "103" leaves
	 * productCode out of the request.
	 */
	public String applyType = "101"; // 开卡方式 101：快速开卡102：标准开卡
	/**
	 * "1" adds the msisdn fields in verifyID and blanks mapStatus in notifyResult; the value is
	 * also copied into every header as accountType.
	 */
	private String cardType = "1"; // 1 借记卡 2 信用卡
	private String fPan = ""; // 卡号
	private String userName = ""; // 姓名
	private String id_no = ""; // 证件号
	private String id_type = ""; // 证件类型
	/**
	 * Any non-empty value replaces SEID as the padded terminalID in every header, and
	 * verifyDynamic overwrites it with its argument.
	 */
	private String phoneNo = ""; // cardType=1 必输

	private String validDate = ""; // 卡有效期
	private String cvv2 = ""; // CVV2

	public static boolean checkStatus = true; // 交易的时候标记是check还是load

	/**
	 * Static, so every instance shares it and each constructor overwrites it; the static
	 * createTransContent reads it, so a TSMRequest must be constructed before any request is
	 * built.
	 */
	private static String SEID; // SEID

	/**
	 * Sent by TransferWithinBank in place of msgwhat when the call or the message building fails.
	 */
	public static final int PROCESSERROR = 1011;
	/********************** 开卡发卡个人化 ************************/
	public static final int APP_APPLY = 1001;
	public static final int APP_LOAD = 1002;
	/********************** 更新密钥******************************/
	public static final int UPDATE_KEY = 1003;
	/********************** 银联交易******************************/
	public static final int NOTIFY_MSG = 1004; // 银联通知应用状态错误码
	/**
	 * doRequestCCB sends this instead of NETWORKERROR when the failed request was started with
	 * msgwhat NOTIFY_MSG, so the notify flow can tell its own failures apart.
	 */
	public static final int NOTIFY_MSG_ERROR = 1012; // 银联通知应用状态错误码
	public static final int TSM_END = 1006; // 交易完成在返回主页面
	/**
	 * Failure code used by both doRequestCCB overloads and doRequestCCBNew when the call fails or
	 * the response is empty.
	 */
	public static final int NETWORKERROR = 1005; // 网络错误
	public static final int VERIFY_MSG = 1007;
	public static final int VERIFY_RESULT_MSG = 1010;

	/********************** 可信环境建立 ******************************/
	public static final int APP_VERIFY_TRUST = 2001;
	public static final int APP_LOAD_TRUST = 2002;

	/**
	 * Sent as the CCB_IBSVersion parameter of every platform call made through the XML channel.
	 */
	public static final String CCB_IBSVersion = "V5";
	/**
	 * Only setTrustCode writes this, together with isFromDragonPay; it is then sent as
	 * safety_equipment in each header.
	 */
	private String trustCode; // 建立可信环境返回数据
	/**
	 * Once setTrustCode sets it, it stays true for the instance, because no shown code resets it,
	 * so every later header uses the trust-mode senderID.
	 */
	private boolean isFromDragonPay; // 是否是建立可信环境请求
	/**
	 * Last serial handed out by getTransNo; static, so the de-duplication in getTransNo spans all
	 * instances.
	 */
	private static int transNo = 0;

	public static final String errorMsg = "非常抱歉，系统暂未能处理您的请求，请稍后再试";

	/**
	 * Created per instance; each encrypt or decrypt is wrapped in init(cxt) and clear(), including
	 * the calls made from worker threads.
	 */
	private Triple3DesUtils desUtil ;
	
	public TSMRequest() {
		// SEID must be non-null for String20 and createTransContent, which call methods on it.
		SEID = YunpayHBApp.mInstance.getDeviceTag(); // 获取SEID号
		desUtil = new Triple3DesUtils();
	}

	/**
	 * 约定的头文件
	 * 
	 * @param envtype
	 *            业务类型
	 * @param tradecode
	 *            交易码
	 * @param optionCode
	 *            优惠码
	 * 
	 * @return
	 */
	public LinkedHashMap<String, String> TSMP_Header_Map(String envtype,
			String tradecode, String optionCode) {
		// Keys go into a LinkedHashMap so XmlCreator emits the header elements in exactly this
		// insertion order; tradecode must have at least two characters or the substring for
		// transCode throws.
		String phonenum;
		LinkedHashMap<String, String> contentmap = new LinkedHashMap<String, String>();
		contentmap.put("person_payment_envtype", envtype); // 业务类型
		// terminalID is the phone number right-padded with zeros to 20 characters, e.g. an
		// 11-digit number gains 9 zeros; with no phone number the SEID is padded instead, and a
		// value already 20 or more long is left unchanged.
		if (phoneNo != null && !phoneNo.equals("")) {
			// 手机号补位
			phonenum = String20(phoneNo);
		} else {
			// seid补位，钱包交易
			phonenum = String20(SEID);
		}
		contentmap.put("terminalID", phonenum);
		// Trust mode differs from the plain header only in safety_equipment and senderID;
		// payment_carrier is the same in both branches.
		if (isFromDragonPay) {
			contentmap.put("safety_equipment", trustCode);
			contentmap
					.put("payment_carrier", "01110103FF0102030000003C000000000001");
			contentmap.put("senderID", "1666660000");
		} else {
			contentmap.put("safety_equipment", "");
			contentmap
					.put("payment_carrier", "01110103FF0102030000003C000000000001");
			contentmap.put("senderID", "1000000000");
		}
		contentmap.put("receiverID", "1FFFFF");
		contentmap.put("receiverWorktype", "1");
		contentmap.put("interfaceVersion", "01.01.01");
		// Per the key's own comment the value is yyyyMMddHHmmss, and the destination time and
		// serial are left empty for the receiver to fill.
		contentmap.put("transTimeSource", DateTimeUtil.getDateAndTime()); // 发送时间：yyyyMMddHHmmss
		contentmap.put("transTimeDestination", "");
		// A four-digit serial from getTransNo, which avoids repeating the immediately previous
		// value.
		contentmap.put("transNoSource", getTransNo()); // 发送方流水号
		contentmap.put("transNoDestination", "");
		// Keeps "10" plus the last two characters of the trade code, so "ICMP02" becomes "1002"
		// and "ICMP04" becomes "1004".
		contentmap.put("transCode", "10"
				+ tradecode.substring(tradecode.length() - 2)); // 交易代码
		contentmap.put("tradeType", "01"); // 交易类型：01业务指令,02业务回应
		contentmap.put("channelType", "01"); // 01手机,02PC
		contentmap.put("accountType", cardType); 
		// 优惠编码
		if (optionCode != null && !optionCode.equals("")) {
			contentmap.put("optionCode", optionCode);
		} else {
			contentmap.put("optionCode", "0");
		}
		return contentmap;
	}

	@SuppressLint("NewApi")
	private  static LinkedHashMap<String, String> createTransContent(Context context,
			String request, String txcode) {
		// Wraps TSM XML in the TX envelope: a request serial, fixed POS_NO, the TX code and
		// language, then TX_INFO holding currency, a zero amount and the Base64 request, and the
		// signature. Returns null when the signature is empty or anything throws; every caller
		// turns null into its failure text.
		LinkedHashMap<String, String> transcontent = new LinkedHashMap<String, String>();

		try {
			String pos_no = SEID; // 手机seid号
			if (pos_no.length() > 32) {
				pos_no.substring(pos_no.length() - 32);
			}
			// REQUEST_SN is 16 characters: a 12-character timestamp followed by a four-digit
			// random number.
			String request_sn = getRequest_sn();

			// 基本交易信息包
			transcontent.put("REQUEST_SN", request_sn);
			transcontent.put("POS_NO", "0201000000000A62");
			transcontent.put("TX_CODE", txcode);
			transcontent.put("LANGUAGE", "CN");

			LinkedHashMap<String, String> transbody = new LinkedHashMap<String, String>();
			transbody.put("CURCODE", "0156");
			transbody.put("AMOUNT", "0.00");
			// NO_WRAP keeps the Base64 text on one line so it fits a single element;
			// request.getBytes() uses the platform default charset.
			String encode = Base64.encodeToString(request.getBytes(), Base64.NO_WRAP);
			transbody.put("POS_PKG", encode); // 由上面得到的
			
			// The signature covers the Base64 text exactly as placed in POS_PKG, not the raw XML,
			// so any change to the encoding step changes what the receiver must verify.
			String signData = createP7Sign.P7Sign(context, encode);
			// On an empty signature the whole envelope is dropped, and TX_INFO and SIGN_INFO are
			// never added.
			if (TextUtils.isEmpty(signData)) {
				MyLog.i("证书签名异常");
				transcontent = null;
			} else {
				// REM1 and REM2 are added after signing and sit only inside TX_INFO, so they are
				// not part of the signed data.
				transbody.put("REM1", "");
				transbody.put("REM2", "");
				transcontent.put("TX_INFO",
						XmlCreator.createXML2String("", transbody));
				transcontent.put("SIGN_INFO", signData);
				transcontent.put("SIGNCERT", "");
			}
		} catch (Exception e) {
			e.printStackTrace();
			transcontent = null;
		}
		return transcontent;
	}

	/**
	 * 储蓄卡、信用卡验证信息接口
	 * 
	 * @return String
	 * @param cxt
	 */
	public String verifyID(Context cxt) {
		// Builds the ICMP01 identity check with funcCode "1"; the result is the TX XML string, or
		// a Chinese failure message when signing fails.
		String transCode = "ICMP01";
		LinkedHashMap<String, String> contentmap = TSMP_Header_Map(
				person_payment_envtype, transCode, "0");

		LinkedHashMap<String, String> subtab_request = new LinkedHashMap<String, String>();
		subtab_request.put("funcCode", "1"); // 功能码，1-验证身份信息；2-指令重发
		subtab_request.put("SEID", SEID);
		subtab_request.put("pan", fPan); // 卡号
		// Debit cards ("1") add msisdn here and msisdnFlag below; credit cards send neither,
		// though cardinfo still appends phoneNo.
		if (cardType.equalsIgnoreCase("1")) {
			subtab_request.put("msisdn", phoneNo); // 手机号
		}
		subtab_request.put("PSWD", "");
		subtab_request.put("CVN2", cvv2);
		subtab_request.put("expDate", validDate);
		// cardinfo is this fixed prefix followed directly by the phone number; with an empty phone
		// field it is the prefix alone.
		subtab_request.put("cardinfo", "CUPAM0000000010000000011" + phoneNo);
		subtab_request.put("Storage_Media_Type", "4");
		subtab_request.put("encFlag", "01");
		if (cardType.equalsIgnoreCase("1")) {
			subtab_request.put("msisdnFlag", "01"); // 01 手机号
		}
		// An empty root name is passed for the body, and its text becomes the value of the
		// header's "request" entry before the outer "tsm" XML is rendered.
		String subtb_requestString = XmlCreator.createXML2String("",
				subtab_request);
		contentmap.put("request", subtb_requestString); // 输入数据
		String request = XmlCreator.createXML2String("tsm", contentmap);

		LinkedHashMap<String, String> transcontent = createTransContent(cxt,
				request, transCode);

		// Failure is returned as message text instead of null, so a caller must compare the string
		// to tell it from a TX document.
		if (transcontent == null) {
			return "获取证书签名失败";
		} else {
			return XmlCreator.createXML2String("TX", transcontent);
		}
	}

	/**
	 * 获取短信动态密码接口
	 * 
	 * @param context
	 * @param userName
	 * @param phoneNo
	 * @return
	 */
	public String verifyDynamic(Context context, String userName, String phoneNo) {
		// Stores the argument in the field before the header is built, so this request and later
		// ones use this number as terminalID.
		this.phoneNo = phoneNo;
		String transCode = "ICMP06";
		LinkedHashMap<String, String> tsmcontent = TSMP_Header_Map(
				person_payment_envtype, transCode, "0");
		LinkedHashMap<String, String> requestcontent = new LinkedHashMap<String, String>();
		requestcontent.put("custMsisdn", phoneNo);
		String re = XmlCreator.createXML2String("", requestcontent);

		tsmcontent.put("request", re); // 输入数据
		String request = XmlCreator.createXML2String("tsm", tsmcontent);

		LinkedHashMap<String, String> transcontent = createTransContent(context,
				request, transCode);
		if (transcontent == null) {
			return "获取证书签名失败";
		} else
			return XmlCreator.createXML2String("TX", transcontent);
	}

	/**
	 * 动态密码验证
	 * 
	 * @param context
	 * @param phoneNo
	 * @param authcode
	 * @return
	 */
	public String verifyInfo(Context context, String phoneNo, String authcode) {
		// Unlike verifyDynamic this leaves the phoneNo field alone, so the header's terminalID
		// comes from the field, which may differ from the custMsisdn argument sent in the body.
		String transCode = "ICMP07";

		LinkedHashMap<String, String> contentmap = TSMP_Header_Map(
				person_payment_envtype, transCode, "0");
		LinkedHashMap<String, String> subtab = new LinkedHashMap<String, String>();

		subtab.put("custMsisdn", phoneNo);
		subtab.put("authCode", authcode);

		String reqsubtab = XmlCreator.createXML2String("", subtab);
		contentmap.put("request", reqsubtab); // 输入的数据

		String request = XmlCreator.createXML2String("tsm", contentmap);

		LinkedHashMap<String, String> transcontent = createTransContent(
				context, request, transCode);
		// Same contract as the other builders: a TX XML string, or the fixed failure text when
		// createTransContent returned null.
		if (transcontent == null)
			return "获取证书签名失败";
		else
			return XmlCreator.createXML2String("TX", transcontent);
	}

	/**
	 * 开卡接口
	 * 
	 * @param cardTypeCode
	 * @param panInstCode
	 * @param aid
	 * @param cardAtr
	 * @param dataSource
	 * @param pkcs10
	 * @param cxt
	 * @return
	 */
	public String appApply(String cardTypeCode, String panInstCode,
			String aid, String cardAtr, String dataSource, String pkcs10,
			Context cxt) {
		String transCode = "ICMP02";
		
		/************** 获取终端设备信息 ******************/
		
		String mac = UtilTool.getMac(cxt);// 获取mac地址
		// Device data is collected first because several of these values feed the card-opening
		// body below.
		String imei = UtilTool.getIMEI();// 获取手机IMEI
		String ip = UtilTool.getIp(cxt);
		String lgt = PreferenceUtils.getPrefStringL(cxt, "Latitude", "");
		String ltt = PreferenceUtils.getPrefStringL(cxt, "Longitude", "");
		String city = PreferenceUtils.getPrefStringL(cxt, "city", "");
		
		// Null IMEI and MAC become empty strings so the body always carries those elements.
		if (imei == null)
			imei = "";
		if(mac == null){
			mac = "";
		}
		if(ip == null || ip.equals("0.0.0.0")){
			 ip = "";
			 lgt = "";
			 ltt = "";
			 city = "";
		}
		
		/************** 开卡交易 ******************/
		LinkedHashMap<String, String> contentmap = TSMP_Header_Map(
				person_payment_envtype, transCode, "0");
		LinkedHashMap<String, String> subtab = new LinkedHashMap<String, String>();
		subtab.put("SEID", SEID); // 同一个SEID区分应用
		subtab.put("pan", fPan);
		// The literal text "null" and an empty string both fall back to the fixed institution
		// code; a Java null here throws NullPointerException.
		if (panInstCode.equals("null") || panInstCode.equals("")) {
			subtab.put("panInstCode", "310210000"); // 开卡机构号
		} else {
			subtab.put("panInstCode", panInstCode);
		}
		subtab.put("appAid", aid);
		// The app version comes from the application singleton, like the SEID.
		subtab.put("appVersion", YunpayHBApp.mInstance.getAppVersion()); // 应用版本
		subtab.put("cardTypeCode", cardTypeCode); // 发卡类型代码
		subtab.put("cardHolderName", userName);
		subtab.put("idType", id_type);
		subtab.put("idNo", id_no);
		subtab.put("msisdn", phoneNo); // 手机号，信用卡必须上送
		subtab.put("cardAtr", cardAtr);
		subtab.put("dpanChlType", "00"); // 开卡传00
		subtab.put("dataSource", dataSource);
		subtab.put("PKCS10", pkcs10);
		subtab.put("mpngSrcCd", imei);
		subtab.put("clntEndMacInf", mac);
		subtab.put("clntEndIpAdr", ip);
		subtab.put("lgt", lgt);
		subtab.put("ltt", ltt);
		subtab.put("eqmtDscInf", city);
		// Product code is picked from applyType and cardType: e.g. applyType "102" with cardType
		// "2" gives "009200"; any other cardType inside a matched branch also omits it.
		if ("101".equals(applyType)) {
			if ("1".equals(cardType)) {
				subtab.put("productCode", "007100"); // 产品代码：007100 加密钱包简易传输
			} else if ("2".equals(cardType)) {
				subtab.put("productCode", "007200"); // 产品代码：007200 加密钱包简易传输
			}
		} else if ("102".equals(applyType)) {
			if ("1".equals(cardType)) {
				subtab.put("productCode", "009100"); // 产品代码：009100 加密钱包标准传输
			} else if ("2".equals(cardType)) {
				subtab.put("productCode", "009200"); // 产品代码：009200 加密钱包标准传输
			}
		} else if ("103".equals(applyType)) {
			if ("1".equals(cardType)) {
				subtab.put("productCode", "010100"); // 产品代码：010100
			} else if ("2".equals(cardType)) {
				subtab.put("productCode", "010200"); // 产品代码：010200
			}
		}
		// Fixed media, equipment-type and partner codes sent with every card-opening request.
		subtab.put("CCS_Media_Type", "4");
		subtab.put("Storage_Media_Type", "4");
		subtab.put("loadEqmtTpCd", "01");
		subtab.put("loadEqmtPrtnCd", "001");

		String reqsubtab = XmlCreator.createXML2String("", subtab);
		contentmap.put("request", reqsubtab); // 输入的数据

		String request = XmlCreator.createXML2String("tsm", contentmap);

		LinkedHashMap<String, String> transcontent = createTransContent(cxt,
				request, transCode);
		if (transcontent == null)
			return "获取证书签名失败";
		else
			return XmlCreator.createXML2String("TX", transcontent);
	}

	/**
	 * 发卡接口
	 * 
	 * @param dpen
	 * @param panInstCode
	 * @param processId
	 * @param cardatr
	 * @param batch
	 * @param rspList
	 * @param cxt
	 * @return
	 * @throws UnsupportedEncodingException
	 * @throws SAXException
	 * @throws ParserConfigurationException
	 * @throws IOException
	 */

	public String appLoad(String dpen, String panInstCode, String processId,
			String cardatr, int batch, ArrayList<String> rspList, Context cxt)
			throws UnsupportedEncodingException, SAXException,
			ParserConfigurationException, IOException {
		// Builds one ICMP03 personalisation batch; callers pass the batch number and the card
		// responses gathered since the last batch.
		String transCode = "ICMP03";
		// batchSize is always sent as 50 whatever the list length.
		int batchSize = 50; // batchSize 固定传 50

		String batchSeq = batch + "";

		/******** 发卡交易 *************/
		LinkedHashMap<String, String> contentmap = TSMP_Header_Map(
				person_payment_envtype, transCode, "0");
		LinkedHashMap<String, String> subtab = new LinkedHashMap<String, String>();
		subtab.put("SEID", SEID);
		subtab.put("dpan", dpen);
		// Same fallback as appApply: "null" text or empty gives the fixed institution code.
		if (panInstCode.equals("null") || panInstCode.equals("")) {
			subtab.put("panInstCode", "310210000"); // 发卡机构号
		} else {
			subtab.put("panInstCode", panInstCode);
		}
		subtab.put("processId", processId);
		subtab.put("batchSize", batchSize + "");
		subtab.put("batchSeq", batchSeq);
		// Each response in hex is prefixed with its byte length in hex, padded to at least two
		// digits: "9000" is 2 bytes, giving "029000"; a 512-character response is 256 bytes and
		// gets the three-digit prefix "100".
		if (rspList != null) {
			int lastcmdCount = rspList.size();
			subtab.put("responselistcount", lastcmdCount + ""); // 上送的APDU条数
			String strResponseList = "";
			// The loop index starts at 1, so rspList.get(i - 1) walks the list from its first
			// element.
			for (int i = 1; i <= lastcmdCount; i++) {
				String rsp = rspList.get(i - 1);
				String lenHex = Integer.toHexString(rsp.length() / 2);
				if (lenHex.length() == 1) {
					lenHex = "0" + lenHex;
				}
				rsp = lenHex + rsp;// ADPU长度
				// The response elements are concatenated into one string, and that string becomes
				// the value of responselist in the body map.
				strResponseList = strResponseList + "<response>" + rsp
						+ "</response>";
			}
			subtab.put("responselist", strResponseList);
		} else {
			subtab.put("responselistcount", "0"); // 没有APDU
			subtab.put("responselist", "");
		}
		subtab.put("cardAtr", cardatr);

		String reqsubtab = XmlCreator.createXML2String("", subtab);
		contentmap.put("request", reqsubtab); // 输入的数据

		String request = XmlCreator.createXML2String("tsm", contentmap);

		LinkedHashMap<String, String> transcontent = createTransContent(cxt,
				request, transCode);
		if (transcontent == null)
			return "获取证书签名失败";
		else
			return XmlCreator.createXML2String("TX", transcontent);
	}

	/**
	 * 密钥更新接口
	 * 
	 * @param txCode
	 * @param cardNo
	 * @param cardSn
	 * @param field55
	 * @param cccc
	 * @param hardwareSN
	 * @return
	 * @throws Exception
	 */

	public String updateKey(String txCode, String cardNo, String cardSn,
			String field55, String cccc, String hardwareSN) throws Exception {
		// CCCC is a hex counter raised by one and left-padded to four digits: "00FF" gives 256,
		// which is "100" and then "0100"; "FFFF" gives "10000", which is not truncated. A non-hex
		// value throws NumberFormatException.
		String cc_hex = Long.toHexString(Long.parseLong(cccc, 16) + 1);
		int len = cc_hex.length();
		if (len < 4) {
			for (int i = 0; i < 4 - len; i++) {
				cc_hex = "0" + cc_hex;
			}
		}
		LinkedHashMap<String, String> content = new LinkedHashMap<String, String>();
		content.put("TXCODE", txCode);
		content.put("CARDNO", cardNo);
		content.put("CARDSN", cardSn);
		content.put("FIELD55", field55);
		content.put("CCCC", cc_hex);
		content.put("HARDWARESN", hardwareSN);

		// The fields are rendered under an unnamed root, then placed as the REQUEST value of an
		// outer unnamed root.
		String reqsubtab = XmlCreator.createXML2String("", content);
		LinkedHashMap<String, String> title = new LinkedHashMap<String, String>();

		title.put("REQUEST", reqsubtab);

		String uploadContent = XmlCreator.createXML2String("", title);

		// The local sequence counter is advanced only after the message is built; if that fails,
		// the method throws and the built message is discarded.
		boolean updateSEQResult = PBOCApp
				.updateSEQ_COUNTERAddOne(cardNo);
		if (!updateSEQResult) {
			throw new Exception("更新本地CCCC失败");
		}
		return uploadContent;
	}
	
	/**
	 * Refreshes every entry of the three bean lists in place from UpdateKeyHelper (card number,
	 * card SN, field 55 and counter plus one), then streams them through SAX into one REQUEST
	 * document. The caller's bean is mutated, and any exception, such as a missing stored card,
	 * propagates.
	 */
	public String updateKeyNew(ShouldUpdateDapnBean upBean,Context context) throws Exception {
		List<ShouldUpdateDapnBean.AccountInfo> hceList = upBean.hceList;
		List<ShouldUpdateDapnBean.AccountInfo> lightList =upBean.lightList;
		List<ShouldUpdateDapnBean.AccountInfo> qrList = upBean.qrList;
		UpdateKeyHelper helper = new UpdateKeyHelper();
		// Null or empty lists are skipped here; the CARD_NUM line below still calls size() on all
		// three lists.
		if(hceList != null && hceList.size() > 0){
			for (int i = 0; i < hceList.size(); i++) {
				String dpan = hceList.get(i).dapn;
				HCE001 hce001 = helper.getUpdateKeyData(dpan, context);
				// dapn is replaced by the card number from the helper, and that new value is what
				// the ENCFP lookup uses later.
				hceList.get(i).dapn =hce001.getCardNO();
				hceList.get(i).cardSn =hce001.getCardSN();
				hceList.get(i).data55 =hce001.getField55();
				// Same counter rule as updateKey: hex plus one, left-padded to four digits, e.g.
				// "0009" becomes "000a".
				String cc_hex = Long.toHexString(Long.parseLong(hce001.getCccc(), 16) + 1);
				int len = cc_hex.length();
				if (len < 4) {
					for (int y = 0; y < 4 - len; y++) {
						cc_hex = "0" + cc_hex;
					}
				}
				hceList.get(i).cccc =cc_hex;
			}
		}
		if(qrList != null && qrList.size() > 0){
			for (int i = 0; i < qrList.size(); i++) {
				String dpan = qrList.get(i).dapn;
				HCE001 hce001 = helper.getUpdateKeyData(dpan, context);
				qrList.get(i).dapn =hce001.getCardNO();
				qrList.get(i).cardSn =hce001.getCardSN();
				qrList.get(i).data55 =hce001.getField55();
				String cc_hex = Long.toHexString(Long.parseLong(hce001.getCccc(), 16) + 1);
				int len = cc_hex.length();
				if (len < 4) {
					for (int y = 0; y < 4 - len; y++) {
						cc_hex = "0" + cc_hex;
					}
				}
				qrList.get(i).cccc =cc_hex;
				// For QR entries the stored counter for the original dpan is advanced after its
				// incremented value has been taken for the message; the boolean result is not
				// used.
				PBOCApp.updateSEQ_COUNTERAddOne(dpan);
			}
		}
		if(lightList != null && lightList.size() > 0){
			for (int i = 0; i < lightList.size(); i++) {
				String dpan = lightList.get(i).dapn;
				HCE001 hce001 = helper.getUpdateKeyData(dpan, context);
				lightList.get(i).dapn =hce001.getCardNO();
				lightList.get(i).cardSn =hce001.getCardSN();
				lightList.get(i).data55 =hce001.getField55();
				String cc_hex = Long.toHexString(Long.parseLong(hce001.getCccc(), 16) + 1);
				int len = cc_hex.length();
				if (len < 4) {
					for (int y = 0; y < 4 - len; y++) {
						cc_hex = "0" + cc_hex;
					}
				}
				lightList.get(i).cccc =cc_hex;
				// Light-card entries get the same counter advance as the QR entries.
				PBOCApp.updateSEQ_COUNTERAddOne(dpan);
			}
		}
		
		/***************  构造密钥更新的报文格式 ********************/
		SAXTransformerFactory factory = (SAXTransformerFactory) TransformerFactory
				.newInstance();
		TransformerHandler handler = factory.newTransformerHandler();
		Transformer transformer = handler.getTransformer();
		transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");// 设置文档的编码
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION,
				"no");
		StringWriter writer = new StringWriter();
		Result result = new StreamResult(writer);
		handler.setResult(result);

		/******* 开始往xml文件中添加数据 ****************/
		String uri = "";
		String localName = "";
		handler.startDocument();
		// Every element below is opened and closed by hand, so each startElement needs its
		// matching endElement in the same order or the output is malformed.
		handler.startElement(uri, localName, "REQUEST", null);

		AttributesImpl attrs = new AttributesImpl();
		// SYSTEM_TIME is 10 digits: four-digit year, month, day and 24-hour hour.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHH");
		// 获取当前时间
		Date curDate = new Date(System.currentTimeMillis());

		String date = formatter.format(curDate);
		handler.startElement(uri, localName, "SYSTEM_TIME", null);
		char[] ch = String.valueOf(date).toCharArray();
		handler.characters(ch, 0, ch.length);
		handler.endElement(uri, localName, "SYSTEM_TIME");

		// 各类卡的数量
		String updateCount = hceList.size() + "," + qrList.size() + ","
				+ lightList.size();
		handler.startElement(uri, localName, "CARD_NUM", null);
		ch = String.valueOf(updateCount).toCharArray();
		handler.characters(ch, 0, ch.length);
		handler.endElement(uri, localName, "CARD_NUM");
		ShouldUpdateDapnBean.AccountInfo acInfo = null;
		handler.startElement(uri, localName, "HCE_LIST", null);
		if (hceList != null && hceList.size() > 0) {
			for (int i = 0; i < hceList.size(); i++) {
				acInfo = hceList.get(i);
				attrs.clear();
				// Card elements carry the list index in their name, such as HCE_CARD0, HCE_CARD1,
				// so each card's element name is unique within the list.
				handler.startElement(uri, localName, "HCE_CARD" + i, null);
				handler.startElement(uri, localName, "CARDNO", null);
				ch = String.valueOf(acInfo.dapn).toCharArray();
				handler.characters(ch, 0, ch.length);
				handler.endElement(uri, localName, "CARDNO");

				handler.startElement(uri, localName, "CARDSN", null);
				ch = String.valueOf(acInfo.cardSn).toCharArray();
				handler.characters(ch, 0, ch.length);
				handler.endElement(uri, localName, "CARDSN");

				handler.startElement(uri, localName, "ENCFP", null);
				// ENCFP comes from the stored card record for the refreshed card number; if no
				// record is found, reading MACARDNO throws and the whole method fails.
				HCECardModel model = HCECardModel.getHCECardByCardNo(context, acInfo.dapn);
				ch = String.valueOf(model.MACARDNO).toCharArray();
				handler.characters(ch, 0, ch.length);
				handler.endElement(uri, localName, "ENCFP");

				handler.startElement(uri, localName, "FIELD55", null);
				ch = String.valueOf(acInfo.data55).toCharArray();
				handler.characters(ch, 0, ch.length);
				handler.endElement(uri, localName, "FIELD55");

				handler.startElement(uri, localName, "HARDWARESN", null);
				// HARDWARESN is re-read from the application for each card rather than taken from
				// the static SEID.
				ch = String.valueOf(YunpayHBApp.mInstance.getDeviceTag()).toCharArray();
				handler.characters(ch, 0, ch.length);
				handler.endElement(uri, localName, "HARDWARESN");

				handler.startElement(uri, localName, "CCCC", null);
				ch = String.valueOf(acInfo.cccc).toCharArray();
				handler.characters(ch, 0, ch.length);
				handler.endElement(uri, localName, "CCCC");
				handler.endElement(uri, localName, "HCE_CARD" + i);
			}
		} else {
			// An empty or null list writes a single space, so the list element still appears with
			// text content.
			ch = String.valueOf(" ").toCharArray();
			handler.characters(ch, 0, ch.length);
		}
		handler.endElement(uri, localName, "HCE_LIST");

		handler.startElement(uri, localName, "QR_LIST", null);
		if (qrList != null && qrList.size() > 0) {
			for (int i = 0; i < qrList.size(); i++) {
				acInfo = qrList.get(i);
				attrs.clear();
				handler.startElement(uri, localName, "QR_CARD" + i, null);
				handler.startElement(uri, localName, "CARDNO", null);
				ch = String.valueOf(acInfo.dapn).toCharArray();
				handler.characters(ch, 0, ch.length);
				handler.endElement(uri, localName, "CARDNO");

				handler.startElement(uri, localName, "CARDSN", null);
				ch = String.valueOf(acInfo.cardSn).toCharArray();
				handler.characters(ch, 0, ch.length);
				handler.endElement(uri, localName, "CARDSN");

				handler.startElement(uri, localName, "ENCFP", null);
				HCECardModel model = HCECardModel.getHCECardByCardNo(context, acInfo.dapn);
				ch = String.valueOf(model.MACARDNO).toCharArray();
				handler.characters(ch, 0, ch.length);
				handler.endElement(uri, localName, "ENCFP");

				handler.startElement(uri, localName, "FIELD55", null);
				ch = String.valueOf(acInfo.data55).toCharArray();
				handler.characters(ch, 0, ch.length);
				handler.endElement(uri, localName, "FIELD55");

				handler.startElement(uri, localName, "HARDWARESN", null);
				ch = String.valueOf(YunpayHBApp.mInstance.getDeviceTag()).toCharArray();
				handler.characters(ch, 0, ch.length);
				handler.endElement(uri, localName, "HARDWARESN");

				handler.startElement(uri, localName, "CCCC", null);
				ch = String.valueOf(acInfo.cccc).toCharArray();
				handler.characters(ch, 0, ch.length);
				handler.endElement(uri, localName, "CCCC");
				handler.endElement(uri, localName, "QR_CARD" + i);
			}
		} else {
			ch = String.valueOf(" ").toCharArray();
			handler.characters(ch, 0, ch.length);
		}
		handler.endElement(uri, localName, "QR_LIST");
		
		// The light-card list is written under the PH_LIST and PH_CARDn names.
		handler.startElement(uri, localName, "PH_LIST", null);
		if (lightList != null && lightList.size() > 0) {
			for (int i = 0; i < lightList.size(); i++) {
				acInfo = lightList.get(i);
				attrs.clear();
				handler.startElement(uri, localName, "PH_CARD" + i, null);
				handler.startElement(uri, localName, "CARDNO", null);
				ch = String.valueOf(acInfo.dapn).toCharArray();
				handler.characters(ch, 0, ch.length);
				handler.endElement(uri, localName, "CARDNO");

				handler.startElement(uri, localName, "CARDSN", null);
				ch = String.valueOf(acInfo.cardSn).toCharArray();
				handler.characters(ch, 0, ch.length);
				handler.endElement(uri, localName, "CARDSN");

				handler.startElement(uri, localName, "ENCFP", null);
				HCECardModel model = HCECardModel.getHCECardByCardNo(context, acInfo.dapn);
				ch = String.valueOf(model.MACARDNO).toCharArray();
				handler.characters(ch, 0, ch.length);
				handler.endElement(uri, localName, "ENCFP");

				handler.startElement(uri, localName, "FIELD55", null);
				ch = String.valueOf(acInfo.data55).toCharArray();
				handler.characters(ch, 0, ch.length);
				handler.endElement(uri, localName, "FIELD55");

				handler.startElement(uri, localName, "HARDWARESN", null);
				ch = String.valueOf(YunpayHBApp.mInstance.getDeviceTag()).toCharArray();
				handler.characters(ch, 0, ch.length);
				handler.endElement(uri, localName, "HARDWARESN");

				handler.startElement(uri, localName, "CCCC", null);
				ch = String.valueOf(acInfo.cccc).toCharArray();
				handler.characters(ch, 0, ch.length);
				handler.endElement(uri, localName, "CCCC");
				handler.endElement(uri, localName, "PH_CARD" + i);
			}
		} else {
			ch = String.valueOf(" ").toCharArray();
			handler.characters(ch, 0, ch.length);
		}
		handler.endElement(uri, localName, "PH_LIST");
		handler.endElement(uri, localName, "REQUEST");
		// endDocument completes the output, after which the writer holds the whole document.
		handler.endDocument();

		return writer.toString();
	}

	
	/**
	 * 
	 * @param operType
	 * @param aid
	 * @param fPan
	 * @param dpan
	 * @param processId
	 * @param appstate
	 * @param optionCode
	 * @param cxt
	 * @return
	 */
	public String notifyResult(String operType, String aid, String fPan,
			String dpan, String processId, String appstate, String optionCode,
			Context cxt) {

		// Builds the ICMP04 result notice; optionCode is passed into the header, where null or
		// empty becomes "0".
		String transCode = "ICMP04";

		/******** 通知交易 *************/
		LinkedHashMap<String, String> contentmap = TSMP_Header_Map(
				person_payment_envtype, transCode, optionCode); // 注意优惠代码
		LinkedHashMap<String, String> subtab = new LinkedHashMap<String, String>();
		subtab.put("SEID", SEID);
		subtab.put("extCardID", "");
		subtab.put("pan", fPan);
		subtab.put("dpan", dpan);
		subtab.put("fpanID", "");
		subtab.put("dpanID", "");
		// mapStatus is "01" when operType is "00" and "00" otherwise, and a debit card blanks it:
		// a credit card with operType "00" sends "01", a debit card always sends "".
		String mapStatus = "00";
		if (operType.equals("00")) {
			mapStatus = "01";
		}
		if (cardType.equals("1")) { // 储蓄卡不传
			mapStatus = "";
		}
		subtab.put("mapStatus", mapStatus);

		subtab.put("oprResult", operType);
		// dpanSeqNum is always "001" and dpanPswd always empty in this message.
		subtab.put("dpanSeqNum", "001"); // 多分区必传
		subtab.put("dpanPswd", ""); // DP云闪付密码，非云闪付不传
		subtab.put("appAid", aid);
		subtab.put("processId", processId);
		subtab.put("appState", appstate);
		subtab.put("CCS_Media_Type", "4");

		String reqsubtab = XmlCreator.createXML2String("", subtab);
		contentmap.put("request", reqsubtab); // 输入的数据

		String request = XmlCreator.createXML2String("tsm", contentmap);

		LinkedHashMap<String, String> transcontent = createTransContent(cxt,
				request, transCode);
		if (transcontent == null)
			return "获取证书签名失败";
		else
			return XmlCreator.createXML2String("TX", transcontent);
	}

	/**
	 * 向主机发送TSM请求报文。
	 * 
	 * @param txcode
	 *            交易码
	 * @param content
	 *            请求报文
	 */
	public void doRequestCCB(final Context cxt, final String txcode,
			final Handler handler, String content, final int msgwhat) {
		// Posts a signed TX string: the parameters are CCB_IBSVersion, the trade code and the XML,
		// converted to a HashMap for the platform call.
		List<NameValuePair> pa = new ArrayList<NameValuePair>();
		pa.add(new BasicNameValuePair("CCB_IBSVersion", CCB_IBSVersion));
		pa.add(new BasicNameValuePair("TXCODE", txcode));
		pa.add(new BasicNameValuePair("xmlstr", content));

		MyLog.i("CCB_IBSVersion = " + CCB_IBSVersion);
		MyLog.i("TXCODE = " + txcode);

		final HashMap<String, String> hashpa = arraylist2Hashmap(pa);
		// The call runs on a new thread that prepares its own Looper before callInterface and then
		// loops, so callbacks posted to that looper can run on it.
		final Thread requestThrd = new Thread() {
			@Override
			public void run() {
				super.run();
				Looper.prepare();
				// 初始化并传入参数
				InitData idata = new InitData(cxt);
				idata.iniConfig(cxt);
				PlatformController.callInterface(cxt, hashpa, "CCB_TSMREQUEST",
						new PlatformController.Callback() {
							@Override
							public void onFinished(boolean isSuccess,
									Object data) {
								// Success sends msgwhat with the response string; failure sends an
								// empty obj with NOTIFY_MSG_ERROR or NETWORKERROR, and the handler
								// is used without a null check.
								if (isSuccess) {
									String value = (String) data;
									Message msg = new Message();
									msg.what = msgwhat;
									msg.obj = value;
									MyLog.i("收到信息为：\n" + value);
									handler.sendMessage(msg);
								} else {
									Message msg = new Message();
									if(msgwhat == NOTIFY_MSG){
										msg.what = NOTIFY_MSG_ERROR;
									}else{
										msg.what = NETWORKERROR;
									}
									msg.obj = "";
									handler.sendMessage(msg);
								}
							}
						});
				Looper.loop();
			}
		};
		requestThrd.start();
	}
	
	
	/**
	 * 密钥更新请求，报文经3DES加密后发送。
	 * 
	 * @param content
	 *            请求报文
	 */
	public void doRequestCCB(final Context cxt, final Handler handler, String content, final int msgwhat) {
		// Marks a key update as running; every completion path below clears the flag, including
		// empty responses, exceptions and failed platform calls.
		YunpayHBApp.isKeyUpdateing = true;
		desUtil.init(cxt);
		// The content is 3DES-encrypted as UTF-8, with init and clear wrapped around the single
		// call.
		final String cipherText = desUtil.TripleDesEncrypt(content, "UTF-8");
		desUtil.clear();
		// The build flag picks the route: direct HTTPS POST to the update-key address, or the
		// platform interface with TXCODE "HCE001".
		if(HttpConstants.isISPRODUCTION()){
			new Thread(new Runnable() {
				@Override
				public void run() {
					HttpsManager httpsManager = new HttpsManager(cxt);
					Map<String, Object> params = new HashMap<String, Object>();
					params.put("xmlstr", cipherText);
					
					try {
						String responData = httpsManager.postData(HttpConstants.getUpdateKeyAdr(), params);
						YunpayHBApp.isKeyUpdateing = false;
						// An empty response is reported as NETWORKERROR with a fixed message; a
						// null handler means the result is dropped.
						if (TextUtils.isEmpty(responData)) {
							if (handler != null) {
								Message msg = new Message();
								msg.what = NETWORKERROR;
								msg.obj = "后台系统暂未能处理您的请求，请稍后再试。";
								handler.sendMessage(msg);
							}
						} else {
							// Decryption on the worker thread re-initialises the same desUtil as
							// the caller, so one instance is shared by every request it starts.
							desUtil.init(cxt);
							String str = null;
							str = desUtil.TripleDesDecrypt(responData, "UTF-8");
							desUtil.clear();
							if (handler != null) {
								Message msg = new Message();
								msg.what = msgwhat;
								msg.obj = str;
								handler.sendMessage(msg);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						YunpayHBApp.isKeyUpdateing = false;
						if (handler != null) {
							Message msg = new Message();
							msg.what = NETWORKERROR;
							msg.obj = e.getMessage();
							handler.sendMessage(msg);
						}
					}
				}
			}).start();
		}else{
			// Non-production route: the encrypted text goes in xmlstr with a fixed TXCODE instead
			// of being posted directly.
			List<NameValuePair> pa = new ArrayList<NameValuePair>();
			pa.add(new BasicNameValuePair("CCB_IBSVersion", CCB_IBSVersion));
			pa.add(new BasicNameValuePair("TXCODE", "HCE001"));
			pa.add(new BasicNameValuePair("xmlstr", cipherText));
			final HashMap<String, String> hashpa = arraylist2Hashmap(pa);

			final Thread requestThrd = new Thread() {
				@Override
				public void run() {
					super.run();
					Looper.prepare();
					// 初始化并传入参数
					InitData idata = new InitData(cxt);
					idata.iniConfig(cxt);
					PlatformController.callInterface(cxt, hashpa, "CCB_UPDATEKEY_HCE",
							new PlatformController.Callback() {
						@Override
						public void onFinished(boolean isSuccess,
								Object data) {
							// The flag is cleared before success is checked, so it is also reset
							// when the platform call fails.
							YunpayHBApp.isKeyUpdateing = false;
							if (isSuccess) {
								String value = (String) data;
								desUtil.init(cxt);
								String str = desUtil.TripleDesDecrypt(value, "UTF-8");
								desUtil.clear();
								if (handler != null) {
									Message msg = new Message();
									msg.what = msgwhat;
									msg.obj = str;
									handler.sendMessage(msg);
								}
							} else {
								if (handler != null) {
									Message msg = new Message();
									msg.what = NETWORKERROR;
									msg.obj = "";
									handler.sendMessage(msg);
								}
							}
						}
					});
					Looper.loop();
				}
			};
			requestThrd.start();
		}
	}

	
	/**
	 * 新版密钥更新请求，报文经Base64编码、3DES加密后发送。
	 * 
	 * @param content
	 *            请求报文
	 */
	public void doRequestCCBNew(final Context cxt, final Handler handler, String content, final int msgwhat) {
		YunpayHBApp.isKeyUpdateing = true;
		// The XML is Base64-encoded first, then appended after fixed query-style fields ending in
		// COMMPKG=, and that whole string is 3DES-encrypted, e.g. "...&COMMPKG=" followed by the
		// Base64 text.
		String encodePKG = Base64.encodeToString(content.getBytes(), Base64.NO_WRAP);
		desUtil.init(cxt);
		String str1 = "&TXCODE=TC0001&BRANCHID=110000000&USERID=&COMMPKG=";
		final String cipherText = desUtil.TripleDesEncrypt(str1+encodePKG, "UTF-8");
		desUtil.clear();
		
		if(HttpConstants.isISPRODUCTION()){
			new Thread(new Runnable() {
				@Override
				public void run() {
					HttpsManager httpsManager = new HttpsManager(cxt);
					Map<String, Object> params = new HashMap<String, Object>();
					// The production route sends the encrypted text as ccbParam beside app name,
					// MP_CODE, security version and system code.
					params.put("APP_NAME", YunpayHBApp.mInstance.getPackName());
					params.put("MP_CODE", "01");
					params.put("SEC_VERSION", "1.4.2");
					params.put("SYS_CODE", "0130");
					params.put("ccbParam", cipherText);
					
					try {
						String responData = httpsManager.postData(HttpConstants.UPDATE_KEY_NEW, params);
						YunpayHBApp.isKeyUpdateing = false;
						// An empty response is reported as NETWORKERROR with an empty obj.
						if (TextUtils.isEmpty(responData)) {
							if (handler != null) {
								Message msg = new Message();
								msg.what = NETWORKERROR;
								msg.obj = "";
								handler.sendMessage(msg);
							}
						} else {
							desUtil.init(cxt);
							String str = desUtil.TripleDesDecrypt(responData, "UTF-8");
							desUtil.clear();
							MyLog.i("密钥更新返回报文解密：\n" + str);
							// A decrypted "-1" or null is passed on unchanged; anything else is
							// Base64-decoded back into the response XML before it is sent.
							if(!"-1".equals(str) && str != null){
								str = new String(Base64.decode(str, Base64.NO_WRAP));
							}
							if (handler != null) {
								Message msg = new Message();
								msg.what = msgwhat;
								msg.obj = str;
								handler.sendMessage(msg);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						YunpayHBApp.isKeyUpdateing = false;
						if (handler != null) {
							Message msg = new Message();
							msg.what = NETWORKERROR;
							msg.obj = e.getMessage();
							handler.sendMessage(msg);
						}
					}
				}
			}).start();
		}else{
			// The non-production route sends the same fields through the platform call with TXCODE
			// "QR0001" and its own SEC_VERSION value.
			List<NameValuePair> pa = new ArrayList<NameValuePair>();
			pa.add(new BasicNameValuePair("CCB_IBSVersion", CCB_IBSVersion));
			pa.add(new BasicNameValuePair("TXCODE", "QR0001"));
			pa.add(new BasicNameValuePair("APP_NAME", YunpayHBApp.mInstance.getPackName()));
			pa.add(new BasicNameValuePair("MP_CODE", "01"));
			pa.add(new BasicNameValuePair("SEC_VERSION", "1.4.6"));
			pa.add(new BasicNameValuePair("SYS_CODE", "0130"));
			pa.add(new BasicNameValuePair("ccbParam", cipherText));
			final HashMap<String, String> hashpa = arraylist2Hashmap(pa);

			final Thread requestThrd = new Thread() {
				@Override
				public void run() {
					super.run();
					Looper.prepare();
					// 初始化并传入参数
					InitData idata = new InitData(cxt);
					idata.iniConfig(cxt);
					PlatformController.callInterface(cxt, hashpa, "CCB_UPDATEKEY_HCE_NEW",
							new PlatformController.Callback() {
						@Override
						public void onFinished(boolean isSuccess,
								Object data) {
							// As in the other key-update path, the flag is cleared on any callback
							// before the result is examined.
							YunpayHBApp.isKeyUpdateing = false;
							if (isSuccess) {
								String value = (String) data;
								desUtil.init(cxt);
								String str = desUtil.TripleDesDecrypt(value, "UTF-8");
								desUtil.clear();
								MyLog.i("密钥更新返回报文解密：\n" + str);
								if(!"-1".equals(str) && str != null){
									str = new String(Base64.decode(str, Base64.NO_WRAP));
								}
								if (handler != null) {
									Message msg = new Message();
									msg.what = msgwhat;
									msg.obj = str;
									handler.sendMessage(msg);
								}
							} else {
								if (handler != null) {
									Message msg = new Message();
									msg.what = NETWORKERROR;
									msg.obj = "";
									handler.sendMessage(msg);
								}
							}
						}
					});
					Looper.loop();
				}
			};
			requestThrd.start();
		}
	}

	
	/**
	 * IC5315 dpan查询fpan
	 * 
	 * @param cxt
	 * @param handler
	 * @param msgwhat
	 * @param dpan
	 * @param branchId
	 */
	public static void DPAN(final Context cxt, final Handler handler, final int msgwhat,
			String dpan, String branchId) {
		// Looks up a card number from a dpan through IC5315: sign, join, encrypt, then post. Both
		// success and failure use msgwhat, so the handler tells them apart by the obj text
		// "Network Error!".
		try {
			String tmlogno = getTMLOG();
			ArrayList<NameValuePair> para = new ArrayList<NameValuePair>();
			para.add(new BasicNameValuePair("terminal_sn", "0201000000000A62"));
			para.add(new BasicNameValuePair("TM_LOG_NO", tmlogno));
			para.add(new BasicNameValuePair("DCRD_NO", dpan));
			para.add(new BasicNameValuePair("TXCODE", "IC5315"));
			/******** 建行SDK新增字段 *************/
			para.add(new BasicNameValuePair("open_bran", branchId));
			para.add(new BasicNameValuePair("trad_bran", branchId));
			
			/******** 签名字段 *************/
			
			String plainText = tmlogno+"|"+"0201000000000A62"+"|"+dpan+"|";
			
			String hceSignture = signBySoFile(plainText);
			// An empty signature aborts through the catch below, which sends the failure message
			// synchronously on the caller's thread.
			if (TextUtils.isEmpty(hceSignture)) {
				throw new Exception("数据签名异常");
			} else {
				para.add(new BasicNameValuePair("SIGNDATA", hceSignture));
			}
			
			HashMap<String, String> content = arraylist2Hashmap(para);
			HashMap<String, String> encryParams = new HashMap<String, String>();
			StringBuilder sb = new StringBuilder();
			// Every field except TXCODE becomes "key=value&"; the order follows HashMap iteration,
			// not the order the pairs were added.
			for(String string : content.keySet()){
				if(!string.equals("TXCODE")){
					MyLog.i("dpan查询fpan，MP5315上送报文 "+ string + " " + content.get(string));
					sb.append(string).append("=").append(content.get(string)).append("&");
				}
			}
			
			// Removes the trailing "&"; the map always holds several fields, so the builder is
			// never empty here.
			sb.deleteCharAt(sb.length()-1);
			// The joined string is encrypted by eSafeLib; an empty result is treated like a
			// signing failure.
			String ccbParam = eSafeLib.getEncryptString(sb.toString().getBytes());
			if (TextUtils.isEmpty(ccbParam)) {
				throw new Exception("数据签名异常");
			} else {
				encryParams.put("ccbParam", ccbParam);
			}
			
			// TXCODE goes only in the outer parameters, beside the encrypted block and the
			// eSafeLib version.
			encryParams.put("TXCODE", "IC5315");
			encryParams.put("SYS_CODE", "0760");
			encryParams.put("MP_CODE", "01");
			encryParams.put("APP_NAME", "com.chinamworld.main");
			encryParams.put("SEC_VERSION", eSafeLib.getVersion());
			final HashMap<String, String> hashpa = encryParams;
			Thread requestThrd = new Thread() {
				@Override
				public void run() {
					super.run();
					Looper.prepare();
					InitData idata = new InitData(cxt);
					idata.iniConfig(cxt);
					// Success delivers the response string; a failed call delivers "Network
					// Error!" under the same msgwhat.
					PlatformController.callInterface(cxt, hashpa, "YUNSHANFU_TXCODE",
							new PlatformController.Callback() {
						@Override
						public void onFinished(boolean isSuccess,
								Object data) {
							if (isSuccess) {
								String value = (String) data;
								Message msg = new Message();
								msg.what = msgwhat;
								msg.obj = value;
								MyLog.i("收到信息为：\n" + value);
								handler.sendMessage(msg);
							} else {
								Message msg = new Message();
								msg.what = msgwhat;
								msg.obj = "Network Error!";
								handler.sendMessage(msg);
							}
						}
					});
					Looper.loop();
				}
			};
			requestThrd.start();
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = new Message();
			msg.what = msgwhat;
			msg.obj = "Network Error!";
			handler.sendMessage(msg);
		}

	}
	

	/**
	 * IC1041 密码校验
	 * 
	 * @param pwd
	 * @param mineCard
	 * @param context
	 * @param handler
	 * @param msgwhat
	 * @param flag
	 */
	public static void VerifyPwd(String pwd, MineCard mineCard, final Context context,
			final Handler handler, final int msgwhat, boolean flag) {
		// Verifies a card password through IC1041 with the same sign, join, encrypt and post
		// sequence as DPAN.
		try {
			String cardNum = "";
			// Card kind "01" uses the dpan and "02" the fpan; any other kind sends and signs an
			// empty card number.
			if("01".equals(mineCard.getCardKind())){
				cardNum = mineCard.getdPan();	
			}else if("02".equals(mineCard.getCardKind())){
				cardNum = mineCard.getfPan();
			}
			
			ArrayList<NameValuePair> para = new ArrayList<NameValuePair>();
			String tmlogno = getTMLOG();
			para.add(new BasicNameValuePair("terminal_sn", "0201000000000A62"));
			para.add(new BasicNameValuePair("TM_LOG_NO", tmlogno));
			para.add(new BasicNameValuePair("PSWD", pwd));
			para.add(new BasicNameValuePair("CRD_NO", cardNum));
			// EXPD_DT keeps the first four characters of the stored expiry text.
			para.add(new BasicNameValuePair("EXPD_DT", getValidate(mineCard.getValidDate())));
			para.add(new BasicNameValuePair("CRD_SEQ_NO", ""));
			// flag chooses service point "971" when true and "972" when false.
			if(flag){
				para.add(new BasicNameValuePair("SERVER_POINT_CODE", "971"));
			}else{
				para.add(new BasicNameValuePair("SERVER_POINT_CODE", "972"));
			}
			para.add(new BasicNameValuePair("IC_DATA", ""));
			para.add(new BasicNameValuePair("TXCODE", "IC1041"));
			
			// The branch code comes from the card and is sent as both the opening and trading
			// branch.
			String branchId = mineCard.getPanInstCode();
			para.add(new BasicNameValuePair("open_bran", branchId));
			para.add(new BasicNameValuePair("trad_bran", branchId));
			
			/******** 签名字段 *************/
			
			String plainText = tmlogno+"|"+"0201000000000A62"+"|"+cardNum+"|";
			
			String hceSignture = signBySoFile(plainText);
			if (TextUtils.isEmpty(hceSignture)) {
				throw new Exception("数据签名异常");
			} else {
				para.add(new BasicNameValuePair("SIGNDATA", hceSignture));
			}
			
			HashMap<String, String> content = arraylist2Hashmap(para);
			HashMap<String, String> encryParams = new HashMap<String, String>();
			StringBuilder sb = new StringBuilder();
			for(String string : content.keySet()){
				if(!string.equals("TXCODE")){
					// The password value is masked in the log, while the unmasked value is still
					// part of the joined string that gets encrypted.
					MyLog.i("验密上送报文 "+ string + " " + ("PSWD".equals(string) ? "******" : content.get(string)));
					sb.append(string).append("=").append(content.get(string)).append("&");
				}
			}
			
			sb.deleteCharAt(sb.length()-1);
			String ccbParam = eSafeLib.getEncryptString(sb.toString().getBytes());
			if (TextUtils.isEmpty(ccbParam)) {
				throw new Exception("数据签名异常");
			} else {
				encryParams.put("ccbParam", ccbParam);
			}
			encryParams.put("TXCODE", "IC1041");
			encryParams.put("SYS_CODE", "0760");
			encryParams.put("MP_CODE", "01");
			encryParams.put("APP_NAME", "com.chinamworld.main");
			encryParams.put("SEC_VERSION", eSafeLib.getVersion());
			final HashMap<String, String> hashpa = encryParams;
			
				Thread requestThrd = new Thread() {
					@Override
					public void run() {
						super.run();

						Looper.prepare();
						InitData idata = new InitData(context);
						idata.iniConfig(context);
						PlatformController.callInterface(context, hashpa, "VerifyPwd", new PlatformController.Callback() {
							@Override
							public void onFinished(boolean isSuccess,
									Object data) {

								if(isSuccess){
									String value = (String) data;
									Message msg = new Message();
									msg.what = msgwhat;
									msg.obj = value;
									MyLog.i("收到信息为：\n" + value);
									handler.sendMessage(msg);
								}else{
									Message msg = new Message();
									msg.what = msgwhat;
									msg.obj = "Network Error!";
									handler.sendMessage(msg);
								}
							}
						});
						Looper.loop();
					}
				};
				requestThrd.start();

		} catch (Exception e) {
			
			Message msg = new Message();
			msg.what = msgwhat;
			msg.obj = "Network Error!";
			handler.sendMessage(msg);
		}

	}
	
	/**
	 * IC3801 信用卡综合信息查询
	 * 
	 * @param pwd
	 * @param mineCard
	 * @param cxt
	 * @param handler
	 * @param msgwhat
	 * @param flag
	 */
	public static void QueryCreditInfo(String pwd, MineCard mineCard, final Context cxt,
			final Handler handler, final int msgwhat, boolean flag) {
		// Queries credit-card details through IC3801; card selection, signing and encryption
		// follow VerifyPwd, with service point "012".
		try {
			String cardNum = "";
			if("01".equals(mineCard.getCardKind())){
				cardNum = mineCard.getdPan();	
			}else if("02".equals(mineCard.getCardKind())){
				cardNum = mineCard.getfPan();
			}
			
			MyLog.i("cardNum = "+ mineCard.getfPan() + ", " +"cardKind = " + mineCard.getCardKind());
			ArrayList<NameValuePair> para = new ArrayList<NameValuePair>();
			String tmlogno = getTMLOG();
			para.add(new BasicNameValuePair("terminal_sn", "0201000000000A62"));
			para.add(new BasicNameValuePair("TM_LOG_NO", tmlogno));
			para.add(new BasicNameValuePair("PSWD", pwd));
			para.add(new BasicNameValuePair("CRD_NO", cardNum));
			para.add(new BasicNameValuePair("EXPD_DT", getValidate(mineCard.getValidDate())));
			para.add(new BasicNameValuePair("EXPD_DT", ""));
			para.add(new BasicNameValuePair("CRD_SEQ_NO", ""));
			para.add(new BasicNameValuePair("SERVER_POINT_CODE", "012"));
			para.add(new BasicNameValuePair("IC_DATA", ""));
			para.add(new BasicNameValuePair("TXCODE", "IC3801"));
			String branchId = mineCard.getPanInstCode();
			para.add(new BasicNameValuePair("open_bran", branchId));
			para.add(new BasicNameValuePair("trad_bran", branchId));
			
			/******** 签名字段 *************/
			
			String plainText = tmlogno+"|"+"0201000000000A62"+"|"+cardNum+"|";
			
			// The signature covers only log number, terminal serial and card number, not the
			// password.
			String hceSignture = signBySoFile(plainText);
			if (TextUtils.isEmpty(hceSignture)) {
				throw new Exception("数据签名异常");
			} else {
				para.add(new BasicNameValuePair("SIGNDATA", hceSignture));
			}
			
			HashMap<String, String> content = arraylist2Hashmap(para);
			HashMap<String, String> encryParams = new HashMap<String, String>();
			StringBuilder sb = new StringBuilder();
			for(String string : content.keySet()){
				if(!string.equals("TXCODE")){
					MyLog.i("IC3801params "+ string + " " + ("PSWD".equals(string) ? "******" : content.get(string)));
					sb.append(string).append("=").append(content.get(string)).append("&");
				}
			}
			
			sb.deleteCharAt(sb.length()-1);
			// An empty encryption result throws into the catch, which reports "Network Error!"
			// under msgwhat.
			String ccbParam = eSafeLib.getEncryptString(sb.toString().getBytes());
			if (TextUtils.isEmpty(ccbParam)) {
				throw new Exception("数据签名异常");
			} else {
				encryParams.put("ccbParam", ccbParam);
			}
			encryParams.put("TXCODE", "IC3801");
			encryParams.put("SYS_CODE", "0760");
			encryParams.put("MP_CODE", "01");
			encryParams.put("APP_NAME", "com.chinamworld.main");
			encryParams.put("SEC_VERSION", eSafeLib.getVersion());
			final HashMap<String, String> hashpa = encryParams;
			
				Thread requestThrd = new Thread() {
					@Override
					public void run() {
						super.run();

						Looper.prepare();
						InitData idata = new InitData(cxt);
						idata.iniConfig(cxt);
						// The platform is called with the interface name "IC3801params".
						PlatformController.callInterface(cxt, hashpa, "IC3801params", new PlatformController.Callback() {
							@Override
							public void onFinished(boolean isSuccess,
									Object data) {

								if(isSuccess){
									String value = (String) data;
									Message msg = new Message();
									msg.what = msgwhat;
									msg.obj = value;
									MyLog.i("收到信息为：\n" + value);
									handler.sendMessage(msg);
								}else{
									Message msg = new Message();
									msg.what = msgwhat;
									msg.obj = "Network Error!";
									handler.sendMessage(msg);
								}
							}
						});
						Looper.loop();
					}
				};
				requestThrd.start();

		} catch (Exception e) {
			
			Message msg = new Message();
			msg.what = msgwhat;
			msg.obj = "Network Error!";
			handler.sendMessage(msg);
		}

	}
	
	/**
	 * IC3802 账单查询
	 * 
	 * @param pwd
	 * @param mineCard
	 * @param cxt
	 * @param handler
	 * @param msgwhat
	 */
	public static void Zhangdanchaxun(String pwd, MineCard mineCard, final Context cxt,
			final Handler handler, final int msgwhat) {
		// Queries bills through IC3802; unlike VerifyPwd the fpan is always used, whatever the
		// card kind.
		try {
			ArrayList<NameValuePair> para = new ArrayList<NameValuePair>();
			String tmlogno = getTMLOG();
			String cardNum = mineCard.getfPan();
			para.add(new BasicNameValuePair("terminal_sn", "0201000000000A62"));
			para.add(new BasicNameValuePair("TM_LOG_NO", tmlogno));
			para.add(new BasicNameValuePair("PSWD", pwd));
			para.add(new BasicNameValuePair("CRD_NO", cardNum));
			para.add(new BasicNameValuePair("EXPD_DT", getValidate(mineCard.getValidDate())));
			para.add(new BasicNameValuePair("EXPD_DT", ""));
			para.add(new BasicNameValuePair("CRD_SEQ_NO", ""));
			para.add(new BasicNameValuePair("SERVER_POINT_CODE", "012"));
			para.add(new BasicNameValuePair("IC_DATA", ""));
			para.add(new BasicNameValuePair("TXCODE", "IC3802"));
			// The branch code comes from the stored card found by dpan; if no card is stored, the
			// catch reports "Network Error!".
			HCECardModel hcm = HCECardModel.getHCECardByCardNo(cxt, mineCard.getdPan());
			String branchId = hcm.panInstCode;
			para.add(new BasicNameValuePair("open_bran", branchId));
			para.add(new BasicNameValuePair("trad_bran", branchId));
			
			/******** 签名字段 *************/
			
			String plainText = tmlogno+"|"+"0201000000000A62"+"|"+cardNum+"|";
			
			String hceSignture = signBySoFile(plainText);
			if (TextUtils.isEmpty(hceSignture)) {
				throw new Exception("数据签名异常");
			} else {
				para.add(new BasicNameValuePair("SIGNDATA", hceSignture));
			}
			
			HashMap<String, String> content = arraylist2Hashmap(para);
			HashMap<String, String> encryParams = new HashMap<String, String>();
			StringBuilder sb = new StringBuilder();
			// Same join rule as the other services: TXCODE excluded, HashMap order, password
			// masked only in the log.
			for(String string : content.keySet()){
				if(!string.equals("TXCODE")){
					MyLog.i("IC3802params "+ string + " " + ("PSWD".equals(string) ? "******" : content.get(string)));
					sb.append(string).append("=").append(content.get(string)).append("&");
				}
			}
			
			sb.deleteCharAt(sb.length()-1);
			String ccbParam = eSafeLib.getEncryptString(sb.toString().getBytes());
			if (TextUtils.isEmpty(ccbParam)) {
				throw new Exception("数据签名异常");
			} else {
				encryParams.put("ccbParam", ccbParam);
			}
			encryParams.put("TXCODE", "IC3802");
			encryParams.put("SYS_CODE", "0760");
			encryParams.put("MP_CODE", "01");
			encryParams.put("APP_NAME", "com.chinamworld.main");
			encryParams.put("SEC_VERSION", eSafeLib.getVersion());
			final HashMap<String, String> hashpa = encryParams;
			
				Thread requestThrd = new Thread() {
					@Override
					public void run() {
						super.run();

						Looper.prepare();
						InitData idata = new InitData(cxt);
						idata.iniConfig(cxt);
						PlatformController.callInterface(cxt, hashpa, "IC3802params", new PlatformController.Callback() {
							@Override
							public void onFinished(boolean isSuccess,
									Object data) {

								if(isSuccess){
									String value = (String) data;
									Message msg = new Message();
									msg.what = msgwhat;
									msg.obj = value;
									MyLog.i("收到信息为：\n" + value);
									handler.sendMessage(msg);
								}else{
									Message msg = new Message();
									msg.what = msgwhat;
									msg.obj = "Network Error!";
									handler.sendMessage(msg);
								}
							}
						});
						Looper.loop();
					}
				};
				requestThrd.start();

		} catch (Exception e) {
			
			Message msg = new Message();
			msg.what = msgwhat;
			msg.obj = "Network Error!";
			handler.sendMessage(msg);
		}

	}

	/**
	 * Transfers within the bank through IC1601. The signed text covers log number, terminal
	 * serial, dpan, the receiving card number and the amount, so all five must match the sent
	 * fields. Failures report PROCESSERROR instead of msgwhat.
	 */
	public static void TransferWithinBank(String pwd, HCE001 hce001,
			TransferBean transferBean, final Context cxt, final Handler handler,
			final int msgwhat, boolean isfPan) {
		try {
			String tmlogno = getTMLOG();
			HCECardModel hceCardModel = hce001.getHceCardModel();
			ArrayList<NameValuePair> para = new ArrayList<NameValuePair>();
			para.add(new BasicNameValuePair("terminal_sn", "0201000000000A62"));
			para.add(new BasicNameValuePair("TM_LOG_NO", tmlogno));
			para.add(new BasicNameValuePair("PSWD", pwd));
			para.add(new BasicNameValuePair("CRD_NO", transferBean.getdPan()));
			
			// Any commas are stripped from the formatted amount, and the same stripped text is
			// both sent and signed.
			String amt = UtilTool.FormatMoney(transferBean.getAmt()).replaceAll(",", "");
			para.add(new BasicNameValuePair("AMT", amt));
			para.add(new BasicNameValuePair("EXPD_DT", getValidate(transferBean.getValidateDate())));
			// The card sequence number is "0" followed by the hex of the stored PSN bytes, e.g.
			// one byte 0x01 gives "001".
			para.add(new BasicNameValuePair("CRD_SEQ_NO", "0"+HandleData.bytesToHexString1(hceCardModel.PSN_5F34)));
			para.add(new BasicNameValuePair("SERVER_POINT_CODE", "971"));
			// IC_DATA carries the field 55 data from hce001, while the other queries send it
			// empty.
			para.add(new BasicNameValuePair("IC_DATA", hce001.getField55()));
			para.add(new BasicNameValuePair("COLA_CRD_NO", transferBean.getCollectionPan()));
			para.add(new BasicNameValuePair("TXCODE", "IC1601"));
			String branchId = hceCardModel.panInstCode;
			para.add(new BasicNameValuePair("open_bran", branchId));
			para.add(new BasicNameValuePair("trad_bran", branchId));
			
			/******** 签名字段 *************/
			
			String plainText = tmlogno+"|"+"0201000000000A62"+"|"
					+transferBean.getdPan()+"|"+transferBean.getCollectionPan()+"|"+amt+"|";
			
			String hceSignture = signBySoFile(plainText);
			if (TextUtils.isEmpty(hceSignture)) {
				throw new Exception("数据签名异常");
			} else {
				para.add(new BasicNameValuePair("SIGNDATA", hceSignture));
			}
			
			HashMap<String, String> content = arraylist2Hashmap(para);
			HashMap<String, String> encryParams = new HashMap<String, String>();
			StringBuilder sb = new StringBuilder();
			for(String string : content.keySet()){
				if(!string.equals("TXCODE")){
					MyLog.i("IC1601params "+ string + " " + ("PSWD".equals(string) ? "******" : content.get(string)));
					sb.append(string).append("=").append(content.get(string)).append("&");
				}
			}
			
			sb.deleteCharAt(sb.length()-1);
			String encodestr = sb.toString();
			// The joined text is encrypted as bytes in the default charset, as in the other
			// services.
			String ccbParam = eSafeLib.getEncryptString(encodestr.getBytes());
			if (TextUtils.isEmpty(ccbParam)) {
				throw new Exception("数据签名异常");
			} else {
				encryParams.put("ccbParam", ccbParam);
			}
			encryParams.put("TXCODE", "IC1601");
			encryParams.put("SYS_CODE", "0760");
			encryParams.put("MP_CODE", "01");
			encryParams.put("APP_NAME", "com.chinamworld.main");
			encryParams.put("SEC_VERSION", eSafeLib.getVersion());
			final HashMap<String, String> hashpa = encryParams;
				
				Thread requestThrd = new Thread() {
					@Override
					public void run() {
						super.run();

						Looper.prepare();
						InitData idata = new InitData(cxt);
						idata.iniConfig(cxt);
						PlatformController.callInterface(cxt, hashpa, "TransferWithinBank", new PlatformController.Callback() {
							@Override
							public void onFinished(boolean isSuccess,
									Object data) {
								if(isSuccess){
									String value = (String) data;
									Message msg = new Message();
									msg.what = msgwhat;
									msg.obj = value;
									MyLog.i("收到信息为：\n" + value);
									handler.sendMessage(msg);
								}else{
									Message msg = new Message();
									// A failed call sends PROCESSERROR rather than msgwhat,
									// matching the catch below.
									msg.what = PROCESSERROR;
									msg.obj = "Network Error!";
									handler.sendMessage(msg);
								}
							}
						});
						Looper.loop();
					}
				};
				requestThrd.start();

		} catch (Exception ex) {
			MyLog.i("转账异常\n");
			ex.printStackTrace();
			Message msg = new Message();
			msg.what = PROCESSERROR;
			msg.obj = "Network Error!";
			handler.sendMessage(msg);
		}
	}
	
	/**
	 * IC0154 查询用户信息
	 * 
	 * @param mineCard
	 * @param cxt
	 * @param handler
	 * @param msgwhat
	 */
	public static void QueryCardInfo(MineCard mineCard, final Context cxt,
			final Handler handler, final int msgwhat) {
		// Queries card holder details through IC0154 with an empty password and fixed branch
		// codes.
		try {
			String tmlogno = getTMLOG();
			ArrayList<NameValuePair> para = new ArrayList<NameValuePair>();
			para.add(new BasicNameValuePair("terminal_sn", "0201000000000A62"));
			para.add(new BasicNameValuePair("TM_LOG_NO", tmlogno));
			para.add(new BasicNameValuePair("PSWD", ""));
			para.add(new BasicNameValuePair("CRD_NO", mineCard.getdPan()));
			para.add(new BasicNameValuePair("EXPD_DT",
					getValidate(mineCard.getValidDate())));
			para.add(new BasicNameValuePair("CRD_SEQ_NO", ""));
			para.add(new BasicNameValuePair("SERVER_POINT_CODE", ""));
			para.add(new BasicNameValuePair("IC_DATA", ""));
			para.add(new BasicNameValuePair("TXCODE", "IC0154"));
			// The branch is the fixed "540000000" instead of the card's own institution code.
			para.add(new BasicNameValuePair("open_bran", "540000000"));
			para.add(new BasicNameValuePair("trad_bran", "540000000"));
			
			/******** 签名字段 *************/
			
			String plainText = tmlogno+"|"+"0201000000000A62"+"|"
					+mineCard.getdPan()+"|";
			
			String hceSignture = signBySoFile(plainText);
			if (TextUtils.isEmpty(hceSignture)) {
				throw new Exception("签名异常");
			} else {
				para.add(new BasicNameValuePair("SIGNDATA", hceSignture));
			}

			HashMap<String, String> content = arraylist2Hashmap(para);
			HashMap<String, String> encryParams = new HashMap<String, String>();
			StringBuilder sb = new StringBuilder();
			for(String string : content.keySet()){
				if(!string.equals("TXCODE")){
					// This log prints every field, which is harmless here only because PSWD is
					// always empty.
					MyLog.i("IC0154查询信息，上送报文 "+ string + " " + content.get(string));
					sb.append(string).append("=").append(content.get(string)).append("&");
				}
			}
			
			sb.deleteCharAt(sb.length()-1);
			String ccbParam = eSafeLib.getEncryptString(sb.toString().getBytes());
			if (TextUtils.isEmpty(ccbParam)) {
				throw new Exception("签名异常");
			} else {
				encryParams.put("ccbParam", ccbParam);
			}
			encryParams.put("TXCODE", "IC0154");
			encryParams.put("SYS_CODE", "0760");
			encryParams.put("MP_CODE", "01");
			encryParams.put("APP_NAME", "com.chinamworld.main");
			encryParams.put("SEC_VERSION", eSafeLib.getVersion());
			final HashMap<String, String> hashpa = encryParams;
			
				Thread requestThrd = new Thread() {
					@Override
					public void run() {
						super.run();

						Looper.prepare();
						InitData idata = new InitData(cxt);
						idata.iniConfig(cxt);
						PlatformController.callInterface(cxt, hashpa, "QueryCardInfo",
								new PlatformController.Callback() {
							@Override
							public void onFinished(boolean isSuccess,
									Object data) {
								if (isSuccess) {
									String value = (String) data;
									Message msg = new Message();
									msg.what = msgwhat;
									msg.obj = value;
									MyLog.i("收到信息为：\n" + value);
									handler.sendMessage(msg);
								} else {
									Message msg = new Message();
									msg.what = msgwhat;
									msg.obj = "Network Error!";
									handler.sendMessage(msg);
								}
							}
						});
						Looper.loop();
					}
				};
				requestThrd.start();

		} catch (Exception e) {
			e.printStackTrace();
			Message msg = new Message();
			msg.what = msgwhat;
			msg.obj = "Network Error!";
			handler.sendMessage(msg);
		}

	}

	/**
	 * IP1001 银联交易明细查询
	 * @param dPan
	 * @param page_jump
	 * @param cardTradeLogBean
	 * @param cxt
	 * @param handler
	 * @param msgwhat
	 * @param branchid
	 */
	public static void QueryTradeLog(String dPan, String page_jump,
			CardTradeLogBean cardTradeLogBean, final Context cxt, final Handler handler,
			final int msgwhat, String branchid) {
		// Fetches a page of transaction records through IP1001. The fields become plain XML, which
		// is hex-encoded, DES-encrypted and Base64-encoded into POS_PKG; unlike the other services
		// there is no signature.
		try {
			String tmlogno = getTMLOG();
			ArrayList<NameValuePair> para = new ArrayList<NameValuePair>();
			para.add(new BasicNameValuePair("SYS_TX_CODE", "CR0509600"));
			para.add(new BasicNameValuePair("TM_LOG_NO", tmlogno));
			para.add(new BasicNameValuePair("CRD_NO", dPan));
			para.add(new BasicNameValuePair("INM_MSG_STATUS", cardTradeLogBean.getInm_msg_status()));
			para.add(new BasicNameValuePair("INM_PAGE_UP_DOWN", cardTradeLogBean.getInm_page_up_down()));
			// Page start and end keys are sent only when a start key exists, so the first page
			// omits both.
			if(!TextUtils.isEmpty(cardTradeLogBean.getInm_page_sta_key())){
				para.add(new BasicNameValuePair("INM_PAGE_STA_KEY", cardTradeLogBean.getInm_page_sta_key()));
				para.add(new BasicNameValuePair("INM_PAGE_END_KEY", cardTradeLogBean.getInm_page_end_key()));
			}
			para.add(new BasicNameValuePair("PAGE_JUMP", page_jump));
			para.add(new BasicNameValuePair("INM_ITI_ID", cardTradeLogBean.getInm_iti_id()));
			para.add(new BasicNameValuePair("BRH_NO", branchid));
			para.add(new BasicNameValuePair("STRT_DT", cardTradeLogBean.getStartTime()));
			para.add(new BasicNameValuePair("END_DT", cardTradeLogBean.getEndTime()));
			para.add(new BasicNameValuePair("CNSPN_ACCT_NO", "0"));
			HashMap<String, String> content = arraylist2Hashmap(para);
			// An XML declaration is prepended by hand to the XML built from a HashMap, so the
			// element order is not the order of the adds.
			String tradeXml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"+XmlCreator.createXML2String("", content);
			MyLog.i("查询交易明细报文：" +tradeXml);
			
			//转换成16进制字符
			String hexTradeXml = HandleData.bytesToHexString1(tradeXml.getBytes());
			// DES加密
			String ciperTradeXml = Des.encode(hexTradeXml);
			MyLog.i("pos——pkg加密之后密文：" + ciperTradeXml);
			//转换成base64
			String ciperTradeXml_base = Base64.encodeToString(HandleData.HexString2Bytes(ciperTradeXml), Base64.NO_WRAP);
			
			LinkedHashMap<String, String> inputMap = new LinkedHashMap<String, String>();
			inputMap.put("REQUEST_SN", getRequest_sn());
			inputMap.put("POS_PKG", ciperTradeXml_base); // 由上面得到的
			inputMap.put("POS_NO", "0201000000000A62");
			
			// The outer XML holds the serial, the encrypted package and the fixed POS_NO in that
			// order.
			String xmlStr = XmlCreator.createXML2String("", inputMap);

			List<NameValuePair> pa = new ArrayList<NameValuePair>();
			pa.add(new BasicNameValuePair("CCB_IBSVersion", CCB_IBSVersion));
			pa.add(new BasicNameValuePair("TXCODE", "IP1001"));
			pa.add(new BasicNameValuePair("xmlstr", xmlStr));
			pa.add(new BasicNameValuePair("CHANNEL_ID", "11")); //手机
			
			final HashMap<String, String> hashpa = arraylist2Hashmap(pa);
			// printURL logs all outer parameters before the request starts.
			printURL(hashpa);
				Thread requestThrd = new Thread() {
					@Override
					public void run() {
						super.run();

						Looper.prepare();
						// 初始化并传入参数
						InitData idata = new InitData(cxt);
						idata.iniConfig(cxt);
						PlatformController.callInterface(cxt, hashpa, "CCBTRADELOG",
								new PlatformController.Callback() {

									@Override
									public void onFinished(boolean isSuccess,
											Object data) {

										// Success and failure both use msgwhat; a failure carries
										// "Network Error!".
										if (isSuccess) {
											String value = (String) data;
											Message msg = new Message();
											msg.what = msgwhat;
											msg.obj = value;
											handler.sendMessage(msg);
										} else {
											Message msg = new Message();
											msg.what = msgwhat;
											msg.obj = "Network Error!";
											handler.sendMessage(msg);
										}

									}
								});
						Looper.loop();

					}
				};
				requestThrd.start();

		} catch (Exception e) {
			e.printStackTrace();
			Message msg = new Message();
			msg.what = msgwhat;
			msg.obj = "Network Error!";
			handler.sendMessage(msg);
		}

	}
	
	/**
	 * Signs with the application-wide context, so it works without a caller's Context; callers
	 * treat an empty result as failure. The plain text is logged before signing.
	 */
	protected static String signBySoFile(String plainText){
		MyLog.i("base之前==="+plainText);
		String signData = createP7Sign.P7Sign(YunpayHBApp.mContext, plainText);
		return  signData;
	}
	
	/**
	 * Returns "" for an empty argument and otherwise the first four characters, e.g. a
	 * six-character value keeps its first four; null throws, and so does text shorter than four.
	 */
	private static String getValidate(String validate){
		return "".equals(validate) ? "" : validate.substring(0, 4);
	}
	
	/**
	 * Appends "0" until the length is 20, e.g. "12345" gains 15 zeros; longer text is returned
	 * unchanged, and null throws.
	 */
	public static String String20(String str) {
		for (; str.length() < 20;) {
			str += "0";
		}

		return str;
	}
	
	/**
	 * Draws 0 to 9999 and, if it equals the previous serial, uses previous plus one instead, so
	 * two calls in a row never repeat: previous 42 and draw 42 give 43, which pads to "0043";
	 * previous 9999 with a repeat gives "0000".
	 */
	public static String getTransNo() {
		int temp;
		Random random = new Random();
		temp = Math.abs(random.nextInt() % 10000);
		if (temp == transNo) {
			transNo++;
		} else {
			transNo = temp;
		}
		// Padding to four digits keeps the serial fixed-width in the header.
		String result = String.valueOf(transNo % 10000);
		if (result.length() == 1) {
			result = "000" + result;
		} else if (result.length() == 2) {
			result = "00" + result;
		} else if (result.length() == 3) {
			result = "0" + result;
		}
		return result;
	}

	/**
	 * A 12-character timestamp (two-digit year, month, day, 12-hour hour, minutes, seconds) plus a
	 * random 0 to 9999 padded to four digits, e.g. 7 becomes "0007"; 16 characters in all.
	 */
	private static String getRequest_sn() {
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
		/* 获取当前日期 */
		SimpleDateFormat df = new SimpleDateFormat("yyMMddhhmmss");
		String tm_log = df.format(new Date()) + strDom;
		return tm_log;
	}

	/**
	 * 将nameValuePair列表转换为hashmap，方便插件接收参数
	 * 
	 * @param pa
	 * @return
	 */
	private static HashMap<String, String> arraylist2Hashmap(
			List<NameValuePair> pa) {
		// Later pairs with the same name overwrite earlier ones, and HashMap drops the list order,
		// which is why the joined strings built from it are not in insertion order.
		String name = "";
		String value = "";
		HashMap<String, String> para = new HashMap<String, String>();
		for (NameValuePair nameValuePair : pa) {
			name = nameValuePair.getName();
			value = nameValuePair.getValue();
			para.put(name, value);
		}
		return para;
	}
	
	/**
	 * 获取TM_LOG_NO
	 * 
	 * @return
	 */
	public static String getTMLOG() {
		// Joins HHmmss with a random 0 to 999 padded to three digits and keeps the last six
		// characters: at 14:37:05 with 42 the text "143705042" becomes "705042", i.e. the minute's
		// last digit, the seconds and the random part.
		Random random = new Random();
		int dom = Math.abs(random.nextInt()) % 1000;
		String strDom = dom + "";
		if (strDom.length() == 1) {
			strDom = "00" + strDom;
		} else if (strDom.length() == 2) {
			strDom = "0" + strDom;
		}
		/* 获取当前日期 */
		SimpleDateFormat df = new SimpleDateFormat("HHmmss");
		String tm_log = df.format(new Date()) + strDom;
		return tm_log.substring(tm_log.length()-6);
	}
	
	public String getCardType() {
		return cardType;
	}


	/**
	 * cardType affects the productCode choice, the msisdn fields, mapStatus and the header
	 * accountType, so set it before building requests.
	 */
	public void setCardType(String cardType) {
		this.cardType = cardType;
	}


	public String getfPan() {
		return fPan;
	}

	/**
	 * The fpan set here is sent as pan by verifyID and appApply.
	 */
	public void setfPan(String fPan) {
		this.fPan = fPan;
	}

	

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getId_no() {
		return id_no;
	}

	public void setId_no(String id_no) {
		this.id_no = id_no;
	}

	public String getId_type() {
		return id_type;
	}

	public void setId_type(String id_type) {
		this.id_type = id_type;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	/**
	 * A non-empty number here replaces SEID as terminalID in every later header.
	 */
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

	/**
	 * Builds "key=value&" for each entry after a fixed label line and drops the final character;
	 * for an empty map that drops the label's newline instead. The text is logged and returned.
	 */
	public static String printURL(HashMap<String, String> hashpa){
		String url = "请求URL为：\n";
		Iterator<String> iter = hashpa.keySet().iterator();
		while (iter.hasNext()) {
			String key = iter.next();
			String value = hashpa.get(key);
			url += key;
			url += "=";
			url += value;
			url += "&";
		}
		url = url.substring(0, url.length()-1);
		MyLog.i(url);
		return url;
	}

	/**
	 * Switches the instance into trust mode for good: every later header carries this code and the
	 * trust-mode senderID.
	 */
	public void setTrustCode(String trustCode) {
		this.trustCode = trustCode;
		isFromDragonPay = true;
	}

	String teString = "TmnD8No979BIDKRQYWyRpOpafrknBlT13WcV3RYSHTjqjgG/sAadYiK5Hc4X/NUPUIShhNptdHdrfof/JsGl7/zaK25RRERdSgrdcZuvuKJszRrOmiVIlOrG2OBlWP5vCoDNHG5cm0F7TUnE4tRVokpqlcTEBeMBxWrOkuEEz0xm+PcOgsHUs4dqESRFeITFo9Nth4Oebq6MR5U3bKXt4pFkBrlbqTzMx/GLtbHYJWq9ihYbo06T3MdaAhe6Fnc07MPb1f0bh9hDd/EGamDCdEZNRUP+C/MyqjP5Sm9OCvTcdf7EZqg3XKid63AcZPMXtcae1X5oLioyb/VXuqRsCYeertpQJUpbeR+k03ChadGxq/RoqAR71nFVNZ9C7QiHXpa2OQ+S6fCFMVu6q7yE96RY5g5Sv/7dhvZakXpcMbbgN0WOByXiAHtwru48azf1sgnrSHLQ4829FXCf3mUujLhcAHgSJDoHe70JDMkEniqvJ7aR+gknk8oArumCbMfvs/M4lAQ4jTrcvLFm6kJo9MOfJTpySPnDjDZfPFYhTT35aAL9nbenRE07z3oH1iL+r8vr8Jt8vUuD3QVpyDnvj24n0p3KrALtngE6o1i7gM7yVKEnugZubHXgkn89cPSr/JayREYyMMDrdYNPOhrG4n8+YE4Bkt47IdqvVBIkuDzk7S9oewvPcgu+YflrikK4tYvD62kZBMfY11icfAtipTF2hh78fk147nLaYgoHozfJjmQ+sqQdg2pAX1rcqaTD3iBhFLsiUh3ciRkwitlziBfdvlHriJUYY6VZLgkWkzndA83NlmnISrZpIldDTocmh28x3YYUbbL84t4l4ISSHuEKhzat9E5AXuslRZ99CY5pdBzZAQHcFo4UscRcOlR7aMBCFYGaxQIL1XdJB72y382v7h4h/Bgfo8KFMU7sbHFYx4nQsSEs+pRd4YggVZxpRNEudhnD3Zf2AjQ+bSqhaMOSGxywePIFaP+FBAtTvvMKe6Ua0h8aDZnclhXztKeEDT1LnlvDZKvdCcOM/xnszmD1/1gLKpBM8574jcbf+/pfCEJdVhcof1tOYLpJeFUvfN/UacpKpmx32gMTjSWVQt+FE+pg4D98m4NMmUHVOUvvg43BF1xMkulfyA8hLgcv09lYpGdTDMHEEkR750+ikP/fdKzfznHibvZp/W/xOYDGMlNCjQm7Ow==";
	
}
