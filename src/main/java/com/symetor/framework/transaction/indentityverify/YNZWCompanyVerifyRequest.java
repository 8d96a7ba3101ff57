/*
 * Posts a company-verification query to a fixed endpoint. Unlike the other requests here,
 * overrideParams replaces the transaction code in TXCODE with a complete JSON message. That
 * message holds the query text q and a millisecond timestamp, so q must be set before the
 * parameters are built.
 */
package com.symetor.framework.transaction.indentityverify;

import com.symetor.framework.transaction.MbsRequest;
import com.symetor.framework.transaction.TransactionRequest;

import org.json.JSONObject;

import java.util.Date;

/**
 * 描述：公司认证请求报文
 */
public class YNZWCompanyVerifyRequest extends MbsRequest<YNZWCompanyVerifyResponse> {

    /**
     * q has no Parameter annotation. It reaches the server only inside the JSON text built in
     * overrideParams.
     */
    public String q = "";
    @TransactionRequest.Parameter
    public String TXCODE = "YNZWCompanyVerify";

    public YNZWCompanyVerifyRequest() {
        super(YNZWCompanyVerifyResponse.class);
        setUrl("https://203.0.113.10:8888/notice_jk/ws/ms/list");
        setMethod("POST");
    }

    @Override
    protected void overrideParams() {
        super.overrideParams();
        Date date=new Date();//取时间

        // JSONObject.quote escapes and wraps q, so quotes or newlines cannot break the JSON; for
        // example, a"b becomes "a\"b". The timestamp is epoch milliseconds taken when this method
        // runs, so each rebuild gets a new one.
        TXCODE ="{\n" +
        "    \"body\": {\n" +
        "        \"q\": "+JSONObject.quote(q)+"\n" +
        "    },\n" +
        "    \"head\": {\n" +
        "        \"timestamp\": \""+date.getTime()+"\",\n" +
        "        \"business_id\": \"BUSINESS_ID_PLACEHOLDER\",\n" +
        "        \"app_id\": \"APP_ID_PLACEHOLDER\",\n" +
        "        \"signature\": \"SIGNATURE_PLACEHOLDER\",\n" +
        "        \"version\": \"1.0\"\n" +
        "    }\n" +
        "}\n";
    }
}
