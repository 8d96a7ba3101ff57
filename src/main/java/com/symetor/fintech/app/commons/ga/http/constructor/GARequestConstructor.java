/*
 * Builds a JSON request whose body is a GARequestBean. The Builder's constructor first picks the
 * app id from the tenancy and the uri's DCS encryption result. It then fills the headers once:
 * tenancy, app id, referer, a business id, the router's token and dynamic password, a millisecond
 * timestamp, bucket, the encoded staff id and, for encrypted uris, security switches. Setters fill
 * or replace parts of the bean. build() passes the bean and token to the private constructor,
 * which serializes the bean as UTF-8 JSON on request.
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
import com.symetor.fintech.app.commons.safe.encode.DCSEncryptUtils;
import com.symetor.fintech.app.commons.safe.encode.EncryptUtils;

import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GARequestConstructor extends BaseRequestConstructor {

    private GARequestBean gaRequestBean;
    private String token;

    /**
     * Private, so instances come only from Builder.build(). The bean reference is shared with the
     * builder, not copied.
     */
    private GARequestConstructor(Builder builder) {
        super(builder);
        this.gaRequestBean = builder.gaRequestBean;
        token = builder.token;
    }

    @Override
    public RequestBody getRequestBodyFromRequestBean(){

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(this.gaRequestBean));
    }

    public GARequestBean getRequestBean() {

        return this.gaRequestBean;
    }

    public String getToken() {
        return this.token;
    }

    public static String getTimestamp() {
        // Epoch milliseconds as a decimal string; one second after the epoch yields "1000".
        Date date = new Date();
        return String.valueOf(date.getTime());
    }

    public static class Builder extends BaseRequestConstructor.BaseBuilder<Builder>{

        private static final String HEADER_KEY_TOKEN = "C-Dynamic-Password-Foruser";

        private static final String HEADER_KEY_TENANCY_ID = "C-Tenancy-Id";

        public static final String HEADER_KEY_APP_ID = "C-App-Id";

        private static final String HEADER_KEY_BUSINESS_ID = "C-Business-Id";

        private static final String HEADER_KEY_REFERER = "Referer";

        private static final String HEADER_KEY_ENCODE_SESSION_INFO = "c-encode-session-info";

        private static final String HEADER_KEY_C_KEY_TYPE = "c-key-type";

        private static final String HEADER_KEY_C_SECURITY_SWITCH = "c-security-switch";

        private static final String HEADER_KEY_C_SECURITY_PRI_SWITCH = "c-security-pri-switch";

        public static final String HEADER_KEY_BUCKET_ID = "bucketId";

        private static final String HEADER_KEY_OPENTOKEN = "C-Dynamic-Password";

        private static final String HEADER_KEY_C_TIMESTAMP = "C-Timestamp";

        private GARequestBean gaRequestBean;
        private String token;

        String staffid;
        /**
         * Must be decided before the header map is built, because its initializer reads this for
         * C-App-Id.
         */
        private String appId;

        public Builder(){
            this(null);
        }

        public Builder(String uri){
            super(uri);

            appId= MemoryData.getInstance().getAppId();
            staffid = "";
            gaRequestBean = new GARequestBean();
            // Only the results 1, 2 and 3 trigger the app-id switch below.
            int isDCSEncrypted = DCSEncryptUtils.getInstance().isDCSEncrypted(uri);

            //部分租户在DCS加密接口下使用专用app标识
            String tenancyId = MemoryData.getInstance().getTenancyId();
            // Each of four tenancy ids maps to a fixed app id when the uri is DCS-encrypted. For
            // example, tenancy "341000000000" with result 2 sends "HHS_APP_HS_001". Result 0, or
            // an unlisted tenancy, keeps the stored app id.
            if("610000000000".equals(tenancyId)) {
                if(isDCSEncrypted == 1||isDCSEncrypted ==2||isDCSEncrypted ==3){
                    appId="DCS_APP_001";
                }
            }else if("341000000000".equals(tenancyId)) {
                if(isDCSEncrypted == 1||isDCSEncrypted ==2||isDCSEncrypted ==3) {
                    appId = "HHS_APP_HS_001";
                }

            }else if("009900000000".equals(tenancyId)) {
                if(isDCSEncrypted == 1||isDCSEncrypted ==2||isDCSEncrypted ==3) {
                    appId = "XFFP_APP_FP_001";
                }
            }else if("320506000000".equals(tenancyId)) {
                if(isDCSEncrypted == 1||isDCSEncrypted ==2||isDCSEncrypted ==3) {
                    appId = "DCS_APP_001";
                }
            }
            // The initializer runs immediately, so the token, timestamp and business id are fixed
            // when the builder is created. Reusing the builder later resends them.
            setHeaders(new HashMap<String, String>(){
                {

                    // Sets the Builder's token field as well as the header, so build() and
                    // getToken carry it without setToken.
                    token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();

                    //租户id
                    put(HEADER_KEY_TENANCY_ID, MemoryData.getInstance().getTenancyId());
                      //app标识
                    put(HEADER_KEY_APP_ID, appId);

                    //referer
                    put(HEADER_KEY_REFERER, Hosts.getInstance().getBaseIp());

                    //业务流水号
                    put(HEADER_KEY_BUSINESS_ID, GetBusinessIdUtil.getBusinessId(1));

                    //动态密码
                    put(HEADER_KEY_TOKEN, token);

                    //动态密码
                    put(HEADER_KEY_OPENTOKEN,
                            (String) CCBRouter.getInstance().build("/GASPD/getDynamicPassword").value());

                    //动态时间戳
                    put(HEADER_KEY_C_TIMESTAMP, getTimestamp());

                    //查询bucket
                    put(HEADER_KEY_BUCKET_ID, "GSP_PUBLIC");

                    // Same rule as above: the router's staff id, else the non-empty login id, else
                    // "". The value is then Base64 encoded with a trailing newline and
                    // URL-encoded.
                    staffid = (String) CCBRouter.getInstance().build("/GASPD/getStaffid").value();
                    //如果员工code为空，则取登录的员工号
                    if (StringUtil.isEmpty(staffid, true)
                            && MemoryData.getInstance().getUserInfo() != null
                            && StringUtil.isNotEmpty(MemoryData.getInstance().getUserInfo().getLoginAccountId(), true)) {

                        staffid = MemoryData.getInstance().getUserInfo().getLoginAccountId();
                    }
                    //员工号Base64编码后放入头域
                    put(HEADER_KEY_ENCODE_SESSION_INFO, URLEncoder
                            .encode(Base64.encodeToString((staffid == null ? "" : staffid).getBytes(), Base64.DEFAULT)));

                    //设置加密头域
                    if(EncryptUtils.getInstance().isEncrypted(uri)){

                        // Added only when EncryptUtils reports the uri as encrypted; otherwise
                        // these headers are absent rather than "off".
                        put(HEADER_KEY_C_KEY_TYPE, "01");
                        put(HEADER_KEY_C_SECURITY_SWITCH, "on");
                        put(HEADER_KEY_C_SECURITY_PRI_SWITCH, "on");

                    }

                }
            });
        }


        /**
         * Removes the stored token and its header. The separate C-Dynamic-Password header stays.
         */
        public Builder cleanToken(){
            this.token = "";
            headers.remove(HEADER_KEY_TOKEN);
            return this;
        }
        @Deprecated
        public Builder setToken(){
            // Fetches a fresh token from the router and overwrites the one captured at
            // construction.
            setToken((String) CCBRouter.getInstance().build("/GASPD/getToken").value());
            return this;
        }

        @Deprecated
        public Builder setToken(String token){
            this.token = token;
            addHeader(HEADER_KEY_TOKEN, this.token);
            return this;
        }

        public Builder setGaRequestBean(GARequestBean gaRequestBean){

            // Replaces the whole bean, dropping any body or common section set before.
            this.gaRequestBean = gaRequestBean;
            return this;
        }

        //消息内容
        public Builder setRequestBodyBean(Object txnBodyCom){

            gaRequestBean.setTxnBodyCom(txnBodyCom);
            return this;
        }

        public Builder setRequestCommonBean(GARequestBean.RequestCommonBean txnCommCom){

            gaRequestBean.setTxnCommCom(txnCommCom);
            return this;
        }


        //请求头+分页信息
        public Builder setRequestCommonBean(int page_jump, int rec_in_page){

            // Dereferences getTxnCommCom() directly, and the Builder's constructor sets no common
            // section, so one must exist first. Page 3 with 20 rows stores "3" and "20".
            gaRequestBean.getTxnCommCom().settPageJump(Integer.toString(page_jump));
            gaRequestBean.getTxnCommCom().settRecInPage(Integer.toString(rec_in_page));


            return this;
        }

        //消息内容+分页信息
        public Builder setRequestBodyBean(Object txnBodyCom, int page_jump, int rec_in_page){

                // The body is assigned before paging, so it stays set even if the paging step
                // finds no common section.
                gaRequestBean.setTxnBodyCom(txnBodyCom);
                gaRequestBean.getTxnCommCom().settPageJump(Integer.toString(page_jump));
                gaRequestBean.getTxnCommCom().settRecInPage(Integer.toString(rec_in_page));


            return this;
        }

        @Override
        public GARequestConstructor build() {
            return new GARequestConstructor(this);
        }
    }

    /**
     * 生成businessId
     * yyyyMMddHHmmssSSS+交易码（1000101）+序号（最大999）+设备标识
     */
    public static class GetBusinessIdUtil {

        public static String getBusinessId(int queue_seqno) {

            // Clamps the sequence to at most 999 without padding, so 1 gives "1" and 1500 gives
            // "999".
            queue_seqno = queue_seqno >=999?999:queue_seqno;

            StringBuffer rs_strTimeStamp = new StringBuffer(getCurrentTime());
            rs_strTimeStamp.append("1000101");
            rs_strTimeStamp.append(queue_seqno);
            rs_strTimeStamp.append(getUniquePsuedoID());
            return rs_strTimeStamp.toString();
        }

        /**
         * 获取当前系统时间
         * @return "yyyyMMddHHmmssSSS"的系统时间字符串
         */
        public static String getCurrentTime () {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            // DateFormat.format takes the long as a Number of epoch milliseconds.
            return sdf.format(System.currentTimeMillis());
        }

        /**
         * 由设备信息和序列号生成的伪唯一标识
         * @return UUID格式的设备标识
         */
        public static String getUniquePsuedoID() {
            // Each of the thirteen Build lengths contributes its last digit after "35", giving 15
            // characters.
            String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                    + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10)
                    + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10)
                    + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10)
                    + (Build.TYPE.length() % 10) + (Build.USER.length() % 10) ;

            String serial = null;
            try {
                // The serial's hashCode becomes the UUID's low 64 bits; the short id's hashCode
                // becomes the high 64 bits.
                serial = Build.class.getField("SERIAL").get(null).toString();

                return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
            }
            catch (Exception e) {
                return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
            }
        }
    }

}
