package com.symetor.facelib.bean;

/**
 * 人脸检测的业务参数：渠道编号与渠道交易码（其余要素由调用方按同名公有字段填入）。
 */
public class ParamsBean {

    /** 渠道编号 */
    public String Stm_Chnl_ID;
    /** 渠道交易码 */
    public String Stm_Chnl_Txn_CD;

    public ParamsBean() {
    }
}
