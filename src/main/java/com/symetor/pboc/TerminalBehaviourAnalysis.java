/*
 * Decides which cryptogram to request in the first GENERATE AC and then issues it. Denial action
 * codes are checked first; if none hits, the TTQ test picks the online or the default action
 * codes. The decision is written to the shared Tag_Set map as P1 and 8A, and the card's response
 * is parsed back into that map for TransactionEndHandle to read.
 */
package com.symetor.pboc;

import Log.BTCLogManager;

import Utils.GlobalConstants;

import java.util.HashMap;
import java.util.Map;

/**
 * @描述：终端行为分析
 */
public class TerminalBehaviourAnalysis {
    private PBOC pboc = null;
    protected Map<String , TagLengthValue> Tag_Set = new HashMap<String, TagLengthValue>();
	/**
     * 创建交易终端行为分析的类对象
     * @param pboc 交易管理类
     * @param Tag_Set 存放数据元
     */
	public TerminalBehaviourAnalysis(PBOC pboc, Map<String , TagLengthValue> Tag_Set) {
        this.pboc = pboc;
        this.Tag_Set = Tag_Set;
    }
    /**
     * @描述：执行终端行为分析
     * @return
     * @throws Exception 
     * @note
     * @失败码:7001 第一次产生应用密文失败！
     */
    public String performTerminalBehaviourAnalysis() throws Exception{
    	//错误码初始化
        String ret="0000";
    	boolean AAC=false;
    	boolean TC=false;
    	String IAC = "";
    	String TAC = "";  	
    	String IAC_DEFAULT=CommonHandle.getTagValue("9F0D",Tag_Set);//IAC_default
    	String IAC_REJECT=CommonHandle.getTagValue("9F0E",Tag_Set);//IAC_denial
    	String IAC_ONLINE=CommonHandle.getTagValue("9F0F",Tag_Set);//IAC_online
    	String TAC_DEFAULT=CommonHandle.getTagValue("TAC_DEFAULT",Tag_Set);//TAC_default
    	String TAC_REJECT=CommonHandle.getTagValue("TAC_REJECT",Tag_Set);//TAC_denial
    	String TAC_ONLINE=CommonHandle.getTagValue("TAC_ONLINE",Tag_Set);//TAC_online
    	String TVR    =CommonHandle.getTagValue("95",Tag_Set);//TVR
    	String TerminalTranAtt=CommonHandle.getTagValue("9F66",Tag_Set);//TTQ
    	String P1="";
    	// Integer.valueOf throws NumberFormatException if off_lineauthen is missing or not
    	// numeric, before any analysis runs.
    	int authenType=Integer.valueOf(CommonHandle.getTagValue("off_lineauthen",Tag_Set));
    	BTCLogManager.logI("终端行为分析=[performTerminalBehaviourAnalysis,TVR=]"+TVR);
    	if(!IAC_REJECT.equals("")){
    		IAC=IAC_REJECT;
    	}
    	else{
    		// A missing denial IAC becomes ten zero hex digits, while the online and default
    		// branches fall back to all F's for IAC and zeros for TAC.
    		IAC="0000000000";
    	}
    	if(!TAC_REJECT.equals("")){
    		TAC=TAC_REJECT;
    	}
    	else{
    		TAC="0000000000";
    	}
    	//存在拒绝条件
    	AAC = CommonHandle.getCompareBetweenTVRAndIACOrTAC(TVR,TAC)==0 || CommonHandle.getCompareBetweenTVRAndIACOrTAC(TVR,IAC)==0;
    	{
    		// When the TTQ test returns 0, the online codes choose between TC and ARQC (P1 "80");
    		// otherwise the default codes choose between TC and AAC.
    		if(!AAC && CommonHandle.getDesignateCharactor(TerminalTranAtt, 1, 4)==0){
    			if(!IAC_ONLINE.equals("")){
    				IAC=IAC_ONLINE;
    			}
    			else{
    				IAC="FFFFFFFFFF";
    			}
    			if(!TAC_ONLINE.equals("")){
    				TAC=TAC_ONLINE;
    			}
    			else{
    				TAC="0000000000";
    			}
    			if(CommonHandle.getCompareBetweenTVRAndIACOrTAC(TVR,IAC)!=0 && CommonHandle.getCompareBetweenTVRAndIACOrTAC(TVR,TAC)!=0)
    			{
    				TC=true;
    			}
    			else{
    				P1="80";
    				Tag_Set.put("P1", new TagLengthValue("01",P1,"b"));
    			}
    		}
    		else if(!AAC){
	    		if(!IAC_DEFAULT.equals("")){
	    			IAC=IAC_DEFAULT;
	    		}
	    		else{
	    			IAC="FFFFFFFFFF";
	    		}
	    		if(!TAC_DEFAULT.equals("")){
	    			TAC=TAC_DEFAULT;
	    		}
	    		else{
	    			TAC="0000000000";
	    		}
	    		if(CommonHandle.getCompareBetweenTVRAndIACOrTAC(TVR,IAC)!=0 && CommonHandle.getCompareBetweenTVRAndIACOrTAC(TVR,TAC)!=0)
	    		{
	    			TC=true;
	    		}		
	    		else{
	    			AAC=true;
	    		}
    		}
    		if(TC){
    			P1="40";
    			Tag_Set.put("P1", new TagLengthValue("01",P1,"b"));	
    			// Tag_Set must already hold an 8A entry; otherwise get returns null and setValue
    			// throws.
    			Tag_Set.get("8A").setValue("Y1");
    		}
    		//off line authen
    		if(authenType==1)
    		{
    			// Offline authentication type 1 adds 0x10 to the request, so "40" becomes "50" and
    			// "80" becomes "90"; an empty P1 stays empty.
    			if(P1.equals("40"))
    				P1 = "50";
    			else if(P1.equals("80"))
    				P1 = "90";
    			Tag_Set.put("P1", new TagLengthValue("01",P1,"b"));
    		}
	    	//拒绝
	    	if(AAC){
	    		P1="00";
	    		Tag_Set.get("8A").setValue("Z1");
	    		Tag_Set.put("P1", new TagLengthValue("01",P1,"b"));	   
	    		UpdateOperateResult.updateTVR(Tag_Set, 1, 8);
	    	}
	    	//产生应用密文
	    	BTCLogManager.logI("终端行为分析=[performTerminalBehaviourAnalysis,产生应用密文 类型为=]"+getACType(P1));
	    	String AC= CommonHandle.generateAC(pboc, Tag_Set, GlobalConstants.FIRST);
	    	if(!AC.endsWith("9000")){
	    		//失败
	    		ret="7001";
	    		BTCLogManager.logI("终端行为分析=[performTerminalBehaviourAnalysis,第一次产生应用密文失败！] ");
	    		ErrorCodeProjection.getecp().setValue("7001", "终端行为分析=[performTerminalBehaviourAnalysis,第一次产生应用密文失败！] ");
	    	}
	    	// The response is parsed even when it does not end in 9000, so the caller learns of
	    	// the failure only through the 7001 code.
	    	CommonHandle.parseGenerateAC(Tag_Set, AC);
    	}
	    return ret;
    }
    private String getACType(String parameter)
    {
    	String ret = "";
    	// P1 is parsed as hex: "00" gives 0 (AAC), "40" gives 64 (TC), "80" gives 128 (ARQC). "50"
    	// (80) and "90" (144) match no case and return an empty string.
    	int P1 = Integer.valueOf(parameter, 16);
    	switch (P1) 
    	{
            case 0:
            {
                ret="AAC";
            }
            break;
	        case 64:
	         {
	        	 ret = "TC";
	         }
	         break;
	
	        case 128:
	         {
	             ret = "ARQC";	             
	         }
	         break;	
         }
    	return ret;
    }
}
