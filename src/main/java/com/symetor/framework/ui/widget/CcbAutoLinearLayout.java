/*
 * Builds a composite form row: a label, then either a read-only TextView or an EditText in the
 * middle, then either an arrow image or a TextView on the right, and a divider line. The child
 * views come from one inflated layout that is added as this view's only child. XML attributes
 * choose the first arrangement, and the init methods or the chainable setters change it at
 * runtime. Within the middle pair and within the right pair, showing one view hides the other.
 * Child view state is saved and restored inside this view's own SavedState rather than through the
 * normal hierarchy dispatch.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;

/**
 * 封装了CcbImageView，CcbTextViewCcbEditText的自定义布局
 */
public class CcbAutoLinearLayout extends LinearLayout {

    /**
     * The right-hand arrow; initData and initEditTextLayoutData first make it visible and may then
     * set it INVISIBLE, while the attribute path and initRightAlignlayoutData use GONE.
     */
    private CcbImageView imageView;
    private CcbImageView viewLine;
    private CcbTextView  tvTextView;
    private CcbTextView  labelTextView;
    /**
     * Root of the inflated layout, held as this view's single child; every child field is looked
     * up inside it.
     */
    private View         view;
    private CcbEditText  ed_edittext;
    private CcbTextView  tv_rightAlignTextView;

    /**
     * Reads no attributes, so the initial visibility and texts are whatever the inflated layout
     * declares until an init or set method runs.
     */
    public CcbAutoLinearLayout(Context context) {
        super(context);
        initView(context);
    }

    public CcbAutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        getFromAttributesAndPreInit(context, attrs);
    }

    public CcbAutoLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
        getFromAttributesAndPreInit(context, attrs);
    }

    /**
     * Public and called from every constructor; calling it again would inflate and add a second
     * row and point the fields at the new children.
     */
    public void initView(Context context) {

        // Inflated with no parent, so the root's own layout params are not applied; addView below
        // gives it full width and wrapped height instead.
        view = LayoutInflater.from(context).inflate(R.layout.ccbauto_linearlayout, null);
        //标签TextView
        labelTextView = view.findViewById(R.id.labelTextView);
        //中间的TextView
        tvTextView = view.findViewById(R.id.tv_textView);
        //向右箭头
        imageView = view.findViewById(R.id.showRightArrow);
        //分割线
        viewLine = view.findViewById(R.id.showLine);
        //中间的EditText
        ed_edittext = view.findViewById(R.id.ed_editText);
        //向右对齐的TextView
        tv_rightAlignTextView = view.findViewById(R.id.tv_rightTextView);

        ViewGroup.LayoutParams VG_LP_MW = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(view, VG_LP_MW);
    }

    /**
     * An exception while reading attributes is only logged, and the views keep whatever state they
     * had reached; the finally block recycles the TypedArray in every case.
     */
    private void getFromAttributesAndPreInit(Context context, AttributeSet attrs) {
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CcbAutoLinearLayout);
        try {
            getFromAttributesAndPreInitNoCheck(typedArray);
        } catch (final Exception e) {
            MbsLogManager.logE(e.getMessage());
        } finally {
            typedArray.recycle();
        }
    }

    private void getFromAttributesAndPreInitNoCheck(TypedArray typedArray) throws Exception {

        final String labelStr = typedArray.getString(R.styleable.CcbAutoLinearLayout_label);

        // An absent or empty label keeps the label text from the layout.
        if (!TextUtils.isEmpty(labelStr)) {
            labelTextView.setText(labelStr);
        }

        // Defaults: middle TextView off, middle EditText on.
        final boolean isShowingMiddleTextView = typedArray.getBoolean(R.styleable.CcbAutoLinearLayout_isShowingMiddleTextView, false);
        final boolean isShowingMiddleEditText = typedArray.getBoolean(R.styleable.CcbAutoLinearLayout_isShowingMiddleEditText, true);

        // The TextView flag wins: with both flags true the TextView shows and the EditText is
        // hidden; with both false neither middle view shows.
        if (isShowingMiddleTextView) {
            //显示tvTextView
            tvTextView.setVisibility(View.VISIBLE);
            final String content = typedArray.getString(R.styleable.CcbAutoLinearLayout_midContent);
            if (!TextUtils.isEmpty(content)) {
                tvTextView.setText(content);
            }
            //隐藏ed_edittext
            ed_edittext.setVisibility(View.GONE);
        } else if (isShowingMiddleEditText) {
            //隐藏tvTextView
            tvTextView.setVisibility(View.GONE);
            //显示ed_edittext
            ed_edittext.setVisibility(View.VISIBLE);
            final String hint = typedArray.getString(R.styleable.CcbAutoLinearLayout_midHint);

            if (!TextUtils.isEmpty(hint)) {
                ed_edittext.setHint(hint);
            }
        } else {
            //隐藏tvTextView
            tvTextView.setVisibility(View.GONE);
            //隐藏ed_edittext
            ed_edittext.setVisibility(View.GONE);
        }

        // Defaults: arrow on, right text off, so the right text appears only when
        // isShowingRightArrow is set false and isShowingRightText is set true.
        final boolean isShowingRightArrow = typedArray.getBoolean(R.styleable.CcbAutoLinearLayout_isShowingRightArrow, true);
        final boolean isShowingRightText = typedArray.getBoolean(R.styleable.CcbAutoLinearLayout_isShowingRightText, false);

        if (isShowingRightArrow) {
            imageView.setVisibility(View.VISIBLE);
            tv_rightAlignTextView.setVisibility(View.GONE);
        } else if (isShowingRightText) {
            imageView.setVisibility(View.GONE);
            tv_rightAlignTextView.setVisibility(View.VISIBLE);
            // Set even when the attribute is absent, so a missing rightText leaves the view with
            // empty text.
            final String rightText = typedArray.getString(R.styleable.CcbAutoLinearLayout_rightText);
            tv_rightAlignTextView.setText(rightText);
        } else {
            imageView.setVisibility(View.GONE);
            tv_rightAlignTextView.setVisibility(View.GONE);
        }

        // The hidden line uses GONE here, while the init methods use INVISIBLE, so the space the
        // line takes can differ between the two paths.
        final boolean isShowingLine = typedArray.getBoolean(R.styleable.CcbAutoLinearLayout_isShowingLine, true);
        if (isShowingLine) {
            viewLine.setVisibility(View.VISIBLE);
        } else {
            viewLine.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化控件数据（取TextView）
     *
     * @param label  左边标签---String
     * @param content 中间TextView的内容
     * @param isArrow  是否显示箭头--true显示，false不显示
     * @param isShowLine 是否显示分割线--true显示，false不显示
     */
    public void initData(String label, String content, Boolean isArrow, Boolean isShowLine) {

        // Switches to TextView mode before applying the arguments; a null isArrow leaves the arrow
        // visible, and a null isShowLine leaves the line as it was.
        ed_edittext.setVisibility(View.GONE);
        tvTextView.setVisibility(View.VISIBLE);
        tv_rightAlignTextView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);

        if (labelTextView != null) {
            if (!TextUtils.isEmpty(label)) {
                labelTextView.setText(label);
            }
        }

        if (tvTextView != null) {
            // Unlike the label, the content is set even when it is null or empty, which clears the
            // previous middle text.
            tvTextView.setText(content);
        }


        if (imageView != null && isArrow!= null) {
            if (isArrow) {
                imageView.setVisibility(View.VISIBLE);

            } else {

                // INVISIBLE keeps the arrow's space in the row instead of removing it.
                imageView.setVisibility(View.INVISIBLE);
            }
        }

        if (viewLine != null  && isShowLine!= null) {
            if (isShowLine) {
                viewLine.setVisibility(View.VISIBLE);
            } else {
                viewLine.setVisibility(View.INVISIBLE);
            }
        }
    }


    /**
     * 初始化控件数据（取EditText）
     *
     * @param label     标签
     * @param isArrow 是否显示箭头
     * @param isShowLine   是否显示分割线
     */
    public CcbEditText initEditTextLayoutData(String label, Boolean isArrow, Boolean isShowLine) {
        // Returns null only if the inflated layout has no view with the EditText id; otherwise it
        // returns the live EditText so the caller can read it, fill it or listen to it.
        if (ed_edittext == null) {
            MbsLogManager.logI("ed_edittext is null");
            return null;
        }

        // Switches to EditText mode; the arrow and line are then handled as in initData.
        ed_edittext.setVisibility(View.VISIBLE);
        tvTextView.setVisibility(View.GONE);
        tv_rightAlignTextView.setVisibility(View.GONE);
        imageView.setVisibility(View.VISIBLE);

        if (labelTextView != null) {
            if (!TextUtils.isEmpty(label)) {
                labelTextView.setText(label);
            }
        }

        if (imageView != null && isArrow!= null) {
            if (isArrow) {
                imageView.setVisibility(View.VISIBLE);

            } else {

                imageView.setVisibility(View.INVISIBLE);
            }
        }

        if (viewLine != null  && isShowLine!= null) {
            if (isShowLine) {
                viewLine.setVisibility(View.VISIBLE);
            } else {
                viewLine.setVisibility(View.INVISIBLE);
            }
        }

        return ed_edittext;
    }

    /**
     * 初始化向右对齐布局控件数据（CcbTextView）
     * @param label  标签
     * @param content 向右对齐TextView的内容
     * @param isShowLine  是否显示分割线
     */
    public void  initRightAlignlayoutData(String label,String content,Boolean isShowLine){


        // Right-text mode hides the arrow with GONE along with both middle views; unlike initData,
        // an empty content leaves the previous right text in place.
        ed_edittext.setVisibility(View.GONE);
        tvTextView.setVisibility(View.GONE);
        tv_rightAlignTextView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);

        if (labelTextView != null) {
            if (!TextUtils.isEmpty(label)) {
                labelTextView.setText(label);
            }
        }

        if (tv_rightAlignTextView != null) {
            if (!TextUtils.isEmpty(content)) {
                tv_rightAlignTextView.setText(content);
            }
        }

        if (viewLine != null  && isShowLine!= null) {
            if (isShowLine) {
                viewLine.setVisibility(View.VISIBLE);
            } else {
                viewLine.setVisibility(View.INVISIBLE);
            }
        }


    }


    /**
     * @param  text  设置提示信息
     * @param  isTextHint  是否设置在中间textview控件上
     */
    public void  setTextHint(String text,Boolean isTextHint){
        // true puts the hint on the middle TextView and false on the middle EditText; an empty
        // text changes neither.
        if (isTextHint){
            if (!TextUtils.isEmpty(text)) {
                if(tvTextView!=null) {
                    tvTextView.setHint(text);
                }
            }
        }else{
            if (!TextUtils.isEmpty(text)) {
                if(tvTextView!=null) ed_edittext.setHint(text);
            }
        }
    }

    /**
     * 设置标签内容
     */
    public CcbAutoLinearLayout setLabelStr(final String labelStr) {
        // This and the setters below return this, so calls can be chained, for example
        // setLabelStr(a).setRightArrowVisibility(false).
        labelTextView.setText(labelStr);
        return this;
    }

    /**
     * 设置中部的EditText是否可见
     */
    public CcbAutoLinearLayout setMiddleEditTextVisibility(final boolean isShowing) {
        // Showing the EditText hides the middle TextView; hiding it leaves the TextView as it is,
        // so both can end up hidden.
        ed_edittext.setVisibility(isShowing ? VISIBLE : GONE);
        if (isShowing) {
            tvTextView.setVisibility(GONE);
        }
        return this;
    }

    /**
     * 获取中部EditText的内容
     */
    public String getMiddleEditText() {
        // Returns an empty string rather than null when the EditText has no text object.
        return ed_edittext.getText() != null ? ed_edittext.getText().toString() : "";
    }

    /**
     * 设置中部EditText的hint内容
     */
    public CcbAutoLinearLayout setMiddleEditTextHint(final String editTextHint) {
        ed_edittext.setHint(editTextHint);
        return this;
    }

    /**
     * 设置中部EditText的文字内容
     */
    public CcbAutoLinearLayout setMiddleEditTextStr(final String editTextStr) {
        ed_edittext.setText(editTextStr);
        return this;
    }

    /**
     * 设置中部TextView是否可见
     */
    public CcbAutoLinearLayout setMiddleTextViewVisibility(final boolean isShowing) {
        tvTextView.setVisibility(isShowing ? VISIBLE : GONE);
        if (isShowing) {
            ed_edittext.setVisibility(GONE);
        }
        return this;
    }

    /**
     * 设置中部TextView的内容
     */
    public CcbAutoLinearLayout setMiddleTextViewStr(final String textViewStr) {
        tvTextView.setText(textViewStr);
        return this;
    }


    /**
     * 设置右边箭头是否可见
     */
    public CcbAutoLinearLayout setRightArrowVisibility(final boolean isShowing) {
        // Same pairing as the middle views: showing the arrow hides the right TextView, but hiding
        // the arrow does not show the text.
        imageView.setVisibility(isShowing ? VISIBLE : GONE);
        if (isShowing) {
            tv_rightAlignTextView.setVisibility(GONE);
        }
        return this;
    }

    /**
     * 设置右边TextView是否可见
     */
    public CcbAutoLinearLayout setRightTextViewVisibility(final boolean isShowing) {
        tv_rightAlignTextView.setVisibility(isShowing ? VISIBLE : GONE);
        if (isShowing) {
            imageView.setVisibility(GONE);
        }
        return this;
    }

    /**
     * 设置右边TextView的内容
     */
    public CcbAutoLinearLayout setRightTextViewStr(final String textViewStr) {
        tv_rightAlignTextView.setText(textViewStr);
        return this;
    }

    /**
     * 设置右边TextView的内容的颜色
     */
    public CcbAutoLinearLayout setRightTextViewColor(final int rightTextViewColor) {
        tv_rightAlignTextView.setTextColor(rightTextViewColor);
        return this;
    }

    /**
     * 设置右边TextView的点击事件
     */
    public CcbAutoLinearLayout setRightTextViewOnClickListener(final View.OnClickListener onClickListener) {
        tv_rightAlignTextView.setOnClickListener(onClickListener);
        return this;
    }

    /**
     * 设置分割线是否可见
     */
    public CcbAutoLinearLayout setDividerLineVisibility(final boolean isShowing) {
        viewLine.setVisibility(isShowing ? VISIBLE : GONE);
        return this;
    }

    /**
     *  获取左边的TextView控件，改成相应的字体颜色，大小等
     */
    public CcbTextView getLeftTextView(){
        return labelTextView;
    }
    /**
     * 获取中间的TextView控件，改成相应的字体颜色，大小等
     */
    public CcbTextView getMiddleTextView(){
        return tvTextView;
    }

    /**
     * 获取中间的Edittext控件，改成相应的字体颜色，大小等
     */
    public CcbEditText getMiddleEdittext(){
        return ed_edittext;
    }

    /**
     * 获取右边的TextView控件，改成相应的字体颜色，大小等
     */
    public CcbTextView getRightTextView(){
        return tv_rightAlignTextView;
    }

    /**
     * 获取右边的ImageView控件，改成相应的图片等
     */
    public CcbImageView getRightImageView(){return imageView;}

    /**
     * 获取中部TextView的内容
     */
    public String  getTextViewContent(){
        return tvTextView.getText().toString();
    }

    /**
     * Each instance inflates the same layout, so its children have the same ids as those of any
     * other instance. Keeping the children's states inside this instance's SavedState stops rows
     * on one screen from overwriting each other's entries in the shared container.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState savedState = new SavedState(superState);

        // 将所有子View的状态保存到自身的状态中
        savedState.childrenStates = new SparseArray();
        saveVGInstanceState(this, savedState.childrenStates);
        return savedState;
    }

    /**
     * Recurses through nested groups and saves only leaf views, keyed by their ids in the one
     * container; ViewGroups inside the row do not save their own state.
     */
    private void saveVGInstanceState(View v, SparseArray container) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                saveVGInstanceState(((ViewGroup) v).getChildAt(i), container);
        } else {
            v.saveHierarchyState(container);
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {

        // Expects the state that onSaveInstanceState above produced; any other Parcelable fails
        // the cast.
        final SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        restoreVGInstanceState(this, savedState.childrenStates);
    }

    /**
     * Mirrors the save walk: each leaf looks up its own id in the container, so the children need
     * the same ids they had when saved.
     */
    private void restoreVGInstanceState(View v, SparseArray container) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                restoreVGInstanceState(((ViewGroup) v).getChildAt(i), container);
        } else {
            v.restoreHierarchyState(container);
        }
    }

    /**
     * Carries the superclass state plus the children's states when parceled; the creator supplies
     * a ClassLoader so that readSparseArray can rebuild each child's saved-state class.
     */
    static class SavedState extends BaseSavedState {
        public static final ClassLoaderCreator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>() {

            @Override
            public SavedState createFromParcel(Parcel source, ClassLoader loader) {
                return new SavedState(source, loader);
            }

            @Override
            public SavedState createFromParcel(Parcel source) {
                // Must have a ClassLoader, so use this one
                return createFromParcel(source, SavedState.class.getClassLoader());
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        SparseArray childrenStates;

        /**
         * Constructor called from {@link CcbAutoLinearLayout#onSaveInstanceState()}
         */
        SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Constructor called from {@link #CREATOR}
         */
        public SavedState(Parcel source, ClassLoader classLoader) {
            super(source);
            // The read order must match writeToParcel: superclass fields first, then the sparse
            // array.
            childrenStates = source.readSparseArray(classLoader);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeSparseArray(childrenStates);
        }
    }

    /**
     * Freezing only this view keeps the normal dispatch from saving the children; their state
     * travels inside SavedState instead. Without this override each child would be saved twice,
     * and same-id children of different instances would collide again.
     */
    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        dispatchFreezeSelfOnly(container);
    }

    /**
     * Counterpart of the save override; onRestoreInstanceState restores the children from
     * SavedState, not this dispatch.
     */
    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        dispatchThawSelfOnly(container);
    }

}
