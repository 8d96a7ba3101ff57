package com.luck.picture.lib.entity;

import java.io.Serializable;

/**
 * A picked file: its local path, once compressed the path of the compressed copy, and when crop was asked
 * for, the cut path (the file itself, uncut).
 */
public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private String cutPath;
    private boolean compressed;

    public LocalMedia() {
    }

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
