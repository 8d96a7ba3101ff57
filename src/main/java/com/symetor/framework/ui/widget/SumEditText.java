/*
 * Turns an EditText into a money field that keeps a currency sign at the front, limits how many
 * decimals can be typed, can group the integer digits with a separator, and shrinks its text size
 * when the amount no longer fits. onTextChanged is the hub: each correction calls setText, which
 * fires onTextChanged again, so the rules run repeatedly until the text stops changing. The key,
 * selection and focus callbacks keep the sign in place and the cursor after it. getFilterText
 * gives the plain number without the sign or separators. The allowed input characters are fixed in
 * init from the sign and separator known at that moment.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.keyboard.CcbKeyboard;
import com.symetor.framework.keyboard.CcbKeyboardLayer;

/**
 * Description: 金融格式文本控件，支持货币符号设置、可设置小数有效位
 * 设置小数有效位：默认-1
 * 货币单位可由用户在xml文件中设置
 */
public class SumEditText extends CcbEditText {
    /**
     * Read from resources during field initialisation, after the superclass constructor has run.
     * It is the default sign when XML supplies none.
     */
    public final String CURRENCY_SIGN_RMB = getResources().getString(R.string.currency_sign_rmb);

    /**
     * 设置默认货币为人民币
     */
    private String CURRENCY_SIGN = CURRENCY_SIGN_RMB;
    /**
     * 初次编辑标记
     */
    private boolean firstEdit = true;
    /**
     * 小数点后编辑位数限制
     */
    private int digit = -1;

    /**
     * 是否需要分割
     */
    private boolean  isSplit = false;
    /**
     * 间隔位数
     */
    private int splitdigit = 3;
    /**
     * 间隔符号
     */
    private String splitChar = ",";

    /**
     * Scratch objects reused by onTextChanged to measure the text width at the larger size.
     */
    private Paint mPaint;
    private Rect rect;
    private Context mContext;

    /**
     * The integer part, without separators, from the last regrouping. setspiltChar skips work when
     * it is unchanged, which stops its own setText from regrouping forever.
     */
    private String lastText;//记录上一次数据


    /**
     * This constructor skips initAttrs, so the default sign, unlimited decimals and no grouping
     * apply.
     */
    public SumEditText(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public SumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initAttrs(attrs);
        init();
    }

    public SumEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initAttrs(attrs);
        init();
    }

    /**
     * 读取 attrs
     */
    private void initAttrs(AttributeSet attrs) {
        // An empty separator attribute falls back to ",". An empty sign keeps the default sign. A
        // digit value of -1 means no decimal limit.
        if (attrs != null) {
            // 获得 TypedArray
            TypedArray typedArray = mContext.obtainStyledAttributes(attrs,
                    R.styleable.SumEditText);
            // 取得相应数据
            String currency = typedArray
                    .getString(R.styleable.SumEditText_base_sum_edittext_currency_sign);
            splitdigit = typedArray.getInt(R.styleable.SumEditText_sum_edittext_currency_splitdigit,3);
            String split_char = typedArray.getString(R.styleable.SumEditText_sum_edittext_currency_splitChar);
            digit = typedArray
                    .getInt(R.styleable.SumEditText_base_sum_edittext_valid_digit,-1);
            isSplit = typedArray.getBoolean(R.styleable.SumEditText_sum_edittext_currency_isSplit,false);
            if (TextUtils.isEmpty(split_char)){
                splitChar = ",";
            } else {
                splitChar = split_char;
            }
            if (!TextUtils.isEmpty(currency)) {
                // 设置货币单位
                CURRENCY_SIGN = currency;
            }
            // 回收 TypedArray
            typedArray.recycle();
        }
    }

    private void init() {
        mPaint = new Paint();
        rect = new Rect();
        setListener();
        // Registers this field with CcbKeyboard under the CcbKeyboardLayer.DIG layer.
        CcbKeyboard.registerEditText(this, CcbKeyboardLayer.DIG);
        // Accepts digits, the dot, and every character of the sign and separator. Later calls to
        // setCurrencySign or setSplitChar do not change this set.
        setKeyListener(DigitsKeyListener.getInstance("0123456789."
                + CURRENCY_SIGN + splitChar));
    }

    @Override
    protected void onTextChanged(CharSequence text, int start,
                                 int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        try {
            String editext = getText().toString();
            // Right padding appears only when there is text, and is removed once the field is
            // emptied.
            if (0 == editext.length()) {
                this.setPadding(0, 0, 0, 0);
            } else {
                this.setPadding(0, 0, (int) getResources().getDimension(R.dimen.x27), 0);
                if (!TextUtils.isEmpty(CURRENCY_SIGN)
                        && !editext.startsWith(CURRENCY_SIGN)) {
                    // A missing sign is put at the front. firstEdit makes the next selection
                    // change jump the cursor to the end, e.g. typing "5" with the sign "$" gives
                    // "$5" with the cursor after 5.
                    setText(CURRENCY_SIGN + editext);
                    firstEdit = true;
                } else if (!TextUtils.isEmpty(CURRENCY_SIGN)
                        && editext.substring(1).contains(CURRENCY_SIGN)) {
                    // A sign found again after the first character, e.g. pasted text, is removed
                    // everywhere and put back only at the front.
                    editext = editext.substring(1);
                    editext = editext.replace(CURRENCY_SIGN, "");
                    setText(CURRENCY_SIGN + editext);
                } else {
                    if (editext.indexOf(".") != -1
                            && editext.lastIndexOf(".") != editext.indexOf(".")
                            && editext.lastIndexOf(".") != -1) {
                        // When a second dot is typed, every dot is removed and one is put back
                        // where the new dot was typed. In "$12.5", typing "." after 1 gives
                        // "$1.2.5" with the cursor at 3: lack is 1 and the result is "$1.25".
                        // Typing "." at the end of "$12.5" gives lack 2 and "$125.".
                        int curser = this.getSelectionStart();
                        int lack;
                        if (curser-1 == editext.indexOf(".")){
                            lack = 1;
                        } else {
                            lack = 2;
                        }
                        String rightStr = editext.replaceAll("\\.","");
                        String rightReplaceStr = rightStr.substring(0,curser-lack) + "."
                                + rightStr.substring(curser-lack,rightStr.length());
                        this.setText(rightReplaceStr);
                        int index = curser - (lack==1 ? 0 : 1);
                        if (index>rightReplaceStr.length()){
                            this.setSelection(rightReplaceStr.length());
                        } else {
                            this.setSelection(index);
                        }
                    } else if (digit != 0 && !TextUtils.isEmpty(CURRENCY_SIGN) && editext.indexOf(".") == CURRENCY_SIGN.length()) {
                        //小数点前为0
                        String sum = editext.replace(CURRENCY_SIGN, CURRENCY_SIGN+"0");
                        // A dot typed right after the sign gets a leading zero, e.g. "$.5" becomes
                        // "$0.5", with the cursor placed after the dot.
                        this.setText(sum);
                        this.setSelection(CURRENCY_SIGN.length() + 2);
                    } else if ( digit != 0 && TextUtils.isEmpty(CURRENCY_SIGN) &&  editext.indexOf(".") == 0) {
                        //小数点前为0
                        this.setText("0"+editext);
                        this.setSelection(2);
                    } else {
                        int pointIndex = editext.indexOf(".");
                        if (pointIndex != -1) {
                            // For digit -1 nothing is trimmed. For 0 every dot is removed. For n,
                            // digits past n decimals are cut off, e.g. digit 2 turns "$1.234" into
                            // "$1.23".
                            switch (digit) {
                                case -1:
                                    // 不限制小数位数
                                    break;
                                case 0:
                                    // 不允许输入小数点
                                    editext = editext.replaceAll("\\.","");
                                    this.setText(editext);
                                    this.setSelection(pointIndex);
                                    // setText has already fired a nested onTextChanged on the
                                    // corrected text, which did the grouping and sizing, so this
                                    // call stops here.
                                    return;
                                default:
                                    if (editext.length() > digit + pointIndex + 1) {
                                        int curser = this.getSelectionStart();
                                        editext = editext.substring(0,pointIndex)+editext.substring(pointIndex,pointIndex+digit+1);
                                        this.setText(editext);
                                        this.setSelection(curser -1 );
                                        return;
                                    }
                                    break;
                            }
                        }
                        // Grouping may call setText as well. The size check below then reads the
                        // regrouped text.
                        setspiltChar();
                        // Text that wraps to a second line drops to the smaller x75 size.
                        if (this.getLineCount()>1){
                            this.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.x75));
                        } else {
                            editext = this.getText().toString();
                            Drawable[] drawables = getCompoundDrawables();
                            int drawableLeft = 0;
                            if (drawables[0] != null){
                                drawableLeft = drawables[0].getBounds().width();
                            }
                            int drawableRight = 0;
                            if (drawables[2] != null){
                                drawableRight = drawables[2].getBounds().width();
                            }
                            mPaint.setTextSize(getResources().getDimension(R.dimen.x86));
                            mPaint.getTextBounds(editext,0,editext.length(),rect);
                            // The larger x86 size is kept only if the text, measured at that size,
                            // fits the content width minus any left and right compound drawables.
                            if (rect.width() < getWidth()-getPaddingLeft()-getPaddingRight() - drawableRight - drawableLeft){
                                this.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.x86));
                            } else {
                                this.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimension(R.dimen.x75));
                            }
                        }
                    }
                }
            }
        } catch (Exception  e) {
            // Any exception from the string handling is printed and swallowed, leaving the text as
            // it stood.
            e.printStackTrace();
        }
    }

    private void setListener() {
        this.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Swallows the delete key when the cursor sits right after a one-character sign,
                // nothing is selected, and more text follows, so the sign cannot be erased that
                // way. All other keys go on as usual.
                if (keyCode == KeyEvent.KEYCODE_DEL
                        && event.getAction() == KeyEvent.ACTION_DOWN
                        && !TextUtils.isEmpty(CURRENCY_SIGN)
                        && getText().toString().startsWith(CURRENCY_SIGN)
                        && (SumEditText.this.getSelectionStart() == 1)
                        && getText().length() > 1
                        && getSelectionEnd() == 1) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    protected void onSelectionChanged(int arg0, int arg1) {
        super.onSelectionChanged(arg0, arg1);
        String content = this.getText().toString();
        if (!TextUtils.isEmpty(content)) {
            // After the sign has been added, the cursor first moves to the end. After that it is
            // only kept from sitting inside the sign.
            if (firstEdit) {
                setSelection(content.length());
                firstEdit = false;
            } else if (!TextUtils.isEmpty(CURRENCY_SIGN)
                    && content.startsWith(CURRENCY_SIGN)) {
                int curser = this.getSelectionStart();
                if (curser < CURRENCY_SIGN.length()) {
                    setSelection(CURRENCY_SIGN.length());
                }
            }
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            // Gaining focus on an empty field inserts the sign, so typing starts after it.
            if (!TextUtils.isEmpty(CURRENCY_SIGN) && TextUtils.isEmpty(this.getText())) {
                setText(CURRENCY_SIGN);
            }
        }
    }

    /**
     * 添加间断符
     */
    private void setspiltChar(){
        if (isSplit) {
            Editable editable = getText();
            String temp = editable.toString();
            // The cursor is changed into a position in text without separators, by subtracting the
            // separators before it. It is then moved right for each separator inserted at or
            // before it.
            int curser = this.getSelectionEnd();
            String temp2 = temp.substring(0, curser);
            int cursechar = (temp2.length() - temp2.replace(splitChar, "").length()) / splitChar.length();//光标前已有分割符的个数
            curser = curser - cursechar;
            if (!TextUtils.isEmpty(temp)) {
                // The count also includes the sign and any decimal characters. Extra passes end up
                // with a location at or below 0 and are skipped.
                int splitNum = temp.replace(splitChar, "").length() / splitdigit;//分割符次数
                String[] temps = temp.split("\\.");
                String uptemp = temps[0].replace(splitChar, "");
                if (TextUtils.isEmpty(lastText) || !lastText.equals(uptemp)) {
                    StringBuilder sb = new StringBuilder(uptemp);
                    lastText = sb.toString();
                    for (int i = 1; i <= splitNum; i++) {
                        // Separators are inserted from the right end, one group at a time. With
                        // "$1234567", a group size of 3 and ",", location 5 gives "$1234,567",
                        // then location 2 gives "$1,234,567", and the cursor moves from 8 to 10.
                        int location = sb.length() - splitdigit * i - (i - 1) * splitChar.length();
                        if (location >= sb.length()) {
                            break;
                        }
                        if (location > 0 && !splitChar.equals(sb.charAt(location))) {
                            sb.insert(location, splitChar);
                            if (curser >= location) curser = curser + splitChar.length();
                        }
                    }

                    int len = 0;
                    if (!TextUtils.isEmpty(CURRENCY_SIGN)){
                        len = CURRENCY_SIGN.length();
                    }
                    // 去掉紧跟在货币符号后的分割符
                    if (sb.length()>2 && sb.substring(len, len+splitChar.length()).equals(splitChar)){
                        sb = sb.replace(len, len+splitChar.length(), "");
                        curser = curser - splitChar.length();
                    }
                    // The decimal part is reattached after its separators are removed, so only the
                    // integer part is grouped.
                    String downtemp = temps.length > 1 ? "." + temps[1].replace(splitChar, "") : "";
                    String tempResult = sb.toString()+downtemp;
                    setText(tempResult);
                    setSelection(curser);
                }
            }
        }
    }
    /**
     * 设置当前编辑框货币符号
     *
     * @param currency 货币符号
     */
    public void setCurrencySign(String currency) {
        // Only later edits use the new sign. The current text and the allowed input characters
        // stay as they are.
        this.CURRENCY_SIGN = currency;
    }

    /**
     * 获取设置的货币单位，默认为人民币
     */
    public String getCurrencySign() {
        return CURRENCY_SIGN;
    }

    /**
     * 获取过滤货币金额（不含货币单位）
     */
    public String getFilterText() {
        // With a sign, the leading sign and every separator are removed, e.g. "$1,234.5" gives
        // "1234.5". Without a sign, separators are removed only while grouping is on.
        String filterText = this.getText().toString();
        if (TextUtils.isEmpty(CURRENCY_SIGN)) {
            if (isSplit){
                filterText = filterText.replace(splitChar,"");
            }
        } else {
            filterText = TextUtils.isEmpty(filterText) ? "" : filterText.substring(CURRENCY_SIGN.length()).replace(splitChar,"");
        }
        return filterText;
    }

    /**
     * 设置小数位数,默认为无限制
     */
    public void setValidDigit(int digit) {
        // Takes effect on the next text change: -1 means no limit, 0 means no dot allowed, and n
        // keeps at most n decimals.
        this.digit = digit;
    }

    public boolean isSplit() {
        return isSplit;
    }

    public void setSplit(boolean split) {
        isSplit = split;
    }

    public int getSplitdigit() {
        return splitdigit;
    }

    public void setSplitdigit(int splitdigit) {
        // Must be positive, because setspiltChar divides the text length by it.
        this.splitdigit = splitdigit;
    }

    public String getSplitChar() {
        return splitChar;
    }

    public void setSplitChar(String splitChar) {
        // Used for formatting, removal and getFilterText from the next edit on. It is not added to
        // the allowed key set.
        this.splitChar = splitChar;
    }
}
