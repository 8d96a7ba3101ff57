/*
 * Builds a public-web request whose parameters come from a caller-supplied map, with replies
 * parsed into WwwWebViewResponse. setParameters stores the map. When the base class passes the
 * request itself, append writes the map as ampersand-joined pairs and then continues with the
 * superclass. Unlike the E+ request, no key gets its value appended raw.
 */
package com.symetor.framework.ui.widget.webview.plugin;

import android.text.TextUtils;

import com.symetor.framework.transaction.website.WebsiteRequestV2;
import com.symetor.framework.util.CcbLogger;
import com.symetor.framework.util.PublicRequestParamterUtil;

import java.util.Map;

/**
 * 和公网服务器交互的交易请求类。
 */
public class WwwWebViewRequest extends WebsiteRequestV2 {

    private static final String TAG = WwwWebViewRequest.class.getSimpleName();

    private Map<String, String> params;

    public WwwWebViewRequest() {
        super(WwwWebViewResponse.class);
    }

    /**
     * 设置参数。
     */
    public void setParameters(Map<String, String> params) {
        this.params = params;
    }

    @Override
    protected void append(StringBuilder sb, Object parameter) {
        // Any other parameter object bypasses the map and goes straight to super.append.
        if (parameter == this) {// 为了处理动态参数
            if (this.params != null && !this.params.isEmpty()) {
                for (Map.Entry<String, String> e : this.params.entrySet()) {
                    try {
                        String name = e.getKey();
                        if (!TextUtils.isEmpty(name)) {
                            String value = e.getValue();
                            // A null value keeps its key with an empty value, so key b becomes b=.
                            if (value == null) {
                                if (sb.length() > 0) {
                                    sb.append("&");
                                }
                                sb.append(name).append("=");
                                continue;
                            }
                            CcbLogger.debug(TAG, name + ":=[" + value.getClass().getSimpleName() + "]");
                            value = PublicRequestParamterUtil.getInstance().encodingChinese(value);

                            // There is no leading separator on an empty builder, so {a:x, b:null}
                            // iterated in that order gives a=x&b=.
                            if (sb.length() > 0) {
                                sb.append("&");
                            }
                            sb.append(name).append("=").append(value);
                        }
                    } catch (Exception ex) {
                        // Failures are logged per entry, so one bad entry does not stop the loop.
                        CcbLogger.warn(TAG, "Failed to get parameter", ex);
                    }
                }
            }
        }
        super.append(sb, parameter);
    }
}
