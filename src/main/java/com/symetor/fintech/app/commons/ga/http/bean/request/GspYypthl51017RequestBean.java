package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspYypthl51017RequestBean {
}
