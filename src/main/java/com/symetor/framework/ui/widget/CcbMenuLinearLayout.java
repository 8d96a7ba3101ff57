/*
 * Builds a menu row by inflating a fixed layout that holds a left icon, a text, an arrow and an
 * underline. The row's XML attributes are then applied to those child views. Every constructor
 * ends in the three-argument one, which inflates first and reads attributes second, because the
 * attributes are applied to the inflated views.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;

/**
 * @description 菜单列表项
 */
public class CcbMenuLinearLayout extends CcbLinearLayout {
	private static final String TAG = CcbMenuLinearLayout.class.getSimpleName();
	
	private CcbImageView mIvLeft;
	private CcbTextView mTvContent;
	private CcbImageView mIvArrow;
	private CcbImageView mIvUnderline;

	private View mContent;
	
	public CcbMenuLinearLayout(Context context) {
		this(context, null);
	}
	public CcbMenuLinearLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	public CcbMenuLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
		getAttrsAndInitContent(context, attrs);
	}

	private void getAttrsAndInitContent(Context context, AttributeSet attrs) {
		// The TypedArray is recycled in finally even when applying it fails. An exception is only
		// logged, so the views not yet handled keep their layout defaults.
		TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.CcbMenuLinearLayout);
		try {
			getAttrsAndInitContentNoCheck(typeArray);
		} catch (Exception e) {
			MbsLogManager.logE(e.getMessage());
		} finally {
			typeArray.recycle();
		}
	}
	
	/**
	 * With no attributes given, the left icon is hidden, general skin is off, the text is null,
	 * and the arrow and underline stay visible.
	 */
	private void getAttrsAndInitContentNoCheck(TypedArray typeArray) throws Exception {
		Drawable drawableLeft = typeArray.getDrawable(R.styleable.CcbMenuLinearLayout_menu_drawble_left);
		if(drawableLeft != null) {
			mIvLeft.setImageDrawable(drawableLeft);
		} else {
			mIvLeft.setVisibility(View.GONE);
		}

		boolean isDrawableLeftGeneralSkin = typeArray.getBoolean(R.styleable.CcbMenuLinearLayout_menu_is_drawble_left_general_skin, false);
		mIvLeft.setGeneralSkin(isDrawableLeftGeneralSkin);
		
		String textMiddle = typeArray.getString(R.styleable.CcbMenuLinearLayout_menu_text_middle);
		mTvContent.setText(textMiddle);
		
		boolean isShowingArrow = typeArray.getBoolean(R.styleable.CcbMenuLinearLayout_menu_is_showing_arrow, true);
		mIvArrow.setVisibility(isShowingArrow ? View.VISIBLE : View.GONE);
		
		boolean isShowingUnderline = typeArray.getBoolean(R.styleable.CcbMenuLinearLayout_menu_is_showing_underline, true);
		mIvUnderline.setVisibility(isShowingUnderline ? View.VISIBLE : View.GONE);
	}

	private void init() {
		findViews();
	}

	private void findViews() {
		// Inflated without a parent and then added with full width and wrapped height, so the
		// layout's own root size parameters are not used.
		mContent = LayoutInflater.from(getContext()).inflate(R.layout.ccb_menu_linear_layout, null);
		mIvLeft = (CcbImageView) mContent.findViewById(R.id.iv_left);
		mTvContent = (CcbTextView) mContent.findViewById(R.id.tv_content);
		mIvArrow = (CcbImageView) mContent.findViewById(R.id.iv_arrow);
		mIvUnderline = (CcbImageView) mContent.findViewById(R.id.iv_underline);
		ViewGroup.LayoutParams VG_LP_MW = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		addView(mContent, VG_LP_MW);
	}

	public CcbImageView getIvLeft() {
		return mIvLeft;
	}
	/**
	 * The setters replace only the stored reference; the view already in the layout is not
	 * swapped, and later getters return the new object.
	 */
	public void setIvLeft(CcbImageView ivLeft) {
		this.mIvLeft = ivLeft;
	}
	public CcbImageView getIvArrow() {
		return mIvArrow;
	}
	public void setIvArrow(CcbImageView ivArrow) {
		this.mIvArrow = ivArrow;
	}
	public CcbTextView getmTvContent() {
		return mTvContent;
	}
}
