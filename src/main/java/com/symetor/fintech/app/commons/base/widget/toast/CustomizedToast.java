/*
 * Shows a Toast whose custom view is either a plain text bubble or an icon-plus-text panel. Create
 * builds a fresh instance, fills a map of default text and icon per icon type and inflates the
 * layout, while the chained setters only store values. show() then fills an unset icon and message
 * from that map, restyles the matching background, picks which part of the layout is visible,
 * centres icon toasts and finally calls Toast.show. The static field only points at the most
 * recent instance; each object carries its own state.
 */
package com.symetor.fintech.app.commons.base.widget.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.FloatRange;
import android.support.annotation.IntDef;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.symetor.fintech.commons.base.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

/**
 * A Toast with a text-only mode and four icon modes. Setters return the instance they are called
 * on, and settings only take effect when show() is called.
 */
public class CustomizedToast extends Toast {

    /**
     * Every call to Create replaces this instance. show() and all setters act on the object they
     * are called on.
     */
    private static CustomizedToast mCustomizedToast ;

    /** 长度短照抄Toast */
    @IntDef({Duration.CUSTOMIZEDTOAST_LENGTH_SHORT, Duration.CUSTOMIZEDTOAST_LENGTH_LONG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Duration {
        // These values go straight to Toast.setDuration, whose LENGTH_SHORT and LENGTH_LONG are 0
        // and 1.
        int CUSTOMIZEDTOAST_LENGTH_SHORT = 0;
        int CUSTOMIZEDTOAST_LENGTH_LONG = 1;
    }

    /**
     * 提供一个toastType属性注解类型
     * 用于指定toast的类型
     */
    @IntDef({Type.CUSTOMIZEDTOAST_TYPE_TEXT, Type.CUSTOMIZEDTOAST_TYPE_ICON_SUCCCESS, Type.CUSTOMIZEDTOAST_TYPE_ICON_FAIL, Type.CUSTOMIZEDTOAST_TYPE_ICON_WARN, Type.CUSTOMIZEDTOAST_TYPE_ICON_LOADING})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
        // 0 selects the text layout and has no map entry; 1 to 4 are the keys show() uses to fetch
        // default text and icon.
        int CUSTOMIZEDTOAST_TYPE_TEXT = 0;
        int CUSTOMIZEDTOAST_TYPE_ICON_SUCCCESS = 1;
        int CUSTOMIZEDTOAST_TYPE_ICON_FAIL = 2;
        int CUSTOMIZEDTOAST_TYPE_ICON_WARN = 3;
        int CUSTOMIZEDTOAST_TYPE_ICON_LOADING = 4;
    }

    /**
     * toast的类型
     */
    @Type
    private int mToastType;

    /**
     * toast显示的文本
     */
    private String mMessage;

    /**
     * 持有图片资源文件的变量
     */
    private int mResId = 0;

    /**
     * 指定背景颜色
     */
    private int mColor;
    /**
     * show() compares mColor with this; an equal value leaves the drawable's color from the layout
     * in place, so the constant marks "no change" rather than being applied.
     */
    private final int DEFAULT_COLOR = 0xFF3A3A3A;

    /**
     * 指定背景弧度
     */
    private float mRadius;
    /**
     * Plays the same role for the radius: only a different value reaches setCornerRadius, which
     * takes pixels.
     */
    private final float DEFAULT_RADIUS = 4.00f;

    /**
     * Inflated once per instance in initViews; show() hides either the icon panel or the text view
     * and hands this whole view to Toast.setView.
     */
    private View mView;
    private ViewGroup mIconToastComponent ;
    private TextView mIconToastContent ;
    private ImageView mIconToastPic ;
    private TextView mTextToastContent ;

    /** context的环境变量 */
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    /**
     * 用于存储各种类型的toast信息
     */
    private Map<Integer, ToastInfo> mCustomizedToastInfos ;

    /**
     * 创建CustomizedToast
     * @param context 上下文环境
     */
    private CustomizedToast(Context context) {
        // Only text mode, no message and the default color and radius are set here; the views and
        // the info map come from Create, which is the only caller.
        super(context);
        mContext = context;
        mToastType = Type.CUSTOMIZEDTOAST_TYPE_TEXT;
        mMessage = null;
        mColor = DEFAULT_COLOR;
        mRadius = DEFAULT_RADIUS;
    }

    /**
     * 初始化toastInfo默认配置内容
     */
    private void initToastInfos(){
        // getIdentifier looks each icon up by name in the app's package at run time and returns 0
        // when no such drawable exists; the texts are the messages used when setMessage was not
        // called.
        mCustomizedToastInfos = new HashMap<>();
        mCustomizedToastInfos.put(Type.CUSTOMIZEDTOAST_TYPE_ICON_SUCCCESS,
                new ToastInfo("操作成功",
                        mContext.getResources().getIdentifier("icon_success", "drawable", mContext.getPackageName())));
        mCustomizedToastInfos.put(Type.CUSTOMIZEDTOAST_TYPE_ICON_FAIL,
                new ToastInfo("失败提示",
                        mContext.getResources().getIdentifier("icon_failure", "drawable", mContext.getPackageName())));
        mCustomizedToastInfos.put(Type.CUSTOMIZEDTOAST_TYPE_ICON_WARN,
                new ToastInfo("警示信息",
                        mContext.getResources().getIdentifier("icon_warning", "drawable", mContext.getPackageName())));
        mCustomizedToastInfos.put(Type.CUSTOMIZEDTOAST_TYPE_ICON_LOADING,
                new ToastInfo("加载中",
                        mContext.getResources().getIdentifier("icon_loading", "drawable", mContext.getPackageName())));
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        mLayoutInflater = LayoutInflater.from(mContext);
        // Inflated with a null parent, so the root's layout parameters from XML are not applied
        // before the view is handed to Toast.
        mView = mLayoutInflater.inflate(R.layout.component_customizedtoast, null);
        mIconToastComponent = mView.findViewById(R.id.icon_toast_component);
        mIconToastPic = mView.findViewById(R.id.iv_icontoast_pic);
        mIconToastContent = mView.findViewById(R.id.tv_icontoast_content);
        mTextToastContent = mView.findViewById(R.id.tv_texttoast_content);
    }

    /**
     * 外部cusomizedToast创建接口
     * 返回CustomizedToast
     * @param context 上下文环境
     * @return CustomizedToast 创建好的CustomizedToast对象
     */
    public static CustomizedToast Create(Context context){
        // Each call makes a new instance with its own views and overwrites the static reference;
        // earlier instances keep working through references the caller holds.
        mCustomizedToast = new CustomizedToast(context);
        mCustomizedToast.initToastInfos();
        mCustomizedToast.initViews();
        return mCustomizedToast ;
    }
    /**
     * 设定CustomizedToast的弹出类型
     * @see @Type
     * 可不设定，默认为0
     * @param toastType 标识弹出类型
     * @return CustomizedToast 当前的CustomizedToast对象
     */
    public CustomizedToast setToastType(@Type int toastType){
        // Should be one of the Type constants, because show() fetches defaults for any non-text
        // type from the map.
        mToastType = toastType ;
        return this ;
    }

    /**
     * 设定CustomizedToast的信息
     * 可不设定，默认为null
     * @param message 标识设定CustomizedToast的信息
     * @return CustomizedToast 当前的CustomizedToast对象
     */
    public CustomizedToast setMessage(String message){
        mMessage = message ;
        return this ;
    }

    /**
     * 设定CustomizedToast的图标资源id
     * 可不设定，默认为0
     * @param resId 图标资源id
     * @return CustomizedToast 当前的CustomizedToast对象
     */
    public CustomizedToast setIconSrc(@DrawableRes int resId){
        // 0 means no icon was chosen, and show() then uses the type's default.
        mResId = resId ;
        return this ;
    }

    /**
     * 设定CustomizedToast的默认参数
     * @return CustomizedToast 当前的CustomizedToast对象
     */
    public CustomizedToast setDefaultConfig(){
        // Resets icon, message, color and radius but not the type or duration; this matters when
        // reusing an instance, since show() writes the defaults it filled in back into mResId and
        // mMessage.
        mResId = 0 ;
        mMessage = null ;
        mColor = DEFAULT_COLOR ;
        mRadius = DEFAULT_RADIUS ;
        return this ;
    }

    /**
     * 设定CustomizedToast的显示时间
     * 可以不设置，默认值为0
     * @param duration 标识设定CustomizedToast的时长
     * @return CustomizedToast 当前的CustomizedToast对象
     */
    public CustomizedToast setDurationTime(@SuppressLint("SupportAnnotationUsage") @Duration int duration) {
        // Stored in the Toast itself through setDuration rather than in a field of this class.
        super.setDuration(duration);
        return this ;
    }
    /**
     * 设定CustomizedToast的背景色
     * 可以不设定，默认值为0xFF3A3A3A
     * @param customizedToastColor 表示toast的背景色
     * @return CustomizedToast 当前的CustomizedToast对象
     */
    public CustomizedToast setBackGroundColor(@ColorInt int customizedToastColor){
        mColor = customizedToastColor ;
        return this ;
    }

    /**
     * 设定CustomizedToast背景的弧度
     * 可以不设定，默认值为4.00f
     * @param customizedToastRadius 表示toast的背景弧度
     * @return CustomizedToast 当前的CustomizedToast对象
     */
    public CustomizedToast setBackGroundRadius(@FloatRange(from=0.00f, to=Double.MAX_VALUE, fromInclusive = true) float customizedToastRadius){
        mRadius = customizedToastRadius ;
        return this ;
    }

    /**
     * 更新CustomizedToast的信息
     *
     */
    private void updateCustomizedToastAttr(){
        // Icon types fill a missing icon or message from the map and style the panel background;
        // text mode only turns a null message into an empty string and styles the text view. The
        // filled values stay in the fields for the next show().
        if (mToastType != Type.CUSTOMIZEDTOAST_TYPE_TEXT){
            if (mResId == 0){
                mResId = mCustomizedToastInfos.get(mToastType).getSrc() ;
            }
            if (mMessage == null){
                mMessage = mCustomizedToastInfos.get(mToastType).getText() ;
            }
            // The background must be a GradientDrawable or the cast fails; mutate gives this view
            // its own drawable state, so color and radius changes do not reach other views using
            // the same resource.
            GradientDrawable gradientDrawable = (GradientDrawable) mIconToastComponent.getBackground();
            gradientDrawable = (GradientDrawable) gradientDrawable.mutate();
            // For example setBackGroundColor(0xFF3A3A3A) changes nothing here, while 0xFF000000
            // recolors the panel.
            if (mColor != DEFAULT_COLOR){
                gradientDrawable.setColor(mColor);
            }
            if (mRadius != DEFAULT_RADIUS){
                gradientDrawable.setCornerRadius(mRadius);
            }
            mIconToastComponent.setBackground(gradientDrawable);
        } else {
            if (mMessage == null){
                mMessage = "" ;
            }
            GradientDrawable gradientDrawable = (GradientDrawable) mTextToastContent.getBackground();
            gradientDrawable = (GradientDrawable) gradientDrawable.mutate();
            if (mColor != DEFAULT_COLOR){
                gradientDrawable.setColor(mColor);
            }
            if (mRadius != DEFAULT_RADIUS){
                gradientDrawable.setCornerRadius(mRadius);
            }
            mTextToastContent.setBackground(gradientDrawable);
        }
    }

    /**
     * 构建View栏目
     */
    private void setView(){
        // The icon and its text get transparent backgrounds so the panel drawable styled above is
        // what shows behind them.
        mIconToastPic.setBackgroundColor(Color.TRANSPARENT);
        mIconToastContent.setBackgroundColor(Color.TRANSPARENT);
        // Exactly one part is visible: the icon panel for types 1 to 4, the text view for type 0.
        if (mToastType != Type.CUSTOMIZEDTOAST_TYPE_TEXT) {
            mTextToastContent.setVisibility(View.GONE);
            mIconToastComponent.setVisibility(View.VISIBLE);
            mIconToastPic.setImageResource(mResId);
            mIconToastContent.setText(mMessage);
        } else {
            mTextToastContent.setVisibility(View.VISIBLE);
            mIconToastComponent.setVisibility(View.GONE);
            mTextToastContent.setText(mMessage);
        }
        // Calls Toast.setView with the inflated view; this private no-argument method is a
        // separate overload, not an override.
        super.setView(mView);
    }

    private void setGravity( ){
        // Text toasts keep the Toast's default placement; icon toasts are centred with no offset.
        if ( mToastType != Type.CUSTOMIZEDTOAST_TYPE_TEXT){
            // 默认为中间显示
            super.setGravity(Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 在设置完成后，调用show方法
     * 弹出toast
     */
    @Override
    public void show(){
        // The order matters: updateCustomizedToastAttr fills mResId and mMessage before setView
        // reads them, and both run before super.show().
        updateCustomizedToastAttr();
        setView();
        setGravity();
        super.show();
    }

    /**
     * Holds one icon type's default message and drawable id, where the id is 0 if the name lookup
     * found nothing.
     */
    private class ToastInfo{

        private int mSrc ;

        private String mText ;

        public ToastInfo( String text,int src ){
            mSrc = src ;
            mText = text ;
        }

        public String getText() {
            return mText;
        }

        public int getSrc() {
            return mSrc;
        }
    }

}
