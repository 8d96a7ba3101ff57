/*
 * Holds what the KHD166 member sign-up query returns: an e-signature user ID and its description,
 * both null until filled, each with a plain getter.
 */
package com.symetor.framework.transaction.websitemember;

import com.symetor.framework.transaction.website.WebsiteV2TransactionResponse;

/**
 * 签约查询（会员）
 */
public class WebKHD166ResponseBase extends WebsiteV2TransactionResponse {

    /**e签宝用户ID**/
    public String ectip_custid;
    /**e签宝用户说明**/
    public String ectip_custid_des;

    public String getEctip_custid() {
        return ectip_custid;
    }

    public String getEctip_custid_des() {
        return ectip_custid_des;
    }
}
