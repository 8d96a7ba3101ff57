/*
 * Builds a row of CcbSpinnerSelector widgets of equal width between two fixed square spacers,
 * inside a layout at least as wide as the screen. The constructor inflates the layout and the
 * shared params, reads the selector count from XML (default 1), then builds the row;
 * setSpinnerCount rebuilds it. Callers reach each selector by index to give it data and an item
 * listener, and those helpers ignore indexes past the end.
 */
package com.symetor.framework.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.symetor.cloudauthentication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 横向展示多个下拉选择控件
 */
public class CcbSpinnerTabLayout extends CcbLinearLayout {
	private View contentView;
	
	private CcbHorizontalScrollView scrollView;
	private CcbLinearLayout tabLayout;
	private CcbTextView tv_more;
	/**
	 * Read from XML before the first build; counts passed later to setSpinnerCount are not stored
	 * here.
	 */
	private int spinnerCount = 1;
	
	private List<CcbSpinnerSelector> spinnerList;
	
	/**
	 * Shared by every selector: zero width with weight 1 splits the free width equally, plus a
	 * right margin of x22.
	 */
	private LinearLayout.LayoutParams LL_LP_WW;
	
	private Context mContext;


	public CcbSpinnerTabLayout(Context context) {
		this(context, null);
	}

	public CcbSpinnerTabLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * initView must come first because it creates spinnerList and LL_LP_WW, which initData uses;
	 * initAttrs then sets spinnerCount before initData reads it.
	 */
	public CcbSpinnerTabLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
		initView(context);
		initAttrs(context, attrs);
		initData(context, spinnerCount);
		setListener();
	}
	
	private void setListener() {
	}
	
	/**
	 * Discards all existing selectors, together with their data and listeners, and builds count
	 * fresh ones.
	 */
	public void setSpinnerCount(int count){
		initData(mContext, count);
	}
	
	private void initData(Context context, int count){
		tabLayout.removeAllViews();
		spinnerList.clear();
		
		LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
				(int)(context.getResources().getDimension(R.dimen.x65)), (int)(context.getResources().getDimension(R.dimen.x65)));
		CcbView startView = new CcbView(context);
		tabLayout.addView(startView, p);

		// With count 3 the row holds five children (spacer, three selectors, spacer) and
		// spinnerList has three entries; count 0 leaves just the two spacers.
		for (int i = 0; i < count ; i++) {
			CcbSpinnerSelector ccbSpinnerSelector =  new CcbSpinnerSelector(context);
			// Each selector hides its divider and pins its menu to the left.
			ccbSpinnerSelector.setDivider(View.GONE);
			ccbSpinnerSelector.setGravity(Gravity.LEFT);
			tabLayout.addView(ccbSpinnerSelector, LL_LP_WW);
			spinnerList.add(ccbSpinnerSelector);
		}
		
		CcbView endView = new CcbView(context);
		tabLayout.addView(endView, p);
	}
	
	private void initAttrs(Context context, AttributeSet attrs){
		if(attrs != null){
			// 获取自定义属性列表
			TypedArray ta = context.obtainStyledAttributes(attrs,
					R.styleable.CcbSpinnerTabLayout);
			
			spinnerCount = ta.getInt(R.styleable.CcbSpinnerTabLayout_spinner_tab_layout_count, 1);
		}
	}

	private void initView(Context context) {
		spinnerList = new ArrayList<CcbSpinnerSelector>();
		// The cast requires an Activity context. The display width becomes the row's minimum
		// width, so the tabs span at least the screen.
		int minWidth = ((Activity) context).getWindow().getWindowManager().getDefaultDisplay().getWidth();
		contentView = View.inflate(context, R.layout.ccb_spinner_tab_layout,
				null);

		scrollView = (CcbHorizontalScrollView)contentView.findViewById(R.id.spinner_scrollview);
		
		tabLayout = (CcbLinearLayout)contentView.findViewById(R.id.spinner_tab_layout);
		
		tv_more = (CcbTextView)contentView.findViewById(R.id.spinner_more_textview);

		LinearLayout.LayoutParams HL_LP_MW = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		LL_LP_WW = new LinearLayout.LayoutParams(0,
				LayoutParams.WRAP_CONTENT);
		LL_LP_WW.weight = 1;//设置权分比
        LL_LP_WW.rightMargin = (int) context.getResources().getDimension(R.dimen.x22);
        
        tabLayout.setMinimumWidth(minWidth);
		this.addView(contentView, HL_LP_MW);
	}
	
	public List<CcbSpinnerSelector> getSpinnerList(){
		return spinnerList;
	}
	
	public CcbSpinnerSelector getCcbSpinnerSelectorFromPosition(int index){
		// Returns null when index is at or beyond the end of the list.
		return spinnerList != null && spinnerList.size() > index ? spinnerList.get(index) : null;
	}
	
	public void setCcbSpinnerSelectorDataFromPosition(int index, Context context, List<String> datas,
			List<? extends Object> extras){
		// An index past the end is ignored without any error.
		if (spinnerList != null && spinnerList.size() > index ) {
			spinnerList.get(index).setDatas(context, datas, extras);
		}
	}

	public void setListenerFromposition(int index, CcbSpinnerSelector.OnItemOnClickListener l){
		if (spinnerList != null && spinnerList.size() > index ) {
			spinnerList.get(index).setOnItemOnClickListener(l);
		}
	}
}
