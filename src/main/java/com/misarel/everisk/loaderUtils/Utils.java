package com.misarel.everisk.loaderUtils;

import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Loader helpers: coded errors, file copy, sleeping.
 */
public class Utils {

    public static void throwException(int errno, String message) throws Exception {
        throw new Exception("errno:[" + errno + "]," + message);
    }

    /** Copies the stream into the file; false on any error. */
    public static boolean copyFile(InputStream in, String file) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            LogS.e(e);
            return false;
        } finally {
            try {
                in.close();
                if (out != null) {
                    out.close();
                }
            } catch (Exception e) {
                LogS.e(e);
            }
        }
    }

    public static void sleep(int seconds) {
        try {
            Thread.sleep(seconds * 1000L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
