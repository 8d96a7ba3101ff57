/*
 * Wraps one ticketSNO string; the implicit constructor leaves it null until setTicketSNO runs.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

public class GspUc20006RequestBean {
    private String ticketSNO;

    public String getTicketSNO() {
        return ticketSNO;
    }

    public void setTicketSNO(String ticketSNO) {
        this.ticketSNO = ticketSNO;
    }
}
