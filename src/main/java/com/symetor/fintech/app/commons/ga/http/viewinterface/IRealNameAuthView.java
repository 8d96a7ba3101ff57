/*
 * A single callback with no arguments signals that the submission step completed.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

/**
 * 说明：实名认证最后一步的通知
 */

public interface IRealNameAuthView extends IGAHttpView {
    void onSubmitInfo();
}
