/*
 * Request body for submitting an evaluation. Top-level strings identify the matter, interface,
 * origin and member, while params holds a nested TiJiaoPingJia with the user's identity and
 * rating. Callers build the nested object, fill it through setters and attach it with setParams.
 * Until then params stays null and the body carries no user details. Neither level does any
 * validation.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

/**
 * @title 提交评价bean
 */
public class GspHeHcp00009RequestBean {
    private String data;
    private String matter_id;
    private String interface_id;
    private String origin;
    private String member_id;
    /**
     * setParams stores the given reference, so later changes to that TiJiaoPingJia object also
     * show up through this bean.
     */
    private TiJiaoPingJia params;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public TiJiaoPingJia getParams() {
        return params;
    }

    public void setParams(TiJiaoPingJia params) {
        this.params = params;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMatter_id() {
        return matter_id;
    }

    public void setMatter_id(String matter_id) {
        this.matter_id = matter_id;
    }

    public String getInterface_id() {
        return interface_id;
    }

    public void setInterface_id(String interface_id) {
        this.interface_id = interface_id;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }


    /**
     * Static nested class, so it can be created without an outer instance and is reached as
     * GspHeHcp00009RequestBean.TiJiaoPingJia. It holds eleven string fields, all null until set.
     */
    public static class TiJiaoPingJia {
        private String appName;//移动端名称
        private String userName;//用户姓名
        /**
         * certKey and certKeyGOV are separate fields for the same kind of number, so filling one
         * does not fill the other.
         */
        private String certKey;//证件号
        private String certKeyType;//证件类型
        private String certKeyGOV;//政务外网的证件号码
        private String userProp;//用户类型
        private String userPhone;//手机号
        /**
         * satisfaction is a string, so no rating range is checked here.
         */
        private String satisfaction;//评价满意度

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getUserProp() {
            return userProp;
        }

        public void setUserProp(String userProp) {
            this.userProp = userProp;
        }

        public String getCertKeyGOV() {
            return certKeyGOV;
        }

        public void setCertKeyGOV(String certKeyGOV) {
            this.certKeyGOV = certKeyGOV;
        }


        public String getCertKeyType() {
            return certKeyType;
        }

        public void setCertKeyType(String certKeyType) {
            this.certKeyType = certKeyType;
        }

        public String getCertKey() {
            return certKey;
        }

        public void setCertKey(String certKey) {
            this.certKey = certKey;
        }

        public String getPf() {
            return pf;
        }

        public void setPf(String pf) {
            this.pf = pf;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public String getSatisfaction() {
            return satisfaction;
        }

        public void setSatisfaction(String satisfaction) {
            this.satisfaction = satisfaction;
        }

        public String getEvalDetail() {
            return evalDetail;
        }

        public void setEvalDetail(String evalDetail) {
            this.evalDetail = evalDetail;
        }

        public String getWritingEvaluation() {
            return writingEvaluation;
        }

        public void setWritingEvaluation(String writingEvaluation) {
            this.writingEvaluation = writingEvaluation;
        }

        /**
         * pf, evalDetail and writingEvaluation are declared after the accessors that use them;
         * Java allows this, and they behave like the fields above.
         */
        private String pf;

        private String evalDetail;


        private String writingEvaluation;
    }

}
