package com.symetor.fintech.app.productions.sdga.http.bean.request;

/**
 * Request body of qcsd/policyList/A0765F0022.
 */
public class SummitPolicyRequestBean {
}
