package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspGld11022ResponseBean {
}
