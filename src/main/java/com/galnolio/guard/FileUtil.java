/*
 * Static helpers for upper-case hex encoding, deleting the .RiskStub directory beside the app's
 * files directory, copying a file, and forwarding a JSON report to ReportSender with code 100 from
 * reportOnline or 101 from reportOffline.
 */
package com.galnolio.guard;

import android.content.Context;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

import org.json.JSONObject;

public class FileUtil {

    public static String toHex(byte[] bytes) {
        char[] digits = {
                '0', '1', '2', '3', '4', '5', '6', '7',
                '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
        };

        String result = null;
        try {
            // Two characters per byte: for (byte)0xAB, b >>> 4 on the sign-extended int gives
            // 0x0FFFFFFA, masked to 0xA, and b & 0xf gives 0xB, so the output is "AB". A null
            // array throws inside the try and null is returned.
            char[] chars = new char[bytes.length * 2];
            int index = 0;
            for (byte b : bytes) {
                chars[index++] = digits[(int) (b >>> 4) & 0x0f];
                chars[index++] = digits[(int) (b & 0xf)];
            }
            result = new String(chars);
        } catch (Exception e) {}
        return result;
    }

    public static void initialize(Context context) {
        // The parent of the files directory is the app's data directory, so .RiskStub sits next to
        // files rather than inside it.
        String dir = context.getFilesDir().getParent() + "/.RiskStub";
        deleteRecursive(dir);
    }

    public static void deleteRecursive(String filePath) {
        File file = new File(filePath);
        if (file.isFile()) {     //判断是否是文件
            if(!file.delete()) { //删除文件
                String message = file.getAbsolutePath() + " delete failed";
            }
        }
        // Children are deleted before the directory itself, since File.delete fails on a directory
        // that is not empty.
        if (file.isDirectory()) {   //判断是否是文件夹
            File[] files = file.listFiles();  //获取文件夹下的文件和文件夹
            if (files != null) {
                for (File value : files) {
                    deleteRecursive(value.getAbsolutePath()); //递归，删除此文件
                }
            }
            // 删除文件夹
            if (!file.delete()) {
                String message = file.getAbsolutePath() + " delete failed";
            }
        }
    }

    public static boolean copyFile(String source, String dst) {
        boolean result = false;
        FileInputStream is = null;
        FileOutputStream os = null;
        try {
            is = new FileInputStream(source);
            // FileOutputStream truncates an existing dst; result becomes true only after the whole
            // source has been written, and any failure leaves it false.
            os = new FileOutputStream(dst);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = is.read(buffer)) > 0) {
                os.write(buffer, 0, length);
            }
            result = true;
        } catch (Exception ex) {

        } finally {
            try {
                if (is != null) {
                    is.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (Exception ex) {
            }
        }
        return result;
    }
    public static boolean reportOnline(JSONObject what) {
        // Returns true whatever send does.
        ReportSender.getInstance().send(what, 100);
        return true;
    }
    public static boolean reportOffline(JSONObject what) {
        ReportSender.getInstance().send(what, 101);
        return true;
    }
}
