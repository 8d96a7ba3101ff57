/*
 * A vertical confirmation block with up to three tip lines above a non-scrolling list of
 * two-column rows. Every constructor inflates ccb_confirm_layout and adds it, then applies the
 * three tip texts from the attributes and hides any that are empty. setDatas builds a
 * CcbQuickAdapter whose convert reads two String fields from each item by name, using reflection,
 * and writes them into the left and right text views. The shorter setDatas overload supplies the
 * field names of the nested ConfirmLayoutItem. changeDatas passes more items to that adapter, so
 * setDatas must be called first.
 */
package com.symetor.framework.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.symetor.cloudauthentication.R;
import com.symetor.framework.adapter.CcbQuickAdapter;
import com.symetor.framework.adapter.ViewHolder;

import java.lang.reflect.Field;
import java.util.List;

/**
 * 自定义的确认信息布局
 * 
 */

public class CcbConfirmLayout extends CcbLinearLayout {

    private CcbNoScrollListView        confirmLayoutListview;
    private CcbLinearLayout            confirmTipsLayout;
    private CcbTextView                confirmTvTop;
    private CcbTextView                confirmTvMid;
    private CcbTextView                confirmTvBottom;
    /**
     * This is the same list reference that setDatas hands to the adapter.
     */
    private List mDatas;
    /**
     * Stays null until setDatas creates it; changeDatas uses it directly.
     */
    private CcbQuickAdapter adapter;
    private View                    contentView;

    public CcbConfirmLayout(Context context) {
        // Every constructor chains to the three-argument one, so the content is inflated and added
        // exactly once.
        this(context, null);
    }


    public CcbConfirmLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CcbConfirmLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initView must run first, because initAattrs writes into text views that initView looks
        // up.
        initView(context);
        initAattrs(context, attrs);
    }

    private void initAattrs(Context context, AttributeSet attrs) {
        // With null attributes, the tip lines keep whatever the inflated layout defines.
        if(attrs!=null){
            TypedArray typedArray   = context.obtainStyledAttributes(attrs, R.styleable.CcbConfirmLayout);
            String bottomText = typedArray.getString(R.styleable.CcbConfirmLayout_confirmlayout_bottomTv_text);
            String topText = typedArray.getString(R.styleable.CcbConfirmLayout_confirmlayout_topTv_text);
            String midText = typedArray.getString(R.styleable.CcbConfirmLayout_confirmlayout_midTv_text);
            typedArray.getBoolean(R.styleable.CcbConfirmLayout_confirmlayout_top_layout_visible, true);
            // Each tip line is shown only when its text is non-empty; otherwise it is GONE and
            // takes no space.
            if(!TextUtils.isEmpty(topText)){
                confirmTvTop.setText(topText);
                confirmTvTop.setVisibility(VISIBLE);
            }else{
                confirmTvTop.setVisibility(GONE);
            }
             if(!TextUtils.isEmpty(midText)){
                confirmTvMid.setText(midText);
                confirmTvMid.setVisibility(VISIBLE);
            }else{
                confirmTvMid.setVisibility(GONE);
            }

            if(!TextUtils.isEmpty(bottomText)){
                confirmTvBottom.setText(bottomText);
                confirmTvBottom.setVisibility(VISIBLE);
            }else{
                confirmTvBottom.setVisibility(GONE);
            }

            typedArray.recycle();
        }

    }

    private void initView(Context context){
        setOrientation(VERTICAL);

        // Inflating with a null parent drops the root's XML layout params, so addView gives the
        // content this LinearLayout's default params.
        contentView = View.inflate(context, R.layout.ccb_confirm_layout, null);
        confirmTipsLayout = (CcbLinearLayout)contentView.findViewById(R.id.confirm_tips_layout);
        confirmTvTop = (CcbTextView)contentView.findViewById(R.id.confirm_tv_top);
        confirmTvMid = (CcbTextView)contentView.findViewById(R.id.confirm_tv_mid);
        confirmTvBottom = (CcbTextView)contentView.findViewById(R.id.confirm_tv_bottom);
        confirmLayoutListview = (CcbNoScrollListView)contentView.findViewById(R.id.confirm_layout_listview);

        // A transparent selector means tapping a row shows no highlight.
        Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
        confirmLayoutListview.setSelector(drawable);
        addView(contentView);
    }



    /**
     * The list and isClear are passed straight to the adapter built by setDatas.
     */
    public <T> void changeDatas( List<T> changeData, boolean isClear) {
        adapter.addAll(changeData, isClear);
    }

    /**
     *
     * @param context
     * @param leftContentName 左边的内容的name 属性
     * @param rightContentName 右边的内容的name 属性
     * @param datas 显示的数据实体类
     * @param <T>
     */
    public <T> void setDatas(Context context, final String leftContentName,final String rightContentName,List<T> datas) {
        this.mDatas = datas;
        adapter = new CcbQuickAdapter( context, mDatas, R.layout.ccb_confirm_layout_lsv_item) {
            @Override
            public void convert(ViewHolder helper, Object item) {
                T input = (T) item;

                try {
                    // getDeclaredField looks only in the item's own class, so the named fields
                    // must be declared there and hold Strings. A name that is not found is
                    // printed, and the row's texts are left unchanged.
                    Field field = input.getClass().getDeclaredField(leftContentName);
                    field.setAccessible(true);//破坏封装
                    String leftStr = (String) field.get(input);
                    Field field02 = input.getClass().getDeclaredField(rightContentName);
                    field02.setAccessible(true);//破坏封装
                    String rightStr = (String) field02.get(input);
                    // Null or empty values write an empty string, so a reused row does not keep
                    // the previous item's text.
                    if(!TextUtils.isEmpty(leftStr)){
                        helper.setText(R.id.confirm_left_tv,leftStr);
                    }else {
                        helper.setText(R.id.confirm_left_tv,"");
                    }

                    if(!TextUtils.isEmpty(rightStr)){
                        helper.setText(R.id.confirm_right_tv,rightStr);
                    }else {
                        helper.setText(R.id.confirm_right_tv,"");
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        };

        confirmLayoutListview.setAdapter(adapter);
    }

    /**
     * The type parameter named ConfirmLayoutItem hides the nested class, so any element type
     * compiles, but each item still needs String fields named leftContent and rightContent.
     */
    public  <ConfirmLayoutItem>  void setDatas(Context context,List<ConfirmLayoutItem> datas){
        setDatas( context,"leftContent","rightContent",datas);
    }

    /**
     * Its field names match the names that the short setDatas overload looks up by reflection, so
     * renaming them breaks the rows.
     */
    public static class ConfirmLayoutItem{
        private String leftContent;
        private String rightContent;

        public ConfirmLayoutItem() {
        }

        public  ConfirmLayoutItem(String leftContent,String rightContent){
            this.leftContent = leftContent;
            this.rightContent = rightContent;
        }

        public String getLeftContent() {
            return leftContent;
        }

        public void setLeftContent(String leftContent) {
            this.leftContent = leftContent;
        }

        public String getRightContent() {
            return rightContent;
        }

        public void setRightContent(String rightContent) {
            this.rightContent = rightContent;
        }
    }
}
