package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspUc10103ResponseBean {
}
