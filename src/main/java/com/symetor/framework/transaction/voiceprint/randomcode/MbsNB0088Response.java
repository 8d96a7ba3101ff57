/*
 * Response for NB0088, adding one randomChar string with a plain getter and setter to the common
 * MBS response.
 */
package com.symetor.framework.transaction.voiceprint.randomcode;

import com.symetor.framework.transaction.MbsTransactionResponse;

public class MbsNB0088Response extends MbsTransactionResponse {
    private String randomChar;

    public String getRandomChar() {
        return randomChar;
    }

    public void setRandomChar(String randomChar) {
        this.randomChar = randomChar;
    }
}
