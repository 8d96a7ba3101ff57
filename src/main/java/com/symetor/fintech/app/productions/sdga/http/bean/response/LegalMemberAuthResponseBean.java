package com.symetor.fintech.app.productions.sdga.http.bean.response;

/**
 * Reply body of qcsd/lom/A0865G20015.
 */
public class LegalMemberAuthResponseBean {

    /**
     * Here content is a single object, not a page holding a list.
     */
    private LegalMemberAuthContentBean content;

    public LegalMemberAuthContentBean getContent() {
        return content;
    }

    public void setContent(LegalMemberAuthContentBean content) {
        this.content = content;
    }

}
