/*
 * Builds a chat request whose body is a ChatRequestBean sent as UTF-8 JSON. The Builder's
 * constructor fills the headers once: tenancy, app id, referer, a generated business id, bucket
 * and the encoded staff id. It also seeds the bean with default common, entity, head and paging
 * sections. Setters then replace sections or fill in paging, and build() hands the bean and token
 * to the constructor. The nested helper composes the business id from a timestamp, a fixed code, a
 * sequence number and a UUID derived from the device.
 */
package com.symetor.fintech.app.commons.ga.http.constructor;

import android.os.Build;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.ChatRequestBean;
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

public class ChatRequestConstructor extends BaseRequestConstructor {

    /**
     * This is the Builder's own bean reference, not a copy, so Builder setters that change this
     * bean after build() also change this body.
     */
    private ChatRequestBean chatRequestBean;
    private String token;

    public ChatRequestConstructor(Builder builder) {
        super(builder);
        this.chatRequestBean = builder.chatRequestBean;
        token = builder.token;
    }

    @Override
    public RequestBody getRequestBodyFromRequestBean(){

        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JSON.toJSONString(this.chatRequestBean));
    }

    public ChatRequestBean getRequestBean() {

        return this.chatRequestBean;
    }

    public String getToken() {
        return token;
    }

    public static class Builder extends BaseRequestConstructor.BaseBuilder<Builder>{

        private static final String HEADER_KEY_TOKEN = "C-Dynamic-Password-Foruser";

        private static final String HEADER_KEY_TENANCY_ID = "C-Tenancy-Id";

        private static final String HEADER_KEY_APP_ID = "C-App-Id";

        private static final String HEADER_KEY_BUSINESS_ID = "C-Business-Id";

        private static final String HEADER_KEY_REFERER = "Referer";

        private static final String HEADER_KEY_ENCODE_SESSION_INFO = "c-encode-session-info";

        private static final String HEADER_KEY_BUCKET_ID = "bucketId";

        private ChatRequestBean chatRequestBean;
        private String token;

        private String staffid;

        public Builder(){
            this(null);
        }

        public Builder(String uri){
            staffid = "";
            chatRequestBean = new ChatRequestBean();
            setUri(uri);
            // The double-brace HashMap is an anonymous subclass whose instance block runs now.
            // Every header value is therefore read once, at builder creation, and writes to
            // staffid inside it set the Builder's field.
            setHeaders(new HashMap<String, String>(){
                {
                    //租户id
                    put(HEADER_KEY_TENANCY_ID, MemoryData.getInstance().getTenancyId());

                    //app标识
                    put(HEADER_KEY_APP_ID, MemoryData.getInstance().getAppId());

                    //referer
                    put(HEADER_KEY_REFERER, Hosts.getInstance().getBaseIp());

                    //业务流水号
                    put(HEADER_KEY_BUSINESS_ID, GetBusinessIdUtil.getBusinessId(1));

                    //查询bucket
                    put(HEADER_KEY_BUCKET_ID, "GSP_PUBLIC");

                    // The router lookup wins; the login account id is used only when that lookup
                    // is empty and user info has a non-empty id. A null result becomes "".
                    // Base64.DEFAULT appends a newline and URLEncoder escapes it, so "ab" becomes
                    // "YWI=\n" and is sent as "YWI%3D%0A".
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

                }
            });


            //通用请求
            ChatRequestBean.RequestCommonBean requestCommonBean = new ChatRequestBean.RequestCommonBean();
            requestCommonBean.setReload_type("");
            requestCommonBean.setUser("USER2017121300000001");
            chatRequestBean.setRequestCommonBean(requestCommonBean);

            // Non-null empty sections are installed up front. fastjson skips null fields by
            // default, but it still writes these sections as objects.
            chatRequestBean.setRequestMsgEntityBean(new ChatRequestBean.RequestMsgEntityBean());
            //消息头、分页信息
            chatRequestBean.setRequestMsgHeadBean(new ChatRequestBean.RequestMsgHeadBean());
            ChatRequestBean.RequestMsgPaginBean requestMsgPaginBean = new ChatRequestBean.RequestMsgPaginBean();
            requestMsgPaginBean.REC_IN_PAGE = "";
            requestMsgPaginBean.PAGE_JUMP = "";
            chatRequestBean.setRequestMsgPaginBean(requestMsgPaginBean);
        }


        /**
         * Only this call sets the token, both for getToken and for the C-Dynamic-Password-Foruser
         * header.
         */
        public Builder setToken(String token){
            this.token = token;
            addHeader(HEADER_KEY_TOKEN, this.token);
            return this;
        }

        /**
         * Replaces the whole bean and discards the constructor's defaults and any sections set
         * earlier, so call it before the section setters.
         */
        public Builder setChatRequestBean(ChatRequestBean ChatRequestBean){

            this.chatRequestBean = ChatRequestBean;
            return this;
        }

        //通用头
        public Builder setRequestCommonBean(ChatRequestBean.RequestCommonBean txnCommCom){

            chatRequestBean.setRequestCommonBean(txnCommCom);
            return this;
        }

        //分页信息
        public Builder setRequestMsgPagin(int page_jump, int rec_in_page){

                // Writes into the current paging bean, so one must be present. Page 2 with 10 rows
                // stores PAGE_JUMP "2" and REC_IN_PAGE "10".
                chatRequestBean.getRequestMsgPaginBean().PAGE_JUMP = Integer.toString(page_jump);
                chatRequestBean.getRequestMsgPaginBean().REC_IN_PAGE = Integer.toString(rec_in_page);

            return this;
        }

        public Builder setRequestMsgPaginBean(ChatRequestBean.RequestMsgPaginBean requestMsgPaginBean){

                chatRequestBean.setRequestMsgPaginBean(requestMsgPaginBean);
            return this;
        }

        //消息内容
        public Builder setRequestMsgEntityBean(ChatRequestBean.RequestMsgEntityBean requestMsgEntityBean){

                chatRequestBean.setRequestMsgEntityBean(requestMsgEntityBean);
            return this;
        }

        //消息头

        public Builder setRequestMsgHeadBean(ChatRequestBean.RequestMsgHeadBean requestMsgHeadBean){

                chatRequestBean.setRequestMsgHeadBean(requestMsgHeadBean);
            return this;
        }

        @Override
        public ChatRequestConstructor build() {
            return new ChatRequestConstructor(this);
        }
    }

    /**
     * 生成businessId
     * yyyyMMddHHmmssSSS+交易码（1000101）+序号（最大999）+设备标识
     */
    private static class GetBusinessIdUtil {

        public static String getBusinessId(int queue_seqno) {

            // Values of 999 and above become 999. Smaller values are appended without padding, so
            // 1 adds "1" and 1000 adds "999", and the id length varies.
            queue_seqno = queue_seqno >=999?999:queue_seqno;

            // Layout is 17 timestamp digits, "1000101", the sequence, then the 36-character UUID.
            // With sequence 1 that is 61 characters.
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
            // A new formatter on each call means no SimpleDateFormat instance is shared; it uses
            // the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            return sdf.format(System.currentTimeMillis());
        }

        /**
         * 由设备信息和序列号生成的伪唯一标识
         * @return UUID格式的设备标识
         */
        public static String getUniquePsuedoID() {
            // "35" is followed by thirteen digits, each the last digit of one Build string's
            // length, so a 12-character BOARD gives 2. The result is always 15 characters.
            String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10)
                    + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10)
                    + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10)
                    + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10)
                    + (Build.TYPE.length() % 10) + (Build.USER.length() % 10) ;

            String serial = null;
            try {
                // SERIAL is read as a static field by reflection. Its hashCode fills the low 64
                // bits and the short id's hashCode the high 64 bits, each sign-extended from int.
                serial = Build.class.getField("SERIAL").get(null).toString();

                return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
            }
            catch (Exception e) {
                return new UUID(m_szDevIDShort.hashCode(), serial.hashCode()).toString();
            }
        }
    }

}
