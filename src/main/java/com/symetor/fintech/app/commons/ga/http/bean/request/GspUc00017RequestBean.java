package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUc00017RequestBean {
}
