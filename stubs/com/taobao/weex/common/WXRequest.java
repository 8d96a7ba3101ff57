package com.taobao.weex.common;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Weex engine's HTTP request value (the engine is a host program that is not here).
 */
public class WXRequest {
    public Map<String, String> paramMap = new HashMap<>();
    public String url;
    public String method;
    public String body;
    public int timeoutMs = 3000;
}
