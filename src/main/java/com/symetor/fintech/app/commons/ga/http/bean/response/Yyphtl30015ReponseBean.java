package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Reply body of gsp/yypthl30015.
 */
public class Yyphtl30015ReponseBean {

    /**
     * Null when the reply has no push-mode object, so check it before reading content.
     */
    private S61MsgPushModeDoBean s61MsgPushModeDo;

    public S61MsgPushModeDoBean getS61MsgPushModeDo() {
        return s61MsgPushModeDo;
    }

    public void setS61MsgPushModeDo(S61MsgPushModeDoBean s61MsgPushModeDo) {
        this.s61MsgPushModeDo = s61MsgPushModeDo;
    }

    public static class S61MsgPushModeDoBean {

        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

    }
}
