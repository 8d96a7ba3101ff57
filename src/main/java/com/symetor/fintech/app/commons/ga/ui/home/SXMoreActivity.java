/*
 * Builds a screen where the user reviews and edits a short list of chosen services. One
 * RecyclerView, driven by a vlayout DelegateAdapter, stacks the chosen list, a recommended list, a
 * sticky category tab strip and per-category service rows. init reads the chosen list from
 * MoreData, creates the section adapters, then sends two presenter requests whose callbacks refill
 * the recommended and category data. Entering edit mode moves the chosen list into a separate
 * draggable grid. Add buttons append to selData, up to seven entries, and the status flags in both
 * lists are recomputed against it. Saving uploads the sort codes, posts a Refresh event, stores a
 * per-user flag and closes the screen.
 */
package com.symetor.fintech.app.commons.ga.ui.home;

import android.content.Context;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.FixLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.symetor.fintech.app.commons.base.widget.topbar.CommonToolBar;
import com.symetor.fintech.app.commons.ga.http.bean.request.AppsSaveHabitRequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.request.GspFsx11002RequestBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterVistorResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.MoreData;
import com.symetor.fintech.app.commons.ga.http.memory.MemoryData;
import com.symetor.fintech.app.commons.ga.http.presenter.AffairListPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.AppsSaveHabitPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.PersonaliseListIsLocationDataPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAffairListView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IPersonaliseListIsLocationDataView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISaveHabitView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.adapter.FunctionBlockEditAdapter;
import com.symetor.fintech.app.commons.ga.ui.adapter.MoreCategoryAdapter;
import com.symetor.fintech.app.commons.ga.ui.adapter.MoreMyServerAdapter;
import com.symetor.fintech.app.commons.ga.ui.adapter.MoreRecommend2YouAdapter;
import com.symetor.fintech.app.commons.ga.ui.adapter.SXMoreCategoryNameListAdapter;
import com.symetor.fintech.app.commons.ga.ui.adapter.SXMoreRecommend2YouAdapter;
import com.symetor.fintech.app.commons.ga.ui.bean.Refresh;
import com.symetor.fintech.app.commons.ga.ui.interfaces.DefaultItemCallback;
import com.symetor.fintech.app.commons.ga.ui.interfaces.DefaultItemTouchHelper;
import com.symetor.fintech.app.commons.ga.ui.widget.SpaceItemDecoration;
import com.symetor.fintech.app.commons.router.core.CCBRouter;
import com.symetor.fintech.app.commons.storage.memory.ActivityMapData;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SXMoreActivity extends GABaseActivity implements IAffairListView, IPersonaliseListIsLocationDataView, ISaveHabitView {
    private Context mContext;
    private FunctionBlockEditAdapter functionBlockEditAdapter;
    private RecyclerView.RecycledViewPool viewPool;
    /**
     * Switches on when the edit button succeeds and never switches back here. While true, item
     * taps no longer open services, and the scroll and tab offsets use the layout without the my
     * apps section.
     */
    private boolean isEditStatus = false;
    /**
     * Sections handed to the DelegateAdapter, in display order. This list keeps the my apps
     * adapter even after edit mode detaches it from rc_main, so index checks against it alone
     * cannot tell edit mode apart.
     */
    private ArrayList<DelegateAdapter.Adapter> adapters = new ArrayList<>();
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private int itemType;
    private CommonToolBar more_tb_title;
    private LinearLayout my_application;
    private LinearLayout my_application_layout;
    private RecyclerView rv_my_application;
    private RecyclerView rc_main;
    private StickyLayoutHelper categoryNameListLayoutHelper;
    private MoreCategoryAdapter moreCategoryAdapter;
    private SXMoreCategoryNameListAdapter moreCategoryNameListAdapter;
    private MoreRecommend2YouAdapter moreMyServerEditAdapter;
    private FixLayoutHelper myServerEditeLayoutHelper;
    private SXMoreRecommend2YouAdapter moreRecommend2YouAdapter;
    //分类
    private List<GspFsx05001ResponseBean.ChildrenBean> categoryAllData = new ArrayList<>();
    //推荐给你
    private List<GspFsx11002ResponseBean.ListBean> recommonList = new ArrayList<>();

    /**
     * Category names in the same order as categoryAllData, one per category. The loops below use
     * its size to index categoryAllData, so the two must be rebuilt together.
     */
    private ArrayList<String> tabLayoutString = new ArrayList<>();

    //我的应用
    private List<AppsMatterVistorResponseBean.ListBean> selData = new ArrayList<>();


    @Override
    protected int getLayout() {
        return R.layout.activity_ali_home_more2;
    }

    @Override
    public boolean needLogin() {
        return false;
    }

    @Override
    protected void initView() {
        // Kept so the edit grid and its decoration can be built later inside anonymous listeners.
        mContext = this;
        more_tb_title = (CommonToolBar) findViewById(R.id.more_tb_title);
        my_application = (LinearLayout) findViewById(R.id.my_application);
        rv_my_application = (RecyclerView) findViewById(R.id.recyclerViewExist);
        // Bound to the same view id as my_application, so both fields refer to one layout.
        my_application_layout = (LinearLayout) findViewById(R.id.my_application);
        rc_main = (RecyclerView) findViewById(R.id.rc_main);
    }

    @Override
    protected void init() {
        super.init();
        //从内存中获取个人中心传递来的已选应用（不含最后一项）
        AppsMatterVistorResponseBean bean = (AppsMatterVistorResponseBean) MoreData.getInstance().getSelData();
        if (bean != null){
            // Drops the last entry: a list of five chosen apps gives four here. Because subList
            // returns a view, selData shares storage with the list the bean returned.
            selData = bean.getList().subList(0, bean.getList().size() - 1);
        }

        //设置vlayout
        layoutManager = new VirtualLayoutManager(this);
        // The layout manager, view pool and DelegateAdapter must exist before setVLayoutAdapter,
        // which sizes the pool and registers the sections on the DelegateAdapter.
        rc_main.setLayoutManager(layoutManager);
        viewPool = new RecyclerView.RecycledViewPool();
        rc_main.setRecycledViewPool(viewPool);
        delegateAdapter = new DelegateAdapter(layoutManager, false);
        rc_main.setAdapter(delegateAdapter);

        //数据配置detegateAdapter
        setVLayoutAdapter();

        //获取推荐数据和分类数据
        initData();

        //初始化点击事件
        initListener();

    }

    /**
     * Wires the save action and the scroll-to-tab sync. The tab sync reports only through the
     * external MyTabLayoutPosition listener.
     */
    private void initListener() {
        more_tb_title.setOnRightTextClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onItemClick(View view) {
                //点击保存，上传我的应用的排序等数据
                ArrayList<String> ids = new ArrayList<>();
                for (int i = 0; i < selData.size(); i++) {
                    // Sort codes go up in the current selData order, which is the order the save
                    // request carries.
                    ids.add(selData.get(i).getSort_code());
                }
                AppsSaveHabitPresenter appsSaveHabitPresenter = new AppsSaveHabitPresenter(SXMoreActivity.this);
                AppsSaveHabitRequestBean appsSaveHabitRequestBean = new AppsSaveHabitRequestBean();
                appsSaveHabitRequestBean.setHandle_Way("1");
                appsSaveHabitRequestBean.setIds(ids);
                appsSaveHabitRequestBean.setTxnIttChnlCgyCode("AC02C001");
                appsSaveHabitRequestBean.setTxnIttChnlId("C001C000000001000000000");
                // The result comes back through onSaveHabitSuccess or onSaveHabitFail.
                appsSaveHabitPresenter.SaveHabit(appsSaveHabitRequestBean);
            }
        });

        // View.setOnScrollChangeListener exists only from API 23. On older devices scrolling never
        // updates the selected tab.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            rc_main.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // A local copy is tested for null. No tab sync happens until
                    // setMyTabLayoutPosition has been called.
                    MyTabLayoutPosition position = listener;
                    try {
                        if (position != null) {
                            // The visual index of the first category row differs by mode: outside
                            // edit mode the list is my apps, recommend, tab strip, then categories
                            // (index 3); in edit mode or without a selection my apps is absent, so
                            // categories start at index 2. The threshold tells when the sticky tab
                            // strip should begin following the scroll.
                            int base = isEditStatus || adapters.indexOf(moreRecommend2YouAdapter) == 0 ? 2 : 3;
                            // Example outside edit mode with my apps shown: base is 3, so rows 0
                            // to 2 keep tab 0 and row 3 onward maps to a category.
                            if (layoutManager.findFirstVisibleItemPosition() >= base) { // tablayout需要sticky，所以大于2或者3
                                // 处理position - 1位置上两个view在屏幕显示overlap的情况
                                View viewByPosition = layoutManager.findViewByPosition
                                        (layoutManager.findFirstVisibleItemPosition());
                                int height = viewByPosition.getHeight();
                                int top = viewByPosition.getTop();
                                // If the first visible row's bottom edge sits within the 50dp
                                // strip height, that row is mostly hidden behind the sticky strip,
                                // so the next category is chosen. Example with base 3 and first
                                // visible row 5: a bottom at or above 50dp gives tab 5 - 2 = 3,
                                // otherwise tab 5 - 3 = 2.
                                if (height + top <= dip2px(SXMoreActivity.this, 50)) {
                                    listener.onTabSelected((layoutManager.findFirstVisibleItemPosition()) -
                                            (base - 1), 0.0f, true);
                                } else {
                                    listener.onTabSelected((layoutManager.findFirstVisibleItemPosition()) -
                                            base, 0.0f, true);
                                }

                            } else {
                                // 显示第一个tab
                                listener.onTabSelected(0, 0, true);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure here, such as findViewByPosition returning null, is only
                        // printed. That scroll event simply leaves the tab unchanged.
                        e.printStackTrace();
                    }
                }
            });
        rc_main.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

    }

    /**
     * Two independent requests: one fills recommonList through onIsLocationDataSuccess, the other
     * fills categoryAllData through onLoadSuccess. Either may arrive first.
     */
    private void initData() {
        //本地, 根据分组判断是否是推荐应用
        PersonaliseListIsLocationDataPresenter personaliseListIsLocationDataPresenter = new PersonaliseListIsLocationDataPresenter(this);

        String ids = "rs-sx-cx-052, rs-sx-cx-067, jtys-sx-xzxk-044, rs-sx-cx-078, wsjk-sx-xzxk-018, sjg-sx-xzxk-010, ga-sx-cx-010, ga-sx-bl-004";
        // The recommend request carries a fixed comma-separated list of service ids.
        GspFsx11002RequestBean gspFsx11002RequestBean = new GspFsx11002RequestBean(ids, "1");
        personaliseListIsLocationDataPresenter.personaliseListIsLocationData(gspFsx11002RequestBean);

        AffairListPresenter affairListPresenter = new AffairListPresenter(this);
        affairListPresenter.start("3");
    }

    /**
     * Rebuilds every section adapter and replaces the DelegateAdapter contents. The order added
     * here (my apps, recommend, tab strip, categories) is the order the scroll and tab index
     * offsets assume.
     */
    private void setVLayoutAdapter() {
        /** 我的应用 */

        itemType = 0;
        // Clears any earlier set so repeated calls do not stack duplicate sections.
        if (adapters != null) {
            adapters.clear();
        } else {
            adapters = new ArrayList<>();
        }
        // The my apps section is added only when something is selected; with no selection each
        // later section's index is one lower, which the scroll and tab offsets check.
        if (selData.size() > 0) {
            // Sizes the pool cap to the number of chosen apps, so each of them can be recycled.
            viewPool.setMaxRecycledViews(1, selData.size());
            LinearLayoutHelper myServerLayoutHelper = new LinearLayoutHelper();
            // subList over the full range, so the adapter shows every chosen entry.
            MoreMyServerAdapter moreMyServerAdapter = new MoreMyServerAdapter(this, myServerLayoutHelper, selData.subList(0, selData.size()));
            moreMyServerAdapter.setEditOnclickListener(new MoreMyServerAdapter.EditOnClick() {
                @Override
                public void onClick(View view) {
                    try {
                        //判断是否有token，只有登录后才能进行编辑
                        String token = (String) CCBRouter.getInstance().build("/GASPD/getToken").value();
                        if (TextUtils.isEmpty(token)) { //跳转到登录界面
                            startActivity((Class) ActivityMapData.getInstance().get("loginActivity"));
                        } else {
                            //推荐给你、分类应用都有数据时才进入编辑状态
                            if (recommonList.size() > 0 && categoryAllData.size() > 0 && tabLayoutString.size() > 0) {
                                // Each recommended item ends with status "1" if any chosen sort
                                // code equals its id, otherwise "0". With chosen codes [A, B] and
                                // item B, the first pass writes "0" and the second writes "1" and
                                // stops.
                                for (int i = 0; i < recommonList.size(); i++) {
                                    for (int j = 0; j < selData.size(); j++) {
                                        if (selData.get(j).getSort_code() != null) {
                                            if (selData.get(j).getSort_code().equals(recommonList.get(i).getId())) {
                                                recommonList.get(i).setStatus("1");
                                                break;
                                            } else {
                                                recommonList.get(i).setStatus("0");
                                            }
                                        } else {
                                            recommonList.get(i).setStatus("0");
                                        }
                                    }
                                }
                                // tabLayoutString size is used as the category count because it
                                // holds one name per entry of categoryAllData. The same
                                // first-match rule then flags every service in every category.
                                for (int k = 0; k < tabLayoutString.size(); k++) {
                                    GspFsx05001ResponseBean.ChildrenBean childrenBean = categoryAllData.get(k);
                                    List<GspFsx05001ResponseBean.ChildrenBean.MatteresBean> matteres2 = childrenBean.getMatteres();
                                    int size2 = 0;
                                    if (matteres2 != null) {
                                        size2 = matteres2.size();
                                    }
                                    for (int u = 0; u < size2; u++) {
                                        for (int m = 0; m < selData.size(); m++) {
                                            if (selData.get(m).getSort_code().equals(matteres2.get(u).getBusinessId())) {
                                                matteres2.get(u).setStatus("1");
                                                break;
                                            } else {
                                                matteres2.get(u).setStatus("0");
                                            }
                                        }
                                    }
                                }
                                my_application.setVisibility(View.VISIBLE);
                                // The edit grid is built from selData, and its item changes come
                                // back through the listener below.
                                functionBlockEditAdapter = new FunctionBlockEditAdapter(mContext, selData);
                                //数据改变， 通过监听器将变化传递过来
                                functionBlockEditAdapter.setOnItemRemoveListener(new FunctionBlockEditAdapter.OnItemRemoveListener() {
                                    @Override
                                    public void remove(AppsMatterVistorResponseBean.ListBean item, int index) {
                                        try {
                                            String id = item.getSort_code();
                                            // 将已移除模块在各自列表的状态重置为0
                                            for (int i = 0; i < recommonList.size(); i++) {
                                                if (id.equals(recommonList.get(i).getId())) {
                                                    recommonList.get(i).setStatus("0");
                                                    break;
                                                }
                                            }

                                            moreRecommend2YouAdapter.setData(recommonList);
                                            for (int k = 0; k < tabLayoutString.size(); k++) {
                                                GspFsx05001ResponseBean.ChildrenBean childrenBean = categoryAllData.get(k);
                                                List<GspFsx05001ResponseBean.ChildrenBean.MatteresBean> matteres2 = childrenBean.getMatteres();
                                                int size2 = matteres2.size();
                                                for (int u = 0; u < size2; u++) {
                                                    if (id.equals(matteres2.get(u).getBusinessId())) {
                                                        matteres2.get(u).setStatus("0");
                                                        break;
                                                    }
                                                }
                                            }

                                            viewPool.setMaxRecycledViews(5, categoryAllData.size());
                                            moreCategoryAdapter.setData(categoryAllData);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                // Four columns, with 10dp spacing turned into pixels through
                                // dip2px.
                                rv_my_application.setLayoutManager(new GridLayoutManager(mContext, 4));
                                rv_my_application.setAdapter(functionBlockEditAdapter);
                                rv_my_application.addItemDecoration(new SpaceItemDecoration(4, dip2px(mContext, 10)));
                                // 设置ItemTouchHelper

                                DefaultItemCallback callback = new DefaultItemCallback(functionBlockEditAdapter);
                                DefaultItemTouchHelper helper = new DefaultItemTouchHelper(callback);
                                helper.attachToRecyclerView(rv_my_application);
                                //设置更新布局管理器并notifyDataSetChanged


                                /**先remove已有的adapters, 再add 更新*/
                                delegateAdapter.removeAdapters(adapters);

                                ArrayList<DelegateAdapter.Adapter> adapters2 = new ArrayList<>();
                                adapters2.add(moreRecommend2YouAdapter);
                                adapters2.add(moreCategoryNameListAdapter);
                                adapters2.add(moreCategoryAdapter);
                                delegateAdapter.addAdapters(adapters2);
                                delegateAdapter.notifyDataSetChanged();

                                // From here on item taps stop opening services, and the toolbar's
                                // right text shows the save label.
                                isEditStatus = true;
                                more_tb_title.setRightMenuText(getString(R.string.s_save));

                            }


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            adapters.add(moreMyServerAdapter);
        }


        /** 推荐给你 */
        LinearLayoutHelper recommend2YouLayoutHelper = new LinearLayoutHelper();
        moreRecommend2YouAdapter = new SXMoreRecommend2YouAdapter(this, recommend2YouLayoutHelper, recommonList);
        moreRecommend2YouAdapter.setChildAddOnClickListener(new SXMoreRecommend2YouAdapter.AddOnClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The cap allows adding while fewer than seven are chosen: at six the add goes
                // through and the count reaches seven, and at seven only the toast appears.
                if (selData.size() < 7) {
                    try {
                        // position indexes recommonList directly, so it must match the adapter's
                        // current data.
                        GspFsx11002ResponseBean.ListBean recommond = recommonList.get(position);
                        AppsMatterVistorResponseBean.ListBean listBean = new AppsMatterVistorResponseBean.ListBean();
                        listBean.setMatter_icon_url(recommond.getMatter_icon_url());
                        listBean.setShort_matter_name(recommond.getShort_matter_name());
                        listBean.setId(recommond.getId());
                        // Both id and sort_code take the recommend id, so the sort-code matching
                        // below and the save request recognise the new entry.
                        listBean.setSort_code(recommond.getId());
                        selData.add(listBean);
                        functionBlockEditAdapter.notifyDataSetChanged();
                        // Recomputes every recommended status against the enlarged selection, with
                        // the same first-match rule used on entering edit mode.
                        for (int i = 0; i < recommonList.size(); i++) {
                            for (int j = 0; j < selData.size(); j++) {
                                if (selData.get(j).getSort_code().equals(recommonList.get(i).getId())) {
                                    recommonList.get(i).setStatus("1");  //更改应用状态为1
                                    break;
                                } else {
                                    recommonList.get(i).setStatus("0");  //更改应用状态为0
                                }
                            }
                        }
                        moreRecommend2YouAdapter.setData(recommonList);

                        // Categories are flagged the same way, so a service listed both in
                        // recommend and in a category shows as chosen in both places.
                        for (int k = 0; k < tabLayoutString.size(); k++) {
                            GspFsx05001ResponseBean.ChildrenBean childrenBean = categoryAllData.get(k);
                            List<GspFsx05001ResponseBean.ChildrenBean.MatteresBean> matteres2 = childrenBean.getMatteres();
                            int size2 = matteres2.size();
                            for (int u = 0; u < size2; u++) {
                                for (int m = 0; m < selData.size(); m++) {
                                    if (selData.get(m).getSort_code().equals(matteres2.get(u).getBusinessId())) {
                                        matteres2.get(u).setStatus("1");
                                        break;
                                    } else {
                                        matteres2.get(u).setStatus("0");
                                    }
                                }
                            }
                        }
                        //更改分类应用的状态，其实是更改“分类应用”的Layout
                        viewPool.setMaxRecycledViews(5, categoryAllData.size());
                        moreCategoryAdapter.setData(categoryAllData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast("选中的模块不能超过7个");

                }
            }
        });

        moreRecommend2YouAdapter.setItemOnClickListener(new SXMoreRecommend2YouAdapter.ItemOnClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Outside edit mode a tap opens the tapped service. In edit mode taps are ignored
                // and only the add buttons change state.
                if (!isEditStatus) {
                    //非编辑状态下打开服务
                    loadService(recommonList.get(position));
                }
            }
        });

        adapters.add(moreRecommend2YouAdapter);


        /**tablayout和下方类别*/
        tabLayoutString = getTabLayoutString(categoryAllData);
        categoryNameListLayoutHelper = new StickyLayoutHelper();
        moreCategoryNameListAdapter = new SXMoreCategoryNameListAdapter(this, categoryNameListLayoutHelper, tabLayoutString);
        adapters.add(moreCategoryNameListAdapter);


        //分类标签点击，滚动到对应类别
        moreCategoryNameListAdapter.setAddOnTabSelectedListener(new SXMoreCategoryNameListAdapter.MyOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab, TabLayout tabLayout) {
                // Maps a tab index to its category row (+2 in edit mode or when the my apps
                // section is absent, +3 otherwise), and scrolls it to sit just below the
                // 50dp sticky strip.
                layoutManager.scrollToPositionWithOffset(isEditStatus || adapters.indexOf(moreRecommend2YouAdapter) == 0 ? tab.getPosition() + 2 : tab.getPosition() + 3, dip2px(SXMoreActivity.this, 50));
            }
        });

        //分类应用列表
        LinearLayoutHelper categoryAdapterLayoutHelper = new LinearLayoutHelper();
        moreCategoryAdapter = new MoreCategoryAdapter(this, categoryAdapterLayoutHelper, categoryAllData);
        moreCategoryAdapter.setItemOnClickListener(new MoreCategoryAdapter.ItemOnClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int adapterPosition, int itemPosition) {
                // adapterPosition picks the category and itemPosition picks the service inside it.
                if (!isEditStatus) {
                    List<GspFsx05001ResponseBean.ChildrenBean.MatteresBean> matteres = categoryAllData.get(adapterPosition).getMatteres();
                    GspFsx05001ResponseBean.ChildrenBean.MatteresBean matteresBean = matteres.get(itemPosition);
                    loadService(matteresBean);
                }
            }
        });

        moreCategoryAdapter.setChildAddOnClickListener(new MoreCategoryAdapter.AddOnClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int adapterPosition, int itemPosition) {
                adapter.getItem(itemPosition);
                if (selData.size() < 7) {
                    try {
                        List<GspFsx05001ResponseBean.ChildrenBean.MatteresBean> matteres = categoryAllData.get(adapterPosition).getMatteres();
                        GspFsx05001ResponseBean.ChildrenBean.MatteresBean matteresBean = matteres.get(itemPosition);
                        AppsMatterVistorResponseBean.ListBean listBean = new AppsMatterVistorResponseBean.ListBean();
                        listBean.setMatter_icon_url(matteresBean.getMatter_icon_url());
                        listBean.setShort_matter_name(matteresBean.getShort_matter_name());
                        listBean.setId(matteresBean.getBusinessId());
                        // The category's businessId serves as both id and sort_code, matching how
                        // statuses and the save request look entries up.
                        listBean.setSort_code(matteresBean.getBusinessId());
                        //进入编辑状态，add进入selData
                        selData.add(listBean);

                        functionBlockEditAdapter.notifyDataSetChanged();
                        // Statuses are refreshed in both sections after a category add, just as
                        // after a recommend add, so the two lists stay in step with selData.
                        for (int k = 0; k < tabLayoutString.size(); k++) {
                            GspFsx05001ResponseBean.ChildrenBean childrenBean = categoryAllData.get(k);
                            List<GspFsx05001ResponseBean.ChildrenBean.MatteresBean> matteres2 = childrenBean.getMatteres();
                            int size2 = matteres2.size();
                            for (int u = 0; u < size2; u++) {
                                for (int m = 0; m < selData.size(); m++) {
                                    if (selData.get(m).getSort_code().equals(matteres2.get(u).getBusinessId())) {
                                        matteres2.get(u).setStatus("1");
                                        break;
                                    } else {
                                        matteres2.get(u).setStatus("0");
                                    }
                                }
                            }
                        }
                        //更改分类应用的状态，其实是更改“分类应用”的Layout
                        viewPool.setMaxRecycledViews(5, categoryAllData.size());
                        moreCategoryAdapter.setData(categoryAllData);
                        //点击+;从category列表中进入selData，同时更改recommend状态status
                        for (int i = 0; i < recommonList.size(); i++) {
                            for (int j = 0; j < selData.size(); j++) {
                                if (selData.get(j).getSort_code().equals(recommonList.get(i).getId())) {
                                    recommonList.get(i).setStatus("1");
                                    break;

                                } else {
                                    recommonList.get(i).setStatus("0");
                                }
                            }
                        }
                        moreRecommend2YouAdapter.setData(recommonList);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } else {
                    //edit范围要进行超出7个判断
                    showToast("选中的模块不能超过7个");

                }

            }
        });
        adapters.add(moreCategoryAdapter);
        // setAdapters replaces whatever the DelegateAdapter held with the current section list.
        delegateAdapter.setAdapters(adapters);

    }

    /**
     * Converts dp to pixels by screen density and rounds to the nearest pixel: 50dp at density 3.0
     * gives 150.5, which truncates to 150.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public void setPresenter(AffairListPresenter presenter) {

    }

    @Override
    public void onLoadSuccess(List<GspFsx05001ResponseBean.ChildrenBean> childrenBeans) {
        // Clears the old list before the reference moves to the new one. The section adapters keep
        // the old object until setData below hands them the new one.
        categoryAllData.clear();
        categoryAllData = childrenBeans;
        tabLayoutString = getTabLayoutString(childrenBeans);
        //重置分类应用的选中状态
        for (int i = 0; i < tabLayoutString.size(); i++) {
            GspFsx05001ResponseBean.ChildrenBean childrenBean = categoryAllData.get(i);
            List<GspFsx05001ResponseBean.ChildrenBean.MatteresBean> matteres2 = childrenBean.getMatteres();
            if (matteres2 != null) {
                int size2 = matteres2.size();
                for (int u = 0; u < size2; u++) {
                    matteres2.get(u).setStatus("");
                }
            }
        }

        // Pool caps are resized to the new tab and category counts before each adapter receives
        // its data.
        viewPool.setMaxRecycledViews(4, tabLayoutString.size());
        moreCategoryNameListAdapter.setData(tabLayoutString);
        viewPool.setMaxRecycledViews(5, categoryAllData.size());
        moreCategoryAdapter.setData(categoryAllData);
    }

    @Override
    public void onIsLocationDataSuccess(GspFsx11002ResponseBean bean) {
        // Replaces the list reference that the add and tap handlers read. The adapter only sees it
        // after setData.
        recommonList = bean.getList();
        viewPool.setMaxRecycledViews(3, recommonList.size());
        moreRecommend2YouAdapter.setData(recommonList);

    }

    @Override
    public void onIsLocationDataFail() {

    }

    /**
     * 保存成功后通知刷新，记录已编辑标记并关闭页面
     */
    @Override
    public void onSaveHabitSuccess(String result) {
        showToast("保存成功");
        Refresh refresh = new Refresh();
        refresh.setRefresh(true);
        EventBus.getDefault().post(refresh);                               // event bus发送变化消息

        //记录当前用户已编辑过我的应用
        String userCode = MemoryData.getInstance().getUserInfo().getUserName();
        // A missing user name falls back to an empty suffix, so the flag is then stored under the
        // bare "isEdited" name and key.
        if (TextUtils.isEmpty(userCode)){
            userCode = "";
        }
        // The preference name and key both carry the user name, so each user's edited flag is kept
        // apart.
        CCBRouter.getInstance().build("/GASPD/setObjectToShare")
                .withString("spName","isEdited"+userCode)
                .withString("key","isEdited"+userCode)
                .withString("object","yes")
                .go();

        // The screen closes only after a successful save. After a failure the user stays with the
        // edits still in place.
        finish();

    }

    @Override
    public void onSaveHabitFail() {
        showToast("保存失败");

    }

    /**
     * Returns one category name per entry, in order, keeping null names as null entries. A null or
     * empty input gives an empty list.
     */
    public ArrayList<String> getTabLayoutString(List<GspFsx05001ResponseBean.ChildrenBean> list) {
        ArrayList<String> strings = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String category_name = list.get(i).getCategory_name();
                strings.add(category_name);
            }
        }

        return strings;
    }


    /**
     * Receives the tab index chosen by the scroll sync. It stays null, and the sync does nothing,
     * unless set from outside.
     */
    private MyTabLayoutPosition listener;

    public void setMyTabLayoutPosition(MyTabLayoutPosition listener) {
        this.listener = listener;
    }

    /**
     * The scroll sync always passes an offset of 0 and fromUser true.
     */
    public interface MyTabLayoutPosition {
        void onTabSelected(int position, float positionOffset, boolean fromUser);
    }


}
