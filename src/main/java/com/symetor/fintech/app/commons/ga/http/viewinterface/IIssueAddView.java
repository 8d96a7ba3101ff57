/*
 * Reports a serial number string, then a help request success with no data.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface IIssueAddView extends IGAHttpView {

    void getSerialNumberSuccess(String serialNumber);

    void addMyForHelpSuccess();
}
