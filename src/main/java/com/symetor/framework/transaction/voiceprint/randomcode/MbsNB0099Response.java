/*
 * Response for NB0099 holding one checkResult string, readable through its getter; no setter is
 * declared here.
 */
package com.symetor.framework.transaction.voiceprint.randomcode;

import com.symetor.framework.transaction.MbsTransactionResponse;

public class MbsNB0099Response extends MbsTransactionResponse {
    private String checkResult;

    public String getCheckResult() {
        return checkResult;
    }
}
