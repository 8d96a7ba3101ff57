/*
 * Uploads a list of files to public or private storage, both under request code 0, and forwards
 * the raw success result or the error message to the view.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.helper.AppsApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ImageUploadView;

import java.io.File;
import java.util.List;

public class ImageUploadPresenter extends GAHttpPresenter<ImageUploadView> {

    public ImageUploadPresenter(ImageUploadView view) {
        super(view);
    }

    public void imageUpload(List<File> files) {
        AppsApiHelper.getInstance().appsStrorageImageUploadResult(files, 0, this);
    }

    public void imageUploadForPrivate(List<File> files) {
        AppsApiHelper.getInstance().appsStrorageImageUploadResultForPrivate(files, 0, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        // Neither override calls the base class, so its handling is skipped for both success and
        // failure.
        mView.uploadImageSuccess(result);

    }

    @Override
    public void onHttpFailure(int requestCode, String errorMsg) {
        mView.uploadImageFailure(errorMsg);

    }
}
