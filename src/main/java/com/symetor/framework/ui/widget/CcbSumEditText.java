/*
 * Wraps a SumEditText amount field in a vertical layout with a title, a right-hand title and a
 * tips line, all inflated from one layout and configured from XML attributes. The constructor
 * chain inflates the children first and reads attributes afterwards, because initAttrs writes
 * straight into those children. The public setters show a label when given non-empty text and hide
 * it with GONE otherwise. getText returns the field's text with its currency-sign prefix cut off.
 * setTextViewLink styles a substring of whatever the tips line holds at call time, so it has to
 * come after setTips.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.ui.skin.CcbSkinColorTool;

public class CcbSumEditText extends CcbLinearLayout {
    private SumEditText sumEdittextEt;
    private CcbTextView sumEdittextTitleRight;
    private CcbTextView sumEdittextTitle;
    private CcbTextView sumEdittextTips;
    private View contentView;
    private Context mContext;

    /**
     * Decimal places handed to the inner field; -1 is what it gets when the XML attribute is
     * absent.
     */
    private int digit = -1; //小数点位数

    public CcbSumEditText(Context context) {
        this(context, null);
    }

    public CcbSumEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All constructors end here; initView must run before initAttrs because the attribute step
     * fills in the inflated children.
     */
    public CcbSumEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
        initAttrs(context, attrs);
    }

    private void initView(Context context) {
        this.setOrientation(LinearLayout.VERTICAL);
        //初始化布局
        contentView = View.inflate(context, R.layout.ccb_money_edittext, null);
        sumEdittextTitle = (CcbTextView) contentView.findViewById(R.id.sum_edittext_title);
        sumEdittextTitleRight = (CcbTextView) contentView.findViewById(R.id.sum_edittext_title_right);
        sumEdittextEt = (SumEditText) contentView.findViewById(R.id.sum_edittext_et);
        sumEdittextTips = (CcbTextView) contentView.findViewById(R.id.sum_edittext_tips);
        // The inflated content fills the width and wraps its height inside this vertical layout.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        this.addView(contentView, p);
    }


    private void initAttrs(Context context, AttributeSet attrs) {
        // With no attributes nothing is configured, so the three labels keep whatever visibility
        // the layout file gives them.
        if (attrs == null) return;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CcbSumEditText);
        String hint = a.getString(R.styleable.CcbSumEditText_sum_edittext_hint);
        String right_title = a.getString(R.styleable.CcbSumEditText_sum_edittext_right_title);
        String title = a.getString(R.styleable.CcbSumEditText_sum_edittext_title);
        String text = a.getString(R.styleable.CcbSumEditText_sum_edittext_text);
        String tips = a.getString(R.styleable.CcbSumEditText_sum_edittext_tips);
        String currencySign = a.getString(R.styleable.CcbSumEditText_sum_edittext_currency_sign);
        // The digit value is always passed on, so a missing attribute sends -1 to the inner field.
        digit = a.getInt(R.styleable.CcbSumEditText_sum_edittext_valid_digit, -1);
        sumEdittextEt.setValidDigit(digit);

        // Empty or missing strings are skipped, leaving the inner field's own defaults in place.
        if (!TextUtils.isEmpty(currencySign)) {
            sumEdittextEt.setCurrencySign(currencySign);
        }
        if (!TextUtils.isEmpty(hint)) {
            sumEdittextEt.setHint(hint);
        }
        if (!TextUtils.isEmpty(text)) {
            sumEdittextEt.setText(text);
        }
        // Each optional label is shown only when its attribute has text; otherwise GONE removes it
        // from the layout so it takes no space.
        if (!TextUtils.isEmpty(right_title)) {
            sumEdittextTitleRight.setText(right_title);
            sumEdittextTitleRight.setVisibility(VISIBLE);
        } else {
            sumEdittextTitleRight.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(title)) {
            sumEdittextTitle.setText(title);
            sumEdittextTitle.setVisibility(VISIBLE);
        } else {
            sumEdittextTitle.setVisibility(GONE);
        }

        if (!TextUtils.isEmpty(tips)) {
            sumEdittextTips.setText(tips);
            sumEdittextTips.setVisibility(VISIBLE);
        } else {
            sumEdittextTips.setVisibility(GONE);
        }

        // Recycling has to follow the last read from the TypedArray.
        a.recycle();
    }

    public void setEtText(String text) {
        sumEdittextEt.setText(text);
    }

    public void setTitle(String title) {
        sumEdittextTitle.setText(title);
        sumEdittextTitle.setVisibility(TextUtils.isEmpty(title)?GONE:VISIBLE);
    }

    
    public void setRightTitle(String right_title) {
        sumEdittextTitleRight.setText(right_title);
        sumEdittextTitleRight.setVisibility(TextUtils.isEmpty(right_title)?GONE:VISIBLE);
    }

    public void setRightTitleListener(OnClickListener l) {
        sumEdittextTitleRight.setOnClickListener(l);
    }


    public void setTips(String tips) {
        sumEdittextTips.setText(tips);
        sumEdittextTips.setVisibility(TextUtils.isEmpty(tips)?GONE:VISIBLE);
    }

    public String getTitle() {
        return sumEdittextTitle.getText().toString();
    }
    public String getText() {
        String text = sumEdittextEt.getText().toString();
        // Returns "" for an empty field; otherwise it drops as many leading characters as the
        // currency sign is long, so sign "$" and field text "$12.50" give "12.50". The prefix is
        // cut by length and is not compared with the sign.
        return TextUtils.isEmpty(text)?"":text.substring(sumEdittextEt.getCurrencySign().length());
    }

    public SumEditText getSumEdittextEt() {
        return sumEdittextEt;
    }

    public CcbTextView getTitleTextView() {
        return sumEdittextTitle;
    }

    public CcbTextView getRightTitleTextView() {
        return sumEdittextTitleRight;
    }

    public CcbTextView getTipsTextView() {
        return sumEdittextTips;
    }

    public void setCurrencySign(String currencySign) {
        sumEdittextEt.setCurrencySign(currencySign);
    }

    public String getCurrencySign() {
        return sumEdittextEt.getCurrencySign();
    }

    /**
     * Keeps the value here as well as pushing it to the inner field.
     */
    public void setValidDigit(int digit) {
        this.digit = digit;
        sumEdittextEt.setValidDigit(digit);
    }

    /**
     * Only the first occurrence of linkText is styled, and nothing happens when linkText is empty
     * or absent from the tips. For tips "Read the terms" and linkText "terms", start is 9 and end
     * is 14, so those five characters get the skin colour and the click span. The colour is read
     * at call time, and a later setTips replaces the styled text.
     */
    public void setTextViewLink(String linkText, final CcbLinkOnClickListener l) {
        // 设置链接文字的点击响应和颜色
        if (!TextUtils.isEmpty(linkText)
                && sumEdittextTips.getText().toString().contains(linkText)) {
            int c = CcbSkinColorTool.getInstance().getSkinColor();
            CharSequence text = sumEdittextTips.getText();
            SpannableString spannableString = new SpannableString(text);
            int start = text.toString().indexOf(linkText);
            int end = start + linkText.length();
            spannableString.setSpan(new ForegroundColorSpan(c), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan( new CcbClickableSpan() {
                @Override
                public void ccbOnClick(View view) {
                    // With a null listener the link is still coloured, but taps do nothing.
                    if (l != null) {
                        l.ccbOnClick();
                    }
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            sumEdittextTips.setText(spannableString);
            // LinkMovementMethod routes taps on the tips text to the clickable span; without it
            // the span would never fire.
            sumEdittextTips.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Callback for taps on the link span set up by setTextViewLink; it takes no arguments.
     */
    public interface CcbLinkOnClickListener{
        void ccbOnClick();
    }
}
