package com.symetor.fintech.app.commons.ga.http.constructor;

public class SwRequestBean {
}
