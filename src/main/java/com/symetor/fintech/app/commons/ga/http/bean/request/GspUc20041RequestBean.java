package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUc20041RequestBean {
}
