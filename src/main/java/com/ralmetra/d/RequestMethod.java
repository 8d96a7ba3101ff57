package com.ralmetra.d;

public enum RequestMethod {
    /**
     * Each value's text matches its name, the HTTP method token.
     */
    GET("GET"), POST("POST");

    private final String value;

    RequestMethod(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
