package com.ralmetra.core.request;

import android.text.TextUtils;
import android.util.Base64;

import b.a.a.Json;
import b.a.a.JsonObject;

import com.ralmetra.contact.SDKConfig;
import com.ralmetra.d.HttpResponse;
import com.ralmetra.d.NetClientImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * 开发者认证请求：以应用密钥向认证地址（SDKConfig.approveUrl，设置项）提交认证，应答报文转为Map。
 * 无法得到应答时，返回带错误响应头（Head）的报文。
 */
public class ApproveRequest {

    private static volatile ApproveRequest instance;

    public static ApproveRequest getInstance() {
        if (instance == null) {
            synchronized (ApproveRequest.class) {
                if (instance == null) {
                    instance = new ApproveRequest();
                }
            }
        }
        return instance;
    }

    public Map<String, Object> approveDeveloper() {
        if (TextUtils.isEmpty(SDKConfig.approveUrl)) {
            return errorResponse("SDK0100001", "认证地址为空");
        }
        Map<String, Object> body = new HashMap<>();
        body.put("APP_Key", SDKConfig.appKey);
        body.put("Txn_ModDsc", SDKConfig.PLATFORM_ANDROID);
        body.put("SDK_Version", SDKConfig.SDK_VERSION);
        HttpResponse response = NetClientImpl.getInstance().post(SDKConfig.approveUrl, Json.toJsonString(body));
        if (!response.isSuccess() || TextUtils.isEmpty(response.getBody())) {
            return errorResponse("SDK0000009", TextUtils.isEmpty(response.getMessage()) ? "网络连接异常" : response.getMessage());
        }
        try {
            return Json.parseObject(response.getBody());
        } catch (Exception e) {
            return errorResponse("SDK0100004", "认证应答报文格式错误");
        }
    }

    /**
     * 认证应答的签名部分（ScrtSgn）：JSON报文，或其Base64文本。
     */
    public Map<String, Object> parseResponse(String scrtSgn, String secretKey) {
        if (TextUtils.isEmpty(scrtSgn)) {
            return new HashMap<>();
        }
        String text = scrtSgn.trim();
        if (!text.startsWith("{")) {
            try {
                text = new String(Base64.decode(text, Base64.DEFAULT), "UTF-8");
            } catch (Exception e) {
                return errorFields("SDK0100004", "认证应答报文格式错误");
            }
        }
        try {
            return Json.parseObject(text);
        } catch (Exception e) {
            return errorFields("SDK0100004", "认证应答报文格式错误");
        }
    }

    private static Map<String, Object> errorFields(String code, String msg) {
        JsonObject head = new JsonObject();
        head.put("Txn_Rsp_Cd_Dsc", code);
        head.put("Txn_Rsp_Inf", msg);
        head.put("Rsp_Dt", "");
        head.put("Rsp_Tm", "");
        head.put("Rqs_Jrnl_No", "");
        head.put("Sys_Evt_Trace_Id", "");
        return head;
    }

    private static Map<String, Object> errorResponse(String code, String msg) {
        Map<String, Object> response = new HashMap<>();
        response.put("Head", errorFields(code, msg));
        return response;
    }
}
