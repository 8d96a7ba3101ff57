/*
 * Builds the description of an HTTP request whose body is JSON. When the Builder is created, its
 * constructor fills a header map once from router lookups, MemoryData and Hosts. The setters then
 * shape the GARequestBean that becomes the body, and build() passes the builder to the private
 * constructor, which keeps the bean and the token. getRequestBodyFromRequestBean serializes that
 * bean with fastjson. The nested GetBusinessIdUtil makes the C-Business-Id value from the clock, a
 * fixed segment, a sequence number and a UUID derived from the device.
 */
package com.symetor.fintech.app.commons.ga.http.constructor;

import android.os.Build;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.GARequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.commons.http.constructor.BaseRequestConstructor;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.commons.safe.encode.EncryptUtils;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求参数构建器，继承自 BaseRequestConstructor 类
 * 请求 body 为 GARequestBean 序列化后的 JSON
 */
public class GARequestConstructor1 extends BaseRequestConstructor {
    /**
     * Taken by reference from the builder and serialized only when the body is requested, so it
     * reflects every change made to that same object before then.
     */
    private GARequestBean gaRequestBean;
    private String token;

    /**
     * 初始化请求参数构建器
     * @param builder 构建器 Builder
     */
    private GARequestConstructor1(Builder builder) {
        super(builder);
        this.gaRequestBean = builder.gaRequestBean;
        this.token = builder.token;
    }

    @Override
    public RequestBody getRequestBodyFromRequestBean() {
        // Serializes on each call, so the JSON shows the bean's state at that moment, not at
        // build() time.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(gaRequestBean));
    }

    public GARequestBean getRequestBean() {
        return gaRequestBean;
    }

    public String getToken() {
        return token;
    }

    /**
     * Milliseconds since the epoch as a decimal string; the Builder reads it once, when the
     * builder is created.
     */
    public static String getTimestamp() {
        Date date = new Date();
        return String.valueOf(date.getTime());
    }

    public static class GetBusinessIdUtil {
        /**
         * 获取business id，规则：时间(17位，精确到毫秒) + "1000101" + 序列号（最大 999）+ 设备 UUID
         */
        public static String getBusinessId(int sequenceNumber) {
            // Only values of 999 and above are changed, so 1500 becomes 999 and 1 stays 1.
            if (sequenceNumber >= 999) {
                sequenceNumber = 999;
            }
            // Plain concatenation with no separators; with sequence 1 this is 17 time digits, the
            // 7 fixed characters, "1" and a 36-character UUID, 61 characters in all.
            return getCurrentTime() + "1000101" + sequenceNumber + getUniquePsuedoID();
        }

        /**
         * @return 17位纯数字字符串
         */
        public static String getCurrentTime() {
            // A new formatter on each call means no SimpleDateFormat instance, which is not
            // thread-safe, is shared; the pattern pads every field in the default time zone,
            // giving 17 digits.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            long millis = System.currentTimeMillis();
            return sdf.format(millis);
        }

        /**
         * @return 由设备信息生成的 UUID 字符串
         */
        public static String getUniquePsuedoID() {
            // Each term is a single digit, the length of a Build string modulo 10 (a 12-character
            // value gives 2), so the result is "35" plus 13 digits and stays the same on one
            // device.
            String m_szDevIDShort = "35" +
                    (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) +
                    (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) +
                    (Build.DISPLAY.length() % 10) + (Build.HOST.length() % 10) +
                    (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) +
                    (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) +
                    (Build.TAGS.length() % 10) + (Build.TYPE.length() % 10) +
                    (Build.USER.length() % 10); //13 位
            String serial = null;
            String uuid = null;
            try {
                // Any failure here, including a missing field or a null value reaching toString(),
                // goes to the catch below.
                serial = Build.class.getField("SERIAL").get(null).toString();
                // Each int hash is widened to a long for the UUID's two halves, so the same inputs
                // always give the same 36-character UUID.
                uuid = new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
            } catch (Exception exception) {
                serial = "serial"; // 无法读取序列号时使用固定值
                uuid = new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
            }
            return uuid;
        }

    }


    /**
     * GARequestConstructor1 的构建器
     */
    public static class Builder extends BaseRequestConstructor.BaseBuilder<Builder> {
        private static final String HEADER_KEY_TENANCY_ID = "C-Tenancy-Id";
        public static final String HEADER_KEY_APP_ID = "C-App-Id";
        private static final String HEADER_KEY_REFERER = "Referer";
        private static final String HEADER_KEY_BUSINESS_ID = "C-Business-Id";
        private static final String HEADER_KEY_TOKEN = "C-Dynamic-Password-Foruser";
        private static final String HEADER_KEY_C_TIMESTAMP = "C-Timestamp";
        public static final String HEADER_KEY_BUCKET_ID = "bucketId";
        private static final String HEADER_KEY_OPENTOKEN = "C-Dynamic-Password";
        private static final String HEADER_KEY_ENCODE_SESSION_INFO = "c-encode-session-info";
        private static final String HEADER_KEY_C_KEY_TYPE = "c-key-type";
        private static final String HEADER_KEY_C_SECURITY_SWITCH = "c-security-switch";
        private static final String HEADER_KEY_C_SECURITY_PRI_SWITCH = "c-security-pri-switch";
        /**
         * Starts non-null, so the body setters work without setGaRequestBean; setGaRequestBean
         * replaces it, and whatever was set on the old instance is lost.
         */
        private GARequestBean gaRequestBean = new GARequestBean();
        private String token;
        /**
         * Field initializers run after super() and before the constructor body, so this "" does
         * not overwrite the value the header initializer assigns.
         */
        String staffid = "";

        public Builder(String requestTag) {
            super(requestTag);
            // The instance initializer of the anonymous HashMap runs right here and also assigns
            // this Builder's token and staffid fields, so every header value, timestamp and
            // business id included, is fixed when the builder is created.
            setHeaders(new HashMap<String, String>() {{
                token = (String) CCBRouter.getInstance()
                        .build("/GASPD/getToken")
                        .value();
                put(HEADER_KEY_TENANCY_ID, MemoryData.getInstance().getTenancyId());
                put(HEADER_KEY_APP_ID, MemoryData.getInstance().getAppId());
                put(HEADER_KEY_REFERER, Hosts.getInstance().getBaseIp());
                put(HEADER_KEY_BUSINESS_ID, GetBusinessIdUtil.getBusinessId(1));
                put(HEADER_KEY_TOKEN, token);
                put(HEADER_KEY_OPENTOKEN, (String) CCBRouter.getInstance()
                        .build("/GASPD/getDynamicPassword")
                        .value());
                put(HEADER_KEY_C_TIMESTAMP, getTimestamp());
                put(HEADER_KEY_BUCKET_ID, "GSP_PUBLIC");

                //get staffid
                staffid = (String) CCBRouter.getInstance()
                        .build("/GASPD/getStaffid")
                        .value();
                // If the router gives an empty staff id, the login account id is used, but only
                // when user info exists and that id is not empty.
                if (StringUtil.isEmpty(staffid, true)) {
                    if (MemoryData.getInstance().getUserInfo() != null
                            && StringUtil.isNotEmpty(MemoryData.getInstance().getUserInfo().getLoginAccountId(), true)
                    ) {
                        staffid = MemoryData.getInstance().getUserInfo().getLoginAccountId();
                    }
                }
                // A null id becomes "" first; Android's Base64.DEFAULT ends the output with a
                // newline, which URLEncoder escapes along with '+', '/' and '='; for example "abc"
                // gives "YWJj\n", sent as "YWJj%0A".
                put(HEADER_KEY_ENCODE_SESSION_INFO, URLEncoder.encode(Base64.encodeToString((staffid == null ? "" : staffid).getBytes(), Base64.DEFAULT)));

                // 加密接口附加安全相关请求头
                if (EncryptUtils.getInstance().isEncrypted(requestTag)) {
                    put(HEADER_KEY_C_KEY_TYPE, "01");
                    put(HEADER_KEY_C_SECURITY_SWITCH, "on");
                    put(HEADER_KEY_C_SECURITY_PRI_SWITCH, "on");
                }
            }});
        }


        public Builder() {
            this(null);
        }

        /**
         * 清除token
         *
         * @return Builder
         */
        public Builder cleanToken() {
            // The request then goes without C-Dynamic-Password-Foruser, and getToken() on the
            // built constructor returns "".
            this.token = "";
            headers.remove(HEADER_KEY_TOKEN);
            return this;
        }

        /**
         * 通过路由获取 Token 并设置
         *
         * @return Builder
         * @deprecated
         */
        @Deprecated
        public Builder setToken() {
            setToken((String) CCBRouter.getInstance()
                    .build("/GASPD/getToken")
                    .value());
            return this;
        }

        /**
         * 设置 Token
         *
         * @param token token
         * @return Builder
         */
        @Deprecated
        public Builder setToken(String token) {
            // Sets the field and the header together, so getToken() matches the header that is
            // sent.
            this.token = token;
            addHeader(HEADER_KEY_TOKEN, this.token);
            return this;
        }

        /**
         * 设置请求 body 部分的 bean
         *
         * @return Builder
         */
        public Builder setGaRequestBean(GARequestBean gaRequestBean) {
            // Call this before the body and common setters, because changes they made to the
            // earlier bean are dropped.
            this.gaRequestBean = gaRequestBean;
            return this;
        }

        /**
         * 设置请求 body 部分的业务报文信息
         *
         * @param txnBodyCom 业务实体报文信息
         * @return Builder
         */
        public Builder setRequestBodyBean(Object txnBodyCom) {
            this.gaRequestBean.setTxnBodyCom(txnBodyCom);
            return this;
        }

        /**
         * 设置请求公共报文信息
         *
         * @param txnCommCom 公共报文信息
         * @return Builder
         */
        public Builder setRequestCommonBean(GARequestBean.RequestCommonBean txnCommCom) {
            this.gaRequestBean.setTxnCommCom(txnCommCom);
            return this;
        }

        public Builder setRequestCommonBean(int tPageJump, int tRecInPage) {
            // getTxnCommCom() must be non-null, or this throws NullPointerException; the ints are
            // stored as decimal strings, so 2 and 10 become "2" and "10".
            this.gaRequestBean.getTxnCommCom().settPageJump(Integer.toString(tPageJump));
            this.gaRequestBean.getTxnCommCom().settRecInPage(Integer.toString(tRecInPage));
            return this;
        }

        /**
         * 设置请求 body 部分的业务报文信息
         *
         * @param txnBodyCom 业务实体报文信息
         * @return Builder
         */
        public Builder setRequestBodyBean(Object txnBodyCom, int tPageJump, int tRecInPage) {
            this.gaRequestBean.setTxnBodyCom(txnBodyCom);
            // The common bean must already exist, as in setRequestCommonBean(int, int); this sets
            // the body and both paging fields in one call.
            this.gaRequestBean.getTxnCommCom().settPageJump(Integer.toString(tPageJump));
            this.gaRequestBean.getTxnCommCom().settRecInPage(Integer.toString(tRecInPage));
            return this;
        }

        @Override
        public GARequestConstructor1 build() {
            // The result holds this builder's bean by reference, so setters called on the builder
            // after build() still change what it serializes.
            return new GARequestConstructor1(this);
        }
    }
}
