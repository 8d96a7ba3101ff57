/*
 * Holds a single handleWay string. Its comments list the values 1, 2 and 3 for page load, clicked
 * and timed purchase recommendations.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class AppsMatterSightseerRequestBean {
    //1-页面载入
    //2-点击购买推荐
    //3-定时购买推荐
    private String handleWay;

    public String getHandleWay() {
        return handleWay;
    }

    /**
     * The parameter is named Handle_Way, but the value is stored in the camel-case field
     * handleWay.
     */
    public void setHandleWay(String Handle_Way) {
        this.handleWay = Handle_Way;
    }

}
