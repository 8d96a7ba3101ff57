package com.eldero.android.utils;

/**
 * Gateway addresses used by {@link JSSDKModel}; set from the gateway base by {@link Constant#initUrl}.
 */
public class ConstantNew {

    /**
     * Both stay empty until set, so anything reading them earlier gets an empty address.
     */
    public static String SIGN_URL = "";
    public static String GATEWAY_URL = "";
}
