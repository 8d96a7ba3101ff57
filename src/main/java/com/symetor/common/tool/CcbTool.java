/*
 * Classifies the current launch by comparing an MD5 of the installed APK with a hash stored on an
 * earlier run, and offers file MD5 helpers. init must run first, since runInfo starts at
 * RUN_DEFAULT_VALUE, which isFirstRun treats as not a first run. saveApkMd5 then stores the
 * current APK hash, so a later launch with the same APK reads as RUN_NO_FIRST. A separate check
 * does the same for a database file against a stored "dbmd5" value.
 */
package com.symetor.common.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.symetor.common.crypt.MbsEditor;
import com.symetor.common.crypt.MbsSharedPreferences;
import com.symetor.mobile.platform.utils.MbsLogManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.MessageDigest;

public class CcbTool {
    private static CcbTool ccbTool;
    
    public static final int RUN_DEFAULT_VALUE = 0;//默认值 该值不应该出现的,错误
    public static final int RUN_FIRST_NEW = 1;//新安装第一次运行
    public static final int RUN_FIRST_REPLACE = 2;//灌包第一次运行
    public static final int RUN_NO_FIRST = 3;//不是第一次运行
    public static final int RUN_NULL_OLD_MD5 = 4;//没有老的MD5
    
    public static class Key {
        public static String spFileNameConstants = "Constants2";
        public static String md5 = "md5";
    }
    
    public static CcbTool getInstance() {
        if (ccbTool == null) {
            ccbTool = new CcbTool();
        }
        return ccbTool;
    }
    
    public void init(Context context) {
        initIsFirstRun(context);
    }
    
    /**
     * Set by initIsFirstRun: true when the plain "cmw" preferences hold a non-empty
     * "runedNewVersion" value.
     */
    private boolean isContains3XversionInfo = false;

    private int runInfo = RUN_DEFAULT_VALUE;//0----初始化值，1----新安装，2----灌包，3----不是第一次运行，4---没有老的MD5
    
    /**
     * True for RUN_FIRST_NEW, RUN_FIRST_REPLACE and RUN_NULL_OLD_MD5; false for RUN_NO_FIRST and
     * for the unset default, for example when the package lookup failed.
     */
    public boolean isFirstRun() {
        if (runInfo != RUN_NO_FIRST && runInfo != RUN_DEFAULT_VALUE) {
            return true;
        }else {
            return false;
        }
    }

    public boolean isFirstInstallRun() {
        if (runInfo == RUN_FIRST_NEW) {
            return true;
        }else{
            return false;
        }
    }

    public boolean isContains3XversionInfo() {
        return isContains3XversionInfo;
    }
    
    public int getRunInfo() {
        return runInfo;
    }
    
    public void initIsFirstRun(Context context) {
        // Reset so a failed package lookup below leaves the default, not an earlier result.
        runInfo = RUN_DEFAULT_VALUE;
        SharedPreferences sp = context.getSharedPreferences("cmw", Context.MODE_PRIVATE);
        String firstRun = sp.getString("runedNewVersion", "");
        MbsSharedPreferences mbsSP = new MbsSharedPreferences(context, Key.spFileNameConstants, Context.MODE_PRIVATE);
        String oldMD5 = mbsSP.getString(Key.md5, "");
        
        if (TextUtils.isEmpty(firstRun)) {
            isContains3XversionInfo = false;
        }else {
            isContains3XversionInfo = true;
        }

        ApplicationInfo appInfo;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            String sourceDir = appInfo.sourceDir;
            String newMD5 = getMd5ByFilePath(sourceDir);//对APK文件取MD5
            // A null stored hash gives RUN_NULL_OLD_MD5, an empty one gives RUN_FIRST_NEW, one
            // equal to the current hash gives RUN_NO_FIRST, and anything else gives
            // RUN_FIRST_REPLACE. If hashing failed, newMD5 is null, so a non-empty stored hash
            // also lands on RUN_FIRST_REPLACE.
            if (oldMD5==null) {
                runInfo = RUN_NULL_OLD_MD5;
            }else {
                if ("".equals(oldMD5)) {
                    runInfo = RUN_FIRST_NEW;
                }else if(oldMD5.equals(newMD5)){
                    runInfo = RUN_NO_FIRST;
                }else {
                    runInfo = RUN_FIRST_REPLACE;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


    }
    
    /**
     * Relies on runInfo from initIsFirstRun; before that call it stays at the default and nothing
     * is saved.
     */
    public void saveApkMd5(Context context) {
        //只有第一次运行时才需保存apk的MD5值
        if (isFirstRun()) {
            ApplicationInfo appInfo;
            try {
                appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
                String sourceDir = appInfo.sourceDir;
                String newMd5 = getMd5ByFilePath(sourceDir);
                
                MbsSharedPreferences mbsSharedPreferences = new MbsSharedPreferences(context, Key.spFileNameConstants, Context.MODE_PRIVATE);
                MbsEditor mbsEditor = mbsSharedPreferences.edit();
                mbsEditor.putString(Key.md5, newMd5);
                mbsEditor.commit();
                
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private final static String HEX = "0123456789ABCDEF";
    /**
     * Writes each byte as two uppercase hex digits, high nibble first; the 0x0f masks drop sign
     * extension, so byte -89 (0xA7) gives -6 & 0x0f = 10 -> 'A', then 7, i.e. "A7". Null gives an
     * empty string.
     */
    private String BytetoHex(byte[] b) {
        String s = "";
        if (b == null) {
            return s;
        }
        StringBuffer sb = new StringBuffer(b.length * 2);
        for (int i=0; i<b.length; i++) {
            sb.append(HEX.charAt((b[i]>>4)&0x0f)).append(HEX.charAt(b[i]&0x0f));
        }
        s = sb.toString();
        return s;
    }
    
    public String getMd5ByFilePath(String filePath) {
        File file = new File(filePath);
        return getMd5ByFile(file);
    }

    /**
     * Streams the file through the digest in 8192-byte chunks until read reports end of file. Any
     * exception, such as a missing file, is printed and yields null; the stream is closed in
     * finally either way.
     */
    public String getMd5ByFile(File file) {
        String value = null;
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            MessageDigest digester = MessageDigest.getInstance("MD5");
            byte[] bytes = new byte[8192];
            int byteCount;
            while ((byteCount = in.read(bytes)) > 0) {
                digester.update(bytes, 0, byteCount);
            }
            value = BytetoHex(digester.digest());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return value;
    }

    /**
     * Returns false only when a non-empty "dbmd5" is stored and equals the current MD5 of the file
     * at dbPath; a missing stored value, a changed or unreadable file, or any exception gives
     * true.
     */
    public boolean initIsFirstRunForDb(Context context,String dbPath){
        boolean isFirstRun = true;

        try{
            MbsSharedPreferences mbsSP = new MbsSharedPreferences(context, Key.spFileNameConstants, Context.MODE_PRIVATE);
            String oldMD5 = mbsSP.getString("dbmd5", "");
            String newMD5 = getMd5ByFilePath(dbPath);//对db文件取MD5

            if (!TextUtils.isEmpty(oldMD5)){
                if (oldMD5.equals(newMD5)){
                    isFirstRun = false;
                }
            }
        }catch (Exception e){
            MbsLogManager.logD(e.getMessage());
        }

        return isFirstRun;
    }
    
}
