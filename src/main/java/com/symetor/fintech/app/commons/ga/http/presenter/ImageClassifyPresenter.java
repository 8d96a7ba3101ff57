/*
 * Sends an image for classification through one of three helper calls and passes the raw result to
 * the view. All three calls share request code 1, so onHttpSuccess cannot tell which call produced
 * a reply.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.constructor.SwRequestBean;
import com.symetor.fintech.app.commons.ga.http.helper.UploadImgObjClassifyApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IImageClassifyView;

public class ImageClassifyPresenter extends GAHttpPresenter<IImageClassifyView> {

    private static final int REQUEST_CODE_CLASSIFY_IMAGE = 1;

    public ImageClassifyPresenter(IImageClassifyView view) {
        super(view);
    }

    /**
     * Takes a file name, while the Xa and Ay variants take a prebuilt SwRequestBean.
     */
    @Deprecated
    public void classifyImage(String fileName) {
        UploadImgObjClassifyApiHelper.getInstance().uploadImgObjClassify(fileName, REQUEST_CODE_CLASSIFY_IMAGE, this);
    }

    public void classifyImageXa(SwRequestBean requestBean) {
        UploadImgObjClassifyApiHelper.getInstance().uploadImgObjClassifyXa(requestBean, REQUEST_CODE_CLASSIFY_IMAGE, this);
    }

    public void classifyImageAy(SwRequestBean requestBean) {
        UploadImgObjClassifyApiHelper.getInstance().uploadImgObjClassifyAy(requestBean, REQUEST_CODE_CLASSIFY_IMAGE, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);

        // Only code 1 reaches the view, and other codes are dropped after base handling.
        switch (requestCode) {
            case REQUEST_CODE_CLASSIFY_IMAGE:
                mView.classifyImageSuccess(result);
                break;
            default:
                break;
        }
    }

}
