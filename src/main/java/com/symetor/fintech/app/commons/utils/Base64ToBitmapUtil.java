/*
 * Converts Base64 strings to bitmaps, optionally shrinking the image by re-encoding it as JPEG at
 * falling quality until it fits a limit in kilobytes.
 */
package com.symetor.fintech.app.commons.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Base64ToBitmapUtil {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static Base64ToBitmapUtil base64ToBitmapUtil;

    public static Base64ToBitmapUtil getInstance() {
        if (base64ToBitmapUtil == null) {
            base64ToBitmapUtil = new Base64ToBitmapUtil();
        }
        return base64ToBitmapUtil;
    }

    public Bitmap Base64Tobitmap(String base64,int toSize){
        Bitmap bitmap=null;
        // A toSize of -1 means decode only; any other value re-encodes the decoded bitmap to about
        // that many kilobytes and decodes it again. Exceptions are printed, and the bitmap decoded
        // so far, possibly null, is returned.
        if(toSize==-1){
            try {
                byte[] bitmapArray;
                bitmapArray = Base64.decode(base64, Base64.DEFAULT);
                //生成需要的bitmap
                bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            try {
                byte[] bitmapArray;
                bitmapArray = Base64.decode(base64, Base64.DEFAULT);
                //生成需要的bitmap
                bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);

                // The returned bitmap is decoded from the shrunk JPEG, so it keeps its dimensions
                // but carries the lower quality.
                bitmapArray = Base64.decode(bitmapToBase64(bitmap,toSize), Base64.DEFAULT);
                //生成需要的bitmap
                bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }



    //将bitmap转成base64
    public String bitmapToBase64(Bitmap bitmap,int toSize) {
        // A null bitmap yields null. Quality starts at 100 and drops by 10 while the size in KB,
        // found by integer division, exceeds toSize. With toSize 15, 16383 bytes gives 15 and
        // stops, while 16384 gives 16 and compresses again. Quality 0 ends the loop whether or not
        // the limit is met.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                int options = 100;
                while (baos.toByteArray().length / 1024 > toSize && options > 0) {	//循环判断压缩后图片是否大于toSize kb,大于继续压缩
                    baos.reset();//重置baos即清空baos
                    options -= 10;//每次都减少10
                    bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
                    long length = baos.toByteArray().length;
                    Log.e("lenght",String.valueOf(length));
                }
                // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
                // data afterwards.
                baos.flush();
                baos.close();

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
