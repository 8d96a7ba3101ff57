/*
 * Builds a compound input field: a LinearLayout that inflates an EditText plus a clear icon and a
 * password eye icon, set up from XML attributes. Construction runs initVariables for the eye
 * icons, reads the attributes, then calls initView, which gets the views through bindView and its
 * ViewHolder, wires the icon clicks and installs a TextWatcher. The watcher can group phone digits
 * as 3-4-4 with spaces, keeps a space-free copy of the text for getText and the change listener,
 * and shows the clear icon only while there is text. The public setters forward to the inner
 * EditText held by that holder.
 */
package com.symetor.fintech.app.commons.base.widget.textview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.symetor.fintech.commons.base.R;

public class BaseEditText extends LinearLayout {
    /**
     * These flags and the hint are read once in the constructor and applied only in initView, so
     * they decide the initial setup and nothing later.
     */
    private boolean mIsPass;
    private boolean mIsPhone;
    private boolean mIsHaveEye;
    private String mHint;
    /**
     * Comes from getDimensionPixelSize, so the fallback 14 means 14 px rather than 14 sp, and
     * initView applies it with COMPLEX_UNIT_PX to match.
     */
    private float mTextSize;

    /**
     * Set by bindView during construction; every forwarding method below dereferences it.
     */
    ViewHolder mViewHolder;

    /**
     * 密码可见时显示的图标
     */
    protected int resIdPasswordVisuable;

    /**
     * 密码隐藏时显示的图标
     */
    protected int resIdPasswordInvisuable;

    /**
     * Length of the field after the previous formatting pass, spaces included; the watcher
     * compares the new length with it to tell typing from deleting, and 0 marks a field that was
     * empty.
     */
    int lastContentLength = 0;

    public BaseEditText(Context context) {
        this(context, null);
    }


    public BaseEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVariables();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseEditText, defStyleAttr, 0);
        mIsPass = typedArray.getBoolean(R.styleable.BaseEditText_me_is_pass, false);
        mIsPhone = typedArray.getBoolean(R.styleable.BaseEditText_me_is_phone, false);
        // The eye defaults to on, but initView shows it only when me_is_pass is also true.
        mIsHaveEye = typedArray.getBoolean(R.styleable.BaseEditText_me_is_have_eye, true);
        mHint = typedArray.getString(R.styleable.BaseEditText_me_hint);
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.BaseEditText_me_text_size, 14);
        initView();
    }

    /**
     * Same steps as the three-argument constructor; defStyleRes reaches only the superclass, and
     * the attributes are still read with a style resource of 0.
     */
    @RequiresApi(api = 21)
    public BaseEditText(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initVariables();
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseEditText, defStyleAttr, 0);
        mIsPass = typedArray.getBoolean(R.styleable.BaseEditText_me_is_pass, false);
        mIsPhone = typedArray.getBoolean(R.styleable.BaseEditText_me_is_phone, false);
        mIsHaveEye = typedArray.getBoolean(R.styleable.BaseEditText_me_is_have_eye, true);
        mHint = typedArray.getString(R.styleable.BaseEditText_me_hint);
        mTextSize = typedArray.getDimensionPixelSize(R.styleable.BaseEditText_me_text_size, 14);
        initView();
    }

    /**
     * Subclasses can override this to swap the two eye icons; it runs before initView uses them
     * and inside the superclass constructor, so an override cannot rely on the subclass's own
     * field initialisers yet.
     */
    protected void initVariables( ){
        resIdPasswordVisuable = R.mipmap.password_visuable;
        resIdPasswordInvisuable = R.mipmap.password_invisible;
    }

    private void initView() {
        bindView();
        // Starts with the hidden-state icon, matching the password input type set further down.
        mViewHolder.ivShowPwd.setImageResource(resIdPasswordInvisuable);
        mViewHolder.ivClean.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through setText, so the watcher runs and its empty-text branch
                // hides this icon again.
                mViewHolder.etText.setText("");
            }
        });
        mViewHolder.ivShowPwd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 144 is the value of InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, exactly what
                // the next line sets, so any other type, including the initial text-password type,
                // switches to visible text and only that visible value switches back.
                if (mViewHolder.etText.getInputType() != 144) {//设置当前状态为明文显示
                    mViewHolder.etText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mViewHolder.ivShowPwd.setImageResource(resIdPasswordVisuable);
                } else {//设置当前状态为隐性显示
                    mViewHolder.etText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mViewHolder.ivShowPwd.setImageResource(resIdPasswordInvisuable);
                }
                // After the type switch the cursor is placed after the last character; with empty
                // text there is nothing to move past.
                String pwd = mViewHolder.etText.getText().toString();
                if (!TextUtils.isEmpty(pwd)) {
                    mViewHolder.etText.setSelection(pwd.length());
                }


            }
        });

        mViewHolder.etText.setHint(mHint);
        mViewHolder.etText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        // Non-password fields never show the eye; password fields show it only when me_is_have_eye
        // is true and start with hidden characters.
        if (mIsPass) {
            if (mIsHaveEye) {
                mViewHolder.ivShowPwd.setVisibility(VISIBLE);
            } else {
                mViewHolder.ivShowPwd.setVisibility(GONE);
            }
            mViewHolder.etText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        } else {
            mViewHolder.ivShowPwd.setVisibility(GONE);
        }

        mViewHolder.etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Formatting works only from lengths: spaces go at indexes 3 and 8, so 12345678901
                // is shown as 123 4567 8901.
                if ( mIsPhone ){
                    boolean isDelete = false ;
                    StringBuffer sb = new StringBuffer(s) ;
                    // Covers 11 characters arriving into an empty field, such as a paste:
                    // inserting at 3 gives 123 45678901, then inserting at 8 gives 123 4567 8901.
                    if ( 11 == s.length() && 0 == lastContentLength) {
                        sb.insert(3, " ");
                        sb.insert(8, " ");
                        setContent(sb) ;
                    }

                    // An equal length counts as a deletion, so a same-length replacement is never
                    // given new spaces.
                    if (s.length() > lastContentLength){
                        isDelete = false ;
                    }else {
                        isDelete = true ;
                    }

                    // Typing the fourth character turns 1234 into 123 4, and the ninth turns 123
                    // 45678 into 123 4567 8.
                    if (!isDelete && (4 == s.length() || 9 == s.length())){
                        if ( 4 == s.length()){
                            sb.insert(3, " ");
                        }else {
                            sb.insert(8, " ");
                        }
                        setContent(sb) ;
                    }

                    // Deleting down to length 4 or 9 leaves a trailing space, for example 123 4
                    // becomes "123 "; dropping the last character removes that space so the user
                    // needs no extra delete.
                    if (isDelete && ( 4 == s.length() || 9 == s.length())){
                        sb.deleteCharAt(sb.length() -  1) ;
                        setContent(sb);
                    }
                    // setContent calls setText, which runs this watcher again before this line;
                    // the nested pass stores the new length first, and this line then stores the
                    // same formatted length.
                    lastContentLength = sb.length() ;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every space is removed, including any the user typed, so getText and the
                // listener see 12345678901 while the field shows 123 4567 8901.
                text = s.toString() ;
                if ( text.contains(" ") ){
                    text = text.replace(" ", "") ;
                }
                // Runs on every text change, including the nested ones setContent causes, so a
                // listener can be called more than once per keystroke.
                if (onEditTextChangeListener != null) {
                    onEditTextChangeListener.onEditTextChange(text) ;
                }
                // The visibility check avoids setting VISIBLE again on each keystroke; empty text
                // always hides the clear icon.
                if (!TextUtils.isEmpty(s) && mViewHolder.ivClean.getVisibility() == GONE) {
                    mViewHolder.ivClean.setVisibility(VISIBLE);
                } else if (TextUtils.isEmpty(s)) {
                    mViewHolder.ivClean.setVisibility(GONE);
                }
            }
        });


    }

    /**
     * 设置文本
     */
    private void setContent( StringBuffer sb ){
        // setText re-enters the watcher; the selection then puts the cursor at the end of the
        // formatted text.
        mViewHolder.etText.setText(sb.toString());
        mViewHolder.etText.setSelection(sb.length());
    }

    private void bindView() {
        // A holder from a subclass's getViewHolder is used as is; otherwise component_editext is
        // inflated into this layout and the three views are found by their standard ids.
        ViewHolder holder = getViewHolder();
        if (holder == null) {
            mViewHolder = new ViewHolder(R.layout.component_editext, this) {
                @Override
                public EditText findEtTextById(View view) {
                    return view.findViewById(R.id.et_text);
                }

                @Override
                public ImageView findIvCleanById(View view) {
                    return view.findViewById(R.id.iv_clean);
                }

                @Override
                public ImageView findIvShowPwdById(View view) {
                    return view.findViewById(R.id.iv_show_pwd);
                }
            };
        } else {
            mViewHolder = holder;
        }
    }

    /**
     * Override point for a different layout or ids; like initVariables, it is called while the
     * superclass constructor is still running.
     */
    protected ViewHolder getViewHolder() {
        return null;
    }

    /**
     * Replaces the type chosen from me_is_pass; the eye toggle afterwards still flips only between
     * the visible-password value and text password.
     */
    public void setInputType(int type) {
        mViewHolder.etText.setInputType(type);
    }

    public void setHint(CharSequence hint) {
        mViewHolder.etText.setHint(hint);
    }

    /**
     * Returns the space-free copy kept by the watcher, which stays null until the text first
     * changes.
     */
    public String getText() {
        return text;
    }

    public void setText(String s) {
        // Goes through the watcher, so phone formatting, the listener and the clear icon all react
        // to it.
        mViewHolder.etText.setText(s);
    }

    OnEditTextChangeListener onEditTextChangeListener;

    String text;

    public void setOnEditTextChangeListener(OnEditTextChangeListener onEditTextChangeListener) {
        this.onEditTextChangeListener = onEditTextChangeListener;
    }

    public interface OnEditTextChangeListener {
        void onEditTextChange(String s);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        mViewHolder.etText.setOnFocusChangeListener(l);
    }

    public EditText getEtText( ){
        return mViewHolder.etText ;
    }

    /**
     * The constructor inflates the layout into root and then calls the three abstract finders, so
     * implementations must not rely on their own fields, which are not yet set; root must be
     * non-null because its context drives the inflater.
     */
    public abstract static class ViewHolder {

        public EditText etText;
        public ImageView ivClean;
        public ImageView ivShowPwd;

        public ViewHolder(@LayoutRes int resource, @Nullable ViewGroup root) {
            super();
            View view = LayoutInflater.from(root.getContext()).inflate(resource, root);
            etText = findEtTextById(view);
            ivClean = findIvCleanById(view);
            ivShowPwd = findIvShowPwdById(view);
        }

        public abstract EditText findEtTextById(View view);

        public abstract ImageView findIvCleanById(View view);

        public abstract ImageView findIvShowPwdById(View view);
    }
}
