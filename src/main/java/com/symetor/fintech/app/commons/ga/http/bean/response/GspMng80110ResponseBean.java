/*
 * Wraps a GspMng80110 result whose rows arrive as one String, rowdatas, rather than as typed
 * objects. The bean does no parsing, so callers must decode the JSON text themselves before
 * reading any row.
 */
package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * The sample shows rowdatas as a JSON array of objects, each with the string keys event_id,
 * parental_matters_no, sub_matters_cd, belong_nation_cd and belong_nation_nm; several rows share
 * one parental_matters_no and differ by sub_matters_cd. When the response leaves the field out,
 * the getter returns null, so parse only after a null check.
 */
public class GspMng80110ResponseBean {

    /**
     * rowdatas : [{"event_id":"AA8A0FBB454E4DB89DF723CA951CAFD9","parental_matters_no":"CE20143340801701BA","sub_matters_cd":"00015","belong_nation_cd":"220100","belong_nation_nm":"长春市"},{"event_id":"FD23C29B383B410E92D0FF04EA50DE70","parental_matters_no":"CE20143340801701BA","sub_matters_cd":"00016","belong_nation_cd":"220100","belong_nation_nm":"长春市"},{"event_id":"19D97EAB1BC045A88061C323C468F31B","parental_matters_no":"CE20143340801701BA","sub_matters_cd":"00017","belong_nation_cd":"220100","belong_nation_nm":"长春市"},{"event_id":"496FAD8A8E0A4ED7A38331D2AEEE42F2","parental_matters_no":"CE20143340801701BA","sub_matters_cd":"00018","belong_nation_cd":"220100","belong_nation_nm":"长春市"},{"event_id":"BE44644FE10F4C0EA191F2498A81A8D7","parental_matters_no":"CE20143340801701BA","sub_matters_cd":"00019","belong_nation_cd":"220100","belong_nation_nm":"长春市"},{"event_id":"87DDA3A6236948A2B0F28EF39707ED56","parental_matters_no":"CE20143340801701BA","sub_matters_cd":"00020","belong_nation_cd":"220100","belong_nation_nm":"长春市"},{"event_id":"C81D5FDF45F44EBA9A0E9BDD4FCA1924","parental_matters_no":"CE20143340801701BA","sub_matters_cd":"00021","belong_nation_cd":"220100","belong_nation_nm":"长春市"},{"event_id":"D6605EA49EB448669B0272609B2A380E","parental_matters_no":"CE20143340801701BA","sub_matters_cd":"00022","belong_nation_cd":"220100","belong_nation_nm":"长春市"},{"event_id":"8FDCC739FF234E538E695BFD5B32EAE4","parental_matters_no":"CE20143340801701BA","sub_matters_cd":"00024","belong_nation_cd":"220100","belong_nation_nm":"长春市"},{"event_id":"19BBE6DE6E8E4171BF2C0C20C1A35ADA","parental_matters_no":"CE20143340801701BA","sub_matters_cd":"00025","belong_nation_cd":"220100","belong_nation_nm":"长春市"}]
     */

    private String rowdatas;

    public String getRowdatas() {
        return rowdatas;
    }

    public void setRowdatas(String rowdatas) {
        this.rowdatas = rowdatas;
    }

}
