package com.alipay.zoloz.android.net;

import com.alipay.bis.common.service.facade.gw.model.upload.BisJsonUploadGwRequest;
import com.alipay.bis.common.service.facade.gw.model.upload.BisJsonUploadGwResult;
import com.alipay.bis.common.service.facade.gw.zim.ZimInitGwRequest;
import com.alipay.bis.common.service.facade.gw.zim.ZimInitGwResponse;
import com.alipay.bis.common.service.facade.gw.zim.ZimOcrMobileRequest;
import com.alipay.bis.common.service.facade.gw.zim.ZimOcrMobileResponse;
import com.alipay.bis.common.service.facade.gw.zim.ZimValidateGwResponse;
import com.alipay.bis.common.service.facade.gw.zim.ZimValidateJsonGwRequest;

/**
 * Replacement for the face verification SDK's network hook (Alipay's face SDK is not served): the
 * SDK calls these, an implementation carries them to the gateway at the remote address.
 */
public abstract class FaceVerifyRpcService {

    private String remoteUrl;

    public void setRemoteUrl(String url) {
        this.remoteUrl = url;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public abstract ZimInitGwResponse faceVerifyInit(ZimInitGwRequest request);

    public abstract ZimValidateGwResponse faceVerifyValidate(ZimValidateJsonGwRequest request);

    public abstract ZimOcrMobileResponse ocrIdentify(ZimOcrMobileRequest request);

    public abstract BisJsonUploadGwResult faceVerifyUpload(BisJsonUploadGwRequest request);
}
