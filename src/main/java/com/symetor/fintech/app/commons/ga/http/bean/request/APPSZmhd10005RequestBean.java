package com.symetor.fintech.app.commons.ga.http.bean.request;

public class APPSZmhd10005RequestBean {
}
