/*
 * Draws its own boxed input: a gray frame split into count equal cells, with each typed character
 * centered in its own cell, or the hint when the text is empty. The cell count comes from the
 * grid_number attribute and defaults to 6. When the text length reaches count, onDraw posts the
 * registered callback once. onTextChanged rearms it when the length drops below count.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;

public class CcbGridEdiText extends CcbEditText{
	private Paint paint 			= null;
	private int width 				= 0;
	private int height 				= 0;
	private String text 			= null;
	private int size 				= 0;
	private int textSpace 			= 0;
	private int count 				= 6;// default grid count
	private float[] pos;
	private float centerScale 			= 0;
	/**
	 * True once the completion callback has been posted for the current full input; onTextChanged
	 * clears it.
	 */
	private boolean callbackDone 		= false;

	private InputCompleteCallback inputCompleteCallback = null;
	public CcbGridEdiText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttrs(context, attrs);
		// Each constructor reads the attributes, switches the view to a software layer on API 11
		// and up, and paints a white background.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
	}

	public CcbGridEdiText(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttrs(context, attrs);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
	}

	public CcbGridEdiText(Context context) {
		super(context);
		initAttrs(context, null);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#ffffff")));
	}
	
	private void initAttrs(Context context, AttributeSet attrs){
	    if(attrs != null){
	        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CcbGridEdiText);
	        
	        count = attributes.getInteger(R.styleable.CcbGridEdiText_grid_number, 6);//设置默认分割数
	        
	        
	        attributes.recycle();
	    }

	}
	@Override
	protected void onDraw(Canvas canvas) {

		paint = getPaint();
		width = getWidth();
		height = getHeight();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(Color.parseColor("#c5c5c5"));
		// The frame is inset by one or two pixels on each edge, so the stroke stays inside the
		// view bounds.
		canvas.drawRect(1, 2, width-2, height-1, paint);
		paint.setStyle(Paint.Style.FILL);
		// Integer division: a width of 300 with 6 cells gives 50 per cell, and any remainder is
		// left at the right edge.
		textSpace = width / count;
		for (int i = 0; i < count; i++) {
			canvas.drawLine(textSpace*i, 2, textSpace*i, height, paint);
		}



		paint.setColor(Color.BLACK);
		text = getText().toString();
		// drawPosText takes an x,y pair for each character, so the array holds twice the text
		// length.
		size = text.length() * 2;
		centerScale = (paint.measureText("0") / 2);
		if (!TextUtils.isEmpty(getHint()) && size == 0) {
			paint.setColor(getCurrentHintTextColor());
			canvas.drawText(getHint().toString(), centerScale*2,(height/2)+centerScale, paint);
		} else {
			paint.setColor(getCurrentTextColor());
			pos = new float[size];
			for (int i = 0; i < size; i+=2) {
				// i is even, so character k (i = 2k) gets the middle of cell k minus half a digit
				// width: with 50-pixel cells, character 2 gets x = 25*5 = 125 minus centerScale.
				pos[i] = (textSpace/2)*(i+1) - centerScale;
				pos[i+1] = (height/2)+centerScale;
			}
			canvas.drawPosText(text, pos, paint);
			MbsLogManager.logD("gridedittext="+this);
			MbsLogManager.logD("callbackDone="+callbackDone+";size="+size+";count="+count+";inputCompleteCallback="+inputCompleteCallback);
			if(!callbackDone){
				// size equals count*2 exactly when the text has count characters. The zero-delay
				// post runs the callback after this draw pass, and callbackDone stops later
				// redraws from posting it again.
				if((size == (count * 2)) && (inputCompleteCallback != null)){
					new Handler().postDelayed(new Runnable() {
						
						@Override
						public void run() {
							inputCompleteCallback.callback();
						}
					}, 0);
					callbackDone = true;
				}
			}
		}

	}

	@Override
	protected void onTextChanged(CharSequence text, int start,
			int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// Only a length below count rearms the callback, so edits that keep the text full do not
		// fire it again.
		if(text.length() < count){
			callbackDone = false;
		}
	}
	
	public void setInputCompleteCallback(InputCompleteCallback inputCompleteCallback){
		this.inputCompleteCallback = inputCompleteCallback;
		MbsLogManager.logD("inputCompleteCallback="+this.inputCompleteCallback);
	}
	
	public interface InputCompleteCallback{
		void callback();
	}
}
