/*
 * Base class for the library's screens. onCreate sets the subclass layout, then applies the SDK's
 * title, text and back-icon colors and its status-bar style, and only after that calls baseInit.
 * Subclasses can therefore use the color fields in baseInit. getResources pins the font scale to
 * 1, so the system font size does not change layouts. A first back-key press finishes the screen,
 * and small helpers open other screens, show toasts and color views.
 */
package hc.mhis.paic.com.essclibrary.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import essclib.pingan.ai.request.biap.net.LogUtils;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.utils.StateViewUtil;

public abstract class ESSCBaseActivity extends AppCompatActivity {
    protected String mTitleColor;
    protected String mTextColor;
    protected String mBackIconColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // A layout id of zero or less skips setContentView, so the subclass must set its own
        // content.
        if (layoutId > 0) {
            setContentView(layoutId);
        }
        initESSCTitle();
        // This runs after initESSCTitle, so the color fields are already filled when baseInit
        // starts.
        baseInit(savedInstanceState);
    }

    private void initESSCTitle() {
        try {
            if (EsscSDK.getInstance() != null) {
                LogUtils.e("正常----");
                mTitleColor = EsscSDK.getInstance().getTitleColor();
                mTextColor = EsscSDK.getInstance().getTextColor();
                // mBackIconColor stays null unless setBackIconColor was called, because EsscSDK
                // gives it no default.
                mBackIconColor = EsscSDK.getInstance().getBackIconColor();
                setStateLight();
            }
            if (mTitleColor != null) {
                LogUtils.e("titleColor不空----");
                // A malformed color string makes parseColor throw. The catch below only logs it,
                // so the screen still opens without a status-bar color.
                StateViewUtil.setSVColor(this, Color.parseColor(mTitleColor));
            }
        } catch (Exception e) {
            LogUtils.e("titleError", e.toString());
        }
    }

    private void setStateLight() {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older devices keep their
        // default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (EsscSDK.getInstance().getStateLight()) {
                getWindow().getDecorView().setSystemUiVisibility(0);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
    }


    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        try {
            Configuration configuration = resources.getConfiguration();
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            // The resources are rebuilt only when the user's font scale is not 1. For example, at
            // 1.3 it is set to 1 and scaledDensity becomes density × 1, so 16sp draws like 16dp.
            if (resources != null && configuration.fontScale != 1) {
                configuration.fontScale = (float) 1;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // createConfigurationContext needs API 17. Older versions update the existing
                    // resources in place instead.
                    Context configurationContext = createConfigurationContext(configuration);
                    resources = configurationContext.getResources();
                    // The original metrics object is also corrected, so code holding it sees the
                    // unscaled sp size.
                    displayMetrics.scaledDensity = displayMetrics.density
                            * configuration.fontScale;
                } else {
                    resources.updateConfiguration(configuration, displayMetrics);
                }
            }
        } catch (Exception e) {
            LogUtils.e("fontsize", "" + e.toString());
        }
        return resources;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first press finishes the screen. Repeat events from a held key go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected abstract void baseInit(Bundle savedInstanceState);

    /**
     * 返回activity的布局文件id
     */
    protected abstract int getLayoutId();

    protected void openActivity(Class<? extends ESSCBaseActivity> clazz) {
        openActivity(clazz, null);
    }

    protected void openActivity(Class<? extends ESSCBaseActivity> clazz,
                                Bundle options) {
        Intent intent = new Intent(this, clazz);
        if (options != null) {
            intent.putExtras(options);
        }
        this.startActivity(intent);
    }

    /**
     * 提示显示时间短的土司
     */
    protected void showShortToast(String text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 提示显示时间长的土司
     */
    protected void showLongToast(String text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * 设置背景色
     */
    protected void setTitleandStateColor(View view) {
        // mTitleColor must hold a valid color string. This helper has no try block, so a parse
        // failure reaches the caller.
        view.setBackgroundColor(Color.parseColor(mTitleColor));
    }

    /**
     * 设置文字颜色
     */
    protected void setTextsColor(TextView... textViews) {
        for (TextView textView : textViews) {
            textView.setTextColor(Color.parseColor(mTextColor));
        }
    }

    protected void setBackIconColor(ImageView imageView, int id) {
        // getResources here is the overridden version, so the drawable is loaded with the pinned
        // font configuration. The tint requires mBackIconColor to be set.
        Drawable wrap = DrawableCompat.wrap(getResources().getDrawable(id));
        DrawableCompat.setTintList(wrap, ColorStateList.valueOf(Color
                .parseColor(mBackIconColor)));
        imageView.setImageDrawable(wrap);
    }
}
