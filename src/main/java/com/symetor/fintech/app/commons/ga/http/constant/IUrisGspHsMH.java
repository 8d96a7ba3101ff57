package com.symetor.fintech.app.commons.ga.http.constant;

/**
 * 会商mysql
 */
@Deprecated
public interface IUrisGspHsMH {

    /**
     * 会商mysql初始化接口
     */
    String GSP_HS_MH00001 = "gsp/hs/mh00001";

    /**
     * 会商mysql存储组网文件
     */
    String GSP_HS_MH00002 = "gsp/hs/mh00002";

    /**
     * 会商mysql组网快照信息查询
     */
    String GSP_HS_MH00003 = "gsp/hs/mh00003";

}
