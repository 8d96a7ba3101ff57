/*
 * Shows a "more services" screen: the user's saved services, up to 8 recommended services, and
 * every service grouped by category, all in one RecyclerView built from a stack of vlayout
 * sub-adapters. init reads the saved selection, builds the adapter stack, then asks the presenters
 * for recommendations and categories; their callbacks refill the recommendation, tab and category
 * adapters. Pressing edit on the saved block, once a login token exists, marks each recommended
 * and category item "1" or "0" by whether it is selected, opens a drag-and-remove grid over the
 * selection and drops the saved block from the stack. The add and remove handlers keep selData,
 * those status flags and the adapters in step. A tap on the toolbar's right-hand text sends the
 * selected sort codes to be saved; on success a refresh event is posted and the screen closes.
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
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterVistorResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.AppsMatterVistorResponseBean.ListBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05001ResponseBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05001ResponseBean.ChildrenBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx05001ResponseBean.ChildrenBean.MatteresBean;
import com.symetor.fintech.app.commons.ga.http.bean.response.GspFsx11002ResponseBean;
import com.symetor.fintech.app.commons.ga.http.constant.MoreData;
import com.symetor.fintech.app.commons.ga.http.presenter.AffairListPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.AppsSaveHabitPresenter;
import com.symetor.fintech.app.commons.ga.http.presenter.RecommendPresenter;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IAffairListView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IPersonaliseListIsLocationDataView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.IRecommendView;
import com.symetor.fintech.app.commons.ga.http.viewinterface.ISaveHabitView;
import com.symetor.fintech.app.commons.ga.ui.GABaseActivity;
import com.symetor.fintech.app.commons.ga.ui.R;
import com.symetor.fintech.app.commons.ga.ui.adapter.FunctionBlockEditAdapter;
import com.symetor.fintech.app.commons.ga.ui.adapter.MoreCategoryAdapter;
import com.symetor.fintech.app.commons.ga.ui.adapter.MoreCategoryNameListAdapter;
import com.symetor.fintech.app.commons.ga.ui.adapter.MoreMyServerAdapter;
import com.symetor.fintech.app.commons.ga.ui.adapter.MoreRecommend2YouAdapter;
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

/**
 * Acts as the view for four presenters. setPresenter and both location-data callbacks are left
 * empty, so those results have no effect on this screen.
 */
public class MoreActivity extends GABaseActivity implements IAffairListView, IPersonaliseListIsLocationDataView, ISaveHabitView, IRecommendView {
    private int itemType;
    /**
     * Both fields are looked up with the same view id, so they point at the same layout: the panel
     * that becomes visible on entering edit mode.
     */
    private LinearLayout my_application_layout, my_application;
    private CommonToolBar more_tb_title;
    /**
     * One pool is shared by all sub-adapters of rc_main. Whenever a list is loaded, the cap for
     * each view type is set to that list's size, so a full list's views can be kept for reuse.
     */
    private RecyclerView.RecycledViewPool viewPool;

    /**
     * Converts dp to pixels, and adding 0.5 before the int cast rounds positive values to the
     * nearest pixel. For example, 50dp at density 2.75 gives 137.5 + 0.5 = 138.0, so 138 px; at
     * density 3.0 it gives 150.5, cast down to 150.
     */
    public static int dip2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;

    private RecyclerView rc_main, rv_my_application;

    /**
     * Set to true once the edit button is accepted and never set back in this class. While true,
     * taps on items no longer open services, and the tab/scroll offsets treat the saved block as
     * absent.
     */
    private boolean isEditStatus = false;
    /**
     * Records whether the saved block was added when the adapter stack was built. Together with
     * isEditStatus, it decides whether category items start at adapter position 2 or 3.
     */
    private boolean hasMyServer = false;

    //设置vlayout的Adapter
    private ArrayList<DelegateAdapter.Adapter> adapters = new ArrayList<DelegateAdapter.Adapter>();
    private FixLayoutHelper myServerEditeLayoutHelper;
    private StickyLayoutHelper categoryNameListLayoutHelper;
    /**
     * moreRecommend2YouAdapter shows recommonList; the recommendation and category handlers call
     * its setData after every status change.
     */
    private MoreRecommend2YouAdapter moreRecommend2YouAdapter, moreMyServerEditAdapter;
    private MoreCategoryAdapter moreCategoryAdapter;
    private MoreCategoryNameListAdapter moreCategoryNameListAdapter;
    private FunctionBlockEditAdapter functionBlockEditAdapter;

    //新增VLayout分类列表集合
    private List<GspFsx05001ResponseBean.ChildrenBean> categoryAllData = new ArrayList<>();
    //新增VLayout推荐列表集合
    private List<GspFsx05001ResponseBean.ChildrenBean.MatteresBean> recommonList = new ArrayList<>();
    //TABlayout的数据
    private ArrayList<String> tabLayoutString = new ArrayList<>();
    private Context mContext;
    /**
     * The selection as an ordered list. Each entry's sort code is matched against recommendation
     * ids and category business ids to set the "1"/"0" flags, and the same codes, in list order,
     * are what the save request sends. The add handlers cap it at 7 entries.
     */
    private List<AppsMatterVistorResponseBean.ListBean> selData = new ArrayList<>();
    /**
     * Supplied from outside through setMyTabLayoutPosition; only the scroll listener calls it,
     * with the index of the category tab to highlight.
     */
    private MyTabLayoutPosition listener;

    @Override
    protected int getLayout() {
        // The layout must contain the toolbar, the edit panel, its grid and the main list, all
        // looked up in initView.
        return R.layout.activity_ali_home_more2;
    }

    @Override
    public boolean needLogin() {
        // The screen opens without a login; a login token is checked only when the edit button is
        // pressed.
        return false;
    }

    @Override
    protected void initView() {
        // The activity keeps itself as mContext for the adapters and the dp conversions made in
        // edit mode.
        mContext = this;
        more_tb_title = findViewById(R.id.more_tb_title);
        my_application = findViewById(R.id.my_application);
        rv_my_application = findViewById(R.id.recyclerViewExist);
        my_application_layout = findViewById(R.id.my_application);
        rc_main = findViewById(R.id.rc_main);
    }

    @Override
    protected void init() {
        super.init();
        // The saved selection comes from the shared MoreData holder. If there is none, selData
        // stays an empty list, and the saved block is not added to the stack.
        AppsMatterVistorResponseBean allData = (AppsMatterVistorResponseBean) MoreData.getInstance().getSelData();
        if (allData != null) {
            selData = allData.getList();
        }
        //设置vLayout相关
        layoutManager = new VirtualLayoutManager(this);
        rc_main.setLayoutManager(layoutManager);

        viewPool = new RecyclerView.RecycledViewPool();
        rc_main.setRecycledViewPool(viewPool);

        delegateAdapter = new DelegateAdapter(layoutManager, false);
        rc_main.setAdapter(delegateAdapter);


        // The adapters must exist before the data requests start, because the load callbacks call
        // setData on the recommendation, tab and category adapters.
        setVLayoutAdapter();
        initData();
        initListener();
    }

    private void initListener() {
        more_tb_title.setOnRightTextClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onItemClick(View v) {
                // Collects the selection's sort codes in the current order of selData; an empty
                // selection sends an empty id list.
                ArrayList<String> ids = new ArrayList<>();
                for (int i = 0; i < selData.size(); i++) { //获取选中数据id集合
                    ids.add(selData.get(i).getSort_code());
                }
                AppsSaveHabitPresenter appsSaveHabitPresenter = new AppsSaveHabitPresenter(MoreActivity.this);
                AppsSaveHabitRequestBean appsSaveHabitRequestBean = new AppsSaveHabitRequestBean();
                // Fixed request values passed as they are.
                appsSaveHabitRequestBean.setHandle_Way("1");
                appsSaveHabitRequestBean.setIds(ids);
                appsSaveHabitRequestBean.setTxnIttChnlCgyCode("AC02C001");
                appsSaveHabitRequestBean.setTxnIttChnlId("C001C000000001000000000");
                // The presenter is given this activity as its ISaveHabitView, whose success and
                // failure callbacks further down show the result.
                appsSaveHabitPresenter.SaveHabit(appsSaveHabitRequestBean);
            }
        });

        // View.setOnScrollChangeListener exists only from API 23, so on older devices the tab bar
        // is never moved to match the scroll position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            rc_main.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX,
                                           int oldScrollY) {
                    // The listener field is read once per event, so a null listener simply skips
                    // the tab update.
                    MyTabLayoutPosition listener = MoreActivity.this.listener;
                    try {
                        if (listener != null) {
                            // Adapter order is optional "my service" block, recommendations,
                            // sticky tab bar, then one item per category. With the block shown
                            // the first category sits at position 3; in edit mode or without
                            // saved selections the block is absent, so it sits at 2.
                            if (layoutManager.findFirstVisibleItemPosition() >= ((isEditStatus || !hasMyServer) ? 2 : 3)) {//到达分类内容时 一直处于粘性布局状态
                                // findViewByPosition can return null for a position that is not
                                // laid out. The resulting exception is caught below, and that
                                // scroll event leaves the tab unchanged.
                                View view = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());//通过recycler的layoutManager直接找到目标view
                                int f = view.getHeight() + view.getTop();//取出view对应的高和此高对应顶部的偏移量
                                // A bottom edge at or above 50dp means the first visible category
                                // is hidden under the sticky tab bar, so the highlighted tab moves
                                // on to the next category. This is the offset minus one. With
                                // bottom 40px on a density 2.0 screen, 40 <= 100, so the tab is
                                // first position minus 1 (no block) or minus 2 (block shown).
                                if (f <= dip2px(MoreActivity.this, 50)) { //取出的视图的底部位置小于top+tabLaayoutHeight（当粘贴的视图不显示tabLayout的一部分时）
                                    listener.onTabSelected(layoutManager.findFirstVisibleItemPosition() - ((isEditStatus || !hasMyServer) ? 1 : 2), 0, true);
                                } else {
                                    listener.onTabSelected(layoutManager.findFirstVisibleItemPosition() - ((isEditStatus || !hasMyServer) ? 2 : 3), 0, true);
                                }
                            } else {
                                // While the recommendation area or the saved block is still the
                                // first visible item, the first tab is selected.
                                listener.onTabSelected(0, 0, true);
                            }
                        }
                    } catch (Exception e) {
                        // Any failure in the mapping is only printed, so scrolling goes on with
                        // the previous tab shown.
                        e.printStackTrace();
                    }
                }
            });
        }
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

    private void initData() {
        //获取我的推荐数据
        RecommendPresenter recommendPresenter = new RecommendPresenter(this);
        // Requests the recommendations; on05001Success with flag 1 fills recommonList from the
        // reply.
        recommendPresenter.getRecommend();
        //获取全部事项
        AffairListPresenter affairListPresenter = new AffairListPresenter(this);
        // Requests all categories; onLoadSuccess replaces categoryAllData and rebuilds the tabs.
        affairListPresenter.start("3");
    }

    /**
     * @description 加载VLayout-Adapter
     */
    private void setVLayoutAdapter() {
        itemType = 0;
        // The adapter list is emptied before it is rebuilt, so calling this again does not stack
        // duplicate sub-adapters.
        if (adapters != null) {
            adapters.clear();
        } else {
            adapters = new ArrayList<>();
        }

        // Decided once, from the selection as it stands at build time; later adds or removes do
        // not change it.
        hasMyServer = selData.size() > 0;
        if (selData.size() > 0) {
            // The reuse cap for view type 1 is set to the number of saved entries.
            viewPool.setMaxRecycledViews(1, selData.size());

            //我的服务Adapter
            final LinearLayoutHelper myServerLayoutHelper = new LinearLayoutHelper();
            final MoreMyServerAdapter moreMyServerAdapter = new MoreMyServerAdapter(MoreActivity.this, myServerLayoutHelper, selData);
            moreMyServerAdapter.setEditOnclickListener(new MoreMyServerAdapter.EditOnClick() {
                @Override
                public void onClick(View v) {
                    try {
                        // Reads the login token through the router. An empty or null token sends
                        // the user to the activity registered as "loginActivity" instead of
                        // entering edit mode.
                        String token = (String) CCBRouter.getInstance().build("/GASPD/getToken")
                                .value();
                        if (TextUtils.isEmpty(token)) {
                            startActivity((Class) ActivityMapData.getInstance().get("loginActivity"));
                        } else if (recommonList.size() > 0 && categoryAllData.size() > 0 && tabLayoutString.size() > 0) {
                            //设置推荐状态
                            for (int i = 0; i < recommonList.size(); i++) {
                                for (int j = 0; j < selData.size(); j++) {
                                    // Sets each recommendation's status from the whole selection:
                                    // every non-matching entry writes "0", and a match writes "1"
                                    // and stops the scan. For example, with selected codes [A, B]
                                    // and recommendation id B, j=0 sets "0", then j=1 sets "1" and
                                    // breaks, so the result is "1". An empty selection leaves
                                    // statuses untouched. Edit mode starts only once all three
                                    // lists are non-empty.
                                    if (selData.get(j).getSort_code().equals(recommonList.get(i).getId())) {//已选排除已选
                                        recommonList.get(i).setStatus("1");
                                        break;
                                    } else {//未选
                                        recommonList.get(i).setStatus("0");
                                    }
                                }
                            }

                            //设置事项状态
                            for (int i = 0; i < tabLayoutString.size(); i++) {
                                // Categories are indexed by tab position; getTabLayoutString
                                // builds one title per category, so the two lists have the same
                                // length when built together.
                                ChildrenBean data = categoryAllData.get(i);
                                List<ChildrenBean.MatteresBean> matteres = data.getMatteres();
                                // Categories without a matter list are skipped, as in
                                // onLoadSuccess.
                                if (matteres == null) {
                                    continue;
                                }
                                int size = matteres.size();
                                for (int j = 0; j < size; j++) {
                                    for (int h = 0; h < selData.size(); h++) {
                                        if (selData.get(h).getSort_code().equals(matteres.get(j).getBusinessId())) {
                                            matteres.get(j).setStatus("1");
                                            break;
                                        } else {
                                            matteres.get(j).setStatus("0");
                                        }
                                    }
                                }
                            }

                            // Shows the editable grid of selected services above the main list.
                            my_application.setVisibility(View.VISIBLE);//显示可编辑的已选事项
                            // The grid adapter is built over selData; the add handlers call
                            // notifyDataSetChanged on it after appending to selData.
                            functionBlockEditAdapter = new FunctionBlockEditAdapter(mContext, selData);
                            functionBlockEditAdapter.setOnItemRemoveListener(new FunctionBlockEditAdapter.OnItemRemoveListener() {
                                @Override
                                public void remove(AppsMatterVistorResponseBean.ListBean item, int position) {
                                    try {
                                        // Only the statuses are cleared here. The first
                                        // recommendation with the removed code is reset to "0",
                                        // and in each category the first matching business id is
                                        // reset, then both adapters are refreshed.
                                        String id = item.getSort_code();
                                        for (int i = 0; i < recommonList.size(); i++) {
                                            if (id.equals(recommonList.get(i).getId())) {
                                                recommonList.get(i).setStatus("0");
                                                break;
                                            }
                                        }
                                        moreRecommend2YouAdapter.setData(recommonList);
                                        //删除已选项
                                        for (int i = 0; i < tabLayoutString.size(); i++) {
                                            ChildrenBean data = categoryAllData.get(i);
                                            List<ChildrenBean.MatteresBean> matteres = data.getMatteres();
                                            if (matteres == null) {
                                                continue;
                                            }
                                            int size = matteres.size();
                                            for (int j = 0; j < size; j++) {
                                                if (id.equals(matteres.get(j).getBusinessId())) {
                                                    matteres.get(j).setStatus("0");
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
                            // Selected services are laid out four per row, with 10dp spacing from
                            // the item decoration.
                            rv_my_application.setLayoutManager(new GridLayoutManager(mContext, 4));
                            rv_my_application.setAdapter(functionBlockEditAdapter);
                            rv_my_application.addItemDecoration(new SpaceItemDecoration(4, dip2px(mContext, 10f)));

                            DefaultItemCallback defaultItemCallback = new DefaultItemCallback(functionBlockEditAdapter);
                            DefaultItemTouchHelper itemTouchHelper = new DefaultItemTouchHelper(defaultItemCallback);
                            // Attaches drag handling to the grid through a callback built on the
                            // same adapter.
                            itemTouchHelper.attachToRecyclerView(rv_my_application);

                            // The sub-adapters listed in the field are removed from the stack, and
                            // a new stack without the saved block is added. Because isEditStatus
                            // becomes true at the same time, category positions shift down by one,
                            // matching the offsets used by the scroll and tab listeners.
                            delegateAdapter.removeAdapters(adapters);
                            ArrayList<DelegateAdapter.Adapter> adapters = new ArrayList<>();
                            adapters.add(moreRecommend2YouAdapter);//推荐
                            adapters.add(moreCategoryNameListAdapter);
                            adapters.add(moreCategoryAdapter);
                            delegateAdapter.addAdapters(adapters);
                            delegateAdapter.notifyDataSetChanged();
                            isEditStatus = true;

                            // The toolbar's right-hand text becomes "save"; its click handler, set
                            // in initListener, sends the selection.
                            more_tb_title.setRightMenuText(getString(R.string.s_save));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // The saved block goes first in the stack, ahead of the recommendations, which is why
            // category items start at position 3 when it is present.
            adapters.add(moreMyServerAdapter);
        }


        //推荐组件设置
        final LinearLayoutHelper recommend2YouLayoutHelper = new LinearLayoutHelper();
        // Wraps recommonList as it is now, which is empty on the first build; on05001Success later
        // passes the loaded list through setData.
        moreRecommend2YouAdapter = new MoreRecommend2YouAdapter(MoreActivity.this, recommend2YouLayoutHelper, recommonList);
        moreRecommend2YouAdapter.setChildAddOnClickListener(new MoreRecommend2YouAdapter.AddOnClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int adapterPosition) {
                // At most 7 services can be selected. With 6 selected, the add goes ahead and
                // makes 7; with 7, only the toast is shown.
                if (selData.size() < 7) {
                    try {
                        //将推荐的服务加入已选
                        MatteresBean data = recommonList.get(adapterPosition);
                        ListBean BeanData = new ListBean();
                        BeanData.setMatter_icon_url(data.getMatter_icon_url());
                        BeanData.setShort_matter_name(data.getShort_matter_name());
                        BeanData.setId(data.getId());
                        // The recommendation id is used as the sort code, which is the value the
                        // status matching and the save request read.
                        BeanData.setSort_code(data.getId());//服务ID
                        selData.add(BeanData);
                        functionBlockEditAdapter.notifyDataSetChanged();
                        // 控制显示状态
                        for (int i = 0; i < recommonList.size(); i++) {
                            for (int j = 0; j < selData.size(); j++) {
                                if (selData.get(j).getSort_code().equals(recommonList.get(i).getId())) {//已选排除已选
                                    recommonList.get(i).setStatus("1");
                                    break;
                                } else {//所有未已选都置为未达
                                    recommonList.get(i).setStatus("0");
                                }
                            }
                        }
                        // After the add, every recommendation and category status is recomputed
                        // from the full selection, so a service offered in both places shows as
                        // selected in both.
                        moreRecommend2YouAdapter.setData(recommonList);
                        //设置事项状态
                        for (int i = 0; i < tabLayoutString.size(); i++) {
                            ChildrenBean data1 = categoryAllData.get(i);
                            List<ChildrenBean.MatteresBean> matteres = data1.getMatteres();
                            if (matteres == null) {
                                continue;
                            }
                            int size = matteres.size();
                            for (int j = 0; j < size; j++) {
                                for (int h = 0; h < selData.size(); h++) {
                                    if (selData.get(h).getSort_code().equals(matteres.get(j).getBusinessId())) {
                                        matteres.get(j).setStatus("1");
                                        break;
                                    } else {
                                        matteres.get(j).setStatus("0");
                                    }
                                }
                            }
                        }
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
        moreRecommend2YouAdapter.setItemOnClickListener(new MoreRecommend2YouAdapter.ItemOnClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Outside edit mode a tap opens the service through loadService; in edit mode it
                // is ignored.
                if (!isEditStatus)
                    loadService(recommonList.get(i));
            }
        });
        // Recommendations sit right after the optional saved block.
        adapters.add(moreRecommend2YouAdapter);

        //分类tablayout
        tabLayoutString = getTabLayoutString(categoryAllData);
        // The sticky helper keeps the tab bar pinned at the top once it is scrolled to.
        categoryNameListLayoutHelper = new StickyLayoutHelper();
        moreCategoryNameListAdapter = new MoreCategoryNameListAdapter(MoreActivity.this, categoryNameListLayoutHelper, tabLayoutString);
        adapters.add(moreCategoryNameListAdapter);
        moreCategoryNameListAdapter.setAddOnTabSelectedListener(new MoreCategoryNameListAdapter.MyOnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab, TabLayout mTabLayout) {
                // Maps a tab index to its category item using the same base offsets as the scroll
                // listener (2 without the "my service" block, 3 with it). The 50dp offset keeps the
                // category below the sticky tab bar.
                layoutManager.scrollToPositionWithOffset((isEditStatus || !hasMyServer) ? (tab.getPosition() + 2) : (tab.getPosition() + 3), dip2px(MoreActivity.this, 50));
            }
        });
        //分类内容
        final LinearLayoutHelper categoryAdapterLayoutHelper = new LinearLayoutHelper();
        // Category contents follow the tab bar, one item per category, with parentPosition
        // indexing categoryAllData.
        moreCategoryAdapter = new MoreCategoryAdapter(MoreActivity.this, categoryAdapterLayoutHelper, categoryAllData);
        moreCategoryAdapter.setItemOnClickListener(new MoreCategoryAdapter.ItemOnClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int parentPosition, int Position) {
                if (!isEditStatus) {
                    // parentPosition picks the category, and Position picks the service within its
                    // matter list.
                    List<ChildrenBean.MatteresBean> matteres = categoryAllData.get(parentPosition).getMatteres();
                    MatteresBean matteresBean = matteres.get(Position);
                    loadService(matteresBean);
                }
            }
        });
        moreCategoryAdapter.setChildAddOnClickListener(new MoreCategoryAdapter.AddOnClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter1, View view, int parentPosition, int childPosition) {
                adapter1.getItem(childPosition);
                // Same limit of 7 selected services as for recommendations.
                if (selData.size() < 7) {
                    try {
                        //将分类中的服务加入已选
                        List<MatteresBean> matteres = categoryAllData.get(parentPosition).getMatteres();
                        MatteresBean data = matteres.get(childPosition);
                        ListBean BeanData = new ListBean();
                        BeanData.setMatter_icon_url(data.getMatter_icon_url());
                        BeanData.setShort_matter_name(data.getShort_matter_name());
                        // Category services are matched by business id, so it serves as both the
                        // id and the sort code of the new selection entry.
                        BeanData.setId(data.getBusinessId());
                        BeanData.setSort_code(data.getBusinessId());//服务ID
                        selData.add(BeanData);
                        functionBlockEditAdapter.notifyDataSetChanged();
                        //设置事项状态
                        for (int i = 0; i < tabLayoutString.size(); i++) {
                            ChildrenBean data1 = categoryAllData.get(i);
                            List<ChildrenBean.MatteresBean> matteres1 = data1.getMatteres();
                            if (matteres1 == null) {
                                continue;
                            }
                            int size = matteres1.size();
                            for (int j = 0; j < size; j++) {
                                for (int h = 0; h < selData.size(); h++) {
                                    if (selData.get(h).getSort_code().equals(matteres1.get(j).getBusinessId())) {
                                        matteres1.get(j).setStatus("1");
                                        break;
                                    } else {
                                        matteres1.get(j).setStatus("0");
                                    }
                                }
                            }
                        }
                        // Category statuses are recomputed and pushed first, then the
                        // recommendation statuses, so both areas reflect the new entry.
                        viewPool.setMaxRecycledViews(5, categoryAllData.size());
                        moreCategoryAdapter.setData(categoryAllData);
                        // 控制推荐显示状态
                        for (int i = 0; i < recommonList.size(); i++) {
                            for (int j = 0; j < selData.size(); j++) {
                                if (selData.get(j).getSort_code().equals(recommonList.get(i).getId())) {//已选排除已选
                                    recommonList.get(i).setStatus("1");
                                    break;
                                } else {//所有未已选都置为未达
                                    recommonList.get(i).setStatus("0");
                                }
                            }
                        }
                        moreRecommend2YouAdapter.setData(recommonList);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast("选中的模块不能超过7个");
                }
            }
        });
        adapters.add(moreCategoryAdapter);
        // setAdapters replaces the stack as a whole, in the order it was built.
        delegateAdapter.setAdapters(adapters);
    }

    @Override
    public void setPresenter(AffairListPresenter presenter) {
    }

    @Override
    public void onLoadSuccess(List<ChildrenBean> data) {
        // The previous category list is emptied, then the field points at the new list from the
        // presenter.
        this.categoryAllData.clear();
        this.categoryAllData = data;
        tabLayoutString = getTabLayoutString(categoryAllData);
        //设置事项状态
        for (int i = 0; i < tabLayoutString.size(); i++) {
            ChildrenBean data2 = categoryAllData.get(i);
            List<ChildrenBean.MatteresBean> matteres = data2.getMatteres();
            if (matteres != null) {
                int size = matteres.size();
                for (int j = 0; j < size; j++) {
                    // Every loaded service gets an empty status, neither "1" nor "0", until the
                    // edit or add handlers compute real statuses.
                    matteres.get(j).setStatus("");
                }
            }
        }
        // Reuse caps for view types 4 and 5 follow the tab and category counts before both
        // adapters get the new data.
        viewPool.setMaxRecycledViews(4, tabLayoutString.size());
        moreCategoryNameListAdapter.setData(tabLayoutString);
        viewPool.setMaxRecycledViews(5, categoryAllData.size());
        moreCategoryAdapter.setData(categoryAllData);
    }

    @Override
    public void onIsLocationDataSuccess(GspFsx11002ResponseBean data) {
    }

    @Override
    public void onIsLocationDataFail() {
    }

    @Override
    public void onSaveHabitSuccess(String msg) {
        // After a successful save, a Refresh event with refresh=true is posted on the default
        // EventBus for any subscriber, and the screen is closed.
        showToast("保存成功");
        Refresh refresh = new Refresh();
        refresh.setRefresh(true);
        EventBus.getDefault().post(refresh);
        finish();
    }

    @Override
    public void onSaveHabitFail() {
        // On failure only a toast is shown; the screen and the selection stay as they are.
        showToast("保存失败");
    }

    //获取tab标签的数据
    public ArrayList<String> getTabLayoutString(List<GspFsx05001ResponseBean.ChildrenBean> list) {
        // Returns a new list with one title per category, in the same order as the categories. A
        // null or empty input gives an empty list, never null.
        ArrayList<String> categoryTitle = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ChildrenBean data = list.get(i);
                String category_name = data.getCategory_name();
                categoryTitle.add(category_name);
            }
        }
        return categoryTitle;
    }

    @Override
    public void on05001Success(int flag, GspFsx05001ResponseBean data) {
        // Only flag 1 is handled here; replies with other flags are ignored.
        switch (flag) {
            case 1:
                if (data.getMatteres() != null) {
                    if (data.getMatteres().size() > 8) {
                        // Keeps the first 8 recommendations as a subList view of the reply's list.
                        // For example, 12 matters keep indexes 0–7, while 5 matters are used
                        // whole.
                        recommonList = data.getMatteres().subList(0, 8);
                    } else {
                        recommonList = data.getMatteres();
                    }
                    // The reuse cap for view type 3 follows the number of recommendations shown.
                    viewPool.setMaxRecycledViews(3, recommonList.size());
                    moreRecommend2YouAdapter.setData(recommonList);
                }
                break;
        }
    }

    @Override
    public void on05001Failure(int flag, String type) {
    }

    /**
     * The scroll listener reads this field on every scroll change, so it can be set or replaced at
     * any time.
     */
    public void setMyTabLayoutPosition(MyTabLayoutPosition listener) {
        this.listener = listener;
    }

    /**
     * The scroll listener always passes 0 as the offset and true as the flag, together with the
     * tab index derived from the first visible item.
     */
    public interface MyTabLayoutPosition {
        void onTabSelected(int parentPosition, float positionOffset, boolean tab);
    }
}
