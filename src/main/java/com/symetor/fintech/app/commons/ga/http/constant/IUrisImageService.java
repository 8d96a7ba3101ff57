package com.symetor.fintech.app.commons.ga.http.constant;

/**
 * image接口
 */
@Deprecated
public interface IUrisImageService {
    /**
     * 影像服务上传图片
     * 对应Controller中的方法名 uploadImage()
     */
    String IMAGE_SERVICE_UPLOAD_IMAGE = "/image-service/uploadImage";
    /**
     * 影像服务下载图片
     * 对应Controller中的方法名 downloadImage()
     */
    String IMAGE_SERVICE_DOWNLOAD_IMAGE = "/image-service/downloadImage?";
    /**
     * 影像服务上传公积金图片
     * 对应Controller中的方法名 uploadImgObjClassify()
     */
    String UPLOAD_IMG_OBJ_CLASSIFY = "/aip/UploadImgObjClassify";

}
