/*
 * Shows a bottom-anchored popup sized to 95% of the screen in each dimension. It is built from a
 * fixed layout with a title, a close button, a scrolling content area and an empty slot that
 * subclasses fill through setUserdefinedLayout. The constructor inflates and wires everything.
 * showPopWindow adds a half-transparent black overlay to the activity's content, reskins the popup
 * and shows it, and the dismiss listener removes that overlay again through the shared
 * flBackground field.
 */
package com.symetor.framework.ui.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.app.CcbApplication;
import com.symetor.framework.ui.skin.CcbSkinColorTool;

/**
 * selectAcc存放账户的布局
 */

public class CcbPopWindow {
	protected PopupWindow popWindow;
	protected Activity mContext;
	private LinearLayout userdefinedLayout;
	protected CcbPopWindow mCcbPopWindow;
	protected String title;

	protected CcbFrameLayout flBackground;
	private View contentView;
	private CcbLinearLayout bottom_transparent_layout; // 底部透明填充块
	protected CcbLinearLayout ll_layout; // 最外层 selectAcc_layout
	protected CcbScrollView sv_content;
	protected CcbLinearLayout ll_content;
	private boolean bottomTransparentLayoutVisible;
	private CcbImageView closeLeftbtn; // 关闭下部弹出框，用于删除弹出框

	public CcbPopWindow(Activity context, String title) {
		this.mContext = context;
		this.title = title;
		// Views are built here, so subclass constructors can use them once super returns.
		initView();

	}

	private void initView() {
		LayoutInflater inflater = LayoutInflater.from(mContext);
		contentView = inflater.inflate(R.layout.ccbpop_window_select_acc, null);

		ll_layout = (CcbLinearLayout) contentView.findViewById(R.id.ll_layout);
		sv_content = (CcbScrollView) contentView.findViewById(R.id.sv_content);
		ll_content = (CcbLinearLayout) contentView.findViewById(R.id.ll_content);

		// 底部透明填充块
		bottom_transparent_layout = (CcbLinearLayout) contentView.findViewById(R.id.popwindow_selector_bottom_shape);
		// The flag is still false here because initView runs inside the constructor before any
		// setter, so the bottom block always starts hidden.
		bottom_transparent_layout.setVisibility(bottomTransparentLayoutVisible ? View.VISIBLE : View.GONE);

		CcbTextView ccbTextView = (CcbTextView) contentView.findViewById(R.id.title);
		if (!TextUtils.isEmpty(title)) {
			ccbTextView.setText(title);
		} else {
			// A null or empty title shows as blank.
			ccbTextView.setText("");
		}

		closeLeftbtn = (CcbImageView) contentView.findViewById(R.id.closePopWindow);
		closeLeftbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		userdefinedLayout = (LinearLayout) contentView.findViewById(R.id.userdefined);

		// 创建一个PopupWindow
		// 参数1：contentView 指定PopupWindow的内容
		// 参数2：宽度
		// 参数3：高度
		popWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, true);

		ColorDrawable dw = new ColorDrawable(0);
		// 设置弹出窗体的透明背景
		popWindow.setBackgroundDrawable(dw);
		// 设置一个动画效果
		popWindow.setAnimationStyle(R.style.AnimBottom);

		WindowManager wm = mContext.getWindowManager();
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();

		// Overrides the MATCH_PARENT and WRAP_CONTENT given to the constructor; integer maths
		// turns a 1920-pixel height into 1824.
		popWindow.setHeight(height * 95 / 100);
		popWindow.setWidth(width * 95 / 100);

		// 隐藏灰色layer
		popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// Every dismissal, by the close button or otherwise, removes the overlay added
				// when the popup was shown.
				hideLayer();
			}
		});
	}

	// 弹出一个蒙层
	private void addMasking() {
		// 设置布局格式
		FrameLayout.LayoutParams fll = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// 生成布局
		flBackground = new CcbFrameLayout(mContext);
		flBackground.setBackgroundColor(CcbApplication.getInstance().getResources().getColor(R.color.black)); // RGB颜色
		flBackground.setAlpha(0.5f); // 设置背景透明度
		flBackground.setLayoutParams(fll);

		// Adds a new half-transparent overlay every time it is called. hideLayer removes only the
		// most recent one, so showPopWindow does nothing while the popup is already showing.
		mContext.getWindow().addContentView(flBackground, fll);
	}

	/**
	 * 设置底部透明填充块是否显示
	 * @param isVisible true:显示 false:隐藏
	 */
	public void setBottomTransparentLayoutVisible(boolean isVisible) {
		// Updates both the view and the flag; the view exists only after construction.
		bottom_transparent_layout.setVisibility(isVisible ? View.VISIBLE : View.GONE );
		bottomTransparentLayoutVisible = isVisible;
	}


	public void showPopWindow(View parent) {
		if (popWindow.isShowing()) {
			return;
		}
		// 添加蒙层
		addMasking();
		//换肤
		CcbSkinColorTool.getInstance().changeSkin(popWindow.getContentView());

		// Anchored to the bottom-right of the parent's window with no offset.
		popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
	}

	protected void dismiss() {
		if (popWindow != null) {
			popWindow.dismiss();
		}
	}

	// 隐藏背景framelayout
	protected void hideLayer() {
		// 隐藏遮罩的layout
		ViewGroup vp = (ViewGroup) flBackground.getParent();
		// Expects addMasking to have run first; flBackground is null until then.
		vp.removeView(flBackground);
	}

	protected void setUserdefinedLayout(View view) {
		// Each call adds another child that fills the slot, and earlier children are kept.
		if (userdefinedLayout != null) {
			userdefinedLayout.setVisibility(View.VISIBLE);
			ViewGroup.LayoutParams VG_LP_MW = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
			userdefinedLayout.addView(view, VG_LP_MW);
		}
	}

}
