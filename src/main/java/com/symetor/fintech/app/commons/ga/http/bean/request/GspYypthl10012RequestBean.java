/*
 * Builds a request whose department ID starts as the router's value for "/GASPD/getRegionCode" and
 * falls back to a fixed code when that lookup is empty. The matter ID, handling route and basic
 * code are set later through setters.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import com.symetor.fintech.app.commons.utils.StringUtil;
import com.symetor.fintech.app.commons.router.core.CCBRouter;

public class GspYypthl10012RequestBean {
    //部门id
    private String regnCode = (String) CCBRouter.getInstance().build("/GASPD/getRegionCode").value();

    //事项ID 如果匹配政务服务事项则传事项ID，如果匹配服务指南则传事项指引ID
    private String sematterId;

    //办理途径
    private String handleWay;

    //基本编码ID
    private String basicCode;

    public GspYypthl10012RequestBean() {
        // This body runs after the field initializer, so the router is queried on every
        // construction. The fallback code here differs from the one in GspYypthl10002RequestBean,
        // so the two beans default to different codes when the lookup is empty.
        regnCode = StringUtil.isEmpty(regnCode, true) ? "341000000000" : regnCode;
    }

    public String getRegnCode() {
        return regnCode;
    }

    public void setRegnCode(String regnCode) {
        this.regnCode = regnCode;
    }

    public String getSematterId() {
        return sematterId;
    }

    public void setSematterId(String sematterId) {
        this.sematterId = sematterId;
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
