/*
 * Records class names in ClassName.txt under a Ccb folder on external storage, appending a name on
 * a new line only when the file's text does not already contain it.
 */
package com.symetor.framework.util;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;

public class CcbCheckPageDeployUtil {


    private static final String ClassNameText = Environment.getExternalStorageDirectory().getPath() + File.separator + "Ccb"
            + File.separator + "ClassName.txt";

    public static void checkHasPageDeploy(Context mContext, String classname) {
    }

    private static void writeClassNameText(String classname){
        try {
            File file = new File(ClassNameText);
            // On first use, this creates the parent folder and an empty file so the reader below
            // has something to open.
            if (!file.exists()) {
                File dir = new File(file.getParent());
                dir.mkdirs();
                file.createNewFile();
            }
            InputStreamReader isr = new InputStreamReader(new FileInputStream(file));
            BufferedReader br = new BufferedReader(isr);

            StringBuilder sb = new StringBuilder();

            String lineTxt = null;
            while ((lineTxt = br.readLine()) != null) {
                if (!"".equals(lineTxt))
                    sb.append(lineTxt);
            }
            // The check is a substring match on all non-empty lines joined with no separator, so a
            // name that is part of a stored name, or that spans two joined lines, counts as
            // already present.
            if(sb.toString().contains(classname)){
                return;
            }
            FileWriter out = new FileWriter(file, true);
            // 打开一个写文件器，构造函数中的第二个参数true表示以追加形式写文件

            BufferedWriter bw = new BufferedWriter(out);
            bw.newLine();
            bw.write(classname);
            bw.flush();
            bw.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
