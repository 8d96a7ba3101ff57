package com.symetor.fintech.app.commons.essc.bean;

/**
 * Answer of the openID query: msgCode 100000 is success, result carries the openid.
 */
public class OpenIDBean implements java.io.Serializable {
    /**
     * An int that defaults to 0 when never set, so an unset code never equals 100000.
     */
    private int msgCode;
    private String msg;
    private ResultBean result;

    public int getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(int msgCode) {
        this.msgCode = msgCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Null until set.
     */
    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static so it can be created and serialized on its own, without an enclosing OpenIDBean.
     */
    public static class ResultBean implements java.io.Serializable {
        private String openid;

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }
    }
}
