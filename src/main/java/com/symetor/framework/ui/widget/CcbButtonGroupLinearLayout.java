/*
 * Lays out up to four buttons in one inflated row and restyles them for how many are shown:
 * widths, heights, gaps, text size, and a blue or gray background per button. Construction first
 * inflates the row and sets default colours (first blue, the rest gray), then parses
 * comma-separated text and skin lists from XML attributes and derives the count from them. Every
 * change to the count or colour flags goes through updateBtnStyleAndBg, which resizes the visible
 * buttons and then restyles all four in setBtnsBg. Index 0 of the shared button and flag arrays is
 * btnRight1 and index 3 is btnRight4.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;

/**
 * 四连按钮
 * */
public class CcbButtonGroupLinearLayout extends CcbLinearLayout {
    /**
     * The count shows buttons starting from btnRight1, so with two buttons btnRight1 and btnRight2
     * are visible and the other two are GONE.
     */
    protected CcbButton btnRight1,btnRight2,btnRight3,btnRight4;
    protected View mContent;
    
    private static final String SPLIT_SYMBOL = ",";
    
    /**
     * 默认按钮数量
     * */
    private final int DEFAULT_BTN_COUNTS = 1;
    
    /**
     * 总共的按钮数量
     * */
    private final int TOTAL_BTN_COUNTS = 4;
    
    /**
     * 当前按钮数量
     * */
    private int mCurrentBtnCounts;
    
    /**
     * 一个按钮时的宽度
     * */
    private final int ONE_BTN_WIDTH = (int) getResources().getDimension(R.dimen.x748);
    
    /**
     * 一个按钮时的高度
     * */
    private final int ONE_BTN_HEIGHT = (int) getResources().getDimension(R.dimen.y115);
    
    /**
     * 两个按钮时的宽度
     * */
    private final int TWO_BTN_WIDTH = (int) getResources().getDimension(R.dimen.x454);
    
    /**
     * 两个按钮时的高度
     * */
    private final int TWO_BTN_HEIGHT = (int) getResources().getDimension(R.dimen.y115);
    
    /**
     * 两个按钮时的中间间隙
     * */
    private final int TWO_BTN_MARGIN_MID = (int) getResources().getDimension(R.dimen.x43);
    
    /**
     * 三个按钮时的宽度
     * */
    private final int THREE_BTN_WIDTH = (int) getResources().getDimension(R.dimen.x288);
    
    /**
     * 三个按钮时的高度
     * */
    private final int THREE_BTN_HEIGHT = (int) getResources().getDimension(R.dimen.y86);
    
    /**
     * 三个按钮时的中间间隙
     * */
    private final int THREE_BTN_MARGIN_MID = (int) getResources().getDimension(R.dimen.x43);
    
    /**
     * 四个按钮时的宽度
     * */
    private final int FOUR_BTN_WIDTH = (int) getResources().getDimension(R.dimen.x216);
    
    /**
     * 四个按钮时的高度
     * */
    private final int FOUR_BTN_HEIGHT = (int) getResources().getDimension(R.dimen.y86);
    
    /**
     * 四个按钮时的中间间隙
     * */
    private final int FOUR_BTN_MARGIN_MID = (int) getResources().getDimension(R.dimen.x29);
    
    /**
     * 大按钮灰色风格的背景图片
     * */
    private final int RESID_BIG_GRAY_BG = R.drawable.ccb_button_minor_tint_style_40radius;

    /**
     * 大按钮蓝色风格的背景图片
     * */
    protected int RESID_BIG_BLUE_BG = R.drawable.ccb_button_major_tint_style_40radius;
    
    /**
     * 小按钮灰色风格的背景图片
     * */
    private final int RESID_SMALL_GRAY_BG = R.drawable.ccb_button_minor_tint_style_30radius;

    /**
     * 小按钮蓝色风格的背景图片
     * */
    protected int RESID_SMALL_BLUE_BG = R.drawable.ccb_button_major_tint_style_30radius;

    /**
     * 大按钮灰色文字时字体大小
     * */
    private final int RESID_BIG_GRAY_TEXTSIZE = R.dimen.x52;

    /**
     * 小按钮灰色文字时字体大小
     * */
    private final int RESID_SMALL_GRAY_TEXTSIZE = R.dimen.x37;

    /**
     * 按钮数组
     * */
    protected CcbButton[] mBtnGroups = new CcbButton[TOTAL_BTN_COUNTS];
    
    /**
     * 是否蓝按钮还是灰按钮的数组
     * */
    private boolean[] mIsBtnBlueOrGray = new boolean[TOTAL_BTN_COUNTS];


    public CcbButtonGroupLinearLayout(Context context) {
        this(context, null);
    }

    public CcbButtonGroupLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    
    public CcbButtonGroupLinearLayout(Context context, AttributeSet attrs,
            int defStyle) {
        // Field initializers, including the getResources() dimension lookups, run once this super
        // call returns; init must come before attribute parsing because parsing writes labels into
        // the buttons that init finds.
        super(context, attrs, defStyle);
        init();
        getFromAttributesAndPreInit(context, attrs);
    }

    protected void getFromAttributesAndPreInit(Context context, AttributeSet attrs){
        // obtainStyledAttributes accepts the null set passed by the one-argument constructor, and
        // the finally block recycles the array even when parsing throws.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CcbButtonGroupLinearLayout);
        try{
            getFromAttributesAndPreInitNoCheck(typedArray);
        }catch (Exception e){
            // Parsing errors, including the IllegalStateExceptions below, are only logged;
            // setCurrentBtnCounts is then never reached, so the row keeps its inflated sizes and
            // backgrounds while any labels already written stay.
            MbsLogManager.logE(e.getMessage());
        }finally {
            typedArray.recycle();
        }
    }

    private void getFromAttributesAndPreInitNoCheck(TypedArray typedArray){
        //先初始化文本
        String btngroup_text_group = typedArray.getString(R.styleable.CcbButtonGroupLinearLayout_btngroup_text_group);
        int textGroupLenght = 0;
        if (!TextUtils.isEmpty(btngroup_text_group)){
            // split drops trailing empty strings, so "A,B," counts as two entries; entries are
            // applied in reverse, so for "A,B,C" btnRight1 gets C, btnRight2 gets B and btnRight3
            // gets A.
            String[] textGroupsInverse = btngroup_text_group.split(SPLIT_SYMBOL);
            textGroupLenght = textGroupsInverse.length;
            if(textGroupLenght > TOTAL_BTN_COUNTS){
                throw new IllegalStateException("所设置的textGroup属性数量不能大于"+TOTAL_BTN_COUNTS+"!");
            }
            int index = 0;
            for(int i = textGroupLenght - 1 ; i >= 0 ; i--){
                mBtnGroups[index++].setText(textGroupsInverse[i]);
            }
        }
        //在初始化是否换肤
        String btngroup_generalSkin_group = typedArray.getString(R.styleable.CcbButtonGroupLinearLayout_btngroup_generalskin_group);
        int generalSkinGroupLength = 0;
        if (!TextUtils.isEmpty(btngroup_generalSkin_group)){
            String[] strings = btngroup_generalSkin_group.split(SPLIT_SYMBOL);
            generalSkinGroupLength = strings.length;
            if(generalSkinGroupLength > TOTAL_BTN_COUNTS){
                throw new IllegalStateException("所设置的generalSkinGroup属性数量不能大于"+TOTAL_BTN_COUNTS+"!");
            }
            int index = 0;
            for(int i = generalSkinGroupLength - 1 ; i >= 0 ; i--){
                // Only the exact string "1" marks a blue button, reversed like the labels, so
                // "1,0" makes btnRight1 gray and btnRight2 blue.
                mIsBtnBlueOrGray[index++] = "1".equals(strings[i]);
            }
        }
        //根据两组属性的数量确定当前按钮数量
        if(textGroupLenght > 0 && generalSkinGroupLength == 0){
            setCurrentBtnCounts(textGroupLenght);
        }else if(textGroupLenght == 0 && generalSkinGroupLength > 0){
            setCurrentBtnCounts(generalSkinGroupLength);
        }else if(textGroupLenght == generalSkinGroupLength){
            if(textGroupLenght == 0) {
                setCurrentBtnCounts(1);
            }else{
                setCurrentBtnCounts(textGroupLenght);
            }
        }else{
            throw new IllegalStateException("所设置的是否换肤属性和text属性数量不匹配!");
        }
    }

    protected void init(){
        findViews();
        initIsBtnBlueOrGrayGroups();
    }
    
    /**
     * 加载布局并查找按钮
     */
    protected void findViews(){
    	// Inflated with a null parent, so the root's own layout attributes are dropped and
    	// replaced by the MATCH_PARENT by WRAP_CONTENT params given to addView.
    	mContent = LayoutInflater.from(getContext()).inflate(R.layout.ccb_button_group_linear_layout, null);
        btnRight1 = (CcbButton) mContent.findViewById(R.id.btn_right1);
        btnRight2 = (CcbButton) mContent.findViewById(R.id.btn_right2);
        btnRight3 = (CcbButton) mContent.findViewById(R.id.btn_right3);
        btnRight4 = (CcbButton) mContent.findViewById(R.id.btn_right4);
        
        // This order is what the reversed attribute lists, setBtnsBg and setOldManStyle index by.
        mBtnGroups[0] = btnRight1;
        mBtnGroups[1] = btnRight2;
        mBtnGroups[2] = btnRight3;
        mBtnGroups[3] = btnRight4;

        ViewGroup.LayoutParams VG_LP_MW = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        addView(mContent, VG_LP_MW);
    }
    
    /**
     * 设置按钮是否为蓝按钮/灰按钮的默认值
     * */
    private void initIsBtnBlueOrGrayGroups() {
    	// These defaults hold until attributes or setBtnGroupColorGeneralSkinOrGray replace them.
    	mIsBtnBlueOrGray[0] = true;
        
        for(int i = 1; i < TOTAL_BTN_COUNTS ; i++){
        	mIsBtnBlueOrGray[i] = false;
        }
    }
    
    /**
     * 目前按钮数量
     * */
    public  void setCurrentBtnCounts(int currentBtnCounts){
    	// There is no range check: values other than 1 to 4 skip the size changes, leaving
    	// visibility and sizes as they were, but setBtnsBg still restyles all four buttons.
    	mCurrentBtnCounts = currentBtnCounts;
        
        updateBtnStyleAndBg();
    }
    
    /**
     * 更新按钮的样式和背景
     * */
    private void updateBtnStyleAndBg(){
        switch (mCurrentBtnCounts) {
		case 1:
			set1BtnStyle();
		    break;
		case 2:
			set2BtnStyle();
		    break;
		case 3:
			set3BtnStyle();
		    break;
		case 4:
			set4BtnStyle();
		    break;

        default:
            break;
        }
        
        // Runs after the size branch for every count, because the text size and the background
        // choice also depend on mCurrentBtnCounts.
        setBtnsBg();
    }

    /**
     * 更新为一个按钮
     * */
    private void set1BtnStyle(){
        btnRight1.setVisibility(View.VISIBLE);

        btnRight2.setVisibility(View.GONE);
        btnRight3.setVisibility(View.GONE);
        btnRight4.setVisibility(View.GONE);

        // The casts require each button's parent in the inflated layout to be a LinearLayout;
        // params are edited in place, and hidden buttons keep whatever size an earlier count gave
        // them.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) btnRight1.getLayoutParams();

        layoutParams1.width = ONE_BTN_WIDTH;
        layoutParams1.height = ONE_BTN_HEIGHT;
    }

    /**
     * 更新为两个按钮
     * */
    private void set2BtnStyle(){
        btnRight1.setVisibility(View.VISIBLE);
        btnRight2.setVisibility(View.VISIBLE);

        btnRight3.setVisibility(View.GONE);
        btnRight4.setVisibility(View.GONE);


        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) btnRight1.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) btnRight2.getLayoutParams();

        layoutParams1.width = TWO_BTN_WIDTH;
        layoutParams2.width = TWO_BTN_WIDTH;

        layoutParams1.height = TWO_BTN_HEIGHT;
        layoutParams2.height = TWO_BTN_HEIGHT;

        // Only the second button gets the gap, as its right margin, so the row spans two
        // TWO_BTN_WIDTH widths plus one TWO_BTN_MARGIN_MID gap, plus any margins the layout
        // already set on btnRight1.
        layoutParams2.rightMargin = TWO_BTN_MARGIN_MID;
    }

    /**
     * 更新为三个按钮
     * */
    private void set3BtnStyle(){
        btnRight1.setVisibility(View.VISIBLE);
        btnRight2.setVisibility(View.VISIBLE);
        btnRight3.setVisibility(View.VISIBLE);
        btnRight4.setVisibility(View.GONE);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) btnRight1.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) btnRight2.getLayoutParams();
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) btnRight3.getLayoutParams();

        layoutParams1.width = THREE_BTN_WIDTH;
        layoutParams2.width = THREE_BTN_WIDTH;
        layoutParams3.width = THREE_BTN_WIDTH;

        layoutParams1.height = THREE_BTN_HEIGHT;
        layoutParams2.height = THREE_BTN_HEIGHT;
        layoutParams3.height = THREE_BTN_HEIGHT;

        // Buttons 2 and 3 each take the gap as a right margin, giving two gaps for three buttons;
        // btnRight1's margin stays as the layout set it.
        layoutParams2.rightMargin = THREE_BTN_MARGIN_MID;

        layoutParams3.rightMargin = THREE_BTN_MARGIN_MID;
    }


    /**
     * 更新为四个按钮
     * */
    private void set4BtnStyle(){
        btnRight1.setVisibility(View.VISIBLE);
        btnRight2.setVisibility(View.VISIBLE);
        btnRight3.setVisibility(View.VISIBLE);
        btnRight4.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) btnRight1.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) btnRight2.getLayoutParams();
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) btnRight3.getLayoutParams();
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) btnRight4.getLayoutParams();

        layoutParams1.width = FOUR_BTN_WIDTH;
        layoutParams2.width = FOUR_BTN_WIDTH;
        layoutParams3.width = FOUR_BTN_WIDTH;
        layoutParams4.width = FOUR_BTN_WIDTH;

        layoutParams1.height = FOUR_BTN_HEIGHT;
        layoutParams2.height = FOUR_BTN_HEIGHT;
        layoutParams3.height = FOUR_BTN_HEIGHT;
        layoutParams4.height = FOUR_BTN_HEIGHT;

        layoutParams2.rightMargin = FOUR_BTN_MARGIN_MID;

        layoutParams3.rightMargin = FOUR_BTN_MARGIN_MID;

        // Buttons 2 to 4 each take the gap, giving three gaps for four buttons.
        layoutParams4.rightMargin = FOUR_BTN_MARGIN_MID;
    }

    /**
     * 给按钮设置背景
     * */
    private void setBtnsBg(){
        CcbButton button;
        int bgResId = -1;
        // All four buttons are restyled, hidden ones included, so a later count change needs no
        // extra styling pass.
        for(int i = 0; i < TOTAL_BTN_COUNTS ; i++){
            button = mBtnGroups[i];

            // A count of 2 or less (including 0) picks the x52 text and 40-radius backgrounds,
            // while 3 or 4 pick x37 and 30-radius; with three buttons and flags {true, false,
            // false, false}, btnRight1 gets RESID_SMALL_BLUE_BG and the rest RESID_SMALL_GRAY_BG.
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX,getResources().getDimensionPixelSize(mCurrentBtnCounts <= 2 ? RESID_BIG_GRAY_TEXTSIZE : RESID_SMALL_GRAY_TEXTSIZE));

            button.setGravity(Gravity.CENTER);
            button.setIncludeFontPadding(false);
            button.setPadding(0,0,0,0);

            button.setGeneralSkin(mIsBtnBlueOrGray[i]);

            // Blue and gray buttons alike get the gray text colour list built below.
            button.setTextColor(getGrayColorStateList());

            // The blue resource fields are protected and not final and are read on each pass, so a
            // subclass that changes them sees the effect on the next restyle.
            bgResId = mIsBtnBlueOrGray[i] ? (mCurrentBtnCounts <= 2 ?  RESID_BIG_BLUE_BG : RESID_SMALL_BLUE_BG)
                    : (mCurrentBtnCounts <= 2 ? RESID_BIG_GRAY_BG : RESID_SMALL_GRAY_BG);

            // View.setBackgroundResource returns early when given the id it already holds, so
            // clearing to 0 first forces the drawable to be loaded and applied again.
            button.setBackgroundResource(0);

            button.setBackgroundResource(bgResId);
        }
    }

    private ColorStateList getGrayColorStateList(){
        // ColorStateList uses the first state set that matches, so pressed wins over disabled, and
        // the empty set, which matches any state, must come last as the fallback.
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_pressed },
                new int[] { -android.R.attr.state_enabled },
                new int[]{}
        };

        int pressedColor = getResources().getColor(R.color.spec_button_minor_tint_font_pressed);
        int disabledColor = getResources().getColor(R.color.spec_button_minor_tint_font_disabled);
        int normalColor = getResources().getColor(R.color.spec_button_minor_tint_font_enabled);

        int[] colors = new int[] {
                pressedColor,
                disabledColor,
                normalColor
        };

        return new ColorStateList(states, colors);
    }

    /**
     * 右边四个按钮的getter
     * */
    public CcbButton getBtnRight1() {
        return btnRight1;
    }

    public CcbButton getBtnRight2() {
        return btnRight2;
    }

    public CcbButton getBtnRight3() {
        return btnRight3;
    }

    public CcbButton getBtnRight4() {
        return btnRight4;
    }

    /**
     * 设置彩色按钮/灰色按钮
     * */
    public void setBtnGroupColorGeneralSkinOrGray(boolean isGenralSkinColorOrGrayOnRight4, boolean isGenralSkinColorOrGrayOnRight3,
                                                  boolean isGenralSkinColorOrGrayOnnRight2,
                                                  boolean isGenralSkinColorOrGrayOnnRight1){
    	// Parameters run from button 4 down to button 1, so the first argument sets index 3; the
    	// new flags are applied at once with the current count.
    	mIsBtnBlueOrGray[0] = isGenralSkinColorOrGrayOnnRight1;
    	
    	mIsBtnBlueOrGray[1] = isGenralSkinColorOrGrayOnnRight2;
    	
    	mIsBtnBlueOrGray[2] = isGenralSkinColorOrGrayOnRight3;
    	
    	mIsBtnBlueOrGray[3] = isGenralSkinColorOrGrayOnRight4;
        
        updateBtnStyleAndBg();
    }
    
    /**
     * 通过index得到button
     * */
    public CcbButton getButtonFromIndex(int index){
        // Indices outside 0 to 3 return null.
        CcbButton ccbButton = null;
        
        switch (index) {
        case 0:
			ccbButton = getBtnRight1();
		    break;
		case 1:
			ccbButton = getBtnRight2();
		    break;
		case 2:
			ccbButton = getBtnRight3();
		    break;
		case 3:
			ccbButton = getBtnRight4();
		    break;

        default:
            break;
        }
        
        return ccbButton;
    }

    /**
     * Replaces the text size and background on all four buttons without touching visibility or
     * flags; a later setCurrentBtnCounts or setBtnGroupColorGeneralSkinOrGray call runs setBtnsBg
     * and overwrites this, so call it after those.
     */
    public void setOldManStyle(){
        CcbButton ccbButton;
        for(int i = 0; i < TOTAL_BTN_COUNTS ; i++){
            ccbButton = mBtnGroups[i];
            ccbButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.x52));
            ccbButton.setBackground(getResources().getDrawable(R.drawable.ccb_button_major_tint_style_10radius));
        }
    }

}
