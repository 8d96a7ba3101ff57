package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspGld01032RequestBean {
}
