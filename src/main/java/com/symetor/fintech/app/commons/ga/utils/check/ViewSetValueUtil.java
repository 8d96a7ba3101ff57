package com.symetor.fintech.app.commons.ga.utils.check;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * 描述：给控件赋值，控件为 null 时不做任何事。
 */
public class ViewSetValueUtil {

    /**
     * 设置文字，null 显示为空
     */
    public static void setText(TextView view, CharSequence text) {
        if (view != null) {
            // null clears the view instead of leaving the old text.
            view.setText(text == null ? "" : text);
        }
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static void setImageResource(ImageView view, int resId) {
        if (view != null) {
            view.setImageResource(resId);
        }
    }

    /**
     * 按地址加载图片；地址为空时不改动
     */
    public static void setImageResource(ImageView view, String url) {
        // A null or empty url leaves the current image as it is. Glide ties the load to the view's
        // context.
        if (view != null && !TextUtils.isEmpty(url)) {
            Glide.with(view.getContext()).load(url).into(view);
        }
    }
}
