package com.symetor.fintech.app.commons.ga.http.bean.response;

public class Tysl10006ResponseBean {
}
