package com.symetor.framework.download;

import org.apache.http.HttpEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * 把下载响应体写入目标文件；resume为true时在已有文件末尾续写（断点续传）。
 * 写入过程中回调进度，setStop(true)后尽快停止。
 */
class CcbFileHandler {

    private volatile boolean mStop = false;

    public boolean isStop() {
        return mStop;
    }

    public void setStop(boolean stop) {
        this.mStop = stop;
    }

    public File handleEntity(HttpEntity entity, ICcbFileHandlerListener callback, String target, boolean isResume)
            throws IOException {
        if (mStop) {
            return null;
        }
        File targetFile = new File(target);
        File parent = targetFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        if (!targetFile.exists()) {
            targetFile.createNewFile();
        }

        long current = 0;
        FileOutputStream fileOut = null;
        RandomAccessFile randomOut = null;
        if (isResume) {
            current = targetFile.length();
            randomOut = new RandomAccessFile(targetFile, "rw");
            randomOut.seek(current);
        } else {
            fileOut = new FileOutputStream(targetFile, false);
        }
        InputStream input = entity.getContent();
        long total = entity.getContentLength() + current;
        try {
            if (input == null) {
                return targetFile;
            }
            if (current >= total && total > 0 || mStop) {
                return targetFile;
            }
            byte[] buffer = new byte[4096];
            int len;
            while (!mStop && !(current >= total && total > 0) && (len = input.read(buffer)) != -1) {
                if (randomOut != null) {
                    randomOut.write(buffer, 0, len);
                } else {
                    fileOut.write(buffer, 0, len);
                }
                current += len;
                if (callback != null) {
                    callback.noticeHandle(total, current, false);
                }
            }
            if (callback != null && !mStop) {
                callback.noticeHandle(total, current, true);
            }
        } finally {
            if (input != null) {
                input.close();
            }
            if (randomOut != null) {
                randomOut.close();
            }
            if (fileOut != null) {
                fileOut.close();
            }
        }
        if (mStop && current < total) {
            throw new IOException("user stop download thread");
        }
        return targetFile;
    }
}
