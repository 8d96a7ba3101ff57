/*
 * Connection types for P6 channel requests. Each constant carries a wire string that toString
 * returns, so concatenation or String.valueOf yields values like ccb_customer_ebs rather than the
 * constant's name.
 */
package com.symetor.framework.transaction.ebsChannel;

/**
 * @Description: P6的连接类型枚举
 * *******************************************************************************
 */
public enum EbsConnectionTypeEnum {
    CONNECTION_CUSTOMER_EBS("ccb_customer_ebs"), // 建行个人
    CONNECTION_YUESHENGHUO_SHANHU_EBS("ccb_yueshenghuo_shanhu_ebs"),
    CONNECTION_YUESHENGHUO_YOUKE_EBS("ccb_yueshenghuo_youke_ebs"),
    CONNECTION_CHANNELREQ_EBS("ccb_channelreq_ebs"),
    CONNECTION_SKIP_EBS_CHANNEL("ccb_skip_channel_ebs");

    private EbsConnectionTypeEnum(String type) {
        this.connectionType = type;
    }

    @Override
    public String toString() {
        return connectionType;
    }

    private String connectionType;
}
