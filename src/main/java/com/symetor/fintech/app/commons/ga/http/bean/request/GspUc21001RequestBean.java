package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUc21001RequestBean {
}
