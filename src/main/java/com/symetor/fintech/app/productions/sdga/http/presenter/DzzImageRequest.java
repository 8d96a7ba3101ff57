/*
 * Holds a token inside a nested object that fastjson writes under the key BODY. Next to it sits
 * matter_id, which starts as "1" unless it is changed through its setter or the public field
 * itself.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.alibaba.fastjson.annotation.JSONField;

public class DzzImageRequest {

    @JSONField(name = "BODY")
    private BODY body;
    public String matter_id = "1";

    public DzzImageRequest(BODY body) {
        this.body = body;
    }

    public BODY getBody() {
        return body;
    }

    public void setBody(BODY body) {
        this.body = body;
    }

    public String getMatter_id() {
        return matter_id;
    }

    public void setMatter_id(String matter_id) {
        this.matter_id = matter_id;
    }

    public static class BODY {

        private String token;

        public BODY(String token) {
            this.token = token;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
