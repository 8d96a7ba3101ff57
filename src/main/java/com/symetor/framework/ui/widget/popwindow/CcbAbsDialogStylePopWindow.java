package com.symetor.framework.ui.widget.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.app.CcbApplication;
import com.symetor.framework.ui.widget.CcbFrameLayout;

/**
 * 对话框样式的PopWindow界面
 */
public abstract class CcbAbsDialogStylePopWindow {
    /**
     * pop界面的上下文
     */
    protected Context mContext;

    /**
     * 内容的View
     */
    private View mContentView;

    /**
     * Builds the popup at once, so subclasses must be ready for getContentView before their own
     * field initializers have run.
     */
    public CcbAbsDialogStylePopWindow(Context context) {
        mContext = context;
        initpopWindow();
    }

    /**
     * 初始化PopWindow
     */
    protected void initpopWindow() {
        //先判断Activity是否有效
        if (mContext == null || ((Activity)mContext).isFinishing()) {
            // With a null or finishing context, mPopupWindow stays null; dismiss() and
            // showPopWindow() guard against that, the other methods do not.
            return;
        }
        // 获取内容视图
        mContentView = getContentView(mContext);

        // 创建PopupWindow实例，高度为 wrap_content
        mPopupWindow = new PopupWindow(mContentView, setpopWindowWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        // 初始化背景色
        initBackground();

        // 初始化获取焦点
        initFocusable();

        // 初始化动画
        initAnimation();

        // 初始化取消监听
        initDismissListener();
    }

    /**
     * 设定popwindow的宽度
     *
     * @return 设定后的宽度
     */
    protected int setpopWindowWidth() {
        // 获取屏幕宽度
        int screenWidth = ((Activity)mContext).getWindow().getWindowManager().getDefaultDisplay()
                .getWidth();
        // 宽度为屏幕宽度减去左右边距
        return (int)(screenWidth - mContext.getResources().getDimension(R.dimen.x130));
    }

    /**
     * 初始化背景色
     */
    protected void initBackground() {
        // 需要先制定背景才能实现点击外部区域，让PopupWindow消失
        Drawable dw = mContext.getResources().getDrawable(R.drawable.ccb_abs_dialog_style_pop_window_bg);
        // The popup's outside-touch dismissal needs this background to be set, as the comment
        // above notes.
        mPopupWindow.setBackgroundDrawable(dw);
    }

    /**
     * 初始化获取焦点
     */
    protected void initFocusable() {
        mPopupWindow.setFocusable(true);
    }

    /**
     * 初始化动画
     */
    protected void initAnimation() {
    }

    /**
     * 初始化取消监听
     */
    private void initDismissListener() {
        // popWindow消失监听方法
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // mPopupWindow.dismiss()，会回调这里，注意	：点击其他地方消失
                hideLayer();
                // Runs on every dismissal, whether from dismiss() or from a touch outside the
                // popup, so the mask is removed on both paths.
                onPopWindowDismiss();
            }
        });
    }

    /**
     * pop被取消的监听动作
     */
    protected void onPopWindowDismiss() {

    }

    /**
     * 获取内容的View
     * 由子类进行实现
     *
     * @param context 上下文
     * @return 内容的View
     */
    protected abstract View getContentView(Context context);

    /***************************遮罩************************************/
    /**
     * 阴影布局
     */
    protected CcbFrameLayout mFlBackground;

    /**
     * 添加遮罩
     */
    protected void addMasking() {
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        // Adds a new mask view on each show, and the dismiss listener removes it. showPopWindow
        // does nothing while the popup is showing, so only one mask is up at a time.
        mFlBackground = new CcbFrameLayout(mContext);
        mFlBackground.setBackgroundColor(CcbApplication.getInstance().getResources()
                .getColor(R.color.black));
        // A black layer at half alpha gives the dimmed backdrop behind the popup.
        mFlBackground.setAlpha((float) 0.5);
        mFlBackground.setLayoutParams(frameLayoutParams);
        ((Activity)mContext).getWindow().addContentView(mFlBackground, frameLayoutParams);
    }

    /**
     * 隐藏layer
     */
    protected void hideLayer() {
        ((ViewGroup)mFlBackground.getParent()).removeView(mFlBackground);
    }

    protected PopupWindow mPopupWindow;

    /**
     * 获取PopWindow
     */
    public PopupWindow getPopupWindow() {
        return mPopupWindow;
    }

    /**
     * 显示在屏幕的中心
     *
     * @param parent 上级节点
     */
    public void showPopWindow(View parent) {
        if (mPopupWindow == null || mPopupWindow.isShowing()) {
            return;
        }
        // The popup is shown before the mask is added to the activity content.
        mPopupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
        addMasking();
        onPopWindowShow();
    }

    /**
     * pop展示出来时的监听动作
     */
    protected void onPopWindowShow() {

    }

    /**
     * 将这个pop隐藏
     */
    public void dismiss() {
        // mPopupWindow is null when construction returned early, so this check keeps dismiss()
        // from failing.
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }
}
