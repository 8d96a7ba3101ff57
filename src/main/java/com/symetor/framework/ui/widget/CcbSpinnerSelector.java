/*
 * Shows a text label with an arrow. Once setDatas has been called, tapping it opens a
 * CcbProtocolSelector list below itself, and the next tap closes it. setDatas turns plain strings
 * into list entries, creates the selector and wires its item-click and dismiss callbacks, and only
 * then installs the tap listener, so the label does nothing until data is supplied. Picking an
 * item copies its title into the label and passes the position, title and matching extra to the
 * caller's listener. Opening and closing swap the arrow image and colour and replay one shared
 * rotation animation.
 */
package com.symetor.framework.ui.widget;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.skin.CcbSkinColorTool;
import com.symetor.framework.ui.widget.ProtocolActivity.CcbProtocolEntity;
import com.symetor.framework.ui.widget.ProtocolActivity.CcbProtocolSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 点击弹出下拉框选择卡列表
 */
public class CcbSpinnerSelector extends CcbLinearLayout {
	/**
	 * The inflated layout holding the menu, label, arrow and divider; it is added to this layout
	 * at full width.
	 */
	private View contentView;
	/** 点击扩展控件 */
	private CcbLinearLayout protocolExpandMenu;
	/** 扩展控件后的提示文本 */
	private CcbTextView protocolExpandTv;
	/** 扩展控件后的箭头 */
	private CcbImageView protocolExpandIv;
	/** 自定义协议弹出框 */
	private CcbProtocolSelector mCcbProtocolSelector;
	/** 适配器列表 */
	private List<CcbProtocolEntity> adapterList;
	/** 收起时的箭头 */
	private Drawable mDrawableUp = this.getResources().getDrawable(
			R.mipmap.framework_hint_up);
	/** 展开时的箭头 */
	private Drawable mDrawableDownn = this.getResources().getDrawable(
			R.mipmap.framework_hint_down);
	/**
	 * Rotates the arrow from 0 to 180 degrees over 300 ms. The same animator is restarted on both
	 * opening and closing, so each toggle turns the arrow half a circle and leaves it at 180.
	 */
	private ObjectAnimator drawableAnim;
	/** 自定义下拉框item点击事件接口 */
	private OnItemOnClickListener mOnItemOnClickListener;
	/** 下拉框消失事件接口 */
	private OnDismissListener mOnDismissListener;
	/** 扩展事件接口 */
	private OnExpandClickListener mOnExpandClickListener;
	/** 控件后的分割线 */
	private View spinner_divider;
	/** 分割线是否显示的标志 */
	private boolean isShow = true;
	/** 默认文案 */
	private String defaultText;
	/**
	 * Caller data parallel to the list titles: the extra at index i is handed to the item listener
	 * for item i, so when not null it needs at least as many entries as there were titles.
	 */
	private List<? extends Object> mExtras;

	/**
	 * spinner点击事件回调函数
	 *
	 */
	public interface OnItemOnClickListener {
		/**
		 * @param parent
		 * @param view
		 *            当前选择项
		 * @param position
		 *            当前选择项的位置
		 * @param title
		 *            当前选择项的标题
		 * @param extra
		 *            当前选择项需要携带的信息
		 */
		void onItemClick(AdapterView<?> parent, View view, int position,
				String title, Object extra);
	}

	/**
	 * 扩展点击事件回调函数
	 *
	 */
	public interface OnExpandClickListener {
		/**
		 * @param view
		 */
		void onClick(View view);
	}

	/**
	 * 下拉框消失事件回调函数
	 *
	 */
	public interface OnDismissListener {
		/**
		 * 弹窗消失时候的回调
		 */
		void dismiss();
	}
	
	/**
	 * 设置下拉框点击事件Listener
	 * 
	 * @param listener
	 */
	public void setOnItemOnClickListener(OnItemOnClickListener listener) {
		mOnItemOnClickListener = listener;
	}

	/**
	 * 设置扩展事件点击事件Listener
	 * 
	 * @param listener
	 */
	public void setOnExpandClickListener(OnExpandClickListener listener) {
		mOnExpandClickListener = listener;
	}

	/**
	 * 设置下拉框消失事件Listener
	 * 
	 * @param listener
	 */
	public void setOnDismissListener(OnDismissListener listener) {
		mOnDismissListener = listener;
	}

	public CcbTextView getProtocolExpandTv() {
		return protocolExpandTv;
	}

	private boolean isGeneralSkin = true;

	public CcbSpinnerSelector(Context context) {
		this(context, null);
	}

	public CcbSpinnerSelector(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * The content must be inflated before initAattrs runs, because attribute handling writes to
	 * the label and the divider.
	 */
	public CcbSpinnerSelector(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
		initAattrs(context, attrs);
	}

	/**
	 * 初始化属性
	 * 
	 * @param context
	 * @param attrs
	 */
	private void initAattrs(Context context, AttributeSet attrs) {
		// Without attributes, the default arrows, the empty label and the visible divider stay as
		// they are.
		if (attrs != null) {
			// 获取自定义属性列表
			TypedArray ta = context.obtainStyledAttributes(attrs,
					R.styleable.CcbSpinnerSelector);

			Drawable expandDrawable = ta
					.getDrawable(R.styleable.CcbSpinnerSelector_spinner_selector_expand_drawable);
			Drawable unExpandDrawable = ta
					.getDrawable(R.styleable.CcbSpinnerSelector_spinner_selector_unexpand_drawable);
			defaultText = ta.getString(R.styleable.CcbSpinnerSelector_spinner_selector_text);
			isShow = ta.getBoolean(R.styleable.CcbSpinnerSelector_show_spinner_selector_divider, true);
			
			// Replaces the stored arrows but not the image already on the arrow view, which
			// initData set from the default drawable; the new images appear only when setDatas or
			// a toggle sets them.
			mDrawableDownn = expandDrawable == null ? getResources().getDrawable(R.mipmap.framework_hint_down):expandDrawable;
			mDrawableUp = unExpandDrawable == null ? getResources().getDrawable(R.mipmap.framework_hint_up):unExpandDrawable;
			// A missing or empty text attribute leaves the label blank rather than null.
			protocolExpandTv.setText(TextUtils.isEmpty(defaultText)?"":defaultText);
			
			ta.recycle();
			
			if (isShow) {
				spinner_divider.setVisibility(View.VISIBLE);
			}else {
				spinner_divider.setVisibility(View.GONE);
			}
		}
	}

	private void initView(Context context) {
		contentView = View.inflate(context,
				R.layout.ccb_spinner_selector_layout, null);
		protocolExpandMenu = (CcbLinearLayout) contentView
				.findViewById(R.id.protocol_expand_menu);
		protocolExpandTv = (CcbTextView) contentView
				.findViewById(R.id.protocol_expand_tv);
		
		protocolExpandIv = (CcbImageView) contentView
				.findViewById(R.id.protocol_expand_iv);
		spinner_divider = contentView
				.findViewById(R.id.spinner_divider);
		protocolExpandIv.setGeneralSkin(false);
		
		LinearLayout.LayoutParams LL_MW = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		this.addView(contentView, LL_MW);
		initData(context);
	}
	
	private void initData(Context context){
		drawableAnim = ObjectAnimator.ofFloat(protocolExpandIv,"rotation",0,180);
	    drawableAnim.setDuration(300);
	    CcbSkinColorTool.getInstance().changeDrawableColor(
				mDrawableUp,
				context.getResources().getColor(
						R.color.spec_font_normal));
	    protocolExpandIv.setImageDrawable(mDrawableUp);
	    // Matches the animator's end value of 180, so the resting angle is the same before any
	    // toggle and after each one.
	    protocolExpandIv.setRotation(180);
	}
	
	
	/**
	 * Applies the gravity to the menu's layout params inside its parent rather than to this
	 * layout's own children. The null check covers calls that arrive before initView has assigned
	 * the menu.
	 */
	public void setGravity(int gravity){
		if (protocolExpandMenu == null) {
			return;
		}
		LinearLayout.LayoutParams LL_LP = (LinearLayout.LayoutParams) protocolExpandMenu
				.getLayoutParams();
		LL_LP.gravity = gravity;
		protocolExpandMenu.setLayoutParams(LL_LP);
		invalidate();
	}
	/**
	 * Takes a View visibility constant such as View.VISIBLE or View.GONE.
	 */
	public void setDivider(int isVisible){
		spinner_divider.setVisibility(isVisible);
	}
	

	/**
	 * Installed only from setDatas; each call replaces the previous tap listener on the menu.
	 */
	private void setListener() {
		protocolExpandMenu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// The expand listener fires on every tap, whether the tap opens or closes the
				// list.
				if (mOnExpandClickListener != null) {
					mOnExpandClickListener.onClick(v);
				}

				if (mCcbProtocolSelector != null) {
					// Closing goes through dismiss, and the dismiss callback wired in setDatas
					// restores the collapsed arrow and the text colour, so this branch changes
					// neither.
					if (mCcbProtocolSelector.isShowing()) {
						mCcbProtocolSelector.dismiss();
					} else {

						mCcbProtocolSelector.showAsDropDown(v);
						Dialog dialog = mCcbProtocolSelector.getDialog();
						if (dialog != null) {
							// Lets a touch outside the dialog close it.
							dialog.setCanceledOnTouchOutside(true);
						}

						CcbSkinColorTool.getInstance().changeDrawableColor(
								mDrawableDownn);
						protocolExpandTv.setTextColor(CcbSkinColorTool
								.getInstance().getSkinColor());
						protocolExpandIv.setImageDrawable(mDrawableDownn);
						drawableAnim.start();
					}
				}
			}
		});
	}
	
	/**
	 * The first argument becomes the collapsed-state image; it is tinted and shown at once at
	 * rotation 180. The second is stored for display while the list is open.
	 */
	public void setDrawable(Drawable expandDrawable,Drawable unExpandDrawable){
		mDrawableUp = expandDrawable;
		mDrawableDownn = unExpandDrawable;
		CcbSkinColorTool.getInstance().changeDrawableColor(
				mDrawableUp,Color.parseColor("#666666"));
		protocolExpandIv.setImageDrawable(expandDrawable);
		protocolExpandIv.setRotation(180);
	}

	public CcbLinearLayout getProtocolExpandMenu() {
		return protocolExpandMenu;
	}

	/**
	 * Also stored as defaultText, so a later setDatas keeps this label instead of showing the
	 * first item.
	 */
	public void setExpandText(String text){
		protocolExpandTv.setText(text);
		defaultText = text;
	}
	
	
	/**
	 * Swaps the list contents without recreating the selector or its callbacks. Requires an
	 * earlier setDatas, which creates adapterList and mCcbProtocolSelector, and unlike setDatas it
	 * needs a non-null datas.
	 */
	public void changeDatas(List<String> datas,List<? extends Object> extras) {
		mExtras = extras;
		adapterList.clear();
		for (String str : datas) {
			adapterList.add(new CcbProtocolEntity(str, null));
		}
		mCcbProtocolSelector
				.setData(adapterList);
	}

	/**
	 * 设置下拉框数据
	 * 
	 * @param datas
	 *            下拉框数据源
	 * @param extras
	 *            需要传到相应下拉框位置点击事件点击事件中的数据
	 */
	public void setDatas(final Context context, List<String> datas,
			List<? extends Object> extras, View footView) {
		mExtras = extras;
		CcbSkinColorTool.getInstance().changeDrawableColor(
				mDrawableUp,
				context.getResources().getColor(
						R.color.spec_font_normal));
		setDrawable(mDrawableUp, mDrawableDownn);
		
		// A new list on each call; the item callback below reads this field, so it sees these
		// entries until changeDatas refills them.
		adapterList = new ArrayList<CcbProtocolEntity>();
		if (datas != null && datas.size() > 0) {

			for (String str : datas) {
				adapterList.add(new CcbProtocolEntity(str, null));
			}
		}
		// An empty defaultText falls back to the first title, or to an empty label when there are
		// no titles. For example, defaultText null and datas ["A","B"] shows "A".
		protocolExpandTv.setText(TextUtils.isEmpty(defaultText)?(datas != null && datas.size() > 0) ? datas.get(0) : "":defaultText);
		mCcbProtocolSelector = new CcbProtocolSelector(context,
				adapterList, footView);
		mCcbProtocolSelector
				.setOnItemOnClickListener(new CcbPopWindowCardsSelector.OnItemOnClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, Object childView) {
						// position indexes adapterList and mExtras alike. Picking position 1 of
						// ["A","B"] with extras [x,y] sets the label to "B" and passes "B" and y.
						protocolExpandTv.setText(adapterList.get(position)
								.getTitle());

						if (mOnItemOnClickListener != null) {
							mOnItemOnClickListener.onItemClick(parent, view,
									position, adapterList.get(position)
											.getTitle(), mExtras == null ? null
											: mExtras.get(position));
						}
					}
				});

		mCcbProtocolSelector
				.setOnPopupWindowDismissListener(new CcbProtocolSelector.OnPopupWindowDismissListener() {
					@Override
					public void popupWindowDismiss() {

						if (mOnDismissListener != null) {
							mOnDismissListener.dismiss();
						}

						// Restores the collapsed arrow and the neutral text colour, then replays
						// the rotation.
						CcbSkinColorTool.getInstance().changeDrawableColor(
								mDrawableUp,
								context.getResources().getColor(
										R.color.spec_font_normal));
						protocolExpandIv.setImageDrawable(mDrawableUp);
						protocolExpandTv.setTextColor(context.getResources()
								.getColor(R.color.spec_font_normal));
						drawableAnim.start();

					}
				});
		// Registered last, after the selector and its callbacks exist, because the tap handler
		// uses them.
		setListener();
	}

	/**
	 * Needs setDatas first; the index goes to the selector unchecked, and the label is not changed
	 * here.
	 */
	public void setSelected(int index) {
		mCcbProtocolSelector.setCurrentPosition(index);
	}
	
	public void setDatas(final Context context, List<String> datas,
			List<? extends Object> extras){
		setDatas(context, datas, extras, null);
	}
	
	/**
	 * Returns whatever the label shows, which may be the default text rather than a list item.
	 */
	public String getSelectedText(){
		return protocolExpandTv.getText().toString();
	}
	
	/**
	 * Sets defaultText before building, so the label starts with it instead of the first item.
	 */
	public void setDatas(final Context context, String defaultText, List<String> datas,
			List<? extends Object> extras){
		this.defaultText = defaultText;
		setDatas(context, datas, extras, null);
	}

	/**
	 * Like setSelected, this relies on the selector that setDatas creates.
	 */
	public void setPopupWindowWidth(int windowWidth) {
		mCcbProtocolSelector.setPopupWindowWidth(windowWidth);
	}

	public void setPopupWindowHeight(int windowHeight) {
		mCcbProtocolSelector.setPopupWindowHeight(windowHeight);
	}
}
