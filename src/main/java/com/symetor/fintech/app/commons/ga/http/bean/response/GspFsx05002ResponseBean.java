package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Extends ServiceInfoResponseBean with camelCase aliases. getMatterId and setMatterId forward to
 * the inherited matter_id accessors, and getMatterName and setMatterName forward to matter_name.
 * Each alias therefore reads and writes the same inherited state as its underscore form.
 */
public class GspFsx05002ResponseBean extends ServiceInfoResponseBean {
    /**
     * This field is separate from the inherited matter_type. toString prints both, and they can
     * hold different values.
     */
    private String matterType;

    public String getMatterId() {
        return getMatter_id();
    }

    public void setMatterId(String matterId) {
        setMatter_id(matterId);
    }

    public String getMatterName() {
        return getMatter_name();
    }

    public void setMatterName(String matterName) {
        setMatter_name(matterName);
    }

    public String getMatterType() {
        return matterType;
    }

    public void setMatterType(String matterType) {
        this.matterType = matterType;
    }

    /**
     * Each value is read through its getter, so inherited fields print as the parent's accessors
     * return them.
     */
    @Override
    public String toString() {
        return "GspFsx05002ResponseBean{" +
                "basicCode='" + getBasicCode() + '\'' +
                ", detailId='" + getDetailId() + '\'' +
                ", inlineApply='" + getInlineApply() + '\'' +
                ", matterId='" + getMatter_id() + '\'' +
                ", matterName='" + getMatter_name() + '\'' +
                ", matterType='" + getMatterType() + '\'' +
                ", matter_type='" + getMatter_type() + '\'' +
                ", pcurl='" + getPcurl() + '\'' +
                ", txnCommCom=" + getTxnCommCom() +
                ", type='" + getType() + '\'' +
                ", url='" + getUrl() + '\'' +
                '}';
    }
}
