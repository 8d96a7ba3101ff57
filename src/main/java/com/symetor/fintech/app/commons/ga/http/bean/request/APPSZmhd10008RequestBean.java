/*
 * Wraps a list of File objects named savePath. It keeps the caller's own list reference and is
 * null until set.
 */
package com.symetor.fintech.app.commons.ga.http.bean.request;

import java.io.File;
import java.util.List;

public class APPSZmhd10008RequestBean {
    private List<File> savePath;

    public List<File> getSavePath() {
        return savePath;
    }

    public void setSavePath(List<File> savePath) {
        this.savePath = savePath;
    }
}
