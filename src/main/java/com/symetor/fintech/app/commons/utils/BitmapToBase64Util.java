/*
 * Encodes a bitmap as a Base64 JPEG string, lowering the quality until the data measures at most
 * 15 KB.
 */
package com.symetor.fintech.app.commons.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class BitmapToBase64Util {

    //将bitmap转成base64
    public static String bitmapToBase64(Bitmap bitmap) {
        // A null bitmap yields null. Quality steps down 100, 90 and so on to 0. The loop stops
        // once length / 1024 is 15 or less (for example, 15800 bytes gives 15) or once quality
        // reaches 0, whatever the size.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                int options = 100;
                while (baos.toByteArray().length / 1024 > 15 && options > 0) {	//循环判断压缩后图片是否大于15kb,大于继续压缩
                    baos.reset();//重置baos即清空baos
                    options -= 10;//每次都减少10
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
                    long length = baos.toByteArray().length;
                }
                baos.flush();
                baos.close();

                // Reading after close works because closing a ByteArrayOutputStream has no effect.
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
