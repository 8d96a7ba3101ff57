/*
 * Wraps a PBOC secure-element handler (sd_impl) as the card-facing API. Channel, quick-payment and
 * read methods first open a channel for an AID through sd_impl, then store the CardInfo it
 * produces in the public cardInfo field for callers to read. Online transactions run in two calls,
 * onLineTransactionBefore and onLineResponseAfter, and each refreshes cardInfo from sd_impl
 * afterwards. Script, data and status methods forward hex command strings or requests to sd_impl,
 * while the masking, card-type and SIM-status helpers work on their inputs alone. The SEID is
 * cached in the shared static GlobalInfo.SEID, so all instances see the same value.
 */
package com.symetor.pboc;

import Log.BTCLogManager;

import Utils.GlobalConstants;
import Utils.GlobalInfo;

import android.content.Context;
import android.os.Handler;

import com.symetor.bean.CardInfo;

import java.util.List;

/**
 * 金融IC卡基本功能单元
 *
 */
public class PbocImpl {

    /**
     * Replaced rather than updated by each channel and transaction method, so a reference held
     * from an earlier call keeps the old data.
     */
    public CardInfo cardInfo; // 保存cpu卡信息对象

    protected Context mContext;
    Object mLock = new Object();
    /**
     * Starts null. setHandler, the two getDefaultApp methods and Disconnect check for null, but
     * the other delegating methods call it directly, so it has to be set before them.
     */
    protected PBOC_SD_impl sd_impl = null;

    public PbocImpl() {
        BTCLogManager.logI("PbocImpl被new了");
        cardInfo = new CardInfo();
    }

    /**
     * 设置句柄
     */
    public void setHandler(Handler handler) {
        //设置具体的句柄
        if (sd_impl != null) {
            sd_impl.setHandler(handler);
        }
    }

    /**
     * 根据AID建立与SE的交互通道
     *
     */
    public boolean establishChannelForAID(String aid, int VERIFY_MODE) throws Exception {
        boolean ret = false;
        // Cleared before opening so that a failed channel leaves an empty CardInfo instead of the
        // previous card's data.
        cardInfo = new CardInfo();
        if (sd_impl.establishChannel(aid)) {
            if (VERIFY_MODE == GlobalConstants.VERIFY) {
                sd_impl.customerTerminalInitProcedure();
                // True only when the channel opened and VERIFY_MODE equals VERIFY; with any other
                // mode the channel is still opened but the method returns false.
                ret = true;
            }
        }
        return ret;
    }

    /**
     * 根据AID建立与SE的交互通道
     *
     */
    public boolean establishChannelForAID(String aid, int VERIFY_MODE, String value)
            throws Exception {
        boolean ret = false;
        cardInfo = new CardInfo();
        if (sd_impl.establishChannel(aid)) {
            if (VERIFY_MODE == GlobalConstants.VERIFY) {
                // Same flow as the two-argument overload, with value passed on to the terminal
                // init step.
                sd_impl.customerTerminalInitProcedure(value);
                ret = true;
            }
        }
        return ret;

    }

    /**
     * 读取用户信息
     *
     */
    public boolean readCardBasicInfo(String aid) throws Exception {
        cardInfo = new CardInfo();
        if (sd_impl.establishChannel(aid)) {
            cardInfo = sd_impl.ReadCardBasicInfo();
        }
        // Returns true whether or not the channel opened; on failure cardInfo stays the empty
        // object set above.
        return true;
    }

    // -------以下增加快速支付接口
    public boolean establishChannel_QPboc(String aid, int VERIFY_MODE) throws Exception {
        boolean ret = false;
        cardInfo = new CardInfo();
        if (sd_impl.establishChannel(aid)) {
            if (VERIFY_MODE == GlobalConstants.VERIFY) {
                // Unlike establishChannelForAID, the CardInfo returned by the init step replaces
                // cardInfo.
                cardInfo = sd_impl.customerTerminalInitProcedure2();
                ret = true;
            }
        }
        return ret;
    }

    /**
     * 进行快速支付，包括检查卡可用性终端风险管理
     *
     */
    public boolean performQPbocWithNoReadRecord(String aid) throws Exception {
        boolean ret = false;
        cardInfo = new CardInfo();
        if (sd_impl.establishChannel(aid)) {
            // The result only reports that the channel opened; the transaction outcome is carried
            // in cardInfo.
            cardInfo = sd_impl.performQPboc();
            ret = true;
        }
        return ret;
    }

    /**
     * 进行快速支付，包括检查卡可用性终端风险管理
     *
     */
    public boolean performQPbocAndReadLog(String aid) throws Exception {
        boolean ret = false;
        cardInfo = new CardInfo();
        if (sd_impl.establishChannel(aid)) {
            cardInfo = sd_impl.performQPbocAndReadLog();
            ret = true;
        }
        return ret;
    }

    /**
     * 检查卡是否支持该AID
     *
     * @param aid
     * @return
     */
    public String checkCardForAID(String aid) {
        // Returns sd_impl's answer unchanged; SetDefaultCard calls this to select an application
        // and ignores the result.
        return sd_impl.checkAID(aid);
    }

    /**
     * 获取卡应用的AID
     *
     */
    public String getDefaultApp() {
        String aid = "";
        // Any exception from sd_impl is printed and turned into an empty AID, while a null AID
        // from sd_impl is logged and returned as null.
        try {
            if (sd_impl == null) {
                BTCLogManager.logI("sd_impl为空");
            } else {
                aid = sd_impl.getDefaultApp();
                if (sd_impl == null) {
                    BTCLogManager.logI("sd_impl为null");
                }
                if (aid == null) {
                    BTCLogManager.logI("默认aid为null");
                } else {
                    BTCLogManager.logI("默认AID为： " + aid);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            aid = "";
        }
        return aid;
    }

    /**
     * 获取卡应用的AID
     *
     */
    public String getDefaultApp2() throws Exception {
        String result = "";
        if (sd_impl == null) {
            BTCLogManager.logI("sd_impl为空");
        } else {
            result = sd_impl.getDefaultApp2();
        }
        return result;

    }

    /**
     * 设置默认应用
     *
     */
    public void SetDefaultCard(String AID) throws Exception {

        String tagStr;
        // 先选择该应用，再设置默认应用
        checkCardForAID("A00000015143525300");

        // Byte count of the hex AID as two hex digits: a 16-character AID is 8 bytes and gives
        // "08". toHexString yields lowercase letters.
        tagStr = Integer.toHexString(AID.length() / 2);
        if (tagStr.length() != 2) {
            tagStr = "0" + tagStr;
        }
        // The length field covers the AID bytes plus the tag and length bytes, so 8 + 2 = 10 gives
        // "0a".
        String lenstr = Integer.toHexString(AID.length() / 2 + 2);
        if (lenstr.length() != 2) {
            lenstr = "0" + lenstr;
        }

        BTCLogManager.logI("长度" + lenstr);
        // For an 8-byte AID the command is 80F00101, 0a, 4F, 08, then the AID, all joined without
        // spaces; the response from RunScript is discarded.
        String command = "80F00101" + lenstr + "4F" + tagStr + AID;
        sd_impl.RunScript(command);
    }

    public List<String> readCardAIDList() throws Exception {
        return sd_impl.getSDSupportAIDList();
    }

    /**
     * 获取电子现金余额
     *
     */
    public String getCardAppBalance() {
        String retStr = "";
        try {
            retStr = sd_impl.getEletCach();
            BTCLogManager.logI("PbocFactory  , get card balance  the value=[" + retStr + "]  ");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return retStr;

    }

    /**
     * 获取SIM卡的状态
     *
     */
    public String getSIMStatusInfo(Integer status) {

        String str = "";

        // Unboxes status, so a null argument throws NullPointerException; values outside 0 to 5
        // fall to default and return an empty string.
        switch (status) {
            case 0:
                str = "SIM卡状态未知";
                break;
            case 1:
                str = "当前终端不存在SIM卡";
                break;
            case 2:
                str = "SIM卡PIN码锁定";
                break;
            case 3:
                str = "SIM卡网络锁定";
                break;
            case 4:
                str = "SIM卡网络锁定";
                break;
            case 5:
                str = "SIM卡状态正常";
                break;
            default:
                break;
        }
        return str;
    }

    /**
     * 联机交易
     *
     * @param amount 核对后的金额
     */
    public int onLineTransactionBefore(String amount, String transactionType) {
        // Stays -1 when sd_impl throws; the exception is printed, not rethrown, and cardInfo is
        // then not refreshed.
        int retFlag = -1;
        try {
            BTCLogManager.logI("9F02=" + amount);
            retFlag = sd_impl.onLineTransactionLanchProcedure(amount, transactionType);
            BTCLogManager.logI("PbocFactory ,联机交易预处理  the status=[" + retFlag + "]");

            // Picks up the card data updated by the launch step.
            cardInfo = sd_impl.getCardInfo();

        } catch (Exception e) {

            e.printStackTrace();
        }
        return retFlag;
    }

    /**
     * 联机后续处理
     *
     * @param onLineStatus 后台发送过来是否通过的状态
     * @param IcCardData   脚本数据
     */
    public Integer onLineResponseAfter(int onLineStatus, String IcCardData) throws Exception {
        Integer retFlag = -1;
        // Unlike onLineTransactionBefore, exceptions from sd_impl propagate to the caller and
        // cardInfo is left unchanged.
        retFlag = sd_impl.onLineTransactionTerminateProcedure(onLineStatus, IcCardData);

        BTCLogManager.logI("PbocFactory    ,联机交易响应处理  the status=[" + retFlag + "]");

        cardInfo = sd_impl.getCardInfo();

        return retFlag;
    }

    /**
     * 格式化卡号，卡号格式为： 前四位-星号-后四位
     *
     */
    public String formatAcctNoForMask(String acctNo) {

        String retStr = "";
        // Needs at least four characters, because a shorter non-empty number makes substring throw
        // StringIndexOutOfBoundsException; null or empty input gives "".
        if (acctNo != null && acctNo.length() > 0) {
            retStr = retStr + acctNo.substring(0, 4);
            int length = acctNo.length();
            // Adds one asterisk for each index from 4 to length-4, so a 16-character number gets
            // nine asterisks between its first and last four characters.
            for (int i = 4; i < (length - 3); ++i) {
                retStr = retStr + "*";
            }
            retStr = retStr + acctNo.subSequence((length - 4), length);
        }
        return retStr;
    }

    /**
     * 获取卡的类型
     *
     * @param apid
     * @return Integer 卡类型
     */
    public static Integer getCardTypeFromAPID(String apid) {
        Integer retStr = -1;
        // Only the first 16 characters of apid are examined; null, empty or shorter input returns
        // -1.
        if (apid != null && !apid.equals("") && apid.length() >= 16) {
            String str = apid.substring(0, 16);
            // The last six of those 16 characters pick the type: 010101 is debit, 010102 is credit
            // and 010106 is e-cash, and any other ending keeps -1.
            if (str.endsWith("010101")) {
                retStr = GlobalConstants.DEBIT;
            } else if (str.endsWith("010102")) {
                retStr = GlobalConstants.CREDIT;
            } else if (str.endsWith("010106")) {
                retStr = GlobalConstants.ECASH;
            }
        }
        return retStr;
    }

    /* 获取CPU相关信息的接口 (采用5F5F域获取)*/
    public String getICCARDInfor() {
        return sd_impl.getFiveFive();
    }

    /**
     * 结束SE的使用
     */
    public void shutDownSEService() {
        sd_impl.shutdown();
    }

    /**
     * 调用RunSE指令后，相关执行结果需要调用该接口获取
     *
     * @param tag DFxx指令
     */
    public String getScriptret(String tag) {

        return sd_impl.getScriptRet(tag);
    }

    /**
     * 执行脚本指令
     *
     * @param script 执行具体交易
     * @return 执行结果
     * @throws Exception
     */

    public String RunScript(String script) throws Exception {
        if (sd_impl == null) {
            BTCLogManager.logI("sd_impl==null, runscript");
        }
        return sd_impl.RunScript(script);
    }

    public String GetECash() {
        return sd_impl.getEletCach();
    }

    /**
     * 获取SEID
     *
     * @throws Exception
     */

    public String GetSEID() throws Exception {
        // Once a SEID longer than one character is stored, every later call on any instance reuses
        // it without asking sd_impl.
        if (GlobalInfo.SEID.length() <= 1) {
            GlobalInfo.SEID = sd_impl.GetSEID();
        }
        return GlobalInfo.SEID;
    }

    public void ResetSDCard() {
        try {
            // Re-runs connect as a reset; its result is ignored and exceptions are only logged.
            sd_impl.connect();
        } catch (Exception e) {
            BTCLogManager.logI(e.toString());
        }
    }

    /**
     * 连接SE
     *
     * @throws Exception
     */

    public boolean Connect() throws Exception {
        return sd_impl.connect();
    }

    /**
     * 释放SE
     *
     * @throws Exception
     */
    public void Disconnect() throws Exception {
        if (sd_impl != null)
            sd_impl.disconnect();
    }

    /**
     * 获取DF指令
     *
     * @param tag DFxx指令
     */

    public String GetData(String tag) throws Exception {
        // Wraps the tag into a fixed command, so tag DF05 gives 80CADF0500, sent through
        // RunScript.
        String cmd = "80CA" + tag + "00";
        return sd_impl.RunScript(cmd);
    }

    /**
     * 获取SE的有效期
     *
     * @return SE模块的有效期
     */
    public String GetValidate() {
        return sd_impl.getValidDate();
    }

}
