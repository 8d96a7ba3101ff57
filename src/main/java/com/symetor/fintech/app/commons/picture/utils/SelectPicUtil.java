package com.symetor.fintech.app.commons.picture.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.permissions.RxPermissions;
import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Bottom dialog "相册 / 拍照" for picking a square (490 x 490, cropped, compressed) picture, e.g. a
 * portrait. A gallery pick comes back under request code selectPicMode, a camera shot under
 * {@link PictureConfig#REQUEST_CAMERA}.
 */
public class SelectPicUtil {
    /**
     * One shared instance; it holds no state of its own.
     */
    private static SelectPicUtil utils;

    public static SelectPicUtil getInstance() {
        if (utils == null) {
            utils = new SelectPicUtil();
        }
        return utils;
    }

    /**
     * @param activity      the calling screen, which gets the result
     * @param type          the caller's mark for what the picture is for (the profile screens pass
     *                      "111"); the pick itself is the same for every mark
     * @param selectPicMode {@link PictureConfig#SINGLE} or {@link PictureConfig#MULTIPLE}
     * @param isCut         whether a gallery picture is cropped
     */
    public void showTypeDialog(final Activity activity, String type, final int selectPicMode, final boolean isCut) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        Window window = dialog.getWindow();
        // Without a window the dialog keeps its default placement and size.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            // Full width, content height, at the bottom of the screen.
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        View view = View.inflate(activity, R.layout.dialog_select_photo, null);
        TextView tvSelectGallery = (TextView) view.findViewById(R.id.tv_select_gallery);
        TextView tvSelectCamera = (TextView) view.findViewById(R.id.tv_select_camera);
        tvSelectGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back under a request code equal to the selectPicMode constant,
                // so the caller must match that value. Only this gallery path honours isCut.
                // maxSelectNum 9 only matters in multiple mode. A cropped picture is 490 x 490 in
                // a square frame.
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(3)
                        .selectionMode(selectPicMode)
                        .maxSelectNum(9)
                        .previewImage(true)
                        .isCamera(false)
                        .imageFormat(".JPEG")
                        .isZoomAnim(true)
                        .enableCrop(isCut)
                        .compress(true)
                        .cropCompressQuality(80)
                        .minimumCompressSize(10)
                        .cropWH(490, 490)
                        .glideOverride(100, 100)
                        .withAspectRatio(1, 1)
                        .freeStyleCropEnabled(true)
                        .showCropFrame(true)
                        .showCropGrid(true)
                        .forResult(selectPicMode);
                // Dismissed as soon as the picker has been started.
                dialog.dismiss();
            }
        });
        tvSelectCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera opens only after the storage write permission is granted.
                new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(Boolean granted) {
                                if (granted) {
                                    // A camera shot is always cropped to a 490 x 490 PNG square,
                                    // whatever isCut says.
                                    PictureSelector.create(activity)
                                            .openCamera(PictureMimeType.ofImage())
                                            .imageFormat(".png")
                                            .enableCrop(true)
                                            .compress(true)
                                            .cropCompressQuality(80)
                                            .minimumCompressSize(10)
                                            .cropWH(490, 490)
                                            .glideOverride(100, 100)
                                            .withAspectRatio(1, 1)
                                            .freeStyleCropEnabled(true)
                                            .forResult(PictureConfig.REQUEST_CAMERA);
                                } else if (activity instanceof BaseActivity) {
                                    ((BaseActivity) activity).showToast("写入外部存储权限被禁");
                                }
                                // Dismissed once the permission answer arrives, granted or not.
                                dialog.dismiss();
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
        });
        dialog.setView(view);
        dialog.show();
    }
}
