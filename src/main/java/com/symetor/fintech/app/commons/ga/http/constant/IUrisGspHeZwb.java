package com.symetor.fintech.app.commons.ga.http.constant;

/**
 * 总务部接口
 */
@Deprecated
public interface IUrisGspHeZwb {
    /**
     * 总务部-可取消预约/预约订单查询展示（订单号，时间）
     */
    String GSP_HE_ZWB00026 = "gsp/he/zwb00026";

    /**
     * 总务部-取消预约
     */
    String GSP_HE_ZWB00027 = "gsp/he/zwb00027";

    /**
     * 总务部-所有预约信息查询
     */
    String GSP_HE_ZWB00028 = "gsp/he/zwb00028";
}
