/*
 * Routes "/APP/BaseWebViewActivity" here and reloads the web view when a CloseWebBean event has
 * count 1.
 */
package com.symetor.fintech.app.productions.sdga.ui.base;

import com.symetor.fintech.app.productions.sdga.bean.CloseWebBean;
import com.symetor.fintech.router_annotation.JXRouter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@JXRouter(path = "/APP/BaseWebViewActivity")
public class YnBaseWebViewActivity extends HnBaseWebViewActivity {

    /**
     * Delivered on the main thread, as WebView calls require. Events arrive only while this
     * activity is registered.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void close(CloseWebBean bean){
        if(bean.getCount()==1)baseWebView.reload();
    }
}
