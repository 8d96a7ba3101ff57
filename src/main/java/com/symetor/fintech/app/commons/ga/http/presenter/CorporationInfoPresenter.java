package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspUc10101BindRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.PortraitRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UploadPortraitResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.helper.GspUcApiHelper;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ICorporationInfoView;
import com.symetor.fintech.app.commons.ga.utils.ImageDownloadUrlGenerateUtils;
import com.symetor.fintech.app.commons.utils.StringUtil;

import java.io.File;
import java.util.List;

/**
 * 法人信息的网络相关控制器：上传头像到影像服务，再把头像地址登记到账户上。
 * The upload reports the stored image key (uploadPortrait), the registration the download URL
 * built from it (modifyUrlSuccess).
 */
public class CorporationInfoPresenter extends GAHttpPresenter<ICorporationInfoView> {

    public static final int UPLOAD_REQUEST_CODE = 0x2001;
    public static final int MODIFY_PATH_REQUEST_CODE = 0x2002;

    /**
     * Set by modifyPath and handed to the view when the registration succeeds.
     */
    private String url;

    public CorporationInfoPresenter(ICorporationInfoView view) {
        super(view);
        if (mView != null) {
            mView.setPresenter(this);
        }
    }

    /**
     * 上传头像; an empty path sends nothing.
     */
    public void uploadPortrait(String imagePath) {
        if (!StringUtil.isEmpty(imagePath, true)) {
            File file = new File(imagePath);
            // The two fixed codes and the current tenancy id are sent with the file. An empty path
            // sends nothing at all.
            AppsApiHelper.getInstance().appsStoragePortraitUpload(new PortraitRequestBean("C001C000000001000000000",
                    "AC02C001", MemoryData.getInstance().getTenancyId()), UPLOAD_REQUEST_CODE, this, file);
        }
    }

    /**
     * 登记头像地址: builds the download URL of the stored image and saves it on the account.
     */
    public void modifyPath(String idx) {
        String host = Hosts.getInstance().getImageDownloadPath();
        // Adds the slash only when the host lacks one, so "img" and "img/" both become
        // "img/image-service/downloadImage?".
        if (host.endsWith("/")) {
            host += "image-service/downloadImage?";
        } else {
            host += "/image-service/downloadImage?";
        }
        // Stored before the request so the success callback can hand it to the view. A second
        // modifyPath before the reply overwrites it.
        url = ImageDownloadUrlGenerateUtils.getInstance(host).generateDownloadUrl("GSP_PRIVATE", "GSP_APP_001", idx);
        GspUcApiHelper.getInstance().gspUc10101(new GspUc10101BindRequestBean(url, "pic"), MODIFY_PATH_REQUEST_CODE,
                this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // Once the view is gone, replies are dropped.
        if (mView == null) {
            return;
        }
        switch (requestCode) {
            case UPLOAD_REQUEST_CODE:
                // The upload reply arrives as JSON text. Any other type is ignored; parse errors
                // are only logged.
                if (result instanceof String) {
                    try {
                        UploadPortraitResponseBean rsp = JSON.parseObject((String) result,
                                UploadPortraitResponseBean.class);
                        List<String> keys = rsp == null ? null : rsp.getResult();
                        // Only the first key is used. An empty or missing list leaves the view
                        // uncalled.
                        if (keys != null && keys.size() > 0) {
                            mView.uploadPortrait(keys.get(0));
                        }
                    } catch (Exception e) {
                        LogUtils.e(e.toString());
                    }
                }
                break;
            case MODIFY_PATH_REQUEST_CODE:
                // Reports the URL built in modifyPath, not anything from the reply.
                mView.modifyUrlSuccess(url);
                break;
            default:
                break;
        }
    }
}
