/*
 * A row view that inflates a two-text layout into itself and shows a title on the left and content
 * on the right. The text comes from XML attributes, constructor arguments or the two setters.
 */
package com.symetor.fintech.app.productions.sdga.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symetor.fintech.app.productions.sdga.R;

public class DetailsItemView extends RelativeLayout {
    private String title;
    private String content;
    private TextView left_text;
    private TextView right_text;

    public DetailsItemView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Attribute index 0 is read as the title and index 1 as the content, following the order of
     * R.styleable.DetailsItemView. A missing attribute yields null text.
     */
    public DetailsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DetailsItemView);
        title = typedArray.getString(0);
        content = typedArray.getString(1);
        left_text.setText(title);
        right_text.setText(content);
    }

    public DetailsItemView(Context context, String title, String content) {
        super(context);
        initView(context);
        left_text.setText(title);
        right_text.setText(content);
    }

    /**
     * Must run before any setText call, because it assigns both TextView fields, so every
     * constructor calls it first. The inflated layout is attached to this RelativeLayout.
     */
    public void initView(Context context) {
        View.inflate(context, R.layout.details_item_view, this);
        left_text = (TextView) findViewById(R.id.left_text);
        right_text = (TextView) findViewById(R.id.right_text);
    }

    public void setRightText(String content) {
        right_text.setText(content);
    }

    public void setLeftText(String content) {
        left_text.setText(content);
    }

}
