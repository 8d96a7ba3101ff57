/*
 * Models a product query reply: the parent bean contributes its own fields, and the product
 * details sit in one nested result object reached through getResultData. Gson fills the nested
 * object from the reply's resultData key and fills its fields by their own names, except
 * resultStatusX, which takes the resultStatus key. Every value is kept as a string except the
 * favourite flag. Dates, counts and status codes are therefore parsed, if at all, by the callers.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YpXtQueryProductResponseBean extends YpXtCommonResponseBean {

    /**
     * This is null until it is set or filled from the resultData key. A reply without that key
     * leaves it null, so check it before calling any getter on it.
     */
    private ResultDataBean resultData;

    public ResultDataBean getResultData() {
        return resultData;
    }

    public void setResultData(ResultDataBean resultData) {
        this.resultData = resultData;
    }

    /**
     * Being static and nested, it keeps no link to the enclosing response and can be serialized on
     * its own. Every field is a String or a boolean, so all of them serialize.
     */
    public static class ResultDataBean implements Serializable {

        /**
         * retCode and retMessage describe the outcome of this lookup inside the result object,
         * separately from anything the parent type carries.
         */
        private String retCode;//结果代码
        private String retMessage;//错误信息
        private String entNo;//厂家流水号
        private String physicName;//品名
        private String physicType;//剂型
        private String spec;//规格
        private String pkgSpec;//包装规格说明
        private String pkgUnit;//包装单位
        /**
         * Counts such as pkgCount, vcount and codeCount are strings, so a non-numeric or empty
         * value only shows up when a caller parses it.
         */
        private String pkgCount;//包装数量
        /**
         * exprieDate keeps this spelling because Gson uses the field name as the JSON key;
         * changing the spelling would stop the value being read.
         */
        private String exprieDate;//文号有效期
        private String produceDate;//生产日期（格式：yyyymmdd HH:mm:ss）
        private String produceBatchNo;//生产批号
        private String productEntName;//生产企业
        private String produceEntId;//GMP证书号
        private String packageLevel;//包装级别
        private String retDetail;//结果详情
        private String prepnType;//准备类型
        private String prepnSpec;//准备规格
        /**
         * pkgRatio is a string, so any ratio arithmetic must parse it first and handle empty text.
         */
        private String pkgRatio;//包装转化率
        private String vcount;//票数
        private String codeCount;//码数
        private String approveNo;//批准文号
        /**
         * A primitive boolean defaults to false, so a reply without this key reads as not
         * collected rather than unknown.
         */
        private boolean isCollect;//是否收藏
        private String piatsCode;//主键
        /**
         * Gson reads the reply's resultStatus key into this field. Without the annotation it would
         * look for a resultStatusX key and leave the field null.
         */
        @SerializedName("resultStatus")
        private String resultStatusX;//状态  successfulchecklist ：扫码成功核验失败商品已入库 successfulcheckoutofstock：扫码成功核验失败商品未入库 unfoundchecksuccessful：扫码失败核验成功  unfoundcheckfailed：扫码失败核验失败
        /**
         * resultStats is a different key from resultStatus, so both can arrive in the same reply,
         * and neither is derived from the other here.
         */
        private String resultStats;//状态 0 扫码成功核验失败 1 扫码成功核验成功 2 扫码失败核验成功 3 扫码失败核验失败 4 核验失败已入库 6 缺少关键信息

        private String subtypeno;//子剂型编号
        private String priord;//当前优先级
        private String zbstatus;//标本状态
        private String codeStatus;//码状态
        private String codeSource;//采集来源


        public String getPkgSpec() {
            return pkgSpec;
        }

        public void setPkgSpec(String pkgSpec) {
            this.pkgSpec = pkgSpec;
        }

        public String getPkgCount() {
            return pkgCount;
        }

        public void setPkgCount(String pkgCount) {
            this.pkgCount = pkgCount;
        }

        public String getRetMessage() {
            return retMessage;
        }

        public void setRetMessage(String retMessage) {
            this.retMessage = retMessage;
        }

        public String getProduceEntId() {
            return produceEntId;
        }

        public void setProduceEntId(String produceEntId) {
            this.produceEntId = produceEntId;
        }

        public String getPriord() {
            return priord;
        }

        public void setPriord(String priord) {
            this.priord = priord;
        }


        public String getRetCode() {
            return retCode;
        }

        public void setRetCode(String retCode) {
            this.retCode = retCode;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }


        public String getEntNo() {
            return entNo;
        }

        public void setEntNo(String entNo) {
            this.entNo = entNo;
        }

        public String getResultStats() {
            return resultStats;
        }

        public void setResultStats(String resultStats) {
            this.resultStats = resultStats;
        }

        public String getProduceDate() {
            return produceDate;
        }

        public void setProduceDate(String produceDate) {
            this.produceDate = produceDate;
        }

        public String getPackageLevel() {
            return packageLevel;
        }

        public void setPackageLevel(String packageLevel) {
            this.packageLevel = packageLevel;
        }


        public String getPkgUnit() {
            return pkgUnit;
        }

        public void setPkgUnit(String pkgUnit) {
            this.pkgUnit = pkgUnit;
        }

        public String getProduceBatchNo() {
            return produceBatchNo;
        }

        public void setProduceBatchNo(String produceBatchNo) {
            this.produceBatchNo = produceBatchNo;
        }

        public String getPhysicType() {
            return physicType;
        }

        public void setPhysicType(String physicType) {
            this.physicType = physicType;
        }

        public String getPhysicName() {
            return physicName;
        }

        public void setPhysicName(String physicName) {
            this.physicName = physicName;
        }

        public String getVcount() {
            return vcount;
        }

        public void setVcount(String vcount) {
            this.vcount = vcount;
        }

        public String getPrepnType() {
            return prepnType;
        }

        public void setPrepnType(String prepnType) {
            this.prepnType = prepnType;
        }

        public String getPrepnSpec() {
            return prepnSpec;
        }

        public void setPrepnSpec(String prepnSpec) {
            this.prepnSpec = prepnSpec;
        }

        public String getSubtypeno() {
            return subtypeno;
        }

        public void setSubtypeno(String subtypeno) {
            this.subtypeno = subtypeno;
        }

        public String getCodeCount() {
            return codeCount;
        }

        public void setCodeCount(String codeCount) {
            this.codeCount = codeCount;
        }

        public String getZbstatus() {
            return zbstatus;
        }

        public void setZbstatus(String zbstatus) {
            this.zbstatus = zbstatus;
        }

        /**
         * Because the getter is named isIsCollect, bean introspection sees the property as
         * isCollect. Gson ignores accessors and works on the field.
         */
        public boolean isIsCollect() {
            return isCollect;
        }

        public void setIsCollect(boolean isCollect) {
            this.isCollect = isCollect;
        }

        public String getApproveNo() {
            return approveNo;
        }

        public void setApproveNo(String approveNo) {
            this.approveNo = approveNo;
        }

        public String getExprieDate() {
            return exprieDate;
        }

        public void setExprieDate(String exprieDate) {
            this.exprieDate = exprieDate;
        }

        public String getPkgRatio() {
            return pkgRatio;
        }

        public void setPkgRatio(String pkgRatio) {
            this.pkgRatio = pkgRatio;
        }

        public String getCodeStatus() {
            return codeStatus;
        }

        public void setCodeStatus(String codeStatus) {
            this.codeStatus = codeStatus;
        }

        /**
         * Returns the value that came from the resultStatus key; there is no separate
         * resultStatusX key.
         */
        public String getResultStatusX() {
            return resultStatusX;
        }

        public void setResultStatusX(String resultStatusX) {
            this.resultStatusX = resultStatusX;
        }

        public String getCodeSource() {
            return codeSource;
        }

        public void setCodeSource(String codeSource) {
            this.codeSource = codeSource;
        }

        public String getPiatsCode() {
            return piatsCode;
        }

        public void setPiatsCode(String piatsCode) {
            this.piatsCode = piatsCode;
        }

        public String getProductEntName() {
            return productEntName;
        }

        public void setProductEntName(String productEntName) {
            this.productEntName = productEntName;
        }

        /**
         * Gson sets fields by reflection, so retDetail is filled from the retDetail key without
         * passing through any accessor.
         */
        public String getRetDetail() {
            return retDetail;
        }
    }
}
