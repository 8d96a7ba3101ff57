/*
 * Holds the reply to an electronic medical record query: a success flag, an integer error code and
 * a list of content items whose fields are all strings. MedicalContentItem is a non-static inner
 * class, so each item keeps a reference to an enclosing YLMedicalRecordResponseBean. As a result,
 * an item can only be created through an existing outer instance, and serializing an item also
 * writes out that enclosing bean.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * 就医辅助-电子病历-查询相关接口
 */
public class YLMedicalRecordResponseBean implements Serializable {

    /**
     * 返回内容项
     */
    private List<MedicalContentItem> content;

    /**
     * This field is a primitive, so it reads 0 when never set, and success likewise reads false. A
     * bean that was never filled therefore reports code 0 and not successful.
     */
    private int errorCode;

    // 接口调用成功标识
    private boolean success;

    /**
     * Returns the stored list, which is null if it was never set.
     */
    public List<MedicalContentItem> getContent() {
        return content;
    }

    public void setContent(List<MedicalContentItem> content) {
        this.content = content;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * 电子病历-返回数据-内容明细项
     */
    public class MedicalContentItem implements Serializable{

        /**
         * 申请状态
         */
        private String aplySt;
        /**
         * 医院编号
         */
        private String orgId;
        /**
         * 支付方式
         */
        private String pyFSt;
        /**
         * 是否申请成功
         */
        private String wthrCfm;
        /**
         * 就诊险种
         */
        private String prd;
        /**
         * 医院名称
         */
        private String orgNm;
        /**
         * 上级医院名称
         */
        private String suprOrgNm;
        /**
         * 费用报销选择
         */
        private String isPcp;
        /**
         * 单人份补充补险赔付次数
         */
        private String cnuPcpMtlHpPrd;
        /**
         * 单人份赔付限额
         */
        private String pcpMtlHpAmt;

        public String getAplySt() {
            return aplySt;
        }

        public void setAplySt(String aplySt) {
            this.aplySt = aplySt;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public String getPyFSt() {
            return pyFSt;
        }

        public void setPyFSt(String pyFSt) {
            this.pyFSt = pyFSt;
        }

        public String getWthrCfm() {
            return wthrCfm;
        }

        public void setWthrCfm(String wthrCfm) {
            this.wthrCfm = wthrCfm;
        }

        public String getPrd() {
            return prd;
        }

        public void setPrd(String prd) {
            this.prd = prd;
        }

        public String getOrgNm() {
            return orgNm;
        }

        public void setOrgNm(String orgNm) {
            this.orgNm = orgNm;
        }

        public String getSuprOrgNm() {
            return suprOrgNm;
        }

        public void setSuprOrgNm(String suprOrgNm) {
            this.suprOrgNm = suprOrgNm;
        }

        public String getIsPcp() {
            return isPcp;
        }

        public void setIsPcp(String isPcp) {
            this.isPcp = isPcp;
        }

        /**
         * Counts are kept as strings, so callers must parse them before comparing or adding.
         */
        public String getCnuPcpMtlHpPrd() {
            return cnuPcpMtlHpPrd;
        }

        public void setCnuPcpMtlHpPrd(String cnuPcpMtlHpPrd) {
            this.cnuPcpMtlHpPrd = cnuPcpMtlHpPrd;
        }

        /**
         * The limit amount is also a string, and no number format is enforced here.
         */
        public String getPcpMtlHpAmt() {
            return pcpMtlHpAmt;
        }

        public void setPcpMtlHpAmt(String pcpMtlHpAmt) {
            this.pcpMtlHpAmt = pcpMtlHpAmt;
        }
    }
}
