package com.symetor.framework.crop;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.symetor.framework.util.CcbUtils;

import java.io.InputStream;

/**
 * 拍照/相册取图：在当前Activity上挂一个无界面的Fragment发起系统拍照或相册，
 * 结果经{@link ICcbCropListener}回调（图片或相册图片路径）。
 */
public class CcbCropHelper {

    /**
     * Distinct codes route the result in ResultFragment: camera returns a bitmap, crop decodes the
     * picked image, and choose returns its path.
     */
    public static final int REQUEST_CAMERA = 0x1C01;
    public static final int REQUEST_GALLERY_CROP = 0x1C02;
    public static final int REQUEST_GALLERY_CHOOSE = 0x1C03;
    private static final String FRAGMENT_TAG = "CcbCropHelperFragment";

    private static CcbCropHelper instance;

    private CcbCropHelper() {
    }

    public static synchronized CcbCropHelper getInstance() {
        if (instance == null) {
            instance = new CcbCropHelper();
        }
        return instance;
    }

    public void startCropFromCamera(Context context, ICcbCropListener listener) {
        start(context, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA, listener);
    }

    public void startCropFromGallery(Context context, ICcbCropListener listener) {
        start(context, galleryIntent(), REQUEST_GALLERY_CROP, listener);
    }

    /** 选择相册图片，回调onChooseFinish(路径) */
    public void callGallery(Context context, ICcbCropListener listener) {
        start(context, galleryIntent(), REQUEST_GALLERY_CHOOSE, listener);
    }

    private Intent galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    private void start(Context context, Intent intent, int requestCode, ICcbCropListener listener) {
        Activity activity = CcbUtils.getActFromContext(context);
        // Without an Activity no fragment can be attached, so the listener is told at once with
        // RESULT_CANCELED.
        if (activity == null) {
            if (listener != null) {
                listener.onFailed(requestCode, Activity.RESULT_CANCELED, "无法打开：没有页面");
            }
            return;
        }
        FragmentManager fm = activity.getFragmentManager();
        // Reusing the tagged fragment keeps repeated calls from stacking headless fragments on one
        // Activity.
        ResultFragment fragment = (ResultFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            // Runs the add now so the fragment is attached before startActivityForResult is called
            // on it.
            fm.executePendingTransactions();
        }
        // Only one listener is held. Starting again before a result replaces the earlier listener,
        // which then gets no callback.
        fragment.listener = listener;
        try {
            // Throws when no app can handle the intent; this becomes a failure callback.
            fragment.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            if (listener != null) {
                listener.onFailed(requestCode, Activity.RESULT_CANCELED, "无法打开相机或相册");
            }
        }
    }

    /** 接收拍照/相册结果的无界面Fragment */
    public static class ResultFragment extends Fragment {
        ICcbCropListener listener;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            ICcbCropListener l = listener;
            // Cleared before dispatch so each result reaches the listener once and the fragment
            // does not keep it.
            listener = null;
            if (l == null) {
                return;
            }
            if (resultCode != Activity.RESULT_OK) {
                l.onFailed(requestCode, resultCode, "用户取消");
                return;
            }
            try {
                if (requestCode == REQUEST_CAMERA) {
                    // Without EXTRA_OUTPUT the camera returns only a small thumbnail under the
                    // "data" extra.
                    Bitmap bitmap = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                    if (bitmap == null) {
                        l.onFailed(requestCode, resultCode, "未取得照片");
                    } else {
                        l.onCropComplete(bitmap);
                    }
                } else if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    if (requestCode == REQUEST_GALLERY_CHOOSE) {
                        l.onChooseFinish(pathOf(uri));
                    } else {
                        InputStream in = getActivity().getContentResolver().openInputStream(uri);
                        try {
                            // decodeStream returns null for data it cannot decode, and that null
                            // is passed on.
                            l.onCropComplete(BitmapFactory.decodeStream(in));
                        } finally {
                            if (in != null) {
                                in.close();
                            }
                        }
                    }
                } else {
                    l.onFailed(requestCode, resultCode, "未取得图片");
                }
            } catch (Exception e) {
                l.onFailed(requestCode, resultCode, "读取图片失败");
            }
        }

        /**
         * A file URI gives its path directly. Otherwise the DATA column is queried, and the URI
         * text is returned when that yields nothing.
         */
        private String pathOf(Uri uri) {
            if ("file".equals(uri.getScheme())) {
                return uri.getPath();
            }
            Cursor cursor = null;
            try {
                cursor = getActivity().getContentResolver().query(uri,
                        new String[]{MediaStore.Images.Media.DATA}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } catch (Exception e) {
                // 取不到路径时返回uri文本
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return uri.toString();
        }
    }
}
