package com.alipay.bis.common.service.facade.gw.model.upload;

/**
 * Replacement for the face verification gateway's upload message BisJsonUploadGwResult (Alipay's BIS gateway types are
 * not served); it travels as JSON.
 */
public class BisJsonUploadGwResult {
}
