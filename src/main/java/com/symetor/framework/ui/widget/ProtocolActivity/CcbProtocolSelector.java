/*
 * Shows a drop-down list of protocol titles as a top-gravity dialog placed right under an anchor
 * view, with a half-transparent black mask over the part of the activity below the anchor.
 * showAsDropDown sizes and adds the mask, lets the parent show the dialog, moves its window to the
 * anchor's bottom edge and slides the content down. dismiss slides the content back up and only
 * then closes the dialog, whose dismiss callback removes the mask. isFromDismiss keeps the dismiss
 * listener from being called again from onDismiss when a close started by dismiss() finishes.
 */
package com.symetor.framework.ui.widget.ProtocolActivity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.app.CcbApplication;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.widget.CcbFrameLayout;
import com.symetor.framework.ui.widget.CcbPopWindowCardsSelector;

import java.util.List;

public class CcbProtocolSelector extends CcbPopWindowCardsSelector<CcbProtocolEntity> {

    /**
     * Set true only when the slide-up animation ends and closes the dialog, so onDismiss knows
     * that dismiss() already notified the listener; it is reset to false at each show.
     */
    private boolean isFromDismiss = false;
    private ObjectAnimator showAnim;
    private ObjectAnimator dismissAnim;
    private OnPopupWindowDismissListener mOnPopupWindowDismissListener;
    /**
     * Pixel height of the mask, set by setMaskingHeight before each addMasking.
     */
    private int maskHeight;

    public CcbProtocolSelector(Context mContext, List<CcbProtocolEntity> datas, View... footViews) {
        // The context is cast to Activity, so it must be one; each constructor restyles the list
        // after the parent has built it.
        super((Activity) mContext, "", datas, footViews);
        resetPopupWindow();
    }

    public CcbProtocolSelector(Activity mContext) {
        super(mContext, "");
        resetPopupWindow();
    }

    public CcbProtocolSelector(Activity mContext, List<CcbProtocolEntity> cards) {
        super(mContext, "", cards);
        resetPopupWindow();
    }

    private void resetPopupWindow() {
        // Styles the list: no dividers, a 10 px scroll bar on API 16 and up, right padding beside
        // the bar, a light background, and a selector built from transparent and the skin color.
        // setData runs this again.
        listView.setDividerHeight(0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            listView.setScrollBarSize(10);
        listView.setPadding(0, 0, (int) mContext.getResources().getDimension(R.dimen.x5), 0);
        listView.setBackgroundColor(Color.parseColor("#f4f8fb"));

        setSwitchBottomTransparent(true);

        listView.setSelector(CcbSkinColorTool.getInstance().getCustomSelectorDrawable(Color.TRANSPARENT, CcbSkinColorTool.getInstance().getSkinColor()));

        // 不显示标题 因为我在自己的布局中进行书写
        setLayoutTitleView(View.GONE);
    }

    // 创建并配置弹框
    @Override
    protected void configDialog() {
        // The dialog is shown before its window attributes are read and changed here.
        popWindow = new AlertDialog.Builder(mContext, R.style.AnimUp).create();
        popWindow.setCancelable(true);
        popWindow.show();

        window = popWindow.getWindow();
        // 设置属性
        window.getDecorView().getLayoutParams();
        lp = window.getAttributes();
        window.setGravity(Gravity.TOP);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height counts card rows plus footer rows and stops at five. For example, 3 cards and
        // no footers give 3 item heights, while 8 cards give 5; only the capped case passes true
        // to isBottomTransparent.
        if (cards.size() + listView.getFooterViewsCount() < 6) {
            getViewHeight(layoutTitle);
            setPopupWindowHeight(itemHeight * (cards.size() + listView.getFooterViewsCount()));
            isBottomTransparent(false);
        } else {
            getViewHeight(layoutTitle);
            setPopupWindowHeight(itemHeight * 5);
            isBottomTransparent(true);
        }

        window.setAttributes(lp);
        popWindow.getWindow().setContentView(contentView);
        // Clearing these two flags lets the dialog window take focus and key input.
        popWindow.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        popWindow.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        popWindow.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The mask is removed on every dismissal, however it started.
                hideLayer();
                // Only a dismissal not started by dismiss(), such as a cancel, notifies the
                // listener here.
                if (!isFromDismiss) {
                    if (mOnPopupWindowDismissListener != null) {
                        mOnPopupWindowDismissListener.popupWindowDismiss();
                    }
                    isFromDismiss = false;
                }
            }
        });

        popWindow.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                MbsLogManager.logI("按键");
                // Back is consumed and turned into the animated dismiss instead of the dialog's
                // own cancel; other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    MbsLogManager.logI("弹框回退键处理");
                    if (popWindow != null) {
                        if (popWindow.isShowing()) {
                            CcbProtocolSelector.this.dismiss();
                        }
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });

        window.getDecorView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int y = (int) event.getY();
                int x = (int) event.getX();

                int top = contentView.getTop();
                Rect rect = new Rect(0, top, contentView.getWidth(),contentView.getHeight());
                // A finger going down outside the content area starts the animated dismiss and
                // consumes the event.
                if (!rect.contains(x, y) && event.getAction() == MotionEvent.ACTION_DOWN) {
                    CcbProtocolSelector.this.dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @NonNull
    @Override
    public View convert(int position, View convertView, ViewGroup parent) {
        CcbProtocolViewHolder vh;
        // Rows are recycled: a new row stores its holder in the tag, and a reused row reads it
        // back.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.ccb_protocol_expand_item, null);
            vh = new CcbProtocolViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            // 取出holder
            vh = (CcbProtocolViewHolder) convertView.getTag();
        }

        vh.procotolItemTv.setText(getData().get(position).getTitle());

        // 设置按下的效果
        Drawable drawable = CcbSkinColorTool.getInstance().getCustomSelectorDrawable(
                Color.parseColor("#f4f8fb")
                , CcbSkinColorTool.getInstance().getSkinColor());

        vh.procotolItemTv.setBackgroundDrawable(drawable);

        // The row matching selected gets a color list built from the skin color, and every other
        // row gets one built from the normal font color; each is paired with white.
        if (selected == position) {
            ColorStateList colorStateList = CcbSkinColorTool.getInstance()
                    .getCustomSelectorColor(CcbSkinColorTool.getInstance().getSkinColor(), Color.WHITE);
            vh.procotolItemTv.setTextColor(colorStateList);
        } else {
            ColorStateList colorStateList = CcbSkinColorTool.getInstance()
                    .getCustomSelectorColor(mContext.getResources().getColor(R.color.spec_font_normal), Color.WHITE);
            vh.procotolItemTv.setTextColor(colorStateList);
        }

        return convertView;
    }

    private void setMaskingHeight(int diff){
        // The mask spans from the anchor's bottom edge to the display bottom: with a 1920 px
        // display and an anchor ending at 300 px, it is 1620 px tall.
        int height = mContext.getWindow().getWindowManager().getDefaultDisplay().getHeight();
        maskHeight = height - diff;
    }

    public Dialog getDialog() {
        return popWindow;
    }

    @Override
    protected void addMasking() {
        // Sized by maskHeight and pinned to the bottom, the black layer at half opacity covers
        // only the area below the anchor; each call adds a new layer to the activity's content.
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, maskHeight);

        // 设置位置靠下
        frameParams.gravity = Gravity.BOTTOM;

        flBackground = new CcbFrameLayout(mContext);

        flBackground.setBackgroundColor(CcbApplication.getInstance().getResources().getColor(R.color.black));
        flBackground.setAlpha(0.5f);
        flBackground.setLayoutParams(frameParams);

        // 将遮罩添加到Activity的Window中
        mContext.getWindow().addContentView(flBackground, frameParams);

    }

    @Override
    protected void setFootViewLayoutParams() {
        // 不需要操作
    }

    @Override
    public void setData(List<CcbProtocolEntity> cards) {
        super.setData(cards);
        resetPopupWindow();
    }

    private int getStatuBarHeight(Context contxt) {
        // Looks up the platform's status bar height dimension and returns its pixel size, or 0
        // when the resource is not found.
        int result = 0;
        // 获取状态栏高度的资源id
        int resourceId = contxt.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = contxt.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    protected void hideLayer() {
        ((ViewGroup) flBackground.getParent()).removeView(flBackground);
    }

    /**
     * 在anchor下方显示弹框 同时添加遮罩并执行显示动画
     */
    @Override
    public void showAsDropDown(View anchor) {
        isFromDismiss = false;
        // 计算出anchor的位置 获取view在窗口中的位置
        int[] xy = new int[2];
        anchor.getLocationInWindow(xy);
        // The mask height must be set before addMasking, which reads it.
        setMaskingHeight(xy[1] + anchor.getHeight());
        addMasking();
        super.showAsDropDown(anchor);

        Window window = popWindow.getWindow();
        // 替换布局参数
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.TOP);
        // 这个需要分别设置padding值 不是单独设置y值
        window.getDecorView().setPadding(0,0,0,0);
        lp.y = xy[1] + anchor.getHeight();

        window.setAttributes(lp);

        // 显示动画
        if (showAnim == null) {
            // Built once, from the content height at the first show; it slides the content down
            // from one full height above its final place.
            showAnim = ObjectAnimator.ofFloat(contentView, "translationY", -contentView.getHeight(), 0f);
            showAnim.setDuration(300);
        }

        // A show animation is skipped while either animation is still running.
        if (!showAnim.isRunning() && (dismissAnim == null || !dismissAnim.isRunning())) {
            showAnim.start();
        }
    }

    @Override
    public void dismiss() {

        // Built once, from the content height at that time; it slides the content up by its full
        // height.
        if (dismissAnim == null) {
            dismissAnim = ObjectAnimator.ofFloat(contentView, "translationY", 0f, -contentView.getHeight());
            dismissAnim.setDuration(300);
        }

        // Ignored while either animation runs, so repeated taps start only one close.
        if (!dismissAnim.isRunning() && (showAnim == null || !showAnim.isRunning())) {

            if (mOnPopupWindowDismissListener != null) {
                // The listener is notified as the slide-up starts, before the dialog is actually
                // closed.
                mOnPopupWindowDismissListener.popupWindowDismiss();
            }

            dismissAnim.start();

            dismissAnim.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Marks the close as started here, so onDismiss does not notify the listener a
                    // second time.
                    isFromDismiss = true;
                    popWindow.dismiss();

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
    }

    // 设置弹框消失时的监听
    public interface OnPopupWindowDismissListener {
        /**
         * Called when the selector closes: from dismiss() as the slide-up starts, or from
         * onDismiss for closes started elsewhere.
         */
        void popupWindowDismiss();
    }

    public void setOnPopupWindowDismissListener(OnPopupWindowDismissListener popupWindowDismissListener) {
        mOnPopupWindowDismissListener = popupWindowDismissListener;
    }
}
