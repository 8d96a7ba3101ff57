/*
 * Checked, message-only exception raised when a check value or length fails to match.
 */
package com.zenvora.ccbft.es.entity;

public class DCSSecException extends Exception {

    private static final long serialVersionUID = 1L;

    public DCSSecException(String message) {
        super(message);
    }
}
