/*
 * Builds a compound button from an inflated layout: a text label with an optional image on each
 * side. The two-argument constructor reads styled attributes into the fields, then calls initView.
 * initView inflates the layout, applies those fields once, and adds the inflated tree as a
 * full-width, wrap-height child. The other constructors call initView with the field defaults.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.symetor.cloudauthentication.R;

@SuppressWarnings("unused")
public class CcbButtonToImageView extends CcbLinearLayout {

    private View                  view;
    private CcbImageView          showLeftImage;
    private CcbImageView          showRightImage;
    private CcbTextView           btn_text;
    private Boolean               isshowLeftBtnImage  = true;
    private Boolean               isshowRightBtnImage = false;
    private String                ccbText             = "下一步";
    private int                   leftBtnDrawable;
    private int                   rigghtBtnDrawable;

    public CcbButtonToImageView(Context context) {
        super(context);
        initView(context);
        
        
    }

    public CcbButtonToImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
         // The attributes must be read before initView runs, because initView reads these fields
         // only once; changing a field later does not update the views.
         TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.CcbButtonToImageView);
        isshowLeftBtnImage =   typedArray.getBoolean(R.styleable.CcbButtonToImageView_leftImageState,  true);
        isshowRightBtnImage =  typedArray.getBoolean(R.styleable.CcbButtonToImageView_rightImageState,false);
        leftBtnDrawable = typedArray.getResourceId(R.styleable.CcbButtonToImageView_leftIcon,R.mipmap.myaccount_add_btn);
        rigghtBtnDrawable  = typedArray.getResourceId(R.styleable.CcbButtonToImageView_rightIcon,R.mipmap.myaccount_add_btn);
        // getString returns null when the text attribute is absent, and initView then shows the
        // default label.
        ccbText =  typedArray.getString(R.styleable.CcbButtonToImageView_text);
        typedArray.recycle();
         initView(context);
    }

    public CcbButtonToImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Each call inflates and adds a new copy of the layout.
     */
    public void initView(Context context){
        // Inflating with a null parent drops the root's XML layout params, so the MATCH_PARENT by
        // WRAP_CONTENT params at the end of this method set the size.
        view = LayoutInflater.from(context).inflate(R.layout.ccbbutton_to_imageview, null);
        showLeftImage  = (CcbImageView) view.findViewById(R.id.showLeftImage);
        btn_text  = (CcbTextView) view.findViewById(R.id.labelTextView);
        showRightImage  = (CcbImageView) view.findViewById(R.id.showRightImage);
        // A null label or an empty string both fall back to the same default text as the field
        // initializer.
        if(TextUtils.isEmpty(ccbText)){
            btn_text.setText("下一步");
        }else{
            btn_text.setText(ccbText);
        }
        // A hidden image uses GONE rather than INVISIBLE, so it takes no space beside the label.
        if(isshowLeftBtnImage){
            showLeftImage.setVisibility(View.VISIBLE);
            showLeftImage.setImageResource(leftBtnDrawable);
        }else{
            showLeftImage.setVisibility(View.GONE);
        }

        if(isshowRightBtnImage){
            showRightImage.setVisibility(View.VISIBLE);
            showRightImage.setImageResource(rigghtBtnDrawable);
        }else{
            showRightImage.setVisibility(View.GONE);
        }
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(view,layoutParams);
    }

}
