/*
 * Request bean that adds one string, ticketSNO, with a plain getter and setter, to every field and
 * accessor it inherits from GspUc10006RequestBean.
 */
package com.symetor.fintech.app.productions.sdga.http.bean.request;

import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10006RequestBean;

public class GspUc10006ExendRequestBean extends GspUc10006RequestBean {
    private String ticketSNO;

    public String getTicketSNO() {
        return ticketSNO;
    }

    public void setTicketSNO(String ticketSNO) {
        this.ticketSNO = ticketSNO;
    }
}
