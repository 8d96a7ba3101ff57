/*
 * Posts a JGJUrlRequestBean to a URL the caller passes in and asks for the reply as a String,
 * using one lazily created shared instance.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import com.symetor.fintech.app.commons.ga.http.bean.request.JGJUrlRequestBean;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.http.HttpCallback;

public class JGJApiHelper extends GAApiHelper {

    private JGJApiHelper() {
    }

    public static JGJApiHelper getInstance() {
        return JGJApiHelper.HelperHolder.INSTANCE;
    }

    /**
     * The url is handed to the builder unchanged, with no base address added, so the caller
     * supplies the whole target. The reply is requested as String.class and reaches callback with
     * requestCode.
     */
    public void jGJMattersUrl(JGJUrlRequestBean requestBodyBean, String url, final int requestCode, final HttpCallback callback) {
        post(
                new GARequestConstructor.Builder(url)
                        .setRequestBodyBean(requestBodyBean)
                        .setResponseBodyClass(String.class)
                        .build(),
                requestCode, callback
        );
    }

    private static class HelperHolder {
        private static JGJApiHelper INSTANCE = new JGJApiHelper();
    }
}
