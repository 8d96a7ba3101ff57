package com.alipay.bis.common.service.facade.gw.zim;

/**
 * Replacement for the face verification gateway's dispatch interface (called through an RPC proxy).
 */
public interface ZimDispatchJsonGwFacade {
    ZimInitGwResponse initStandard(ZimInitGwRequest request);

    ZimValidateGwResponse validateStandard(ZimValidateJsonGwRequest request);

    ZimOcrMobileResponse ocrIdentify(ZimOcrMobileRequest request);
}
