package hc.mhis.paic.com.essclibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.ValueCallback;

import java.io.File;

import essclib.pingan.ai.request.biap.net.LogUtils;

/**
 * File choosing for the card pages' upload fields: the gallery or the camera answer request code
 * {@link #REQUEST_CODE} to the activity, whose chrome client hands the result to the page;
 * {@link #takePhotoUri} is where the camera writes its picture.
 */
public class UploadFileUtils {

    /**
     * Gallery and camera share this code, so the code alone cannot tell which one answered.
     */
    public static final int REQUEST_CODE = 1234;

    /**
     * Overwritten on every camera start; read it before the next start.
     */
    public static Uri takePhotoUri;

    public static void upLoadPic(Activity activity, Context context, ValueCallback<Uri> below, ValueCallback<Uri[]> aboveL) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // With no app to pick images this throws, and the page is answered with null.
        try {
            activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_CODE);
        } catch (RuntimeException e) {
            LogUtils.e("upload", e.toString());
            upLoadCancle(below, aboveL);
        }
    }

    public static void upLoadTakePhoto(Activity activity, Context context, ValueCallback<Uri> below, ValueCallback<Uri[]> aboveL) {
        try {
            File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "essc");
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IllegalStateException("cannot create " + dir);
            }
            // The millisecond timestamp gives each shot a new file name.
            File photo = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
            // The authority must match the app's FileProvider entry and the folder one of its
            // paths, or this throws and the page gets null.
            takePhotoUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", photo);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri);
            // The camera app needs write permission to store the picture at takePhotoUri.
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (RuntimeException e) {
            LogUtils.e("upload", e.toString());
            upLoadCancle(below, aboveL);
        }
    }

    /**
     * Both callbacks get null so the page's file field is released; WebView expects one answer per
     * request.
     */
    public static void upLoadCancle(ValueCallback<Uri> below, ValueCallback<Uri[]> aboveL) {
        if (below != null) {
            below.onReceiveValue(null);
        }
        if (aboveL != null) {
            aboveL.onReceiveValue(null);
        }
    }
}
