/*
 * Builds the description of an HTTP request whose body is JSON. The Builder's constructor fills a
 * header map once, at creation. The headers come from router lookups, MemoryData and Hosts, plus a
 * c-sharding-key header hashed from user data. The setters shape the GARequestBean that becomes
 * the body, and build() hands the builder to the private constructor, which keeps the bean and the
 * token. getRequestBodyFromRequestBean serializes the bean with fastjson when the body is needed.
 * The nested GetBusinessIdUtil makes the C-Business-Id value from the clock, a fixed segment, a
 * sequence number and a UUID derived from the device.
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
import com.symetor.fintech.app.commons.base.utils.encode.MD5Encoder;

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
public class GARequestConstructors extends BaseRequestConstructor {
    /**
     * Shared by reference with the builder; its state at serialization time is what gets sent.
     */
    private GARequestBean gaRequestBean;
    private String token;

    /**
     * 初始化请求参数构建器
     * @param builder 构建器 Builder
     */
    private GARequestConstructors(Builder builder) {
        super(builder);
        this.gaRequestBean = builder.gaRequestBean;
        this.token = builder.token;
    }

    @Override
    public RequestBody getRequestBodyFromRequestBean() {
        // The JSON is produced on each call, not at build() time, so later changes to the bean
        // show up.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(gaRequestBean));
    }

    public GARequestBean getRequestBean() {
        return gaRequestBean;
    }

    public String getToken() {
        return token;
    }

    /**
     * Decimal milliseconds since the epoch; the header map stores it once, when the builder is
     * created.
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
            // Clamps from above only: 2000 becomes 999, and 1 is left as 1.
            if (sequenceNumber >= 999) {
                sequenceNumber = 999;
            }
            // Concatenated with no separators; sequence 1 gives 17 digits, then "1000101", then
            // "1", then the 36-character UUID.
            return getCurrentTime() + "1000101" + sequenceNumber + getUniquePsuedoID();
        }

        /**
         * @return 17位纯数字字符串
         */
        public static String getCurrentTime() {
            // A fresh SimpleDateFormat each time avoids sharing a formatter that is not
            // thread-safe; "yyyyMMddHHmmssSSS" in the default time zone always yields 17 digits.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            long millis = System.currentTimeMillis();
            return sdf.format(millis);
        }

        /**
         * @return 由设备信息生成的 UUID 字符串
         */
        public static String getUniquePsuedoID() {
            // Thirteen single digits, each a Build string's length modulo 10 (a length of 7 gives
            // 7), follow "35", so the string is 15 characters and fixed for a device.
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
                // Any exception here, including a null value reaching toString(), falls through to
                // the fixed serial in the catch.
                serial = Build.class.getField("SERIAL").get(null).toString();
                // The two int hashes are widened to longs for the UUID's high and low halves, so
                // the same inputs always give the same UUID.
                uuid = new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
            } catch (Exception exception) {
                serial = "serial"; // 无法读取序列号时使用固定值
                uuid = new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
            }
            return uuid;
        }

    }


    /**
     * GARequestConstructors 的构建器
     */
    public static class Builder extends BaseRequestConstructor.BaseBuilder<Builder> {
        private static final String HEADER_KEY_TENANCY_ID = "C-Tenancy-Id";
        public static final String HEADER_KEY_APP_ID = "C-App-Id";
        private static final String HEADER_KEY_REFERER = "Referer";
        private static final String HEADER_KEY_BUSINESS_ID = "C-Business-Id";
        private static final String HEADER_KEY_TOKEN = "C-Dynamic-Password-Foruser";
        private static final String HEADER_KEY_C_TIMESTAMP = "C-Timestamp";
        public static final String HEADER_KEY_BUCKET_ID = "bucketId";
        private static final String HEADER_KEY_ENCODE_SESSION_INFO = "c-encode-session-info";
        private static final String HEADER_KEY_C_KEY_TYPE = "c-key-type";
        private static final String HEADER_KEY_C_SECURITY_SWITCH = "c-security-switch";
        private static final String HEADER_KEY_C_SHARDING_KEY = "c-sharding-key";
        private static final String HEADER_KEY_C_SECURITY_PRI_SWITCH = "c-security-pri-switch";
        /**
         * Non-null from the start, so body setters need no prior setGaRequestBean; replacing it
         * discards anything already set on this instance.
         */
        private GARequestBean gaRequestBean = new GARequestBean();
        private String token;
        /**
         * Runs before the constructor body, so the assignment made in the header initializer is
         * kept.
         */
        String staffid = "";

        public Builder(String requestTag) {
            super(requestTag);
            // The anonymous HashMap's instance initializer runs during this constructor and also
            // writes this Builder's token and staffid fields; the headers, timestamp and business
            // id included, are captured once per builder.
            setHeaders(new HashMap<String, String>() {{
                token = (String) CCBRouter.getInstance()
                        .build("/GASPD/getToken")
                        .value();
                put(HEADER_KEY_TENANCY_ID, MemoryData.getInstance().getTenancyId());
                put(HEADER_KEY_APP_ID, MemoryData.getInstance().getAppId());
                put(HEADER_KEY_REFERER, Hosts.getInstance().getBaseIp());
                // Sequence 1 each time, so a builder's business id varies only by its creation
                // time.
                put(HEADER_KEY_BUSINESS_ID, GetBusinessIdUtil.getBusinessId(1));
                put(HEADER_KEY_TOKEN, token);
                put(HEADER_KEY_C_TIMESTAMP, getTimestamp());
                //sharding-key
                if (MemoryData.getInstance().getUserInfo() != null
                        && 1 == MemoryData.getInstance().getUserInfo().getUser_Type()) {
                    // With user info present and getUser_Type() equal to 1, the key is the MD5
                    // string of getCertificateSno().
                    put(HEADER_KEY_C_SHARDING_KEY, MD5Encoder.getMD5Str(MemoryData.getInstance().getUserInfo().getCertificateSno()));
                } else if (MemoryData.getInstance().getUserInfo() != null) {
                    // Any other user type uses the MD5 of getIdcard(); with no user info, no
                    // c-sharding-key header is added.
                    put(HEADER_KEY_C_SHARDING_KEY, MD5Encoder.getMD5Str(MemoryData.getInstance().getUserInfo().getIdcard()));
                }

                put(HEADER_KEY_BUCKET_ID, "GSP_PUBLIC");

                //get staffid
                staffid = (String) CCBRouter.getInstance()
                        .build("/GASPD/getStaffid")
                        .value();
                // An empty router value falls back to the login account id, but only when user
                // info exists and that id is not empty.
                if (StringUtil.isEmpty(staffid, true)) {
                    if (MemoryData.getInstance().getUserInfo() != null
                            && StringUtil.isNotEmpty(MemoryData.getInstance().getUserInfo().getLoginAccountId(), true)
                    ) {
                        staffid = MemoryData.getInstance().getUserInfo().getLoginAccountId();
                    }
                }
                // A null id is sent as the encoding of ""; Base64.DEFAULT appends a newline, and
                // URLEncoder escapes it, so "abc" becomes "YWJj\n" and then "YWJj%0A".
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
            // Removes C-Dynamic-Password-Foruser from the headers and leaves getToken() returning
            // "" after build().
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
            // The field and the header change together, so the token a caller reads matches the
            // one that is sent.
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
            // Use this before the other body setters; edits they made to the replaced bean are
            // lost.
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
            // Throws NullPointerException if getTxnCommCom() is null; 3 and 20 are stored as "3"
            // and "20".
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
            // Has the same non-null common-bean requirement; sets the body and the paging fields
            // together.
            this.gaRequestBean.getTxnCommCom().settPageJump(Integer.toString(tPageJump));
            this.gaRequestBean.getTxnCommCom().settRecInPage(Integer.toString(tRecInPage));
            return this;
        }

        @Override
        public GARequestConstructors build() {
            // The built object keeps a reference to this bean, so setters called on the builder
            // afterwards still affect the request body.
            return new GARequestConstructors(this);
        }
    }
}
