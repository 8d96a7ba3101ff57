package com.symetor.fintech.app.commons.ga.http.bean.request;

public class TobaccoGspGld01011RequestBean {
}
