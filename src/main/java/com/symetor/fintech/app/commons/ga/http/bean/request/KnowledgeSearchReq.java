/*
 * Holds a search request: three top-level strings plus a nested Data node with keyword, search
 * type, sort type and knwldgLglpsnId. The seven-argument constructor creates the node and fills
 * both levels together.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class KnowledgeSearchReq {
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
     * Leaves data null, so setData must run before any access through getData.
     */
    public KnowledgeSearchReq() {

    }

    /**
     * The parameter keyword goes into the field keyWord. dmsnYdeIds and instYdeIds are not set
     * here and stay null.
     */
    public KnowledgeSearchReq(String businessId, String chnlId, String userType, String keyword, String searchType, String sortType, String knwldgLglpsnId) {
        this.businessId = businessId;
        this.chnlId = chnlId;
        this.userType = userType;
        this.data = new Data();
        data.keyWord = keyword;
        data.searchType = searchType;
        data.sortType = sortType;
        data.knwldgLglpsnId = knwldgLglpsnId;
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
     * The fields are public and written directly, so a caller can fill the two ID lists after
     * construction through getData.
     */
    public static class Data {
        public String dmsnYdeIds;
        public String instYdeIds;
        public String keyWord;
        public String searchType;
        public String sortType;
        public String knwldgLglpsnId;
    }
}
