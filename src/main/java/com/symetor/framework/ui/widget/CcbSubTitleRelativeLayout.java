/*
 * A relative layout that shows a sub-title bar: a title, an optional right-hand text and a
 * divider, taken from an inflated layout and filled from XML attributes. The first view added, the
 * inflated content, becomes a real child. Every later addView call, including children declared
 * inside this layout in XML, is rerouted into the title bar. Setters change the texts, the right
 * text's click handler and the divider after inflation.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;

public class CcbSubTitleRelativeLayout extends CcbRelativeLayout {
	private CcbRelativeLayout mContent;
	private CcbRelativeLayout mLayoutTitle;
	private CcbImageView mIvSubTitleLeft;
	private CcbTextView mTvSubTitle;
	private CcbTextView mTvSubTitleRight;
	private CcbImageView mIvSubTitleRight;
	private CcbImageView mIvDivider;

	public CcbSubTitleRelativeLayout(Context context) {
		this(context, null);
	}

	public CcbSubTitleRelativeLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * init must run before attributes are read, since attribute handling writes into the views it
	 * finds; its addView call is also the one that uses up the first-add flag.
	 */
	public CcbSubTitleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
		getFromAttributesAndPreInit(context, attrs);
	}

	/*
	 * 从AttributeSet中获取xml的属性，并设置初始值
	 */
	private void getFromAttributesAndPreInit(Context context, AttributeSet attrs) {
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CcbSubTitleRelativeLayout);
		// Any failure while applying attributes is logged and leaves the remaining attributes
		// unapplied; the typed array is recycled either way.
		try {
			getFromAttributesAndPreInitNoCheck(typedArray);

		} catch (Exception e) {
			MbsLogManager.logE(e.getMessage());
		} finally {
			typedArray.recycle();
		}
	}

	private void getFromAttributesAndPreInitNoCheck(TypedArray typedArray) {
		String titleText = typedArray.getString(R.styleable.CcbSubTitleRelativeLayout_subtitle_title_text);
		mTvSubTitle.setText(titleText);

		String rightText = typedArray.getString(R.styleable.CcbSubTitleRelativeLayout_subtitle_right_text);
		// An absent or empty right text hides the view; setRightText shows it again.
		if (!TextUtils.isEmpty(rightText)) {
			mTvSubTitleRight.setText(rightText);
		} else {
			mTvSubTitleRight.setVisibility(View.GONE);
		}

		// The divider is shown unless the attribute is explicitly false.
		boolean isShowingDivider = typedArray.getBoolean(R.styleable.CcbSubTitleRelativeLayout_subtitle_is_showing_divider, true);
		mIvDivider.setVisibility(isShowingDivider ? View.VISIBLE : View.GONE);
	}

	// ----------------------------初始化从布局xml拿出例如TextView的实例---------------
	private void init() {
		findViews();
	}

	/*
	 * 从布局xml拿出例如TextView的实例
	 */
	private void findViews() {
		mContent = (CcbRelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.ccb_sub_title, null);
		mLayoutTitle = (CcbRelativeLayout) mContent.findViewById(R.id.layout_title);
		mIvSubTitleLeft = (CcbImageView) mContent.findViewById(R.id.iv_sub_title_left);
		mTvSubTitle = (CcbTextView) mContent.findViewById(R.id.tv_sub_title);
		mTvSubTitleRight = (CcbTextView) mContent.findViewById(R.id.tv_sub_title_right);
		mIvSubTitleRight = (CcbImageView) mContent.findViewById(R.id.iv_sub_title_right);
		mIvDivider = (CcbImageView) mContent.findViewById(R.id.iv_divider);

		RelativeLayout.LayoutParams VG_LP_MW = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		this.addView(mContent, VG_LP_MW);
	}

	/**
	 * Set to true by the field initializer, which runs before the constructor body calls
	 * findViews.
	 */
	private boolean mIsInitForAddView = true;

	/*
	 * 覆写addView()方法，首次添加的内容布局加到自身，之后添加的子view都加到标题布局中
	 */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// ViewGroup's other addView overloads delegate to this one, so they are rerouted the same
		// way once the content has been added.
		if (mIsInitForAddView) {
			super.addView(child, index, params);
			mIsInitForAddView = false;
		} else {
			mLayoutTitle.addView(child, index, params);
		}
	}

	public void setTitleText(int textResId) {
		setTitleText(getContext().getString(textResId));
	}

	public void setTitleText(String titleText) {
		mTvSubTitle.setText(titleText);
	}

	public void setRightText(int rightTextResId) {
		setRightText(getContext().getString(rightTextResId));
	}

	/**
	 * Always makes the right text visible, undoing the hide applied when the XML attribute was
	 * empty.
	 */
	public void setRightText(String rightText) {
		mTvSubTitleRight.setText(rightText);
		mTvSubTitleRight.setVisibility(View.VISIBLE);
	}

	public void setRightTextOnClickListener(OnClickListener listener) {
		mTvSubTitleRight.setOnClickListener(listener);
	}

	public void isShowDivider(boolean isShowingDivider) {
		mIvDivider.setVisibility(isShowingDivider ? View.VISIBLE : View.GONE);
	}
	
	public CcbImageView getIvSubTitleRight() {
		return mIvSubTitleRight;
	}

}
