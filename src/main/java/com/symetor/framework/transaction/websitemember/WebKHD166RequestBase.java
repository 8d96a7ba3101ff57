/*
 * Describes the KHD166 member sign-up query request. Each public field marked
 * TransactionRequest.Parameter carries one input: the signing user ID, account number, identity
 * document, customer name, mobile number and SMS verification code. All fields start as empty
 * strings.
 */
package com.symetor.framework.transaction.websitemember;

import com.symetor.framework.config.CcbAddress;
import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.website.WebsiteRequestV2;

/**
 * 签约查询（会员）
 */
public class WebKHD166RequestBase extends WebsiteRequestV2<WebKHD166ResponseBase> {
    /**
     * 签约用户ID
     **/
    @TransactionRequest.Parameter
    public String source_euserid = "";
    /**
     * 账号
     **/
    @TransactionRequest.Parameter
    @TransactionRequest.ParameterChecker(notNull = false)
    public String source_account_no = "";
    /**
     * 证件类型
     **/
    @TransactionRequest.Parameter
    public String source_paperkind = "";
    /**
     * 证件号码
     **/
    @TransactionRequest.Parameter
    public String source_paperid = "";
    /**
     * 客户姓名
     **/
    @TransactionRequest.Parameter
    public String source_custname = "";
    /**
     * 手机号
     **/
    @TransactionRequest.Parameter
    public String source_mobile = "";
    /**
     * 短信验证码
     **/
    @TransactionRequest.Parameter
    public String check_no = "";

    public WebKHD166RequestBase() {
        super(WebKHD166ResponseBase.class);
        setTxCode("KHD166");
        // The endpoint is the host from CcbAddress.getMCcbComHost() plus a fixed path, read each
        // time a request is constructed.
        setUrl(CcbAddress.getMCcbComHost() + "/tran/WCCMainPlatV5");
    }
}
