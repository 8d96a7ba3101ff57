/*
 * Computes an uppercase hexadecimal MD5 digest of a stream through the single INSTANCE, and offers
 * a first-run check that logs and reports true on every call.
 */
package com.symetor.framework.sqladdress.utils;

import android.content.Context;

import com.symetor.mobile.platform.utils.MbsLogManager;

import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 数据库文件MD5计算工具
 */
public enum SqlMd5utils {
    INSTANCE;
    private static final String SQL_SP_KEY = "sql_key";
    private static final String MD5_KEY  = "db_md5";
    /**
     * Ignores its context and returns true every time, after a debug log.
     */
    public boolean initIsFirstRunForDb(Context mContex) {
        MbsLogManager.logD("===================is first run return true ====================");
        return true;
    }

    public void saveDbMbsSharedPreferences(Context mContex) {
    }

    /**
     * Reads the stream in 8 KB chunks until read stops returning a positive count, feeds each
     * chunk to the digest and returns 32 hex characters. On any exception, including a null
     * stream, it returns null. The stream is closed in every case, so callers must not reuse it.
     */
    public String getMd5ByIO(InputStream in) {
        String value = null;
        try {
            MessageDigest digester = MessageDigest.getInstance("MD5");
            byte[] bytes = new byte[1024 * 8];
            int byteCount;
            while ((byteCount = in.read(bytes)) > 0) {
                digester.update(bytes, 0, byteCount);//通过使用 update 方法处理数据,使指定的 byteCount 从指定的 bytes 数组开始,更新 MD5
            }
            value = BytetoHex(digester.digest());//获取 md5 摘要,返回长度必须为 16 字节(MD5 长度为 128 bits)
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
     * 转16进制
     *
     * @param bytes
     * @return
     */
    private String BytetoHex(byte[] bytes) {
        String result = "";
        if (null == bytes) {
            return result;
        }
        final String HEX = "0123456789ABCDEF";
        StringBuffer sb = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Masking after the shift removes sign extension. Example: byte -91 (0xA5) gives (-91
            // >> 4) & 0x0f = 10, which is 'A', then -91 & 0x0f = 5, which is '5'.
            sb.append(HEX.charAt((bytes[i] >> 4) & 0x0f)).append(
                    HEX.charAt(bytes[i] & 0x0f));
        }
        result = sb.toString();
        return result;
    }
}
