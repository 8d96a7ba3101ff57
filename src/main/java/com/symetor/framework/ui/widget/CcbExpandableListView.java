/*
 * Extends ExpandableListView without adding any behavior; each constructor only passes its
 * arguments up, so the class serves as a named widget type in layouts and code.
 */
package com.symetor.framework.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * 二级或多级列表，支持多级列表的收缩和展开，相当于QQ好友列表</br>
 */
@SuppressLint("NewApi")
public class CcbExpandableListView extends ExpandableListView {
	
	public CcbExpandableListView(Context context) {
		super(context);
	}
	
	public CcbExpandableListView(Context context, AttributeSet attrs) {
	    super(context, attrs);
	}

	public CcbExpandableListView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
	}

}
