package com.alipay.bis.common.service.facade.gw.zim;

/**
 * Replacement for the face verification gateway's message ZimOcrMobileRequest (Alipay's BIS gateway types are not
 * served); it travels as JSON.
 */
public class ZimOcrMobileRequest {
}
