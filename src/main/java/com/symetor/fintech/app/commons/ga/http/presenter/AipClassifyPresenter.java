/*
 * Uploads an image for classification through AppsApiHelper and passes the raw result, without a
 * cast, to the view when the reply carries request code 1.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.bean.request.AipClassifyRequestBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IImageClassifyView;

/**
 * 图片分类
 **/

public class AipClassifyPresenter extends GAHttpPresenter<IImageClassifyView> implements IUris {

    private static final int REQUEST_CODE_CLASSIFY_IMAGE = 1;

    public AipClassifyPresenter(IImageClassifyView view) {
        super(view);
    }

    public void classifyImageAy(AipClassifyRequestBean bean) {
        // The bean comes first and the request code second here.
        AppsApiHelper.getInstance().uploadImgObjClassifyAy(bean, REQUEST_CODE_CLASSIFY_IMAGE, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // Only REQUEST_CODE_CLASSIFY_IMAGE reaches the view; any other code is ignored after the
        // base handling.
        switch (requestCode) {
            case REQUEST_CODE_CLASSIFY_IMAGE:
                mView.classifyImageSuccess(result);
                break;
        }
    }
}
