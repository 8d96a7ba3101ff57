package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspZmhd10001RequestBean {
}
