package com.ralmetra.web.callback;

/** H5页面要求关闭页面或通知上一页面。 */
public interface CloseCallback {

    /**
     * jsonMsg is the page's closing data; tobeNotifiedMsg goes to the previous page.
     */
    void onClose(String jsonMsg);

    void onNotify(String tobeNotifiedMsg);
}
