package com.ralmetra.web.callback;

/** 异步操作的结果（JSON报文）。 */
public interface ResultCallback {

    /**
     * From sendEvent this is the script's value as JSON text, "null" when none.
     */
    void onResult(String result);
}
