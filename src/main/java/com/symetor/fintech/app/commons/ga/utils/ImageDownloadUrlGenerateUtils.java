package com.symetor.fintech.app.commons.ga.utils;

/**
 * 描述：对象存储图片下载地址。host 为下载接口地址（以 "?" 结尾），
 * 生成 host + "bucketId=...&C-App-Id=...&ObjNm=..."。
 */
public class ImageDownloadUrlGenerateUtils {

    private final String host;

    private ImageDownloadUrlGenerateUtils(String host) {
        this.host = host;
    }

    public static ImageDownloadUrlGenerateUtils getInstance(String host) {
        return new ImageDownloadUrlGenerateUtils(host);
    }

    /**
     * @param bucketId 存储桶，如 GSP_PUBLIC、GSP_PRIVATE
     * @param appId    应用编号
     * @param objName  对象名（文件名）
     */
    public String generateDownloadUrl(String bucketId, String appId, String objName) {
        StringBuilder builder = new StringBuilder(host);
        if (!host.endsWith("?") && !host.endsWith("&")) {
            builder.append(host.contains("?") ? "&" : "?");
        }
        return builder.append("bucketId=").append(bucketId)
                .append("&C-App-Id=").append(appId)
                .append("&ObjNm=").append(objName)
                .toString();
    }
}
