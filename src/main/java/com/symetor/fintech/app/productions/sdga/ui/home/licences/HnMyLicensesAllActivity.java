/*
 * Lists the eight licence card types in a vertical RecyclerView. initView finds the toolbar and
 * list, then initAdapter builds one LicenceCardBean per entry of RES and hands them to
 * HnMyLicenceAlltemAdapter. RES and HOME_RES are public parallel arrays: index i names the same
 * document type in both, once as the list background and once as the home variant.
 */
package com.symetor.fintech.app.productions.sdga.ui.home.licences;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class HnMyLicensesAllActivity extends YnBaseActivity {

    private CommonToolBar titleBar;
    private RecyclerView recyclerView;
    /**
     * Filled only by initAdapter and shared with the adapter; running initAdapter again would
     * append duplicate cards.
     */
    private List<LicenceCardBean> mCardDatas = new ArrayList<>();

    /**
     * The array order sets the list order, and each id must match a case in
     * HnMyLicenceItemClickPrestener.requestImageUrl or a tap sends no image request.
     */
    public static final int[] RES = {
            R.mipmap.img_shengfen_bg,
            R.mipmap.img_xingshi_bg,
            R.mipmap.img_jiashi_bg,
            R.mipmap.img_huzhao_bg,
            R.mipmap.img_hongkong_bg,
            R.mipmap.img_tw_bg,
            R.mipmap.img_juzhu_bg,
            R.mipmap.img_hukou_bg,
    };
    /**
     * Same document order as RES, so HOME_RES[i] and RES[i] always refer to the same document
     * type.
     */
    public static final int[] HOME_RES = {
            R.mipmap.img_shengfen_home,
            R.mipmap.img_xingshi_home,
            R.mipmap.img_jiashi_home,
            R.mipmap.img_huzhao_home,
            R.mipmap.img_hongkong_home,
            R.mipmap.img_tw_home,
            R.mipmap.img_juzhu_home,
            R.mipmap.img_hukou_home,
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_my_licenses_all;
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected void initView() {
        titleBar = (CommonToolBar) findViewById(R.id.tv_titlebar);
        titleBar.setTitleText("我的证照");
        recyclerView = (RecyclerView) findViewById(R.id.rcy_my_licenses_all);

        // The list is populated from the static RES array before getNetData runs.
        initAdapter();

        getNetData();

    }

    private void getNetData() {

    }

    private void initAdapter() {
        for(int i = 0; i < RES.length; i++){
            LicenceCardBean cardBean = new LicenceCardBean();
            // Only the resource id is set; it decides both the card image and the endpoint queried
            // on tap.
            cardBean.setResourceId(RES[i]);
            mCardDatas.add(cardBean);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        HnMyLicenceAlltemAdapter alltemAdapter = new HnMyLicenceAlltemAdapter(this, mCardDatas);
        recyclerView.setAdapter(alltemAdapter);
    }
}
