/*
 * Fills a BaseWebViewActivity's url field from the "url" string extra of its launching intent.
 */
package com.symetor.fintech.app.commons.web;

import com.symetor.fintech.app.commons.router.template.IExtra;

public class BaseWebViewActivity$$JXRouterParam implements IExtra {

    @Override
    public void loadExtra(Object target) {
        // Any other target type fails this cast with ClassCastException.
        BaseWebViewActivity substitute = (BaseWebViewActivity) target;
        substitute.url = substitute.getIntent().getStringExtra("url");
    }

}
