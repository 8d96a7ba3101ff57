package com.symetor.fintech.app.commons.ga.http.bean.response;

public class TyslSL0036ResponseBean {
}
