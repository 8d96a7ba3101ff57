/*
 * Loads a fixed JPEG file from external storage and decodes it downsampled so neither side much
 * exceeds 1024 pixels. It then rotates the image upright from its EXIF orientation and re-encodes
 * it as JPEG, lowering quality until the bytes fit in about 300 KB. The file is deleted after it
 * is loaded, and a missing file yields null. The decoded bitmap and bytes stay in fields between
 * calls.
 */
package com.iflytek.bio_feature;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class picture_data
{	
	private Bitmap mImage = null;
	private byte[] mImageData = null;
	
	public byte[] get_picture_data()
	{	
		File mPictureFile = new File(Environment.getExternalStorageDirectory(), "picture123456789.jpg");
    	String file_name=mPictureFile.getAbsolutePath();
    	
    	Log.i("iflytek", file_name);
    	
    	if(mPictureFile.exists())
    	{
    		BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            
            // With inJustDecodeBounds set, this pass only fills outWidth and outHeight, so the
            // sample size is computed without allocating pixels.
            mImage = BitmapFactory.decodeFile(file_name, options);
            // Rounds the larger ratio up. For example, 4000x3000 gives max(3.91, 2.93), ceiled to
            // 4, so the decode yields 1000x750; images within 1024 keep a factor of 1.
            options.inSampleSize = Math.max(1,(int)Math.ceil(Math.max(
                    (double) options.outWidth / 1024f,
                    (double) options.outHeight / 1024f)));
            options.inJustDecodeBounds = false;
            mImage = BitmapFactory.decodeFile(file_name, options);              
            
            // The orientation is read from the file's EXIF tags, because the decoded bitmap
            // carries no rotation.
            int degree = readPictureDegree(file_name);               
            if(degree!=0)
                    mImage = rotateImage(degree,mImage);                               
            
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // The first pass uses quality 100; the loop below then retries at 90, 80 and so on.
            mImage.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            
            int options_ = 90;                  
            // Integer division means the loop stops for anything under 301 KB, that is up to
            // 308223 bytes.
            while (baos.toByteArray().length / 1024 > 300)
            { // 循环判断如果压缩后图片是否大于300kb,大于继续压缩
                    baos.reset();// 重置baos即清空baos
                    mImage.compress(Bitmap.CompressFormat.JPEG, options_, baos);// 这里压缩options%，把压缩后的数据存放到baos中
                    options_ -= 10;// 每次都减少10
            }
            
            mImageData=baos.toByteArray();
        	if(mPictureFile.isFile()){
        		  mPictureFile.delete();
            }	
        		return mImageData;
            
    	}    	
		return null;		
	}
	
	/**
     * 读取图片属性：旋转的角度
     * @param path 图片绝对路径
     * @return degree旋转的角度
     */
    public static int readPictureDegree(String path)
    {
            int degree  = 0;
            try {
                    ExifInterface exifInterface = new ExifInterface(path);
                    int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL);
                    // Only the three rotation tags map to angles; normal, flipped or transposed
                    // orientations, and an IOException, leave 0.
                    switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                            degree = 90;
                            break;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                            degree = 180;
                            break;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                            degree = 270;
                            break;
                    }
            } catch (IOException e) {
                    e.printStackTrace();
            }
            return degree;
    }
    
    /**
     * 旋转图片
     * @param angle 角度
     * @param bitmap 图片
     * @return Bitmap 旋转后的图片
     */
    public static Bitmap rotateImage(int angle,Bitmap bitmap)
    {
            //旋转图片动作
            Matrix matrix = new Matrix();;
            // A turn of 90 or 270 degrees swaps width and height in the new bitmap, and filtering
            // smooths the resampled pixels.
            matrix.postRotate(angle);
            // 创建新的图片
            return Bitmap.createBitmap(bitmap, 0, 0,
                            bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
