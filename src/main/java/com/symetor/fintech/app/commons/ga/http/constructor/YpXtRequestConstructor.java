/*
 * Describes a request for the YpXt service whose body is an arbitrary object serialized with
 * fastjson as JSON. Its Builder puts only a form-urlencoded Content-Type header by default; both
 * router tokens are read into fields, and the dynamic-password token becomes a header only through
 * setToken. Query and field-map objects are stored as given and turned into maps when read,
 * through a JSON round trip. It matches YpJgRequestConstructor except that no "token" header is
 * put.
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

public class YpXtRequestConstructor extends BaseRequestConstructor {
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
     * Dynamic-password token at build time, sent only if setToken added the header.
     */
    private String token;

    private YpXtRequestConstructor(YpXtRequestConstructor.Builder builder) {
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
        // Serialized from the stored object each time, so edits after build() are included.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(ypJgRequestBean));
    }

    @Override
    public Map<String, String> getQueries() {
        // Round-trips the stored object through JSON into a Map, so bean properties become entries
        // keyed by their JSON names.
        return JSON.parseObject(JSON.toJSONString(queries), Map.class);
    }

    @Override
    public Map<String, String> getFieldMap() {
        // Same conversion as getQueries, for form fields.
        return JSON.parseObject(JSON.toJSONString(ypJgFieldMap), Map.class);
    }

    public static class GetBusinessIdUtil {
        public static String getBusinessId(int selfNumber) {
            // Index above 999 is clamped to 999; smaller values are used as they are.
            int billIndex = selfNumber >= 999 ? 999 : selfNumber;
            return getCurrentTime() + "1000101" + billIndex + getUniquePsuedoID();
        }

        public static String getCurrentTime() {
            SimpleDateFormat getTime = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            return getTime.format(System.currentTimeMillis());
        }

        public static String getUniquePsuedoID() {
            // "35" followed by one digit per Build field, each its length mod 10, giving 15
            // characters.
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
                // Reflection turns a missing or inaccessible SERIAL field into an exception
                // handled below.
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

    public static class Builder extends BaseRequestConstructor.BaseBuilder<YpXtRequestConstructor.Builder> {

        private Object ypJgRequestBean;
        private Object ypJgFieldMap;
        private Object queries;
        private String token;
        /**
         * Initialized to "" before the constructor body runs.
         */
        String staffid = "";
        /**
         * JG token from the router, held in the field only.
         */
        private String JGtoken;

        public Builder(String baseHost) {
            super(baseHost);

            // The initializer runs after super(baseHost) and writes this Builder's token and
            // JGtoken fields.
            setHeaders(new HashMap<String, String>() {
                {
                    token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
                    JGtoken = (String) CCBRouter.getInstance().build("/GASPD/getJGToken").value();
                    // The only header this constructor puts.
                    put(HEADER_KEY_CONTENT_TYPE, "application/x-www-form-urlencoded");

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
        public YpXtRequestConstructor.Builder cleanToken() {
            // Blanks the field so getToken on the built object returns "".
            token = "";
            // Removes only the dynamic-password header added by setToken.
            headers.remove(HEADER_KEY_TOKEN);
            return this;
        }

        @Deprecated
        public YpXtRequestConstructor.Builder setToken() {
            // Reads the router token again at call time rather than reusing the constructor's
            // value.
            this.setToken((String) CCBRouter.getInstance().build("/GASPD/getToken").value());
            return this;
        }

        /**
         * 使用此方法传递的token优先级最高
         */
        @Deprecated
        public YpXtRequestConstructor.Builder setToken(String token) {
            this.token = token;
            // From here on the dynamic-password token is also sent as a header.
            addHeader(HEADER_KEY_TOKEN, token);
            return this;
        }


        public YpXtRequestConstructor.Builder setGaRequestBean(YpJgRequestBean gaRequestBean) {
            // Same field as setRequestBodyBean; the last call decides the body.
            this.ypJgRequestBean = gaRequestBean;
            return this;
        }

        public YpXtRequestConstructor.Builder setFieldMap(Object fieldMap) {
            this.ypJgFieldMap = fieldMap;
            return this;
        }

        @Override
        public YpXtRequestConstructor.Builder setQueries(Object queries) {
            // Stored as given; conversion waits until getQueries.
            this.queries = queries;
            return this;
        }

        /**
         * 传递请求体
         */
        public YpXtRequestConstructor.Builder setRequestBodyBean(Object gaRequestBean) {
            this.ypJgRequestBean = gaRequestBean;
            return this;
        }

        @Override
        public YpXtRequestConstructor build() {
            // Only references are copied, so the stored objects stay shared.
            YpXtRequestConstructor requestConstructor = new YpXtRequestConstructor(this);

            return requestConstructor;
        }
    }
}
