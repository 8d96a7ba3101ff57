/*
 * Holds one error message string, read and written through a plain getter and setter.
 */
package com.symetor.fintech.app.commons.chat;

public class MySpeechError {

    String Message;

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
