/*
 * Wraps any object as a JSON request. The Builder stores the uri, an empty header map and the
 * payload, and build() copies the payload. getRequestBodyFromRequestBean serializes the payload
 * with fastjson as UTF-8 JSON each time it is called.
 */
package com.symetor.fintech.app.commons.ga.http.constructor;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.http.constructor.BaseRequestConstructor;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class CtidRequestConstructor extends BaseRequestConstructor {

    private Object RequestString;
    private String token;

    public CtidRequestConstructor(Builder builder) {
        super(builder);
        this.RequestString = builder.RequestString;
        token = builder.token;
    }

    @Override
    public RequestBody getRequestBodyFromRequestBean(){

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(this.RequestString));
    }

    public String getToken() {
        return token;
    }

    public static class Builder extends BaseRequestConstructor.BaseBuilder<Builder>{

        private Object RequestString;
        private String token;

        public Object getRequestString(){
            return RequestString;
        }

        public Builder(){
            this(null);
        }

        public Builder(String uri){

            setUri(uri);
            // The anonymous HashMap adds no entries, so this builder brings no headers of its own.
            setHeaders(new HashMap<String, String>(){});
        }


        /**
         * A String payload is written as a quoted JSON string, not as raw JSON.
         */
        public Builder setRequestString(Object RequestString){

            this.RequestString = RequestString;
            return this;
        }

        @Override
        public CtidRequestConstructor build() {
            return new CtidRequestConstructor(this);
        }
    }

}
