/*
 * Carries a name and sfzh pair inside a nested object that fastjson writes under the key BODY.
 * matter_id starts as "1" and is reached only through its getter and setter. The BODY constructor
 * sets both fields together, and the setters change them one at a time.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.alibaba.fastjson.annotation.JSONField;

public class DzzzTokenRequest {

    @JSONField(name = "BODY")
    private BODY body;

    private String matter_id = "1";

    public DzzzTokenRequest(BODY body) {
        this.body = body;
    }

    public String getMatter_id() {
        return matter_id;
    }

    public void setMatter_id(String matter_id) {
        this.matter_id = matter_id;
    }

    public BODY getBody() {
        return body;
    }

    public void setBody(BODY body) {
        this.body = body;
    }

    public static class BODY {

        private String name;
        private String sfzh;

        public BODY(String name, String sfzh) {
            this.name = name;
            this.sfzh = sfzh;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSfzh() {
            return sfzh;
        }

        public void setSfzh(String sfzh) {
            this.sfzh = sfzh;
        }
    }
}
