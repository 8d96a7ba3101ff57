package com.symetor.fintech.app.commons.pay;

/**
 * Order sent by the pension platform's H5 page for payment through the bank's pay SDK.
 */
public class YangLaoPingTaiBean implements java.io.Serializable {
    /**
     * Serialization matches these field names and getters/setters by name, so renaming one changes
     * the key exchanged with the page. All values, including payment, are kept as strings exactly
     * as received.
     */
    private String merchantid;
    private String posid;
    private String branchid;
    private String orderid;
    private String payment;
    private String pub;

    public String getMerchantid() {
        return merchantid;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

    public String getPosid() {
        return posid;
    }

    public void setPosid(String posid) {
        this.posid = posid;
    }

    public String getBranchid() {
        return branchid;
    }

    public void setBranchid(String branchid) {
        this.branchid = branchid;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public String getPub() {
        return pub;
    }

    public void setPub(String pub) {
        this.pub = pub;
    }
}
