package com.symetor.fintech.app.commons.web;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.webkit.ValueCallback;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;

import java.io.File;

/**
 * Answers an H5 page's file input with a picture: offers "拍照" or "从相册选择", and hands the
 * chosen picture (or nothing, on cancel) to the page's pending callback. The screen passes its
 * onActivityResult on to {@link #onActivityResult(int, int, Intent)}; without the camera permission
 * showOptions first asks for it under request code {@link #REQUEST_PERMISSION}, after which the
 * screen calls showOptions again.
 */
public class WebCameraHelper {
    /**
     * Request codes owned by this helper. The screen passes 501 and 502 on to onActivityResult
     * here, and answers a grant for 503 by calling showOptions again.
     */
    public static final int REQUEST_PERMISSION = 503;
    public static final int REQUEST_CAMERA = 501;
    public static final int REQUEST_ALBUM = 502;

    /**
     * volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile WebCameraHelper instance;

    /** The pending callback of a page on Android 4.x. */
    public ValueCallback<Uri> mUploadMessage;
    /** The pending callback of a page on Android 5 and later. */
    public ValueCallback<Uri[]> mUploadCallbackAboveL;
    /**
     * Set by takePhoto, returned on a successful camera result, and cleared by every deliver.
     */
    private Uri photoUri;

    private WebCameraHelper() {
    }

    public static WebCameraHelper getInstance() {
        if (instance == null) {
            synchronized (WebCameraHelper.class) {
                if (instance == null) {
                    instance = new WebCameraHelper();
                }
            }
        }
        return instance;
    }

    public void showOptions(final Activity activity) {
        // Asks for the permissions only through a BaseActivity. Any other activity goes straight
        // on to the dialog without them.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                && activity instanceof BaseActivity) {
            ((BaseActivity) activity).accessPermissions("获取相机相关权限", REQUEST_PERMISSION,
                    new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE});
            return;
        }
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            takePhoto(activity);
                        } else {
                            pickFromAlbum(activity);
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Cancelling still answers the page with no file. A web file input waits
                        // until its callback gets exactly one answer.
                        deliver(null);
                    }
                })
                .show();
    }

    private void takePhoto(Activity activity) {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File file = new File(dir, "web_photo_" + System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", file);
        } else {
            photoUri = Uri.fromFile(file);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Lets the camera app write the photo to this content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivityForResult(intent, REQUEST_CAMERA);
        } catch (RuntimeException e) {
            deliver(null);
        }
    }

    private void pickFromAlbum(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        try {
            activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), REQUEST_ALBUM);
        } catch (RuntimeException e) {
            deliver(null);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_ALBUM) {
            return;
        }
        Uri result = null;
        if (resultCode == Activity.RESULT_OK) {
            // With EXTRA_OUTPUT set, the camera returns no data URI, so the photo comes from
            // photoUri. Results that are not OK give null.
            result = requestCode == REQUEST_CAMERA ? photoUri : (data == null ? null : data.getData());
        }
        deliver(result);
    }

    /**
     * Each pending callback is answered once and then dropped. On Android 5 and later a null
     * result stays null, not an empty array.
     */
    private void deliver(Uri uri) {
        if (mUploadCallbackAboveL != null) {
            mUploadCallbackAboveL.onReceiveValue(uri == null ? null : new Uri[]{uri});
            mUploadCallbackAboveL = null;
        }
        if (mUploadMessage != null) {
            mUploadMessage.onReceiveValue(uri);
            mUploadMessage = null;
        }
        photoUri = null;
    }
}
