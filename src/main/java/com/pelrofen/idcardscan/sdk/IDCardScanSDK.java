package com.pelrofen.idcardscan.sdk;

/**
 * Plain stand-in for the ID card recognition engine (a native engine, not in this build). It keeps
 * the image file names it is given; it only works after the app key check let it, and the stand-in
 * finds no card border and recognizes nothing.
 */
public class IDCardScanSDK {

    private String trimImageName;
    private String oriImageName;
    private String oriBackName;
    private String trimBackName;
    private String shotIdCardName;
    private String avatarName;
    /**
     * Shared by all instances; the setter is package-private and the key check sets it to false.
     */
    private static volatile boolean authorized;

    static void setAuthorized(boolean value) {
        authorized = value;
    }

    public static boolean isAuthorized() {
        return authorized;
    }

    public void setSaveTrimImageFileName(String name) {
        trimImageName = name;
    }

    public void setSaveOriImageFileName(String name) {
        oriImageName = name;
    }

    public void setFileNameStringOriBack(String name) {
        oriBackName = name;
    }

    public void setFileNameStringTrimBack(String name) {
        trimBackName = name;
    }

    public void setSavefileNameStringShotIdCard(String name) {
        shotIdCardName = name;
    }

    public void setSavefileNameStringAvar(String name) {
        avatarName = name;
    }

    public int[] detectBorder(byte[] data, int width, int height, int previewFormat, int up, int right, int bottom) {
        // Null: no border, so the screen never calls recognize.
        return null;
    }

    public ResultData recognize(byte[] image, int width, int height, String imageFolder, int completeCardFlag) {
        // Null means nothing recognized; the screen then answers -3.
        return null;
    }

    /**
     * Nothing to free; onDestroy still calls it.
     */
    public void release() {
    }
}
