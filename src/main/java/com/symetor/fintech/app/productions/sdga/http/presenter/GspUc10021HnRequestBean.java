package com.symetor.fintech.app.productions.sdga.http.presenter;

public class GspUc10021HnRequestBean {
}
