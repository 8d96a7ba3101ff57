/*
 * Builds a two-state toggle from an inflated layout: a track whose background and on/off labels
 * change with the state, and a thumb that a ValueAnimator slides between two x positions. A click
 * on the track flips the status through showOn or showOff. Each of these acts only on a real
 * change: it notifies the on/off and checked-change listeners, swaps the background and labels,
 * then animates the thumb. setChecked drives the same path from code, with or without animation,
 * while XML attributes set the labels, the size and the starting state. The view forces its own
 * width and height onto any layout params it is given.
 */
package com.symetor.framework.ui.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.skin.CcbSkinColorTool;

/**
 * 开关
 *
 */
public class CcbSwitch  extends CcbLinearLayout {
    private TextView switchButton;
    private RelativeLayout switchWrap;
    private TextView onText,offText;
    private OnSwitchCheckedChangeListener changeListener;
    private OnSwitchCheckedListener listener;
    private View.OnClickListener mOnClickListener;

    /**
     * Values stored in status.
     */
    private static final int ON = 0;
    private static final int OFF = 1;

    /**
     * Field initializers run before the constructor body, so these defaults exist before initAttrs
     * overwrites them from attributes.
     */
    private float switch_length = getResources().getDimension(R.dimen.x165);
    private float switch_height = getResources().getDimension(R.dimen.x75);
    private int duration = 300;
    /**
     * The thumb's x runs from minMarginLeft when off to maxMarginLeft when on.
     */
    private float minMarginLeft = 0;
    private float maxMarginLeft = getResources().getDimension(R.dimen.x90);

    public CcbSwitch(Context context) {
        this(context, null);
    }

    public CcbSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CcbSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * Although declared after the constructors, this initializer runs before initAttrs, so a
     * switch checked in XML still goes through the OFF-to-ON change.
     */
    private int status = OFF;

    /**
     * When false, track clicks neither toggle the state nor reach mOnClickListener.
     */
    private boolean isBtnClickable = true;

    /**
     * Inflates and attaches the layout before reading attributes, since showOn below needs the
     * inflated views.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.switch_shape, null);
        switchButton = (TextView) view.findViewById(R.id.button);
        switchWrap = (RelativeLayout) view.findViewById(R.id.switch_wrap);
        onText = (TextView) view.findViewById(R.id.on_text);
        offText = (TextView) view.findViewById(R.id.off_text);
        addView(view);
        // The toggling click handler is attached before any XML state is applied.
        setupOnButtonClick();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Ccb_Custom);
        boolean isChecked = a.getBoolean(R.styleable.Ccb_Custom_switchChecked, false);
        isGeneralSkin = a.getBoolean(R.styleable.Ccb_Custom_generalSkin,false);
        String on_text = a.getString(R.styleable.Ccb_Custom_switchOnText);
        if (!TextUtils.isEmpty(on_text)){
            onText.setText(on_text);
        }
        String off_text = a.getString(R.styleable.Ccb_Custom_switchOffText);
        if (!TextUtils.isEmpty(off_text)){
            offText.setText(off_text);
        }
        switch_length = a.getDimension(R.styleable.Ccb_Custom_switchWidth,getResources().getDimension(R.dimen.x165));
        switch_height = a.getDimension(R.styleable.Ccb_Custom_switchHeight,getResources().getDimension(R.dimen.x75));
        // Thumb travel is the track length minus the x75 dimension, recomputed here because the
        // length may come from attributes.
        maxMarginLeft = switch_length - getResources().getDimension(R.dimen.x75);
        if (isChecked){
            // A switch that starts checked switches on without animation; no listener has been
            // registered yet, so none is called.
            showOn(0);
        }
        a.recycle();
    }
    private void setupOnButtonClick() {
        OnClickListener listener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBtnClickable) {
                    // The state flips before the outer click listener runs, so that listener sees
                    // the new isChecked value.
                    switch (status) {
                        case ON:
                            showOff(duration);
                            break;
                        case OFF:
                            showOn(duration);
                            break;
                        default:
                            break;
                    }
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(v);
                    }
                }
            }
        };
        switchWrap.setOnClickListener(listener);

    }

    /**
     * Replaces the track's click handler, so clicks no longer toggle the switch by themselves; the
     * listener gets the value a toggle would set. A null listener leaves the current handler in
     * place.
     */
    public void setOnClickListenerWithoutChecked(final OnClickListenerWithoutChecked listener){
        if (listener!=null){
            switchWrap.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v,!isChecked());
                }
            });
        }
    }


    /**
     * Listeners hear of the change before the visuals update, and only on real changes, because
     * showOn and showOff check status first.
     */
    private void notifyShowOn() {
        if (listener != null) {
            listener.onSwitchOn();
        }
        if (changeListener != null) {
            changeListener.onCheckedChanged(true);
        }
    }

    private void notifyShowOff() {
        if (listener != null) {
            listener.onSwitchOff();
        }
        if (changeListener != null) {
            changeListener.onCheckedChanged(false);
        }
    }

    /** 判断是否已被选中
     * @return 是否选中
     */
    public boolean isChecked() {
        return status == ON;
    }
    public void setBtnClickable(boolean btnClickable) {
        isBtnClickable = btnClickable;
    }

    /** 其它方式 设定选中状态
     * 
     * @param isChecked  选中状态
     * @param needAnimate  是否需要动画
     */
    public void setChecked(boolean isChecked,boolean needAnimate) {
        if (isChecked){
            if(needAnimate){
                showOn(duration);
            }else{
                showOn(0);
            }

        }else{
            if(needAnimate){
                showOff(duration);
            }else{
                showOff(0);
            }
        }
    }

    /**
     * 可以直接使用 xml属性设定 {app:switchChecked="true"}
     * @param isChecked 是否选中
     */
    public void setChecked(boolean isChecked) {
        // Animates by default.
        setChecked(isChecked,true);
    }


    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        // Whatever size is requested is overwritten with the switch's own dimensions, truncated to
        // whole pixels.
        params.width = (int) switch_length;
        params.height = (int) switch_height;
        super.setLayoutParams(params);
    }

    public void setLayoutParams(int width,int height){
    }
    @Override
    public void onSkinChange() {
        // Only the on background is recoloured; the off background is a fixed resource, so nothing
        // happens while the switch is off.
        if(isGeneralSkin&&null!=switchWrap){
            Drawable drawable = switchWrap.getBackground();
            if(status==ON)
            {
                drawable = CcbSkinColorTool.getInstance().changeDrawableColor(drawable);
                switchWrap.setBackgroundDrawable(null);
                switchWrap.setBackgroundDrawable(drawable);
            }
        }
    }

    private void showOn(int duration) {
        // Repeated calls while already on do nothing, so listeners fire once per change.
        if (status !=ON) {
            status = ON;
            notifyShowOn();
            Drawable drawable = getResources().getDrawable(R.drawable.switch_on_shape);
            // The on drawable is tinted through the skin colour tool only when the general-skin
            // flag is set.
            if (isGeneralSkin()) {
                drawable = CcbSkinColorTool.getInstance().changeDrawableColor(drawable);
            }
            switchWrap.setBackgroundDrawable(null);
            switchWrap.setBackgroundDrawable(drawable);
            onText.setVisibility(VISIBLE);
            offText.setVisibility(INVISIBLE);
            moveRight(duration);
        }
    }

    private void showOff(int duration) {
        if (OFF != status) {
            status = OFF;
            notifyShowOff();
            switchWrap.setBackgroundResource(R.drawable.switch_off_shape);
            onText.setVisibility(INVISIBLE);
            offText.setVisibility(VISIBLE);
            moveLeft(duration);
        }
    }

    private void moveLeft(int duration) {
        // The thumb is disabled while it moves and re-enabled when the animation ends; a duration
        // of 0 puts it straight at the end value.
        switchButton.setEnabled(false);
        ValueAnimator animator = ValueAnimator.ofFloat(maxMarginLeft, minMarginLeft);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate( ValueAnimator animation) {
                float currentValue = (Float) animation.getAnimatedValue();
                // setX places the thumb at an absolute x within its parent track.
                switchButton.setX(currentValue);
            }
        });
        animator.setDuration(duration).start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                switchButton.setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


    }

    private void moveRight(int duration) {
        switchButton.setEnabled(false);
        ValueAnimator animator = ValueAnimator.ofFloat(minMarginLeft, maxMarginLeft);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate( ValueAnimator animation) {
                float currentValue = (Float) animation.getAnimatedValue();
                switchButton.setX(currentValue);
            }
        });
        animator.setDuration(duration).start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                switchButton.setEnabled(true);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Passing null clears the checked-change listener.
     */
    public void setOnSwitchCheckedListener(OnSwitchCheckedChangeListener listener) {
        changeListener = listener;
    }

    /**
     * Null is ignored here, so this overload cannot remove an earlier listener.
     */
    public void setOnSwitchCheckedListener(OnSwitchCheckedListener listener) {
        if (listener != null) {
            this.listener = listener;
        }
    }

    /**
     * Overridden so the listener is kept and called from the track's click handler after a toggle,
     * instead of being attached to this view.
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    public interface OnSwitchCheckedChangeListener {
        void onCheckedChanged(boolean isChecked);
    }

    /**
     * willSetTo is the inverse of the state at the moment of the click.
     */
    public interface OnClickListenerWithoutChecked {
        void onClick(View v,boolean willSetTo);
    }

    /**
     * Both callbacks fire together with onCheckedChanged on each real change.
     */
    public interface OnSwitchCheckedListener {
        void onSwitchOff();

        void onSwitchOn();
    }
}
