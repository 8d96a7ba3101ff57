/*
 * Uploads an image file to object storage through the storage helper and passes the returned
 * string to an IOSUploadImage view. Each upload uses the public request code UP_LOAD_IMG_OS.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.symetor.fintech.app.commons.ga.http.helper.ObjectStorageApiHelper;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IOSUploadImage;

import java.io.File;

/**
 * 图片上传
 */
public class ObjectImageUploadPresenter extends GAHttpPresenter<IOSUploadImage> {

    public static final int UP_LOAD_IMG_OS = 10010 ;

    public ObjectImageUploadPresenter(IOSUploadImage view){
        super(view);
    }

    public void uploadImageToOS(String authCode, File file, String type){
        ObjectStorageApiHelper.getInstance().uploadImageToOs(authCode, file, type, UP_LOAD_IMG_OS, this);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        // The result is cast to String, so a result of another type throws ClassCastException.
        mView.onOSUploadSuccess((String) result);
    }
}
