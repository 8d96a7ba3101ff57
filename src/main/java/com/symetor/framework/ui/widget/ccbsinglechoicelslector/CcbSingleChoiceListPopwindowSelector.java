/*
 * Presents the grouped single-choice selector in a PopupWindow that slides in from the right at
 * the bottom-right of the window. The window is the screen width minus a dimension wide and full
 * height. A half-transparent black mask lies over the Activity while the window shows. The context
 * must be an Activity, since sizing, showing and masking cast it. Tapping the title records the
 * current choices, dismisses and reports them; the close button dismisses and forwards its view.
 * Each dismissal removes the mask and, once choices were recorded or set, writes them back into
 * the selector.
 */
package com.symetor.framework.ui.widget.ccbsinglechoicelslector;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.app.CcbApplication;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.widget.CcbFrameLayout;
import com.symetor.framework.ui.widget.CcbImageButton;
import com.symetor.framework.ui.widget.CcbTextView;
import com.symetor.framework.util.CcbUtils;

import java.util.List;

/**
 * 单选列表 PopWindow
 */
public class CcbSingleChoiceListPopwindowSelector {
	private Context mContext;
	private View contentView;
	private CcbImageButton ib_close;
	private CcbTextView tv_title, tv_center_title;
	private PopupWindow mPopupWindow;
	CcbSingleChoiceListPopSelector mCcbSingleChoiceListPopSelector;
	private CcbFrameLayout flBackground;
	private OnTitleBtnOnClickListener titleBtnOnClickListener;
	private OnClickListener mOnClickListener;
	/**
	 * Choices written back on dismiss; while it is null, dismissal leaves the selector as it is.
	 */
	private List<ChoiceType> oldChoiceData;

	/**
	 * 构造方法
	 * 
	 * 
	 * @param context
	 */
	public CcbSingleChoiceListPopwindowSelector(Context context) {
		this.mContext = context;
		initView();
	}

	/**
	 * 初始化 PopWindow View
	 * 
	 * 
	 */
	private void initView() {
		contentView = View.inflate(mContext, R.layout.ccb_single_choice_pop_selector,
				null);
		mCcbSingleChoiceListPopSelector = (CcbSingleChoiceListPopSelector) contentView
				.findViewById(R.id.ccbsingle_choice_selector);
		tv_title = (CcbTextView) contentView.findViewById(R.id.pop_list_title);
		tv_center_title = (CcbTextView) contentView.findViewById(R.id.tv_center_title);
		ib_close = (CcbImageButton) contentView.findViewById(R.id.pop_list_close);

		initPopupWindow();
		setListener();
	}

	/**
	 * 事件
	 * 
	 * 
	 */
	private void setListener() {
		tv_title.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Captured before dismiss because dismissing runs the dismiss listener, which
				// writes this value back into the selector.
				oldChoiceData = mCcbSingleChoiceListPopSelector.getChoiceDatas();
				dismiss();
				if (titleBtnOnClickListener != null) {
					titleBtnOnClickListener.onClick(mCcbSingleChoiceListPopSelector
							.getChoiceDatas());
				}
			}
		});
		ib_close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
				if (mOnClickListener != null) {
					mOnClickListener.onClick(v);
				}
			}
		});
	}

	/**
	 * 计算 PopWindow 的宽度（屏幕宽度减去 x144）
	 * 
	 * 
	 * @return
	 */
	@SuppressWarnings("deprecation")
	private int setpopWindowWidth() {
		// Screen width minus R.dimen.x144 in pixels; for example, a 1080-pixel width and a
		// 144-pixel dimension give 936.
		int width = ((Activity) mContext).getWindow().getWindowManager()
				.getDefaultDisplay().getWidth();
		return (int) (width - mContext.getResources().getDimension(R.dimen.x144));
	}

	/**
	 * 计算 PopWindow 的高度（屏幕高度减去 y58）
	 * 
	 * 
	 * @return
	 */
	@SuppressWarnings("deprecation")
	private int setpopWindowHeight() {
		// Screen height minus R.dimen.y58 in pixels, found the same way as the width.
		int height = ((Activity) mContext).getWindow().getWindowManager()
				.getDefaultDisplay().getHeight();
		return (int) (height - mContext.getResources().getDimension(R.dimen.y58));
	}

	/**
	 * 初始化 PopuWindow 的 属性
	 * 
	 * 
	 */
	@SuppressWarnings("deprecation")
	private void initPopupWindow() {
		// Width comes from setpopWindowWidth and height fills the parent; the window is focusable
		// so it takes input focus.
		mPopupWindow = new PopupWindow(contentView, setpopWindowWidth(),
				ViewGroup.LayoutParams.MATCH_PARENT);
		mPopupWindow.setAnimationStyle(R.style.AnimRight);
		mPopupWindow.setFocusable(true);
		mPopupWindow.setBackgroundDrawable(new ColorDrawable(
				Color.WHITE));
		contentView.setFitsSystemWindows(false);
		mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// Runs on every dismissal, including those started by the title and close buttons.
				hideLayer();
				if (oldChoiceData != null) {
					mCcbSingleChoiceListPopSelector.setChoiceDatas(oldChoiceData);
				}

			}
		});

	}

	/**
	 * 关闭 PopuWindow
	 * 
	 * 
	 */
	public synchronized void dismiss() {
		if (null != mPopupWindow) {
			// Only a showing window is dismissed, so repeated calls do nothing.
			if (mPopupWindow.isShowing()) {
				mPopupWindow.dismiss();
			}
		}
	}

	/**
	 * 显示 PopuWindow
	 * 
	 * 
	 * @param v
	 */
	public synchronized void show(View v) {
		// Showing over a finishing Activity, or again while showing, is skipped, and no mask is
		// added in that case.
		boolean notFinishing = !((Activity) mContext).isFinishing();
		if (notFinishing && !mPopupWindow.isShowing()) {
			// 设置PopupWindow皮肤
			CcbSkinColorTool.getInstance().changeSkin(mPopupWindow.getContentView());
			// Placed at the bottom-right of the anchor's window with no offset; v only identifies
			// which window.
			mPopupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.RIGHT, 0, 0);
			// 加蒙层
			addMasking();
		}
	}

	/**
	 * 隐藏蒙层
	 * 
	 * 
	 */
	protected void hideLayer() {
		((ViewGroup) flBackground.getParent()).removeView(flBackground);
	}

	/**
	 * 加蒙层
	 * 
	 * 
	 */
	protected void addMasking() {

		// Each call makes a new full-size black layer at half alpha and adds it to the Activity
		// content; hideLayer removes the most recent one through its parent.
		FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		frameParams.gravity = Gravity.BOTTOM;
		flBackground = new CcbFrameLayout(mContext);
		flBackground.setBackgroundColor(CcbApplication.getInstance().getResources()
				.getColor(R.color.black));
		flBackground.setAlpha(0.5f);
		flBackground.setLayoutParams(frameParams);
		((Activity) mContext).getWindow().addContentView(flBackground, frameParams);

	}

	/**
	 * 蒙层灰度
	 * 
	 * 
	 * @param alpha
	 */
	private void setWindowBackground(float alpha) {
		// Dims the whole Activity window by setting its alpha, only when the context resolves to
		// an Activity.
		Activity act = CcbUtils.getActFromContext(mContext);
		if (act != null) {
			WindowManager.LayoutParams layoutParams = act.getWindow().getAttributes();
			layoutParams.alpha = alpha;
			act.getWindow().setAttributes(layoutParams);
		}
	}

	/**
	 * 设置选中的 对钩
	 * 
	 * 
	 * @param setChoiceDatas
	 */
	public void setChoiceDatas(List<ChoiceType> setChoiceDatas) {
		// The list reference is kept as the choices restored on later dismissals.
		oldChoiceData = setChoiceDatas;
		mCcbSingleChoiceListPopSelector.setChoiceDatas(setChoiceDatas);
	}

	/**
	 * 设置数据
	 * 
	 * 
	 * @param datas
	 */
	public void setDatas(List<ChoiceType> datas) {
		mCcbSingleChoiceListPopSelector.setDatas(datas);
	}

	/**
	 * 设置标题按钮点击事件
	 * 
	 * 
	 * @param titleBtnOnClickListener
	 */
	public void setTitleBtnOnClickListener(OnTitleBtnOnClickListener titleBtnOnClickListener) {
		this.titleBtnOnClickListener = titleBtnOnClickListener;
	}

	public interface OnTitleBtnOnClickListener {
		/**
		 * 返回选中的选项
		 * 
		 * 
		 */
		void onClick(List<ChoiceType> caseInfo);
	}

	/**
	 * 设置显示的标题
	 * 
	 * 
	 * @param title
	 */
	public void setCenterTitle(String title) {

		// A null or empty title leaves the center title and its visibility unchanged.
		if (!TextUtils.isEmpty(title)) {
			tv_center_title.setVisibility(View.VISIBLE);
			tv_center_title.setText(title);
		}
	}

	/**
	 * 关闭按钮点击事件
	 * 
	 * 
	 * @param listener
	 */
	public void setCloseBtnOnClickListener(OnClickListener listener) {
		this.mOnClickListener = listener;
	}

	public interface OnClickListener {
		/**
		 * 点击回调
		 * 
		 * 
		 */
		void onClick(View v);
	}
}
