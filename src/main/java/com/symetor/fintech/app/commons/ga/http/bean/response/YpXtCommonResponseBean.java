package com.symetor.fintech.app.commons.ga.http.bean.response;

/**
 * Fields every YpXt reply carries: resultStatus ("SYS000001" on success) and resultMessage.
 */
public class YpXtCommonResponseBean {

    /**
     * Success is "SYS000001". The field stays null when the reply lacks it, so compare with the
     * constant on the left.
     */
    private String resultStatus;
    private String resultMessage;

    public String getResultStatus() {
        return resultStatus;
    }

    public void setResultStatus(String resultStatus) {
        this.resultStatus = resultStatus;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

}
