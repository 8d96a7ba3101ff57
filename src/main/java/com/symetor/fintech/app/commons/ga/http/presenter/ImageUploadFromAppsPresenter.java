/*
 * Uploads one image file by its path and reports the first returned path to the view. The reply
 * comes back as JSON text and is parsed into UploadPortraitResponseBean.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.ga.http.bean.request.PortraitRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.UploadPortraitResponseBean;
import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IImageUploadView;
import com.symetor.fintech.app.commons.utils.StringUtil;

import java.io.File;
import java.util.List;

public class ImageUploadFromAppsPresenter extends GAHttpPresenter<IImageUploadView> {
    /**
     * Request code 10086 tags the upload call.
     */
    public final static int UPLOADE_IMG = 10086;

    public ImageUploadFromAppsPresenter(IImageUploadView view) {
        super(view);
    }

    public void uploadImage(String path) {
        // If StringUtil.isEmpty, with its true flag, reports the path as empty, nothing is sent
        // and the view is never called.
        if (!StringUtil.isEmpty(path, true)) {
            File file = new File(path);
            // Combines fixed channel literals with the tenancy id held in MemoryData.
            PortraitRequestBean requestBean = new PortraitRequestBean("C001C000000001000000000", "AC02C001", MemoryData.getInstance().getTenancyId());
            AppsApiHelper.getInstance().appsStoragePortraitUpload(requestBean, UPLOADE_IMG, this, file);
        }
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        UploadPortraitResponseBean portraitRes = JSON.parseObject((String) result, UploadPortraitResponseBean.class);

        List<String> paths = portraitRes.getResult();
        // Only the first path is used, and a null or empty list leaves the view uncalled.
        if (paths != null && paths.size() > 0) {
            mView.imageUploadSuccess(paths.get(0));
        }

    }
}
