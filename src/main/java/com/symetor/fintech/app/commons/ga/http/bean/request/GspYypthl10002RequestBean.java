/*
 * Builds a request whose department ID starts as the value the router returns for
 * "/GASPD/getRegionCode" and falls back to a fixed code when that lookup is empty. The matching
 * ID, handling route and basic code start null and are set through setters.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

public class GspYypthl10002RequestBean {
    //部门id
    private String regnCode = (String) CCBRouter.getInstance().build("/GASPD/getRegionCode").value();

    //匹配ID
    private String relRecId;

    //办理途径
    private String handleWay;

    //基本编码
    private String basicCode;

    public GspYypthl10002RequestBean() {
        // The field initializer runs before this body, so regnCode already holds the router result
        // here. When StringUtil.isEmpty reports it empty, the fixed code replaces it; otherwise it
        // is kept. A later setRegnCode call overwrites it with no fallback.
        regnCode = StringUtil.isEmpty(regnCode, true) ? "130000000000" : regnCode;
    }

    public String getRegnCode() {
        return regnCode;
    }

    public void setRegnCode(String regnCode) {
        this.regnCode = regnCode;
    }

    public String getRelRecId() {
        return relRecId;
    }

    public void setRelRecId(String relRecId) {
        this.relRecId = relRecId;
    }

    public String getBasicCode() {
        return basicCode;
    }

    public void setBasicCode(String basicCode) {
        this.basicCode = basicCode;
    }

    public String getHandleWay() {
        return handleWay;
    }

    public void setHandleWay(String handleWay) {
        this.handleWay = handleWay;
    }

}
