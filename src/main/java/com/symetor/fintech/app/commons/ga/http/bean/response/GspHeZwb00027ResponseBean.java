package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspHeZwb00027ResponseBean {

    public static class ConsultDetailBean {
    }
}
