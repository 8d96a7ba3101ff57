/*
 * Wraps a PBOCMSP backend (pbocSdMsp) so callers can open a channel to a card application by AID,
 * run terminal initialization or qPBOC flows, handle the online transaction steps, list and select
 * applications, and send raw command strings. The public cardInfo field is the shared working
 * state. Each channel-opening method first replaces it with an empty CardInfo and then, depending
 * on the flow, fills it from the backend. The online transaction methods refresh it afterwards.
 * Most methods forward directly to pbocSdMsp, which starts null; only a few check it and return an
 * empty result instead.
 */
package com.symetor.pboc;

import Log.BTCLogManager;

import Utils.GlobalConstants;

import android.content.Context;
import android.os.Handler;

import com.symetor.bean.CardInfo;
import com.symetor.bean.IDevice;

import java.util.List;

public class PBOCBSP {

	
	protected Context mContext;
	Object mLock = new Object();
	
	/**
	 * Card backend used by every forwarding method below; nothing in this class assigns it, so it
	 * stays null until set through its protected access.
	 */
	protected PBOCMSP pbocSdMsp = null;
	private boolean initOK = false;
	
	// 工作状态数据
	public CardInfo cardInfo = new CardInfo();
	
	/**
	 * 设置当前处理句柄
	 * 
	 * @param han	 			处理句柄
	 */
	public void setHandler( Handler han)
	{
		// Without a backend the handler is dropped silently, so this only takes effect once
		// pbocSdMsp has been assigned.
		if(pbocSdMsp!=null){
			pbocSdMsp.setHandler(han);
		}
	}
	/**
	 * 初始化接口
	 * 
	 * @param context 			上下文
	 */
	public boolean init(Context context) {
		// Returns false in this class; initialization success is recorded separately through
		// setInitOK.
		return false;
	}
	public void setDevice(PBOCDEVICE pbocDevice) {
		// Only replaces cardInfo with an empty object, discarding card data from an earlier card.
		cardInfo = new CardInfo();
	}
	
	
	/**
	 * 获取Tsp部件
	 * 
	 * @param 无
	 */
	public IDevice getTSP(){
		// Returns null rather than failing when no backend is set.
		return pbocSdMsp==null?null:pbocSdMsp.getDevice();	
	}
	

	/**
	 * 与指定卡建立连接，进行复位并通讯建立
	 * @AID 应用标识符
	 * @param VERIFY_MODE 交易模式
	 * 
	 */
	public boolean establishChannelForAID(String AID, int VERIFY_MODE)
			throws Exception{
		boolean ret = false;
		// Resetting first means a failed channel leaves an empty CardInfo rather than data from an
		// earlier card.
		cardInfo = new CardInfo();
		if (pbocSdMsp.establishChannel(AID))
		{
			// True only when the channel opens and the mode is VERIFY; an opened channel in any
			// other mode still returns false, and cardInfo stays the empty object in this
			// overload.
			if(VERIFY_MODE == GlobalConstants.VERIFY){
				pbocSdMsp.customerTerminalInitProcedure();
				ret = true;
			}
				
		}
		return  ret;
	}
	/**
	 * 与指定卡建立连接，进行复位并通讯建立
	 * @AID 应用标识符
	 * @param VERIFY_MODE 交易模式
	 * @param bReadLog 是否读取交易日志
	 * 
	 */
	public boolean establishChannelForAID(String AID, int VERIFY_MODE ,boolean bReadLog)
			throws Exception{
		boolean ret = false;
		cardInfo = new CardInfo();
		if (pbocSdMsp.establishChannel(AID))
		{
			if(VERIFY_MODE == GlobalConstants.VERIFY){
				pbocSdMsp.customerTerminalInitProcedure(bReadLog);
				// Unlike the other establishChannelForAID overloads, this one copies the backend's
				// card data into cardInfo once initialization has run.
				cardInfo = pbocSdMsp.getCardInfo();
				ret = true;
			}
				
		}
		return  ret;
	}
	/**
	 * 与指定卡建立连接，进行复位并通讯建立
	 * @AID 应用标识符
	 * @param VERIFY_MODE 交易模式
	 * @param sdkPINdata 传给终端初始化流程的数据
	 * 
	 */
	public boolean establishChannelForAID(String AID, int VERIFY_MODE ,String sdkPINdata)
			throws Exception{
		boolean ret = false;
		cardInfo = new CardInfo();
		if (pbocSdMsp.establishChannel(AID))
		{
			if(VERIFY_MODE == GlobalConstants.VERIFY){
				// sdkPINdata is passed through to initialization unchanged; cardInfo is left as
				// the empty object here.
				pbocSdMsp.customerTerminalInitProcedure(sdkPINdata);
				ret = true;
			}
				
		}
		return  ret;
	}
	/**
	 * 与指定卡建立连接，进行复位并通讯建立
	 * 只读出卡基本信息
	 * @AID 应用标识符
	 * 
	 * 
	 */
	public boolean readCardBasicInfo(String AID)
			throws Exception{
		cardInfo = new CardInfo();
		if (pbocSdMsp.establishChannel(AID))
		{
				cardInfo = pbocSdMsp.ReadCardBasicInfo();
		}
		// Returns true even when the channel fails to open, so callers must inspect cardInfo,
		// which then stays empty.
		return  true;
	}
	
	public boolean establishChannel_QPboc(String AID, int VERIFY_MODE)
			throws Exception{
		boolean ret = false;
		cardInfo = new CardInfo();
		if (pbocSdMsp.establishChannel(AID))
		{
			if(VERIFY_MODE == GlobalConstants.VERIFY){
				// The qPBOC initialization returns the card data directly, and that result
				// replaces cardInfo.
				cardInfo =pbocSdMsp.customerTerminalInitProcedure2();
				ret = true;
			}
				
		}
		return  ret;
	}
		
	public boolean performQPbocWithNoReadRecord(String AID)
			throws Exception{
		boolean ret = false;
		cardInfo = new CardInfo();
		if (pbocSdMsp.establishChannel(AID))
		{
			// There is no mode check here: success depends only on the channel opening.
			cardInfo =pbocSdMsp.performQPboc();
			ret= true;
		}
		return  ret;
		
		
	}
		
	public boolean performQPbocAndReadLog(String AID)
			throws Exception{
		boolean ret = false;
		cardInfo = new CardInfo();
		if (pbocSdMsp.establishChannel(AID))
		{
			cardInfo =pbocSdMsp.performQPbocAndReadLog();
			ret = true;
		}
		return  ret;
	}
	
	/**
	 * 检查卡片中的指定应用
	 * @AID 应用标识符
	 * 
	 */
	public String checkCardForAID(String AID){
		return pbocSdMsp.checkAID(AID);
	}
	
	
	
	/**********************************************************************************************
	*    方法名  getDefaultApp
	*    功能描述: 获取默认AID
	*    参数     无
	*    返回值       String   失败时返回空串
	**********************************************************************************************/
	 public String getDefaultApp()
	 {
		 
		  String pszAPPID="";
		  try {
			  
				if(pbocSdMsp==null)
				{
					BTCLogManager.logI("pbocSdMsp为空");
					return "";
				}
				pszAPPID =pbocSdMsp.getDefaultApp();
				if(pbocSdMsp==null)
				{
					BTCLogManager.logI("pbocSdMsp为null");
				}
				
				// A null from the backend is only logged and then returned as null, whereas an
				// absent backend or any exception yields an empty string.
				if(pszAPPID==null)
				{
					BTCLogManager.logI("默认aid为null");
					
				}
				else
				{
				
					BTCLogManager.logI("默认AID为： " + pszAPPID);
				}


			}catch (Exception e) {
				
				e.printStackTrace(); 
				return "";
			}   	
		  
		  return pszAPPID;
	 }
	 
	/**********************************************************************************************
	*    方法名  getDefaultApp_PSE
	*    功能描述: 取AID列表中的第一个作为默认AID
	*    参数     无
	*    返回值       String   失败时返回空串
	**********************************************************************************************/
	 public String getDefaultApp_PSE()
	 {
		 
		  String pszAPPID="";
		  try {
			  
				if(pbocSdMsp==null)
				{
					BTCLogManager.logI("pbocSdMsp为空");
					return "";
				}
				// An empty list makes get(0) throw, which the catch below turns into an empty
				// string.
				pszAPPID =pbocSdMsp.getDeviceAIDList().get(0);
				if(pszAPPID==null)
				{
					BTCLogManager.logI("默认aid为null");
					
				}
				else
				{
				
					BTCLogManager.logI("默认AID为： " + pszAPPID);
				}


			}catch (Exception e) {
				
				e.printStackTrace(); 
				return "";
			}   	
		  
		  return pszAPPID;
	 }
	 
	 /**********************************************************************************************
		*    方法名  getDeviceCardAIDList
		*    功能描述: 获取AID列表
		*    参数     无
		*    返回值       List<String>   失败时返回null
		**********************************************************************************************/
		
	 public List<String> getDeviceCardAIDList()
	 {
		 
		  List<String> pList = null;
		  try {
			  
				if(pbocSdMsp==null)
				{
					BTCLogManager.logI("pbocSdMsp为空");
					// Null is returned both for a missing backend and for a failed lookup, so
					// callers cannot tell the two apart.
					return pList;
				}
				pList =pbocSdMsp.getDeviceAIDList();
			  

			}catch (Exception e) {
				
				e.printStackTrace(); 
				return pList;
			}   	
		  
		  return pList;
	 }
	 
	public String getDefaultApp2() throws Exception {
		if(pbocSdMsp==null)
		{
			// Gives an empty string for a missing backend; backend exceptions propagate to the
			// caller.
			return "";
		}
		return pbocSdMsp.getDefaultApp2();
	}
	
	/**
	 * 设置卡片中的某个应用为默认应用
	 * @AID 应用标识符
	 * 
	 */
	public void SetDefaultCard(String AID)
			throws Exception{

		
		checkCardForAID("A00000015143525300");
		// The command is built from the AID's byte length. A 16-character AID is 8 bytes, giving
		// midvalue "08". The data field 4F 08 plus the AID is 10 bytes, giving midvalue2 "0a". The
		// result is 80F00101 0a 4F 08 followed by the AID.
		String midvalue = Integer.toHexString(AID.length()/2);
		
		// Pads single-digit hex lengths to two characters; AID.length()/2 counts bytes, so an
		// odd-length AID string is rounded down.
		if(midvalue.length()!=2)
		{
			midvalue="0"+midvalue;
		}
		String midvalue2 = Integer.toHexString(AID.length()/2+2);
		
		if(midvalue2.length()!=2)
		{
			midvalue2="0"+midvalue2;
		}
	    BTCLogManager.logI("长度"+midvalue2);
	   	String strCmd = "80F00101"+midvalue2+"4F"+midvalue+AID;//设置卡片中的某一张卡为默认
	   	pbocSdMsp.RunScript(strCmd);
	}
	public List<String> readCardAIDList()
			throws Exception{
		
		return pbocSdMsp.getDeviceAIDList();	
	}
	
	/*****************************************************************************/
	/**********************************************************************************************
	*    方法名       getCardAppBalance
	*    功能描述: 获取电子现金余额
	*    参数      无
	*    返回值      String， 返回空串说明获取失败
	**********************************************************************************************/
	public String getCardAppBalance() {
		String retStr = "";

		try {

			// Exceptions are printed and swallowed, so an empty string means the balance read
			// failed; the value is logged only when the read succeeds.
			retStr = pbocSdMsp.getEletCach();

			BTCLogManager.logI("PbocFactory  , get card balance  the value=[" + retStr + "]  ");

		} catch (Exception e) {
			e.printStackTrace();

		}
		return retStr;
	}
	/*****************************************************************************/
	/**********************************************************************************************
	*    方法名       getSIMStatusInfo
	*    功能描述: 获取SIM的状态描述，
	*    参数         Integer，status 状态码如下
	*   0	:SIM卡状态未知
        1	:当前终端不存在SIM卡
        2	:SIM卡PIN码锁定
        3/4	:SIM卡网络锁定
        5	SIM卡状态正常
	*    返回值      String
	**********************************************************************************************/
	public String getSIMStatusInfo(Integer status)
	{
		String retString = "";
		
		
		// Codes 3 and 4 map to the same text; any code outside 0 to 5 returns an empty string.
		switch(status)
		{
		case 0:
		   retString = "SIM卡状态未知";
		   break;
		case 1:
			retString = "当前终端不存在SIM卡";
			break;
		case 2:
			retString = "SIM卡PIN码锁定";
			break;
		case 3:
			retString = "SIM卡网络锁定";
			break;
		case 4:
			retString = "SIM卡网络锁定";
			break;	
		case 5:
			retString = "SIM卡状态正常";
			break;
		default:
			break;
		
		}
		return retString;
	}
	

	/*****************************************************************************/
	/**********************************************************************************************
	*    方法名       onLineTransactionBefore
	*    功能描述: 联机交易交易前预处理
	*    参数      参数一 输入 amount  String 用于设置金额
	*                参数二 输入 transactionType  String 用于设置交易类型
	*    返回值      int， 返回-1 说明获取失败
	**********************************************************************************************/
	public int onLineTransactionBefore(String amount,String transactionType)
	{
		int retFlag = -1;//-1为错误
		try {

			BTCLogManager.logI("9F02="+amount);
			// Returns -1 when the backend throws; cardInfo is refreshed only if the launch call
			// returned normally.
			retFlag = pbocSdMsp.onLineTransactionLanchProcedure(amount,transactionType);
			BTCLogManager.logI("PbocFactory ,联机交易预处理  the status=[" + retFlag + "]");
			cardInfo = pbocSdMsp.getCardInfo();
		} catch (Exception e) {
			e.printStackTrace();

		}
		
		return retFlag;
	}
	/*****************************************************************************/
	/**********************************************************************************************
	*    方法名       onLineResponseAfter
	*    功能描述: 联机交易交易后处理
	*    参数      参数一 输入 onLineStatus  int 联机交易的结果值
	*                参数二 输入 IcCardData  string 联机处理IC卡回送数据，需为TLV格式
	*    返回值      Integer联机交易状态
	**********************************************************************************************/
	public Integer onLineResponseAfter(int onLineStatus,String IcCardData) throws Exception
	{
		Integer retFlag = -1;//-1为错误

			// Unlike the pre-processing step, exceptions propagate here, and cardInfo is refreshed
			// only after the terminate step returns.
			retFlag = pbocSdMsp.onLineTransactionTerminateProcedure(onLineStatus, IcCardData);
			BTCLogManager.logI("PbocFactory    ,联机交易响应处理  the status=[" + retFlag
				+ "]");
			cardInfo = pbocSdMsp.getCardInfo();

		return retFlag;
	}
	
	
	public String formatAcctNoForMask(String acctNo)
	{
		String retStr = "";
		// Keeps the first and last four characters and masks the rest, so "1234567890123456" (16
		// characters) gives "1234********3456". Null or empty input returns an empty string.
		if( acctNo!=null && acctNo.length()>0)
		{
			retStr +=  acctNo.substring(0,4);
	    	int nLength = acctNo.length();
	    	for(int i=4;i<nLength-4;i++)
	    	{
	    		retStr += "*";
	    	}
	    	
	    	retStr += acctNo.subSequence(nLength-4, nLength);
	    	
		}
		
		return retStr;
	}
	
	public static Integer getCardTypeFromAPID(String apid)
	{
		Integer retStr = -1;
		// Looks only at the first 16 characters and their last six, so for "0000000000010102XX"
		// the prefix ends in "010102", giving CREDIT. Null, empty or shorter input, or an
		// unmatched suffix, returns -1.
		if( apid!=null && !apid.equals("") &&  apid.length()>=16)
		{
			String str = apid.substring(0, 16);
			if(str.endsWith("010101") == true)
			{
				retStr = GlobalConstants.DEBIT;
			}
			else if(str.endsWith("010102") == true)
			{
				retStr = GlobalConstants.CREDIT;
			}
			else if(str.endsWith("010106") == true)
			{
				retStr = GlobalConstants.ECASH;
			}
		
		}
	
		return retStr;
	}
	
	
	public String getICCARDInfor()
	{
		return pbocSdMsp.getFiveFive();
	}
	

	public void shutDownSEService() {
		pbocSdMsp.shutdown();
	}
	public String getScriptret(String status)
	{
		return pbocSdMsp.getScriptRet(status);
	}
	public String RunScript(String strCmd) throws Exception {
		if(pbocSdMsp == null)
		{
			BTCLogManager.logI("pbocSdMsp==null, runscript");
		}
			return pbocSdMsp.RunScript(strCmd);
		}

	public String GetECash()
	{
		return pbocSdMsp.getEletCach();
	}
	public String GetSEID() throws Exception {
		return pbocSdMsp.GetSEID();
	}

	public String GetATR() throws Exception {
		return pbocSdMsp.GetATR();
	}

	public void ResetSDCard() {
		try {
			pbocSdMsp.ResetSDCard();
		} catch (Exception e) {
			BTCLogManager.logI(e.toString());
		}
	}

	public boolean Connect() throws Exception {
		return pbocSdMsp.connect();
	}

	public void Disconnect() throws Exception {
		pbocSdMsp.disconnect();
	}
	public String GetData(String strtag) throws Exception {
		// Builds a GET DATA command: class 80, instruction CA, the tag as P1-P2 and 00 as the
		// expected length. Tag "9F13" produces "80CA9F1300", and a two-byte tag fills P1-P2
		// exactly.
		String strCmd = "80CA"+strtag+"00";// GET DATA 指令
		return pbocSdMsp.RunScript(strCmd);
	}
	public String GetValidate()
	{
		return pbocSdMsp.getValidDate();

	}


	/**
	 * Reports only what setInitOK last stored; init in this class does not change it.
	 */
	public boolean isInitOK() {
		return initOK;
	}


	public void setInitOK(boolean initOK) {
		this.initOK = initOK;
	}
	
}
