/*
 * Builds a two-button row from an inflated layout that holds a gray and a blue variant for each
 * side, and for each side exactly one variant is made visible according to a string flag. The
 * two-argument constructor reads the flags from XML attributes before building, while the other
 * constructors keep the defaults of gray left and blue right. Each click handler fires its side's
 * callback only when the clicked variant matches the flag, and setBtnText writes to the same
 * flag-selected variant.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.view.CcbOnClickListener;

/**
 * 蓝灰按钮组，默认左侧是灰色按钮，右侧是蓝色按钮
 */
@Deprecated
public class CcbButtonGroupBlueAndGrayBorder extends CcbLinearLayout{

    private View view;
    private Button leftGraybtn;
    private Button rightBlueBtn;
    private Button leftBluebtn;
    private Button rightGrayBtn;
    private OnButtonSelectListener leftAction;
    private OnButtonSelectListener rightAction;
    /**
     * Flags are compared with the literal strings "true" and "false"; any other value shows the
     * gray variant, yet no click callback fires for that side, because the gray handler requires
     * exactly "false".
     */
    private String leftBlue="false";
    private String rightBlue="true";

    public CcbButtonGroupBlueAndGrayBorder(Context context) {
        super(context);
        initViewStyle(context);
    }

    public CcbButtonGroupBlueAndGrayBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are looked up by this raw namespace URI, not a styleable; getAttributeValue
        // yields null when an attribute is absent, which TextUtils.isEmpty treats as empty, so the
        // default flag stays.
        String nameSpace = "http://com.symetor.main";
        String LEFTSHOWBLUE = "leftshowblue";
        String RIGHTSHOWBLUE = "rightshowblue";
        String isShowLeftBlue = attrs.getAttributeValue(nameSpace,LEFTSHOWBLUE);
        String isShowRightBlue = attrs.getAttributeValue(nameSpace,RIGHTSHOWBLUE);
        if(!TextUtils.isEmpty(isShowLeftBlue)){
            leftBlue = isShowLeftBlue;
        }
        if(!TextUtils.isEmpty(isShowRightBlue)){
            rightBlue = isShowRightBlue;
        }
        // Build the layout once the flags are known.
        initViewStyle(context);
    }

    public CcbButtonGroupBlueAndGrayBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewStyle(context);
    }

    /**
     * 初始化样式
     */
    protected void initViewStyle(Context context){
        // Inflated with no parent, so the layout root's own layout attributes are not applied; the
        // MATCH_PARENT width and WRAP_CONTENT height passed to addView at the end take their
        // place.
        view = LayoutInflater.from(context).inflate(R.layout.ccbbutton_group_blue_and_gray_border, null);
        leftGraybtn = (Button) view.findViewById(R.id.leftGrayBtn);
        rightBlueBtn = (Button) view.findViewById(R.id.rightBlueBtn);
        leftBluebtn = (Button) view.findViewById(R.id.leftBlueBtn);
        rightGrayBtn = (Button) view.findViewById(R.id.rightGrayBtn);
        if("true".equals(leftBlue)){
            leftGraybtn.setVisibility(GONE);
            leftBluebtn.setVisibility(VISIBLE);
        }else{
            leftGraybtn.setVisibility(VISIBLE);
            leftBluebtn.setVisibility(GONE);
        }
        if("true".equals(rightBlue)){
            rightGrayBtn.setVisibility(GONE);
            rightBlueBtn.setVisibility(VISIBLE);
        }else{
            rightGrayBtn.setVisibility(VISIBLE);
            rightBlueBtn.setVisibility(GONE);
        }
        leftGraybtn.setOnClickListener(new CcbOnClickListener() {
            @Override
            public void ccbOnClick(View v) {
                // The flag and leftAction are read at click time, so a listener set after
                // construction is used, and a null listener makes the click do nothing.
                if("false".equals(leftBlue)){
                    if(leftAction!=null){
                        leftAction.onSelect();
                    }
                }
            }
        });
        leftBluebtn.setOnClickListener(new CcbOnClickListener() {
            @Override
            public void ccbOnClick(View v) {
                if("true".equals(leftBlue)){
                    if(leftAction!=null){
                        leftAction.onSelect();
                    }
                }
            }
        });
        rightBlueBtn.setOnClickListener(new CcbOnClickListener() {
            @Override
            public void ccbOnClick(View v) {
                if("true".equals(rightBlue)){
                    if(rightAction!=null){
                        rightAction.onSelect();
                    }
                }
            }
        });
        rightGrayBtn.setOnClickListener(new CcbOnClickListener() {
            @Override
            public void ccbOnClick(View v) {
                if("false".equals(rightBlue)){
                    if(rightAction!=null){
                        rightAction.onSelect();
                    }
                }
            }
        });

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each call appends another inflated row and repoints the button fields at it, so calling
        // initViewStyle again adds a second copy rather than replacing the first.
        this.addView(view,layoutParams);
    }
    /**
     * 暴露在view外的api
     */
    //设置左右按钮的文案
    public void setBtnText(String leftText,String rightText){
        // Null or empty text leaves the current label; text goes only to the variant the flag
        // selected, so with default flags setBtnText("A", "B") labels the left gray and right blue
        // buttons.
        if(!TextUtils.isEmpty(leftText)) {
            if("true".equals(leftBlue)) {
                leftBluebtn.setText(leftText);
            }else{
                leftGraybtn.setText(leftText);
            }
        }
        if(!TextUtils.isEmpty(rightText)){
            if("true".equals(rightBlue)) {
                rightBlueBtn.setText(rightText);
            }else{
                rightGrayBtn.setText(rightText);
            }
        }
    }
    //设置左右按钮的点击事件
    public void setOnButtonSelectListener(OnButtonSelectListener leftAction ,OnButtonSelectListener rightAction){
        // Either argument may be null, which leaves that side's clicks without effect.
        this.leftAction = leftAction;
        this.rightAction = rightAction;
    }

    /**
     * 按钮选中回调接口
     */
	public interface OnButtonSelectListener {
		void onSelect();
	}
}
