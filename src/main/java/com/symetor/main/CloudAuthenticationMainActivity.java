/*
 * Shows a titled screen with three grid menus whose entries come from three MenuItemBean lists
 * built in initData. onCreate fills the lists first. initLayout then binds each GridView to a
 * MenuAapter over its list, routes each tap to that entry's callBack by position, and sets each
 * grid's height from its measured children. initTitle sets the title bar last. The second grid's
 * entries start identity-card front, identity-card back and bank-card OCR flows through the
 * OcrController singleton.
 */
package com.symetor.main;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

import com.symetor.cloudauthentication.R;
import com.symetor.mobile.platform.utils.MbsLogManager;
import com.symetor.framework.ocr.CcbOcrIntentHelper;
import com.symetor.framework.ocr.ocrentity.OcrBankCardEntity;
import com.symetor.framework.ocr.ocrentity.OcrIDCardSideBackEntity;
import com.symetor.framework.ocr.ocrentity.OcrIDCardSideFrontEntity;
import com.symetor.framework.security.base.SimpleTitleActivity;
import com.symetor.framework.ui.widget.CcbLinearLayout;
import com.symetor.main.adapter.MenuAapter;
import com.symetor.main.bean.MenuItemBean;
import com.symetor.ocr.controller.OcrController;

import java.util.ArrayList;
import java.util.List;

public class CloudAuthenticationMainActivity extends SimpleTitleActivity {
    private CcbLinearLayout ll_menu1;
    private CcbLinearLayout ll_menu2;
    private CcbLinearLayout ll_menu3;
    private GridView gv_menu1;
    private GridView gv_menu2;
    private GridView gv_menu3;

    /**
     * Each list backs one adapter and one click listener. A tap at position n runs the callBack of
     * element n, so the list order must match what the adapter shows.
     */
    private List<MenuItemBean> menuItemBeanList1 = new ArrayList<>();
    private List<MenuItemBean> menuItemBeanList2 = new ArrayList<>();
    private List<MenuItemBean> menuItemBeanList3 = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloud_authentication_main_activity);
        // initData must run before initLayout, because the adapters and the height measurement
        // read these lists. Empty lists would give grids of height 0.
        initData();
        initLayout();
        initTitle();
    }


    public void initTitle() {
        useDefaultTitle("示例云认证", false, false, false, false, -1, -1);

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initLayout() {
        ll_menu1 = findViewById(R.id.ll_menu1);
        ll_menu2 = findViewById(R.id.ll_menu2);
        ll_menu3 = findViewById(R.id.ll_menu3);

        gv_menu1 = findViewById(R.id.gv_menu1);
        gv_menu2 = findViewById(R.id.gv_menu2);
        gv_menu3 = findViewById(R.id.gv_menu3);
        gv_menu1.setAdapter(new MenuAapter(mContext, menuItemBeanList1));
        gv_menu2.setAdapter(new MenuAapter(mContext, menuItemBeanList2));
        gv_menu3.setAdapter(new MenuAapter(mContext, menuItemBeanList3));

        gv_menu1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // get(position) depends on the adapter showing menuItemBeanList1 in list order. A
                // null callBack would throw a NullPointerException here.
                menuItemBeanList1.get(position).callBack.onClick();
            }
        });

        gv_menu2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                menuItemBeanList2.get(position).callBack.onClick();
            }
        });

        gv_menu3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                menuItemBeanList3.get(position).callBack.onClick();
            }
        });


        // Measured after the adapters are set, since the helper returns early for a grid with no
        // adapter.
        setGridViewHeightBasedOnChildren(gv_menu1);
        setGridViewHeightBasedOnChildren(gv_menu2);
        setGridViewHeightBasedOnChildren(gv_menu3);

    }

    private void initData() {
        // Clearing first keeps a repeat call from appending duplicate menu entries.
        menuItemBeanList1.clear();
        menuItemBeanList2.clear();
        menuItemBeanList3.clear();
        menuItemBeanList1.add(new MenuItemBean(R.mipmap.security_menu_account_sync, "示例用户认证", new MenuItemBean.CallBack() {
            @Override
            public void onClick() {
            }
        }));
        // Each OCR entry passes mContext and a listener typed to its result entity, so onSuccess
        // receives the front-side, back-side or bank-card result.
        menuItemBeanList2.add(new MenuItemBean(R.mipmap.security_menu_account_sync, "OCR身份证正面识别", new MenuItemBean.CallBack() {
            @Override
            public void onClick() {
                OcrController.getInstance().startOcrIDcardSideFront(mContext, new CcbOcrIntentHelper.OcrIntentListener<OcrIDCardSideFrontEntity>() {
                    @Override
                    public void onSuccess(OcrIDCardSideFrontEntity idCardSideFrontEntity) {

                    }
                });
            }
        }));

        menuItemBeanList2.add(new MenuItemBean(R.mipmap.security_menu_account_sync, "OCR身份证背面识别", new MenuItemBean.CallBack() {
            @Override
            public void onClick() {
                OcrController.getInstance().startOcrIDcardSideBack(mContext, new CcbOcrIntentHelper.OcrIntentListener<OcrIDCardSideBackEntity>() {
                    @Override
                    public void onSuccess(OcrIDCardSideBackEntity idCardSideFrontEntity) {

                    }
                });
            }
        }));

        menuItemBeanList2.add(new MenuItemBean(R.mipmap.security_menu_account_sync, "OCR银行卡识别", new MenuItemBean.CallBack() {
            @Override
            public void onClick() {
                OcrController.getInstance().startOcrBankCard(mContext, new CcbOcrIntentHelper.OcrIntentListener<OcrBankCardEntity>() {
                    @Override
                    public void onSuccess(OcrBankCardEntity bankCardEntity) {

                    }
                });
            }
        }));


        menuItemBeanList3.add(new MenuItemBean(R.mipmap.security_menu_account_sync, "数据加解密", new MenuItemBean.CallBack() {
            @Override
            public void onClick() {

            }
        }));
    }

    /**
     * 解决Gridview metrics 显示高度不对
     *
     * @param gridView
     */
    public static void setGridViewHeightBasedOnChildren(GridView gridView) {
        // Height is found by building and measuring a view for every adapter item, not just the
        // visible ones. A null adapter leaves the layout parameters untouched.
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // An empty adapter skips the loop, so the height is set to 0.
        int count = listAdapter.getCount();
        int totalHeight = 0;
        int rowHeight = 0;
        for (int i = 0, len = count; i < len; i++) {// 计算每一项的高度
            // Passing null as convertView makes the adapter create a fresh view for each item, and
            // that view is used only for measuring.
            View listItem = listAdapter.getView(i, null, gridView);
            // measure(0, 0) passes MeasureSpec.UNSPECIFIED with size 0 on both axes, so each item
            // reports its natural size.
            listItem.measure(0, 0);
            rowHeight = Math.max(rowHeight, listItem.getMeasuredHeight());
            // A row closes after each odd index or at the last item. With heights 80, 120 and 90,
            // the first row closes at index 1 with 120 and the second at index 2 with 90, for a
            // total of 210.
            if (i % 2 == 1 || i == len - 1) {
                totalHeight += rowHeight;
                rowHeight = 0;
            }
            MbsLogManager.logD("measure height " + listItem.getMeasuredHeight());
        }
        // 获取GridView布局参数
        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        // The height is the sum of the row heights, which assumes rows of two items. For example,
        // three items of 100px each give two rows, so 200px.
        params.height = totalHeight;
        // 设置布局参数
        gridView.setLayoutParams(params);
    }

}
