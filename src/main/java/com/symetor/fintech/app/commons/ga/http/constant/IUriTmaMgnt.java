package com.symetor.fintech.app.commons.ga.http.constant;

/**
 * <p>
 * TMA mgnt 管理系统
 * </p>
 */
public interface IUriTmaMgnt {

    /**
     * 获取最新通知
     */
    String TMA_MGNT0115 = "tma/mgnt0115";

    /**
     * 获取更新日志
     */
    String TMA_MGNT0116 = "tma/mgnt0116";

    /**
     * feedback
     */
    String TMA_MGNT0117 = "tma/mgnt0117";

    /**
     * check update  version
     */
    String TMA_MGNT0118 = "tma/mgnt0118";
}
