package com.symetor.fintech.app.productions.sdga.util;

import com.symetor.fintech.app.commons.router.core.CCBRouter;

/**
 * The current region as the requests send it (/GASPD/getRegionCode, /GASPD/getRegionName; "" when none).
 */
public class NormalDataUtil {

    private NormalDataUtil() {
    }

    public static String getRegnCode() {
        // The router must return a String or null here. Any other type throws ClassCastException
        // at this cast.
        String code = (String) CCBRouter.getInstance().build("/GASPD/getRegionCode").value();
        return code == null ? "" : code;
    }

    public static String getRegionName() {
        String name = (String) CCBRouter.getInstance().build("/GASPD/getRegionName").value();
        return name == null ? "" : name;
    }
}
