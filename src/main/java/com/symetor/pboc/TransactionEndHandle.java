/*
 * Turns the first cryptogram's type, the online result and the TVR into a final approve or reject
 * code. A 9F27 of "00" or "40" is settled at once. Any other value leads to a second GENERATE AC,
 * whose P1 and 8A come from the online result, or from the default action codes when online
 * processing failed. That second response is parsed into the shared Tag_Set, and its 9F27 decides
 * the outcome, so this must run after TerminalBehaviourAnalysis.
 */
package com.symetor.pboc;

import Log.BTCLogManager;

import Utils.GlobalConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * @描述：交易终端处理
 */

public class TransactionEndHandle {
	private PBOC pboc = null;
    protected Map<String , TagLengthValue> Tag_Set = new HashMap<String, TagLengthValue>();

    public TransactionEndHandle(PBOC pboc,Map<String , TagLengthValue> Tag_Set ){
        this.pboc = pboc;
        this.Tag_Set = Tag_Set;
    }

    /**
     * @描述：执行交易结束处理
     * @param onLineStatus 联机状态
     * @return
     * @throws Exception
     */
    public Integer performTransactionEndHandle(int onLineStatus)throws Exception
    {
        String ACRes = "";
        Integer integer = 0;
        String TVR = CommonHandle.getTagValue("95", Tag_Set);
        String authorityCode = CommonHandle.getTagValue("91", Tag_Set);

        String IAC_DEFAULT = CommonHandle.getTagValue("9F0D", Tag_Set);// IAC_default
        String TAC_DEFAULT = CommonHandle.getTagValue("TAC_DEFAULT", Tag_Set);// TAC_default
        
        String AC = "";
        AC = CommonHandle.getTagValue("9F27", Tag_Set);
        BTCLogManager.logI("performTransactionEndHandle,bengin 9F27="+AC);

        if (AC.equals("00"))
        {
            // AAC
            integer = GlobalConstants.REJECT;
        }
        else if (AC.equals("40"))
        {
            // TC
            if (CommonHandle.getDesignateCharactor(TVR, 1, 3) == 1) {
                // 拒绝
                integer = GlobalConstants.REJECT;
            } else {
                // 批准
                integer = GlobalConstants.AUTHORIZE;
            }
        }
        else {
            String P1 ="";
            boolean secondAC = false;//判断是否进行第二次营生应用密文

            // An ARQC with that TVR test set is declined through a second AC with P1 "00" and 8A
            // Z1, before the online result is looked at.
            if(AC.equals("80") && CommonHandle.getDesignateCharactor(TVR, 1, 3) == 1 )
            {
            	//AAC 拒绝
            	P1 = "00";
            	Tag_Set.put("8A", new TagLengthValue("","Z1",""));
            	secondAC = true;
            }
            // 1、成功
            else if (onLineStatus == GlobalConstants.ONLINE_SUCCESS) {
                // 联机成功
                // 发卡行验证成功
                if (authorityCode.equals("")) {
                    // A missing 91 value is replaced by "3030", so online success with no issuer
                    // code is approved, and any code not ending in "3030" gets P1 "00".
                    authorityCode = "3030";
                }
                if (authorityCode.equals("")||!authorityCode.endsWith("3030")) {
                    // 拒绝.
                    P1="00";
                }
                    else {
                        // 批准
                        // 选择交易类型
                        P1 = "40";
                    }
                    secondAC = true;

            }
            else
            {
            // 2、失败
                if (CommonHandle.getCompareBetweenTVRAndIACOrTAC(TVR, TAC_DEFAULT) != 0
                        && CommonHandle.getCompareBetweenTVRAndIACOrTAC(TVR, IAC_DEFAULT) != 0)
                    {
                        P1 = "40";
                        Tag_Set.put("8A", new TagLengthValue("","Y3",""));
                        secondAC = true;
                    }
                    else{
                        // 拒绝
                        P1 = "00";
                        Tag_Set.put("8A", new TagLengthValue("","Z3",""));
                        secondAC = true;
                    }
            }
            Tag_Set.put("P1", new TagLengthValue("",P1,""));
            // 进行第二次营生应用密文
            if (secondAC) {
                // GlobalConstants.SECOND marks this as the second GENERATE AC. Every path of this
                // branch sets secondAC.
                ACRes = CommonHandle.generateAC(pboc, Tag_Set, GlobalConstants.SECOND);
            }
            if (ACRes.endsWith("9000")) {
                // On a 9000 response, the first cryptogram's 9F27 is removed before parsing, so
                // 9F27 afterwards holds only what this response supplies.
                Tag_Set.remove("9F27");
            }
            CommonHandle.parseGenerateAC(Tag_Set, ACRes);
            BTCLogManager.logI("第二次9F27= " + CommonHandle.getTagValue("9F27", Tag_Set));
            // A requested TC is approved only when the card returned 9F27 "40". With offline
            // authentication type "1", the TVR test must also be clear.
            if (P1.equals("40")) {
                if (!CommonHandle.getTagValue("9F27", Tag_Set).equals("40")) {
                	BTCLogManager.logI("拒绝1");
                    integer = GlobalConstants.REJECT;
                } else {
                    if (CommonHandle.getTagValue("off_lineauthen", Tag_Set).equals(Integer.toString(1))) {
                        if (CommonHandle.getDesignateCharactor(TVR, 1, 3) == 1) {
                            // 离线持卡人认证失败
                        	BTCLogManager.logI("拒绝2");
                            integer = GlobalConstants.REJECT;
                        } else {
                            // 批准
                            integer = GlobalConstants.AUTHORIZE;
                        }
                    } else {
                        // 批准
                        integer = GlobalConstants.AUTHORIZE;
                    }
                }
            } else if (P1.equals("00")) {
                // 拒绝
                integer = GlobalConstants.REJECT;
            }
        }
        return integer;
    }
}
