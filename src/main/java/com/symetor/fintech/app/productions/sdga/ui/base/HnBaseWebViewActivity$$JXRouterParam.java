/*
 * Copies the "url" string extra from the target activity's intent into its url field.
 */
package com.symetor.fintech.app.productions.sdga.ui.base;

import com.symetor.fintech.app.commons.router.template.IExtra;

public class HnBaseWebViewActivity$$JXRouterParam implements IExtra {
    @Override
    public void loadExtra(Object target) {
        ((HnBaseWebViewActivity)target).url = ((HnBaseWebViewActivity)target).getIntent().getStringExtra("url");
    }
}
