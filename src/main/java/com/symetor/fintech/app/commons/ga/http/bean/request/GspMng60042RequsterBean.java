package com.symetor.fintech.app.commons.ga.http.bean.request;

//匹配账户
public class GspMng60042RequsterBean {
}
