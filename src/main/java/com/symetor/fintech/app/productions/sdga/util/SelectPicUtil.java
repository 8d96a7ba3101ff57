/*
 * Shows a dialog anchored to the bottom of the screen that offers two ways to get an image. The
 * gallery entry opens PictureSelector's album using the caller's single or multiple mode and crop
 * choice. The camera entry first requests the external-storage write permission through
 * RxPermissions and then opens the camera with cropping on. Results return to the calling
 * activity's onActivityResult. Gallery results use selectPicMode as the request code, and camera
 * results use PictureConfig.REQUEST_CAMERA.
 */
package com.symetor.fintech.app.productions.sdga.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.productions.sdga.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 选择一个或者多个图片工具类
 */
public class SelectPicUtil {
    private static SelectPicUtil utils;

    /**
     * Creates the instance on the first call and returns the same one on every later call; the
     * class holds no other state.
     */
    public static SelectPicUtil getInstance() {
        if (utils == null) {
            utils = new SelectPicUtil();
        }
        return utils;
    }

    /**
     * @param activity      当前activity
     * @param selectPicMode 本地图片选择单选一个还是多选
     * @param isCut         相册图片是否裁剪
     */
    public void showTypeDialog
    (
            Activity activity, //(调用此框架者自身)
            int selectPicMode, //图片模式(PictureConfig.MULTIPLE/SINGLE),配置参数：使用相册多选还是单选
            boolean isCut// 配置参数：是否裁剪
    ) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        AlertDialog dialog = builder.create();
        // The window comes from a dialog that has been created but not yet shown. The bottom
        // gravity and the full-width, wrap-content size set below therefore take effect when
        // show() runs.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        //获取window的属性
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        // The inflated layout must contain tv_select_gallery and tv_select_camera, because the
        // lookups below assume both views exist.
        View view = View.inflate(activity, R.layout.dialog_select_photo, null);
        TextView tv_select_gallery = (TextView) view.findViewById(R.id.tv_select_gallery);
        TextView tv_select_camera = (TextView) view.findViewById(R.id.tv_select_camera);
        // forResult uses selectPicMode as the request code, so the caller checks for
        // PictureConfig.SINGLE or PictureConfig.MULTIPLE in onActivityResult. Up to 9 images can
        // be picked. They are cropped to 490x490 at a 1:1 ratio only when isCut is true.
        tv_select_gallery.setOnClickListener(v -> {
            PictureSelector.create(activity)
                    .openGallery(PictureMimeType.ofImage()) //只选图片
                    .imageSpanCount(3)// 每行多少张
                    .selectionMode(selectPicMode)//单选[PictureConfig..SINGLE]、多选[PictureConfig.MULTIPLE]
                    .maxSelectNum(9)//最大选择张数
                    .previewImage(true)//预览图片
                    .isCamera(false)//是否开启拍照
                    .imageFormat(".JPEG")//图片保存输出制式
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .enableCrop(isCut)// 是否裁剪
                    .compress(true)// 是否压缩
                    .cropCompressQuality(80)// 裁剪压缩质量
                    .minimumCompressSize(10)// 小于10kb的图片不压缩
                    .cropWH(490, 490)// 裁剪宽高
                    .glideOverride(100, 100) // 列表图片加载宽高100*100
                    .withAspectRatio(1, 1)//裁剪
                    .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                    .freeStyleCropEnabled(true)//裁剪框自由缩放
                    .showCropFrame(true)//是否显示裁剪矩形边框
                    .showCropGrid(true)//是否显示裁剪矩形网格
                    .previewEggs(true)
                    .forResult(selectPicMode);
            dialog.dismiss();
        });
        // The permission is requested on every tap of the camera entry. A grant opens the camera,
        // a refusal shows a toast, and the dialog closes in both cases. An error goes to the empty
        // onError and leaves the dialog open.
        tv_select_camera.setOnClickListener(v -> {
            RxPermissions rxPermissions = new RxPermissions(activity);
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            // Camera captures are always cropped, whatever isCut says, and are
                            // saved as .png, while the gallery path uses .JPEG. The refusal branch
                            // casts activity to BaseActivity, so callers must pass a BaseActivity
                            // subclass.
                            if (aBoolean) {
                                //打开拍照
                                PictureSelector.create(activity)
                                        .openCamera(PictureMimeType.ofImage())
                                        .imageFormat(".png")
                                        .enableCrop(true)// 是否裁剪
                                        .compress(true)// 是否压缩
                                        .cropCompressQuality(80)// 裁剪压缩质量
                                        .minimumCompressSize(10)// 小于10kb的图片不压缩
                                        .cropWH(490, 490)// 裁剪宽高
                                        .glideOverride(100, 100) // 列表图片加载宽高100*100
                                        .withAspectRatio(1, 1)//裁剪
                                        .freeStyleCropEnabled(true)//裁剪框自由缩放
                                        .forResult(PictureConfig.REQUEST_CAMERA);
                            } else {
                                ((BaseActivity) activity).showToast("写入外部存储权限被禁");
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        });
        // The content view is attached after create() and before show(), so the dialog appears
        // with the inflated layout.
        dialog.setView(view);
        dialog.show();
    }
}
