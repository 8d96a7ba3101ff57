package com.symetor.fintech.app.commons.picture.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Bottom popup "拍照 / 从相册选择 / 取消" for adding pictures to a post that holds at most
 * maxImgCount of them. The camera answers under {@link PictureConfig#REQUEST_CAMERA}; the gallery
 * under request code 1 when one more picture fits, otherwise under 2 with at most the remaining
 * number.
 */
public class PhotoUtils {
    public static final int REQUEST_SINGLE = 1;
    public static final int REQUEST_MULTIPLE = 2;

    private PhotoUtils() {
    }

    /**
     * remaining is the number of pictures that still fit. For example, max 9 with 7 selected
     * leaves 2.
     */
    public static void showPhotoPopUpWindow(final Activity activity, int maxImgCount, int selectedCount, int parentViewId) {
        final int remaining = maxImgCount - selectedCount;
        // When the post is full, nothing opens and only a toast shows.
        if (remaining <= 0) {
            Toast.makeText(activity, "最多选择" + maxImgCount + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // Focusable (true), so the popup takes the back key and touches.
        final PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        content.addView(item(activity, "拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                PictureSelector.create(activity)
                        .openCamera(PictureMimeType.ofImage())
                        .imageFormat(".JPEG")
                        .compress(true)
                        .forResult(PictureConfig.REQUEST_CAMERA);
            }
        }));
        content.addView(item(activity, "从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // With 1 left, the gallery opens in single mode under code 1. With 2 or more it
                // opens in multiple mode under code 2, capped at the remaining number (2 in the
                // example above).
                boolean single = remaining == 1;
                PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(3)
                        .selectionMode(single ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)
                        .maxSelectNum(remaining)
                        .previewImage(true)
                        .isCamera(false)
                        .imageFormat(".JPEG")
                        .compress(true)
                        .forResult(single ? REQUEST_SINGLE : REQUEST_MULTIPLE);
            }
        }));
        content.addView(item(activity, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        }));

        // The background together with outside-touchable lets a tap outside dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        // Dims the whole window to 60%. The dismiss listener restores full opacity on every way of
        // closing.
        setBackgroundAlpha(activity, 0.6f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(activity, 1f);
            }
        });
        View parent = activity.findViewById(parentViewId);
        // Falls back to the decor view when the id is not in the layout.
        if (parent == null) {
            parent = activity.getWindow().getDecorView();
        }
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    private static TextView item(Activity activity, String text, View.OnClickListener listener) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        // 14 dp in pixels. For example, at density 3 this is 42 px.
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        tv.setOnClickListener(listener);
        return tv;
    }

    private static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
