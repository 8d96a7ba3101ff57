/*
 * Describes a JSON request for the GA services. The Builder's constructor fills a header map from
 * router lookups, MemoryData and fixed values, and starts with an empty GARequestBean that the
 * setters fill with txnBody and txnComm parts. build() hands that bean and the token to the
 * constructor, and getRequestBodyFromRequestBean serializes the bean with fastjson as UTF-8 JSON.
 * GetBusinessIdUtil builds the C-Business-Id value from the current time, a capped index and a
 * device-derived UUID. All headers are chosen when the Builder is created, so staff id and
 * encryption reflect state at that moment.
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
import java.util.HashMap;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TobaccoRequestConstructor extends BaseRequestConstructor {

    /**
     * Same object the Builder filled, not a copy; its JSON form is the request body.
     */
    private GARequestBean gaRequestBean;
    /**
     * Token as the Builder held it at build time: the router value, a setToken value, or "" after
     * cleanToken.
     */
    private String token;

    private TobaccoRequestConstructor(TobaccoRequestConstructor.Builder builder) {
        super(builder);
        gaRequestBean = builder.gaRequestBean;
        token = builder.token;
    }

    /**
     * 获取封装好的requestBody
     */
    @Override
    public RequestBody getRequestBodyFromRequestBean() {
        // The body is rebuilt from the bean on each call, so changes made to the shared bean after
        // build() still show up here.
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(gaRequestBean));
    }

    /**
     * A business id is a 17-digit timestamp, then "1000101", then the index, then a 36-character
     * UUID string.
     */
    public static class GetBusinessIdUtil {
        public static String getBusinessId(int selfNumber) {
            // Caps the index at 999, so 1500 becomes 999 while 1 stays "1"; a negative value
            // passes through with its sign.
            int billIndex = selfNumber >= 999 ? 999 : selfNumber;
            return getCurrentTime() + "1000101" + billIndex + getUniquePsuedoID();
        }

        public static String getCurrentTime() {
            // A new formatter per call, since SimpleDateFormat is not thread-safe; the pattern
            // gives 17 digits down to the millisecond in the default time zone.
            SimpleDateFormat getTime = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            return getTime.format(System.currentTimeMillis());
        }

        public static String getUniquePsuedoID() {
            // After "35" each Build field adds one digit, its length mod 10; a 12-character MODEL
            // adds "2", so the result is always 15 characters.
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
                // SERIAL is read through reflection, so a missing or inaccessible field throws
                // into the catch block.
                serial = android.os.Build.class.getField("SERIAL").get(null).toString();
                // Both int hash codes are sign-extended to long and used as the UUID's high and
                // low bits, so the same device fields and serial always give the same id.
                return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
            } catch (Exception e) {
                return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
            }
        }
    }

    public GARequestBean getRequestBean() {
        return gaRequestBean;
    }

    public String getToken() {
        return token;
    }

    /**
     * Collects headers and body parts; every setter returns this for chaining.
     */
    public static class Builder extends BaseRequestConstructor.BaseBuilder<TobaccoRequestConstructor.Builder> {

        /**
         * Starts as a fresh GARequestBean; setGaRequestBean replaces it, which drops any txnBody
         * or txnComm set before.
         */
        private GARequestBean gaRequestBean;
        private String token;
        /**
         * Staff id that is sent Base64- and URL-encoded in c-encode-session-info.
         */
        private String staffid;

        public Builder(String baseHost) {
            super(baseHost);
            this.gaRequestBean = new GARequestBean();

            // The anonymous map's initializer runs inside this constructor after super(baseHost),
            // and its unqualified token and staffid assignments write this Builder's fields.
            setHeaders(new HashMap<String, String>() {
                {
                    token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
                    put(HEADER_KEY_TENANCY_ID, MemoryData.getInstance().getTenancyId());
                    put(HEADER_KEY_APP_ID, MemoryData.getInstance().getAppId());
                    put(HEADER_KEY_REFERER, Hosts.getInstance().getBaseIp());
                    // Index 1 makes the fourth part a single "1".
                    put(HEADER_KEY_BUSINESS_ID, TobaccoRequestConstructor.GetBusinessIdUtil.getBusinessId(1));
                    put(HEADER_KEY_TOKEN, token);
                    put("c-multitenancy-id","CN000");
                    put("bucketId", "GSP_PUBLIC");
                    // The router value may be null; the next line may replace it.
                    staffid = (String) CCBRouter.getInstance().build("/GASPD/getStaffid").value();
                    // Falls back to the logged-in account id only when the router's staff id is
                    // empty by StringUtil.isEmpty and user info holds a non-empty login account
                    // id; otherwise the router value is kept.
                    if (StringUtil.isEmpty(staffid,true)&& MemoryData.getInstance().getUserInfo()!=null&& StringUtil.isNotEmpty(MemoryData.getInstance().getUserInfo().getLoginAccountId(),true))staffid=MemoryData.getInstance().getUserInfo().getLoginAccountId();
                    // A null staffid is encoded as an empty string. Base64.DEFAULT adds a
                    // line break, which URL encoding turns into %0A.
                    String encode = URLEncoder.encode(Base64.encodeToString((staffid == null ? "" : staffid).getBytes(), Base64.DEFAULT));
                    put(HEADER_KEY_ENCODE_SESSION_INFO, encode);
                    //加密相关
                    if (EncryptUtils.getInstance().isEncrpty()) {
                        // Encryption headers are skipped for these upload and qa-service paths. A
                        // null baseHost, as from the no-argument constructor, is treated as an
                        // ordinary path.
                        if (baseHost == null || (!baseHost.contains("qa-service") && !baseHost.contains("/image-service/uploadImage") && !baseHost.contains("APPS/storage/imageUpload"))) {
                            // All three encryption headers are put together or not at all.
                            put(HEADER_KEY_C_KEY_TYPE, "01");
                            put(HEADER_KEY_C_SECURITY_SWITCH, "on");
                            put(HEADER_KEY_C_SECURITY_PRI_SWITCH, "on");
                        }
                    }

                }
            });

        }

        /**
         * This passes a null host, which the encryption check in the other constructor treats
         * as an ordinary path.
         */
        public Builder() {
            this(null);
        }
        public static final String HEADER_KEY_APP_ID = "C-App-Id";
        public static final String HEADER_KEY_BUCKET_ID = "bucketId";
        private static final String HEADER_KEY_TOKEN = "C-Dynamic-Password-Foruser";
        private static final String HEADER_KEY_REFERER = "Referer";
        private static final String HEADER_KEY_TENANCY_ID = "C-Tenancy-Id";
        private static final String HEADER_KEY_BUSINESS_ID = "C-Business-Id";
        private static final String HEADER_KEY_ENCODE_SESSION_INFO = "c-encode-session-info";

        //加密相关字段
        private static final String HEADER_KEY_C_KEY_TYPE = "c-key-type";
        private static final String HEADER_KEY_C_SECURITY_SWITCH = "c-security-switch";
        private static final String HEADER_KEY_C_SECURITY_PRI_SWITCH = "c-security-pri-switch";


        /**
         * 删除头部token
         */
        public TobaccoRequestConstructor.Builder cleanToken() {
            // Blanking the field as well means the built constructor's getToken returns "" instead
            // of the router value.
            token = "";
            // Only the dynamic-password header is removed; every other header stays.
            headers.remove(HEADER_KEY_TOKEN);
            return this;
        }

        @Deprecated
        public TobaccoRequestConstructor.Builder setToken() {
            // Re-reads the token from the router at call time, which may differ from the one read
            // when the Builder was created.
            this.setToken((String) CCBRouter.getInstance().build("/GASPD/getToken").value());
            return this;
        }

        /**
         * 使用此方法传递的token优先级最高
         */
        @Deprecated
        public TobaccoRequestConstructor.Builder setToken(String token) {
            this.token = token;
            // Field and header are updated together, so getToken and the sent header agree.
            addHeader(HEADER_KEY_TOKEN, token);
            return this;
        }

        public TobaccoRequestConstructor.Builder setGaRequestBean(GARequestBean gaRequestBean) {
            this.gaRequestBean = gaRequestBean;
            return this;
        }

        /**
         * 传递请求体txnBody
         */
        public TobaccoRequestConstructor.Builder setRequestBodyBean(Object txnBodyCom) {
            // Writes into the current bean, so a later setGaRequestBean call discards this body.
            this.gaRequestBean.setTxnBodyCom(txnBodyCom);
            return this;
        }

        /**
         * 传递通用参数txnComm
         */
        public TobaccoRequestConstructor.Builder setRequestCommonBean(GARequestBean.RequestCommonBean txnCommCom) {
            this.gaRequestBean.setTxnCommCom(txnCommCom);
            return this;
        }

        /**
         * 设置通用参数txnComm中，分页页码和分页数量
         */
        public TobaccoRequestConstructor.Builder setRequestCommonBean(int pageNumber, int pageSize) {
            // Writes into the txnComm bean the request bean holds now, as decimal strings: page 2
            // with size 20 become "2" and "20".
            this.gaRequestBean.getTxnCommCom().settPageJump(Integer.toString(pageNumber));
            this.gaRequestBean.getTxnCommCom().settRecInPage(Integer.toString(pageSize));
            return this;
        }

        @Override
        public TobaccoRequestConstructor build() {
            // Passes references only, so the bean stays shared between Builder and constructor.
            TobaccoRequestConstructor requestConstructor = new TobaccoRequestConstructor(this);

            return requestConstructor;
        }
    }
}
