/*
 * Custom RelativeLayout that inflates the home page title bar, routes clicks on its icons and
 * texts through one click handler, and pushes the bar down below the status bar. Clicks on the
 * scan icons open the scan screen directly. City, location, message and search clicks are passed
 * to the registered listener, and for search the listener returns the activity class to open. Two
 * theme methods swap colours and icons between a transparent look and a white look. A popup menu
 * and an alpha animation helper are also built in the constructor, and the popup's buttons feed
 * the same click handler.
 */
package com.symetor.fintech.app.productions.sdga.widget;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.ui.BaseActivity;
import com.symetor.fintech.app.commons.ga.ui.mine.MyMessageNotiActivity;
import com.symetor.fintech.app.commons.ga.utils.check.ViewSetValueUtil;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.home.activity.YnScanActivity;

import java.lang.reflect.Field;

/**
 * 首页标题
 */
public class HomePageTitleBarView extends RelativeLayout implements View.OnClickListener {


    /**
     * mRobot and mRobot2 both open the scan screen; showTwoRobotImage decides which of the two is
     * shown.
     */
    private ImageView mRobot, mRobot2, mLocaticon;//机器人图标
    private TextView mTvCity,//集团名字
            mTvSearch;//搜索

    private ImageView iv_message;//消息图标
    private LinearLayout mLL, laout_titlebar;//头部布局
    private RelativeLayout mRL;//根部局
    /**
     * Stays null until setOnHomePageTitleBarClickListener is called, so every use in onClick
     * checks for null first.
     */
    private OnHomePageTitleBarClickListener mOnHomePageTitleBarClickListener;//回调方法

    /**
     * Only the two-argument constructor exists, so this view is made by inflating it from XML
     * layouts.
     */
    public HomePageTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Created in initView, but its content and the notification, scan and My_to_do buttons are set
     * only by showPop, so those three fields stay null until showPop runs.
     */
    private PopupWindow mPopupWindow;
    private LinearLayout My_to_do;
    private LinearLayout notification;
    private LinearLayout scan;
    private ImageView notificationImg;

    private void initView(Context context) {
        // Inflating with this as the root attaches the layout's views as children, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.homepage_titlebar_view, this);
        laout_titlebar = (LinearLayout) findViewById(R.id.laout_titlebar);
        mRobot = (ImageView) findViewById(R.id.iv_robot);
        mRobot2 = (ImageView) findViewById(R.id.iv_robot2);
        mTvCity = (TextView) findViewById(R.id.tv_city);
        iv_message = (ImageView) findViewById(R.id.iv_message);
        mLL = (LinearLayout) findViewById(R.id.ll);
        mRL = (RelativeLayout) findViewById(R.id.RL);
        mTvSearch = (TextView) findViewById(R.id.tv_serarch);
        mLocaticon = (ImageView) findViewById(R.id.iv_location);

        mRobot.setOnClickListener(this);
        mRobot2.setOnClickListener(this);
        mTvCity.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
        mLocaticon.setOnClickListener(this);
        iv_message.setOnClickListener(this);

        // The popup is created here so the my_to_do case in onClick can call dismiss without a
        // null check.
        mPopupWindow = new PopupWindow(getContext());

        animUtil = new AnimUtil();
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        Log.e("状态栏高度1", String.valueOf(getStateBar2()));
        Log.e("状态栏高度2", String.valueOf(getStateBar3()));
        // Each getStateBar call is re-run here and on the next line, so both status bar lookups
        // may run several times during construction.
        Log.e("状态栏高度3", String.valueOf((getStateBar2() > 0) ? getStateBar2() : (getStateBar3() > 0) ? getStateBar3() : dip2px(context, 30)));
        // The top margin is the first positive height found: the reflection lookup, then the
        // resource identifier lookup, else 30dp. For example, if reflection returns 0 and the
        // identifier gives 72px, the margin is 72; if both return 0 at density 3.0, it is
        // dip2px(30) = 90.
        lp.setMargins(0, (getStateBar2() > 0) ? getStateBar2() : (getStateBar3() > 0) ? getStateBar3() : dip2px(context, 30), 0, 0);
        // These params replace the ones from XML, so mRL becomes full width and wraps its content
        // height.
        mRL.setLayoutParams(lp);
    }

    // 透明========================================透明

    /**
     * 透明
     */
    public void setTransparencyTheme() {
        // Used while the bar sits over content; the white icons and text suit a dark background.
        laout_titlebar.setBackgroundColor(Color.TRANSPARENT);
        mTvCity.setTextColor(Color.WHITE);
        mLocaticon.setImageResource(R.mipmap.icon_home_title_white);
        mTvSearch.setTextColor(Color.WHITE);
        mTvSearch.setBackgroundResource(R.drawable.corner_bg_translate);
        iv_message.setImageResource(R.mipmap.icon_home_title_msg);
    }

    /***
     * 白色
     */
    public void setWhiteTheme() {
        // Reverses the transparent theme, taking the text colours from app colour resources and
        // using the darker icons.
        laout_titlebar.setBackgroundColor(Color.WHITE);
        mTvCity.setTextColor(getContext().getResources().getColor(R.color.c_3A435E));
        mLocaticon.setImageResource(R.mipmap.icon_search);
        mTvSearch.setTextColor(getContext().getResources().getColor(R.color.c_BDC2D2));
        mTvSearch.setBackgroundResource(R.drawable.corner_bg_gray);
        iv_message.setImageResource(R.mipmap.icon_mine_info);
    }

    /**
     * 用于状态栏高度的px
     **/
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 30dp at
        // density 2.75 gives 82.5 + 0.5 = 83.0, so 83.
        return (int) (dpValue * scale + 0.5f);
    }

    // 得到状态栏高度(反射方式)
    private int getStateBar2() {
        int statusBarHeight = 0;
        try {
            // Loads the platform's internal dimen class by reflection; any failure here is caught
            // below and leaves 0, which makes initView fall back to the next lookup.
            Class c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            // The static field holds a resource id, not a size, so it is read as an int and then
            // resolved to pixels on the next line.
            int x = Integer.parseInt(field.get(obj).toString());
            statusBarHeight = getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusBarHeight;
    }

    // 得到状态栏高度(资源标识方式)
    private int getStateBar3() {
        int result = 0;
        try {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when no such resource exists, so only a positive id is
            // resolved.
            if (resourceId > 0) {
                result = getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Exposes the inner layout so callers can change it directly.
     */
    public LinearLayout getLL() {
        return mLL;
    }

    public TextView getTvSearch() {
        return mTvSearch;
    }

    public void showTwoRobotImage() {
        // INVISIBLE rather than GONE keeps the message icon's space, so the other views keep their
        // positions.
        iv_message.setVisibility(INVISIBLE);
        mRobot.setVisibility(INVISIBLE);
        mRobot2.setVisibility(VISIBLE);
    }

    /**
     * CityName must not be null, because length() is called on it after the text is set.
     */
    public void setCityName(String CityName) {
        ViewSetValueUtil.setText(mTvCity, CityName);
        if(CityName.length()<4){
            mTvCity.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        }else if(CityName.length()>3){
            mTvCity.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        }
    }

    public void setSearchName(String SearchName) {
        ViewSetValueUtil.setText(mTvSearch, SearchName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_robot://多功能扫码
                getContext().startActivity(new Intent(getContext(), YnScanActivity.class));
                break;
            case R.id.iv_robot2:
                getContext().startActivity(new Intent(getContext(), YnScanActivity.class));
                break;
            // This case falls through, so the location icon also reports R.id.tv_city to the
            // listener, and the listener cannot tell the two apart.
            case R.id.iv_location://搜索
            case R.id.tv_city://集团
                if (mOnHomePageTitleBarClickListener != null) {
                    mOnHomePageTitleBarClickListener.onClick(R.id.tv_city);
                }
                break;
            case R.id.iv_message://消息
                if (mOnHomePageTitleBarClickListener != null) {
                    mOnHomePageTitleBarClickListener.onClick(R.id.iv_message);
                }
                break;
            // These three ids belong to the popup views wired in showPop. Only my_to_do dismisses
            // the popup; notification and scan start their activity and leave it open.
            case R.id.notification://消息
                getContext().startActivity(new Intent(getContext(), MyMessageNotiActivity.class));
                break;
            case R.id.scan://扫一扫
                getContext().startActivity(new Intent(getContext(), YnScanActivity.class));
                break;
            case R.id.my_to_do://我的待办
                mPopupWindow.dismiss();
                if (mOnHomePageTitleBarClickListener != null) {
                    mOnHomePageTitleBarClickListener.onClick(R.id.my_to_do);
                }
                break;
            // The listener decides the target by returning an activity class; a null class, or no
            // listener at all, means nothing opens.
            case R.id.tv_serarch:
                if (mOnHomePageTitleBarClickListener != null) {
                    Class cls = mOnHomePageTitleBarClickListener.onSearch();
                    if (cls != null) {
                        getContext().startActivity(new Intent(getContext(), cls));
                    }
                }
                break;
        }
    }

    /**
     * 显示popupWindow
     */
    private void showPop() {
        // The cast requires this view's context to be a BaseActivity when the popup is built; any
        // other context throws ClassCastException.
        LayoutInflater layoutInflater = LayoutInflater.from((BaseActivity) getContext());
        View contentView = layoutInflater.inflate(R.layout.pop_add, null);

        mPopupWindow.setContentView(contentView);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置popupWindow的背景
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setAnimationStyle(R.style.pop_add);
        // 设置popupWindow可获取焦点,不然不能点击里面的按钮;如果为true,可以获取焦点，就不会相应其他地方的点击事件
        mPopupWindow.setFocusable(true);
        mPopupWindow.setTouchable(true);
        // Together with the focusable setting, this lets a touch outside the popup close it.
        mPopupWindow.setOutsideTouchable(true);
        //获取弹窗中的按钮
        notification = mPopupWindow.getContentView().findViewById(R.id.notification);
        scan = mPopupWindow.getContentView().findViewById(R.id.scan);
        My_to_do = mPopupWindow.getContentView().findViewById(R.id.my_to_do);
        notificationImg = (ImageView) mPopupWindow.getContentView().findViewById(R.id.notificationImg);
        // The popup buttons share this view's onClick, and the switch there tells them apart by
        // id.
        notification.setOnClickListener(this);
        scan.setOnClickListener(this);
        My_to_do.setOnClickListener(this);
    }


    public void setOnHomePageTitleBarClickListener(OnHomePageTitleBarClickListener onHomePageTitleBarClickListener) {
        mOnHomePageTitleBarClickListener = onHomePageTitleBarClickListener;
    }

    /**
     * onClick receives R.id.tv_city, R.id.iv_message or R.id.my_to_do. onSearch returns the
     * activity class to open for the search box, or null to open nothing.
     */
    public interface OnHomePageTitleBarClickListener {
        void onClick(int id);
        Class onSearch();
    }


    private AnimUtil animUtil;
    /**
     * Read and flipped by toggleBright; it picks which way the alpha runs during the next
     * animation.
     */
    private boolean bright = false;
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;
    /**
     * Holds the current animated alpha, which stays between START_ALPHA and END_ALPHA.
     */
    private float bgAlpha = 1f;
    private static final long DURATION = 500;


    /**
     * toggle to bright or dark
     */
    private void toggleBright() {
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);

        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                // When bright is true, the alpha follows progress from 0.7 up to 1. Otherwise it
                // is mirrored: progress 0.8 gives 0.7 + 1 - 0.8 = 0.9, so the alpha runs from 1
                // down to 0.7.
                bgAlpha = bright ? progress : (START_ALPHA + END_ALPHA - progress);

            }
        });

        // bright flips only when the animation ends, so the update listener sees one unchanged
        // direction for the whole run.
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                // change bright tag after anim end(must after bgAlpha update(add update listener before))
                bright = !bright;
            }
        });

        animUtil.startAnimator();
    }


    /**
     * Sets only the bar's background and leaves the text and icon colours from the last theme call
     * as they are.
     */
    public void setTitleBarColor(int color) {
        laout_titlebar.setBackgroundColor(color);
    }

}
