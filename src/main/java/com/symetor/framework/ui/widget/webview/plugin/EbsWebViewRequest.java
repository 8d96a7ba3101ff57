/*
 * Builds an E+ request whose parameters come from a caller-supplied map rather than fixed fields,
 * with replies parsed into EbsWebViewResponse. Callers fill the map through setParameters and may
 * set the inherited needLoginEbs flag, both before the request is serialized, because append reads
 * the map only at that moment. append writes each map entry as an ampersand-joined pair and then
 * hands off to the superclass.
 */
package com.symetor.framework.ui.widget.webview.plugin;

import android.text.TextUtils;

import com.symetor.framework.transaction.TransactionRequest;
import com.symetor.framework.transaction.ebank.EbsP3Request;
import com.symetor.framework.util.CcbLogger;
import com.symetor.framework.util.PublicRequestParamterUtil;

import java.util.Map;

/**
 * 和E+交互的交易请求类。
 */
public class EbsWebViewRequest extends EbsP3Request {

    private static final String TAG = EbsWebViewRequest.class.getSimpleName();

    /**
     * Annotated as a request parameter, and it defaults to an empty string rather than null.
     */
    @TransactionRequest.Parameter
    public String TXCODE = "";

    /**
     * Holds the caller's map by reference, so changes the caller makes to it before serialization
     * show up in append.
     */
    private Map<String, String> params;

    public EbsWebViewRequest() {
        super(EbsWebViewResponse.class);
    }

    /**
     * 设置参数。
     */
    public void setParameters(Map<String, String> params) {
        this.params = params;
    }

    /**
     * 设置是否要登录E+。
     */
    public void setNeedLoginEbs(boolean needLoginEbs) {
        this.needLoginEbs = needLoginEbs;
    }

    @Override
    protected void append(StringBuilder sb, Object parameter) {
        // Map entries are written only when the base class passes the request itself; any other
        // parameter goes straight to super.append.
        if (parameter == this) {// 为了处理动态参数
            if (this.params != null && !this.params.isEmpty()) {
                for (Map.Entry<String, String> e : this.params.entrySet()) {
                    try {
                        String name = e.getKey();
                        if (!TextUtils.isEmpty(name)) {
                            String value = e.getValue();
                            // This key's value is appended as-is, with no name and no encoding, so
                            // a value like a=1&b=2 lands verbatim in the output.
                            if ("Ebank_Group_Array".equals(name)) {
                                if (!TextUtils.isEmpty(value)) {
                                    if (sb.length() > 0) {
                                        sb.append("&");
                                    }
                                    sb.append(value);
                                }
                                continue;
                            }
                            // A null value still emits its key with nothing after it, so key b
                            // gives b=.
                            if (value == null) {
                                if (sb.length() > 0) {
                                    sb.append("&");
                                }
                                sb.append(name).append("=");
                                continue;
                            }
                            CcbLogger.debug(TAG, name + ":=[" + value.getClass().getSimpleName() + "]");
                            // Only the value goes through encodingChinese; the key is written
                            // unchanged.
                            value = PublicRequestParamterUtil.getInstance().encodingChinese(value);

                            // The separator is added only when something precedes it, so an empty
                            // builder with {a:1, b:null} iterated in that order yields a=1&b=.
                            if (sb.length() > 0) {
                                sb.append("&");
                            }
                            sb.append(name).append("=").append(value);
                        }
                    } catch (Exception ex) {
                        // A failing entry is logged and skipped, so the rest of the map is still
                        // written.
                        CcbLogger.warn(TAG, "Failed to get parameter", ex);
                    }
                }
            }
        }
        super.append(sb, parameter);
    }
}
