/*
 * Creates an empty timestamped .jpeg file and returns it. The file goes in a named folder under
 * external storage when that storage is mounted, and under the app's internal files directory
 * otherwise. It returns null if the file cannot be created.
 */
package com.symetor.common.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtil {
    public static File getFile(Context context, String foldername, String prefixname){
        // 取得sdcard文件路径
        boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState());// 判断sd卡是否存在
        File fold;

        if (sdCardExist) {
            //文件路径：getExternalStorageDirectory()+"/"+foldername 以SDCard的根目录作为根路径
            String folder = Environment.getExternalStorageDirectory().getPath() + "/"
                    + foldername;
            fold = new File(folder);
        } else {
            //getFilesDir（）文件路径：/data/data/packageName/files/
            //getExternalStorageDirectory() 文件路径：mnt/sdcard/
            File path = context.getFilesDir();
            fold = new File(path, foldername);
        }

        // The result of mkdirs is ignored. If the folder still does not exist, createNewFile
        // throws and the method returns null.
        if (!fold.exists())
            fold.mkdirs();

        // Names have one-second resolution. Two calls in the same second with the same prefix get
        // the same name, and the existing file is returned without being recreated.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());

        File mfile = new File(fold.getAbsolutePath(), prefixname + sDateFormat.format(date)+".jpeg");
        if(!mfile.exists()) {
            try {
                mfile.createNewFile();
            }catch (Exception e){
                e.printStackTrace();
                mfile=null;
            }
        }
        return mfile;
    }
}
