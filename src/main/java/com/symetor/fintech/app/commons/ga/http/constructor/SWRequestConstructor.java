/*
 * Builds the description of an HTTP request whose body is JSON. The Builder's constructor fills a
 * fixed header map from router lookups, MemoryData and Hosts, with no timestamp and no encryption
 * headers. One of the two setGaRequestBean overloads supplies the body, either as a bean or as
 * JSON text, and build() passes both to the constructor. The body uses the text when it is set and
 * otherwise serializes the bean. A private GetBusinessIdUtil makes the C-Business-Id value from
 * the clock, a fixed segment, a sequence number and a UUID derived from the device.
 */
package com.symetor.fintech.app.commons.ga.http.constructor;

import android.os.Build;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.commons.http.constructor.BaseRequestConstructor;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SWRequestConstructor extends BaseRequestConstructor {
    /**
     * Serialized only when no JSON text was given.
     */
    private SwRequestBean swRequestBean;
    /**
     * JSON text set through the String overload; when non-null it takes priority over
     * swRequestBean.
     */
    private String  swBean;

    protected SWRequestConstructor(Builder builder) {
        super(builder);
        this.swRequestBean = builder.swRequestBean ;
        this.swBean = builder.swBean;
    }

    @Override
    public RequestBody getRequestBodyFromRequestBean() {
        // A bean given as JSON text (the String overload) goes in as it is; otherwise
        // swRequestBean is serialized into the body.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), swBean != null ? swBean : JSON.toJSONString(swRequestBean));
    }

    /**
     * SWRequestConstructor 的构建器
     */
    public static class Builder extends BaseRequestConstructor.BaseBuilder<BaseRequestConstructor.BaseBuilder> {
        private static final String HEADER_KEY_TENANCY_ID = "C-Tenancy-Id";
        private static final String HEADER_KEY_APP_ID = "C-App-Id";
        private static final String HEADER_KEY_REFERER = "Referer";
        private static final String HEADER_KEY_BUSINESS_ID = "C-Business-Id";
        private static final String HEADER_KEY_TOKEN = "C-Dynamic-Password-Foruser";
        private static final String HEADER_KEY_BUCKET_ID = "bucketId";
        private static final String HEADER_KEY_ENCODE_SESSION_INFO = "c-encode-session-info";
        private SwRequestBean swRequestBean;
        private String swBean;
        private String token;
        private String staffid = "";

        /**
         * The argument is passed to super unchanged; the no-argument constructor passes null.
         */
        public Builder(String baseUri) {
            super(baseUri);
            // The anonymous HashMap's instance initializer runs during this constructor and
            // assigns this Builder's token and staffid fields, so all header values are fixed when
            // the builder is created.
            setHeaders(new HashMap<String, String>() {{
                token = (String) CCBRouter.getInstance()
                        .build("/GASPD/getToken")
                        .value();
                put(HEADER_KEY_TENANCY_ID, MemoryData.getInstance().getTenancyId());
                put(HEADER_KEY_APP_ID, MemoryData.getInstance().getAppId());
                put(HEADER_KEY_REFERER, Hosts.getInstance().getBaseIp());
                // Sequence 1, so the id differs between builders only by creation time.
                put(HEADER_KEY_BUSINESS_ID, GetBusinessIdUtil.getBusinessId(1));
                put(HEADER_KEY_TOKEN, token);
                put(HEADER_KEY_BUCKET_ID, "GSP_PUBLIC");

                //get staffid
                staffid = (String) CCBRouter.getInstance()
                        .build("/GASPD/getStaffid")
                        .value();
                // An empty router value is replaced by the login account id when user info exists
                // and that id is not empty.
                if (StringUtil.isEmpty(staffid, true)) {
                    if (MemoryData.getInstance().getUserInfo() != null
                            && StringUtil.isNotEmpty(MemoryData.getInstance().getUserInfo().getLoginAccountId(), true)
                    ) {
                        staffid = MemoryData.getInstance().getUserInfo().getLoginAccountId();
                    }
                }
                // Ensures the encoding below never receives null; a missing id is sent as the
                // encoding of "".
                if (staffid == null) {
                    staffid = "";
                }
                // Base64.DEFAULT adds a trailing newline that URLEncoder escapes; for example
                // "abc" becomes "YWJj\n" and then "YWJj%0A".
                put(HEADER_KEY_ENCODE_SESSION_INFO, URLEncoder.encode(Base64.encodeToString(staffid.getBytes(), Base64.DEFAULT)));
            }});
        }

        public Builder() {
            this(null);
        }

        /**
         * Stores the bean; if JSON text is also set, the text is sent instead.
         */
        public SWRequestConstructor.Builder setGaRequestBean(SwRequestBean swRequestBean) {
            this.swRequestBean = swRequestBean;
            return  this;
        }

        /**
         * The text goes into the body as it is, without checks, and overrides any bean that was
         * set.
         */
        public SWRequestConstructor.Builder setGaRequestBean(String bean) {
            this.swBean = bean;
            return  this;
        }

        @Override
        public SWRequestConstructor build() {
            return new SWRequestConstructor(this);
        }
    }

    /**
     * Visible only inside this class; the Builder above uses it for C-Business-Id.
     */
    private static class GetBusinessIdUtil {
        /**
         * 获取business id，规则：时间(17位，精确到毫秒) + "1000101" + 序列号（最大 999）+ 设备 UUID
         */
        public static String getBusinessId(int sequenceNumber) {
            // Clamps large values only: 1200 becomes 999, and 1 stays 1.
            if (sequenceNumber >= 999) {
                sequenceNumber = 999;
            }
            // Concatenates with no separators: 17 time digits, "1000101", the sequence number,
            // then a 36-character UUID.
            return getCurrentTime() + "1000101" + sequenceNumber + getUniquePsuedoID();
        }

        /**
         * @return 17位纯数字字符串
         */
        public static String getCurrentTime() {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe,
            // and the padded pattern gives 17 digits.
            long millis = System.currentTimeMillis();
            return sdf.format(millis);
        }

        /**
         * @return 由设备信息生成的 UUID 字符串
         */
        public static String getUniquePsuedoID() {
            // "35" is followed by 13 digits, each a Build string's length modulo 10 (a length of
            // 11 gives 1), so the value stays the same on one device.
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
                // A missing field, an access failure or a null value reaching toString() all go to
                // the catch, which uses a fixed serial.
                serial = Build.class.getField("SERIAL").get(null).toString();
                // The int hashes are widened to longs for the two UUID halves, so the same inputs
                // always give the same UUID.
                uuid = new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
            } catch (Exception exception) {
                serial = "serial"; // 无法读取序列号时使用固定值
                uuid = new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
            }
            return uuid;
        }

    }
}
