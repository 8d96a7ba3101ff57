/*
 * Turns server XML replies into key lists, response beans and plain values for the HCE card flow.
 * Each method hands the reply to XmlReadRequest and then checks status tags in a fixed order.
 * readXmlBySAX gives a flat tag-to-text map, and parseXML gives a ShouldUpdateDapnBean. On an
 * empty, unparsable or unsuccessful reply the methods throw an Exception whose message is text for
 * the user, usually ERROR_MSG. process1OO1 to process1OO4 and processCommandResponse first call
 * processPOSPKG, which unwraps an inner XML document that they parse a second time. The two key
 * methods may also write to the card database through HCECardModel, and the static bEncodeErrorMsg
 * flag decides how status text is built.
 */
package com.symetor.hce.PBOCHCE.xml;

import android.content.Context;
import android.text.TextUtils;

import com.symetor.hce.PBOCHCE.bean.CommandResponse;
import com.symetor.hce.PBOCHCE.bean.HCEKey;
import com.symetor.hce.PBOCHCE.bean.MineCard;
import com.symetor.hce.PBOCHCE.bean.Response1001;
import com.symetor.hce.PBOCHCE.bean.Response1002;
import com.symetor.hce.PBOCHCE.bean.Response1003;
import com.symetor.hce.PBOCHCE.bean.Response1004;
import com.symetor.hce.PBOCHCE.bean.ShouldUpdateDapnBean;
import com.symetor.hce.PBOCHCE.bean.TransferBean;
import com.symetor.hce.PBOCHCE.db.HCECardModel;
import com.symetor.hce.PBOCHCE.db.QR_LIGHTKeyModel;
import com.symetor.hce.PBOCHCE.exception.HCEException;
import com.symetor.hce.PBOCHCE.util.Des;
import com.symetor.hce.PBOCHCE.util.HandleData;
import com.symetor.hce.PBOCHCE.util.MyLog;
import com.symetor.mobile.platform.utils.Base64;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so methods can be called on any instance in any order; only the static
 * bEncodeErrorMsg is shared.
 */
public final class XmlProcessor {
	public static final String SUCCESS_CODE = "0000";
	public static final String REQUEST="request";
	public static final String RESPONSE="response";
	public static final String PROCESSID="processId";
	/**
	 * Holds the Base64 inner package read by processPOSPKG; processTradeLog reads the same tag but
	 * decodes it with Des.decodePosPkg instead.
	 */
	public static final String POS_PKG="POS_PKG";
	public static final String DPAN="dpan";
	public static final String STATUS_CODE="statusCode";
	public static final String STATUS_INFO = "statusInfo";
	public static final String COMMAND_LIST_COUNT = "commandlistcount";
	/**
	 * Tag whose text carries both a Key= part and a Data= part, which process1OO3 cuts apart by
	 * their positions.
	 */
	public static final String command = "command";
	public static final String PHONE_NUM="phoneNum";
	public static final String PANINST_CODE="panInstCode";
	/**
	 * Generic apology text, used as the message of most thrown exceptions and as the fallback
	 * status text when the server sends none.
	 */
	public static final String ERROR_MSG = "非常抱歉，系统暂未能处理您的请求，请稍后再试";
	
	/**
	 * Comma-separated key entries in the processKeys reply; the tag's presence alone is treated as
	 * success.
	 */
	public static final String RES_PKG="RES_PKG";
	/**
	 * When this tag equals 01, the key methods call HCECardModel.update9F10SecondByte with 09 for
	 * the card being processed.
	 */
	public static final String SWITCH_FLAG="SWITCH_FLAG";
	
	/**
	 * Server-supplied failure text, passed up as the exception message when no success tag is
	 * present.
	 */
	public static final String RETURN_MSG="RETURN_MSG";
	
	
	
	public static final String OPR_TYPE="oprType";

	
	public XmlProcessor(){
		
	}
	/**
	 * Parses a flat key package for one card into HCEKey objects, each stamped with cardNo. Any
	 * parse or database failure throws, and the caller then receives no keys.
	 */
	public List<HCEKey> processKeys(Context context,String xmlResponse,String cardNo) throws Exception {
		List<HCEKey> hceKeys = new ArrayList<HCEKey>();
		if(TextUtils.isEmpty(xmlResponse)){
			throw new Exception(
					"非常抱歉，系统暂未能处理您的请求，请稍后再试");
		}
		XmlReadRequest xmlReader = new XmlReadRequest();
		// getBytes uses the platform default charset, so non-ASCII text in the reply depends on
		// the device encoding.
		InputStream is = new ByteArrayInputStream(xmlResponse.getBytes());
		HashMap<String, String> resultMap = xmlReader.readXmlBySAX(is);
		if(resultMap==null){
			throw new Exception(
					"非常抱歉，系统暂未能处理您的请求，请稍后再试");
		}
		if(resultMap.containsKey(RES_PKG)){//成功
			String ccbKeys = resultMap.get(RES_PKG);
			if(TextUtils.isEmpty(ccbKeys)){
				throw new Exception(
						"非常抱歉，系统暂未能处理您的请求，请稍后再试");
			}
			// The value -1003 is passed up verbatim as the exception message, unlike every other
			// failure here, which becomes the generic text.
			if("-1003".equals(ccbKeys)){
				throw new Exception("-1003");
			}
			String[] keys = ccbKeys.split(",");
			if(keys==null||keys.length==0){
				throw new Exception(
						"非常抱歉，系统暂未能处理您的请求，请稍后再试");
			}
			for(String keyEntry:keys){
				// Prefixing cardNo makes the fields line up as card, ATC, key, generation time,
				// expiry. For example, cardNo C and entry 5#AB#100#200 give C#5#AB#100#200, which
				// yields ATC 5, key AB, genTime "100" and expire 200.
				keyEntry = cardNo+"#"+keyEntry;
				String[] keyContent = keyEntry.split("#");
				if(keyContent==null||keyContent.length==0){
					throw new Exception(
							"非常抱歉，系统暂未能处理您的请求，请稍后再试");
				}
				HCEKey hceKey = new HCEKey();
				hceKey.setCardNo(keyContent[0]);
				hceKey.setAtc(keyContent[1]);
				hceKey.setKey(keyContent[2]);
				// Each entry needs at least four #-separated fields with a numeric fourth field;
				// otherwise array indexing or parseLong throws and the whole batch fails.
				Long expireTime = Long.parseLong(keyContent[4]);
				hceKey.setGenTime(keyContent[3]);
				hceKey.setExpireTime(expireTime);
				hceKeys.add(hceKey);
			}
			// The database update runs only after every entry has parsed, so a malformed package
			// aborts before anything is written; a false result from the update also discards the
			// parsed keys.
			if(resultMap.containsKey(SWITCH_FLAG)){
				String switch_flag = resultMap.get(SWITCH_FLAG);
				if("01".equals(switch_flag)){
					boolean updateResult = HCECardModel.update9F10SecondByte(context, cardNo, "09");
					if(!updateResult){
						throw new Exception(
								"非常抱歉，系统暂未能处理您的请求，请稍后再试");
					}
				}
			}
			return hceKeys;
		}else{//失败
			throw new Exception(
					"非常抱歉，系统暂未能处理您的请求，请稍后再试");
		}
	}
	
	
	
	/**
	 * Splits a structured key reply into HCE keys and light/QR keys in one CCBKeys result. HCE
	 * accounts may carry several comma-separated entries in LUK_PKG, while light and QR accounts
	 * carry exactly one entry each.
	 */
	public ShouldUpdateDapnBean.CCBKeys processKeysNew(Context context,String xmlStr) throws Exception {
		XmlReadRequest xmlReader = new XmlReadRequest();
		ShouldUpdateDapnBean upBean = xmlReader.parseXML(xmlStr);
		if(upBean==null){
			throw new Exception(
					"非常抱歉，系统暂未能处理您的请求，请稍后再试");
		}
		// A FAILED status is reported with a fixed message about the phone's clock being wrong
		// rather than the generic text.
		if(upBean.STATUS.equals("FAILED")){
			throw new Exception("手机系统当前时间不正确");
		}else{
			String dpan="";
			String hceDpan="";
			ShouldUpdateDapnBean.CCBKeys myKeys = new ShouldUpdateDapnBean.CCBKeys();
			List<HCEKey> hceKeys = new ArrayList<HCEKey>();
			List<QR_LIGHTKeyModel> qr_light_keys = new ArrayList<QR_LIGHTKeyModel>();
			List<ShouldUpdateDapnBean.AccountInfo> hceList = upBean.hceList;
			List<ShouldUpdateDapnBean.AccountInfo> phList = upBean.lightList;
			List<ShouldUpdateDapnBean.AccountInfo> qrList = upBean.qrList;
			
			if(hceList!=null){
				for(ShouldUpdateDapnBean.AccountInfo accountInfo:hceList){
					String ccbKeys = accountInfo.LUK_PKG;
					dpan = accountInfo.dapn;
					hceDpan = dpan;
					if(!TextUtils.isEmpty(ccbKeys)){
						String[] keys = ccbKeys.split(",");
						if(keys!=null&&keys.length>0){
							for(String keyEntry:keys){
								// Same layout as processKeys: dapn#ATC#key#genTime#expire, with
								// the fourth field parsed as a long.
								keyEntry = dpan+"#"+keyEntry;
								String[] keyContent = keyEntry.split("#");
								if(keyContent==null||keyContent.length==0){
									throw new Exception(
											"非常抱歉，系统暂未能处理您的请求，请稍后再试");
								}
								HCEKey hceKey = new HCEKey();
								hceKey.setCardNo(keyContent[0]);
								hceKey.setAtc(keyContent[1]);
								hceKey.setKey(keyContent[2]);
								Long expireTime = Long.parseLong(keyContent[4]);
								hceKey.setGenTime(keyContent[3]);
								hceKey.setExpireTime(expireTime);
								hceKeys.add(hceKey);
							}
						}
					}
				}
			}
			// Light accounts with an empty LUK_PKG are skipped silently; nothing is added for
			// them.
			if(phList!=null){
				for(ShouldUpdateDapnBean.AccountInfo accountInfo:phList){
					String ccbKeys = accountInfo.LUK_PKG;
					dpan = accountInfo.dapn;
					if(!TextUtils.isEmpty(ccbKeys)){
						// After prefixing, six fields are expected: card, ATC, LUK index, LUK as
						// hex, dispersion, expiry date. For example, D plus 1#2#0A0B#x#y gives
						// LUK_INDEX "2", LUK from hex "0A0B", LUK_DISPERSION "x" and EX_DATE "y".
						ccbKeys = dpan+"#"+ccbKeys;
						String[] keyContent = ccbKeys.split("#");
						if(keyContent==null||keyContent.length==0){
							throw new Exception(
									"非常抱歉，系统暂未能处理您的请求，请稍后再试");
						}
						QR_LIGHTKeyModel phKey = new QR_LIGHTKeyModel();
						phKey.CARD_NO = keyContent[0];
						phKey.ATC = keyContent[1];
						phKey.LUK_INDEX = keyContent[2];
						phKey.LUK = HandleData.HexString2Bytes(keyContent[3]);
						phKey.LUK_DISPERSION = keyContent[4];
						phKey.EX_DATE = keyContent[5];
						qr_light_keys.add(phKey);
					}
				}
			}
			// QR keys use the light layout and go into the same qr_light_keys list, so the result
			// does not record which list a key came from.
			if(qrList!=null){
				for(ShouldUpdateDapnBean.AccountInfo accountInfo:qrList){
					String ccbKeys = accountInfo.LUK_PKG;
					dpan = accountInfo.dapn;
					if(!TextUtils.isEmpty(ccbKeys)){
						ccbKeys = dpan+"#"+ccbKeys;
						String[] keyContent = ccbKeys.split("#");
						if(keyContent==null||keyContent.length==0){
							throw new Exception(
									"非常抱歉，系统暂未能处理您的请求，请稍后再试");
						}
						QR_LIGHTKeyModel qrKey = new QR_LIGHTKeyModel();
						qrKey.CARD_NO = keyContent[0];
						qrKey.ATC = keyContent[1];
						qrKey.LUK_INDEX = keyContent[2];
						qrKey.LUK = HandleData.HexString2Bytes(keyContent[3]);
						qrKey.LUK_DISPERSION = keyContent[4];
						qrKey.EX_DATE = keyContent[5];
						qr_light_keys.add(qrKey);
					}
				}
			}
			// hceDpan here is the last account read from the HCE list; a reply without HCE
			// accounts (light or QR only) updates the last account read, as dpan holds it.
			if(!TextUtils.isEmpty(upBean.SWITCH_FLAG)){
				if("01".equals(upBean.SWITCH_FLAG)){
					boolean updateResult = HCECardModel.update9F10SecondByte(context,
							TextUtils.isEmpty(hceDpan) ? dpan : hceDpan, "09");
					if(!updateResult){
						throw new Exception(
								"非常抱歉，系统暂未能处理您的请求，请稍后再试");
					}
				}
			}
			// Lists are always set and may be empty when the reply carried no key packages.
			myKeys.hceKeyList = hceKeys;
			myKeys.qr_light_keys = qr_light_keys;
			return myKeys;
		}
	}





	/**
	 * Pulls the POS_PKG tag out of the outer envelope and Base64-decodes it into the inner XML
	 * string that the process1OO methods parse.
	 */
	public String processPOSPKG(String xmlStr) throws Exception {
		String pos_pkg="";
		try{
			if(TextUtils.isEmpty(xmlStr)){
				throw new Exception(
						ERROR_MSG);
			}
			XmlReadRequest xmlReader = new XmlReadRequest();
			InputStream is = new ByteArrayInputStream(xmlStr.getBytes());
			HashMap<String, String> resultMap = xmlReader.readXmlBySAX(is);
			if(resultMap==null){
				throw new Exception(
						ERROR_MSG);
			}
			// Missing POS_PKG with a RETURN_MSG raises an HCEException carrying that text; missing
			// both raises the generic error.
			if(resultMap.containsKey(POS_PKG)){
				pos_pkg = resultMap.get(POS_PKG);
			}else{
				if(resultMap.containsKey(RETURN_MSG)){
					throw new HCEException(resultMap.get(RETURN_MSG));
				}else{
					throw new Exception(
							ERROR_MSG);
				}
			}
		}catch(Exception e){
			// Every failure inside the try block, including the HCEException above, reaches the
			// caller as a plain Exception with ERROR_MSG.
			throw new Exception(
					ERROR_MSG);
		}
		
		// The decoded bytes become a String in the platform default charset.
		String pospkgString = new String(Base64.decode(pos_pkg));
		// the decoded package may carry key material, so its content is not logged
		MyLog.i("后台返回的poskg");
		return pospkgString;
		
	}
	
	
	/**
	 * Static and mutable: setting it changes status-text handling for every instance and every
	 * later call to the process1OO methods and processCommandResponse.
	 */
	public static boolean bEncodeErrorMsg=false;
	/**
	 * Parses the inner package of a 1001 reply; statusCode and statusInfo must both be present,
	 * while phoneNum and panInstCode are copied only if present.
	 */
	public Response1001 process1OO1(String xmlStr) throws Exception {
		String verifyResult = processPOSPKG(xmlStr);
		
		Response1001 response1001 = new Response1001();
		XmlReadRequest xmlReader = new XmlReadRequest();
		InputStream is = new ByteArrayInputStream(verifyResult.getBytes());
		HashMap<String, String> resultMap = xmlReader.readXmlBySAX(is);
		if(resultMap==null){
			throw new Exception(
					ERROR_MSG);
		}
		if(!resultMap.containsKey(STATUS_CODE)){
			throw new Exception(
					ERROR_MSG);
		}
		if(!resultMap.containsKey(STATUS_INFO)){
			throw new Exception(
					ERROR_MSG);
		}
		
		if(resultMap.containsKey(PHONE_NUM)){
			response1001.setPhoneNum(resultMap.get(PHONE_NUM));
		}
		response1001.setStatusCode(resultMap.get(STATUS_CODE));
		
		String statusInfo;
		if(bEncodeErrorMsg){
			statusInfo = ErrorCodeConvert.getErrorMsg(resultMap.get(STATUS_CODE), resultMap.get(STATUS_INFO));
		}else {
			// Only in 1001, and only when bEncodeErrorMsg is false, code E5001 replaces the server
			// text with a fixed message about the card already being bound on this phone.
			if("E5001".equals(resultMap.get(STATUS_CODE))){
				statusInfo = "该卡已在此手机绑定云闪付";
			}else{
				statusInfo=resultMap.get(STATUS_INFO);
			}
		}
		// An empty result from either branch falls back to ERROR_MSG, so statusInfo is never empty
		// on return.
		if(TextUtils.isEmpty(statusInfo)){
			statusInfo = ERROR_MSG;
		}
		
		response1001.setStatusInfo(statusInfo);
		if(resultMap.containsKey(PANINST_CODE)){
			response1001.setPanInsCode(resultMap.get(PANINST_CODE));
		}
		
		return response1001;
	}
	
	
	/**
	 * Same status handling as process1OO1 without the E5001 case; also copies dpan and processId
	 * when present.
	 */
	public Response1002 process1OO2(String xmlStr) throws Exception {
		String verifyResult = processPOSPKG(xmlStr);
		
		Response1002 response1002 = new Response1002();
		XmlReadRequest xmlReader = new XmlReadRequest();
		InputStream is = new ByteArrayInputStream(verifyResult.getBytes());
		HashMap<String, String> resultMap = xmlReader.readXmlBySAX(is);
		if(resultMap==null){
			throw new Exception(
					ERROR_MSG);
		}
		if(!resultMap.containsKey(STATUS_CODE)){
			throw new Exception(
					ERROR_MSG);
		}
		if(!resultMap.containsKey(STATUS_INFO)){
			throw new Exception(
					ERROR_MSG);
		}
		
		response1002.setStatusCode(resultMap.get(STATUS_CODE));
		String statusInfo;
		if(bEncodeErrorMsg){
			statusInfo = ErrorCodeConvert.getErrorMsg(resultMap.get(STATUS_CODE), resultMap.get(STATUS_INFO));
		}else{
			statusInfo = resultMap.get(STATUS_INFO);
		}
		if(TextUtils.isEmpty(statusInfo)){
			statusInfo = ERROR_MSG;
		}
		response1002.setStatusInfo(statusInfo);
		if(resultMap.containsKey(DPAN)){
			response1002.setDpan(resultMap.get(DPAN));
		}
		if(resultMap.containsKey(PROCESSID)){
			response1002.setProcessId(resultMap.get(PROCESSID));
		}
		
		return response1002;
	}
	/**
	 * Besides the status tags, splits the command tag into card parameters (Data=) and a key
	 * (Key=), accepting either order.
	 */
	public Response1003 process1OO3(String xmlStr) throws Exception {
		String verifyResult = processPOSPKG(xmlStr);
		
		Response1003 response1003 = new Response1003();
		XmlReadRequest xmlReader = new XmlReadRequest();
		InputStream is = new ByteArrayInputStream(verifyResult.getBytes());
		HashMap<String, String> resultMap = xmlReader.readXmlBySAX(is);
		if(resultMap==null){
			throw new Exception(
					ERROR_MSG);
		}
		if(!resultMap.containsKey(STATUS_CODE)){
			throw new Exception(
					ERROR_MSG);
		}
		if(!resultMap.containsKey(STATUS_INFO)){
			throw new Exception(
					ERROR_MSG);
		}
		
		response1003.setStatusCode(resultMap.get(STATUS_CODE));
		String statusInfo;
		if(bEncodeErrorMsg){
			statusInfo = ErrorCodeConvert.getErrorMsg(resultMap.get(STATUS_CODE), resultMap.get(STATUS_INFO));
		}else{
			statusInfo = resultMap.get(STATUS_INFO);
		}
		if(TextUtils.isEmpty(statusInfo)){
			statusInfo = ERROR_MSG;
		}
		response1003.setStatusInfo(statusInfo);
		if(resultMap.containsKey(command)){
			String commands = resultMap.get(command);
			int dataIndex = commands.indexOf("Data=");
			int keyIndex = commands.indexOf("Key=");
			String keyDiv="";
			String paramObj="";
			// For Key=ABCData=XYZ, keyIndex 0 and dataIndex 7 give keyDiv substring(4,7) "ABC" and
			// paramObj from index 12, "XYZ". For Data=XYZKey=ABC, dataIndex 0 and keyIndex 8 give
			// paramObj "XYZ" and keyDiv "ABC".
			if(dataIndex>keyIndex){
				keyDiv = commands.substring(keyIndex+4,dataIndex);
				paramObj = commands.substring(dataIndex+5);
			}else{
				paramObj = commands.substring(dataIndex+5,keyIndex);
				keyDiv = commands.substring(keyIndex+4);
			}
			// Either part coming out empty rejects the whole reply, even though the status fields
			// were already read.
			if(TextUtils.isEmpty(paramObj)){
				throw new Exception(
						ERROR_MSG);
			}
			if(TextUtils.isEmpty(keyDiv)){
				throw new Exception(
						ERROR_MSG);
			}
			response1003.setpCardInfo(paramObj);
			response1003.setHceKey(keyDiv);
		}
		
		return response1003;
	}
	
	
	
	
	/**
	 * Only status code and status text are taken from a 1004 reply; no other tags are read.
	 */
	public Response1004 process1OO4(String xmlStr) throws Exception {
		String verifyResult = processPOSPKG(xmlStr);
		
		Response1004 response1004 = new Response1004();
		XmlReadRequest xmlReader = new XmlReadRequest();
		InputStream is = new ByteArrayInputStream(verifyResult.getBytes());
		HashMap<String, String> resultMap = xmlReader.readXmlBySAX(is);
		if(resultMap==null){
			throw new Exception(
					ERROR_MSG);
		}
		if(!resultMap.containsKey(STATUS_CODE)){
			throw new Exception(
					ERROR_MSG);
		}
		if(!resultMap.containsKey(STATUS_INFO)){
			throw new Exception(
					ERROR_MSG);
		}
		
		response1004.setStatusCode(resultMap.get(STATUS_CODE));
		String statusInfo;
		if(bEncodeErrorMsg){
			statusInfo = ErrorCodeConvert.getErrorMsg(resultMap.get(STATUS_CODE), resultMap.get(STATUS_INFO));
		}else{
			statusInfo = resultMap.get(STATUS_INFO);
		}
		if(TextUtils.isEmpty(statusInfo)){
			statusInfo = ERROR_MSG;
		}
		response1004.setStatusInfo(statusInfo);
		
		return response1004;
	}
	/**
	 * Same checks as process1OO4, for command replies.
	 */
	public CommandResponse processCommandResponse(String xmlStr) throws Exception {
		String verifyResult = processPOSPKG(xmlStr);
		
		
		CommandResponse commandResponse = new CommandResponse();
		XmlReadRequest xmlReader = new XmlReadRequest();
		InputStream is = new ByteArrayInputStream(verifyResult.getBytes());
		HashMap<String, String> resultMap = xmlReader.readXmlBySAX(is);
		if(resultMap==null){
			throw new Exception(
					ERROR_MSG);
		}
		if(!resultMap.containsKey(STATUS_CODE)){
			throw new Exception(
					ERROR_MSG);
		}
		if(!resultMap.containsKey(STATUS_INFO)){
			throw new Exception(
					ERROR_MSG);
		}
		
		commandResponse.setStatusCode(resultMap.get(STATUS_CODE));
		String statusInfo;
		if(bEncodeErrorMsg){
			statusInfo = ErrorCodeConvert.getErrorMsg(resultMap.get(STATUS_CODE), resultMap.get(STATUS_INFO));
		}else{
			statusInfo = resultMap.get(STATUS_INFO);
		}
		if(TextUtils.isEmpty(statusInfo)){
			statusInfo = ERROR_MSG;
		}
		commandResponse.setStatusInfo(statusInfo);
		
		return commandResponse;
	}
	/**
	 * Reads a plain reply with no POS_PKG unwrapping. transaction_re is checked before RETURN_MSG,
	 * so a reply with both takes the success path.
	 */
	public String processBranchId(String xmlStr) throws Exception {
		XmlReadRequest xmlReader = new XmlReadRequest();
		InputStream is = new ByteArrayInputStream(xmlStr.getBytes());
		HashMap<String, String> resultMap = xmlReader.readXmlBySAX(is);
		if(resultMap!=null&&resultMap.containsKey("transaction_re")){
			// Any value other than twelve zeros is reported with the generic text, not the
			// server's message.
			if(!"000000000000".equals(resultMap.get("transaction_re"))){
				throw new Exception(
						ERROR_MSG);
			}
			// Returns null when BRH_NO is absent but the transaction succeeded.
			return resultMap.get("BRH_NO");
		}else if(resultMap!=null&&resultMap.containsKey(RETURN_MSG)){
			throw new Exception(
					resultMap.get(RETURN_MSG));
		}else{
			throw new Exception(
					ERROR_MSG);
		}
		
	}
	/**
	 * Same success rule as processBranchId; returns the AMT text unchanged, including any
	 * separators.
	 */
	public String processAMT(String xmlStr) throws Exception {
		XmlReadRequest xmlReader = new XmlReadRequest();
		InputStream is = new ByteArrayInputStream(xmlStr.getBytes());
		HashMap<String, String> resultMap = xmlReader.readXmlBySAX(is);
		if(resultMap!=null&&resultMap.containsKey("transaction_re")){
			if(!"000000000000".equals(resultMap.get("transaction_re"))){
				throw new Exception(
						ERROR_MSG);
			}
			return resultMap.get("AMT");
		}else if(resultMap!=null&&resultMap.containsKey(RETURN_MSG)){
			throw new Exception(
					resultMap.get(RETURN_MSG));
		}else{
			throw new Exception(
					ERROR_MSG);
		}
		
	}
	/**
	 * On success fills the fee fields of a TransferBean; on failure maps known RETURN_CODE values
	 * to fixed messages.
	 */
	public TransferBean processZhuanzhang(String xmlStr) throws Exception {
		XmlReadRequest xmlReader = new XmlReadRequest();
		InputStream is = new ByteArrayInputStream(xmlStr.getBytes());
		HashMap<String, String> resultMap = xmlReader.readXmlBySAX(is);
		
		TransferBean bean = new TransferBean();
		
		if(resultMap!=null&&resultMap.containsKey("transaction_re")){
			if(!"000000000000".equals(resultMap.get("transaction_re"))){
				throw new Exception(
						ERROR_MSG);
			}
			bean.setTax(resultMap.get("SVC"));
			bean.setREDEF_SVC(resultMap.get("REDEF_SVC"));
			return bean;
		}else if(resultMap!=null&&resultMap.containsKey(RETURN_MSG)){
			// Four codes map to fixed messages for an unsupported card type, a wrong account
			// number, insufficient balance and an amount over the limit; other codes fall back to
			// RETURN_MSG. The comparison ignores case.
			String errorCode = resultMap.get("RETURN_CODE");
			if(errorCode.equalsIgnoreCase("0160Z0ECT000")){
				throw new Exception("对不起，暂时不支持转入此卡种");
			}else if(errorCode.equalsIgnoreCase("0160Z0EE1003")){
				throw new Exception("您输入的账号有误，请重新输入");
			}else if(errorCode.equalsIgnoreCase("0160Z0EE7102")){
				throw new Exception("该卡余额不足");
			}else if(errorCode.equalsIgnoreCase("0160Z0EE7202")){
				throw new Exception("您本次转账金额超过该卡限额，请重新输入转账金额");
			}else{
				throw new Exception(
						resultMap.get(RETURN_MSG));
			}
		}else{
			throw new Exception(
					ERROR_MSG);
		}
		
	}
	/**
	 * Fills credit amounts into a MineCard; each value has commas removed and defaults to "0" when
	 * empty.
	 */
	public MineCard processCreditInfo(String xmlStr) throws Exception {
		MineCard mineCard = new MineCard();
		
		XmlReadRequest xmlReader = new XmlReadRequest();
		InputStream is = new ByteArrayInputStream(xmlStr.getBytes());
		HashMap<String, String> resultMap = xmlReader.readXmlBySAX(is);
		if(resultMap!=null&&resultMap.containsKey("transaction_re")){
			if(!"000000000000".equals(resultMap.get("transaction_re"))){
				throw new Exception(
						ERROR_MSG);
			}
			//消费可用额度AVAIL-CREDIT 账户信用额度CRLIMIT 取现可用额度AVAIL-CASH
			String keyongedu = resultMap.get("AVAIL-CREDIT").replace(",", "");
			// Comma removal turns 12,345.67 into 12345.67; a tag present but empty gives "0".
			if(!TextUtils.isEmpty(keyongedu)){
				mineCard.cardRemainMain = keyongedu;
			}else{
				mineCard.cardRemainMain = "0";
			}
			
			String xinyongedu = resultMap.get("CRLIMIT").replace(",", "");
			if(!TextUtils.isEmpty(xinyongedu)){
				mineCard.setAccAmount(xinyongedu);
			}else{
				mineCard.setAccAmount("0");
			}
			
			String quxianedu = resultMap.get("AVAIL-CASH").replace(",", "");
			if(!TextUtils.isEmpty(quxianedu)){
				mineCard.quxianedu = quxianedu;
			}else{
				mineCard.quxianedu = "0";
			}
			
			return mineCard;
		}else if(resultMap!=null&&resultMap.containsKey(RETURN_MSG)){
			throw new Exception(
					resultMap.get(RETURN_MSG));
		}else{
			throw new Exception(
					ERROR_MSG);
		}
		
	}
	/**
	 * Fills the statement balance and due date, with the same comma stripping and "0" default as
	 * processCreditInfo.
	 */
	public MineCard processZhangdanchaxun(String xmlStr) throws Exception {
		MineCard mineCard = new MineCard();
		XmlReadRequest xmlReader = new XmlReadRequest();
		InputStream is = new ByteArrayInputStream(xmlStr.getBytes());
		HashMap<String, String> resultMap = xmlReader.readXmlBySAX(is);
		if(resultMap!=null&&resultMap.containsKey("transaction_re")){
			if(!"000000000000".equals(resultMap.get("transaction_re"))){
				throw new Exception(
						ERROR_MSG);
			}
			
			String huankuan = resultMap.get("STMT-BALANCE").replace(",", "");
			if(!TextUtils.isEmpty(huankuan)){
				mineCard.huankuan = huankuan;
			}else{
				mineCard.huankuan = "0";
			}
			
			// Commas are removed from the due date as well, and an empty date becomes "0", not an
			// empty string.
			String huankuanriqi = resultMap.get("DTE-PYMT-DUE").replace(",", "");
			if(!TextUtils.isEmpty(huankuanriqi)){
				mineCard.huankuanriqi = huankuanriqi;
			}else{
				mineCard.huankuanriqi = "0";
			}
			
			return mineCard;
		}else if(resultMap!=null&&resultMap.containsKey(RETURN_MSG)){
			throw new Exception(
					resultMap.get(RETURN_MSG));
		}else{
			throw new Exception(
					ERROR_MSG);
		}
		
	}
	/**
	 * Copies the card numbers and status as given, and stores the three limit amounts with commas
	 * stripped and empty values set to "0".
	 */
	public MineCard processCardInfo(String xmlStr) throws Exception {
		MineCard mineCard = new MineCard();
		XmlReadRequest xmlReader = new XmlReadRequest();
		InputStream is = new ByteArrayInputStream(xmlStr.getBytes());
		HashMap<String, String> resultMap = xmlReader.readXmlBySAX(is);
		if(resultMap!=null&&resultMap.containsKey("transaction_re")){
			if(!"000000000000".equals(resultMap.get("transaction_re"))){
				throw new Exception(
						ERROR_MSG);
			}
			
			mineCard.setdPan(resultMap.get("DCRD_NO"));
			mineCard.setfPan(resultMap.get("CRD_NO"));
			mineCard.setCardStatus(resultMap.get("MAP_STS"));
			
			String singleLimit = resultMap.get("SINGLE_TRADE_LIMIT_AMT").replace(",", "");
			if(TextUtils.isEmpty(singleLimit)){
				singleLimit="0";
			}
			String todayLimit = resultMap.get("DAY_TRADE_LIMIT_AMT").replace(",", "");
			if(TextUtils.isEmpty(todayLimit)){
				todayLimit="0";
			}
			String todayPay = resultMap.get("DPAN_DAY_USED_AMT").replace(",", "");
			if(TextUtils.isEmpty(todayPay)){
				todayPay="0";
			}
			mineCard.setCardSingleLimit(singleLimit);
			mineCard.setCardTodayLimit(todayLimit);
			mineCard.setCardTodayPay(todayPay);
			return mineCard;
		}else if(resultMap!=null&&resultMap.containsKey(RETURN_MSG)){
			throw new Exception(
					resultMap.get(RETURN_MSG));
		}else{
			throw new Exception(
					ERROR_MSG);
		}
		
	}
	/**
	 * Uses its own success rule: RETURN_CODE must be "0", not the twelve-zero transaction_re used
	 * by the other plain replies.
	 */
	public String processTradeLog(String tradeLogResult) throws Exception {
		
		XmlReadRequest xmlReader = new XmlReadRequest();
		InputStream is = new ByteArrayInputStream(tradeLogResult.getBytes());
		HashMap<String, String> resultMap = xmlReader.readXmlBySAX(is);
		if(resultMap!=null&&resultMap.containsKey("RETURN_CODE")){
			if(!"0".equals(resultMap.get("RETURN_CODE"))){
				throw new Exception(
						ERROR_MSG);
			}
			String pos_pkgString="";
			// An absent or empty POS_PKG returns an empty string instead of throwing; a present
			// one is decoded with Des.decodePosPkg rather than Base64.
			if(!TextUtils.isEmpty(resultMap.get(POS_PKG))){
				pos_pkgString = resultMap.get(POS_PKG);
				pos_pkgString = Des.decodePosPkg(pos_pkgString);
			}
			return pos_pkgString;
		}else if(resultMap!=null&&resultMap.containsKey(RETURN_MSG)){
			throw new Exception(
					resultMap.get(RETURN_MSG));
		}else{
			throw new Exception(
					ERROR_MSG);
		}
		
		
	}
}
