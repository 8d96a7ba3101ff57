/*
 * Runs PBOC card transactions over an IDevice channel, which is either a freshly built SDTSP or
 * the NFCTSP singleton bound to a Tag. An initiateCustomerTerminal call must come first to set
 * that channel, and most other methods do nothing, or return empty, false or null, while it is
 * null. Application selection, initialisation, the online flow and balance reads all share the
 * inherited Tag_Set map. Each step object (Select, GPO, ReadRecord, the handles) is built over
 * this and Tag_Set, so it reads the tags earlier steps stored and sends its commands back through
 * RunScript.
 */
package com.symetor.pboc;

import Log.BTCLogManager;

import Utils.DDAuthentication;
import Utils.GlobalConstants;
import Utils.ReadRecord;
import Utils.byteUtilities;

import android.content.Context;
import android.nfc.Tag;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.symetor.bean.CardInfo;
import com.symetor.bean.IDevice;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * 类功能描述 ：单片机PBOC实现类
 */
public class PBOC_SD_impl extends PBOC_Common_impl implements PBOC {
	/**
	 * Card channel; stays null until one of the initiateCustomerTerminal overloads assigns it.
	 */
	private IDevice sd;
	private String mSDCardPath = null;
	/**
	 * Last balance decoded by getEletCach, kept as a decimal string.
	 */
	private String mEletCash = null;
	private PBOC_Listener mListener = null;
	/**
	 * Result of the last issuer script run by onLineTransactionTerminateProcedure.
	 */
	String scriptInfor = "";
	/**
	 * AID last passed to establishChannel or checkAID; getCardInfo derives the card type from it.
	 */
	String AID = "";
	private Handler handler;
	public Context context;

	public PBOC_SD_impl(Context context) {
		super();
		BTCLogManager.logI("PBOC_SD_impl被new");
		this.context = context;
	}

	public void setHandler(Handler handler) {
		// A null argument leaves any earlier handler in place.
		if (handler != null) {
			this.handler = handler;
		}
	}

	private void infoErrorMsg() {
		if (handler != null) {
			handler.sendEmptyMessage(39321);
		}
	}

	@Override
	/**
	 * 初始化基本信息
	 */
	public boolean initiateCustomerTerminal(PbocImpl pboc) {
		// Any exception from building or opening the SDTSP device is swallowed, so the method
		// returns false and sd may still be set.
		boolean initDevice = false;
		try {
			BTCLogManager.logI("initiateCustomerTerminal");
			sd = new SDTSP();
			initDevice = sd.initDevice();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return initDevice;
	}

	/**
	 * NFC 操作
	 * 
	 * @throws IOException
	 */
	public boolean initiateCustomerTerminal(PbocImpl pboc, Tag tag)
			throws IOException {
		// The Tag is bound on the shared NFC singleton, so every instance using NFC talks through
		// the same object; true is returned without opening anything.
		sd = NFCTSP.getInstance().setTag(tag);
		return true;
	}

	public boolean connect() throws Exception {
		if (sd != null) {
			return sd.initDevice();
		} else {
			return false;
		}
	}

	public void disconnect() throws Exception {
		if (sd != null) {
			sd.disconnect();
		}
	}

	/**
	 * 通道建立
	 */
	public boolean establishChannel(String aid) {
		boolean result = false;
		if (sd != null) {
			try {
				AID = aid;
				// Select stores the card's answer into Tag_Set; a null result means the card has
				// no application with this AID.
				Select select = new Select(this, Tag_Set);
				ArrayList<Map<String, TagLengthValue>> map = select
						.performSelect(aid);
				if (map == null) {
					// 卡片上没有对应的AID
					result = false;
				} else {
					result = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public String checkAID(String aid) {
		// This local hides the field of the same name; the field is set from the argument and the
		// local carries the return value.
		String AID = "";
		if (sd != null) {
			try {
				this.AID = aid;
				Select select = new Select(this, Tag_Set);
				ArrayList<Map<String, TagLengthValue>> map = select
						.performSelect(aid);
				if (map == null) {
					// 卡片上没有对应的AID
					AID = "";
				} else {
					// Returns tag 84 from the select response rather than the requested aid; an
					// exception here is caught and yields "".
					AID = Tag_Set.get("84").getValue();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return AID;
	}

	public String getDefaultApp() {
		String AID = "";
		try {
			Select select = new Select(this, Tag_Set);
			String selectPSE = select.selectByDF("2PAY.SYS.DDF01");
			// The AID is read only when the DF select reports "0000"; any other result, or an
			// exception, gives "".
			if (selectPSE.equals("0000")) {
				AID = Tag_Set.get("4F").getValue();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return AID;
	}

	/**
	 * Same as getDefaultApp, except exceptions reach the caller instead of turning into "".
	 */
	public String getDefaultApp2() throws Exception {
		String AID = "";
		Select select = new Select(this, Tag_Set);
		String selectPSE = select.selectByDF("2PAY.SYS.DDF01");
		if (selectPSE.equals("0000")) {
			AID = Tag_Set.get("4F").getValue();
		}
		return AID;
	}

	public List<String> getSDSupportAIDList() throws Exception {
		List<String> aidList = null;
		if (sd != null) {
			Select select = new Select(this, Tag_Set);
			select.selectByDF("1PAY.SYS.DDF01");
			// The AID list is whatever Select collected while selecting the DF; null when no
			// channel is set.
			aidList = select.getAidList();
		}

		return aidList;
	}

	/**
	 * 联机交易发起处理
	 * 
	 * @param authAmount
	 * @param transType
	 */
	@Override
	public int onLineTransactionLanchProcedure(String authAmount,
			String transType) {
		int Result = -1;
		// 写TVR,TSI等只读TAG清零
		WriteTag();
		// The transaction tags are reset before the amount, date, type and time are written, so
		// values from an earlier transaction are not carried over.
		resetTransactionMarkValue();
		// 准备设置值
		Tag_Set.get("9F02").setValue(
				CommonHandle.formatAuthorityAmount(authAmount));
		Tag_Set.get("9A").setValue(CommonHandle.getCurrentDate());
		Tag_Set.get("9C").setValue(transType);
		BTCLogManager.logI("9C=" + CommonHandle.getTagValue("9C", Tag_Set));
		Tag_Set.get("9F21").setValue(CommonHandle.getCurrentTime());

		// 处理限制
		BTCLogManager.logI("PBOC_SD_impl,bengin 处理限制！");
		// Each step below has its own try/catch, so a failing step is only logged and the next
		// step still runs on whatever tags are present.
		HandleRestriction handle = new HandleRestriction(this, Tag_Set);
		try {
			handle.performHandleRestriction();
		} catch (Exception e) {
			BTCLogManager.logI("PBOC_SD_impl,bengin 处理限制异常！");
			e.printStackTrace();
		}

		// 终端风险管理
		BTCLogManager.logI("PBOC_SD_impl,bengin 终端风险管理！");
		TerminalRiskManage riskManage = new TerminalRiskManage(this, Tag_Set);
		try {
			riskManage.performTerminalRiskCheck();
		} catch (Exception ex) {
			BTCLogManager.logI("PBOC_SD_impl,终端风险管理   catch exception");
		}
		// 终端行为分析
		BTCLogManager.logI("PBOC_SD_impl,bengin 终端行为分析处理！");
		TerminalBehaviourAnalysis analysis = new TerminalBehaviourAnalysis(
				this, Tag_Set);
		try {
			String result = analysis.performTerminalBehaviourAnalysis();
			BTCLogManager.logI("PBOC_SD_impl,bengin 终端行为分析处理结果=【"
					+ ErrorCodeProjection.getecp().getErrorMessage(result) + "】");
		} catch (Exception ex) {
			BTCLogManager.logI("PBOC_SD_impl,终端行为分析处理  catch exception");
		}
		// 联机交易处理
		OnLineTransactionHandle transactionHandle = new OnLineTransactionHandle(
				this, Tag_Set);
		try {
			// Result is -1 unless this last step returns a value.
			Result = transactionHandle.performOnLineTransactionHanle();
		} catch (Exception e) {
			BTCLogManager.logI("PBOC_SD_impl,联机交易处理 catch exception");
		}
		return Result;
	}

	/**
	 * 联机交易处理完成
	 * 
	 * @param onLineStatus
	 * @param onLineResponseData
	 * @throws Exception
	 */
	@Override
	public int onLineTransactionTerminateProcedure(int onLineStatus,
			String onLineResponseData) throws Exception {
		Integer Result = -1;
		BTCLogManager.logI("82，AIP= " + CommonHandle.getTagValue("82", Tag_Set));
		// When the card gave no tag 82, a default value is stored so the later handles have one to
		// read.
		if (CommonHandle.getTagValue("82", Tag_Set).equals("")) {

			Tag_Set.put("82", new TagLengthValue("02", "7C00", "n2"));
		}
		BankScriptHandle scriptHandle = new BankScriptHandle(this, Tag_Set);
		OnLineResponseHandle resHandle = new OnLineResponseHandle(this, Tag_Set);
		TransactionEndHandle transactionEnd = new TransactionEndHandle(this,
				Tag_Set);
		IssueCardBankVerify bankVerify = new IssueCardBankVerify(this, Tag_Set);
		// A status that is neither ONLINE_FAILED nor ONLINE_SUCCESS skips all handling and returns
		// -1.
		if (onLineStatus == GlobalConstants.ONLINE_FAILED) {
			// These tags are cleared before the end handling when the online step failed.
			Tag_Set.remove("9F26");
			Tag_Set.remove("9F10");
			Tag_Set.remove("9F36");
			Tag_Set.remove("P1");
			Result = transactionEnd.performTransactionEndHandle(onLineStatus);
		} else if (onLineStatus == GlobalConstants.ONLINE_SUCCESS) {
			int res = resHandle.performOnlineResponseHandle(onLineStatus,
					onLineResponseData);
			// The tag 72 script is read right after the response is processed, before the end
			// handling can change Tag_Set.
			String script2 = CommonHandle.getTagValue("72", Tag_Set);
			if (res == GlobalConstants.ISSUEDBANKVERIFY) {
				bankVerify.performIssueCardBankVerify();
			}
			try {
				Result = transactionEnd
						.performTransactionEndHandle(onLineStatus);
			} catch (Exception ex) {
				Result = -1;
			}
			// 发卡行脚本处理
			if (!script2.equals("")) {
				try {
					scriptHandle.currentScriptType = "72";
					scriptInfor = scriptHandle.performBankScriptHandle(script2);
				} catch (Exception e) {
					Result = -2;
				}
			}

		}
		return Result;
	}

	/**
	 * 客户机初始化处理
	 * 
	 * @throws Exception
	 */
	public CardInfo customerTerminalInitProcedure2() throws Exception {
		// The steps must run in this order (GPO, then GET DATA, then read records), since each
		// reads tags the step before it stored.
		WriteTag();

		// GPO返回
		GPO gpo = new GPO(this, Tag_Set);
		gpo.performGPO();
		// 读取Get data
		GetData getData = new GetData(this, Tag_Set);
		getData.performGetData();
		// Read record
		ReadRecord record = new ReadRecord(this, Tag_Set);
		record.performReadRecord_QPboc();
		// 组装返回值
		CardInfo cardInfo = getCardInfo();
		return cardInfo;
	}

	public CardInfo performQPboc() throws Exception {

		// Unlike ReadCardBasicInfo, this path prepares the tags with WriteTagQPboc before GPO.
		WriteTagQPboc();

		GPO gpo = new GPO(this, Tag_Set);
		gpo.performGPO();

		// 组装返回值
		CardInfo cardInfo = getCardInfo();
		return cardInfo;
	}

	public CardInfo performQPbocAndReadLog() throws Exception {

		WriteTagQPboc();

		GPO gpo = new GPO(this, Tag_Set);
		gpo.performGPO();

		GetData getData = new GetData(this, Tag_Set);
		getData.performGet9F4F();

		// Read record
		ReadRecord readRecord = new ReadRecord(this, Tag_Set);
		readRecord.perforReadLog();

		// 组装返回值
		CardInfo cardInfo = getCardInfo();
		return cardInfo;
	}

	public CardInfo ReadCardBasicInfo() throws Exception {
		WriteTag();
		// GPO返回
		GPO gpo = new GPO(this, Tag_Set);
		gpo.performGPO();
		// 组装返回值
		CardInfo cardInfo = getCardInfo();
		return cardInfo;
	}

	/**
	 * 客户机初始化处理
	 * 
	 * @throws Exception
	 */
	@Override
	public boolean customerTerminalInitProcedure() throws Exception {
		WriteTag();
		// GPO返回
		GPO gpo = new GPO(this, Tag_Set);
		gpo.performGPO();
		// Read record
		ReadRecord record = new ReadRecord(this, Tag_Set);
		// The full record read runs before DDA, which needs the record data in Tag_Set.
		record.performReadRecord();
		// 动态身份认证
		DDAuthentication SDA = new DDAuthentication(this, Tag_Set);
		SDA.performDDA();
		return true;
	}

	/**
	 * 预读指令的验证
	 * 
	 * @param value
	 * @throws Exception
	 */
	public boolean customerTerminalInitProcedure(String value) throws Exception {
		WriteTag();
		// 预读指令的处理
		Tag_Set.put("9F02", new TagLengthValue("06", value, "n12"));
		// GPO返回
		GPO gpo = new GPO(this, Tag_Set);
		gpo.performGPO();
		// Read record
		ReadRecord record = new ReadRecord(this, Tag_Set);
		record.performReadRecord();
		// 动态身份认证
		DDAuthentication SDA = new DDAuthentication(this, Tag_Set);
		SDA.performDDA();
		return true;
	}

	@Override
	public boolean shutdown() {
		BTCLogManager.logI("sd shutdown");
		return true;
	}

	@Override
	public void registerListener(PBOC_Listener listener) {
		this.mListener = listener;
	}

	@Override
	public String RunScript(String script) throws Exception {
		/** 发送APDU到SD卡并获取返回值 **/
		String retStr = "";
		if (sd == null) {
			BTCLogManager.logI("sd == null,runscript");
		}
		// A null or empty script, or a null channel, sends nothing; retStr stays "" and comes back
		// as "".
		if (sd != null && script != null && !script.equals("")) {
			String s = script.toUpperCase(Locale.ENGLISH);
			retStr = sd.sendApdu(byteUtilities.hexToByteArray(s));

			// The 61xx follow-up is done only for "00A60000". For that command, a reply of "61"
			// plus a length (e.g. "6110") triggers "00c0000010" to fetch the pending bytes; every
			// other command is just logged.
			if (!s.equals("00A60000")) {
				BTCLogManager.logE("RunScript,apdu=" + s + ",retStr=" + retStr);
			} else if (retStr != null && "61".equals(retStr.substring(0, 2))) {
				String apdu = "00c00000" + retStr.substring(2, 4);
				retStr = sd.sendApdu(byteUtilities.hexToByteArray(apdu));
				BTCLogManager.logE("RunScript,apdu=" + apdu + ",retStr="
						+ retStr);
			}
			// A reply of "6c" plus a length resends the same command with its last two hex digits
			// set to that length. For example, "805C000204" with reply "6c08" is resent as
			// "805C000208".
			if (retStr != null && "6c".equals(retStr.substring(0, 2))) {
				String apdu = s.substring(0, s.length() - 2)
						+ retStr.substring(2, 4);
				retStr = sd.sendApdu(byteUtilities.hexToByteArray(apdu));
				BTCLogManager.logE("RunScript,apdu=" + apdu + ",retStr="
						+ retStr);
			}
		}
		// A null reply is reported to callers as "6A82"; any other reply is uppercased.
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
		CardInfo info = null;
		try {
			info = new CardInfo();
			// The card type comes from the AID field, which is set by establishChannel or
			// checkAID; it stays "" if neither ran.
			int cardType = PbocImpl.getCardTypeFromAPID(AID);
			info.cardType = cardType;

			info.accNo = getAccountNo();
			info.iCardType = getAccountType();

			info.cardvilddate = getValidDate();
			info.personID = getPersonID();
			info.twotrack = getTwoTrack();
			info.fivefive = getFiveFive();
			info.accSeqNo = getAccountSeqNo();
			info.curFlag = getCurFlag();
			// Whatever getAccountSeqNo returned, this line overwrites accSeqNo with "001".
			info.accSeqNo = "001";
			info.ewalletbalance = getEletCach();
			info.rechargeLimit = getRechargeLimit();
			info.cvn2 = getCVN2();
			info.branchId = getBranchId();
			info.APID = "";

			info.twotwo = getTwoTwo();
			/** 防拨号检测 **/
			info.DF31 = CommonHandle.getTagValue("DF31", Tag_Set);
			BTCLogManager.logI("82,AIP = " + CommonHandle.getTagValue("82", Tag_Set));
		} catch (Exception ex) {
			// Any exception while filling the fields makes the whole result null, not a partly
			// filled CardInfo.
			ex.printStackTrace();
			info = null;
		}

		return info;
	}

	private String getBranchId() {
		return "";

	}

	@Override
	public int getAccountType() {
		return mCardType;

	}

	@Override
	public String getAccountNo() {
		BTCLogManager.logI("Start getCardNo");
		return super.getCardNo();
	}

	@Override
	public String getEletCach() {
		BTCLogManager.logI("Start to getEletCach");
		// The fifth byte is left at 0.
		byte[] apdu = new byte[5];
		apdu[0] = ((byte) 0x80);
		apdu[1] = ((byte) 0xCA);
		apdu[2] = ((byte) 0x9F);
		apdu[3] = ((byte) 0x79);
		try {
			if (sd != null) {
				String respAdpu = sd.sendApdu(apdu);
				byte[] resp = byteUtilities.hexToByteArray(respAdpu);
				if (resp != null) {
					respAdpu = byteUtilities.byteArrayToHexString(resp);

					BTCLogManager.logI("getEletCach, respAdpu=" + respAdpu);
					// Any status other than 9000 is only logged, and the method falls through to
					// return "".
					if (!respAdpu.endsWith("9000")) {
						BTCLogManager.logI("读取电子现金失败");
					} else {
						// 余额按BCD码解析，单位为分
						int f_bal = 0;
						// The first three response bytes and the two status bytes are skipped.
						// Each byte in between is two BCD digits added to a running total. For
						// example, data bytes 00 00 00 01 23 45 give f_bal 12345, which becomes
						// "123.45".
						for (int i = 3; i < (resp.length - 2); i++) {
							int digit = (resp[i] >> 4) & 0x0F;
							digit *= 10;
							digit += (resp[i] & 0x0F);
							f_bal = (f_bal * 100) + digit;
						}
						mEletCash = String.valueOf((float) f_bal / 100.00);
						BTCLogManager.logI("getEletCach, mEletCash=" + mEletCash);
						return mEletCash;
					}
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			BTCLogManager.logI("Failed to send APDU: " + ex.getMessage());
		}

		return "";
	}

	@Override
	public String getValidDate() {
		return CommonHandle.getTagValue("5F24", Tag_Set);
	}

	@Override
	public String getPersonID() {
		return getTagValueForCard("9F61");

	}

	@Override
	public String getFiveFive() {
		return super.getFiveFive();
	}

	@Override
	public String getAccountSeqNo() {
		return getTagValueForCard("5F34");
	}

	@Override
	public String getCurFlag() {
		return getTagValueForTerm("5F2A");
	}

	@Override
	public String getTwoTrack() {
		String ret = getTagValueForCard("57");
		// An empty or missing value becomes null, not "".
		if (TextUtils.isEmpty(ret)) {
			ret = null;
		} else {
			// A trailing 'F' is removed: "...D2512F" becomes "...D2512".
			char end = ret.charAt(ret.length() - 1);
			if ('F' == end) {
				ret = ret.substring(0, ret.length() - 1);
			}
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
		return context;
	}

	private String[] getSDDirectories() {
		BufferedReader bufReader = null;
		String defaultsdpath = Environment.getExternalStorageDirectory()
				.getAbsolutePath();
		try {
			// Each /proc/mounts line lists the device first and the mount point second; only the
			// mount point is kept.
			bufReader = new BufferedReader(new FileReader("/proc/mounts"));
			ArrayList<String> list = new ArrayList<String>();
			String strLine;
			while ((strLine = bufReader.readLine()) != null) {
				// Only lines mentioning vfat or /mnt are looked at.
				if (strLine.contains("vfat") || strLine.contains("/mnt")) {
					StringTokenizer tokens = new StringTokenizer(strLine, " ");
					tokens.nextToken();
					String tmp = tokens.nextToken();
					// The default external storage path is always kept. Other mount points are
					// kept only when they are on a vold block device and match none of the
					// excluded paths.
					if (!tmp.equals(defaultsdpath)) {
						if (strLine.contains("/dev/block/vold")
								&& !strLine.contains("/mnt/secure")
								&& !strLine.contains("/mnt/asec")
								&& !strLine.contains("/mnt/obb")
								&& !strLine.contains("/dev/mapper")
								&& !strLine.contains("tmpfs")) {
							list.add(tmp);
						}
					} else {
						list.add(tmp);
					}
				}

			}
			String[] sdDirectories = new String[list.size()];
			for (int i = 0; i < list.size(); i++) {
				sdDirectories[i] = list.get(i);
			}
			// When no mount point qualifies, the default external storage path is returned as the
			// only entry.
			if (sdDirectories.length == 0) {
				sdDirectories = new String[1];
				sdDirectories[0] = defaultsdpath;
			}
			return sdDirectories;

		} catch (FileNotFoundException e) {
			e.printStackTrace();

			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (bufReader != null) {
				try {
					bufReader.close();
				} catch (IOException e) {

				}
			}
		}
	}

	@Override
	public String readCardForEwalletBalance() {
		String retStr = "";
		String getBalanceApdu = "805C000204";
		try {
			retStr = RunScript(getBalanceApdu);
			// Drops the last four hex characters, the status word, keeping the balance data.
			if (retStr.length() > 4) {
				retStr = retStr.substring(0, retStr.length() - 4);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retStr;
	}

	public String getScriptRet(String tag) {
		return CommonHandle.getTagValue(tag, Tag_Set);
	}

	@Override
	public String getTwoTwo() {
		return "050";
	}

	public void ResetSDCard() throws Exception {
		// Re-opens the current channel; unlike connect, it throws if no channel was ever set.
		sd.initDevice();
	}

	public String GetSEID() throws Exception {
		return sd.GetSEID();
	}

}
