/*
 * Builds a request with three top-level strings and a nested Data node that holds the knowledge ID
 * and the query type. The five-argument constructor creates the node and fills both levels at
 * once.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class KnowledgeDetailReq {

    /**
     * businessId	：String	交易号
     * chnlId	：String	渠道号
     * userType	：String	柜员类别 1-基层，2-合规
     * data	：json	每个交易平台业务参数三级节点
     */

    private String businessId;
    private String chnlId;
    private String userType;
    private Data data;

    /**
     * This form leaves data null, so setData must run before any field is written through getData.
     */
    public KnowledgeDetailReq() {

    }

    public KnowledgeDetailReq(String businessId, String chnlId, String userType, String knwldgId, String queryType) {
        this.businessId = businessId;
        this.chnlId = chnlId;
        this.userType = userType;
        this.data = new Data();
        data.queryType = queryType;
        data.knwldgId = knwldgId;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getChnlId() {
        return chnlId;
    }

    public void setChnlId(String chnlId) {
        this.chnlId = chnlId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }


    /**
     * The outer constructor sets these public fields directly, and the object becomes the nested
     * data node of the request.
     */
    public static class Data {
        public String knwldgId;
        public String queryType;

    }
}
