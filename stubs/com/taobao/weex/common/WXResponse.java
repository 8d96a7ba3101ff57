package com.taobao.weex.common;

import java.util.Map;

/**
 * Stand-in for the Weex engine's HTTP response value (the engine is a host program that is not here).
 */
public class WXResponse {
    public String statusCode;
    public byte[] originalData;
    public String errorCode;
    public String errorMsg;
    public Map<String, Object> extendParams;
}
