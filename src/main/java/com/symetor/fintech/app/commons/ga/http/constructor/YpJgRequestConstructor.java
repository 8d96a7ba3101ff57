/*
 * Describes a request for the YpJg service whose body is an arbitrary object serialized with
 * fastjson as JSON. The Builder reads two tokens from the router: the JG token goes out in the
 * "token" header next to a form-urlencoded Content-Type, while the dynamic-password token is kept
 * in a field and becomes a header only through setToken. Query and field-map objects are stored as
 * given and turned into maps only when read, through a JSON round trip. GetBusinessIdUtil builds a
 * time- and device-based business id the same way as in TobaccoRequestConstructor.
 */
package com.symetor.fintech.app.commons.ga.http.constructor;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.YpJgRequestBean;
import com.symetor.fintech.app.commons.http.constructor.BaseRequestConstructor;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class YpJgRequestConstructor extends BaseRequestConstructor {
    /**
     * Request body of any type, set by setGaRequestBean or setRequestBodyBean.
     */
    private Object ypJgRequestBean;
    /**
     * Source object for form fields, converted in getFieldMap.
     */
    private Object ypJgFieldMap;
    /**
     * Source object for query parameters, converted in getQueries.
     */
    private Object queries;
    /**
     * Dynamic-password token at build time; it is not a header unless setToken added it.
     */
    private String token;

    private YpJgRequestConstructor(YpJgRequestConstructor.Builder builder) {
        super(builder);
        ypJgRequestBean = builder.ypJgRequestBean;
        ypJgFieldMap = builder.ypJgFieldMap;
        queries = builder.queries;
        token = builder.token;
    }

    /**
     * 获取封装好的requestBody
     */
    @Override
    public RequestBody getRequestBodyFromRequestBean() {
        // Serialized from the stored object on each call, so later changes to that object are
        // reflected.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(ypJgRequestBean));
    }

    @Override
    public Map<String, String> getQueries() {
        // Serializes the stored object and parses it back as a Map, so a bean's properties become
        // entries keyed by their JSON names; a bean with page=1 yields a map with key "page".
        return JSON.parseObject(JSON.toJSONString(queries), Map.class);
    }

    @Override
    public Map<String, String> getFieldMap() {
        // Same JSON round trip as getQueries, applied to the field-map object.
        return JSON.parseObject(JSON.toJSONString(ypJgFieldMap), Map.class);
    }

    public static class GetBusinessIdUtil {
        public static String getBusinessId(int selfNumber) {
            // Caps the index at 999; 1000 becomes 999, 5 stays 5.
            int billIndex = selfNumber >= 999 ? 999 : selfNumber;
            return getCurrentTime() + "1000101" + billIndex + getUniquePsuedoID();
        }

        public static String getCurrentTime() {
            SimpleDateFormat getTime = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            return getTime.format(System.currentTimeMillis());
        }

        public static String getUniquePsuedoID() {
            // Fifteen characters: "35" plus one digit per Build field, each its length mod 10.
            String m_szDevIDShort = "35" +
                    Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                    Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 +
                    Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 +
                    Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 +
                    Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 +
                    Build.TAGS.length() % 10 + Build.TYPE.length() % 10 +
                    Build.USER.length() % 10;
            String serial = null;
            try {
                // Reflection makes a missing or inaccessible SERIAL field throw into the catch
                // block.
                serial = Build.class.getField("SERIAL").get(null).toString();
                return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
            } catch (Exception e) {
                return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
            }
        }
    }

    public String getToken() {
        return token;
    }

    public static class Builder extends BaseRequestConstructor.BaseBuilder<YpJgRequestConstructor.Builder> {

        private Object ypJgRequestBean;
        private Object ypJgFieldMap;
        private Object queries;
        private String token;
        /**
         * Initialized to "" before the constructor body runs.
         */
        String staffid = "";
        /**
         * JG token from the router, sent as the "token" header.
         */
        private String JGtoken;

        public Builder(String baseHost) {
            super(baseHost);

            // The initializer runs after super(baseHost) and assigns this Builder's token and
            // JGtoken before the puts, so the header gets the fresh JG token.
            setHeaders(new HashMap<String, String>() {
                {
                    // Kept only in the field; no header is added for it here.
                    token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
                    JGtoken = (String) CCBRouter.getInstance().build("/GASPD/getJGToken").value();
                    put(HEADER_KEY_CONTENT_TYPE, "application/x-www-form-urlencoded");
                    // A null router value is stored as a null map value, which HashMap accepts.
                    put(HEADER_KEY_YP_TOKEN, JGtoken);
                }
            });
        }
        public Builder() {
            this(null);
        }

        public static final String HEADER_KEY_APP_ID = "C-App-Id";
        public static final String HEADER_KEY_BUCKET_ID = "bucketId";
        private static final String HEADER_KEY_TOKEN = "C-Dynamic-Password-Foruser";
        private static final String HEADER_KEY_YP_TOKEN = "token";
        private static final String HEADER_KEY_REFERER = "Referer";
        private static final String HEADER_KEY_TENANCY_ID = "C-Tenancy-Id";
        private static final String HEADER_KEY_BUSINESS_ID = "C-Business-Id";
        private static final String HEADER_KEY_ENCODE_SESSION_INFO = "c-encode-session-info";
        private static final String HEADER_KEY_CONTENT_TYPE = "Content-Type";

        //加密相关字段
        private static final String HEADER_KEY_C_KEY_TYPE = "c-key-type";
        private static final String HEADER_KEY_C_SECURITY_SWITCH = "c-security-switch";
        private static final String HEADER_KEY_C_SECURITY_PRI_SWITCH = "c-security-pri-switch";


        /**
         * 删除头部token
         */
        public YpJgRequestConstructor.Builder cleanToken() {
            // Removes only the dynamic-password header; the "token" header carrying the JG token
            // remains.
            token = "";
            headers.remove(HEADER_KEY_TOKEN);
            return this;
        }

        @Deprecated
        public YpJgRequestConstructor.Builder setToken() {
            // Re-reads the router token at call time, which may differ from the value read in the
            // constructor.
            this.setToken((String) CCBRouter.getInstance().build("/GASPD/getToken").value());
            return this;
        }

        /**
         * 使用此方法传递的token优先级最高
         */
        @Deprecated
        public YpJgRequestConstructor.Builder setToken(String token) {
            this.token = token;
            // The first point where the dynamic-password token becomes a header in this builder.
            addHeader(HEADER_KEY_TOKEN, token);
            return this;
        }


        public YpJgRequestConstructor.Builder setGaRequestBean(YpJgRequestBean gaRequestBean) {
            // Shares the field with setRequestBodyBean, so whichever is called last supplies the
            // body.
            this.ypJgRequestBean = gaRequestBean;
            return this;
        }

        public YpJgRequestConstructor.Builder setFieldMap(Object fieldMap) {
            this.ypJgFieldMap = fieldMap;
            return this;
        }

        @Override
        public YpJgRequestConstructor.Builder setQueries(Object queries) {
            // Stored as given; conversion to a map waits until getQueries.
            this.queries = queries;
            return this;
        }

        /**
         * 传递请求体
         */
        public YpJgRequestConstructor.Builder setRequestBodyBean(Object gaRequestBean) {
            this.ypJgRequestBean = gaRequestBean;
            return this;
        }

        @Override
        public YpJgRequestConstructor build() {
            // Copies references only; the stored objects are shared.
            YpJgRequestConstructor requestConstructor = new YpJgRequestConstructor(this);

            return requestConstructor;
        }
    }
}
