/*
 * Uploads an image file to object storage as a multipart post and turns the reply into a single
 * stored-object name for the caller. uploadImageToOs builds the request and hands it to the
 * inherited postFile. The reply comes back through the onResponse override, which decides success
 * or failure from the ObjNm field alone.
 */
package com.symetor.fintech.app.commons.ga.http.helper;

import android.text.TextUtils;

import com.symetor.fintech.app.commons.ga.http.api.IUploadImageToObjectStorage;
import com.symetor.fintech.app.commons.ga.http.bean.response.OSResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.IUris;
import com.symetor.fintech.app.commons.ga.http.constructor.GARequestConstructor;
import com.symetor.fintech.app.commons.http.HttpCallback;
import com.symetor.fintech.app.commons.http.helper.BaseApiHelper;

import java.io.File;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @Desc 文件上传 Api Helper
 */
public class ObjectStorageApiHelper extends BaseApiHelper implements IUris {
    private ObjectStorageApiHelper() {
    }

    /**
     * Returns the one shared instance; the holder class is initialized only on the first call, and
     * JVM class initialization makes construction happen once.
     */
    public static ObjectStorageApiHelper getInstance() {
        return ObjectStorageApiHelper.HelperHolder.INSTANCE;
    }

    private static class HelperHolder {
        private static ObjectStorageApiHelper INSTANCE = new ObjectStorageApiHelper();
    }

    @Override
    protected Class<?> defineApiClassName() {
        return IUploadImageToObjectStorage.class;
    }
    @Override
    protected void onResponse(Call call, Response response, Class responseBodyClass, int reqCode, HttpCallback callback) {
        // The body is cast to OSResponseBean. ObjNm counts as success only when it is non-null and
        // non-empty: "a.jpg" gives onHttpSuccess(reqCode, "a.jpg"), while null or "" sends the
        // fixed failure message.
        OSResponseBean osResponseBean = (OSResponseBean) response.body();

        String fileSuffix = osResponseBean.ObjNm;
        if (!TextUtils.isEmpty(fileSuffix)) {
            callback.onHttpSuccess(reqCode, fileSuffix);
        } else {
            callback.onHttpFailure(reqCode, "网络发生问题");
        }
    }

    /**
     * 上传图片到Object Storage
     *
     * @param imageUrl
     * @param imageFile
     * @param imageName
     * @param reqCode
     * @param callback
     */
    public void uploadImageToOs(String imageUrl, File imageFile, String imageName, int reqCode, HttpCallback callback) {
        // imageUrl is the whole request target. The file goes in a part named file with imageName
        // as its filename, plus the two fixed headers.
        postFile(new GARequestConstructor.Builder(imageUrl)
                .addFilePart("file",imageName,imageFile)
                .addHeader("bucketId", "GSP_PRIVATE")
                .addHeader("C-App-Id", "YOUR_APP_ID")
                .build(), reqCode, callback);
    }
}
