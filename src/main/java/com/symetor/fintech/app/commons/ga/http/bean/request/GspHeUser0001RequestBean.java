package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspHeUser0001RequestBean {
}
