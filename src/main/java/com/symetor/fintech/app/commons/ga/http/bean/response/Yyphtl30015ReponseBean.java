package com.symetor.fintech.app.commons.ga.http.bean.response;

public class Yyphtl30015ReponseBean {

    private String s61MsgPushModeDo;

    public String getS61MsgPushModeDo() {
        return s61MsgPushModeDo;
    }

    public void setS61MsgPushModeDo(String s61MsgPushModeDo) {
        this.s61MsgPushModeDo = s61MsgPushModeDo;
    }

}
