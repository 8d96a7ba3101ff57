package com.symetor.fintech.app.commons.ga.http.bean.response;

public class TxnCommComBean {

    private String totalPage;

    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

}
