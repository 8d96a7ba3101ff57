/*
 * Uploads one image in two chained requests. singleFileUpload stores the file's name and posts the
 * file to the image service under request code 0. When that succeeds, onHttpSuccess sends the
 * returned object name and the stored name to GspGldApiHelper under code 10, and the reply to that
 * second request reaches the view. The stored name is the state shared between the two steps.
 */
package com.symetor.fintech.app.commons.ga.http.presenter;

import com.alibaba.fastjson.JSON;
import com.symetor.fintech.app.commons.utils.LogUtils;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspGld13001RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspGld13001ResponseBean4;
import com.symetor.fintech.app.commons.ga.http.bean.response.ImageServiceUploadImageResponseBean1;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.ga.http.helper.GspGldApiHelper;
import com.symetor.fintech.app.commons.ga.http.helper.ImageServiceUploadImageApiHelper1;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IImageAddView1;

import java.io.File;

public class ImageAddPresenter1 extends GAHttpPresenter<IImageAddView1> implements IUris {
    /**
     * Holds the name of the file passed to the latest singleFileUpload call and is read in step
     * two, so a second upload started before the first finishes replaces it.
     */
    private String mSingleFileName;

    public ImageAddPresenter1(IImageAddView1 view) {
        super(view);
    }


    private void objectStorage(File file, int requestCode) {
        // Builds a multipart request in which the object name, the current time in milliseconds
        // plus ".jpg", is sent as a header, as the file part name and as a form field, each taken
        // from its own clock read.
        GARequestConstructor gaRequestConstructor = new GARequestConstructor.Builder("/image-service/uploadImage")
                .addHeader("ObjNm", System.currentTimeMillis() + ".jpg")
                .addHeader("txn_itt_chnl_id", "1")
                .addHeader("txn_itt_chnl_type", "2")
                .addFilePart("file", System.currentTimeMillis() + ".jpg", file)
                .addPart("bucketId", "GSP_PUBLIC")
                .addPart("ObjNm", System.currentTimeMillis() + ".jpg")
                .build();

        ImageServiceUploadImageApiHelper1.getInstance().postFile(gaRequestConstructor, requestCode, this);
    }

    public void singleFileUpload(File file) {
        mSingleFileName = file.getName();
        // Code 0 marks the storage step, so its success starts step two in onHttpSuccess.
        objectStorage(file, 0);
    }

    @Override
    public void onHttpSuccess(int requestCode, Object result) {
        super.onHttpSuccess(requestCode, result);
        LogUtils.e(JSON.toJSONString(result));

        // Any request code other than 0 or 10 is ignored.
        switch (requestCode) {
            case 0: {
                ImageServiceUploadImageResponseBean1 bean = (ImageServiceUploadImageResponseBean1) result;
                String objNm = bean.getObjNm();
                GspGld13001RequestBean gspGld13001RequestBean = new GspGld13001RequestBean();
                gspGld13001RequestBean.setBusinessId("45");
                gspGld13001RequestBean.setChnlId("02");
                gspGld13001RequestBean.setUserType("02");
                gspGld13001RequestBean.setFileOldName(mSingleFileName);
                gspGld13001RequestBean.setFileName(objNm);
                gspGld13001RequestBean.setData(new GspGld13001RequestBean.Data());
                // Code 10 routes this reply to the view branch below.
                GspGldApiHelper.getInstance().gspGld13001UploadImageResult(gspGld13001RequestBean, 10, this);
                break;
            }
            case 10: {
                GspGld13001ResponseBean4 gspGld13001ResponseBean = (GspGld13001ResponseBean4) result;
                mView.onSingleFileUploadSuccess(gspGld13001ResponseBean);
                break;
            }
        }
    }
}
