package com.symetor.fintech.app.productions.sdga.http.bean.request;

public class SummitPolicyRequestBean {
}
