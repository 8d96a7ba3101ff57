/*
 * Image upload callback; on success it hands the view the uploaded file's URL string.
 */
package com.symetor.fintech.app.commons.ga.http.viewinterface;

public interface IOSUploadImage extends IGAHttpView{
    //图片上传回调
    void onOSUploadSuccess(String fileUrl);

}
