package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspFsx06025ResponseBean {
}
