/*
 * Drives card transactions over an IDevice channel. It selects an application, runs the
 * card-reading sequences (GPO, GET DATA, record reads, DDA), the online transaction steps and
 * issuer script delivery, and builds a CardInfo from the collected tags. Each step is a helper
 * object built with this instance and the inherited Tag_Set map, so tag values written by one step
 * are read by later steps and by the getters. The channel in tsp must be initialised through
 * initiateCustomerTerminal or connect before any APDU is sent. An application is normally selected
 * through establishChannel before the read procedures, and the AID it stores later decides
 * CardInfo.cardType.
 */
package com.symetor.pboc;

import Log.BTCLogManager;

import Utils.DDAuthentication;
import Utils.GlobalConstants;
import Utils.ReadRecord;
import Utils.byteUtilities;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.symetor.bean.CardInfo;
import com.symetor.bean.IDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PBOCMSP extends PBOCCommonMsp implements PBOC {

	/**
	 * Receives the notice sent by infoErrorMsg; stays null until setHandler is given a non-null
	 * value.
	 */
	private Handler handler;
	private PBOCDEVICE mDevice = null; // 获取sd卡实例1
	private PBOCTSP tsp = null; // sd实例2
	/**
	 * Holds the balance text from the last successful getEletCach parse, in yuan, such as
	 * "123.45".
	 */
	private String mEletCash = null; // 电子现金的余额
	private PBOC_Listener mListener = null; // 卡数据监听回调接口
	/**
	 * Overwritten with the result of the issuer script sent during a successful
	 * onLineTransactionTerminateProcedure; keeps its previous value when tag 72 is empty.
	 */
	String scriptInfor = ""; // 脚本信息结果
	/**
	 * Last AID passed to establishChannel or checkAID. It is stored before the select is tried, so
	 * it is kept even when the select fails; getCardInfo maps it to a card type.
	 */
	String AID = "";
	public Context context;

	public PBOCMSP(Context context, PBOCDEVICE dev) {
		BTCLogManager.logI("PBOCMSP被new");
		this.context = context;
		this.mDevice = dev; // 获取sdcml实例。
		// Only the wrapper is created here; the SD, NFC or Bluetooth transport is picked later in
		// tsp.initDevice.
		this.tsp = new PBOCTSP(mDevice); // 获取tsp实例
	}

	/**
	 * <p>
	 * TODO(创建PBOC联机交易流程的对象)
	 * </p>
	 * 
	 * @param dev
	 */
	public PBOCMSP(PBOCDEVICE dev) {
		// This constructor leaves context null, so getContext returns null until setContext is
		// called.
		this.mDevice = dev; // 获取sdcml实例。
		this.tsp = new PBOCTSP(mDevice); // 获取tsp实例
	}

	/**
	 * @param handler
	 *            the handler to set
	 */
	public void setHandler(Handler handler) {
		// A null argument is ignored, so a handler that is already set cannot be cleared through
		// this method.
		if (handler != null) {
			this.handler = handler;
		}
	}

	/**
	 * <p>
	 * TODO(发送交易中卡片信息交互出错信息)
	 * </p>
	 */
	private void infoErrorMsg() {
		// Without a handler the notice is dropped with no other effect.
		if (this.handler != null) {
			this.handler.sendEmptyMessage(39321); // 卡片信息交互出错消息
		}
	}

	/**
	 * @param context
	 *            the context to set
	 */
	public void setContext(Context context) {
		this.context = context;
	}

	/**
	 * <p>
	 * TODO(获取tsp实例)
	 * </p>
	 * 
	 * @return IDevice
	 */
	public IDevice getDevice() {
		// Before initDevice has run, tsp's transport is still null, so this can return null even
		// when tsp exists.
		return tsp == null ? null : tsp.getDevice();
	}

	/**
	 * <p>
	 * TODO(终端初始化,因为在TSP中需要判断用户所带的是SD卡还是NFC卡)
	 * </p>
	 * 
	 * @return
	 * 
	 */
	public boolean initiateCustomerTerminal() {
		boolean ret;
		// Failures from initDevice become false here, while connect passes the same exceptions to
		// its caller.
		try {
			ret = tsp.initDevice();
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		return ret;
	}

	/**
	 * <p>
	 * TODO(未实现，始终返回false)
	 * </p>
	 * 
	 * @param pboc
	 *            PbocImpl
	 * @return
	 * 
	 */
	@Override
	public boolean initiateCustomerTerminal(PbocImpl pboc) throws Exception {
		return false;
	}

	public boolean connect() throws Exception {
		if (tsp != null) {
			return tsp.initDevice();
		} else {
			return false;
		}
	}

	public void disconnect() throws Exception {
		if (tsp != null) {
			tsp.disconnect();
		}
	}

	/**
	 * <p>
	 * TODO(建立通道, 即进行选择应用过程)
	 * </p>
	 * 
	 * @return
	 * 
	 */
	public boolean establishChannel(String aid) {
		boolean ret = false;
		ArrayList<Map<String, TagLengthValue>> mapTagLengValue = null;
		Select select = null;

		if (tsp != null) {
			try {
				AID = aid;
				// Select writes the card's response tags into the shared Tag_Set, and the later
				// GPO and read steps depend on them.
				select = new Select(this, this.Tag_Set);
				mapTagLengValue = select.performSelect(aid);
				// Success means only that performSelect produced a map; an exception is logged and
				// also gives false.
				ret = (mapTagLengValue == null) ? false : true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return ret;
	}

	/**
	 * <p>
	 * 测试接口
	 * </p>
	 * 
	 * @return
	 * 
	 */
	public String checkAID(String aid) {
		boolean ret = false;

		ArrayList<Map<String, TagLengthValue>> mapTagLengValue = null;
		Select select = null;
		if (tsp != null) {
			try {
				AID = aid;
				select = new Select(this, this.Tag_Set);
				mapTagLengValue = select.performSelect(aid);
				ret = (mapTagLengValue == null) ? false : true;
				if (!ret) {
					return "";
				}
				// Returns the tag 84 value that the select left in Tag_Set. If that tag is absent,
				// get returns null and the resulting exception is caught below, giving "".
				return this.Tag_Set.get("84").getValue();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		return "";
	}

	/**
	 * <p>
	 * TODO(获取名文件）
	 * </p>
	 * 
	 * @return
	 * 
	 */
	public String getDefaultApp() {
		// This local shadows the AID field, so the field is left unchanged by this lookup.
		String AID = "";
		String ret;
		Select mSelect;

		try {
			mSelect = new Select(this, this.Tag_Set);
			ret = mSelect.selectByDF("2PAY.SYS.DDF01");
			// selectByDF reports success as "0000"; any other status leaves "" as the result, and
			// an exception is logged and also gives "".
			if (ret.equals("0000")) {
				AID = Tag_Set.get("4F").getValue();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return AID;
	}

	/**
	 * <p>
	 * TODO(获取默认应用，异常向上抛出)
	 * </p>
	 * 
	 * @return
	 * 
	 */
	public String getDefaultApp2() throws Exception {
		String AID = "";
		String ret;
		Select mSelect;

		// Same lookup as getDefaultApp, but exceptions reach the caller, including the one raised
		// when 4F is missing after a "0000" status.
		mSelect = new Select(this, this.Tag_Set);
		ret = mSelect.selectByDF("2PAY.SYS.DDF01");
		if (ret.equals("0000")) {
			AID = Tag_Set.get("4F").getValue();
		}
		return AID;
	}

	/**
	 * <p>
	 * TODO(获取设备AID列表)
	 * </p>
	 * 
	 * @return
	 * 
	 */
	public List<String> getDeviceAIDList() throws Exception {
		List<String> aidList = null;

		if (tsp != null) {
			Select select = new Select(this, this.Tag_Set);
			// The list is taken from the Select object whatever status selectByDF returned; with
			// no tsp the method returns null.
			select.selectByDF("1PAY.SYS.DDF01");
			aidList = select.getAidList();
		}

		return aidList;
	}

	/**
	 * <p>
	 * TODO(联机处理流程)
	 * </p>
	 * 
	 * @param amount
	 *            String
	 * @param transactionType
	 *            String
	 * @return
	 * 
	 */
	@Override
	public int onLineTransactionLanchProcedure(String amount, String transactionType) {
		int ret = -1;

		// WriteTag must create the 9F02, 9A, 9C and 9F21 entries before they are set below. A
		// missing entry makes get return null, and the setValue call then throws outside any try.
		this.WriteTag(); // 写入各种固定终端信息
		resetTransactionMarkValue(); // 初始化交易标志

		this.Tag_Set.get("9F02").setValue(
				CommonHandle.formatAuthorityAmount(amount));

		this.Tag_Set.get("9A").setValue(CommonHandle.getCurrentDate());

		this.Tag_Set.get("9C").setValue(transactionType);
		this.Tag_Set.get("9F21").setValue(CommonHandle.getCurrentTime());

		BTCLogManager.logI("PBOCMSP,bengin 处理限制！");
		// Each of the three checks below logs and swallows its own exception, so a failure in one
		// does not stop the next check or the final online step.
		HandleRestriction handle = new HandleRestriction(this, Tag_Set);
		try {
			handle.performHandleRestriction();
		} catch (Exception e) {
			BTCLogManager.logI("PBOCMSP,bengin 处理限制异常！");
			e.printStackTrace();
		}

		BTCLogManager.logI("PBOCMSP,bengin 终端风险管理！");
		TerminalRiskManage riskManage = new TerminalRiskManage(this, Tag_Set);
		try {
			riskManage.performTerminalRiskCheck();
		} catch (Exception e) {
			BTCLogManager.logI("PBOCMSP,终端风险管理   catch exception");
		}
		BTCLogManager.logI("PBOCMSP,bengin 终端行为分析处理！");
		TerminalBehaviourAnalysis analysis = new TerminalBehaviourAnalysis(this, Tag_Set);
		try {
			String response = analysis.performTerminalBehaviourAnalysis();
			BTCLogManager.logI("PBOCMSP,bengin 终端行为分析处理结果=【" + ErrorCodeProjection.getecp().getErrorMessage(response)
					+ "】");
		} catch (Exception e) {
			BTCLogManager.logI("PBOCMSP,终端行为分析处理  catch exception");
		}

		OnLineTransactionHandle transactionHandle = new OnLineTransactionHandle(
				this, Tag_Set);
		try {
			// ret stays -1 when the online handling throws.
			ret = transactionHandle.performOnLineTransactionHanle();
		} catch (Exception e) {
			BTCLogManager.logI("PBOCMSP,联机交易处理 catch exception");
		}

		return ret;
	}

	/**
	 * <p>
	 * TODO(联机处理流程)
	 * </p>
	 * 
	 * @param onLineStatus
	 *            int
	 * @param onLineResponseData
	 *            String
	 * @return
	 * @throws Exception
	 * 
	 */
	@Override
	public int onLineTransactionTerminateProcedure(int onLineStatus,
			String onLineResponseData) throws Exception {
		Integer ret = -1;
		int res = 0;

		BTCLogManager.logI("82，AIP= " +  CommonHandle.getTagValue("82", Tag_Set));
		// When no AIP is in Tag_Set, a default entry is put in so that the later steps find tag
		// 82.
		if(CommonHandle.getTagValue("82", Tag_Set).equals("")){  // 如果AIP为空，
			Tag_Set.put("82", new TagLengthValue("02", "7C00", "n2"));
		}
		
		String script2 = "";
		BankScriptHandle scriptHandle = new BankScriptHandle(this, Tag_Set);
		OnLineResponseHandle resHandle = new OnLineResponseHandle(this, Tag_Set);
		TransactionEndHandle transactionEnd = new TransactionEndHandle(this,
				Tag_Set);
		IssueCardBankVerify bankVerify = new IssueCardBankVerify(this, Tag_Set);
		// On failure, tags 9F26, 9F10, 9F36 and P1 are removed before the end handler runs, and
		// that handler's exceptions reach the caller.
		if (onLineStatus == GlobalConstants.ONLINE_FAILED.intValue()) { // 联机失败
			this.Tag_Set.remove("9F26");
			this.Tag_Set.remove("9F10");
			this.Tag_Set.remove("9F36");
			this.Tag_Set.remove("P1");
			ret = transactionEnd.performTransactionEndHandle(onLineStatus);
		} else if (onLineStatus == GlobalConstants.ONLINE_SUCCESS.intValue()) {	 // 联机成功
			res = resHandle.performOnlineResponseHandle(onLineStatus,onLineResponseData);
			// Tag 72 is read after the response handler has processed onLineResponseData; an empty
			// value means no script is sent.
			script2 = CommonHandle.getTagValue("72", Tag_Set);
			if (res == GlobalConstants.ISSUEDBANKVERIFY.intValue()) {
				bankVerify.performIssueCardBankVerify();
			}

			try {
				// A completion error gives -1 but does not stop the script step. A script failure
				// then sets -2, replacing whatever completion returned.
				ret = transactionEnd.performTransactionEndHandle(onLineStatus);
			} catch (Exception e) {
				ret = -1;
			}
			if (!script2.equals("")) {
				try {
					scriptHandle.currentScriptType = "72";
					scriptInfor = scriptHandle
							.performBankScriptHandle(script2);
				} catch (Exception e) {
					ret = -2;
				}
			}
		}
		// Any status other than failed or success skips all handling and returns -1, although the
		// helpers were already constructed.
		return ret;
	}

	/**
	 * <p>
	 * TODO(客户终端初始化流程)(qPBOC流程，获取卡片基本信息流程)
	 * </p>
	 * 
	 * @return
	 * @throws Exception
	 * 
	 */
	public CardInfo customerTerminalInitProcedure2() throws Exception {
		CardInfo cardInfo = null;
		
		
			// This sequence adds GET DATA and the qPBOC record read but no DDA; nothing is caught,
			// so an exception from any step reaches the caller.
			this.WriteTag();
			GPO gpo = new GPO(this, this.Tag_Set);
			gpo.performGPO(); // GPO执行
	
			GetData getdata = new GetData(this,this.Tag_Set);
			getdata.performGetData();	
			
			ReadRecord record = new ReadRecord(this, this.Tag_Set);
			record.performReadRecord_QPboc(); // Read execute
			cardInfo = getCardInfo(); // read card info
		
		return cardInfo;
	}


	/**
	 * <p>
	 * TODO(qPBOC流程，获取卡片基本信息流程)
	 * </p>
	 * 
	 * @return
	 * @throws Exception
	 * 
	 */
	public CardInfo performQPboc() throws Exception {
		CardInfo cardInfo = null;

		// Only GPO runs after WriteTagQPboc, so the CardInfo holds just what GPO and the earlier
		// select put into Tag_Set.
		this.WriteTagQPboc();
		GPO gpo = new GPO(this, this.Tag_Set);
		gpo.performGPO();
		cardInfo = this.getCardInfo(); // read card info

		return cardInfo;
	}

	/**
	 * <p>
	 * TODO(qPBOC流程，获取卡片基本信息流程)
	 * </p>
	 * 
	 * @return
	 * @throws Exception
	 * 
	 */
	public CardInfo performQPbocAndReadLog() throws Exception {
		CardInfo cardInfo = null;

		this.WriteTagQPboc();
		GPO gpo = new GPO(this, this.Tag_Set);
		gpo.performGPO();

		GetData getData = new GetData(this, this.Tag_Set);
		getData.performGet9F4F(); // 获取9F4F，然后发读记录命令

		ReadRecord readRecord = new ReadRecord(this, this.Tag_Set);
		readRecord.perforReadLog(); // 读取qPboc日志

		cardInfo = this.getCardInfo(); // read card info

		return cardInfo;
	}

	/**
	 * <p>
	 * TODO(读取卡片基本信息)
	 * </p>
	 * 
	 * @return
	 * 
	 */
	public CardInfo ReadCardBasicInfo() throws Exception {
		CardInfo cardInfo = null;

		// Same steps as performQPboc, except that WriteTag is used in place of WriteTagQPboc.
		this.WriteTag();
		GPO gpo = new GPO(this, this.Tag_Set);
		gpo.performGPO();
		cardInfo = this.getCardInfo(); // read card info

		return cardInfo;
	}

	/**
	 * <p>
	 * TODO(实现抽象方法customerTerminalInitProcedure，此方法没有读日志)
	 * </p>
	 * 
	 * @return
	 * @throws Exception
	 * 
	 */
	@Override
	public boolean customerTerminalInitProcedure() throws Exception {
		// Always returns true; any failure in GPO, record reading or DDA surfaces as an exception.
		this.WriteTag();
		GPO gpo = new GPO(this, this.Tag_Set);
		gpo.performGPO(); // GPO执行

		ReadRecord record = new ReadRecord(this, this.Tag_Set);
		record.performReadRecord(); // Read execute

		DDAuthentication SDA = new DDAuthentication(this, this.Tag_Set);
		SDA.performDDA(); // DDA
		return true;
	}

	/**
	 * <p>
	 * TODO(客户终端初始化流程)
	 * </p>
	 * 
	 * @return
	 * 
	 */
	public boolean customerTerminalInitProcedure(boolean bReadLog)
			throws Exception {
		this.WriteTag();
		GPO gpo = new GPO(this, this.Tag_Set);
		gpo.performGPO(); // GPO执行

		GetData getData = new GetData(this, this.Tag_Set);
		getData.performGetData();

		ReadRecord record = new ReadRecord(this, this.Tag_Set);
		record.performReadRecord(); // Read execute

		// The log is fetched after the normal records and before DDA, reusing the same GetData and
		// ReadRecord objects.
		if (bReadLog) {
			getData.performGet9F4F(); // 获取9F4F，然后发读记录命令

			record.perforReadLog(); // 读取日志
		}

		DDAuthentication SDA = new DDAuthentication(this, this.Tag_Set);
		SDA.performDDA(); // DDA
		return true;
	}

	/**
	 * <p>
	 * TODO(在GPO时瞬时金额大于壳密码输入的金额)
	 * </p>
	 * 
	 * @param value
	 *            String
	 * @return
	 * @throws Exception
	 * 
	 */
	public boolean customerTerminalInitProcedure(String value) throws Exception {
		this.WriteTag();
		// Putting 9F02 after WriteTag replaces any amount WriteTag wrote, so GPO sees the caller's
		// value. That value is stored as given, with no formatAuthorityAmount step as in the
		// online flow.
		this.Tag_Set.put("9F02",
				new TagLengthValue("06", value, "n12"));
		GPO gpo = new GPO(this, this.Tag_Set);
		gpo.performGPO(); // GPO执行

		ReadRecord record = new ReadRecord(this, this.Tag_Set);
		record.performReadRecord(); // Read execute

		DDAuthentication SDA = new DDAuthentication(this, this.Tag_Set);
		SDA.performDDA(); // DDA
		return true;
	}

	/**
	 * 
	 * 方法：shutdown()
	 * 
	 * 描述：TODO(sd断开连接)
	 * 
	 * @see com.symetor.pboc.PBOC#shutdown()
	 * 
	 */
	@Override
	public boolean shutdown() {
		// Only logs and reports true; nothing is closed here, and disconnect is the call that
		// releases the channel.
		BTCLogManager.logI("sd shutdown");
		return true;
	}

	/**
	 * 
	 * 方法：registerListener(PBOC_Listener listener)
	 * 
	 * 描述：TODO(注册卡数据监听回调)
	 * 
	 * @see com.symetor.pboc.PBOC#registerListener(com.symetor.pboc.PBOC.PBOC_Listener)
	 * 
	 */
	@Override
	public void registerListener(PBOC_Listener listener) {
		this.mListener = listener;
	}

	/**
	 * 
	 * @throws Exception
	 *             <p>
	 *             方法：RunScript(String script) <br>
	 *             描述：TODO(发送脚本给卡片处理) <br>
	 *             </p>
	 * 
	 * @see com.symetor.pboc.PBOC#RunScript(java.lang.String)
	 * 
	 * 
	 */
	@Override
	public String RunScript(String script) throws Exception {
		String retStr = "";
		if (this.tsp == null) {
			BTCLogManager.logI("tsp == null,runscript");
		}
		// With no tsp, or with a null or empty script, nothing is sent and "" is returned.
		if ((this.tsp != null) && script != null && !script.equals("")) {
			script = script.toUpperCase(Locale.ENGLISH);
			retStr = this.tsp.sendApdu(byteUtilities.hexToByteArray(script));
			// For any script other than 00A60000 the reply is only logged. For that script, a
			// reply starting with 61 is followed by 00c00000 plus the two hex digits after 61; for
			// example, reply 6110 leads to 00c0000010.
			if (!script.equals("00A60000")) {
				BTCLogManager.logE("RunScript,apdu=" + script + ",retStr="
						+ retStr);
			} else {
				if ((retStr != null)
						&& ("61".equals(retStr.substring(0, 2)))) {
					String apdu = "00c00000" + retStr.substring(2, 4);
					retStr = this.tsp.sendApdu(byteUtilities
							.hexToByteArray(apdu));
					BTCLogManager.logE("RunScript,apdu=" + apdu + ",retStr="
							+ retStr);
				}
			}
			// A reply starting with "6c" makes the command resend with its last byte replaced:
			// script 80CA9F7900 with reply 6c09 is resent as 80CA9F7909. The test compares against
			// the reply text before the uppercase step below.
			if ((retStr != null)
					&& ("6c".equals(retStr.substring(0, 2)))) {
				String apdu = script.substring(0, script.length() - 2)
						+ retStr.substring(2, 4);
				retStr = this.tsp.sendApdu(byteUtilities.hexToByteArray(apdu));
				BTCLogManager.logE("RunScript,apdu=" + apdu + ",retStr="
						+ retStr);
			}
		}

		// A null reply is reported as "6A82", so callers always receive a string; any other reply
		// is uppercased.
		if (retStr == null) {
			BTCLogManager.logI("Run Script出现异常！");
			retStr = "6A82";
		} else {
			retStr = retStr.toUpperCase(Locale.ENGLISH);
		}
		return retStr;
	}

	@Override
	public String writeCardForEwalletRecharge(String script) {
		return null;
	}

	@Override
	public CardInfo getCardInfo() {
		// If any exception is thrown while the fields are filled, the whole result becomes null
		// rather than a partly filled CardInfo.
		CardInfo cardInfo = null;
		try {
			cardInfo = new CardInfo();
			
			// cardType depends on the AID field, which only establishChannel or checkAID set;
			// without either call it is mapped from "".
			cardInfo.cardType = PBOCBSP.getCardTypeFromAPID(AID);
			cardInfo.accNo = this.getAccountNo(); // 获取账号
			cardInfo.iCardType = this.getAccountType(); // 获取账户类型
			cardInfo.cardvilddate = this.getValidDate(); // 获取卡有效期
			cardInfo.personID = this.getPersonID(); // 获取人行信息
			cardInfo.twotrack = this.getTwoTrack(); // 获取二磁道等效数据
			cardInfo.fivefive = this.getFiveFive(); // 获取五域
			cardInfo.accSeqNo = this.getAccountSeqNo(); // 获取账户序列号
			cardInfo.curFlag = this.getCurFlag(); // 获取币种指数
			cardInfo.accSeqNo = "001"; // 账户序列号固定为001
			cardInfo.ewalletbalance = this.getEletCach(); // 获取电子现金余额
			cardInfo.rechargeLimit = this.getRechargeLimit(); // 获取电子现金单笔限额
			cardInfo.cvn2 = this.getCVN2(); // 获取cvn2
			cardInfo.branchId = this.getBranchId(); // 支行标识
			cardInfo.APID = "";
			cardInfo.twotwo =  this.getTwoTwo();
			cardInfo.DF31 = CommonHandle.getTagValue("DF31", this.Tag_Set);
			BTCLogManager.logI("82,AIP = " +  CommonHandle.getTagValue("82", this.Tag_Set));
			
		} catch (Exception e) {
			e.printStackTrace();
			cardInfo = null;
		}
		return cardInfo;
	}

	/**
	 * 
	 * <p>
	 * TODO(获取支行标识)
	 * </p>
	 * 
	 * @return
	 * 
	 */
	private String getBranchId() {
		return "";
	}

	/**
	 * <p>
	 * TODO(获取卡片账户类型)
	 * </p>
	 * 
	 * @return
	 * 
	 */
	@Override
	public int getAccountType() {
		return mCardType;
	}

	/**
	 * <p>
	 * TODO(获取卡片账号)
	 * </p>
	 * 
	 * @return
	 * 
	 */
	@Override
	public String getAccountNo() {
		BTCLogManager.logI("Start getCardNo");
		return super.getCardNo();
	}

	/**
	 * <p>
	 * TODO(获取电子现金余额)
	 * </p>
	 * 
	 * @return
	 *
	 */
	@Override
	public String getEletCach() {
		BTCLogManager.logI("Start to getEletCach");
		byte[] retApdu = null;
		try {

			// 80 ca 9f79 00
			String ret = getTagValueForCard("9F79");
			if(!TextUtils.isEmpty(ret)){
				retApdu = byteUtilities.hexToByteArray(ret+"9000");
			}else{
				if (tsp != null) {
					byte[] balanceApdu = { (byte) 0x80, (byte) 0xCA, (byte) 0x9F,
							(byte) 0x79, (byte) 0x00 };
					retApdu = byteUtilities.hexToByteArray(tsp
							.sendApdu(balanceApdu));
					if (null != retApdu) {
						String respAdpu = byteUtilities
								.byteArrayToHexString(retApdu);
						BTCLogManager.logI("getEletCach, respAdpu="+respAdpu);
						// A card reply that does not end in 9000 yields "" instead of a balance.
						if(!respAdpu.endsWith("9000")){
							BTCLogManager.logI("读取电子现金失败");
							return "";
						}
					}
				}
			}

			// 余额为BCD编码，从第4字节起至状态字前逐字节累加，单位为分
			int f_bal = 0;
			// For the tag value 000000012345 the array is 00 00 00 01 23 45 90 00. Indices 3 to 5
			// give 1, 23 and 45, so f_bal runs 1, 123, 12345. If no bytes were obtained (no cached
			// tag and no tsp), retApdu is null, the length access throws, and the method returns
			// "error".
			for (int i = 3; i < retApdu.length - 2; i++) {
				int ihig = ((int) (retApdu[i] >> 4)) & 0xf;
				ihig *= 10;
				ihig += retApdu[i] & 0xf;
				f_bal = f_bal * 100 + ihig;
			}
			// turn the cent unit to the RMB
			mEletCash = "" + (float) f_bal / 100.0;

			BTCLogManager.logI("getEletCach, mEletCash="+mEletCash);

			return mEletCash.toString();
		} catch (Exception e) {
			e.printStackTrace();
			BTCLogManager.logI("Failed to send APDU: " + e.getMessage());
		}
		return "error";
	}

	/**
	 * <p>
	 * TODO(获取卡片有效期)
	 * </p>
	 * 
	 * @return
	 * 
	 */
	@Override
	public String getValidDate() {
		return CommonHandle.getTagValue("5F24", Tag_Set);
	}

	/**
	 * <p>
	 * TODO(获取人行信息)
	 * </p>
	 * 
	 * @return
	 * 
	 */
	@Override
	public String getPersonID() {
		return getTagValueForCard("9F61");
	}

	/**
	 * <p>
	 * TODO(获取卡内五域)
	 * </p>
	 * 
	 * @return
	 * 
	 */
	@Override
	public String getFiveFive() {
		return super.getFiveFive();
	}

	/**
	 * <p>
	 * TODO(获取账户序列号)
	 * </p>
	 * 
	 * @return
	 * 
	 */
	@Override
	public String getAccountSeqNo() {
		return getTagValueForCard("5F34");
	}

	/**
	 * <p>
	 * TODO(获取币种指数)
	 * </p>
	 * 
	 * @return
	 * 
	 */
	@Override
	public String getCurFlag() {
		// Read from the terminal-side tags, not from the card data.
		return getTagValueForTerm("5F2A");
	}

	/**
	 * <p>
	 * TODO(获取二磁道等效数据)
	 * </p>
	 * 
	 * @return
	 * 
	 */
	@Override
	public String getTwoTrack() {
		String ret = "";
		ret = getTagValueForCard("57");
		// A null or empty value gives null rather than "".
		if (TextUtils.isEmpty(ret)){
			return null;
		}
			
		// 去掉末尾的填充F
		char end = ret.charAt(ret.length()-1);
		if('F' == end){
			ret = ret.substring(0, ret.length()-1);
		}
		return ret;
	}


	public String getRechargeLimit() {
		return getTagValueForCard("9F77");
	}

	public String getCVN2() {
		return getTagValueForCard("FC");
	}

	public String getAPID() {
		return getTagValueForCard("88");
	}

	@Override
	public Context getContext() {
		return this.context;
	}

	@Override
	public String readCardForEwalletBalance() {
		String getBalanceApdu = "805C000204";
		String ret;
		try {
			// RunScript never returns null, since null becomes "6A82", so the length call below
			// cannot fail on null.
			ret = RunScript(getBalanceApdu);
			// Drops the last four characters, the status word, keeping the balance data. Replies of
			// four characters or fewer are returned as they are.
			if (ret.length() > 4) {
				ret = ret.substring(0, ret.length() - 4);
			}

		} catch (Exception e) {
			e.printStackTrace();
			ret = "";
		}

		return ret;
	}

	/**
	 * 
	 * <p>
	 * TODO(获取脚本执行中的，最新的状态码)
	 * </p>
	 * 
	 * @param tag
	 * @return
	 * 
	 */
	public String getScriptRet(String tag) {
		return CommonHandle.getTagValue(tag, Tag_Set);
	}

	@Override
	public String getTwoTwo() {
		return "050";
	}

	public void ResetSDCard() throws Exception {
		// Runs initDevice again, which builds a new transport for the current device type; its
		// boolean result is discarded.
		tsp.initDevice();
	}

	public String GetSEID() throws Exception {
		// Both getters forward to the transport chosen in initDevice and fail if it has not run.
		return tsp.GetSEID();
	}
	
	public String GetATR() throws Exception {
		return tsp.GetATR();
	}

}
