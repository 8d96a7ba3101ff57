/*
 * Uploads a list of files to public or private storage as ImageUploadPresenter does, but passes a
 * request code chosen by the caller through to the view on both success and failure, so the view
 * can match each reply to the upload that caused it.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ImageUploadRequestCodeView;

import java.io.File;
import java.util.List;

public class ImageUploadRequestCodePresenter extends GAHttpPresenter<ImageUploadRequestCodeView> {

    public ImageUploadRequestCodePresenter(ImageUploadRequestCodeView view) {
        super(view);
    }

    public void imageUpload(List<File> files,int requestCode) {
        AppsApiHelper.getInstance().appsStrorageImageUploadResult(files,requestCode,this);
    }

    public void imageUploadForPrivate(List<File> files,int requestCode) {
        AppsApiHelper.getInstance().appsStrorageImageUploadResultForPrivate(files,requestCode,this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // Success skips the base handler, while failure below calls it before telling the view.
        mView.uploadImageSuccess(requestCode,result);

    }

    @Override
    public void onHttpFailure(int requestCode, String errorMsg) {
        super.onHttpFailure(requestCode, errorMsg);
        mView.uploadImageFailure(requestCode,errorMsg);
    }
}
