/*
 * Shows one level of the administrative-approval catalog as a paged list and lets the user drill
 * into deeper levels. Intent extras supply the catalog id, level and toolbar title, and the region
 * code comes from a router lookup. init asks the presenter for page 1, and the presenter answers
 * through serviceXZSPViewSuccess or serviceXZSPViewFailure. Results are appended to list2, which
 * the adapter also holds. Tapping a catalog entry starts another copy of this activity one level
 * down, and tapping any other entry passes it to loadService.
 */
package com.symetor.fintech.app.productions.sdga.ui.affair;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.GmlWeb10011RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GmlWeb10011ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.Hosts;
import com.symetor.fintech.app.commons.ga.http.presenter.ServiceXZSPPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ServiceXZSPView;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.productions.sdga.R;
import com.symetor.fintech.app.productions.sdga.ui.affair.adapter.ServiceXZSPAdapter;
import com.symetor.fintech.app.productions.sdga.ui.base.YnBaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 行政审批类型...更多
 */
public class ServiceXZSPActivity extends YnBaseActivity implements ServiceXZSPView {

    private RecyclerView rv;
    private ServiceXZSPAdapter adapter;
    private TextView empty_tips;
    private String areaCode;
    /**
     * Current page number, starting at 1; it advances only in the load-more listener, and each
     * request asks for 20 rows.
     */
    private int page = 1;

    /**
     * Taken from the last successful response and compared with page * 20 in the load-more check;
     * it stays 0 until the first response arrives, so no further page is requested before then.
     */
    private int total = 0;

    /**
     * Shared backing list: the adapter is created over it and loadMoreData appends to it, so item
     * clicks index into the same rows the adapter shows.
     */
    private List<GmlWeb10011ResponseBean.LIST2Bean> list2 = new ArrayList<>();
    private String id;
    private int strLevel;
    private String title;

    @Override
    protected int getLayout() {
        return R.layout.activity_service_more;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        try {
            // strLevel arrives as a String extra; if it is missing or not numeric, the parse
            // throws NumberFormatException and strLevel keeps its default of 0.
            strLevel = Integer.parseInt(getIntent().getStringExtra("strLevel"));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        title = getIntent().getStringExtra("title");
        CommonToolBar titleBar = findViewById(R.id.tb_title);
        titleBar.setTitleText(title);

        // The region code is sent as the request's region and is also used to derive its address
        // level through addLvlCd.
        areaCode = (String) CCBRouter.getInstance().build("/GASPD/getRegionCode").value();

        rv = (RecyclerView) findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv.setLayoutManager(layoutManager);

        adapter = new ServiceXZSPAdapter(list2, this);

        rv.setAdapter(adapter);

        empty_tips = (TextView)findViewById(R.id.empty_tips);

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Example: with total 45, page 1 gives 20 < 45, so page 2 is fetched; at page 3,
                // 60 < 45 fails and nothing more is requested.
                if (page * 20 < total) {
                    page++;
                    initData(page);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GmlWeb10011ResponseBean.LIST2Bean list2Bean = list2.get(position);
                // The bean is changed in place before dispatch, so these fields stay set on the
                // row held in list2.
                list2Bean.setCategory_name("行政审批");
                list2Bean.setUrl(Hosts.getInstance().getBaseUrl()+"companionPageOne?");
                list2Bean.setXZSPService(true);
                list2Bean.setInlineApply("00");
                list2Bean.setMatter_type(list2Bean.getType());
                list2Bean.setShort_matter_name(list2Bean.getShort_matter_name());
                list2Bean.setBusinessId(list2Bean.getMatterId());

                // Category name was set just above, so the branch turns only on isCatalog being
                // "1": catalog entries open another copy of this activity with the entry's
                // category id as the next strLevel, and the rest go to loadService.
                if ("行政审批".equals(list2Bean.getCategory_name()) && "1".equals(list2Bean.getIsCatalog())) {
                    Intent intent = new Intent(mActivity, ServiceXZSPActivity.class);
                    intent.putExtra("id", list2Bean.getId());
                    intent.putExtra("strLevel", list2Bean.getCategory_id());
                    intent.putExtra("title", list2Bean.getShort_matter_name());
                    mActivity.startActivity(intent);
                } else {
                    loadService(list2Bean);
                }
            }
        });
    }

    /**
     * Maps a region code to an address level from its digits: for a code longer than 6 characters,
     * a non-"00" pair at index 4–5 gives "3", otherwise a non-"00" pair at 2–3 gives "2",
     * otherwise "1". Example: "370102000000" gives "3", "370100000000" gives "2", "370000000000"
     * gives "1"; null or codes of 6 or fewer characters give "1".
     */
    public static String addLvlCd(String reginCode) {
        if (reginCode != null && reginCode.length() > 6) {
            if(!"00".equals(reginCode.substring(4,6))){
                return "3";
            }
            if(!"00".equals(reginCode.substring(2,4))){
                return "2";
            }
        }
        return "1";
    }

    /**
     * 刷新数据
     *
     * @param matteresBeans
     */
    private void loadMoreData(List<GmlWeb10011ResponseBean.LIST2Bean> matteresBeans) {
        // Appends rather than replaces, so pages pile up in the order their responses arrive; the
        // adapter is then pointed at this same list.
        list2.addAll(matteresBeans);

        adapter.setNewData(list2);
        adapter.loadMoreComplete();
        adapter.loadMoreEnd(true);
    }

    @Override
    protected void init() {
        super.init();
        // The first load uses page, which is still 1 here.
        initData(page);
    }

    private void initData(int pageNumber) {
        // A new presenter is made for each request, with this activity as the view that receives
        // the callback.
        ServiceXZSPPresenter serviceXZSPPresenter = new ServiceXZSPPresenter(this);
        GmlWeb10011RequestBean gmlWeb10011RequestBean = new GmlWeb10011RequestBean();
        gmlWeb10011RequestBean.setAddrLvlCd(addLvlCd(areaCode));
        gmlWeb10011RequestBean.setType("XZSP");
        gmlWeb10011RequestBean.setOrgCode("");
        gmlWeb10011RequestBean.setRegnCode(areaCode);
        gmlWeb10011RequestBean.setServiceObject("");
        gmlWeb10011RequestBean.setType("");
        gmlWeb10011RequestBean.setId(id);
        // This is string concatenation, not addition: strLevel 2 is sent as "21", and a failed
        // parse (0) is sent as "01".
        gmlWeb10011RequestBean.setStrLevel((strLevel + "1"));
        gmlWeb10011RequestBean.setHandleForm("");
        gmlWeb10011RequestBean.setTbrange("");
        gmlWeb10011RequestBean.setInitial("");
        gmlWeb10011RequestBean.setDeep("");
        gmlWeb10011RequestBean.setHandleWay("1");
        // The page size of 20 here must match the 20 used in the load-more check.
        serviceXZSPPresenter.getXZSPList(gmlWeb10011RequestBean, pageNumber, 20);
    }


    @Override
    public void serviceXZSPViewSuccess(GmlWeb10011ResponseBean bean) {
        // 加在子目录的事项 matteres,更新服务事项列表
        loadMoreData(bean.getLIST2());
        // Set after the rows are appended, so the next load-more check sees the newest value.
        total = bean.getTxnCommCom().getTotalPage();
    }

    @Override
    public void serviceXZSPViewFailure(int requestCode, String type) {
        // Shows the empty-state text and the message from the callback; list2 and the page counter
        // are left as they are.
        empty_tips.setVisibility(View.VISIBLE);
        showToast(type);
    }

}
