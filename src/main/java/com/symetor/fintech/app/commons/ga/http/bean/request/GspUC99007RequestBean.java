package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUC99007RequestBean {
}
