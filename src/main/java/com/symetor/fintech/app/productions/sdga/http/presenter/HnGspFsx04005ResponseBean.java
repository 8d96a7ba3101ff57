/*
 * Response bean with a common transaction header and a list of entries, each entry describing one
 * collected item by name, time, source, business id, type, region and links. The classes hold data
 * only, with no logic beyond getters and setters, plus a local isDeleteAble flag on each entry.
 */
package com.symetor.fintech.app.productions.sdga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.response.TxnCommComBean;

import java.util.List;

public class HnGspFsx04005ResponseBean {

    /**
     * Common transaction header of the reply, typed by the shared TxnCommComBean.
     */
    private TxnCommComBean txnCommCom;
    /**
     * Entries of the reply; the field stays null until setList is called.
     */
    private List<list> list;

    public TxnCommComBean getTxnCommCom() {
        return txnCommCom;
    }

    public void setTxnCommCom(TxnCommComBean txnCommCom) {
        this.txnCommCom = txnCommCom;
    }

    public List<list> getList() {
        return list;
    }

    public void setList(List<list> list) {
        this.list = list;
    }

    /**
     * One entry of the reply list. The nested class is named list in lower case, so List<list> in
     * the outer class refers to this type and not to java.util.List.
     */
    public static class list {
        /**
         * contentDesc	内容描述			可能空
         * addTime	时间
         * collectName	名称
         * dataSource	数据来源
         * businessId	业务id
         * linkAddress	链接地址			可能空
         * collectionType  收藏类型 1:常用|2:办事|3:服务
         */

        private String contentDesc;
        private String linkAddress;
        private String collectionType;
        private String addTime;
        private String collectName;
        private String dataSource;
        private String regionCode;// 业务区域代码
        private String businessId;
        /**
         * Unlike the camelCase fields around it, this field keeps its underscore, so its accessors
         * are getBusiness_url and setBusiness_url.
         */
        private String business_url;
        /**
         * Defaults to false. Its accessors are isDeleteAble and setDeleteAble, so under JavaBean
         * naming the property is deleteAble rather than isDeleteAble.
         */
        private boolean isDeleteAble;

        public String getBusinessId() {
            return businessId;
        }

        public boolean isDeleteAble() {
            return isDeleteAble;
        }

        public void setDeleteAble(boolean deleteAble) {
            isDeleteAble = deleteAble;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getCollectName() {
            return collectName;
        }

        public void setCollectName(String collectName) {
            this.collectName = collectName;
        }

        public String getDataSource() {
            return dataSource;
        }

        public void setDataSource(String dataSource) {
            this.dataSource = dataSource;
        }

        public String getBusiness_url() {
            return business_url;
        }

        public void setBusiness_url(String business_url) {
            this.business_url = business_url;
        }

        public String getContentDesc() {
            return contentDesc;
        }

        public void setContentDesc(String contentDesc) {
            this.contentDesc = contentDesc;
        }

        public String getLinkAddress() {
            return linkAddress;
        }

        public void setLinkAddress(String linkAddress) {
            this.linkAddress = linkAddress;
        }

        public String getCollectionType() {
            return collectionType;
        }

        public void setCollectionType(String collectionType) {
            this.collectionType = collectionType;
        }

        public String getRegionCode() {
            return regionCode;
        }

        public void setRegionCode(String regionCode) {
            this.regionCode = regionCode;
        }
    }
}
