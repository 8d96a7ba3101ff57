package com.symetor.fintech.app.productions.sdga.ui.youth.bean;

/**
 * Builds the download address of a picture kept by the image service: the service's download address (ending
 * in "?") followed by the object name, bucket and app id.
 */
public class ImageDownloadUrlGenerateUtils {

    private final String downloadBaseUrl;

    private ImageDownloadUrlGenerateUtils(String downloadBaseUrl) {
        this.downloadBaseUrl = downloadBaseUrl;
    }

    public static ImageDownloadUrlGenerateUtils getInstance(String downloadBaseUrl) {
        // Each call makes a new instance for the given base address.
        return new ImageDownloadUrlGenerateUtils(downloadBaseUrl);
    }

    public String generateDownloadUrl(String bucketId, String appId, String objName) {
        // The values go in as given, without URL encoding. For example, base "…?" with "a.jpg",
        // "b1" and "app" gives "…?ObjNm=a.jpg&bucketId=b1&C-App-Id=app".
        return downloadBaseUrl + "ObjNm=" + objName + "&bucketId=" + bucketId + "&C-App-Id=" + appId;
    }
}
