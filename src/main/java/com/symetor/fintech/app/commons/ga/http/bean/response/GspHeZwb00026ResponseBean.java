package com.symetor.fintech.app.commons.ga.http.bean.response;

public class GspHeZwb00026ResponseBean {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public static class ConsultBean {

        public static class TransListBean {
        }
    }
}
