package com.alipay.bis.common.service.facade.gw.model.upload;

/**
 * Replacement for the face verification gateway's upload message BisJsonUploadGwRequest (Alipay's BIS gateway types are
 * not served); it travels as JSON.
 */
public class BisJsonUploadGwRequest {
}
