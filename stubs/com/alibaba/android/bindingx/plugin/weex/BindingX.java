package com.alibaba.android.bindingx.plugin.weex;

import com.taobao.weex.common.WXException;

/**
 * Stand-in for the BindingX plugin of Weex (an animation binding engine that is not here). Registering
 * records that the plugin was asked for; no binding runs.
 */
public class BindingX {

    private static boolean sRegistered;

    public static void register() throws WXException {
        sRegistered = true;
    }

    public static boolean isRegistered() {
        return sRegistered;
    }
}
