package com.ralmetra.bridge.listener;

import android.webkit.WebView;

/** 页面中用户输入的信息（关闭页面时交给接入方）。 */
public interface WebPageListener {

    /**
     * url and title identify the page the input came from.
     */
    void onUserInput(WebView webView, String url, String title, String userInput);
}
