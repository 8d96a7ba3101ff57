package com.symetor.hce.PBOCHCE.util;

/**
 * Base64 of the HCE module: the platform's one.
 */
public class Base64 extends com.symetor.mobile.platform.utils.Base64 {
}
