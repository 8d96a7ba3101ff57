/*
 * Settings row view with a left icon, left label, right text and arrow. When built from XML, it
 * fills these from the SettingItemView styleable attributes. The one-argument constructor only
 * inflates the layout and sets nothing else.
 */
package com.symetor.fintech.app.productions.sdga.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symetor.fintech.app.productions.sdga.R;

/**
 *设置页面静态自定义布局
 */

public class SettingItemView extends RelativeLayout
{
	private ImageView		imageView;

	private ImageView		img_arrow;

	private TextView		left_text, right_text;

	private String			leftText, rightText = "";

	private int				 resourceId;

	private boolean			 visiable_left, visiable_right;

	public SettingItemView(Context context)
	{
		super(context);
		initView(context);
	}

	// 两个参数的视图是在布局文件中的调用
	public SettingItemView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView(context);
		// The numeric indexes below are positions in the SettingItemView styleable, so they must
		// match the order of its declared attributes.
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
		//拿到指定的属性值
		leftText = array.getString(1);
		// If the attribute is missing, this replaces the "" initial value with null.
		rightText = array.getString(2);
		// 默认是-1
		resourceId = array.getResourceId(0, -1);
		// 默认是显示
		visiable_left = array.getBoolean(3, true);
		// Both icon and arrow default to visible when their attributes are absent.
		visiable_right = array.getBoolean(4, true);
		//显示在界面上
		left_text.setText(leftText);
		right_text.setText(rightText);
		imageView.setImageResource(resourceId);
		imageView.setVisibility(visiable_left ? View.VISIBLE : View.GONE);//显示图标
		img_arrow.setVisibility(visiable_right ? View.VISIBLE : View.GONE);//显示箭头
	}

	/**
	 * 初始化视图
	 */
	public void initView(Context context)
	{
		// 将设置条目布局加载到当前RelativeLayout中
		View.inflate(context, R.layout.setting_item_view, this);
		// These lookups depend on the inflate above attaching setting_item_view to this view.
		imageView = (ImageView) findViewById(R.id.image);
		img_arrow = (ImageView) findViewById(R.id.img_arrow);
		left_text = (TextView) findViewById(R.id.name);
		right_text = (TextView) findViewById(R.id.right_text);

	}

	public void setRightText(String str)
	{
		// Changes only the shown text; the rightText field keeps the value read from XML.
		right_text.setText(str);
	}

}
