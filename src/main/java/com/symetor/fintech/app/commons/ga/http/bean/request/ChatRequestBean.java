/*
 * Builds the nested request object for a chat call. Creating a ChatRequestBean builds all four
 * sections at once. The entity section reads the tenancy id from the shared MemoryData singleton.
 * Its attachment reads the current user info from MemoryData and asks CCBRouter for a region name.
 * So constructing one needs that shared state and the route to be ready first. Each section starts
 * with defaults that callers overwrite through the public fields or the accessors.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import com.alibaba.fastjson.annotation.JSONField;
import com.symetor.fintech.app.commons.ga.http.bean.response.UserInfoResponseBean;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

/**
 * 映射Json格式需要的对象ChatRequestBean
 */

public class ChatRequestBean {
    public RequestCommonBean msgCommon;
    public RequestMsgEntityBean msgEntity;
    public RequestMsgPaginBean msgPagin;
    public RequestMsgHeadBean msgHead;

    /**
     * Every section is created here, so none of them is null unless a setter later replaces it
     * with null. Creating msgEntity triggers the MemoryData and router lookups described in
     * RequestMsgEntityBean and RequestATTACH_DATABean.
     */
    public ChatRequestBean(){
        msgCommon = new RequestCommonBean();
        msgEntity = new RequestMsgEntityBean();
        msgPagin = new RequestMsgPaginBean();
        msgHead = new RequestMsgHeadBean();
    }

    public RequestCommonBean getRequestCommonBean() {
        return msgCommon;
    }

    public void setRequestCommonBean(RequestCommonBean requestCommonBean) {
        this.msgCommon = requestCommonBean;
    }

    public RequestMsgEntityBean getRequestMsgEntityBean() {
        return msgEntity;
    }

    public void setRequestMsgEntityBean(RequestMsgEntityBean requestMsgEntityBean) {
        this.msgEntity = requestMsgEntityBean;
    }

    public RequestMsgPaginBean getRequestMsgPaginBean() {
        return msgPagin;
    }

    public void setRequestMsgPaginBean(RequestMsgPaginBean requestMsgPaginBean) {
        this.msgPagin = requestMsgPaginBean;
    }

    public RequestMsgHeadBean getRequestMsgHeadBean() {
        return msgHead;
    }

    public void setRequestMsgHeadBean(RequestMsgHeadBean requestMsgHeadBean) {
        this.msgHead = requestMsgHeadBean;
    }

    @Override
    public String toString() {
        return "ChatRequestBean{" +
                "msgCommon=" + msgCommon +
                ", msgEntity=" + msgEntity +
                ", msgPagin=" + msgPagin +
                ", msgHead=" + msgHead +
                '}';
    }

    public static class RequestCommonBean {
        /**
         * The field, getter and setter all carry the same JSON name. This keeps serialization and
         * parsing on one key.
         */
        @JSONField(name = " ")
        private String user;
        private String reload_type;

        public RequestCommonBean() {
            // The user defaults to a fixed constant, and reload_type defaults to an empty string
            // rather than null. Callers replace them through the setters when needed.
            user = "USER2017121300000001";
            reload_type = "";
        }

        @JSONField(name = " ")
        public String getUser() {
            return user;
        }

        @JSONField(name = " ")
        public void setUser(String user) {
            this.user = user;
        }

        public String getReload_type() {
            return reload_type;
        }

        public void setReload_type(String reload_type) {
            this.reload_type = reload_type;
        }
    }

    public static class RequestMsgEntityBean {
        public String MULTI_TENANCY_ID;
        public String QUESTION;
        public String QUESTION_ID;
        public String CATALOG_ID;
        public String CHANNEL_ID;
        public String FUNCTION_ID;
        public String SESSION_ID;
        public String SESSION_INFO;
        public String SATISFY;
        public String SATISFY_DESC;
        public String HOT_COUNT;
        public RequestATTACH_DATABean ATTACH_DATA;

        public RequestMsgEntityBean() {
            // The tenancy id is copied from MemoryData once, at construction. A bean built before
            // MemoryData holds the right tenancy keeps the value returned at that moment.
            MULTI_TENANCY_ID = MemoryData.getInstance().getTenancyId();
            // The attachment is built eagerly, so user data is read as soon as this entity exists.
            ATTACH_DATA = new RequestATTACH_DATABean();
        }

        @Override
        public String toString() {
            // SESSION_INFO, SATISFY and SATISFY_DESC are not included in this text.
            return "RequestMsgEntityBean{" +
                    "CATALOG_ID='" + CATALOG_ID + '\'' +
                    ", CHANNEL_ID='" + CHANNEL_ID + '\'' +
                    ", FUNCTION_ID='" + FUNCTION_ID + '\'' +
                    ", MULTI_TENANCY_ID='" + MULTI_TENANCY_ID + '\'' +
                    ", QUESTION='" + QUESTION + '\'' +
                    ", QUESTION_ID='" + QUESTION_ID + '\'' +
                    ", SESSION_ID='" + SESSION_ID + '\'' +
                    ", HOT_COUNT='" + HOT_COUNT + '\'' +
                    ", ATTACH_DATA=" + ATTACH_DATA +
                    '}';
        }
    }

    public static class RequestMsgPaginBean {
        public String PAGE_JUMP;
        public String REC_IN_PAGE;

        /**
         * Paging values start as empty strings rather than null. This gives no page jump and no
         * record count unless the caller sets them.
         */
        public RequestMsgPaginBean(){
            PAGE_JUMP = "";
            REC_IN_PAGE ="";
        }
    }

    /**
     * Has no fields, so the msgHead section holds no values.
     */
    public static class RequestMsgHeadBean {

    }

    public static class RequestATTACH_DATABean {
        public String CUST_ID;
        public String CUST_NAME;
        public String CUST_MOBILE;
        public String ADDRESS;

        public RequestATTACH_DATABean() {
            // User info is dereferenced directly, so it must already be stored in MemoryData. A
            // null result throws NullPointerException while constructing the chat request.
            UserInfoResponseBean userInfo = MemoryData.getInstance().getUserInfo();
            CUST_ID = userInfo.getLoginAccountId();
            CUST_NAME = userInfo.getLoginNo();
            CUST_MOBILE = userInfo.getPhone();
            // The address comes from the "/GASPD/getFullRegionName" route's value, cast to String.
            // A non-String result throws ClassCastException here.
            ADDRESS = (String) CCBRouter.getInstance()
                    .build("/GASPD/getFullRegionName")
                    .value();
        }

        @Override
        public String toString() {
            // ADDRESS is not included in this text.
            return "RequestATTACH_DATABean{" +
                    "CUST_ID='" + CUST_ID + '\'' +
                    ", CUST_NAME='" + CUST_NAME + '\'' +
                    ", CUST_MOBILE='" + CUST_MOBILE + '\'' +
                    '}';
        }
    }
}
