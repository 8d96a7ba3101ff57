/*
 * Adapts the face-verification RPC service to the mobile RPC client by forwarding each request to
 * a gateway proxy and returning that proxy's response unchanged. One AlipayRpcService, created in
 * the constructor, is held for the object's lifetime and shared by every call. Init, validate and
 * OCR requests go through the dispatch JSON facade, while upload uses the separate upload facade.
 * The remote URL given to setRemoteUrl is passed both to the base class and to this client.
 */
package com.alipay.zoloz.android.mpaas.net;

import com.alipay.android.phone.mobilecommon.rpc.AlipayRpcService;
import com.alipay.bis.common.service.facade.gw.model.upload.BisJsonUploadGwRequest;
import com.alipay.bis.common.service.facade.gw.model.upload.BisJsonUploadGwResult;
import com.alipay.bis.common.service.facade.gw.upload.BisJsonUploadGwFacade;
import com.alipay.bis.common.service.facade.gw.zim.ZimDispatchJsonGwFacade;
import com.alipay.bis.common.service.facade.gw.zim.ZimInitGwRequest;
import com.alipay.bis.common.service.facade.gw.zim.ZimInitGwResponse;
import com.alipay.bis.common.service.facade.gw.zim.ZimOcrMobileRequest;
import com.alipay.bis.common.service.facade.gw.zim.ZimOcrMobileResponse;
import com.alipay.bis.common.service.facade.gw.zim.ZimValidateGwResponse;
import com.alipay.bis.common.service.facade.gw.zim.ZimValidateJsonGwRequest;
import com.alipay.zoloz.android.net.FaceVerifyRpcService;

public class FaceVerifyAlipayRpcServiceImpl extends FaceVerifyRpcService {

    /**
     * The single client that supplies a typed proxy on every call.
     */
    private AlipayRpcService rpcService;

    public FaceVerifyAlipayRpcServiceImpl() {
        rpcService = new AlipayRpcService();
    }

    @Override
    public void setRemoteUrl(String url) {
        super.setRemoteUrl(url);
        // Keeps the client's endpoint matched to the one recorded by the base class.
        rpcService.setRemoteUrl(url);
    }

    @Override
    public ZimInitGwResponse faceVerifyInit(ZimInitGwRequest request) {
        // A proxy is looked up on each call rather than kept in a field, so the client is the only
        // state on this object.
        ZimDispatchJsonGwFacade jsonGwFacade = rpcService.getRpcProxy(ZimDispatchJsonGwFacade.class);
        return jsonGwFacade.initStandard(request);
    }

    @Override
    public ZimValidateGwResponse faceVerifyValidate(ZimValidateJsonGwRequest request) {
        ZimDispatchJsonGwFacade jsonGwFacade = rpcService.getRpcProxy(ZimDispatchJsonGwFacade.class);
        return jsonGwFacade.validateStandard(request);
    }

    @Override
    public ZimOcrMobileResponse ocrIdentify(ZimOcrMobileRequest request) {
        ZimDispatchJsonGwFacade jsonGwFacade = rpcService.getRpcProxy(ZimDispatchJsonGwFacade.class);
        return jsonGwFacade.ocrIdentify(request);
    }

    @Override
    public BisJsonUploadGwResult faceVerifyUpload(BisJsonUploadGwRequest request) {
        // Upload uses its own facade interface, unlike the three dispatch calls above.
        BisJsonUploadGwFacade jsonUploadGwFacade = rpcService.getRpcProxy(BisJsonUploadGwFacade.class);
        return jsonUploadGwFacade.upload(request);
    }
}
